/*
 * Builds RxJava transformers that subscribe on the IO scheduler, deliver on the Android main
 * thread and, in the Observable variants, may end the stream with a lifecycle owner. The private
 * helpers choose a binding through instanceof checks and return the stream untouched when nothing
 * matches, so an unsupported context or object gets threading only.
 */
package app.net;

import android.content.Context;

import base.ui.fragment.SupportFragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.FlowableTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

  /**
   * Binds only the three RxLifecycle activity types and ends the stream when the activity emits
   * DESTROY; the application context and other contexts get no binding.
   */
  private static <T> ObservableSource<T> bindLifecycle(Context context, Observable<T> upstream) {
    if (context instanceof RxActivity) {
      return upstream.compose(
          ((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
    } else if (context instanceof RxFragmentActivity) {
      return upstream.compose(
          ((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
    } else if (context instanceof RxAppCompatActivity) {
      return upstream.compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
    } else {
      return upstream;
    }
  }

  /**
   * Same dispatch as bindLifecycle plus SupportFragment, which is bound through its
   * bindToLifecycle transformer; null falls through to the unbound stream because instanceof is
   * false for null.
   */
  private static <T> ObservableSource<T> bindLifecycleObject(Object object, Observable<T> upstream) {
    if (object instanceof RxActivity) {
      return upstream.compose(((RxActivity) object).bindUntilEvent(ActivityEvent.DESTROY));
    } else if (object instanceof RxFragmentActivity) {
      return upstream.compose(((RxFragmentActivity) object).bindUntilEvent(ActivityEvent.DESTROY));
    } else if (object instanceof RxAppCompatActivity) {
      return upstream.compose(((RxAppCompatActivity) object).bindUntilEvent(ActivityEvent.DESTROY));
    } else if (object instanceof SupportFragment) {
      return upstream.compose(((SupportFragment) object).bindToLifecycle());
    } else {
      return upstream;
    }
  }

  /**
   * Flowable counterpart that applies threading only and no lifecycle binding.
   */
  public static <T> FlowableTransformer<T, T> ioMainTransformer() {
    return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  public static <T> ObservableTransformer<T, T> ioMainBindContext(Context context) {
    return upstream -> bindLifecycle(context,
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
  }

  public static <T> ObservableTransformer<T, T> ioMainBindProvider(SupportFragment provider) {
    // The binding is composed after observeOn, and provider must be non-null because
    // bindToLifecycle is called on it each time the transformer is applied.
    return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .compose(provider.bindToLifecycle());
  }

  public static <T> ObservableTransformer<T, T> ioMainBindObject(Object object) {
    return upstream -> bindLifecycleObject(object,
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
  }
}

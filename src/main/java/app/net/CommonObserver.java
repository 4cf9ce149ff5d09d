package app.net;

import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> extends BaseObserver<T> {

  /**
   * Adds nothing beyond BaseObserver; this override only delegates to it.
   */
  @Override public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}

/*
 * Base RxJava observer for paged API calls that routes each outcome to onSuccess or onFailure.
 * onSubscribe checks connectivity first, and with no active network it disposes and reports an
 * UnknownHostException. onNext treats only the Status string "200" as success, and ExceptionHelper
 * turns stream errors into a message.
 */
package app.network.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.net.ExceptionHelper;

import com.welsalio.eqibao.module.MApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.List;

import timber.log.Timber;

public abstract class NetworkObserver<T> implements Observer<PagedResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable throwable, String message);

    /**
     * Optional hook whose default ignores the items; it runs only after onSuccess and only when
     * GroupItems is non-null.
     */
    public void onGroupItems(List<KeyValueItem> data) {

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MApplication.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            return info.isAvailable();
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!isNetworkAvailable()) { // 手机没有网络
            d.dispose();
            // Routed through onError so the offline case reaches onFailure with the same message
            // mapping as transport errors.
            onError(new UnknownHostException());
        } else {
            Timber.d("onSubscribe: subscribed");
        }
    }

    @Override
    public void onNext(PagedResponse<T> response) {
        // A null Status or any value other than "200" goes to onFailure with a null throwable and
        // the server's Message.
        if (TextUtils.equals("200", response.getStatus())) {
            onSuccess(response.getResult());

            if (response.getGroupItems() != null) {
                onGroupItems(response.getGroupItems());
            }
        } else {
            onFailure(null, response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, ExceptionHelper.getErrorMessage(e));
    }

    @Override
    public void onComplete() {
        Timber.d("onComplete: completed");
    }
}

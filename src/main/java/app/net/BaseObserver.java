/*
 * Base RxJava observer for ApiResponse streams that turns each response into one of two callbacks.
 * Code "0000" calls onSuccess with the data, and any other code calls onFailure with a message.
 * Code "1000" also clears stored user data and asks the user to log in again when a token exists.
 * Stream errors reach onFailure through ExceptionHelper's message. Subscribing without an active
 * network disposes at once and reports an UnknownHostException.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.module.MApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

public abstract class BaseObserver<T> implements Observer<ApiResponse<T>> {
    private static final String TAG = "BaseObserver";

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MApplication.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetWorkInfo = cm.getActiveNetworkInfo();
            if (activeNetWorkInfo == null) {
                return false;
            } else {
                return activeNetWorkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        if (TextUtils.equals("0000", response.getCode())) {
            onSuccess(response.getData());
        } else if (TextUtils.equals("1000", response.getCode())) {
            // When a token is stored, clear2 runs and a re-login toast is shown before the server
            // message is passed on. When no token is stored, nothing is cleared and only the fixed
            // not-logged-in text is passed.
            if (!TextUtils.isEmpty(UserInfoStore.getInstance().getToken())) {
                UserInfoStore.getInstance().clear2();
                ToastHelper.showToast(MApplication.getApp(), "请重新登录");
                onFailure(null, response.getMessage());
            } else if (TextUtils.isEmpty(UserInfoStore.getInstance().getToken())) {
                onFailure(null, "尚未登录");
            }
        } else {
            onFailure(null, response.getMessage());
        }
    }

    @Override
    public void onComplete() {
        timber.log.Timber.tag(TAG).d("onComplete: completed");
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, ExceptionHelper.getErrorMessage(e));
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isNetworkAvailable()) {
            timber.log.Timber.tag(TAG).d("onSubscribe: subscribed");
        } else {
            // onError is called directly, so subclasses see the UnknownHostException in onFailure
            // with ExceptionHelper's message, just as for any other stream error.
            d.dispose();
            onError(new UnknownHostException());
        }
    }

    /**
     * e is null when the failure comes from a non-success response code, and non-null when it
     * comes through onError.
     */
    public abstract void onFailure(Throwable e, String errorMsg);

    public abstract void onSuccess(T data);
}

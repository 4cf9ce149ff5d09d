/*
 * Shows a splash screen for one second, then routes to the main activity by path and closes
 * itself. A single-value RxJava timer emits once after the delay and completes, and the completion
 * callback on the main thread does the navigation and the finish. The subscription is kept so
 * onDestroy can cancel it, and leaving early then does not launch the main screen.
 */
package com.welsalio.eqibao.module;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    private Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are start 0, count 1, initial delay 1 and period 1 second. One value, 0, is
        // emitted at one second and then onComplete fires; the period is never used.
        Observable.intervalRange( 0, 1, 1, 1, TimeUnit.SECONDS )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new Observer<Long>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e,"onError");
                    }

                    @Override
                    public void onComplete() {
                        ARouter.getInstance()
                                .build("/app/main_activity")
                                .navigation();

                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing prevents onComplete from running, so an activity that is already destroyed
        // never navigates or calls finish.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}

/*
 * Receives WeChat pay results and passes them to whoever subscribed to a shared static Observable.
 * handleIntent runs on create and on each new intent and routes the response to onResp. onResp
 * completes the stream on success or signals an error with the response's message, then closes the
 * activity. Subscribe before starting a payment, since the emitter is captured at subscription.
 */
package com.welsalio.eqibao.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Set by the most recent subscription. Each subscribe replaces it, so only the latest
     * subscriber receives the result.
     */
    private static ObservableEmitter<Boolean> payEmitter;
    private IWXAPI wxApi;
    private static Observable<Boolean> paymentObservable;

    /**
     * 获取用于接收支付结果的可观察对象
     */
    public static Observable<Boolean> getPaymentObservable() {
        if (paymentObservable == null) {
            // Created lazily and cached, while the create body runs again for every subscription.
            paymentObservable = Observable.<Boolean>create(emitter -> payEmitter = emitter);
        }
        return paymentObservable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent matches the one just handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (payEmitter == null) {
                // No subscriber is waiting for the result, so it is not delivered.
            } else if (resp.errCode == 0) {
                payEmitter.onComplete();
            } else {
                // String.valueOf turns a null errStr into "null" instead of throwing.
                payEmitter.onError(new Exception(String.valueOf(resp.errStr)));
            }
            finish();
        }
    }

}

/*
 * Shows the order cost and pays param_order_id by WeChat Pay or Alipay. Either button first asks
 * the server for that provider's signed parameters and then hands them to the provider's SDK. Both
 * paths end in showPayResult, which toasts success and closes the screen when the payment
 * observable completes, or toasts the error when it fails. WeChat's outcome arrives through
 * WXPayEntryActivity's observable; Alipay's comes from the SDK call itself.
 */
package com.welsalio.eqibao.module.order.pay;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.model.PayResult;
import app.model.WechatPayParams;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.wxapi.WXPayEntryActivity;

import io.reactivex.Observable;

/**
 * Pays the order param_order_id (cost param_order_cost) by WeChat Pay or Alipay: the server signs the
 * payment, the provider's SDK takes it, and its answer is shown. The order is paid only when the
 * server hears so from the provider.
 */
@Route(path = "/app/confirm_pay_activity")
public class ConfirmPayActivity extends WrapperActivity {

    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_pay;
    }

    @Override
    public void initView() {
        // orderId is the only state kept; both pay buttons send it to the server.
        orderId = getIntent().getStringExtra("param_order_id");
        ((TextView) findViewById(R.id.tv_cost_activity_confirm_pay))
                .setText(String.format("¥%s", getIntent().getStringExtra("param_order_cost")));
        ((Toolbar) findViewById(R.id.tb_activity_confirm_pay)).setNavigationOnClickListener(v -> finish());
        findViewById(R.id.btn_wechat_activity_confirm_pay).setOnClickListener(v -> payByWechat());
        findViewById(R.id.btn_alipay_activity_confirm_pay).setOnClickListener(v -> payByAlipay());
    }

    private void payByWechat() {
        RetrofitClient.getInstance().getWechatPayParams(orderId)
                .compose(RxUtils.ioMainBindObject(this))
                .subscribe(new CommonObserver<WechatPayParams>() {
                    @Override
                    public void onSuccess(WechatPayParams params) {
                        // Copies the server's signed fields one to one into the WeChat request.
                        PayReq req = new PayReq();
                        req.appId = params.getAppId();
                        req.partnerId = params.getPartnerId();
                        req.prepayId = params.getPrepayId();
                        req.packageValue = params.getPackageName();
                        req.nonceStr = params.getNonceStr();
                        req.timeStamp = params.getTimestamp();
                        req.sign = params.getSign();
                        IWXAPI api = WXAPIFactory.createWXAPI(ConfirmPayActivity.this, params.getAppId());
                        api.registerApp(params.getAppId());
                        // WXPayEntryActivity completes this when WeChat reports success, or fails it.
                        showPayResult(WXPayEntryActivity.getPaymentObservable());
                        // When sendReq returns false, the request was not handed to WeChat, and
                        // only a toast follows.
                        if (!api.sendReq(req)) {
                            ToastHelper.showToast(ConfirmPayActivity.this, "无法调起微信支付，订单未支付");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure to fetch the parameters never reaches the SDK; only the error
                        // text is shown.
                        ToastHelper.showToast(ConfirmPayActivity.this, errorMsg);
                    }
                });
    }

    private void payByAlipay() {
        RetrofitClient.getInstance().getPaymentParams(orderId)
                .compose(RxUtils.ioMainBindObject(this))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String orderString) {
                        // The SDK call blocks, so it runs off the main thread; "9000" means paid.
                        showPayResult(Observable.fromCallable(() -> new PayResult(
                                new PayTask(ConfirmPayActivity.this).payV2(orderString, true)))
                                .map(result -> {
                                    // Any status other than "9000" fails the stream with the SDK's
                                    // memo, which showPayResult shows after 支付未完成：.
                                    if (!"9000".equals(result.getResultStatus())) {
                                        throw new Exception(result.getMemo());
                                    }
                                    return true;
                                }));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // As with WeChat, an error here means the SDK is never called.
                        ToastHelper.showToast(ConfirmPayActivity.this, errorMsg);
                    }
                });
    }

    /**
     * ignoreElements keeps only completion or error, so the Boolean value is never read.
     * Completion toasts 支付成功 and closes the screen; an error toasts its message and keeps the
     * screen open for another try.
     */
    private void showPayResult(Observable<Boolean> payment) {
        payment.compose(RxUtils.ioMainBindObject(this))
                .ignoreElements()
                .subscribe(() -> {
                    ToastHelper.showToast(this, "支付成功");
                    finish();
                }, e -> ToastHelper.showToast(this, "支付未完成：" + e.getMessage()));
    }
}

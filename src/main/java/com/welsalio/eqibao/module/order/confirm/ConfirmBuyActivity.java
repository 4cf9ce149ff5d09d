/*
 * Runs the checkout screen. initView reads the intent extras, wires the toolbar, the submit button
 * and the list adapter, and prices the order once through calculate. The adapter reports coupon
 * taps, points switches and the terms box through the listener methods: points and a returned
 * coupon change useJf or couponId and reprice, while the terms box only sets the flag that submit
 * checks. submit places the order with the same type, goods, points and coupon, then routes to
 * payment with the returned price and id and closes this screen.
 */
package com.welsalio.eqibao.module.order.confirm;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderInfo;
import app.net.ApiResponse;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.order.adapter.ConfirmBuyRvAdapter;

import io.reactivex.Observable;

/**
 * Checkout. param_type "1" buys the goods param_goods_id, "2" the cart lines whose comma-joined ids it
 * holds; param_goods_type "1" is a company listing, priced and ordered through the company endpoints.
 * Coupon, points and the terms box reprice or guard the order; submitting places it and opens payment.
 */
@Route(path = "/app/confirm_buy_activity")
public class ConfirmBuyActivity extends WrapperActivity implements ConfirmBuyRvAdapter.ConfirmBuyListener {

    /**
     * Request code for the coupon picker; onActivityResult takes a coupon only when this request
     * ends with RESULT_COUPON (30).
     */
    private static final int REQUEST_COUPON = 1;
    private static final int RESULT_COUPON = 30;

    private String goodsId, type, goodsType, note, corpName, backupName;
    private String couponId;
    /**
     * Points flag sent unchanged to both calculate and submit; it starts at "0" and then holds
     * whatever string the adapter reports.
     */
    private String useJf = "0";
    /**
     * Set only by the terms box; submit refuses to place the order while it is false.
     */
    private boolean termsAgreed;
    /**
     * Null until the first calculate succeeds; onCouponClick reads its amount.
     */
    private OrderInfo orderInfo;
    private ConfirmBuyRvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_buy;
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("param_goods_id");
        type = getIntent().getStringExtra("param_type");
        goodsType = getIntent().getStringExtra("param_goods_type");
        note = getIntent().getStringExtra("params_note");
        corpName = getIntent().getStringExtra("param_corp_name");
        backupName = getIntent().getStringExtra("param_bakup_name");
        ((Toolbar) findViewById(R.id.tb_activity_confirm_buy)).setNavigationOnClickListener(v -> finish());
        findViewById(R.id.btn_submit_activity_confirm_buy).setOnClickListener(v -> submit());
        adapter = new ConfirmBuyRvAdapter(this);
        adapter.setCouponText("选择优惠券");
        adapter.setListener(this);
        ((RecyclerView) findViewById(R.id.rv_activity_confirm_buy)).setAdapter(adapter);
        // The first pricing runs with couponId null and useJf "0".
        calculate();
    }

    private boolean isCompany() {
        return TextUtils.equals("1", goodsType);
    }

    /**
     * Prices the order with the current type, goods, points and coupon, using the company endpoint
     * for company goods. Success replaces orderInfo and redraws the whole list; failure only
     * toasts and keeps the previous figures.
     */
    private void calculate() {
        (isCompany() ? RetrofitClient.getInstance().calculateCompanyOrder(type, goodsId, null, useJf, couponId)
                : RetrofitClient.getInstance().calculateOrder(type, goodsId, null, useJf, couponId))
                .compose(RxUtils.ioMainBindObject(this))
                .subscribe(new CommonObserver<OrderInfo>() {
                    @Override
                    public void onSuccess(OrderInfo data) {
                        orderInfo = data;
                        adapter.setOrderInfo(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastHelper.showToast(ConfirmBuyActivity.this, errorMsg);
                    }
                });
    }

    private void submit() {
        if (!termsAgreed) {
            ToastHelper.showToast(this, "请先阅读并同意服务协议");
            return;
        }
        String token = UserInfoStore.getInstance().getToken();
        // Company goods go to submitCompanyOrder without names or note. Other goods go to
        // prepareOrder, whose last argument is "1" only when param_goods_type is "2", and "0"
        // otherwise.
        Observable<ApiResponse<OrderInfo>> request = isCompany()
                ? RetrofitClient.getInstance().submitCompanyOrder(token, type, goodsId, null, useJf, couponId)
                : RetrofitClient.getInstance().prepareOrder(token, type, goodsId, null, useJf, couponId, corpName,
                backupName, note, TextUtils.equals("2", goodsType) ? "1" : "0");
        // Both the success and the failure path dismiss this dialog.
        loadingDialog.show();
        request.compose(RxUtils.ioMainBindObject(this))
                .subscribe(new CommonObserver<OrderInfo>() {
                    @Override
                    public void onSuccess(OrderInfo order) {
                        loadingDialog.dismiss();
                        ARouter.getInstance()
                                .build("/app/confirm_pay_activity")
                                .withString("param_order_cost", order.getPrice())
                                .withString("param_order_id", order.getOrderId())
                                .navigation(ConfirmBuyActivity.this);
                        // Checkout closes after handing over to payment, so back from payment does
                        // not return here.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        loadingDialog.dismiss();
                        ToastHelper.showToast(ConfirmBuyActivity.this, errorMsg);
                    }
                });
    }

    @Override
    public void onCouponClick() {
        // Opens the mine screen with fragment_flag 251 in coupon-picking mode and the current
        // amount; the choice comes back through onActivityResult.
        ARouter.getInstance()
                .build("/app/mine_activity")
                .withInt("fragment_flag", 251)
                .withBoolean("param_need_coupon_info", true)
                .withString("param_order_price", orderInfo.getAmount())
                .navigation(this, REQUEST_COUPON);
    }

    @Override
    public void onIntegralChanged(String cb) {
        useJf = cb;
        calculate();
    }

    @Override
    public void onTipsChanged(boolean cb) {
        termsAgreed = cb;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel or missing data, leaves the coupon as it was.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_COUPON && data != null) {
            // The chosen coupon's id reprices the order, and its name replaces the coupon text.
            couponId = data.getStringExtra("coupon_id");
            adapter.setCouponText(data.getStringExtra("coupon_name"));
            calculate();
        }
    }
}

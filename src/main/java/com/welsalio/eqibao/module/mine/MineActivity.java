/*
 * Shows one of several screens inside a single container, chosen by an integer flag that arrives
 * as a launch extra. The annotated fields are filled from the intent's extras under the key names
 * declared here. initView hands control to showFragmentByFlag, which switches on fragmentFlag and
 * puts the matching fragment in fl_container_activity_mine. The order id, coupon flag and order
 * price are passed only to the fragments that take them. A flag that matches no case places no
 * fragment, so the container stays empty.
 */
package com.welsalio.eqibao.module.mine;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.main.shopcart.ShopCartFragment;
import com.welsalio.eqibao.module.mine.collect.CollectFragment;
import com.welsalio.eqibao.module.mine.coupon.CouponFragment;
import com.welsalio.eqibao.module.mine.feedback.FeedbackFragment;
import com.welsalio.eqibao.module.mine.footprint.FootprintFragment;
import com.welsalio.eqibao.module.mine.integral.IntegralFragment;
import com.welsalio.eqibao.module.mine.profile.ProfileFragment;
import com.welsalio.eqibao.module.mine.qa.QAListFragment;
import com.welsalio.eqibao.module.mine.settings.SettingsFragment;
import com.welsalio.eqibao.module.order.detail.OrderDetailFragment;
import com.welsalio.eqibao.module.order.mail.OrderMailFragment;
import com.welsalio.eqibao.module.order.upload.OrderUploadFragment;

/**
 * Callers open this path and put "fragment_flag" with one of the FRAGMENT_ constants below to pick
 * the screen.
 */
@Route(path = "/app/mine_activity")
public class MineActivity extends WrapperActivity {
    // fragment control

    public static final int FRAGMENT_SETTINGS = 0xff;
    /**
     * These flags are only compared in the switch of showFragmentByFlag. Each value must stay
     * distinct, because Java rejects duplicate case labels.
     */
    public static final int FRAGMENT_FEEDBACK = 0xfe;
    public static final int FRAGMENT_INTEGRAL = 0xfd;
    public static final int FRAGMENT_PROFILE = 0xfc;
    public static final int FRAGMENT_COUPON = 0xfb;
    public static final int FRAGMENT_COLLECT = 0xfa;

    /**
     * All three order screens are built from orderId, so a launch with one of these flags also
     * needs the order id extra.
     */
    public static final int FRAGMENT_ORDER_DETAIL = 0xef;
    public static final int FRAGMENT_ORDER_MAIL = 0xee;
    public static final int FRAGMENT_ORDER_UPLOAD = 0xed;

    public static final int FRAGMENT_FOOTPRINT = 0xec;

    public static final int FRAGMENT_SHOP_CART = 0xeb;

    public static final int FRAGMENT_QA_LIST = 0xea;

    /**
     * Each key string is also the name in an Autowired annotation below. Changing one changes both
     * the key callers must put and the key that is read.
     */
    public static final String PARAM_NEED_COUPON_INFO = "param_need_coupon_info";

    public static final String PARAM_ORDER_PRICE = "param_order_price";

    public static final String PARAM_ORDER_ID = "param_order_id";

    /**
     * Defaults to 0, which matches no case, so a launch without this extra shows no fragment.
     */
    @Autowired(name = "fragment_flag")
    public int fragmentFlag;

    /**
     * Read only by the coupon screen. Stays false when the extra is absent.
     */
    @Autowired(name = PARAM_NEED_COUPON_INFO)
    public boolean needCouponInfo;

    /**
     * Only the coupon screen uses this value, and it is passed on unchecked even when null.
     */
    @Autowired(name = PARAM_ORDER_PRICE)
    public String orderPrice;

    /**
     * Shared by the mail, upload and detail order screens. It is null when the extra was not
     * supplied.
     */
    @Autowired(name = PARAM_ORDER_ID)
    public String orderId;

    @Override
    public void initView() {
        // The screen is chosen here, so fragmentFlag and the order fields must already hold their
        // extras when initView runs.
        showFragmentByFlag();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }





    /**
     * Every case targets the same container with the same two trailing arguments. Only the
     * fragment, and for order detail the status bar colour, differ between screens.
     */
    private void showFragmentByFlag() {
        switch (fragmentFlag) {
            case FRAGMENT_ORDER_MAIL:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        OrderMailFragment.newInstance(orderId), true, false);
                break;
            case FRAGMENT_ORDER_UPLOAD:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        OrderUploadFragment.newInstance(orderId), true, false);
                break;
            case FRAGMENT_ORDER_DETAIL:
                // The order detail screen is the only case that changes the status bar colour, and
                // it does so before the fragment is placed.
                setStatusBarColor("#2c74fd");
                replaceRootFragment(R.id.fl_container_activity_mine,
                        OrderDetailFragment.newInstance(orderId), true, false);
                break;
            case FRAGMENT_COLLECT:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        CollectFragment.newInstance(), true, false);
                break;
            case FRAGMENT_FOOTPRINT:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        FootprintFragment.newInstance(), true, false);
                break;
            case FRAGMENT_COUPON:
                // The coupon screen is the only case that receives needCouponInfo and orderPrice.
                replaceRootFragment(R.id.fl_container_activity_mine,
                        CouponFragment.newInstance(needCouponInfo, orderPrice), true, false);
                break;
            // Profile, integral, feedback and settings are built with no-argument constructors, so
            // none of the injected values reach them.
            case FRAGMENT_PROFILE:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        new ProfileFragment(), true, false);
                break;
            case FRAGMENT_INTEGRAL:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        new IntegralFragment(), true, false);
                break;
            case FRAGMENT_FEEDBACK:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        new FeedbackFragment(), true, false);
                break;
            case FRAGMENT_SETTINGS:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        new SettingsFragment(), true, false);
                break;

            case FRAGMENT_SHOP_CART:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        ShopCartFragment.newInstance(true), true, false);
                break;
            case FRAGMENT_QA_LIST:
                replaceRootFragment(R.id.fl_container_activity_mine,
                        QAListFragment.newInstance(), true, false);
                break;
        }
    }
}

/*
 * Wires MineFragment to its inflated layout. The constructor looks up each required view, assigns
 * the nine fragment fields, and attaches debouncing click listeners that forward to onViewClick,
 * or to showCheckDialog for the check-in button. Each clickable view is also kept in a private
 * field so that unbind can remove its listener later. unbind may run only once: it clears target
 * first and throws on any second call, then nulls the fragment's fields and each listener.
 * Click-only buttons have no field on the fragment, so this listener list and the fragment's
 * @OnClick id list must stay in step.
 */
package com.welsalio.eqibao.module.main.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.view.FlingNestedScrollView;

/**
 * Holds one private View per click binding. These fields exist so unbind can detach the listeners
 * later.
 */
public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private MineFragment target;

    private View viewSettings;

    private View viewAvatar;

    private View viewNeedPay;

    private View viewServing;

    private View viewOrderFinish;

    private View viewAllOrders;

    private View viewOneKeySearch;

    private View viewIntegral;

    private View viewMyCoupon;

    private View viewMyFootprint;

    private View viewMyCollection;

    private View viewCooperation;

    private View viewCombo;

    private View viewShare;

    private View viewMyFeedback;

    private View viewFaq;

    private View viewCustomerService;

    private View viewAbout;

    private View viewCheckIn;

    /**
     * Must run on the UI thread after the layout is inflated. findRequiredView throws if an id is
     * missing, and the description string names the field or method in the error.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;


        // Settings and avatar are both fields and click targets, so each view is found once, cast
        // to its declared type, stored for unbind, and then given a listener.
        View settingsView = Utils.findRequiredView(source, R.id.btn_settings_fragment_mine, "field 'btnSettings' and method 'onViewClick'");
        target.btnSettings = Utils.castView(settingsView, R.id.btn_settings_fragment_mine, "field 'btnSettings'", ImageButton.class);
        viewSettings = settingsView;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on
        // the main thread, so a quick double tap triggers onViewClick only once.
        settingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // Views needed only as fields use findRequiredViewAsType, which finds and casts in one
        // call and attaches no listener.
        target.scMainFragment = Utils.findRequiredViewAsType(source, R.id.sc_fragment_mine, "field 'scMainFragment'", FlingNestedScrollView.class);
        target.tvTitleMineFragment = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_mine, "field 'tvTitleMineFragment'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_fragment_mine, "field 'tvNickName'", TextView.class);

        View avatarView = Utils.findRequiredView(source, R.id.iv_avatar_fragment_mine, "field 'ivAvatar' and method 'onViewClick'");
        target.ivAvatar = Utils.castView(avatarView, R.id.iv_avatar_fragment_mine, "field 'ivAvatar'", ImageView.class);
        viewAvatar = avatarView;
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.tvUnPaidCount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_count_fragment_mine, "field 'tvUnPaidCount'", TextView.class);
        target.tvInServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_in_service_count_fragment_mine, "field 'tvInServiceCount'", TextView.class);
        target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count_fragment_mine, "field 'tvFinishCount'", TextView.class);
        target.tvAllOrdersCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count_fragment_mine, "field 'tvAllOrdersCount'", TextView.class);

        // Click-only buttons are kept only in this class; the fragment has no field for them.
        viewNeedPay = Utils.findRequiredView(source, R.id.btn_need_pay_fragment_mine, "method 'onViewClick'");
        viewNeedPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewServing = Utils.findRequiredView(source, R.id.btn_serving_fragment_mine, "method 'onViewClick'");
        viewServing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewOrderFinish = Utils.findRequiredView(source, R.id.btn_order_finish_fragment_mine, "method 'onViewClick'");
        viewOrderFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewAllOrders = Utils.findRequiredView(source, R.id.btn_all_orders_fragment_mine, "method 'onViewClick'");
        viewAllOrders.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewOneKeySearch = Utils.findRequiredView(source, R.id.btn_one_key_search_fragment_mine, "method 'onViewClick'");
        viewOneKeySearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewIntegral = Utils.findRequiredView(source, R.id.btn_integral_fragment_mine, "method 'onViewClick'");
        viewIntegral.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewMyCoupon = Utils.findRequiredView(source, R.id.btn_my_coupon_fragment_mine, "method 'onViewClick'");
        viewMyCoupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewMyFootprint = Utils.findRequiredView(source, R.id.btn_my_footprint_fragment_mine, "method 'onViewClick'");
        viewMyFootprint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewMyCollection = Utils.findRequiredView(source, R.id.btn_my_collection_fragment_mine, "method 'onViewClick'");
        viewMyCollection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewCooperation = Utils.findRequiredView(source, R.id.btn_cooperation_fragment_mine, "method 'onViewClick'");
        viewCooperation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewCombo = Utils.findRequiredView(source, R.id.btn_combo_fragment_mine, "method 'onViewClick'");
        viewCombo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewShare = Utils.findRequiredView(source, R.id.btn_share_fragment_mine, "method 'onViewClick'");
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewMyFeedback = Utils.findRequiredView(source, R.id.btn_my_feedback_fragment_mine, "method 'onViewClick'");
        viewMyFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewFaq = Utils.findRequiredView(source, R.id.btn_faq_fragment_mine, "method 'onViewClick'");
        viewFaq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewCustomerService = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_mine, "method 'onViewClick'");
        viewCustomerService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        viewAbout = Utils.findRequiredView(source, R.id.btn_about_fragment_mine, "method 'onViewClick'");
        viewAbout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });


        // This is the one binding that calls showCheckDialog instead of onViewClick. Its id is not
        // in onViewClick's list, so sending it there would hit the default toast.
        viewCheckIn = Utils.findRequiredView(source, R.id.btn_check_in_fragment_mine, "method 'showCheckDialog'");
        viewCheckIn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showCheckDialog();
            }
        });

    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind fails here rather than reaching the view fields below, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so the guard above already holds if a later step
        // throws.
        this.target = null;

        // Drops the fragment's references into the destroyed view tree. Fragment code that reads
        // these fields afterwards gets null.
        target.btnSettings = null;
        target.scMainFragment = null;
        target.tvTitleMineFragment = null;
        target.tvNickName = null;
        target.ivAvatar = null;
        target.tvUnPaidCount = null;
        target.tvInServiceCount = null;
        target.tvFinishCount = null;
        target.tvAllOrdersCount = null;


        // Each listener is removed before its field is cleared because the anonymous listener
        // captures the fragment. Leaving it attached would keep the fragment reachable from the
        // view.
        viewSettings.setOnClickListener(null);
        viewSettings = null;

        viewAvatar.setOnClickListener(null);
        viewAvatar = null;

        viewNeedPay.setOnClickListener(null);
        viewNeedPay = null;

        viewServing.setOnClickListener(null);
        viewServing = null;

        viewOrderFinish.setOnClickListener(null);
        viewOrderFinish = null;

        viewAllOrders.setOnClickListener(null);
        viewAllOrders = null;

        viewOneKeySearch.setOnClickListener(null);
        viewOneKeySearch = null;

        viewIntegral.setOnClickListener(null);
        viewIntegral = null;

        viewMyCoupon.setOnClickListener(null);
        viewMyCoupon = null;

        viewMyFootprint.setOnClickListener(null);
        viewMyFootprint = null;

        viewMyCollection.setOnClickListener(null);
        viewMyCollection = null;

        viewCooperation.setOnClickListener(null);
        viewCooperation = null;

        viewCombo.setOnClickListener(null);
        viewCombo = null;

        viewShare.setOnClickListener(null);
        viewShare = null;

        viewMyFeedback.setOnClickListener(null);
        viewMyFeedback = null;

        viewFaq.setOnClickListener(null);
        viewFaq = null;

        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;

        viewAbout.setOnClickListener(null);
        viewAbout = null;

        viewCheckIn.setOnClickListener(null);
        viewCheckIn = null;
    }
}

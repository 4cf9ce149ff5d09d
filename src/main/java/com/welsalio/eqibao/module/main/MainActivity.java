/*
 * Hosts the app's main screen, where a bottom navigation bar switches between five root fragments
 * loaded into one container. A badge on the cart tab shows a count delivered by a service
 * presenter. On a fresh start initView creates the five fragments; otherwise it looks up the ones
 * the fragment manager restored. It then sets up the bar and badge, shows a privacy dialog until
 * privacy is agreed, and creates the presenter, which reaches this activity through setPresenter.
 * The mine and cart tabs need a logged-in user and otherwise open the account screen, and the
 * badge count is reloaded on every onResume and whenever the cart reports being cleared.
 */
package com.welsalio.eqibao.module.main;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.base.ActivityStack;
import app.service.contract.ServiceContract;
import app.service.contract.ServicePresenterImpl;
import app.util.AppConfigStore;
import app.util.DoublePressExitGuard;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.main.allservice.AllServiceFragment;
import com.welsalio.eqibao.module.main.hotpoint.HotPointFragment;
import com.welsalio.eqibao.module.main.index.IndexFragment;
import com.welsalio.eqibao.module.main.mine.MineFragment;
import com.welsalio.eqibao.module.main.shopcart.ShopCartFragment;
import com.umeng.socialize.UMShareAPI;

import q.rorbin.badgeview.Badge;

import q.rorbin.badgeview.QBadgeView;

/**
 * Registered under this route path, which other screens use to navigate here through ARouter.
 */
@Route(path = "/app/main_activity")
public class MainActivity extends WrapperActivity implements ServiceContract.ServiceView,
        ShopCartFragment.CartClearListener {

    @BindView(R.id.nv_activity_main)
    public BottomNavigationView nvActivityMain;

    /**
     * Red count badge bound to the cart tab's item view and updated by showService.
     */
    private Badge badgeView;

    private IndexFragment indexFragment;
    private AllServiceFragment allServiceFragment;
    private ShopCartFragment shopCartFragment;
    private HotPointFragment hotPointFragment;
    private MineFragment mineFragment;

    /**
     * Built on first use and reused for every later showing.
     */
    private AlertDialog privacyDialog;
    private ServiceContract.ServicePresenter presenter;
    private DoublePressExitGuard exitHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    private void initBottomNav() {
        nvActivityMain.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(item));

        // The badge starts at "0"; showService later passes the new number through the same
        // setBadgeText call.
        badgeView = new QBadgeView(this).setBadgeText("0")
                                              .setBadgeBackgroundColor(Color.RED)
                                              .setShowShadow(false)
                                              .setGravityOffset(10, 0, true);
        badgeView.bindTarget(nvActivityMain.findViewById(R.id.nv_shop_cart));
    }

    private void showPrivacyDialog() {
        if (privacyDialog == null) {
            // The positive button opens the privacy policy page and the negative one the user
            // agreement, and both buttons also close the dialog, as AlertDialog buttons do by
            // default.
            privacyDialog = new AlertDialog.Builder(this).setMessage(
                    "为保障您的权益，使用前请仔细阅读《隐私政策》《用户协议》，也可在\t\"我的-设置\"\t中重复查看")
                                                                     .setPositiveButton(
                                                                             "隐私政策",
                                                                             (dialog, which) -> openPrivacyPolicy(
                                                                                     dialog,
                                                                                     which))
                                                                     .setNegativeButton(
                                                                             "用户协议",
                                                                             (dialog, which) -> openUserAgreement(
                                                                                     dialog,
                                                                                     which))
                                                                     .create();
        }
        privacyDialog.show();
    }

    /**
     * Returning false keeps the bar from marking the tapped item as selected, which is what
     * happens when a logged-out user taps mine or the cart and is sent to the account screen
     * instead.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        // The status bar turns blue only for the mine tab with a logged-in user; every other case,
        // including a logged-out tap on mine, sets it to white.
        if (R.id.nv_mine == item.getItemId() && UserInfoStore.getInstance()
                                                             .isLoggedIn()) {
            setStatusBarColor("#2C74FD");
        } else {
            setStatusBarColor("#FFFFFF");
        }

        switch (item.getItemId()) {
            case R.id.nv_hot_point:
                startWithPop(hotPointFragment);
                break;
            case R.id.nv_index:
                startWithPop(indexFragment);
                break;
            case R.id.nv_mine:
                if (!UserInfoStore.getInstance()
                                  .isLoggedIn()) {
                    ARouter.getInstance()
                           .build("/app/account_activity")
                           .navigation();
                    return false;
                }
                startWithPop(mineFragment);
                break;
            case R.id.nv_service:
                startWithPop(allServiceFragment);
                break;
            case R.id.nv_shop_cart:
                if (!UserInfoStore.getInstance()
                                  .isLoggedIn()) {
                    ARouter.getInstance()
                           .build("/app/account_activity")
                           .navigation();
                    return false;
                }
                startWithPop(shopCartFragment);
                break;
        }
        return true;
    }

    /**
     * Opens the bundled privacy page in the web screen, showing the confirm button only while
     * privacy has not been agreed.
     */
    private void openPrivacyPolicy(DialogInterface dialog, int which) {
        ARouter.getInstance()
               .build("/app/web_activity")
               .withString("params_url",
                       "file:///android_asset/privacy.html")
               .withString("params_title", "隐私政策")
               .withBoolean("params_show_confirm",
                       !AppConfigStore.getInstance()
                                      .isPrivacyAgreed())
               .navigation(this);
    }

    /**
     * Works like openPrivacyPolicy for the agreement page, but the confirm flag follows
     * isPolicyAgreed instead.
     */
    private void openUserAgreement(DialogInterface dialog, int which) {
        ARouter.getInstance()
               .build("/app/web_activity")
               .withString("params_url",
                       "file:///android_asset/agreement.html")
               .withString("params_title", "用户协议")
               .withBoolean("params_show_confirm",
                       !AppConfigStore.getInstance()
                                      .isPolicyAgreed())
               .navigation(this);
    }


    @Override
    public void initView() {
        exitHelper = new DoublePressExitGuard(this);
        // No IndexFragment in the fragment manager means a fresh start; otherwise the activity is
        // being recreated and the five fragments already exist, so they are looked up rather than
        // added a second time.
        if (findFragment(IndexFragment.class) == null) {
            indexFragment = IndexFragment.newInstance();
            allServiceFragment = AllServiceFragment.newInstance();
            shopCartFragment = ShopCartFragment.newInstance(false);
            // The cart listener is registered here and again on the restore path below.
            shopCartFragment.setCartListener(this);
            hotPointFragment = HotPointFragment.newInstance();
            mineFragment = MineFragment.newInstance();

            // Index 0 makes indexFragment the fragment shown first.
            loadMultiRootFragment(R.id.fl_container_activity_main,
                    0,
                    indexFragment,
                    allServiceFragment,
                    shopCartFragment,
                    hotPointFragment,
                    mineFragment);
        } else {
            indexFragment = findFragment(IndexFragment.class);
            allServiceFragment = findFragment(AllServiceFragment.class);
            shopCartFragment = findFragment(ShopCartFragment.class);
            shopCartFragment.setCartListener(this);
            hotPointFragment = findFragment(HotPointFragment.class);
            mineFragment = findFragment(MineFragment.class);
        }

        // Runs after the fragment fields are filled, because the navigation listener it installs
        // starts those fragments.
        initBottomNav();

        if (!AppConfigStore.getInstance()
                           .isPrivacyAgreed()) {
            showPrivacyDialog();
        }
        // Set to false on every run of initView, whether or not the privacy dialog was shown.
        AppConfigStore.getInstance()
                      .setFirstOpen(false);

        // The presenter instance is not kept here; the presenter field is assigned only through
        // setPresenter, and onResume and onCleared depend on it.
        new ServicePresenterImpl(this).attachView(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(this, msg);
    }

    @Override
    public void showService(String number) {
        // The text is shown unchanged, so the presenter decides its format.
        badgeView.setBadgeText(number);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that flows it started from this screen receive
        // their result.
        UMShareAPI.get(this)
                  .onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When handleBackPress returns true, the back press goes through and the app is then
        // closed through ActivityStack; otherwise this method does nothing more.
        if (exitHelper.handleBackPress()) {
            super.onBackPressed();
            ActivityStack.getInstance()
                         .exitApp(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the user is not logged in while mine is selected, switching the selection to index
        // runs the navigation listener, which shows indexFragment and sets the white status bar.
        if (!UserInfoStore.getInstance()
                          .isLoggedIn() && nvActivityMain.getSelectedItemId() == R.id.nv_mine) {
            nvActivityMain.setSelectedItemId(R.id.nv_index);
        }
        // Refreshes the cart badge count each time the screen resumes.
        presenter.loadService();
    }

    @Override
    public void setPresenter(ServiceContract.ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCleared() {
        // When the cart is cleared, the count is reloaded and reaches the badge through
        // showService.
        presenter.loadService();
    }
}

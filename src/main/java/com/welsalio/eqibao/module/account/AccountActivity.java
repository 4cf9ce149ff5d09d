/*
 * Hosts the account screens under the path /app/account_activity and places the login fragment as
 * the root of its container when the view is set up.
 */
package com.welsalio.eqibao.module.account;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.account.login.LoginFragment;

@Route (path = "/app/account_activity")
public class AccountActivity extends WrapperActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {
        replaceRootFragment(R.id.fl_container_activity_account, new LoginFragment(), true, false);
    }
}

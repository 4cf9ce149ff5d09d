/*
 * Hosts the report-query screens. initView picks the root fragment from the stored corp status: a
 * bind-company screen or the main query screen. showPopup, called back from the main screen, opens
 * the detail screen that matches the tapped button.
 */
package com.welsalio.eqibao.module.query;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.query.bind.QueryBindCorpFragment;
import com.welsalio.eqibao.module.query.changerecord.QueryChangeRecordFragment;
import com.welsalio.eqibao.module.query.holderinfo.QueryHolderInfoFragment;
import com.welsalio.eqibao.module.query.holdingcorp.QueryHoldingCorpFragment;
import com.welsalio.eqibao.module.query.main.QueryMainFragment;
import com.welsalio.eqibao.module.query.queryimg.QueryImgFragment;
import com.welsalio.eqibao.module.query.taxinfo.QueryTaxInfoFragment;

import app.util.UserInfoStore;

/**
 * 报告查询
 */
@Route(path = "/app/query_activity")
public class QueryActivity extends WrapperActivity implements QueryMainFragment.PopupCallback {
    /**
     * Filled from the "fragment_flag" intent extra by the injector; it stays unchanged when the
     * extra is absent.
     */
    @Autowired(name = "fragment_flag")
    public int fragmentFlag;
    private QueryMainFragment mainFragment;
    /**
     * The four detail fragments are created on first use and then reused, so reopening a screen
     * starts the same instance again.
     */
    private QueryTaxInfoFragment taxInfoFragment;
    private QueryHoldingCorpFragment holdingCorpFragment;
    private QueryHolderInfoFragment holderInfoFragment;
    private QueryChangeRecordFragment changeRecordFragment;

    @Override
    public void showPopup(View v, String imgTitle, String imgUrl) {

        switch (v.getId()) {
            case R.id.btn_tax_info_fragment_query_main:
                if (null == taxInfoFragment)
                    taxInfoFragment = QueryTaxInfoFragment.newInstance();
                startFragment(taxInfoFragment);
                break;
            case R.id.btn_holding_corp_fragment_query_main:
                if (null == holdingCorpFragment)
                    holdingCorpFragment = QueryHoldingCorpFragment.newInstance();
                startFragment(holdingCorpFragment);
                break;
            case R.id.btn_changed_record_fragment_quey_main:
                if (null == changeRecordFragment)
                    changeRecordFragment = QueryChangeRecordFragment.newInstance();
                startFragment(changeRecordFragment);
                break;
            case R.id.btn_founder_info_fragment_query_main:
                if (null == holderInfoFragment)
                    holderInfoFragment = QueryHolderInfoFragment.newInstance();
                startFragment(holderInfoFragment);
                break;
            // The three image buttons share one screen type, and a new QueryImgFragment is built
            // on every tap with the given title and URL.
            case R.id.btn_relationship_fragment_query_main:
            case R.id.btn_holding_person_fragment_query_main:
            case R.id.btn_equity_penetration_fragment_query_main:
                startFragment(QueryImgFragment.newInstance(imgTitle, imgUrl));
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query;
    }

    @Override
    public void initView() {
        // Status "0" or "3" shows the bind-company screen and skips the main screen.
        if (TextUtils.equals(UserInfoStore.getInstance().getCorpStatus(),"0")||
                TextUtils.equals(UserInfoStore.getInstance().getCorpStatus(),"3")){
            replaceRootFragment(R.id.fl_container_activity_query, QueryBindCorpFragment.newInstance(),true,false);
            return;
        }
        // Only status "2" shows the main query screen and registers this activity for its popup
        // callbacks; any other status replaces no root fragment.
        if (TextUtils.equals(UserInfoStore.getInstance().getCorpStatus(),"2")){
            mainFragment = QueryMainFragment.newInstance();
            mainFragment.setPopupListener(this);
            replaceRootFragment(R.id.fl_container_activity_query, mainFragment,true,false);
        }
    }
}

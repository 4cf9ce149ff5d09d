/*
 * Hosts one corp screen, chosen by a routed flag: buying, selling, or the buy detail for a given
 * corp id. The routed fields are filled from the intent. initView then places the matching
 * fragment as the root of the container.
 */
package com.welsalio.eqibao.module.corp;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.corp.buy.CorpBuyFragment;
import com.welsalio.eqibao.module.corp.buydetail.CorpBuyDetailFragment;
import com.welsalio.eqibao.module.corp.sell.CorpSellFragment;

@Route(path = "/app/corp_activity") public class CorpActivity extends WrapperActivity {
  public static final String CORP_ID = "corp_id";
  public static final int TYPE_BUY = 0;
  public static final int TYPE_SELL = 1;
  public static final int TYPE_BUY_DETAIL = 2;
  @Autowired(name = "fragment_flag") public int fragmentFlag;
  @BindView(R.id.fl_container_activity_corp_sell_buy) public FrameLayout flContainer;
  @Autowired(name = CORP_ID) public String corpId;

  @Override public int getLayoutId() {
    return R.layout.activity_corp;
  }

  @Override public void initView() {
    showFragment();
  }

  private void showFragment() {
    // Only the three TYPE_ values are handled; any other flag leaves the container empty.
    switch (fragmentFlag) {
      case TYPE_BUY:
        replaceRootFragment(R.id.fl_container_activity_corp_sell_buy, new CorpBuyFragment(), true, false);
        break;
      case TYPE_SELL:
        replaceRootFragment(R.id.fl_container_activity_corp_sell_buy, new CorpSellFragment(), true, false);
        break;
      // Only the detail screen uses corpId, and it is passed as given, which is null when the
      // intent had none.
      case TYPE_BUY_DETAIL:
        replaceRootFragment(R.id.fl_container_activity_corp_sell_buy,
            CorpBuyDetailFragment.newInstance(corpId, false), true, false);
        break;
    }
  }
}

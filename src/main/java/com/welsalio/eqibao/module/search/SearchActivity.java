/*
 * Screen registered with ARouter under its path; it inflates the search layout and puts a new
 * SearchFragment as the root fragment in its container.
 */
package com.welsalio.eqibao.module.search;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.search.searching.SearchFragment;

@Route(path = "/app/search_activity")
public class SearchActivity extends WrapperActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        replaceRootFragment(R.id.fl_activity_search_container, new SearchFragment(), false, false);
    }
}

/*
 * Supplies the three pages of the query screen's ViewPager: a basic-info layout with seven action
 * buttons, followed by two RecyclerViews for legal cases and trademarks. Each page view is created
 * on first use in instantiateItem and cached in a field, so destroyItem only detaches it and a
 * later visit reuses the same instance. List data flows through setLegalActions and setTrademarks
 * into adapters that the constructor creates, so data can arrive before the list pages exist.
 * Clicks on the basic-info buttons and events from the trademark list go back to the owning
 * fragment.
 */
package app.query.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.query.model.LegalCase;
import app.query.model.TrademarkInfo;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.query.adapter.QueryLegalActionAdapter;
import com.welsalio.eqibao.module.query.adapter.QueryTrademarkAdapter;
import com.welsalio.eqibao.module.query.main.QueryMainFragment;

import java.util.List;

/**
 * 查询界面的ViewPager适配器。
 */
public class QueryPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private QueryMainFragment fragment;
    private QueryLegalActionAdapter legalActionAdapter;
    private QueryTrademarkAdapter trademarkAdapter;
    private View basicInfoView;
    /**
     * ViewPager 标题
     */
    private String[] titles = {"基本信息", "法律诉讼", "商标信息"};

    /**
     * 后两个标题对应的是RecyclerView
     */
    private RecyclerView[] pages = new RecyclerView[2];

    /**
     * 构造方法。
     * @param fragment 附着的Fragment对象。
     */
    public QueryPagerAdapter(QueryMainFragment fragment) {
        this.fragment = fragment;
        legalActionAdapter = new QueryLegalActionAdapter();
        trademarkAdapter = new QueryTrademarkAdapter();
        // The fragment also receives events from the trademark list; the legal case adapter gets
        // no listener.
        trademarkAdapter.setListener(fragment);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Routes all seven action buttons of the basic-info layout to this adapter's onClick.
     */
    private void bindClickListeners(View root) {
        root.findViewById(R.id.btn_tax_info_fragment_query_main).setOnClickListener(this);
        root.findViewById(R.id.btn_founder_info_fragment_query_main).setOnClickListener(this);
        root.findViewById(R.id.btn_equity_penetration_fragment_query_main).setOnClickListener(this);
        root.findViewById(R.id.btn_relationship_fragment_query_main).setOnClickListener(this);
        root.findViewById(R.id.btn_changed_record_fragment_quey_main).setOnClickListener(this);
        root.findViewById(R.id.btn_holding_corp_fragment_query_main).setOnClickListener(this);
        root.findViewById(R.id.btn_holding_person_fragment_query_main).setOnClickListener(this);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the instance stays cached in basicInfoView or pages and is added
        // back on the next instantiateItem.
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (position == 0) {
            // The layout is inflated and wired once, and attachToRoot is false because addView
            // below attaches it; without this check each revisit would inflate a new layout and
            // bind the listeners again.
            if (basicInfoView == null) {
                basicInfoView = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.content_basic_fragment_query_main, container, false);
                bindClickListeners(basicInfoView);
            }

            container.addView(basicInfoView);
            return basicInfoView;
        } else {
            int tmp = position - 1;
            if (pages[tmp] == null) {
                // Created on the first visit to the page and reused after that.
                pages[tmp] = new RecyclerView(container.getContext());
            }

            if (pages[tmp].getParent() != null) {
                ((ViewPager) pages[tmp].getParent()).removeAllViews();
            }
            // A new LinearLayoutManager is set on every instantiate, replacing any set on an
            // earlier visit.
            pages[tmp].setLayoutManager(new LinearLayoutManager(container.getContext()));
            // Example: position 2 gives tmp 1, so the trademark adapter is set; position 1 gives
            // tmp 0 and the legal case adapter.
            if (tmp == 0) {
                pages[tmp].setAdapter(legalActionAdapter);
            } else {
                pages[tmp].setAdapter(trademarkAdapter);
            }
            container.addView(pages[tmp]);
            return pages[tmp];
        }
    }

    /**
     * 设置诉讼信息数据。
     * @param cases 诉讼数据
     */
    public void setLegalActions(List<LegalCase> cases) {
        // The adapter exists from construction, so data can be set before the legal case page has
        // ever been shown.
        legalActionAdapter.setItems(cases);
        legalActionAdapter.notifyDataSetChanged();
    }

    /**
     * 设置商标信息数据。
     * @param trademarks 商标数据
     */
    public void setTrademarks(List<TrademarkInfo> trademarks) {
        // As with legal cases, the trademark list can be filled before its page is created.
        trademarkAdapter.setItems(trademarks);
        trademarkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view on unchanged, whichever of the seven buttons it is.
        fragment.onActionClick(v);
    }
}

/*
 * Feeds a RecyclerView with one header row followed by one row per news article, all read from a
 * HomeData object set by the caller. Row 0 becomes an IndexTopVH showing the ad banner plus image
 * buttons for search, corp and featured service entries; each later row becomes an IndexItemVH
 * showing one article. Holders bind views with ButterKnife and handle clicks either by calling an
 * IndexEventListener or by opening screens through ARouter. The adapter keeps the binders of the
 * latest created holders and releases them when detached from its RecyclerView.
 */
package com.welsalio.eqibao.module.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.talrolin.bean.ArticleItem;
import app.talrolin.bean.HomeData;
import app.service.list.model.ServiceItem;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.glidemodule.BannerLoadModule;
import com.youth.banner.Banner;

import java.util.List;

public class IndexRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only these two view types exist: position 0 gets the header, every other position a news
     * item; the two values just need to differ.
     */
    private final int topViewType = 0xff;
    private final int itemViewType = 0xfe;
    /**
     * Each holder constructor overwrites one of these, so only the latest header binding and
     * latest item binding are kept for release on detach.
     */
    private Unbinder topUnbinder;
    private Unbinder itemUnbinder;
    private Fragment fragment;
    private IndexEventListener listener;
    private HomeData indexData;
    private BannerLoadModule bannerLoader;
    /**
     * The fragment scopes image loads and supplies the activity for most navigation; one
     * bannerLoader is shared by every header bind.
     */
    public IndexRvAdapter(Fragment fragment) {
        this.fragment = fragment;
        bannerLoader = new BannerLoadModule();
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is reserved for the header, so news rows start at position 1.
        return position == 0 ? topViewType : itemViewType;
    }

    @Override
    public int getItemCount() {
        // one header row plus the news items
        return indexData == null ? 0 : 1 + indexData.getNewsList().size();
    }

    /**
     * Stores the data without notifying; the caller must refresh the list before counts and binds
     * reflect it.
     */
    public void setIndexData(HomeData indexData) {
        this.indexData = indexData;
    }

    /**
     * Item holders read the listener only when they are constructed, so it must be set before rows
     * are created; header handlers read it at click time.
     */
    public void setListener(IndexEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof IndexItemVH) {
            // News rows map to list index layout position minus one: the row at position 3 shows
            // getNewsList().get(2).
            List<ArticleItem> hotPointItems = indexData.getNewsList();
            ((IndexItemVH) holder).tvName.setText(hotPointItems.get(holder.getLayoutPosition() - 1).getTitle());
            ((IndexItemVH) holder).tvTime.setText(hotPointItems.get(holder.getLayoutPosition() - 1).getCreateTime());
            // The image load is tied to the fragment, so it follows that fragment's lifecycle.
            ImageLoader2.with(fragment).load(hotPointItems.get(holder.getLayoutPosition() - 1).getPic()).into(((IndexItemVH) holder).ivItem);
        } else if (holder instanceof IndexTopVH) {
            // The header needs at least six search entries, two talrolin entries, one mid entry and
            // six excellent services. Shorter lists throw IndexOutOfBoundsException here.
            List<ServiceItem> featuredServiceItems = indexData.getExcellentServices();
            ((IndexTopVH)holder).bannerIndex.setImageLoader(bannerLoader);
            ((IndexTopVH)holder).bannerIndex.setImages(indexData.getTopAds());
            ((IndexTopVH) holder).bannerIndex.setBannerStyle(1);
            ((IndexTopVH)holder).bannerIndex.start();
            ((IndexTopVH) holder).bannerIndex.setOnBannerListener(i -> {
                // A banner tap is resolved in order: package ads open the combo screen, otherwise
                // company ads open a fixed web page, otherwise a linked goods id opens service
                // details.
                if(indexData.getTopAds().get(i).getIsPackage() == 1){
                    ARouter.getInstance()
                        .build("/app/combo_activity")
                        .navigation(holder.itemView.getContext());
                }else {
                    if(indexData.getTopAds().get(i).getIsCompany() == 1){
                        ARouter.getInstance()
                            .build("/app/web_activity")
                            .withString("params_url", "http://www.company.example/Wap/Article/article/id/44.html")
                            .withString("params_title", "关于我们")
                            .navigation(holder.itemView.getContext());
                    }else {
                        // TextUtils.isEmpty is true for null or empty, so an ad with no linked
                        // goods and neither flag does nothing on tap.
                        if(!TextUtils.isEmpty(indexData.getTopAds().get(i).getLinkGoods())){
                            ARouter.getInstance()
                                .build("/app/service_details_activity")
                                .withString("id",indexData.getTopAds().get(i).getLinkGoods())
                                .navigation(holder.itemView.getContext());

                        }

                    }
                }
            });
            // searchList index 0 is the business check button and shows getSearchList().get(0);
            // onBtnClick later reads the link of that same entry.
            ImageLoader2.with(fragment).load(indexData.getSearchList().get(0).getPic()).into(((IndexTopVH) holder).searchList.get(0));
            ImageLoader2.with(fragment).load(indexData.getSearchList().get(1).getPic()).into(((IndexTopVH) holder).searchList.get(1));
            ImageLoader2.with(fragment).load(indexData.getSearchList().get(2).getPic()).into(((IndexTopVH) holder).searchList.get(2));
            ImageLoader2.with(fragment).load(indexData.getSearchList().get(3).getPic()).into(((IndexTopVH) holder).searchList.get(3));
            ImageLoader2.with(fragment).load(indexData.getSearchList().get(4).getPic()).into(((IndexTopVH) holder).searchList.get(4));
            ImageLoader2.with(fragment).load(indexData.getSearchList().get(5).getPic()).into(((IndexTopVH) holder).searchList.get(5));

            // talrolin entry 0 goes to the purchase button and entry 1 to sale; mid entry 0 goes
            // to social security.
            ImageLoader2.with(fragment).load(indexData.getTalrolinList().get(0).getPic()).into(((IndexTopVH) holder).btnPurchase);
            ImageLoader2.with(fragment).load(indexData.getTalrolinList().get(1).getPic()).into(((IndexTopVH) holder).btnSale);
            ImageLoader2.with(fragment).load(indexData.getMidList().get(0).getPic()).into(((IndexTopVH) holder).btnSocialSecurity);

            // serviceList order is corp, finance, legal, insure, edu, tax, so featured entry 3
            // supplies the insure button's image.
            ImageLoader2.with(fragment).load(featuredServiceItems.get(0).getPicture()).into(((IndexTopVH) holder).serviceList.get(0));
            ImageLoader2.with(fragment).load(featuredServiceItems.get(1).getPicture()).into(((IndexTopVH) holder).serviceList.get(1));
            ImageLoader2.with(fragment).load(featuredServiceItems.get(2).getPicture()).into(((IndexTopVH) holder).serviceList.get(2));
            ImageLoader2.with(fragment).load(featuredServiceItems.get(3).getPicture()).into(((IndexTopVH) holder).serviceList.get(3));
            ImageLoader2.with(fragment).load(featuredServiceItems.get(4).getPicture()).into(((IndexTopVH) holder).serviceList.get(4));

            ImageLoader2.with(fragment).load(featuredServiceItems.get(5).getPicture()).into(((IndexTopVH) holder).serviceList.get(5));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the header value inflates a news row.
        if (topViewType == viewType) {
            return new IndexTopVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_index_top, parent, false));
        } else {
            return new IndexItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_point, parent, false));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A binding's unbind throws IllegalStateException if it has already been cleared. These
        // fields are cleared after this call, so a later detach with no new holder created in
        // between skips them.
        if (topUnbinder != null) {
            topUnbinder.unbind();
            topUnbinder = null;
        }
        if (itemUnbinder != null) {
            itemUnbinder.unbind();
            itemUnbinder = null;
        }
    }

    /**
     * Inner, not static, so handlers can read the adapter's listener, indexData and fragment.
     */
    public class IndexTopVH extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_fragment_index)
        public Banner bannerIndex;
        @BindView(R.id.tv_search_fragment_index)
        public TextView tvSearch;
        @BindView(R.id.btn_purchase_fragment_index)
        public ImageButton btnPurchase;
        @BindView(R.id.btn_sale_fragment_index)
        public ImageButton btnSale;
        @BindView(R.id.btn_social_security_fragment_index)
        public ImageButton btnSocialSecurity;
        /**
         * This id order fixes serviceList indexes, which must line up with getExcellentServices()
         * positions in onBindViewHolder and onFeaturedServiceClick.
         */
        @BindViews({R.id.btn_corp_service_fragment_index, R.id.btn_finance_service_fragment_index, R.id.btn_legal_service_fragment_index, R.id.btn_insure_service_fragment_index, R.id.btn_edu_service_fragment_index, R.id.btn_tax_service_fragment_index})
        public List<ImageButton> serviceList;
        @BindViews({R.id.btn_business_check_fragment_index, R.id.btn_legal_action_fragment_index,R.id.btn_report_fragment_index, R.id.btn_trademark_check_fragment_index, R.id.btn_credit_check_fragment_index, R.id.btn_bank_check_fragment_index  })
            public List<ImageButton> searchList;

        public IndexTopVH(@NonNull View itemView) {
            super(itemView);
            // Creating a header holder replaces the adapter's stored header binder.
            topUnbinder = ButterKnife.bind(this, itemView);
        }
        
        @OnClick({R.id.tv_search_fragment_index, R.id.btn_bank_check_fragment_index, R.id.btn_legal_action_fragment_index, R.id.btn_credit_check_fragment_index, R.id.btn_trademark_check_fragment_index, R.id.btn_business_check_fragment_index, R.id.btn_customer_service_fragment_index, R.id.btn_social_security_fragment_index, R.id.btn_report_fragment_index})
        public void onBtnClick(View view){
            // Returning here also skips the customer service branch below, which does not use the
            // listener; with no listener that button does nothing.
            if (listener == null) return;
            switch (view.getId())
            {
                case R.id.tv_search_fragment_index:
                {
                    listener.onSearchClick(view.getId());
                    break;
                }
                case R.id.btn_business_check_fragment_index:
                {
                    // Unlike the other query buttons, business check passes the link of search
                    // entry 0 instead of a fixed type string.
                    listener.onSearchInfoQuery(indexData.getSearchList().get(0).getLink(), "工商信息查询");
                    break;
                }
                case R.id.btn_legal_action_fragment_index:
                {
                    // Legal action, report and trademark pass a type string with a null title;
                    // credit and bank pass a title as well; the listener interprets both.
                    listener.onSearchTypeQuery("3", null);
                    break;
                }
                case R.id.btn_report_fragment_index:
                {
                    listener.onSearchTypeQuery("5", null);
                    break;
                }
                case R.id.btn_trademark_check_fragment_index:
                {
                    listener.onSearchTypeQuery("4", null);
                    break;
                }
                case R.id.btn_credit_check_fragment_index:
                {
                    listener.onSearchTypeQuery("2", "企业征信查询");
                    break;
                }
                case R.id.btn_bank_check_fragment_index:
                {
                    listener.onSearchTypeQuery("1", "银行信息查询");
                    break;
                }
                case R.id.btn_customer_service_fragment_index:
                {
                    // requireActivity throws if the fragment is not attached to an activity when
                    // the click arrives.
                    ARouter.getInstance()
                    .build("/app/web_activity")
                    .withString("params_url", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ACCOUNT_ID&lng=cn")
                    .withString("params_title", "客户服务")
                    .navigation(fragment.requireActivity());
                    break;
                }
            }
        }

        @OnClick({R.id.btn_corp_service_fragment_index, R.id.btn_finance_service_fragment_index, R.id.btn_legal_service_fragment_index, R.id.btn_edu_service_fragment_index, R.id.btn_tax_service_fragment_index})
        public void onFeaturedServiceClick(ImageButton view) {
            if (listener == null) return;
            // indexOf gives the button's slot, which also selects the service: tapping tax gives
            // index 5 and getExcellentServices().get(5); insure never gets here because its click
            // goes to onComboClick.
            listener.onServiceClick(indexData.getExcellentServices().get(this.serviceList.indexOf(view)),this.serviceList.indexOf(view));
        }

        @OnClick({R.id.btn_purchase_fragment_index, R.id.btn_sale_fragment_index, R.id.btn_social_security_fragment_index})
        public void onCorpClick(View view) {
            // These handlers check no listener and open screens directly; fragment_flag 0 or 1
            // chooses the corp screen's page.
            switch (view.getId()) {
                case R.id.btn_purchase_fragment_index: {
                    ARouter.getInstance()
                            .build("/app/corp_activity")
                            .withInt("fragment_flag", 0)
                            .navigation(fragment.requireActivity());
                    break;
                }
                case R.id.btn_sale_fragment_index: {
                    // Selling requires login: without it the account screen opens instead and the
                    // method returns; this navigation passes no context.
                    if (!UserInfoStore.getInstance().isLoggedIn()) {
                        ARouter.getInstance()
                                .build("/app/account_activity")
                                .navigation();
                        return;
                    }
                    ARouter.getInstance()
                            .build("/app/corp_activity")
                            .withInt("fragment_flag", 1)
                            .navigation(fragment.requireActivity());
                    break;
                }
                case R.id.btn_social_security_fragment_index: {
                    // Social security opens service details with a fixed id rather than one from
                    // indexData.
                    ARouter.getInstance()
                            .build("/app/service_details_activity")
                            .withString("id", "55")
                            .navigation(fragment.requireActivity());
                }
            }
        }

        @OnClick(R.id.btn_insure_service_fragment_index)
        public void onComboClick() {
            // Uses the item view's context, so it works even if the fragment has no activity
            // reference handy.
            ARouter.getInstance()
                    .build("/app/combo_activity")
                    .navigation(this.itemView.getContext());
        }
    }

    /**
     * News-row holder; each instance overwrites the adapter's itemUnbinder when created.
     */
    public class IndexItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_hot_point)
        public ImageView ivItem;
        @BindView(R.id.tv_title_item_hot_point)
        public TextView tvName;
        @BindView(R.id.tv_time_item_hot_point)
        public TextView tvTime;

        public IndexItemVH(@NonNull View itemView) {
            super(itemView);
            itemUnbinder = ButterKnife.bind(this, itemView);
            // Click handling is attached only if a listener exists at construction time; rows
            // built earlier stay without it.
            if (listener != null) {
                itemView.setOnClickListener(this::onItemClick);
            }
        }

        private void onItemClick(View view) {
            // Maps layout position to news index as in onBindViewHolder: position 1 reports
            // getNewsList().get(0).
            listener.onHotPointClick(indexData.getNewsList().get(this.getLayoutPosition() - 1));
        }
    }
    /**
     * Receives header and news clicks; every call comes from a holder after its own null check on
     * the listener.
     */
    public interface IndexEventListener {
        void onSearchClick(int id);

        void onHotPointClick(ArticleItem item);

        void onServiceClick(ServiceItem item, int index);

        void onSearchTypeQuery(String id, String title);
        void onSearchInfoQuery(String id, String title);
    }
}

/*
 * Shows one trademark's details as one scrolling list of four row kinds in this order: an info
 * row, one row per status record, a title row, and one row per service item. setDetail caches the
 * detail and its three lists. getItemCount sums the rows, and getItemViewType maps a position to
 * its row kind by subtracting the sizes of earlier sections. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it using the same offsets. The list stays empty
 * until setDetail supplies a detail.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.query.model.TitleItem;
import app.query.model.KeyValue;
import app.query.model.StatusRecord;
import app.query.model.TrademarkDetail;

import com.welsalio.eqibao.glidemodule.ImageLoader2;

import logging.core.Logger;

import com.welsalio.eqibao.R;

import java.util.List;

public class QueryTrademarkDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct codes for the four row kinds. onCreateViewHolder matches the info, state and title
     * codes and treats any other code as a product row.
     */
    private static final int VIEW_TYPE_INFO = 255;
    private static final int VIEW_TYPE_STATE = 254;
    private static final int VIEW_TYPE_PRODUCT = 253;
    private static final int VIEW_TYPE_TITLE = 252;
    /**
     * Source for getItemCount; null means no rows at all.
     */
    private TrademarkDetail detail;

    /**
     * Cached from the detail by setDetail and read by getItemViewType and onBindViewHolder; null
     * means that section has no rows.
     */
    private List<KeyValue> infoList;
    private List<StatusRecord> stateList;
    private List<TitleItem> productList;

    /**
     * Takes the detail to show and caches its lists. A null detail makes getItemCount return 0,
     * while the lists cached from an earlier detail stay in place. No change notification is
     * raised here.
     */
    public void setDetail(TrademarkDetail detail) {
        this.detail = detail;

        if (detail != null) {
            infoList = detail.getInfoList();
            stateList = detail.getStatusList();
            productList = detail.getServiceList();
        }
    }

    @Override
    public int getItemCount() {
        if (detail == null) {
            return 0;
        }

        // The info row counts once whenever the info list exists, even if it is empty, and binding
        // it reads entries 0 to 9. Example: info, 3 status records and 2 service items give 1 + 3
        // + 2 + 1 = 7 rows.
        int i = detail.getInfoList() == null ? 0 : 1;
        if (detail.getStatusList() != null) {
            i += detail.getStatusList().size();
        }

        // A service list that exists but is empty still yields the title row on its own.
        if (detail.getServiceList() != null) {
            i += detail.getServiceList().size();
            i += 1; // 额外的一个title占位
        }

        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Index skips the info row when there is one. With info and 3 states, positions 1 to 3
        // are state rows.
        if (stateList != null) {
            int index = position - infoRowCount();
            if (0 <= index && index < stateList.size()) {
                return VIEW_TYPE_STATE;
            }
        }

        // A position before the title row gives a negative index here and falls through to the
        // info type.
        if (productList != null) {
            int index = position - infoRowCount() - stateCount();
            if (index == 0) {
                // title row between the state rows and the product rows
                return VIEW_TYPE_TITLE;
            }
            // With info and 3 states, position 4 is the title and positions 5 onward are products.
            if (index > 0) {
                return VIEW_TYPE_PRODUCT;
            }
        }

        // Position 0 falls back to the info row.
        return VIEW_TYPE_INFO;
    }

    /**
     * Both helpers read the cached lists, so they must agree with the section sizes that
     * getItemCount reads from the detail, or positions map to the wrong rows.
     */
    private int infoRowCount() {
        return infoList == null ? 0 : 1;
    }

    private int stateCount() {
        return stateList == null ? 0 : stateList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses how to fill the row by holder class rather than by view type. The title holder
        // matches no branch, so its row shows only what its layout holds. The state and product
        // branches index by the holder's layout position, not by the position argument.
        if (holder instanceof QueryTrademarkDetailInfoVH) {
            // The info list is read by fixed index. Entry 0 is the name, followed by apply date,
            // apply number, international category, type, status, limited date, applicant,
            // applicant address and agent, so the list must arrive in that order with at least ten
            // entries.
            ImageLoader2.with(holder.itemView)
                    .load(detail.getTrademarkPicture()).thumbnail(0.5f).placeholder(R.color.color_f3f3f3)
                    .into(((QueryTrademarkDetailInfoVH) holder).ivTrademark);

            ((QueryTrademarkDetailInfoVH) holder).tvName.setText(infoList.get(0).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvApplyDate.setText(infoList.get(1).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvApplyNum.setText(infoList.get(2).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvInternationalCate.setText(infoList.get(3).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvTrademarkType.setText(infoList.get(4).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvTrademarkStatus.setText(infoList.get(5).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvLimitedDate.setText(infoList.get(6).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvApplyPerson.setText(infoList.get(7).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvApplyAddress.setText(infoList.get(8).getValue());
            ((QueryTrademarkDetailInfoVH) holder).tvAgent.setText(infoList.get(9).getValue());
        } else if (holder instanceof QueryTrademarkStateVH) {
            // Minus the info row count skips the info row. The first state row gets its own text
            // colour. The else branch resets the colour because recycled holders keep it.
            if (holder.getLayoutPosition() - infoRowCount() == 0) {
                ((QueryTrademarkStateVH) holder).tvStateTitle.setTextColor(Color.parseColor("#2c74fd"));
                ((QueryTrademarkStateVH) holder).tvStateTime.setTextColor(Color.parseColor("#2c74fd"));
            } else {
                ((QueryTrademarkStateVH) holder).tvStateTitle.setTextColor(Color.parseColor("#1e1e1e"));
                ((QueryTrademarkStateVH) holder).tvStateTime.setTextColor(Color.parseColor("#1e1e1e"));
            }
            ((QueryTrademarkStateVH) holder).tvStateTitle.setText(stateList.get(holder.getLayoutPosition() - infoRowCount()).getTitle());
            ((QueryTrademarkStateVH) holder).tvStateTime.setText(stateList.get(holder.getLayoutPosition() - infoRowCount()).getStatusTime());
        } else if (holder instanceof QueryTrademarkProductVH) {
            // Minus the info row count, the state count and 1 skips the info, state and title rows.
            // With info and 3 states, position 5 reads product 0.
            Logger.log(String.valueOf(holder.getLayoutPosition()));
            ((QueryTrademarkProductVH) holder).tvProductName.setText(productList
                    .get(holder.getLayoutPosition() - infoRowCount() - stateCount() - 1).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (VIEW_TYPE_INFO == viewType) {
            // Each row is inflated with attachToRoot false because the RecyclerView adds the view
            // to itself.
            return new QueryTrademarkDetailInfoVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trademark_detail_info, parent, false));
        } else if (VIEW_TYPE_STATE == viewType) {
            return new QueryTrademarkStateVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trademark_detail_state, parent, false));
        } else if (VIEW_TYPE_TITLE == viewType) {
            return new QueryTrademarkTitleVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trademark_detail_title, parent, false));
        }

        // Any view type not matched above, including the product type, gets a product row.
        return new QueryTrademarkProductVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trademark_detail_product, parent, false));
    }

    /**
     * Its fields are assigned and cleared directly by
     * QueryTrademarkDetailAdapter$QueryTrademarkDetailInfoVH_ViewBinding.
     */
    public class QueryTrademarkDetailInfoVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_fragment_trademark_detail)
        public ImageView ivTrademark;

        @BindView(R.id.tv_name_fragment_trademark_detail)
        public TextView tvName;

        @BindView(R.id.tv_apply_date_fragment_trademark_detail)
        public TextView tvApplyDate;

        @BindView(R.id.tv_apply_num_fragment_trademark_detail)
        public TextView tvApplyNum;

        @BindView(R.id.tv_international_cate_fragment_trademark_detail)
        public TextView tvInternationalCate;

        @BindView(R.id.tv_trademark_type_fragment_trademark_detail)
        public TextView tvTrademarkType;

        @BindView(R.id.tv_trademark_status_fragment_trademark_detail)
        public TextView tvTrademarkStatus;

        @BindView(R.id.tv_limited_date_fragment_trademark_detail)
        public TextView tvLimitedDate;

        @BindView(R.id.tv_apply_person_fragment_trademark_detail)
        public TextView tvApplyPerson;

        @BindView(R.id.tv_apply_address_person_fragment_trademark_detail)
        public TextView tvApplyAddress;

        @BindView(R.id.tv_agent_fragment_trademark_detail)
        public TextView tvAgent;

        public QueryTrademarkDetailInfoVH(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class named after this holder class and runs its
            // constructor, which fills every annotated field above before any data is bound.
            ButterKnife.bind(this, itemView);
        }
    }

    public class QueryTrademarkStateVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_item_trademark_detail_state)
        public TextView tvStateTitle;

        @BindView(R.id.tv_time_item_trademark_detail_state)
        public TextView tvStateTime;

        public QueryTrademarkStateVH(@NonNull View itemView) {
            super(itemView);
            // Same lookup as the info holder, here filling the status title and time views.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Title row between the status and product rows; it binds no views, and onBindViewHolder
     * leaves it unchanged.
     */
    public class QueryTrademarkTitleVH extends RecyclerView.ViewHolder {

        public QueryTrademarkTitleVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class QueryTrademarkProductVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_name_item_trademark_detail_product)
        public TextView tvProductName;

        public QueryTrademarkProductVH(@NonNull View itemView) {
            super(itemView);
            // Fills tvProductName through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}

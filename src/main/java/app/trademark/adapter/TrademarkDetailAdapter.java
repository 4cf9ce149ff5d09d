/*
 * Shows one TrademarkDetail as a single list of mixed rows. The rows are one header, then one row
 * per flow item, then a fixed title row, then one row per group item, then one footer.
 * getItemViewType maps each position to one of five view types, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder class to a bind method. Each bind
 * method turns the position back into a list index. Callers must supply the detail through
 * setDetail, and the status through setStatus, before rows bind.
 */
package app.trademark.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.trademark.model.FlowItem;
import app.trademark.model.TrademarkDetail;

import com.welsalio.eqibao.R;

public class TrademarkDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source for every row. While it is null the adapter reports zero rows, so no bind method
     * runs.
     */
    private TrademarkDetail detail;
    /**
     * Status text for the header row. It is kept apart from detail and set through setStatus.
     */
    private String status;

    @Override
    public int getItemCount() {
        if (detail == null) {
            return 0;
        }
        // With F flow items and G group items the count is F + G + 3, covering the header, the
        // title and the footer. For example, F=2 and G=3 gives 8 rows.
        return detail.getFlowItems().size() + detail.getListGroupItems().size() + 3;
    }

    /**
     * Layout rules: position 0 is the header (0); positions 1..F are flow rows (2); F+1 is the
     * title (1); F+2..F+G+1 are product rows (3); the last position is the footer (4). With F=2
     * and G=3: 0 is the header, 1–2 are flow rows, 3 is the title, 4–6 are product rows, and 7 is
     * the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == detail.getFlowItems().size() + 1) {
            return 1;
        } else if (position > 0 && (detail.getFlowItems().size() + 1) > position) {
            return 2;
        } else if ((detail.getFlowItems().size() + 1) < position &&
                (detail.getListGroupItems().size() + detail.getFlowItems().size() + 1) >= position) {
            return 3;
        } else {
            return 4;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TopViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_top_trademark_inquire_detail, parent, false));
        } else if (viewType == 1) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trademark_inquire_detail_title, parent, false));
        } else if (viewType == 2) {
            return new FlowViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trademark_inquire_detail_flow, parent, false));
        } else if (viewType == 3) {
            return new ProductViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trademark_inquire_detail_product, parent, false));
        } else {
            return new BottomViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trademark_inquire_detail_bottom, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, not the view type. This works because onCreateViewHolder
        // creates exactly one holder class per type.
        if (holder instanceof TopViewHolder) {
            bindTop((TopViewHolder)holder);
        } else if (holder instanceof FlowViewHolder) {
            bindFlow((FlowViewHolder)holder);
        } else if (holder instanceof TitleViewHolder) {
            bindTitle((TitleViewHolder)holder);
        } else if (holder instanceof ProductViewHolder) {
            bindProduct((ProductViewHolder)holder);
        } else if (holder instanceof BottomViewHolder) {
            bindBottom((BottomViewHolder)holder);
        }
    }

    private void bindTop(TopViewHolder holder) {
        // The header binds every field straight from detail, with no null handling in this method.
        ImageLoader2.with(holder.imageView).load(detail.getImageUrl())
                .into(holder.imageView);
        holder.nameText.setText(detail.getName());
        holder.rnText.setText(detail.getRegNo());
        holder.typeText.setText(detail.getTmType());
        holder.validPeriodText.setText(detail.getValidPeriod());
        holder.dateText.setText(detail.getAppDate());
        holder.addressText.setText(detail.getAddressCn());
        holder.applicantText.setText(detail.getApplicantCn());
        holder.proxyText.setText(detail.getAgent());

        holder.statusText.setText(status);
    }

    private void bindFlow(FlowViewHolder holder) {
        // the newest flow entry is highlighted
        if (holder.getAdapterPosition() == 1) {
            holder.dateText.setTextColor(Color.parseColor("#2A76FF"));
            holder.flowText.setTextColor(Color.parseColor("#2A76FF"));
        } else {
            // Recycled holders may have been highlighted before, so the colours captured when the
            // holder was built are restored here.
            holder.dateText.setTextColor(holder.defaultDateColors);
            holder.flowText.setTextColor(holder.defaultFlowColors);
        }
        // Flow rows start at position 1, so position p reads flow item p-1. For example, position
        // 2 shows the second flow item. List entries are cast to FlowItem.
        holder.dateText.setText(((FlowItem) detail.getFlowItems().get(holder.getLayoutPosition() - 1)).getFlowDate());
        holder.flowText.setText(((FlowItem) detail.getFlowItems().get(holder.getLayoutPosition() - 1)).getFlowItem());
    }

    private void bindTitle(TitleViewHolder holder) {
        // The title row always shows the same fixed heading string and does not depend on detail.
        holder.titleText.setText("商品服务列表");
    }

    private void bindProduct(ProductViewHolder holder) {
        // Skips the header and the title, plus F flow rows, by subtracting 2 + F. With F=2,
        // position 4 reads group item 0. Entries are cast to CharSequence.
        holder.titleText.setText((CharSequence) detail.getListGroupItems().get(holder.getLayoutPosition() - 2 - detail.getFlowItems().size()));
    }

    private void bindBottom(BottomViewHolder holder) {
        // The footer shows two announcement fields and two registration fields of detail.
        holder.reviewText.setText(detail.getAnnouncementIssue());
        holder.reviewDateText.setText(detail.getAnnouncementDate());
        holder.announceNumberText.setText(detail.getRegIssue());
        holder.announceDateText.setText(detail.getRegDate());
    }

    /**
     * Only stores the reference and does not notify the adapter. Rows refresh only when the caller
     * triggers it.
     */
    public void setDetail(TrademarkDetail detail) {
        this.detail = detail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class TopViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameText;
        public TextView typeText;
        public TextView rnText;
        public TextView dateText;
        public TextView statusText;
        public TextView validPeriodText;
        public TextView applicantText;
        public TextView addressText;
        public TextView proxyText;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_top_trademark_inquire_detail);
            nameText = itemView.findViewById(R.id.tv_name_item_top_trademark_inquire_detail);
            typeText =itemView.findViewById(R.id.tv_type_item_top_trademark_inquire_detail);
            rnText = itemView.findViewById(R.id.tv_rn_item_top_trademark_inquire_detail);
            dateText = itemView.findViewById(R.id.tv_date_item_top_trademark_inquire_detail);
            statusText = itemView.findViewById(R.id.tv_status_item_top_trademark_inquire_detail);
            validPeriodText = itemView.findViewById(R.id.tv_valid_period_item_top_trademark_inquire_detail);
            applicantText = itemView.findViewById(R.id.tv_applicant_item_top_trademark_inquire_detail);
            addressText = itemView.findViewById(R.id.tv_address_item_top_trademark_inquire_detail);
            proxyText = itemView.findViewById(R.id.tv_proxy_item_top_trademark_inquire_detail);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_item_trademark_inquire_detail);
        }
    }

    public static class FlowViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView flowText;
        /**
         * Text colours captured once from the inflated layout, so bindFlow can undo the highlight
         * on reuse.
         */
        private final ColorStateList defaultDateColors;
        private final ColorStateList defaultFlowColors;

        public FlowViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date_item_trademark_inquire_flow);
            flowText = itemView.findViewById(R.id.tv_flow_item_trademark_inquire_flow);
            defaultDateColors = dateText.getTextColors();
            defaultFlowColors = flowText.getTextColors();
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_item_trademark_inquire_detail_product);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public TextView reviewText;
        public TextView reviewDateText;
        public TextView announceNumberText;
        public TextView announceDateText;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            reviewText = itemView.findViewById(R.id.tv_review_item_bottom_trademark_inquire_detail);
            reviewDateText = itemView.findViewById(R.id.tv_review_date_item_bottom_trademark_inquire_detail);
            announceNumberText = itemView.findViewById(R.id.tv_announce_number_item_bottom_trademark_inquire_detail);
            announceDateText = itemView.findViewById(R.id.tv_announce_date_item_bottom_trademark_inquire_detail);
        }
    }
}

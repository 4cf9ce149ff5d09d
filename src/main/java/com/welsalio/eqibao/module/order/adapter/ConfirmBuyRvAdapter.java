/*
 * Lists the goods of an order, one row each, followed by a single footer row with the service
 * amount, the points text, a red total price and a coupon button. setOrderInfo supplies both the
 * goods list and the footer values, and setCouponText updates only the footer. The footer's coupon
 * button and two check boxes report back through a ConfirmBuyListener, which must be set before
 * the footer holder is created, because the holder registers its click handlers only when a
 * listener is present at construction.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.model.OrderGoods;
import app.model.OrderInfo;

import com.welsalio.eqibao.R;

import java.util.List;

public class ConfirmBuyRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type values only need to differ from each other.
     */
    private static final int TYPE_FOOTER = 0xFE;
    private static final int TYPE_ITEM = 0xFF;
    private List<OrderGoods> items;
    private AppCompatActivity activity;
    private ConfirmBuyListener listener;
    private String couponText;
    private OrderInfo orderInfo;
    /**
     * One builder and one span are reused for every footer bind instead of being allocated each
     * time.
     */
    private SpannableStringBuilder totalText;
    private ForegroundColorSpan priceColorSpan;

    public ConfirmBuyRvAdapter(AppCompatActivity activity) {
        this.activity = activity;
        totalText = new SpannableStringBuilder();
        priceColorSpan = new ForegroundColorSpan(Color.RED);
    }

    /**
     * Stores the coupon button label. With three goods the count is 4, so only position 3 is
     * rebound.
     */
    public void setCouponText(String text) {
        this.couponText = text;
        // The footer is the last row
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * A null orderInfo is still stored but leaves the previous goods list in place. No change is
     * notified here, so rows redraw only when a notify call follows.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        if (orderInfo != null) {
            items = orderInfo.getGoods();
        }
    }

    public void setListener(ConfirmBuyListener listener) {
        this.listener = listener;
    }

    // One row per item plus the footer row
    @Override
    public int getItemCount() {
        // Three goods give 4 rows; with no order loaded the count is 0, so even the footer is
        // hidden.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are goods rows. With three goods, positions 0, 1 and 2 are items
        // and position 3 is the footer.
        if (position <= items.size() - 1) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row kind is chosen by the holder's class rather than by position.
        if (holder instanceof ConfirmBuyItemVH) {
            ImageLoader2.with(activity)
                    .load(items.get(holder.getLayoutPosition()).getGoodsImage())
                    .transform(new RoundedCorners(10))
                    .thumbnail(0.5f)
                    .into(((ConfirmBuyItemVH) holder).ivItem);
            ((ConfirmBuyItemVH) holder).tvName.setText(items.get(holder.getLayoutPosition()).getGoodsName());
            ((ConfirmBuyItemVH) holder).tvPrice.setText(String.format("¥%s", items.get(holder.getLayoutPosition()).getPrice()));
        } else if (holder instanceof ConfirmBuyFooterVH) {
            ((ConfirmBuyFooterVH) holder).tvServiceCost.setText(String.format("¥%s", orderInfo.getAmount()));
            ((ConfirmBuyFooterVH) holder).tvTips.setText(orderInfo.getPointsStr());
            // Clearing the shared builder keeps the text of the previous bind from piling up in
            // front of the new total.
            if (totalText.length() > 0) {
                totalText.delete(0, totalText.length());
            }
            // The holder's bound resource is the format string, and the order price fills it. If
            // the result is 8 characters long, the span covers indices 3 to 7. The text must be at
            // least three characters long, because setSpan throws when the end comes before the
            // start.
            totalText.append(String.format(((ConfirmBuyFooterVH) holder).totalPrice, orderInfo.getPrice()));
            // Everything after the first three characters is shown in red
            totalText.setSpan(priceColorSpan, 3, totalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ConfirmBuyFooterVH) holder).tvTotalPrice.setText(totalText);
            ((ConfirmBuyFooterVH) holder).btnCoupon.setText(couponText);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_FOOTER gets a goods row.
        if (TYPE_FOOTER == viewType) {
            return new ConfirmBuyFooterVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_confirm_buy_bottom, parent, false));
        }
        return new ConfirmBuyItemVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_confirm_buy, parent, false));
    }

    /**
     * Static accessor that the footer holder uses to read the listener of its outer adapter.
     */
    public static ConfirmBuyListener getListener(ConfirmBuyRvAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Footer callbacks: a coupon tap, the integral box state as "1" or "0", and the tips box state
     * as a boolean.
     */
    public interface ConfirmBuyListener {
        void onCouponClick();

        void onIntegralChanged(String cb);

        void onTipsChanged(boolean cb);
    }

    public class ConfirmBuyFooterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_service_cost_item_confirm_buy)
        public TextView tvServiceCost;
        @BindView(R.id.btn_coupon_item_confirm_buy)
        public Button btnCoupon;
        @BindView(R.id.cb_integral_item_confirm_buy)
        public CheckBox cbIntegral;
        @BindView(R.id.tv_tips_item_confirm_buy)
        public TextView tvTips;
        @BindView(R.id.tv_total_price_item_confirm_buy)
        public TextView tvTotalPrice;
        @BindString(R.string.confirm_buy_activity_text_total_price)
        public String totalPrice;
        @BindView(R.id.cb_tips_item_confirm_buy)
        public CheckBox cbTips;

        public ConfirmBuyFooterVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With no listener, taps on the three controls are not reported, although the check
            // boxes still toggle.
            if (ConfirmBuyRvAdapter.getListener(ConfirmBuyRvAdapter.this) != null) {
                btnCoupon.setOnClickListener(this);
                cbIntegral.setOnClickListener(this);
                cbTips.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {
            // A check box has already toggled when onClick runs, so isChecked gives its new state.
            switch (v.getId()) {
                case R.id.btn_coupon_item_confirm_buy:
                    listener.onCouponClick();
                    break;
                case R.id.cb_integral_item_confirm_buy:
                    listener.onIntegralChanged(((CheckBox) v).isChecked() ? "1" : "0");
                    break;
                case R.id.cb_tips_item_confirm_buy:
                    listener.onTipsChanged(cbTips.isChecked());
                    break;
            }
        }
    }

    public class ConfirmBuyItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_confirm_buy)
        public ImageView ivItem;
        @BindView(R.id.tv_name_item_confirm_buy)
        public TextView tvName;
        @BindView(R.id.tv_price_item_confirm_buy)
        public TextView tvPrice;

        public ConfirmBuyItemVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

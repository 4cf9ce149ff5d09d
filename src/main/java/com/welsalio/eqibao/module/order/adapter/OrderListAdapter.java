/*
 * Shows a list of orders as a flat run of rows, where each OrderDetail is one row and its stage
 * picks a header, body or footer layout. getItemViewType returns the stage, onCreateViewHolder
 * turns it into one of the three holders, and onBindViewHolder fills each holder from the order at
 * its layout position. Holders register click handlers only if a listener is already set when they
 * are created, and they forward taps to OnOrderActionListener with the order or its id. setOrders
 * needs the adapter attached first, because the RecyclerView whose background it changes is only
 * captured in onAttachedToRecyclerView.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.OrderDetail;
import app.widget.PlaceholderDrawable;
import com.welsalio.eqibao.glidemodule.ImageLoader2;

import com.welsalio.eqibao.R;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read in each holder's constructor, so setting it later does not affect holders that already
     * exist.
     */
    private OnOrderActionListener listener;
    private Fragment fragment;
    private List<OrderDetail> orders;

    private RecyclerView recyclerView;
    /**
     * Drawable shown behind the list while it is empty; it is created once in the constructor and
     * reused.
     */
    private PlaceholderDrawable emptyBackground;

    public List<OrderDetail> getOrders() {
        return orders;
    }

    /**
     * Keeps the given list reference and swaps the background: the placeholder for null or zero
     * orders, none otherwise. It sends no change notification of its own.
     */
    public void setOrders(List<OrderDetail> orders) {
        this.orders = orders;
        if (orders == null||orders.size()==0) {
            recyclerView.setBackground(emptyBackground);
        }else {
            recyclerView.setBackground(null);
        }

    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    public OrderListAdapter(Fragment fragment) {
        this.fragment = fragment;
        emptyBackground = new PlaceholderDrawable();
    }

    /**
     * Appends in place and notifies only the new range. For example, with 6 rows and 3 new ones it
     * reports 3 inserted at position 6. Nothing happens when either list is null, and the current
     * list must support addAll.
     */
    public void appendOrders(List<OrderDetail> orders) {
        if (this.orders != null && orders != null) {
            int start = this.orders.size();
            this.orders.addAll(orders);
            notifyItemRangeInserted(start, orders.size());
        }
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order's stage doubles as the view type, so onCreateViewHolder's mapping of 0, 2 and
        // every other value decides the layout.
        return orders.get(position).getStage();
    }



    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for setOrders, which sets the empty-state background on it.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderHeaderVH) {
            ((OrderHeaderVH) holder).tvOrderNum.setText(String.format("订单号：%s", orders.get(holder.getLayoutPosition()).getOrderSn()));
            ((OrderHeaderVH) holder).tvStatus.setText(orders.get(holder.getLayoutPosition()).getOrderStatusMs());
        } else if (holder instanceof OrderBodyVH) {
            ImageLoader2
                    .with(fragment)
                    .load(orders.get(holder.getLayoutPosition()).getGoodsImage())
                    .thumbnail(.5f)
                    .into(((OrderBodyVH) holder).ivGoods);
            ((OrderBodyVH) holder).tvGoodsName.setText(orders.get(holder.getLayoutPosition()).getGoodsName());
            ((OrderBodyVH) holder).tvGoodsDesc.setText(orders.get(holder.getLayoutPosition()).getGoodsDesc());
            ((OrderBodyVH) holder).tvGoodsPrice.setText(String.format("¥%s", orders.get(holder.getLayoutPosition()).getGoodsPrice()));

        } else if (holder instanceof OrderFooterVH) {
           // A recycled footer still carries the buttons of the order it showed before, so pay and
           // cancel start from the layout's labels, visible.
           ((OrderFooterVH) holder).btnPay.setText("去支付");
           ((OrderFooterVH) holder).btnPay.setVisibility(View.VISIBLE);
           ((OrderFooterVH) holder).btnCancel.setText("取消");
           ((OrderFooterVH) holder).btnCancel.setVisibility(View.VISIBLE);
           // The status decides the footer. "0" hides mail and upload and leaves pay and cancel.
           // "1" shows all four buttons and relabels cancel and pay. "15" keeps only a relabelled
           // cancel: pay is removed from the layout (GONE), while mail and upload keep their space
           // (INVISIBLE). Any other status, null included since TextUtils.equals accepts null,
           // hides all four buttons but keeps their space.
           if (TextUtils.equals("0",orders.get(holder.getLayoutPosition()).getOrderStatus())){
               ((OrderFooterVH) holder).btnMail.setVisibility(View.INVISIBLE);
               ((OrderFooterVH) holder).btnUpload.setVisibility(View.INVISIBLE);
           }else if (TextUtils.equals("1",orders.get(holder.getLayoutPosition()).getOrderStatus())){
               ((OrderFooterVH) holder).btnCancel.setText("进度");
               ((OrderFooterVH) holder).btnMail.setVisibility(View.VISIBLE);
               ((OrderFooterVH) holder).btnUpload.setVisibility(View.VISIBLE);
               ((OrderFooterVH) holder).btnPay.setText("确认");
           }else if (TextUtils.equals("15",orders.get(holder.getLayoutPosition()).getOrderStatus())){
               ((OrderFooterVH) holder).btnUpload.setVisibility(View.INVISIBLE);
               ((OrderFooterVH) holder).btnMail.setVisibility(View.INVISIBLE);
               ((OrderFooterVH) holder).btnPay.setVisibility(View.GONE);
               ((OrderFooterVH) holder).btnCancel.setText("删除");
           }
           else {
               ((OrderFooterVH) holder).btnPay.setVisibility(View.INVISIBLE);
               ((OrderFooterVH) holder).btnMail.setVisibility(View.INVISIBLE);
               ((OrderFooterVH) holder).btnUpload.setVisibility(View.INVISIBLE);
               ((OrderFooterVH) holder).btnCancel.setVisibility(View.INVISIBLE);
           }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stage 0 gets the header layout, 2 gets the footer, and any other value gets the body
        // layout.
        if (viewType == 0) {
            return new OrderHeaderVH(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_top_order_list, parent, false));

        } else if (2 == viewType) {
            return new OrderFooterVH(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_bottom_order_list, parent, false));
        } else {
            return new OrderBodyVH(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_mid_order_list, parent, false));
        }
    }


    public class OrderHeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_num_item_order_list)
        public TextView tvOrderNum;
        @BindView(R.id.tv_status_item_order_list)
        public TextView tvStatus;

        public OrderHeaderVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is checked once, at creation, so a holder made before setListener never
            // responds to taps.
            if (listener != null) {
                itemView.setOnClickListener(this::onItemClicked);

            }
        }

        private void onItemClicked(View view) {
            listener.onGoodsClick(orders.get(getLayoutPosition()).getOrderId());
        }
    }

    public class OrderBodyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mid_item_order_list)
        public ImageView ivGoods;
        @BindView(R.id.tv_name_item_order_list)
        public TextView tvGoodsName;
        @BindView(R.id.tv_desc_item_order_list)
        public TextView tvGoodsDesc;
        @BindView(R.id.tv_goods_price_item_order_list)
        public TextView tvGoodsPrice;

        public OrderBodyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (listener != null) {
                itemView.setOnClickListener(this::onItemClicked);

            }
        }

        private void onItemClicked(View view) {
            listener.onGoodsClick(orders.get(getLayoutPosition()).getOrderId());
        }
    }

    public class OrderFooterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each footer button is routed by its view id to the matching listener call, with the
            // row's position and order. A tap elsewhere on the footer row reaches the default
            // branch and reports the order id, as header and body rows do.
            switch (v.getId()) {
                case R.id.btn_pay_item_order_list:
                    listener.onPayOrder(getLayoutPosition(), orders.get(getLayoutPosition()));
                    break;
                case R.id.btn_cancel_item_order_list:
                    listener.onCancelOrder(getLayoutPosition(), orders.get(getLayoutPosition()));
                    break;
                case R.id.btn_upload_item_order_list:
                    listener.onUploadOrder(getLayoutPosition(), orders.get(getLayoutPosition()));
                    break;
                case R.id.btn_mail_item_order_list:
                    listener.onMailOrder(getLayoutPosition(), orders.get(getLayoutPosition()));
                    break;
                default:
                    listener.onGoodsClick(orders.get(getLayoutPosition()).getOrderId());
                    break;
            }
        }

        @BindView(R.id.btn_pay_item_order_list)
        public Button btnPay;
        @BindView(R.id.btn_cancel_item_order_list)
        public Button btnCancel;
        @BindView(R.id.btn_mail_item_order_list)
        public Button btnMail;
        @BindView(R.id.btn_upload_item_order_list)
        public Button btnUpload;

        public OrderFooterVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // All five views share this holder as their click handler; without a listener at
            // creation, none of them gets a handler.
            if (listener != null) {
                itemView.setOnClickListener(this);
                btnPay.setOnClickListener(this);
                btnCancel.setOnClickListener(this);
                btnMail.setOnClickListener(this);
                btnUpload.setOnClickListener(this);
            }
        }
    }


    /**
     * Callbacks for taps on order rows; the int argument is the tapped row's layout position in
     * the adapter.
     */
    public interface OnOrderActionListener {
        void onGoodsClick(String orderId);

        void onPayOrder(int position, OrderDetail order);

        void onCancelOrder(int position, OrderDetail order);

        void onMailOrder(int position, OrderDetail order);

        void onUploadOrder(int position, OrderDetail order);
    }
}

/*
 * RecyclerView adapter for special service rows inflated from item_service_list_special, each
 * holder binding its image, title and time views. It holds no data: getItemCount returns 0 and
 * onBindViewHolder sets no view content.
 */
package com.welsalio.eqibao.module.servicelist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsalio.eqibao.R;

public class SpecialServiceListAdapter extends RecyclerView.Adapter<SpecialServiceListAdapter.SpecialServiceListVH> {

    @Override
    public int getItemCount() {
        return 0;
    }

    @NonNull
    @Override
    public SpecialServiceListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        return new SpecialServiceListVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_list_special, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialServiceListVH holder, int position) {

    }

    public class SpecialServiceListVH extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_item_service_special)
        public ImageView ivItem;
        @BindView(R.id.tv_title_item_service_special)
        public TextView tvTitle;
        @BindView(R.id.tv_time_item_service_special)
        public TextView tvTime;

        /**
         * ButterKnife fills the three view fields here, so they are set before any bind call.
         */
        public SpecialServiceListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

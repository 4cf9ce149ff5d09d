/*
 * Lists articles in a RecyclerView, one row per item with title, creation time and rounded image,
 * and opens the item's web page on tap. Rows read from a list that setItems replaces and addItems
 * appends to. A tap reads the same list at the row's current layout position.
 */
package com.welsalio.eqibao.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.talrolin.bean.ArticleItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;

import java.util.ArrayList;
import java.util.List;

public class HotPointRvAdapter extends RecyclerView.Adapter<HotPointRvAdapter.HotPointVH> {
    private List<ArticleItem> items;

    public class HotPointVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_item_hot_point)
        public TextView tvTitle;
        @BindView(R.id.tv_time_item_hot_point)
        public TextView tvTime;
        @BindView(R.id.iv_item_hot_point)
        public ImageView ivItem;

        public HotPointVH(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated binding, and the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view->{
                openWebPage(view);
            });
        }

        private void openWebPage(View view) {
                // Routes to the web page screen with the tapped article's title and URL as string
                // extras. Both are looked up by layout position at click time.
                ARouter.getInstance().build("/app/web_activity")
                        .withString("params_title", items.get(getLayoutPosition()).getTitle())
                        .withString("params_url", items.get(getLayoutPosition()).getWebUrl()).navigation();
        }
    }

    @NonNull
    @Override
    public HotPointVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotPointVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_point,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotPointVH holder, int position) {
       holder.tvTime.setText(items.get(position).getCreateTime());
       holder.tvTitle.setText(items.get(position).getTitle());
        // load item image
        ImageLoader2.with(holder.itemView)
                .load(items.get(position).getPic())
                .thumbnail(0.5f)
                .transform(new RoundedCorners(10))
                .placeholder(R.color.color_f3f3f3)
                .into(holder.ivItem);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ArticleItem> articles) {
        // Keeps the caller's list itself and posts no change notice, so later addItems calls
        // append into that same list.
        this.items = articles;
    }

    public void addItems(List<ArticleItem> items)
    {
        if (items != null)
        {
            // The start index is taken before appending. With 5 rows and 3 new ones, rows 5 to 7
            // are announced as inserted. A null argument changes nothing.
            int start = this.getItemCount();
            if (this.items == null) this.items = new ArrayList<>();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }
}

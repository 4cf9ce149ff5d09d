/*
 * Lists companies found for a purchase search under a title row that states how many were found.
 * Position 0 is always the title, and row n shows items[n - 1]. getItemCount, getItemViewType, the
 * span lookup and appendItems all build on that one-row offset. setItems replaces the list without
 * notifying, while appendItems adds a page and announces only the inserted range. A click on a row
 * passes the company's getShougouId value to the listener set before the rows were created.
 */
package com.welsalio.eqibao.module.corp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.combo.bean.CompanyBrief;

import com.welsalio.eqibao.glidemodule.ImageLoader2;

import com.welsalio.eqibao.R;

import java.util.ArrayList;
import java.util.List;

public class CorpBuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<CompanyBrief> items;
  /**
   * Read when each row holder is built, so holders made before setListener have no click handler.
   */
  private OnCorpClickListener listener;

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Type 1 is returned only for position 0, the count title.
    if (1 == viewType) {
      return new CountTitleVH(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_all_service, parent, false));
    } else {
      return new CorpBuyListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corp_buy, parent, false));
    }
  }

  // Position 0 is the count title, so list items are shifted by one
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CountTitleVH) {
      ((CountTitleVH) holder).tvCount.setText(
          String.format("已为您找到符合要求的公司%s家", items == null ? 0 : items.size()));
    } else if (holder instanceof CorpBuyListVH) {
      ((CorpBuyListVH) holder).tvTime.setText(items.get(holder.getLayoutPosition() - 1).getOpenTime());
      ((CorpBuyListVH) holder).tvCorpName.setText(items.get(holder.getLayoutPosition() - 1).getName());
      ((CorpBuyListVH) holder).tvKeyword.setText(items.get(holder.getLayoutPosition() - 1).getKeywords());
      ((CorpBuyListVH) holder).tvPrice.setText(items.get(holder.getLayoutPosition() - 1).getPrice());
      // thumbnail(.5f) first shows a half-size load of the same picture, over a grey placeholder.
      ImageLoader2.with(holder.itemView)
          .load(items.get(holder.getLayoutPosition() - 1).getLicensePic())
          .placeholder(R.color.color_f3f3f3)
          .thumbnail(.5f)
          .into(((CorpBuyListVH) holder).ivLicense);
      // recommendType "2" gets the blue label and "1" the red one. Any other value, null included,
      // gets the green one.
      if (TextUtils.equals("2", items.get(holder.getLayoutPosition() - 1).getRecommendType())) {
        ImageLoader2.with(holder.itemView).load(R.drawable.img_blue_label).into(((CorpBuyListVH) holder).ivLabel);
      } else if (TextUtils.equals("1", items.get(holder.getLayoutPosition() - 1).getRecommendType())) {
        ImageLoader2.with(holder.itemView).load(R.drawable.img_red_label).into(((CorpBuyListVH) holder).ivLabel);
      } else {
        ImageLoader2.with(holder.itemView).load(R.drawable.img_green_label).into(((CorpBuyListVH) holder).ivLabel);
      }
      ((CorpBuyListVH) holder).tvLabel.setText(items.get(holder.getLayoutPosition() - 1).getRecommendName());
    }
  }

  @Override public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
    final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    if (layoutManager != null && recyclerView.getAdapter() != null) {
      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override public int getSpanSize(int position) {
          // The title takes two spans and each company row takes one.
          return recyclerView.getAdapter().getItemViewType(position) == 1 ? 2 : 1;
        }
      });
    }
  }

  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return 1;
    }
    // The default type is 0, which onCreateViewHolder maps to a company row.
    return super.getItemViewType(position);
  }

  @Override public int getItemCount() {
    // Example: 5 companies give 6 rows; with no list, only the title row is shown.
    return items == null ? 1 : items.size() + 1;
  }

  public void setItems(List<CompanyBrief> items) {
    // No change notice is sent here, so the caller must refresh the adapter after replacing the
    // list.
    this.items = items;
  }

  public void appendItems(List<CompanyBrief> items) {
    if (items != null) {
      // start is taken before adding, so it is the first new row's position. For example, 5 items
      // give a count of 6, and the new rows start at 6. setItems must hold a list that accepts
      // addAll, or null.
      int start = getItemCount();
      if (this.items == null) {
        this.items = new ArrayList<>();
      }
      this.items.addAll(items);
      notifyItemRangeInserted(start, items.size());
    }
  }

  public void setListener(OnCorpClickListener listener) {
    this.listener = listener;
  }

  public interface OnCorpClickListener {
    void onCorpClick(String id);
  }

  public class CountTitleVH extends RecyclerView.ViewHolder {
    public TextView tvCount;

    public CountTitleVH(@NonNull View itemView) {
      super(itemView);
      tvCount = (TextView) itemView.findViewById(R.id.tv_cat_name_item_all_service);
    }
  }

  public class CorpBuyListVH extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_label_item_corp_buy) public ImageView ivLabel;
    @BindView(R.id.tv_label_item_corp_buy) public TextView tvLabel;
    @BindView(R.id.iv_license_item_corp_buy) public ImageView ivLicense;
    @BindView(R.id.tv_corp_name_item_corp_buy) public TextView tvCorpName;
    @BindView(R.id.tv_time_item_corp_buy) public TextView tvTime;
    @BindView(R.id.tv_price_item_corp_buy) public TextView tvPrice;
    @BindView(R.id.tv_keyword_item_corp_buy) public TextView tvKeyword;

    public CorpBuyListVH(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The listener is captured when the holder is built, so setListener must come before the
      // rows are created for clicks to work.
      if (listener != null) {
        itemView.setOnClickListener(v -> onItemClick(v));
      }
    }

    private void onItemClick(View v) {
      // Subtracts one for the title row. The position is read at click time, so it reflects rows
      // inserted after binding.
      listener.onCorpClick(items.get(getLayoutPosition() - 1).getShougouId());
    }
  }
}

/*
 * Shows filter choices in a grid, with group rows as full-width titles and the rest as checkable
 * options. A click on an option records its item id and index and sets its selected flag. It then
 * replays the list through a Flowable filtered to rows with that index, with the adapter
 * subscribed to it. onNext clears the selection of each matching row whose id differs from the
 * clicked one, and onComplete refreshes the whole list. The ListRow objects given to setItems are
 * changed in place, so the caller's list holds the selection.
 */
package com.welsalio.eqibao.module.corp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.combo.bean.ListRow;

import com.welsalio.eqibao.R;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.List;

import timber.log.Timber;

public class CorpBuyFilterRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements Subscriber<ListRow> {
  private static final int TYPE_TITLE = 1;
  private static final int TYPE_OPTION = 0;
  /**
   * Built from the list in setItems, and each subscribe iterates that list anew.
   */
  private Flowable<ListRow> observable;
  private List<ListRow> items;
  /**
   * Item id of the last clicked option; onNext keeps only this id selected among the rows it
   * receives.
   */
  private String selectedKey;
  private int selectedId;

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (TYPE_TITLE == viewType) {
      return new CategoryTitleVH(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_all_service, parent, false));
    } else {
      return new CorpBuyFilterOptionVH(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corp_buy_filter_option, parent, false));
    }
  }

  @Override public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
    final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    if (layoutManager != null && recyclerView.getAdapter() != null) {
      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        // Titles take the whole row of four columns
        @Override public int getSpanSize(int position) {
          return recyclerView.getAdapter().getItemViewType(position) == CorpBuyFilterRvAdapter.TYPE_TITLE
              ? 4
              : 1;
        }
      });
    }
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CorpBuyFilterOptionVH) {
      // Rows are looked up by layout position, and items are indexed directly, with no header
      // offset.
      if (items.get(holder.getLayoutPosition()).isSelected()) {
        ((CorpBuyFilterOptionVH) holder).cbOption.setChecked(true);
      } else {
        ((CorpBuyFilterOptionVH) holder).cbOption.setChecked(false);
      }
      ((CorpBuyFilterOptionVH) holder).cbOption.setText(items.get(holder.getLayoutPosition()).getItemName());
    } else if (holder instanceof CategoryTitleVH) {
      ((CategoryTitleVH) holder).tvCatName.setText(items.get(holder.getLayoutPosition()).getItemName());
    }
  }

  @Override public int getItemViewType(int position) {
    if (items.get(position).isGroup()) {
      return TYPE_TITLE;
    } else {
      return TYPE_OPTION;
    }
  }

  @Override public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override public void onSubscribe(Subscription s) {
    // Demand is 100, so one pass delivers at most 100 matching rows. onComplete, which refreshes
    // the list, arrives only if the filtered rows run out within that demand.
    s.request(100);
  }

  @Override public void onNext(ListRow listRow) {
    // Example: options A and B share index 3. Checking B sets selectedKey to B's id, so A is
    // unselected while B keeps its flag.
    if (!TextUtils.equals(selectedKey, listRow.getItemId())) {
      listRow.setSelected(false);
    }
  }

  @Override public void onError(Throwable t) {
    Timber.e(t);
  }

  @Override public void onComplete() {
    // Refreshes every row, since which rows changed is not tracked.
    notifyDataSetChanged();
  }

  public void setItems(List<ListRow> items) {
    this.items = items;
    // A null list empties the adapter but leaves the Flowable built from the previous list.
    if (items != null) {
      observable = Flowable.fromIterable(items);
    }
  }

  public Flowable<ListRow> getObservable() {
    return observable;
  }

  // Unchecks the other options that share the checked option's index, then refreshes the list
  private void filterItems() {
    if (observable != null) {
      // No scheduler is set, so the pass runs on the calling thread and finishes before the click
      // handler returns.
      observable.filter(listRow -> matchesSelected(listRow)).subscribe(this);
    }
  }

  /**
   * selectedId holds the index of the last option clicked, whether checked or unchecked.
   */
  private boolean matchesSelected(ListRow listRow) throws Exception {
    return selectedId == listRow.getIndex();
  }

  public class CorpBuyFilterOptionVH extends RecyclerView.ViewHolder {
    @BindView(R.id.cb_item_corp_buy_filter) public CheckBox cbOption;

    public CorpBuyFilterOptionVH(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.cb_item_corp_buy_filter) public void onOptionCheck(CheckBox cb) {
      selectedKey = items.get(getLayoutPosition()).getItemId();
      // Both branches record the index, so unchecking also triggers a pass that clears same-index
      // rows with other ids.
      if (cb.isChecked()) {
        items.get(getLayoutPosition()).setSelected(true);
        selectedId = items.get(getLayoutPosition()).getIndex();
      } else {
        items.get(getLayoutPosition()).setSelected(false);
        selectedId = items.get(getLayoutPosition()).getIndex();
      }
      filterItems();
    }
  }

  public class CategoryTitleVH extends RecyclerView.ViewHolder {
    public TextView tvCatName;

    public CategoryTitleVH(@NonNull View itemView) {
      super(itemView);
      tvCatName = (TextView) itemView.findViewById(R.id.tv_cat_name_item_all_service);
    }
  }
}

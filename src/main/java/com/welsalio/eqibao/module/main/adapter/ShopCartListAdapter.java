/*
 * Shows cart items as rows with a check box, name, description, price and image, and tracks
 * selection across them. allChecked and checkedCount are shared by the adapter and its row
 * holders. setItems and setAllChecked reset them, and a check box click moves the count by one and
 * reports full selection to the listener. Binding reports full selection to the fragment once.
 * getCheckedItems turns the selection into an Observable of the chosen items. setItems needs the
 * adapter attached first, since recyclerView is set there.
 */
package com.welsalio.eqibao.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.talrolin.bean.CartItem;
import app.widget.PlaceholderDrawable;
import com.welsalio.eqibao.glidemodule.ImageLoader2;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.shopcart.ShopCartFragment;

import io.reactivex.Observable;

import java.util.List;

public class ShopCartListAdapter extends RecyclerView.Adapter<ShopCartListAdapter.ShopCartListVH> {

    private ShopCartFragment fragment;
    private List<CartItem> items;
    private PlaceholderDrawable emptyBackground;
    private SelectAllListener listener;
    private RecyclerView recyclerView;
    private boolean allChecked;
    /**
     * Number of rows counted as selected; the click handler keeps it between 0 and the row count.
     */
    private int checkedCount;

    public void setAllChecked(boolean checked){
        this.allChecked = checked;
        // Marks every item and sets the count to match, so 4 rows checked give checkedCount 4. No
        // change is notified here.
        checkedCount = checked ? getItemCount() : 0;
        for (int i = 0; items != null && i < items.size(); i++) {
            items.get(i).setChecked(checked);
        }
    }
    /**
     * While select-all is on, every item passes whatever its own flag says. The throws clause lets
     * it serve as an RxJava filter predicate.
     */
    private boolean isSelected(CartItem cartItem) throws Exception {
        return allChecked ? true : cartItem.isSelected();
    }

    public ShopCartListAdapter(ShopCartFragment fragment) {
        this.fragment = fragment;
        emptyBackground = new PlaceholderDrawable();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public Observable<CartItem> getCheckedItems() throws IllegalArgumentException {
        if (null == items) {
            throw new IllegalArgumentException("dataList should not be null");
        }
        // 遍历 List , 并筛选出勾选的
        return Observable.fromIterable(items).filter(item -> isSelected(item));
    }

    @NonNull
    @Override
    public ShopCartListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopCartListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCartListVH holder, int position) {
        // checkedCount 小于总数时保持不变，否则取总数
        checkedCount = checkedCount < getItemCount() ? checkedCount++ : getItemCount();
        // 判断是否全选
        if (checkedCount == getItemCount() && !allChecked) {
            // The fragment is told once that everything is selected; its reload binds the rows
            // again, and telling it on every bind would reload without end.
            allChecked = true;
            fragment.onSelectAllChanged(true);
        }
        // 设置是否已经勾选
        holder.cbItem.setChecked(allChecked ? true : items.get(holder.getLayoutPosition()).isSelected());
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getGoodsName());
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getGoodsDescription());
        // The price gets a ¥ prefix, so 12.5 shows as ¥12.5.
        holder.tvPrice.setText(String.format("¥%s", items.get(holder.getLayoutPosition()).getGoodsPrice()));
        // load goods image
        ImageLoader2.with(fragment)
                .load(items.get(holder.getLayoutPosition()).getGoodsImage())
                .thumbnail(0.5f)
                .into(holder.ivItem);
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
        // The count follows the rows given; select-all stays set only while every row is selected, so
        // the reload after the fragment is told does not tell it again.
        checkedCount = 0;
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).isSelected()) checkedCount++;
        }
        // For example, 3 rows with 2 selected give checkedCount 2 and clear allChecked. With all 3
        // selected, allChecked keeps its value.
        if (checkedCount < getItemCount()) allChecked = false;
        // empty status
        if (items == null) {
            recyclerView.setBackground(emptyBackground);
        }
        else {
            recyclerView.setBackground(null);
        }
    }

    public void setListener(SelectAllListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public class ShopCartListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item_shop_cart)
        public CheckBox cbItem;
        @BindView(R.id.iv_item_shop_cart)
        public ImageView ivItem;
        @BindView(R.id.tv_price_item_shop_cart)
        public TextView tvPrice;
        @BindView(R.id.tv_desc_item_shop_cart)
        public TextView tvDesc;
        @BindView(R.id.tv_name_item_shop_cart)
        public TextView tvName;

        /**
         * Kept from ButterKnife.bind so the bindings can be released later.
         */
        public Unbinder unbinder;

        public ShopCartListVH(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cb_item_shop_cart)
        public void onItemSelected(CheckBox checkBox) {
            if (checkBox.isChecked()) {
                // Checking adds one, up to the row count. Unchecking subtracts one, down to zero,
                // and turns select-all off, since one row is now clear.
                checkedCount = checkedCount < getItemCount() ? checkedCount + 1 : getItemCount();
                items.get(getLayoutPosition()).setChecked(true);
            }
            else {
                checkedCount = checkedCount == 0 ? 0 : checkedCount - 1;
                allChecked = false;
                items.get(getLayoutPosition()).setChecked(false);
            }
            if (listener != null) {
                // The listener hears true only when the count equals the row count. For example,
                // with 3 rows and a count of 2, checking the third row gives 3 and reports true.
                listener.onSelectAllChanged(checkedCount != getItemCount() ? false : true);
            }
        }


    }

    /**
     * Told after each check box click whether every row is selected.
     */
    public interface SelectAllListener {
        void onSelectAllChanged(boolean isAllSelected);
    }
}

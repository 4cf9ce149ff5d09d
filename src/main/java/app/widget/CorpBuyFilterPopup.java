/*
 * Drops a four-column filter grid below an anchor view and reports the rows the user selected.
 * setItems hands rows to the adapter; showPopup sets up the window, dims the host activity to 0.8
 * alpha and shows it, and dismissal restores the alpha. Confirm clears earlier results and drains
 * the adapter's row stream, keeping only the selected rows. On completion the popup closes and the
 * listener gets the list; on error a toast shows and the popup closes without calling the
 * listener. Confirm does nothing while no listener is set, and the context must be an Activity.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.combo.bean.ListRow;
import app.net.RxUtils;
import app.util.ToastHelper;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.corp.adapter.CorpBuyFilterRvAdapter;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

public class CorpBuyFilterPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private RecyclerView filterList;
    private CorpBuyFilterRvAdapter adapter;

    private View contentView;
    private Button confirmButton;
    private Button cancelButton;

    private FilterListener listener;
    private List<ListRow> selectedItems;
    /**
     * The same list is reused on every confirm and is passed to the listener as that same object.
     */
    private List<ListRow> resultItems;

    public CorpBuyFilterPopup(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void setActivityAlpha(Activity context, float value) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = value;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * With no stream from the adapter, confirm neither closes the popup nor calls the listener.
     */
    private void requestItems() {
        if (null != adapter.getObservable()) {
            adapter.getObservable()
                    .compose(RxUtils.ioMainTransformer())
                    .filter((item) -> {
                        boolean result;
                        if (!item.isSelected()) {
                            // An unselected row is also taken out of the result list, so it cannot
                            // linger there.
                            resultItems.remove(item);
                        }
                        result = item.isSelected();
                        return result;
                    })
                    .subscribe(new Subscriber<ListRow>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Asks for at most 100 selected rows in one call and never requests
                            // more.
                            s.request(100);
                        }

                        @Override
                        public void onNext(ListRow listRow) {
                            resultItems.add(listRow);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Reports the failure with its message and closes; the listener is not
                            // told.
                            ToastHelper.showToast(context, t.getMessage());
                            dismiss();
                        }

                        @Override
                        public void onComplete() {
                            // Dismissing first runs the dismiss listener, which restores the
                            // activity alpha before the results go out.
                            dismiss();
                            if (null != listener) {
                                listener.onFilterConfirm(resultItems);
                            }
                        }
                    });
        }
    }

    private void setUpPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow可获得焦点
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        //设置PopupWindow的背景
        setBackgroundDrawable(dw);
        setActivityAlpha((Activity) context, 0.8f);
        setOnDismissListener(() -> restoreAlpha());
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.content_corp_buy_filter, null);
        filterList = contentView.findViewById(R.id.rv_content_corp_buy_filter);
        confirmButton = contentView.findViewById(R.id.btn_confirm_corp_buy_filter);
        cancelButton = contentView.findViewById(R.id.btn_cancel_corp_buy_filter);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resultItems = new ArrayList<>();
        setContentView(contentView);
        adapter = new CorpBuyFilterRvAdapter();
        filterList.setLayoutManager(new GridLayoutManager(context, 4));
        // The horizontal SpaceItemDecoration adds space to the left and right of each grid cell.
        filterList.addItemDecoration(new SpaceItemDecoration(context, SpaceItemDecoration.HORIZONTAL));
        filterList.setAdapter(adapter);
    }

    private void restoreAlpha() {
        setActivityAlpha((Activity) context, 1.0f);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ListRow> items) {
        this.selectedItems = items;
        adapter.setItems(items);
    }

    public void showPopup(View anchor) {
        setUpPopup();
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_corp_buy_filter:
                if (null != listener) {
                    // Clearing here means each confirm reports only the rows selected in that run.
                    if (resultItems.size() > 0) {
                        resultItems.clear();
                    }
                    requestItems();
                }
                break;
            case R.id.btn_cancel_corp_buy_filter:
                dismiss();
                break;
        }
    }

    public interface FilterListener {
        void onFilterConfirm(List<ListRow> items);
    }
}

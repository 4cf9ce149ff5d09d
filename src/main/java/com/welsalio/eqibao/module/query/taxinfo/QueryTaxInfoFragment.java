/*
 * Displays five groups of name/value rows in a dialog fragment that a presenter feeds. initView
 * wires the toolbar and constructs a CatalogPresenter with this view. onLazyInitView asks the
 * presenter to load, and onResume attaches the view again on every resume. showGroupedInfo
 * receives the data as a list of groups and hands group i to the i-th pair of TextView lists.
 * Within a group, each KeyValue's name goes into a label view and its value into the value view at
 * the same position.
 */
package com.welsalio.eqibao.module.query.taxinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;

import app.base.BaseDialogFragment;
import app.query.contract.QueryContracts;
import app.query.model.KeyValue;
import app.ui.catalog.CatalogPresenter;
import app.util.ToastHelper;

import com.welsalio.eqibao.R;

import io.reactivex.Observable;

import java.util.List;

public class QueryTaxInfoFragment extends BaseDialogFragment implements QueryContracts.GroupedInfoView {
    /**
     * Stays null until setPresenter runs. onLazyInitView and onResume both dereference it, so
     * setPresenter must be called before either.
     */
    private QueryContracts.GroupedInfoPresenter presenter;
    @BindView(R.id.tb_fragment_query_main)
    public Toolbar tbFragmentQueryMain;

    /**
     * Label views of group one, nine in all, listed in annotation order. Position i pairs with
     * position i of selectionOneValueList and with entry i of groupedInfoList.get(0).
     */
    @BindViews({R.id.tv_text_lp_fragment_tax_info, R.id.tv_text_fd_fragment_tax_info, R.id.tv_text_status_fragment_tax_info, R.id.tv_text_rc_fragment_tax_info, R.id.tv_text_ac_fragment_tax_info, R.id.tv_text_cate_fragment_tax_info, R.id.tv_text_insured_fragment_tax_info, R.id.tv_text_city_fragment_tax_info, R.id.tv_text_employ_fragment_tax_info})
    public List<TextView> selectionOneList;

    @BindViews({R.id.tv_lp_fragment_tax_info, R.id.tv_fd_fragment_tax_info, R.id.tv_status_fragment_tax_info, R.id.tv_rc_fragment_tax_info, R.id.tv_ac_fragment_tax_info, R.id.tv_cate_fragment_tax_info, R.id.tv_insured_fragment_tax_info, R.id.tv_city_fragment_tax_info, R.id.tv_employ_fragment_tax_info})
    public List<TextView> selectionOneValueList;

    /**
     * Group two has four label views, paired by position with selectionTwoValueList and with
     * groupedInfoList.get(1).
     */
    @BindViews({R.id.tv_text_credit_fragment_tax_info, R.id.tv_text_tax_num_fragment_tax_info, R.id.tv_text_org_num_fragment_tax_info, R.id.tv_text_reg_num_fragment_tax_info})
    public List<TextView> selectionTwoList;

    @BindViews({R.id.tv_credit_fragment_tax_info, R.id.tv_tax_num_fragment_tax_info, R.id.tv_org_num_fragment_tax_info, R.id.tv_reg_num_fragment_tax_info})
    public List<TextView> selectionTwoValueList;

    /**
     * Group three has three rows and reads groupedInfoList.get(2).
     */
    @BindViews({R.id.tv_text_old_name_fragment_tax_info, R.id.tv_text_en_name_fragment_tax_info, R.id.tv_text_trade_belong_fragment_tax_info})
    public List<TextView> selectionThreeList;

    @BindViews({R.id.tv_old_name_fragment_tax_info, R.id.tv_en_name_fragment_tax_info, R.id.tv_trade_belong_fragment_tax_info})
    public List<TextView> selectionThreeValueList;

    /**
     * Group four has two rows and reads groupedInfoList.get(3).
     */
    @BindViews({R.id.tv_text_business_scope_fragment_tax_info, R.id.tv_text_address_fragment_tax_info})
    public List<TextView> selectionFourList;

    @BindViews({R.id.tv_business_scope_fragment_tax_info, R.id.tv_address_fragment_tax_info})
    public List<TextView> selectionFourValueList;

    /**
     * Group five has three rows and reads groupedInfoList.get(4).
     */
    @BindViews({R.id.tv_text_limited_fragment_tax_info, R.id.tv_text_approval_date_fragment_tax_info, R.id.tv_text_approval_department_fragment_tax_info})
    public List<TextView> selectionFiveList;

    @BindViews({R.id.tv_limited_fragment_tax_info, R.id.tv_approval_date_fragment_tax_info, R.id.tv_approval_department_fragment_tax_info})
    public List<TextView> selectionFiveValueList;

    public static QueryTaxInfoFragment newInstance() {
        QueryTaxInfoFragment fragment = new QueryTaxInfoFragment();
        return fragment;
    }

    @Override
    public void initView() {
        tbFragmentQueryMain.setNavigationOnClickListener(view -> onNavigationClick(view));
        // The new presenter is not stored here. This class reaches a presenter only through
        // setPresenter.
        new CatalogPresenter(this);
    }

    private void onNavigationClick(View view) {
        pop();
    }

    @Override
    public void showLoading() {
        // loadingDialog belongs to the base class. showLoading and hideLoading only show and
        // dismiss it.
        loadingDialog.show();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle data) {
        super.onLazyInitView(data);
        // Needs presenter already set. Otherwise this line throws NullPointerException.
        presenter.loadGroupedInfo();
    }

    @Override
    public void showGroupedInfo(List<List<KeyValue>> groupedInfoList) {
        bindSelectionOne(groupedInfoList.get(0));
        bindSelectionTwo(groupedInfoList.get(1));
        bindSelectionThree(groupedInfoList.get(2));
        bindSelectionFour(groupedInfoList.get(3));
        bindSelectionFive(groupedInfoList.get(4));
    }

    private void bindSelectionOne(List<KeyValue> keyValues) {
        // zip emits only as many triples as its shortest source has items. With nine views and
        // seven KeyValues, rows 8 and 9 keep their layout text; with eleven KeyValues, the last
        // two are dropped. Nothing is scheduled, so setText runs synchronously on the calling
        // thread. The zipper returns "" because RxJava 2 rejects a null item.
        Observable.zip(Observable.fromIterable(keyValues), Observable.fromIterable(selectionOneList), Observable.fromIterable(selectionOneValueList), (keyValue, textView, textView2) -> {
            textView.setText(keyValue.getName());
            textView2.setText(keyValue.getValue());
            return "";
        }).subscribe();
    }

    private void bindSelectionTwo(List<KeyValue> keyValues) {
        // Same positional pairing as group one, over at most four rows.
        Observable.zip(Observable.fromIterable(keyValues), Observable.fromIterable(selectionTwoList), Observable.fromIterable(selectionTwoValueList), (keyValue, textView, textView2) -> {
            textView.setText(keyValue.getName());
            textView2.setText(keyValue.getValue());
            return "";
        }).subscribe();
    }

    private void bindSelectionThree(List<KeyValue> keyValues) {
        // Same pairing, over at most three rows.
        Observable.zip(Observable.fromIterable(keyValues), Observable.fromIterable(selectionThreeList), Observable.fromIterable(selectionThreeValueList), (keyValue, textView, textView2) -> {
            textView.setText(keyValue.getName());
            textView2.setText(keyValue.getValue());
            return "";
        }).subscribe();
    }

    private void bindSelectionFour(List<KeyValue> keyValues) {
        // Same pairing, over at most two rows.
        Observable.zip(Observable.fromIterable(keyValues), Observable.fromIterable(selectionFourList), Observable.fromIterable(selectionFourValueList), (keyValue, textView, textView2) -> {
            textView.setText(keyValue.getName());
            textView2.setText(keyValue.getValue());
            return "";
        }).subscribe();
    }

    private void bindSelectionFive(List<KeyValue> keyValues) {
        // Same pairing, over at most three rows.
        Observable.zip(Observable.fromIterable(keyValues), Observable.fromIterable(selectionFiveList), Observable.fromIterable(selectionFiveValueList), (keyValue, textView, textView2) -> {
            textView.setText(keyValue.getName());
            textView2.setText(keyValue.getValue());
            return "";
        }).subscribe();
    }

    @Override
    public void setPresenter(QueryContracts.GroupedInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String error) {
        // requireActivity throws IllegalStateException if a message arrives while the fragment is
        // not attached to an activity.
        ToastHelper.showToast(requireActivity(), error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the presenter gets this view again each
        // time the fragment returns to the foreground.
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tax_info;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}

/*
 * Shows a three-column grid of service entries loaded by a presenter, and opens a list screen or a
 * detail screen when one is tapped. initView builds a TalrolinPresenterImpl, which hands itself
 * back through setPresenter. onResume attaches the view, and each onSupportVisible asks for the
 * list again. The result comes back in showTalrolinList, which stores it in services and gives it
 * to the adapter. onLazyInitView sets up the grid and sends taps to onServiceClick, which reads
 * the tapped entry from services.
 */
package com.welsalio.eqibao.module.main.allservice;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.service.adapter.ServiceAdapter;
import app.talrolin.bean.ListItem;
import app.talrolin.mvp.TalrolinContract;
import app.talrolin.mvp.TalrolinPresenterImpl;
import app.util.ToastHelper;
import app.widget.GridSpacingItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;

import java.util.List;

public class AllServiceFragment extends BaseDialogFragment implements TalrolinContract.TalrolinView{
    @BindView(R.id.rv_fragment_all_service_list)
    public RecyclerView rvServiceList;

    private ServiceAdapter adapter;
    private TalrolinContract.TalrolinPresenter presenter;
    private List<ListItem> services;

    public static AllServiceFragment newInstance(){
        return new AllServiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_service_list;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void initView() {
        // the presenter registers itself through setPresenter
        new TalrolinPresenterImpl(this);
    }

    @Override
    public void showLoading() {
        // Checks first, so repeated showLoading calls while a load is running do not call show
        // again on a dialog that is already up.
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        adapter = new ServiceAdapter();
        // Three columns per row, so 7 services lay out as rows of 3, 3 and 1.
        rvServiceList.setLayoutManager(new GridLayoutManager(requireContext(),3));
        rvServiceList.setAdapter(adapter);
        rvServiceList.addItemDecoration(new GridSpacingItemDecoration(requireContext(),R.dimen.px_21));


        // Taps are resolved by position against services, the list last passed to showTalrolinList,
        // so it must stay in the same order as the adapter items.
        adapter.setListener(position -> onServiceClick(position));
    }

    @Override
    public void setPresenter(TalrolinContract.TalrolinPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 请求所有的顾权信息
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // presenter is non-null only after the TalrolinPresenterImpl built in initView has called
        // setPresenter.
        presenter.loadTalrolin();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(),msg);
    }

    @Override
    public void showTalrolinList(List<ListItem> data) {
        this.services = data;
        adapter.setItems(data);
        // A full refresh is used because the whole list is replaced and no per-item change is
        // known.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches on every resume, so the presenter has a view before onSupportVisible triggers
        // loadTalrolin.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void onServiceClick(int position) {
        // TextUtils.equals treats null as unequal to "1", so an entry whose getHaveList is null
        // takes the detail branch.
        if(TextUtils.equals("1",services.get(position).getHaveList())){
            // Entries that have a list open the list screen, passing the title and the group id as
            // "id".
            ARouter.getInstance()
                    .build("/app/service_list_activity")
                    .withString("title",services.get(position).getTitle())
                    .withString("id",services.get(position).getGroupId())
                    .navigation();
        }else {
            // All other entries open the detail screen, keyed by the service id rather than the
            // group id.
            ARouter.getInstance()
                    .build("/app/service_details_activity")
                    .withString("id", services.get(position).getServiceId())
                    .navigation(requireActivity());
        }
    }
}

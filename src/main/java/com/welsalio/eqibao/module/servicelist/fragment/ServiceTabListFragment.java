/*
 * Shows one group's service list in a RecyclerView, acting as the view side of
 * ServiceListContract. newInstance stores a group id and a no-tab flag in the arguments. initView
 * reads them, picks HotPointRvAdapter for group ids "30" and "38" or ServiceListAdapter otherwise,
 * and creates a ServicePresenterImpl. onLazyInitView then asks the presenter for data, and results
 * come back through showCategories or showServices, which fill whichever adapter was created. The
 * presenter is attached to the fragment on each resume and detached on destroy.
 */
package com.welsalio.eqibao.module.servicelist.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.service.list.ServiceListContract;
import app.service.list.presenter.ServicePresenterImpl;
import app.util.ToastHelper;
import app.talrolin.bean.ArticleItem;
import app.service.list.model.ServiceItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.adapter.HotPointRvAdapter;
import com.welsalio.eqibao.module.servicelist.adapter.ServiceListAdapter;

import java.util.List;

public class ServiceTabListFragment extends BaseDialogFragment implements ServiceListContract.ServiceView {

    private static final String ARG_GROUP_ID_KEY = "arg_group_id";

    private static final String ARG_NO_TAB_KEY = "arg_no_tab";

    @BindView(R.id.rv_fragment_service_list)
    public RecyclerView rvServiceList;

    private String groupId;

    private ServiceListAdapter serviceListAdapter;

    private HotPointRvAdapter hotPointAdapter;

    private ServiceListContract.ServicePresenter presenter;

    private boolean noTab;

    /**
     * Puts both values in the arguments bundle rather than in fields, so initView can read them
     * back after the fragment is recreated.
     */
    public static ServiceTabListFragment newInstance(String groupId, boolean noTab) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_GROUP_ID_KEY, groupId);
        bundle.putBoolean(ARG_NO_TAB_KEY, noTab);
        ServiceTabListFragment fragment = new ServiceTabListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_list;
    }

    @Override
    public void initView() {
        // Without arguments, groupId stays null and noTab stays false. A null id matches neither
        // "30" nor "38", so the service list adapter is used and loadServices is later called with
        // null.
        Bundle args = getArguments();
        if(args != null) {
            groupId = args.getString(ARG_GROUP_ID_KEY);
            noTab = args.getBoolean(ARG_NO_TAB_KEY);
        }
        rvServiceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvServiceList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip a full layout pass on item updates.
        rvServiceList.setHasFixedSize(true);
        // 分组30与38使用HotPointRvAdapter，其余分组使用ServiceListAdapter
        if(TextUtils.equals("30", groupId) || TextUtils.equals("38", groupId)) {
            hotPointAdapter = new HotPointRvAdapter();
            rvServiceList.setAdapter(hotPointAdapter);
        } else {
            // serviceListAdapter is created only here; for group "30" or "38" it stays null. Its
            // click callback passes an item id, which is forwarded to the service details route
            // under the extra "id".
            serviceListAdapter = new ServiceListAdapter(this);
            rvServiceList.setAdapter(serviceListAdapter);
            // 点击展示服务的详情
            serviceListAdapter.setOnItemClickListener((id) -> {
                // 跳转到服务详情页面
                ARouter.getInstance().build("/app/service_details_activity")
                        .withString("id", id)
                        .navigation();
            });
        }
        // 初始化Presenter(绑定View)
        new ServicePresenterImpl(this);
    }

    /**
     * presenter is only assigned in setPresenter. It must be set before onLazyInitView, onResume and
     * onDestroy run, because all three dereference it.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With noTab set, index services are loaded whatever the group id is. Otherwise the same
        // "30"/"38" test as in initView chooses between categories and services, matching the
        // adapter created there.
        if(noTab) {
            // 无Tab时加载数据
            presenter.loadIndexServices(groupId);
        } else {
            if(TextUtils.equals("30", groupId) || TextUtils.equals("38", groupId)) {
                presenter.loadCategories(groupId);
            } else {
                presenter.loadServices(groupId);
            }
        }
    }

    @Override
    public void setPresenter(ServiceListContract.ServicePresenter presenter) {
        this.presenter = presenter;
    }

    // 展示分组30与38的数据
    @Override
    public void showCategories(List<ArticleItem> data) {
        // hotPointAdapter exists only for group "30" or "38", the same groups for which
        // loadCategories is requested.
        hotPointAdapter.setItems(data);
        hotPointAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(requireActivity(), message);
    }

    @Override
    public void showServices(List<ServiceItem> data) {
        serviceListAdapter.setItems(data);
        rvServiceList.setAdapter(serviceListAdapter);
        serviceListAdapter.notifyDataSetChanged();
    }

    // 页面销毁时解除Presenter与页面的绑定
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks the attached state first, so detachView is called only while the presenter still
        // holds a view.
        if(presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    // 页面显示时将Presenter绑定到当前页面
    @Override
    public void onResume() {
        super.onResume();
        // Attaches on every resume, while detaching happens only in onDestroy, so the view stays
        // attached across pauses.
        presenter.attachView(this);
    }

    @Override
    public Object getLifecycleProvider() {
        // Returns the fragment itself as the lifecycle provider the contract asks for.
        return this;
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from BaseDialogFragment and is shared by showLoading and
        // hideLoading.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

}

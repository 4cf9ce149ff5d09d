package com.welsalio.eqibao.module.main.index;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.ui.account.bind.AccountBindContract;
import app.ui.account.bind.AccountBindPresenterImpl;
import app.talrolin.bean.ArticleItem;
import app.talrolin.bean.HomeData;
import app.service.list.model.ServiceItem;
import app.talrolin.bean.SignInfo;
import app.util.ToastHelper;
import app.util.UserInfoStore;
import app.widget.CheckInDialog;

import app.ui.paging.loader.PageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.adapter.IndexRvAdapter;
import com.welsalio.eqibao.view.IndexFloatWindow;

/**
 * Home screen. It shows the home data in a list that can only be refreshed, plus a floating button
 * that opens an IndexFloatWindow with a check-in flow. onLazyInitView and onRefresh both call
 * loadAccountInfo, and the presenter delivers the result to showAccountInfo. The check-in flow
 * runs in steps. onCheck calls loadUserProfile when the user is logged in. showUserProfile then
 * shows the CheckInDialog, and its onCheckIn sends the stored token to verifyCode. On success,
 * showVerifySuccess loads the profile again, so the dialog is shown with fresh data. Taps in the
 * list reach the adapter callbacks below, which open other screens through ARouter and send users
 * who are not logged in to the account screen before any search query.
 */
public class IndexFragment extends BaseDialogFragment implements AccountBindContract.AccountBindView,
        IndexRvAdapter.IndexEventListener, PageLoader.PageLoaderListener,CheckInDialog.CheckInListener,IndexFloatWindow.OnCheckListener{

    private IndexRvAdapter adapter;
    private AccountBindContract.AccountBindPresenter presenter;
    private PageLoader pageLoader;
    private CheckInDialog checkInDialog;
    private IndexFloatWindow floatWindow;

    @BindView(R.id.rv_fragment_index)
    public RecyclerView rvIndex;

    public static IndexFragment newInstance(){
        return new IndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void initView() {
        // The adapter is given this fragment both in its constructor and as its event listener, so
        // list taps come back to the on...Click and onSearch... methods.
        adapter = new IndexRvAdapter(this);
        adapter.setListener(this);
        rvIndex.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        rvIndex.setAdapter(adapter);

        // Unlike the news list, paging is switched off here, so the loader only handles
        // pull-to-refresh.
        pageLoader = PageLoader.create(rvIndex,false);
        pageLoader.disableLoadMore();
        pageLoader.setListener(this);
        pageLoader.getHeader().getView().setBackgroundColor(Color.WHITE);



        // contentView comes from the base fragment; the float window is created once per initView
        // and shown from the float button.
        floatWindow = new IndexFloatWindow(requireActivity(),contentView);
        floatWindow.setCheckListener(this);

        //开始presenter
        new AccountBindPresenterImpl(this);
    }

    @OnClick(R.id.btn_float_fragment_index)
    public void onFloatBtnClick(){
       // The window calls back onCheck when the user asks to check in.
       floatWindow.show();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showVerifySuccess() {
        // Reloads the profile after verification, so showUserProfile shows the dialog again with
        // the updated counts.
        presenter.loadUserProfile();
    }

    @Override
    public void setPresenter(AccountBindContract.AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUserProfile(SignInfo signInfo) {
        // The dialog is created once and reused; its listener is set only at creation.
        if (checkInDialog == null){
            checkInDialog = new CheckInDialog(requireActivity());
            checkInDialog.setListener(this);
        }
        // Passes the check-in count, the streak count, the text and the checked-in flag from the
        // profile into the dialog.
        checkInDialog.setData(signInfo.getQiandaoNum(),signInfo.getLxNum(),signInfo.getStr(),
                signInfo.getIfQiandao());
        checkInDialog.show();
    }

    @Override
    public void showAccountInfo(HomeData data) {
        // Stops the refresh indicator before the new home data is shown.
        pageLoader.finishLoading(true);
        adapter.setIndexData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load of home data; later reloads come through onRefresh.
        presenter.loadAccountInfo();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(),msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only while attached, so detachView is never called twice.
        if (presenter.isViewAttached()){
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching on each resume makes presenter callbacks reach this view again.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Does nothing on this screen; only onRefresh reloads, via loadAccountInfo.
     */
    @Override
    public void onLoadMore(PageLoader sender) {

    }

    @Override
    public void onRefresh(PageLoader sender) {
        presenter.loadAccountInfo();
    }

    @Override
    public void onHotPointClick(ArticleItem article) {
        ARouter.getInstance()
                .build("/app/web_activity")
                .withString("params_title",article.getTitle())
                .withString("params_url",article.getWebUrl())
                .navigation(requireActivity());
    }

    @Override
    public void onServiceClick(ServiceItem serviceItem, int position) {
        String id;
        boolean notTab;
        // Only positions 1, 2 and 3 pass the group id with not_tab true; any other position, such
        // as 0 or 4, passes the service id with not_tab false.
        if (position == 1 || position == 2 || position == 3){
            id = serviceItem.getGroupId();
            notTab = true;
        }else {
            id = serviceItem.getServiceId();
            notTab=false;
        }

        ARouter.getInstance()
                .build("/app/service_list_activity")
                .withString("title",serviceItem.getTitle())
                .withBoolean("not_tab",notTab)
                .withString("id",id)
                .navigation(requireActivity());
    }

    @Override
    public void onSearchInfoQuery(String params,String title) {
            // Users who are not logged in go to the account screen, and the query page is not
            // opened.
            if(!UserInfoStore.getInstance().isLoggedIn()){
                ARouter.getInstance()
                        .build("/app/account_activity")
                        .navigation();
                return;
            }

            ARouter.getInstance()
                    .build("/app/web_activity")
                    .withString("params_url",params)
                    .withString("params_title",title)
                    .navigation(requireActivity());
    }

    @Override
    public void onSearchTypeQuery(String id, String title) {
        // Same login check as onSearchInfoQuery, before the inquiry screen opens with the type id.
        if(!UserInfoStore.getInstance().isLoggedIn()){
            ARouter.getInstance()
                    .build("/app/account_activity")
                    .navigation();
            return;
        }

        ARouter.getInstance()
                .build("/app/inquire_activity")
                .withString("params_title",title)
                .withString("params_type",id)
                .navigation(requireActivity());

    }

    @Override
    public void onSearchClick(int type) {
        // The type argument is not passed on; every search click opens the same screen.
        ARouter.getInstance()
                .build("/app/search_activity")
                .navigation(requireActivity());
    }

    @Override
    public void onCheckIn() {
        // Uses the stored login token; onCheck has already checked login before the dialog could
        // appear.
        presenter.verifyCode(UserInfoStore.getInstance().getToken());
    }

    @Override
    public void onCheck() {
        // Users who are not logged in get the account screen instead of the check-in dialog.
        if(UserInfoStore.getInstance().isLoggedIn()){
            presenter.loadUserProfile();
        }else {
            ARouter.getInstance()
                    .build("/app/account_activity")
                    .navigation(requireActivity());
        }
    }
}

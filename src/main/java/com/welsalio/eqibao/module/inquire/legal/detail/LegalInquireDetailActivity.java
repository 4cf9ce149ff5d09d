/*
 * Shows a single legal record as a list. The routed type decides which detail delegate backs the
 * adapter, and for types 0 to 2 the presenter is asked to load the record for entityId. The
 * presenter replies through the show callbacks, and each callback fills its delegate and refreshes
 * the adapter. Type 3 instead displays the DishonestDebtorBean that arrived with the route.
 * initView works in a fixed order: presenter wiring first, then the title and load request, then
 * the adapter.
 */
package com.welsalio.eqibao.module.inquire.legal.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.legal.adapter.LegalDetailAdapter;
import app.model.legal.bean.AnnouncementBean;
import app.model.legal.bean.CourtHearingBean;
import app.model.legal.bean.DishonestDebtorBean;
import app.model.legal.bean.VerdictBean;
import app.inquire.legal.presenter.LegalDetailContract;
import app.inquire.legal.presenter.LegalDetailPresenterImpl;
import app.inquire.legal.adapter.AnnouncementDetailDelegate;
import app.inquire.legal.adapter.CourtNoticeDelegate;
import app.inquire.legal.adapter.JudgementDetailDelegate;
import app.inquire.legal.adapter.UnreliableDetailDelegate;
import app.util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.inquire.legal.bean.InnerItem;

import java.util.ArrayList;

@Route(path = "/app/inquire_detail_activity")
public class LegalInquireDetailActivity extends WrapperActivity implements
    LegalDetailContract.LegalDetailView {

  /**
   * These keys have to stay equal to the literal strings the injector reads, or the fields will no
   * longer be filled.
   */
  public static final String ARG_TYPE = "arg_type";
  public static final String ARG_ID = "arg_id";
  public static final String ARG_PLAINTIFF = "arg_plaintiff";
  public static final String ARG_DEFENDANT = "arg_defendant";
  public static final String ARG_PAGE = "arg_page";
  public static final String ARG_UNRELIABLE_DATA = "arg_unreliable_data";

  @Autowired(name = ARG_TYPE)
  public int type;
  @Autowired(name = ARG_ID)
  public String entityId;
  @Autowired(name = ARG_PLAINTIFF)
  public ArrayList<InnerItem> plaintiffs;
  @Autowired(name = ARG_DEFENDANT)
  public ArrayList<InnerItem> defendants;
  @Autowired(name = ARG_PAGE)
  public String page;
  @Autowired(name = ARG_UNRELIABLE_DATA)
  public DishonestDebtorBean unreliableData;
  private LegalDetailContract.LegalDetailPresenter presenter;
  @BindView(R.id.rv_activity_legal_inquire_detail)
  public RecyclerView rvDetail;
  @BindView(R.id.tb_activity_legal_inquire_detail)
  public Toolbar tbDetail;
  @BindView(R.id.tv_title_activity_legal_inquire_detail)
  public TextView tvTitle;
  private LegalDetailAdapter adapter;
  /**
   * Only the delegate that matches type is created, and the other three stay null. Each show
   * callback therefore works only for its own type.
   */
  private CourtNoticeDelegate hearingData;
  private JudgementDetailDelegate judgmentData;
  private AnnouncementDetailDelegate noticeData;
  private UnreliableDetailDelegate dishonestData;

  @Override
  public int getLayoutId() {
    return R.layout.activity_legal_inquire_detail;
  }

  @Override
  public void initView() {
    tbDetail.setNavigationOnClickListener(this::onBackClicked);
    // presenter is assigned only in setPresenter, so the attachView call on the next line depends
    // on this constructor having passed itself back through that method.
    new LegalDetailPresenterImpl(this);
    presenter.attachView(this);
    // The load is requested here, before setupAdapter creates the adapter and delegates that the
    // show callbacks later fill.
    bindTitle(type);
    setupAdapter();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void setPresenter(LegalDetailContract.LegalDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showMessage(String errorMsg) {
    ToastHelper.showToast(this, errorMsg);
  }

  @Override
  public void showAnnouncementDetail(AnnouncementBean detailBean) {
    // Before the delegate shows the announcement, the bean receives the routed data: defendants
    // become its items, plaintiffs its attachments and page its note.
    detailBean.setItems(defendants);
    detailBean.setAttachments(plaintiffs);
    detailBean.setNote(page);
    noticeData.setDetail(detailBean);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showCourtNotice(CourtHearingBean noticeBean) {
    hearingData.setNotice(noticeBean);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showJudgementDetail(VerdictBean resultBean) {
    judgmentData.setDetail(resultBean);
    adapter.notifyDataSetChanged();
  }

  @Override
  public Object getLifecycleProvider() {
    return this;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detach runs only when a view is still attached, so a presenter that is already detached is
    // left as it is.
    if (presenter.isViewAttached()) {
      presenter.detachView();
    }
  }

  private void setupAdapter() {
    // For example, type 1 builds a JudgementDetailDelegate, while any value outside 0 to 2, such
    // as 3 or -1, falls through to the dishonest-debtor delegate.
    switch (type) {
      case 0:
        hearingData = new CourtNoticeDelegate();
        adapter = new LegalDetailAdapter(type, hearingData);
        break;
      case 1:
        judgmentData = new JudgementDetailDelegate();
        adapter = new LegalDetailAdapter(type, judgmentData);
        break;
      case 2:
        noticeData = new AnnouncementDetailDelegate();
        adapter = new LegalDetailAdapter(type, noticeData);
        break;
      default:
        dishonestData = new UnreliableDetailDelegate();
        adapter = new LegalDetailAdapter(type, dishonestData);
        break;
    }
    rvDetail.setLayoutManager(new LinearLayoutManager(this));
    rvDetail.setAdapter(adapter);
    // Unreliable-person data arrives with the route instead of being loaded
    if (type == 3) {
      // Only type 3 gives the delegate an item here; other values that reach the default branch
      // leave it empty.
      dishonestData.setItem(unreliableData);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Sets the title text for the type and, for 0 to 2, requests the matching record by entityId;
   * the default branch requests nothing.
   */
  private void bindTitle(int type) {
    switch (type) {
      case 0:
        tvTitle.setText("开庭公告");
        presenter.loadCourtNotice(entityId);
        break;
      case 1:
        tvTitle.setText("裁判文书");
        presenter.loadJudgementDetail(entityId);
        break;
      case 2:
        tvTitle.setText("法院公告");
        presenter.loadAnnouncementDetail(entityId);
        break;
      default:
        tvTitle.setText("失信被执行人");
        break;
    }
  }

  private void onBackClicked(View view) {
    this.finish();
  }
}

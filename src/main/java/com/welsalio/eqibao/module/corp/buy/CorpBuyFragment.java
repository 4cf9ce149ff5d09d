/*
 * Shows a paged two-column grid of company listings that can be narrowed by province, city and
 * area pickers and by a popup of up to four extra filters. Every filter change stores an id in
 * this fragment's state and asks the presenter for the first page again with all seven ids.
 * Results come back through the ComboView callbacks: province, city and area options fill the
 * pickers, filter rows fill the popup, and listing pages go to the adapter and the page loader. A
 * city list is requested only after a province is chosen, and an area list only after a city is
 * chosen.
 */
package com.welsalio.eqibao.module.corp.buy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.combo.contract.ComboContract;
import app.combo.bean.CompanyBrief;
import app.combo.bean.ListRow;
import app.combo.bean.TabOption;
import app.combo.presenter.ComboPresenterImpl;
import app.util.ToastHelper;
import app.widget.CorpBuyFilterPopup;
import app.widget.GridSpacingItemDecoration;
import app.widget.PlaceholderDrawable;

import app.ui.paging.loader.PageLoader;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.corp.adapter.CorpBuyListAdapter;
import com.welsalio.eqibao.module.corp.buydetail.CorpBuyDetailFragment;

import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter and as the listener for the list, the pager, all three
 * pickers and the filter popup, so every callback lands here and reads or writes the shared id
 * fields.
 */
public class CorpBuyFragment extends BaseDialogFragment implements ComboContract.ComboView, CorpBuyListAdapter.OnCorpClickListener, PageLoader.PageLoaderListener, OptionPicker.OnOptionSelectListener, CorpBuyFilterPopup.FilterListener {

    @BindView(R.id.tb_fragment_corp_buy)
    public Toolbar tbFragmentCorpBuy;
    @BindView(R.id.rv_fragment_corp_buy)
    public RecyclerView rvFragmentCorpBuy;
    @BindView(R.id.tv_province_fragment_corp_buy)
    public TextView tvProvince;
    @BindView(R.id.tv_city_fragment_corp_buy)
    public TextView tvCity;
    @BindView(R.id.tv_area_fragment_corp_buy)
    public TextView tvArea;
    @BindView(R.id.tv_filter_fragment_corp_buy)
    public TextView tvFilter;

    @BindColor(R.color.color_f7f9fe)
    public int defaultRvBackground;

    private CorpBuyListAdapter adapter;
    private PlaceholderDrawable emptyDrawable;
    private PageLoader pageLoader;
    private ComboContract.ComboPresenter presenter;
    private OptionPicker provincePicker, cityPicker, areaPicker;
    private CorpBuyFilterPopup filterPopup;

    /**
     * Each list keeps unlimitedOption at index 0 and the loaded entries after it.
     */
    private List<TabOption> provinceOptions, cityOptions, areaOptions;
    private TabOption unlimitedOption;

    // Which picker is open: 0 = province, 1 = city, 2 = area
    private int pickerLevel;
    /**
     * Selected region ids; null means no choice and is passed to the presenter as it is.
     */
    private String provinceId, cityId, areaId;
    /**
     * Extra filter ids taken from the popup rows with index 0 to 3, rebuilt on every confirm.
     */
    private String firstFilterId, secondFilterId, thirdFilterId, fourthFilterId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corp_buy;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void initView() {

        // The back arrow closes the whole activity, not just this fragment.
        tbFragmentCorpBuy.setNavigationOnClickListener(this::onBackClick);

        initRecyclerView();
        initPickers();

        // The instance is not kept here; the presenter field is set only when setPresenter is
        // called back, and every later presenter call relies on that.
        new ComboPresenterImpl(this);
    }

    private void initPickers() {

        filterPopup = new CorpBuyFilterPopup(requireActivity());
        filterPopup.setListener(this);
        tvFilter.setOnClickListener(this::onFilterButtonClick);

        // One builder makes all three pickers, so each of them reports to the same onOptionSelect,
        // and pickerLevel is what tells them apart.
        OptionPicker.Builder pickerBuilder = new OptionPicker.Builder(requireActivity(), 1, this);

        provincePicker = pickerBuilder.create();
        areaPicker = pickerBuilder.create();
        cityPicker = pickerBuilder.create();

        // The same TabOption object heads all three lists, so the reset in the show callbacks adds
        // back exactly this entry.
        unlimitedOption = new TabOption("不限");

        provinceOptions = new ArrayList<>();
        provinceOptions.add(unlimitedOption);

        cityOptions = new ArrayList<>();
        cityOptions.add(unlimitedOption);

        areaOptions = new ArrayList<>();
        areaOptions.add(unlimitedOption);
    }

    private void initRecyclerView() {

        emptyDrawable = new PlaceholderDrawable();

        adapter = new CorpBuyListAdapter();
        adapter.setListener(this);

        // Two columns with 50 units of spacing between the grid items.
        rvFragmentCorpBuy.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        rvFragmentCorpBuy.setAdapter(adapter);
        rvFragmentCorpBuy.addItemDecoration(new GridSpacingItemDecoration(50));

        pageLoader = PageLoader.create(rvFragmentCorpBuy, false).setListener(this);
        pageLoader.getRefreshLayout().setDragRate(0f);

        // The empty and error pages use the same bound background colour as the list.
        pageLoader.getEmptyPage().getView().setBackgroundColor(defaultRvBackground);
        pageLoader.getErrorPage().getView().setBackgroundColor(defaultRvBackground);
    }

    @OnClick({R.id.tv_province_fragment_corp_buy, R.id.tv_city_fragment_corp_buy, R.id.tv_area_fragment_corp_buy})
    public void onFiltersClick(TextView textView) {
        switch (textView.getId()) {
            case R.id.tv_province_fragment_corp_buy:
                pickerLevel = 0;
                provincePicker.show();
                break;

            case R.id.tv_city_fragment_corp_buy:
                pickerLevel = 1;
                // With no province chosen the city list is never requested; a toast asks for a
                // province and the picker stays closed.
                if (TextUtils.isEmpty(provinceId)) {
                    showMessage("请选择省");
                    break;
                }
                presenter.loadTags(provinceId);
                break;

            case R.id.tv_area_fragment_corp_buy:
                pickerLevel = 2;
                // With no city chosen the area list is not requested and a toast asks for a city
                // instead.
                if (TextUtils.isEmpty(cityId)) {
                    showMessage("请选择市");
                    break;
                }
                presenter.loadSpec(cityId);
                break;
        }
    }

    @Override
    public void onLoadMore(PageLoader pageLoader) {
        presenter.loadNextPage(provinceId, cityId, areaId, firstFilterId, secondFilterId, thirdFilterId, fourthFilterId);
    }

    @Override
    public void onRefresh(PageLoader pageLoader) {

        presenter.loadFirstPage(provinceId, cityId, areaId, firstFilterId, secondFilterId, thirdFilterId, fourthFilterId);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // At first display every id is still null, so the first page comes unfiltered;
        // loadRecommend fills the province picker and loadData fills the filter popup.
        presenter.loadFirstPage(provinceId, cityId, areaId, firstFilterId, secondFilterId, thirdFilterId, fourthFilterId);
        presenter.loadRecommend();
        presenter.loadData();
    }

    private void onBackClick(View view) {

        requireActivity().finish();
    }

    private void onFilterButtonClick(View view) {

        filterPopup.showPopup(tvFilter);
    }

    @Override
    public void showRows(List<ListRow> items) {
        filterPopup.setItems(items);
    }

    @Override
    public void setPresenter(ComboContract.ComboPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSpecs(List<TabOption> items) {

        if (items != null) {
            // A size above 1 means entries from an earlier load are present, so the list is cut
            // back to the unlimited entry before the new ones go in; for example [unlimited, A, B]
            // plus [C] becomes [unlimited, C].
            if (areaOptions.size() > 1) {
                areaOptions.clear();
                areaOptions.add(unlimitedOption);
            }
            areaOptions.addAll(items);
            areaPicker.setData(areaOptions);
            areaPicker.show();
        }
    }

    @Override
    public void showTags(List<TabOption> items) {

        if (items != null) {
            if (cityOptions.size() > 1) {
                cityOptions.clear();
                cityOptions.add(unlimitedOption);
            }
            cityOptions.addAll(items);
            cityPicker.setData(cityOptions);
            cityPicker.show();
        }
    }

    @Override
    public void showRecommends(List<TabOption> items) {

        if (provinceOptions.size() > 1) {
            provinceOptions.clear();
            provinceOptions.add(unlimitedOption);
        }
        provinceOptions.addAll(items);
        provincePicker.setData(provinceOptions);
    }

    @Override
    public void appendBriefs(List<CompanyBrief> items) {

        pageLoader.finishLoading(true);

        // A short page means there is nothing more to load
        if (items == null || items.size() < 10) {
            pageLoader.setNoMoreData(true);
        }

        adapter.appendItems(items);
    }

    @Override
    public void replaceBriefs(List<CompanyBrief> items) {

        pageLoader.finishLoading(true);

        if (items == null || items.size() == 0) {
            rvFragmentCorpBuy.setBackground(emptyDrawable);
        } else {
            rvFragmentCorpBuy.setBackground(null);
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

        // The check keeps show from being called on a dialog that is already visible when loads
        // overlap.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {

        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String text) {

        ToastHelper.showToast(requireActivity(), text);
    }

    @Override
    public void onCorpClick(String corpId) {

        start(CorpBuyDetailFragment.newInstance(corpId, true));
    }

    @Override
    public void onFilterConfirm(List<ListRow> footRows) {

        firstFilterId = null;
        secondFilterId = null;
        thirdFilterId = null;
        fourthFilterId = null;

        for (ListRow row : footRows) {
            if (row.getIndex() == 0) {
                firstFilterId = row.getItemId();
            } else if (1 == row.getIndex()) {
                secondFilterId = row.getItemId();
            } else if (2 == row.getIndex()) {
                thirdFilterId = row.getItemId();
            } else if (3 == row.getIndex()) {
                fourthFilterId = row.getItemId();
            }
        }

        presenter.loadFirstPage(provinceId, cityId, areaId, firstFilterId, secondFilterId, thirdFilterId, fourthFilterId);
    }

    @Override
    public void onOptionSelect(OptionPicker picker, int[] indexes, OptionDataSet[] items) {

        if (pickerLevel == 0) {
            provinceId = items[0].getValue();
            cityId = null;
            areaId = null;

            tvProvince.setText(TextUtils.equals("不限", items[0].getCharSequence()) ? null : items[0].getCharSequence());
            tvCity.setText(null);
            tvArea.setText(null);
        } else if (pickerLevel == 1) {
            cityId = items[0].getValue();
            areaId = null;

            tvCity.setText(TextUtils.equals("不限", items[0].getCharSequence()) ? null : items[0].getCharSequence());
            tvArea.setText(null);
        } else if (pickerLevel == 2) {
            areaId = items[0].getValue();

            tvArea.setText(TextUtils.equals("不限", items[0].getCharSequence()) ? null : items[0].getCharSequence());
        }

        // Every selection, at any level, reloads from the first page with the updated ids.
        presenter.loadFirstPage(provinceId, cityId, areaId, firstFilterId, secondFilterId, thirdFilterId, fourthFilterId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attaches again on each resume; onDestroy detaches only if still attached.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }
}

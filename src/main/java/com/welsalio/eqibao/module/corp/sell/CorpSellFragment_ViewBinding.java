/*
 * Connects CorpSellFragment's fields and handlers to the views of its layout and later disconnects
 * them. The constructor looks up each view by id in the source view, casts it to the field's type
 * and stores it on the target, and for views that drive a handler it attaches a click,
 * checked-change or text-watcher listener that forwards to the matching fragment method. Each
 * listener-bearing view and each watcher is also kept in a field here, so unbind can detach
 * exactly the instances it added and drop the fragment's references. unbind may run only once per
 * binding; a second call throws.
 */
package com.welsalio.eqibao.module.corp.sell;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CorpSellFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; its being null is how a repeated unbind is detected.
   */
  private CorpSellFragment target;

  /**
   * The views below are held only so unbind can remove their listeners; views with a handler but
   * no fragment field, such as the submit button, are referenced only here.
   */
  private View viewRcTime;

  private View viewLimitedTime;

  private View viewRc;

  /**
   * Kept so removeTextChangedListener can be given the same watcher instance that was added.
   */
  private TextWatcher viewRcTextWatcher;

  private View viewLp;

  private TextWatcher viewLpTextWatcher;

  private View viewLongTerm;

  private View viewSubmit;

  private View viewCorpName;

  private TextWatcher viewCorpNameTextWatcher;

  private View viewCorpCate;

  private TextWatcher viewCorpCateTextWatcher;

  private View viewCity;

  private TextWatcher viewCityTextWatcher;

  private View viewScope;

  private TextWatcher viewScopeTextWatcher;

  /**
   * Must run on the main thread, as it touches views and installs listeners.
   */
  @UiThread
  public CorpSellFragment_ViewBinding(CorpSellFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tbFragmentCorpSell = Utils.findRequiredViewAsType(source, R.id.tb_fragment_corp_sell, "field 'tbFragmentCorpSell'", Toolbar.class);
    target.tvLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_license_name_fragment_corp_sell, "field 'tvLicenseName'", TextView.class);
    target.tvLicenseCate = Utils.findRequiredViewAsType(source, R.id.tv_license_cate_fragment_corp_sell, "field 'tvLicenseCate'", TextView.class);
    target.tvLicenseCity = Utils.findRequiredViewAsType(source, R.id.tv_license_city_fragment_corp_sell, "field 'tvLicenseCity'", TextView.class);
    target.tvLicenseLp = Utils.findRequiredViewAsType(source, R.id.tv_license_lp_fragment_corp_sell, "field 'tvLicenseLp'", TextView.class);
    target.tvLicenseRc = Utils.findRequiredViewAsType(source, R.id.tv_license_rc_fragment_corp_sell, "field 'tvLicenseRc'", TextView.class);
    target.tvLicenseFoundDate = Utils.findRequiredViewAsType(source, R.id.tv_license_found_date_fragment_corp_sell, "field 'tvLicenseFoundDate'", TextView.class);
    target.tvLicenseLimitedDate = Utils.findRequiredViewAsType(source, R.id.tv_license_limited_date_fragment_corp_sell, "field 'tvLicenseLimitedDate'", TextView.class);
    target.tvLicenseScope = Utils.findRequiredViewAsType(source, R.id.tv_license_business_scope_fragment_corp_sell, "field 'tvLicenseScope'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro_fragment_corp_sell, "field 'etIntro'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note_fragment_corp_sell, "field 'etNote'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_fragment_corp_sell, "field 'radioGroup'", RadioGroup.class);
    // Views bound to both a field and a handler are looked up once with findRequiredView, then
    // cast separately, so the same View gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.tv_rc_fragment_corp_sell, "field 'tvRcTime' and method 'onTimeSelectClick'");
    target.tvRcTime = Utils.castView(view, R.id.tv_rc_fragment_corp_sell, "field 'tvRcTime'", TextView.class);
    viewRcTime = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so quick double taps do not open
    // the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both date labels forward to the same method, which tells them apart by view id.
        target.onTimeSelectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_limited_date_fragment_corp_sell, "field 'tvLimitedTime' and method 'onTimeSelectClick'");
    target.tvLimitedTime = Utils.castView(view, R.id.tv_limited_date_fragment_corp_sell, "field 'tvLimitedTime'", TextView.class);
    viewLimitedTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSelectClick(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price_fragment_corp_sell, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_rc_fragment_corp_sell, "field 'etRc' and method 'onCorpRcInput'");
    target.etRc = Utils.castView(view, R.id.et_rc_fragment_corp_sell, "field 'etRc'", EditText.class);
    viewRc = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
    // fragment method; the other two callbacks are empty, and the watcher is added through a
    // TextView cast, which covers the EditText.
    viewRcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCorpRcInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewRcTextWatcher);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_corp_sell, "field 'etPhone'", EditText.class);
    // etLp gets both the field and a watcher feeding onCorpLpInput, so the Lp preview follows
    // typing.
    view = Utils.findRequiredView(source, R.id.et_lp_fragment_corp_sell, "field 'etLp' and method 'onCorpLpInput'");
    target.etLp = Utils.castView(view, R.id.et_lp_fragment_corp_sell, "field 'etLp'", EditText.class);
    viewLp = view;
    viewLpTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCorpLpInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewLpTextWatcher);
    // The checkbox uses a plain checked-change listener with no debouncing, so every state change,
    // including one made by setChecked from code, reaches onLongTermCheck.
    view = Utils.findRequiredView(source, R.id.cb_fragment_corp_sell, "field 'cbLong' and method 'onLongTermCheck'");
    target.cbLong = Utils.castView(view, R.id.cb_fragment_corp_sell, "field 'cbLong'", CheckBox.class);
    viewLongTerm = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onLongTermCheck(checked);
      }
    });
    // The submit button has no fragment field, so viewSubmit is its only reference; a missing id
    // throws here with the method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_submit_fragment_corp_sell, "method 'submitSellInfo'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitSellInfo();
      }
    });
    // The name, category, city and scope inputs are bound only for their watchers; the fragment
    // reads their text through the preview views instead.
    view = Utils.findRequiredView(source, R.id.et_corp_name_fragment_corp_sell, "method 'onCorpNameInput'");
    viewCorpName = view;
    viewCorpNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCorpNameInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewCorpNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_corp_cate_fragment_corp_sell, "method 'onCorpCateInput'");
    viewCorpCate = view;
    viewCorpCateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCorpCateInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewCorpCateTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_city_fragment_corp_sell, "method 'onCorpCityInput'");
    viewCity = view;
    viewCityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCorpCityInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewCityTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_business_scope_fragment_corp_sell, "method 'onCorpScopeInput'");
    viewScope = view;
    viewScopeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCorpScopeInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewScopeTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and cleared before anything else, so a second call fails at the null check
    // rather than touching already nulled fields.
    CorpSellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment so it holds no views after unbind; dereferencing any
    // of them afterwards throws a NullPointerException.
    target.tbFragmentCorpSell = null;
    target.tvLicenseName = null;
    target.tvLicenseCate = null;
    target.tvLicenseCity = null;
    target.tvLicenseLp = null;
    target.tvLicenseRc = null;
    target.tvLicenseFoundDate = null;
    target.tvLicenseLimitedDate = null;
    target.tvLicenseScope = null;
    target.etIntro = null;
    target.etNote = null;
    target.radioGroup = null;
    target.tvRcTime = null;
    target.tvLimitedTime = null;
    target.etPrice = null;
    target.etRc = null;
    target.etPhone = null;
    target.etLp = null;
    target.cbLong = null;

    // Listeners are removed from the kept views so they stop calling back into the fragment, and
    // each view reference is dropped right after its listener.
    viewRcTime.setOnClickListener(null);
    viewRcTime = null;
    viewLimitedTime.setOnClickListener(null);
    viewLimitedTime = null;
    ((TextView) viewRc).removeTextChangedListener(viewRcTextWatcher);
    // Removal above used the exact watcher instance stored at bind time, so it is safe to drop the
    // reference only afterwards.
    viewRcTextWatcher = null;
    viewRc = null;
    ((TextView) viewLp).removeTextChangedListener(viewLpTextWatcher);
    viewLpTextWatcher = null;
    viewLp = null;
    ((CompoundButton) viewLongTerm).setOnCheckedChangeListener(null);
    viewLongTerm = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    ((TextView) viewCorpName).removeTextChangedListener(viewCorpNameTextWatcher);
    viewCorpNameTextWatcher = null;
    viewCorpName = null;
    ((TextView) viewCorpCate).removeTextChangedListener(viewCorpCateTextWatcher);
    viewCorpCateTextWatcher = null;
    viewCorpCate = null;
    ((TextView) viewCity).removeTextChangedListener(viewCityTextWatcher);
    viewCityTextWatcher = null;
    viewCity = null;
    ((TextView) viewScope).removeTextChangedListener(viewScopeTextWatcher);
    viewScopeTextWatcher = null;
    viewScope = null;
  }
}

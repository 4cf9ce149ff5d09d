/*
 * Routed activity for the inquiry screens. ARouter fills paramType and paramTitle from intent
 * extras, and initView puts one root fragment into the container, chosen by paramType. Only the
 * form page receives the title.
 */
package com.welsalio.eqibao.module.inquire;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.inquire.empty.InquireEmptyFragment;
import com.welsalio.eqibao.module.inquire.form.FormInquireFragment;
import com.welsalio.eqibao.module.inquire.legal.LegalFragment;
import com.welsalio.eqibao.module.inquire.trademark.search.TrademarkInquireFragment;

@Route(path = "/app/inquire_activity")
public class InquireActivity extends WrapperActivity {

    /**
     * Here required=true only leads to a logged error when the extra is missing. The field stays
     * null, and initView then switches on it.
     */
    @Autowired(name = KEY_PARAMS_TYPE, required = true)
    public String paramType;

    @Autowired(name = KEY_PARAMS_TITLE)
    public String paramTitle;

    /**
     * Callers put their extras under these keys, and the injector reads the same constants.
     */
    public static final String KEY_PARAMS_TYPE = "params_type";
    public static final String KEY_PARAMS_TITLE = "params_title";

    @BindView(R.id.fl_container_activity_inquire)
    public FrameLayout flContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquire;
    }

    @Override
    public void initView() {
        // Types "1" and "2" share the form page; unknown types show the empty page
        switch (paramType) {
            // Matching is on the exact string, so values such as "01" or " 1" fall through to the
            // default page.
            case "1":
            case "2":
                replaceRootFragment(R.id.fl_container_activity_inquire,
                        FormInquireFragment.newInstance(paramType, paramTitle),
                        false,
                        true);
                break;
            // The type 3 and type 4 pages take no arguments, so paramTitle is not used for them.
            case "3":
                replaceRootFragment(R.id.fl_container_activity_inquire,
                        LegalFragment.newInstance(),
                        false,
                        true);
                break;
            case "4":
                replaceRootFragment(R.id.fl_container_activity_inquire,
                        TrademarkInquireFragment.newInstance(),
                        false,
                        true);
                break;
            default:
                replaceRootFragment(R.id.fl_container_activity_inquire,
                        InquireEmptyFragment.newInstance(),
                        false,
                        true);
        }
    }
}

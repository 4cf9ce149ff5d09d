/*
 * Fallback page for unknown inquiry types. It shows only a toolbar whose navigation button
 * finishes the host activity.
 */
package com.welsalio.eqibao.module.inquire.empty;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.base.BaseDialogFragment;

import com.welsalio.eqibao.R;

public class InquireEmptyFragment extends BaseDialogFragment {

    public static InquireEmptyFragment newInstance() {
        return new InquireEmptyFragment();
    }

    @BindView(R.id.tb_fragment_inquire_empty)
    public Toolbar tbFragmentInquireEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inquire_empty;
    }

    @Override
    public void initView() {
        tbFragmentInquireEmpty.setNavigationOnClickListener(this::onBackClick);
    }


    /**
     * This is the activity's root fragment, so finishing the activity closes the whole inquiry
     * screen instead of popping back to an empty container.
     */
    private void onBackClick(View view) {
        requireActivity().finish();
    }
}

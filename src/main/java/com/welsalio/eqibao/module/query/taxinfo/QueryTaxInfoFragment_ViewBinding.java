/*
 * Fills QueryTaxInfoFragment's toolbar field and its ten TextView lists from views found by ID in
 * an inflated layout, and later sets them all back to null. Every lookup is required, so a missing
 * or wrongly typed view fails the constructor. Each list keeps its views in a fixed order, and the
 * fragment's binding methods depend on that order to pair label views, value views and KeyValue
 * entries by position.
 */
package com.welsalio.eqibao.module.query.taxinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryTaxInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Setting it to null there marks this binding as spent.
     */
    private QueryTaxInfoFragment target;

    /**
     * Must run on the UI thread, with source being the inflated layout that holds every listed ID.
     */
    @UiThread
    public QueryTaxInfoFragment_ViewBinding(QueryTaxInfoFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the field, if the ID is absent or the view is not a
        // Toolbar.
        target.tbFragmentQueryMain = Utils.findRequiredViewAsType(source, R.id.tb_fragment_query_main, "field 'tbFragmentQueryMain'", Toolbar.class);
        // listFilteringNull returns a read-only list that skips nulls. Every element comes from a
        // required lookup that throws rather than yield null, so the list keeps all nine label
        // views in this order.
        target.selectionOneList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_text_lp_fragment_tax_info, "field 'selectionOneList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_fd_fragment_tax_info, "field 'selectionOneList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_status_fragment_tax_info, "field 'selectionOneList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_rc_fragment_tax_info, "field 'selectionOneList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_ac_fragment_tax_info, "field 'selectionOneList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_cate_fragment_tax_info, "field 'selectionOneList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_insured_fragment_tax_info, "field 'selectionOneList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_city_fragment_tax_info, "field 'selectionOneList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_employ_fragment_tax_info, "field 'selectionOneList'", TextView.class));
        // The nine value views, in the same order as the labels above. Index i of both lists shows
        // name and value of entry i of the first group.
        target.selectionOneValueList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_lp_fragment_tax_info, "field 'selectionOneValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fd_fragment_tax_info, "field 'selectionOneValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_status_fragment_tax_info, "field 'selectionOneValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_rc_fragment_tax_info, "field 'selectionOneValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_ac_fragment_tax_info, "field 'selectionOneValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_cate_fragment_tax_info, "field 'selectionOneValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_insured_fragment_tax_info, "field 'selectionOneValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_city_fragment_tax_info, "field 'selectionOneValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_employ_fragment_tax_info, "field 'selectionOneValueList'", TextView.class));
        // Four label views for group two. Their order must match the value list below, since
        // pairing is by position.
        target.selectionTwoList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_text_credit_fragment_tax_info, "field 'selectionTwoList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_tax_num_fragment_tax_info, "field 'selectionTwoList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_org_num_fragment_tax_info, "field 'selectionTwoList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_reg_num_fragment_tax_info, "field 'selectionTwoList'", TextView.class));
        // Four value views for group two, one per label above.
        target.selectionTwoValueList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_credit_fragment_tax_info, "field 'selectionTwoValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_tax_num_fragment_tax_info, "field 'selectionTwoValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_org_num_fragment_tax_info, "field 'selectionTwoValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_reg_num_fragment_tax_info, "field 'selectionTwoValueList'", TextView.class));
        // Three label views for group three.
        target.selectionThreeList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_text_old_name_fragment_tax_info, "field 'selectionThreeList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_en_name_fragment_tax_info, "field 'selectionThreeList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_trade_belong_fragment_tax_info, "field 'selectionThreeList'", TextView.class));
        // Three value views for group three, in the same order as its labels.
        target.selectionThreeValueList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_old_name_fragment_tax_info, "field 'selectionThreeValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_en_name_fragment_tax_info, "field 'selectionThreeValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_trade_belong_fragment_tax_info, "field 'selectionThreeValueList'", TextView.class));
        // Two label views for group four.
        target.selectionFourList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_text_business_scope_fragment_tax_info, "field 'selectionFourList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_address_fragment_tax_info, "field 'selectionFourList'", TextView.class));
        // Two value views for group four. The fragment fills at most these two rows, however many
        // entries the fourth group holds.
        target.selectionFourValueList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_business_scope_fragment_tax_info, "field 'selectionFourValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_address_fragment_tax_info, "field 'selectionFourValueList'", TextView.class));
        // Three label views for group five.
        target.selectionFiveList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_text_limited_fragment_tax_info, "field 'selectionFiveList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_approval_date_fragment_tax_info, "field 'selectionFiveList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text_approval_department_fragment_tax_info, "field 'selectionFiveList'", TextView.class));
        // Three value views for group five, closing the set of ten lists the fragment expects.
        target.selectionFiveValueList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_limited_fragment_tax_info, "field 'selectionFiveValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_approval_date_fragment_tax_info, "field 'selectionFiveValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_approval_department_fragment_tax_info, "field 'selectionFiveValueList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryTaxInfoFragment target = this.target;
        // unbind is allowed once. A second call throws instead of clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, so the check above catches any later call
        // even if clearing the fields below were interrupted.
        this.target = null;

        // All eleven fields become null, so anything that touches them after this, such as a late
        // showGroupedInfo, throws NullPointerException.
        target.tbFragmentQueryMain = null;
        target.selectionOneList = null;
        target.selectionOneValueList = null;
        target.selectionTwoList = null;
        target.selectionTwoValueList = null;
        target.selectionThreeList = null;
        target.selectionThreeValueList = null;
        target.selectionFourList = null;
        target.selectionFourValueList = null;
        target.selectionFiveList = null;
        target.selectionFiveValueList = null;
    }
}

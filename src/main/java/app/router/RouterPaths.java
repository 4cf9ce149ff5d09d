/*
 * Holds the ARouter route paths for the app's activities plus two string keys used alongside
 * routing.
 */
package app.router;

public class RouterPaths {

    /**
     * ARouter takes the first path segment as the route group, so every path here falls in the app
     * group.
     */
    public static final String MAIN_ACTIVITY = "/app/main_activity";
    public static final String WEB_ACTIVITY = "/app/web_activity";

    public static final String MINE_ACTIVITY = "/app/mine_activity";
    public static final String MY_ORDER_ACTIVITY = "/app/my_order_activity";
    public static final String CORP_ACTIVITY = "/app/corp_activity";
    public static final String ACCOUNT_ACTIVITY = "/app/account_activity";
    public static final String QUERY_ACTIVITY = "/app/query_activity";
    public static final String SEARCH_ACTIVITY = "/app/search_activity";

    public static final String SERVICE_LIST_ACTIVITY = "/app/service_list_activity";
    public static final String SERVICE_DETAILS_ACTIVITY = "/app/service_details_activity";
    public static final String CONFIRM_BUY_ACTIVITY = "/app/confirm_buy_activity";
    public static final String CONFIRM_PAY_ACTIVITY = "/app/confirm_pay_activity";

    public static final String INQUIRE_ACTIVITY = "/app/inquire_activity";
    public static final String INQUIRE_DETAIL_ACTIVITY = "/app/inquire_detail_activity";
    public static final String COMBO_ACTIVITY = "/app/combo_activity";

    /**
     * These two are not route paths but plain keys, without the leading slash and group segment a
     * route needs.
     */
    public static final String CURRENT_TAB_INDEX = "current_tab_index";
    public static final String FRAGMENT_FLAG = "fragment_flag";
}

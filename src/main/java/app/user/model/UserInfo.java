/*
 * Holds the user record that the login, bind and account calls return, mapped from JSON keys by
 * Gson's SerializedName annotations. Every field is a String, so values sent as JSON numbers
 * arrive in text form and must be parsed before doing arithmetic. There are only getters, so Gson
 * fills the fields by reflection, and any key absent from the reply leaves its field null.
 */
package app.user.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * Gson reads either "user_dianhua" or "user_tel" into this field and writes only
     * "user_dianhua" when serializing; if a reply holds both keys, the one that comes last is
     * kept.
     */
    @SerializedName(value = "user_dianhua", alternate = "user_tel")
    private String phone;

    @SerializedName(value = "user_money")
    private String money;

    @SerializedName(value = "user_golds")
    private String golds;

    @SerializedName(value = "user_id")
    private String id;

    @SerializedName(value = "user_name")
    private String name;

    @SerializedName(value = "user_head")
    private String head;

    @SerializedName(value = "user_nicheng")
    private String nickname;

    @SerializedName(value = "user_card")
    private String card;

    @SerializedName(value = "user_code")
    private String code;

    @SerializedName(value = "user_token")
    private String token;

    @SerializedName(value = "qiye_zhizhao")
    private String license;
    @SerializedName(value = "qiye_title")
    private String title;
    @SerializedName(value = "qiye_states")
    private String states;

    @SerializedName(value = "unpay_order")
    private String unpayOrder;

    @SerializedName(value = "inservice_order")
    private String inserviceOrder;

    @SerializedName(value = "done_order")
    private String doneOrder;

    @SerializedName(value = "all_order")
    private String allOrder;

    @SerializedName(value = "user_codeimg")
    private String codeImg;

    @SerializedName(value = "user_codeurl")
    private String codeUrl;

    @SerializedName(value = "share_info")
    private String shareInfo;

    public String getAllOrder() {
        return allOrder;
    }

    public String getLicense() {
        return license;
    }

    public String getStates() {
        return states;
    }

    public String getTitle() {
        return title;
    }

    public String getDoneOrder() {
        return doneOrder;
    }

    public String getInserviceOrder() {
        return inserviceOrder;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getUnpayOrder() {
        return unpayOrder;
    }

    public String getCard() {
        return card;
    }

    public String getCode() {
        return code;
    }

    public String getGolds() {
        return golds;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Filled from whichever of the two phone keys the reply carried.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Null when the reply omits "user_token".
     */
    public String getToken() {
        return token;
    }
}

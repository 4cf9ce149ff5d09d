/*
 * Holds one trademark list entry from Gson: id, registration code, title, international category,
 * grant time and picture, all strings read through getters.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

/**
 * 信息：商标。
 */
public class TrademarkInfo {
    @SerializedName("reg_code")
    private String registrationCode;
    /**
     * The id is kept as a string, the same type that TrademarkDetailPresenter.loadTrademarkDetail
     * takes.
     */
    @SerializedName("shangbiao_id")
    private String trademarkId;
    @SerializedName("sheng_time")
    private String grantTime;
    @SerializedName("title")
    private String title;
    @SerializedName("guoji_cate")
    private String internationalCategory;
    @SerializedName("pic_shangbiao")
    private String trademarkPicture;

    public String getInternationalCategory() {
        return internationalCategory;
    }

    public String getTrademarkPicture() {
        return trademarkPicture;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public String getTrademarkId() {
        return trademarkId;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public String getTitle() {
        return title;
    }
}

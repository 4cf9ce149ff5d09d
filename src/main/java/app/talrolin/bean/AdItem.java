/*
 * Gson model for one ad entry, mapping JSON keys onto string fields read through getters. The
 * title, pic, miaoshu and ad_id keys also appear in BannerItem, and fuwu_id here maps to
 * serviceId.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

public class AdItem{
    @SerializedName("title")
    private String title;
    @SerializedName("pic")
    private String pic;
    @SerializedName("miaoshu")
    private String description;
    @SerializedName("ad_id")
    private String adId;
    @SerializedName("fuwu_id")
    private String serviceId;

    public String getAdId() {
        return adId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Gson model for one top banner in HomeData. It shares its title, pic, miaoshu and ad_id keys with
 * AdItem.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

public class BannerItem{
    @SerializedName("title")
    private String title;
    @SerializedName("pic")
    private String pic;
    @SerializedName("miaoshu")
    private String description;
    @SerializedName("ad_id")
    private String adId;
    @SerializedName("linkgoods")
    private String linkGoods;
    /**
     * These two flags are numbers, unlike the string fields. A missing is_company or is_package
     * key leaves them at 0.
     */
    @SerializedName("is_company")
    private int isCompany;
    @SerializedName("is_package")
    private int isPackage;

    public String getAdId() {
        return adId;
    }

    public int getIsCompany() {
        return isCompany;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public String getLinkGoods() {
        return linkGoods;
    }

    public String getTitle() {
        return title;
    }
}

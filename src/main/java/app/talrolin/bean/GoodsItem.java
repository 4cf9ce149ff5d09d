/*
 * Gson model for one goods entry. It holds two picture strings under mpic and pic, and keeps
 * lowprice as text rather than a number. It also carries the fuwu_id and group_id keys that
 * GroupItem uses.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

public class GoodsItem{
    @SerializedName("mpic")
    private String mpic;
    @SerializedName("pic")
    private String pic;
    @SerializedName("fuwu_id")
    private String serviceId;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("miaoshu")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("lowprice")
    private String lowPrice;

    public String getServiceId() {
        return serviceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getMpic() {
        return mpic;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}

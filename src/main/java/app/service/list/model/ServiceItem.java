/*
 * Gson model for one service entry, with every value kept as a String and read through getters
 * only. getChildGroups and getHomeServices both decode into it.
 */
package app.service.list.model;

import com.google.gson.annotations.SerializedName;

public class ServiceItem {

    /**
     * alternate lets title be filled from goods_name, and price from service_price, when the
     * primary key is absent. If a payload holds both keys, Gson keeps the one it reads last.
     */
    @SerializedName(value = "title", alternate = "goods_name")
    private String title;

    @SerializedName("fuwu_id")
    private String serviceId;

    @SerializedName("mpic")
    private String mobilePic;
    @SerializedName(value = "lowprice", alternate = "service_price")
    private String price;
    @SerializedName("pic")
    private String picture;
    @SerializedName("miaoshu")
    private String description;
    @SerializedName("group_id")
    private String groupId;

    public String getServiceId() {
        return serviceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getMobilePic() {
        return mobilePic;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Gson maps a JSON object onto these fields by the keys in @SerializedName, so a Java field name
 * can differ from its JSON key, as group_id becomes groupId. There are only getters, so values
 * come from deserialization alone.
 */
package app.model.search;

import com.google.gson.annotations.SerializedName;

public class Goods {
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives here, such as a map, a list, a
     * string or a number.
     */
    @SerializedName("zengsong")
    private Object gift;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("miaoshu")
    private String description;

    @SerializedName("pic")
    private String picture;

    @SerializedName("fuwu_id")
    private String serviceId;

    @SerializedName("lowprice")
    private String lowPrice;

    @SerializedName("price_type")
    private String priceType;

    @SerializedName("title")
    private String title;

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

    public String getPicture() {
        return picture;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getTitle() {
        return title;
    }

    public Object getGift() {
        return gift;
    }
}

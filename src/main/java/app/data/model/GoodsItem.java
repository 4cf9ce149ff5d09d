/*
 * Holds one goods listing decoded by Gson from JSON; each field is filled from the key named in
 * its annotation, and only getters expose the values.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class GoodsItem {
    @SerializedName(value = "goods_name")
    private String goodsName;

    @SerializedName(value = "miaoshu")
    private String description;

    /**
     * The price stays a String exactly as sent, so formatting or numeric parsing, including the
     * null left when the key is absent, is up to the caller.
     */
    @SerializedName(value = "low_price")
    private String lowPrice;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "original_img")
    private String image;

    @SerializedName(value = "fuwu_id")
    private String serviceId;

    @SerializedName(value = "cate_id")
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}

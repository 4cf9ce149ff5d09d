/*
 * Holds one goods entry like GoodsItem but adds goodsId and recycleId, and three fields accept a
 * second JSON key so one class can decode two response shapes.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class RecycleGoods {
    @SerializedName(value = "goods_id")
    private String goodsId;

    /**
     * Gson fills goodsName from either goods_name or qiye_name; if a JSON object carries both
     * keys, the one appearing last is kept.
     */
    @SerializedName(value = "goods_name", alternate = "qiye_name")
    private String goodsName;

    @SerializedName(value = "miaoshu", alternate = "qiye_miaoshu")
    private String description;

    /**
     * lowPrice likewise comes from low_price or qiye_price and is kept as text.
     */
    @SerializedName(value = "low_price", alternate = "qiye_price")
    private String lowPrice;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "original_img")
    private String image;

    @SerializedName(value = "fuwu_id")
    private String serviceId;

    @SerializedName(value = "cate_id")
    private String categoryId;

    @SerializedName(value = "shougou_id")
    private String recycleId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getGoodsId() {
        return goodsId;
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

    public String getRecycleId() {
        return recycleId;
    }

    public String getStatus() {
        return status;
    }
}

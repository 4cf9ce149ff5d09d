/*
 * Holds the nested info block of a GoodsItem: group id, title, description, url, images, gift
 * text, price type, lowest price, sort key, status, collect flag and create and update times, all
 * as strings. Gson fills the fields by key, and there are no setters, so an instance is read-only
 * once parsed.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class ServiceInfo {
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("miaoshu")
    private String description;
    /**
     * fuwu_id lands in serviceIdText and is read through getServiceIdRef, not through a getter
     * named after the field.
     */
    @SerializedName("fuwu_id")
    private String serviceIdText;
    // picks the note form (NoteDialog.showNote); GoodsItem's own goods_id is the SKU
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getGift() {
        return gift;
    }

    @SerializedName("zengsong")
    private String gift;
    @SerializedName("price_type")
    private String priceType;
    @SerializedName("pic")
    private String picture;
    @SerializedName("mpic")
    private String mediumPicture;
    /**
     * is_collect stays a string, so turning it into the boolean that CommentView.setCollected
     * takes is left to the caller.
     */
    @SerializedName("is_collect")
    private String collected;
    @SerializedName("status")
    private String status;
    @SerializedName("lowprice")
    private String lowPrice;
    @SerializedName("sort")
    private String sort;
    /**
     * Both timestamps are kept as raw strings, with no date parsing.
     */
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("updatetime")
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getServiceIdRef() {
        return serviceIdText;
    }
    public String getGoodsId() {
        return goodsId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCollected() {
        return collected;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getMediumPicture() {
        return mediumPicture;
    }

    public String getPicture() {
        return picture;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }
}

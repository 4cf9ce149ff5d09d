/*
 * Holds one goods entry of an order as Gson reads it, mapping each annotated snake_case key to a
 * string field. There are getters and no setters, so values stay as parsed. Prices, the spec list
 * and the category are kept as raw strings, with no parsing or arithmetic here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class OrderGoods {
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_image")
    private String goodsImage;
    @SerializedName("goods_miaoshu")
    private String goodsDesc;
    @SerializedName("spec_list")
    private String specList;
    /**
     * A price key missing from the JSON leaves its field null, not empty or zero.
     */
    @SerializedName("service_price")
    private String servicePrice;
    @SerializedName("addr_price")
    private String addrPrice;
    @SerializedName("book_price")
    private String bookPrice;
    @SerializedName("price")
    private String price;
    @SerializedName("fuwu_id")
    private String serviceId;
    @SerializedName("goods_cate")
    private String goodsCate;

    public String getAddrPrice() {
        return addrPrice;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getGoodsCate() {
        return goodsCate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getSpecList() {
        return specList;
    }
}

/*
 * Holds a flat summary of one goods item: id, name, category and the price, book_price,
 * service_price and addr_price strings. Every key here also appears in GoodsInfo, and Gson skips
 * unknown keys, so the same goods JSON can be read into either class.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class GoodsSummary {

    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("book_price")
    private String bookPrice;
    @SerializedName("service_price")
    private String servicePrice;
    @SerializedName("price")
    private String price;
    @SerializedName("goods_cate")
    private String goodsCate;
    @SerializedName("addr_price")
    private String addrPrice;



    public String getAddrPrice() {
        return addrPrice;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public String getGoodsCate() {
        return goodsCate;
    }

    public String getGoodsId() {
        return goodsId;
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

}

/*
 * Maps one goods record from JSON onto string fields, including name, description, image,
 * category, spec list and four price figures. Gson fills the private fields by their
 * SerializedName keys, so renaming a Java field is harmless but changing a key breaks parsing.
 * There are no setters, and a missing key leaves its field null.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class GoodsInfo {


    @SerializedName("goods_id")
    private String goodsId;
    /**
     * fuwu_id is read into serviceId here, while ServiceInfo maps the same key to serviceIdText.
     */
    @SerializedName("fuwu_id")
    private String serviceId;

    public String getAddrPrice() {
        return addrPrice;
    }

    @SerializedName("addr_price")
    private String addrPrice;

    public String getGoodsDescription() {
        return goodsDescription;
    }

    @SerializedName("goods_miaoshu")
    private String goodsDescription;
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
    @SerializedName("goods_image")
    private String goodsImage;
    /**
     * spec_list is kept as a single string, unlike the parsed specs list in GoodsItem.
     */
    @SerializedName("spec_list")
    private String specList;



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

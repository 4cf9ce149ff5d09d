/*
 * Holds a goods detail response with its id, price type, spec groups for the picker, price
 * breakdowns read from the this_price key, and a nested ServiceInfo.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsItem {


    @SerializedName("goods_id")
    private String goodsId;
    /**
     * price_type appears here and again inside info.
     */
    @SerializedName("price_type")
    private String priceType;

    @SerializedName("specs")
    private List<SpecGroup> specs;

    @SerializedName("this_price")
    private List<PriceBreakdown> priceList;

    @SerializedName("info")
    private ServiceInfo info;

    public String getGoodsId() {
        return goodsId;
    }

    public ServiceInfo getInfo() {
        return info;
    }

    public String getPriceType() {
        return priceType;
    }

    public List<SpecGroup> getSpecs() {
        return specs;
    }

    public List<PriceBreakdown> getPriceList() {
        return priceList;
    }
}

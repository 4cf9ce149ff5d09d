/*
 * Envelope whose goods key holds one GoodsInfo record.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class GoodsWrapper {

    @SerializedName("goods")
    private GoodsInfo goods;



    public GoodsInfo getGoods() {
        return goods;
    }

}

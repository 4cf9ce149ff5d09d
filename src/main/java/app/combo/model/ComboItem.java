/*
 * Description of one combo package, parsed by Gson. ComboTabAdapter builds one pager page per
 * item. The goods id, low price and mpic picture become fragment arguments, and the title becomes
 * the tab label.
 */
package app.combo.model;

import com.google.gson.annotations.SerializedName;

public class ComboItem {

    @SerializedName("goods_id")
    private String goodsId;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("lowprice")
    private String lowprice;

    @SerializedName("miaoshu")
    private String description;

    @SerializedName("mpic")
    private String mpic;

    /**
     * Picture height and width are ints. A missing key leaves them 0, so any aspect-ratio math
     * must handle a zero divisor.
     */
    @SerializedName("mpic_h")
    private int mpicH;

    @SerializedName("mpic_w")
    private int mpicW;

    @SerializedName("pic")
    private String pic;

    @SerializedName("title")
    private String title;

    @SerializedName("fuwu_id")
    private String serviceId;

    public String getServiceId() {
        return serviceId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLowprice() {
        return lowprice;
    }

    public String getDescription() {
        return description;
    }

    public String getMpic() {
        return mpic;
    }

    public int getMpicH() {
        return mpicH;
    }

    public int getMpicW() {
        return mpicW;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}

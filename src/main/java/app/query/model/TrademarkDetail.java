/*
 * Groups a trademark's picture with three nested lists, status records, service titles and
 * key-value info, which Gson builds from the matching JSON arrays.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrademarkDetail {
    @SerializedName("pic_shangbiao")
    private String trademarkPicture;
    /**
     * A list whose key is missing from the JSON stays null rather than empty, so callers must
     * check before iterating.
     */
    @SerializedName("states_list")
    private List<StatusRecord> statusList;
    @SerializedName("fuwu_list")
    private List<TitleItem> serviceList;
    @SerializedName("info_list")
    private List<KeyValue> infoList;

    public List<TitleItem> getServiceList() {
        return serviceList;
    }

    public List<KeyValue> getInfoList() {
        return infoList;
    }

    public String getTrademarkPicture() {
        return trademarkPicture;
    }

    public List<StatusRecord> getStatusList() {
        return statusList;
    }
}

/*
 * Holds one gold-balance change entry decoded by Gson; GoldSummary carries a list of these.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class GoldRecord {
    @SerializedName("createtime")
    private String createTime;

    @SerializedName("miaoshu")
    private String description;

    @SerializedName("add_gold")
    private String addGold;

    @SerializedName("old_gold")
    private String oldGold;

    /**
     * Unlike the String amounts above, latestGold is an int, so Gson converts the value to a
     * number, fails decoding on non-numeric text, and leaves 0 when the key is missing.
     */
    @SerializedName("zuixin_gold")
    private int latestGold;

    public String getAddGold() {
        return addGold;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getOldGold() {
        return oldGold;
    }

    public int getLatestGold() {
        return latestGold;
    }
}

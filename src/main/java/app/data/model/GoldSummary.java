/*
 * Wraps a user's gold total, a url and the list of GoldRecord entries, all decoded in one Gson
 * pass from a single JSON object.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoldSummary {
    @SerializedName("weburl")
    private String url;

    @SerializedName("user_golds")
    private String gold;

    @SerializedName("jilu_list")
    private List<GoldRecord> records;

    public List<GoldRecord> getRecords() {
        return records;
    }

    public String getGold() {
        return gold;
    }

    public String getUrl() {
        return url;
    }
}

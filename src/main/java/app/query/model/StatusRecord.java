/*
 * Pairs a status title with its time, both strings filled by Gson; TrademarkDetail holds a list of
 * these.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

/**
 * 记录：状态变动。
 */
public class StatusRecord {
    @SerializedName("states_time")
    private String statusTime;
    @SerializedName("title")
    private String title;

    public String getStatusTime() {
        return statusTime;
    }

    public String getTitle() {
        return title;
    }
}

package app.query.model;

import com.google.gson.annotations.SerializedName;

/**
 * One shareholder of the bound company: name, subscribed capital, date and share.
 */
public class HolderInfo {
    @SerializedName("name")
    private String name;

    @SerializedName("amount")
    private String amount;

    @SerializedName("date")
    private String date;

    @SerializedName("percent")
    private String percent;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getPercent() {
        return percent;
    }
}

/*
 * Holds one equity entry from Gson with an enterprise name, a company name, a standalone ratio and
 * two named shareholder slots, A and B, each pairing a name with a ratio.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

public class EquityInfo {
    @SerializedName("qiye_name")
    private String enterpriseName;
    /**
     * Ratios stay strings exactly as received; nothing here parses them or checks their range, so
     * callers must handle empty or non-numeric text.
     */
    @SerializedName("bili")
    private String shareholdingRatio;
    @SerializedName("gsnamea")
    private String shareholderNameA;
    @SerializedName("bilia")
    private String shareholdingRatioA;
    @SerializedName("gsnameb")
    private String shareholderNameB;
    @SerializedName("bilib")
    private String shareholdingRatioB;
    @SerializedName("gsname")
    private String companyName;

    public String getShareholdingRatio() {
        return shareholdingRatio;
    }

    public String getShareholdingRatioA() {
        return shareholdingRatioA;
    }

    public String getShareholdingRatioB() {
        return shareholdingRatioB;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getShareholderNameA() {
        return shareholderNameA;
    }

    public String getShareholderNameB() {
        return shareholderNameB;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }
}

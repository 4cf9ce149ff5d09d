/*
 * Holds the results of a price calculation: two total strings, a count and the shebao list of
 * CalculatorItem entries.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceSummary {

    @SerializedName("total_gs_price")
    private String totalGsPrice;

    @SerializedName("total_gr_price")
    private String totalGrPrice;

    /**
     * The JSON key shebao maps to shebaoList, and a missing key leaves it null rather than empty.
     */
    @SerializedName("shebao")
    private List<CalculatorItem> shebaoList;

    @SerializedName("count")
    private String count;


    public List<CalculatorItem> getShebaoList() {
        return shebaoList;
    }

    public String getCount() {
        return count;
    }

    public String getTotalGsPrice() {
        return totalGsPrice;
    }

    public String getTotalGrPrice() {
        return totalGrPrice;
    }
}

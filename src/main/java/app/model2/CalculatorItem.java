package app.model2;

import com.google.gson.annotations.SerializedName;

/**
 * One line of the social-security calculation: the company's and the employee's rate and amount.
 * The amounts are strings with "," thousands separators; checked is the user's choice, not sent.
 */
public class CalculatorItem {
    @SerializedName("title")
    private String title;

    @SerializedName("gs_value")
    private String corpValue;

    @SerializedName("gr_value")
    private String employeeValue;

    @SerializedName("gs_price")
    private String corpPrice;

    @SerializedName("gr_price")
    private String employeePrice;

    private boolean checked = true;

    public String getTitle() {
        return title;
    }

    public String getCorpValue() {
        return corpValue;
    }

    public String getEmployeeValue() {
        return employeeValue;
    }

    public String getCorpPrice() {
        return corpPrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

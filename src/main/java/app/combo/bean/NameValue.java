/*
 * One label/value pair parsed by Gson from the keys name and value; CompanyInfo keeps four lists
 * of these.
 */
package app.combo.bean;

import com.google.gson.annotations.SerializedName;

public class NameValue {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

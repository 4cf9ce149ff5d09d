/*
 * Holds one name/value string pair that Gson fills from JSON keys of the same names.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

/**
 * 模型：键值对
 */
public class KeyValue {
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

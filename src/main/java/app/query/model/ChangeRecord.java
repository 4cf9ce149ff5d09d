/*
 * Holds one change-record entry built by Gson, with each field bound to a JSON key through
 * @SerializedName and read through a getter; there are no setters, so values come only from
 * deserialization.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

public class ChangeRecord {
    @SerializedName("xuhao")
    private String sequence;
    @SerializedName("title")
    private String title;
    @SerializedName("befor_miaoshu")
    private String afterDesc;
    @SerializedName("after_miaoshu")
    private String beforeDesc;
    @SerializedName("bian_time")
    private String changeTime;

    public String getAfterDesc() {
        return beforeDesc;
    }

    public String getBeforeDesc() {
        return afterDesc;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getTitle() {
        return title;
    }

    public String getSequence() {
        return sequence;
    }
}

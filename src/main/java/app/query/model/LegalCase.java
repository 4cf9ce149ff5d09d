/*
 * Holds one legal case record from Gson: case number, cause, plaintiff, defendant, title and
 * publish time, all kept as strings and read through getters.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

/**
 * 模型：法律诉讼
 */
public class LegalCase {
    @SerializedName("anhao")
    private String caseNumber;
    @SerializedName("anyou")
    private String caseCause;
    @SerializedName("beigao")
    private String defendant;
    /**
     * The publish time stays a raw string; no date parsing happens here.
     */
    @SerializedName("fabu_time")
    private String publishTime;
    @SerializedName("title")
    private String title;
    @SerializedName("yuangao")
    private String plaintiff;

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCaseCause() {
        return caseCause;
    }

    public String getDefendant() {
        return defendant;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaintiff() {
        return plaintiff;
    }
}

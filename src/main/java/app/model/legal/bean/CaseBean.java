/*
 * Carries one case record read by Gson; every field is a String filled only from the JSON key in
 * its @SerializedName, and a missing key leaves its getter returning null.
 */
package app.model.legal.bean;

import com.google.gson.annotations.SerializedName;

public class CaseBean {
    // 案由
    @SerializedName("CaseReason")
    private String caseReason;
    @SerializedName("CaseNo")
    private String caseNo;
    /**
     * Key matching is case-sensitive, so the lowercase "list" in Prosecutorlist and Defendantlist
     * must match the JSON exactly.
     */
    @SerializedName("Prosecutorlist")
    private String prosecutorList;
    @SerializedName("Defendantlist")
    private String defendantList;
    @SerializedName("Executegov")
    private String executeGov;
    @SerializedName("Id")
    private String recordId;
    @SerializedName("LianDate")
    private String lianDate;

    public String getCaseReason() {
        return caseReason;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getProsecutorList() {
        return prosecutorList;
    }

    public String getDefendantList() {
        return defendantList;
    }

    public String getExecuteGov() {
        return executeGov;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getLianDate() {
        return lianDate;
    }

}

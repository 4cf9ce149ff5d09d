/*
 * Maps one litigation record from JSON through Gson: case identity, court and dates are Strings,
 * and two booleans say which side the subject was on. Nothing has a setter, so every value comes
 * from parsing, with null for a missing String key and false for a missing boolean key.
 */
package app.model.legal.bean;

import com.google.gson.annotations.SerializedName;

public class LitigationBean {
    // 案由
    @SerializedName("CaseReason")
    private String caseReason;

    @SerializedName("CaseName")
    private String caseName;

    @SerializedName("CaseReasonType")
    private String caseReasonType;
    @SerializedName("SubmitDate")
    private String submitDate;
    @SerializedName("CaseNo")
    private String caseNo;
    /**
     * Year and month arrive as separate String keys; nothing in this class combines them.
     */
    @SerializedName("CourtYear")
    private String courtYear;
    @SerializedName("CourtMonth")
    private String courtMonth;
    @SerializedName("IsProsecutor")
    private boolean isProsecutor;
    @SerializedName("IsDefendant")
    private boolean isDefendant;
    @SerializedName("Court")
    private String court;
    @SerializedName("CaseRole")
    private String caseRole; // 案件角色
    @SerializedName("CaseType")
    private String caseType; // 案件类型
    /**
     * Amount stays a String, so any numeric use needs parsing by the caller, and non-numeric text
     * passes through unchanged.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("CourtLevel")
    private String courtLevel;
    @SerializedName("Id")
    private String recordId;
    @SerializedName("UpdateDate")
    private String updateDate;

    public String getAmount() {
        return amount;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCaseReason() {
        return caseReason;
    }

    public String getCaseReasonType() {
        return caseReasonType;
    }

    public String getCaseRole() {
        return caseRole;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCourt() {
        return court;
    }

    public String getCourtLevel() {
        return courtLevel;
    }

    public String getCourtMonth() {
        return courtMonth;
    }

    public String getCourtYear() {
        return courtYear;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public boolean isDefendant() {
        return isDefendant;
    }

    public boolean isProsecutor() {
        return isProsecutor;
    }

}

/*
 * Holds one court verdict as read by Gson: the full text, the court's findings and reasoning, the
 * result and the parties. Each field is bound to its JSON key by @SerializedName and read back
 * through getters; there are no setters.
 */
package app.model.legal.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerdictBean {

    @SerializedName("CaseNo")
    private String caseNo;
    /**
     * Appellor arrives as a JSON array of strings; an absent key leaves the list null rather than
     * empty, so callers must check before iterating.
     */
    @SerializedName("Appellor")
    private List<String> appellors;

    @SerializedName("PartyInfo")
    private String partyInfo; // 当事人信息
    /**
     * A missing IsValid key leaves this false, the same as an explicit false.
     */
    @SerializedName("IsValid")
    private boolean isValid;
    @SerializedName("CaseType")
    private String caseType; // 案件类型
    @SerializedName("CaseName")
    private String caseName; // 案件名称
    /**
     * Dates such as JudgeDate are kept as raw Strings; no parsing or format check happens here.
     */
    @SerializedName("JudgeDate")
    private String judgeDate; // 裁判日期
    @SerializedName("Content")
    private String content; // 正文内容
    @SerializedName("Court")
    private String court; // 裁判法院
    @SerializedName("CourtConsider")
    private String courtConsider; // 法院看法
    @SerializedName("CourtInspect")
    private String courtInspect; // 审判过程中查明的事实
    /**
     * ContentClear sits beside Content as a second text field; both are stored exactly as
     * received.
     */
    @SerializedName("ContentClear")
    private String contentClear;
    @SerializedName("CreateDate")
    private String createDate; // 创建时间
    @SerializedName("DefendantReply")
    private String defendantReply;
    @SerializedName("UpdateDate")
    private String updateDate; // 更新时间
    /**
     * The JSON Id is stored as recordId, the same mapping that CaseBean, DishonestDebtorBean and
     * LitigationBean use.
     */
    @SerializedName("Id")
    private String recordId;
    @SerializedName("JudgeResult")
    private String judgeResult; // 判决结果
    @SerializedName("SubmitDate")
    private String submitDate; // 提交时间
    @SerializedName("PlaintiffRequest")
    private String plaintiffRequest; // 原告请求
    @SerializedName("TrialProcedure")
    private String trialProcedure; // 审判程序

    public List<String> getAppellors() {
        return appellors;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getContent() {
        return content;
    }

    public String getContentClear() {
        return contentClear;
    }

    public String getCourt() {
        return court;
    }

    public String getCourtConsider() {
        return courtConsider;
    }

    public String getCourtInspect() {
        return courtInspect;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDefendantReply() {
        return defendantReply;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getJudgeDate() {
        return judgeDate;
    }

    public String getJudgeResult() {
        return judgeResult;
    }

    public String getPartyInfo() {
        return partyInfo;
    }

    public String getPlaintiffRequest() {
        return plaintiffRequest;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getTrialProcedure() {
        return trialProcedure;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public boolean isValid() {
        return isValid;
    }

}

/*
 * Represents one court hearing notice as Gson reads it: scalar details are Strings, and the two
 * party fields are lists of InnerItem built from JSON arrays. There are only getters, so values
 * come solely from parsing and stay null when a key is absent.
 */
package app.model.legal.bean;

import com.google.gson.annotations.SerializedName;
import com.welsalio.eqibao.module.inquire.legal.bean.InnerItem;

import java.util.List;

/**
 * <BR>
 * 开庭公告单个实体类<BR>
 */
public class CourtHearingBean {

    @SerializedName("Case_No")
    private String caseNo;

    @SerializedName("Case_Reason")
    private String caseReason;

    @SerializedName("Chief_Judge")
    private String chiefJudge;

    /**
     * The key is the singular Defendant but holds an array; a JSON object or string under this key
     * makes Gson fail the whole parse.
     */
    @SerializedName("Defendant")
    private List<InnerItem> defendants;

    @SerializedName("Execute_Gov")
    private String executeGov;

    /**
     * The key Execute_Unite is matched exactly; the field name can change freely, but the key must
     * keep this spelling.
     */
    @SerializedName("Execute_Unite")
    private String executeUnit;

    @SerializedName("Open_Time")
    private String openTime;

    @SerializedName("Prosecutor")
    private List<InnerItem> prosecutors;

    @SerializedName("Province")
    private String province;

    @SerializedName("Schedule_Time")
    private String scheduleTime;

    @SerializedName("Undertake_Department")
    private String undertakeDepartment;

    public String getCaseNo() {
        return caseNo;
    }

    public String getCaseReason() {
        return caseReason;
    }

    public String getChiefJudge() {
        return chiefJudge;
    }

    public List<InnerItem> getDefendants() {
        return defendants;
    }

    public String getExecuteGov() {
        return executeGov;
    }

    public String getExecuteUnit() {
        return executeUnit;
    }

    public String getOpenTime() {
        return openTime;
    }

    public List<InnerItem> getProsecutors() {
        return prosecutors;
    }

    public String getProvince() {
        return province;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getUndertakeDepartment() {
        return undertakeDepartment;
    }

}

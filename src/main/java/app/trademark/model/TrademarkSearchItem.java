/*
 * Holds one row of a trademark search result as Gson reads it, plus two display strings that are
 * filled in later. The response fields have only getters. The auxiliary pair has setters, which
 * TrademarkSearchPresenter.enrichItems calls after matching status and intCls against the group
 * lists.
 */
package app.trademark.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrademarkSearchItem {

    @SerializedName("AppDate")
    private String appDate;
    @SerializedName("ApplicantEn")
    private String applicantEn;
    @SerializedName("ApplicantCn")
    private String applicantCn;
    @SerializedName("Name")
    private String name;
    @SerializedName("IntCls")
    private int intCls;
    @SerializedName("FlowStatus")
    private String flowStatus;
    @SerializedName("FlowStatusDesc")
    private String flowStatusDesc;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("Id")
    private String id;
    @SerializedName("RegNo")
    private String regNo;
    @SerializedName("Agent")
    private String agent;
    @SerializedName("Status")
    private int status;
    @SerializedName("HasImage")
    private boolean hasImage;
    /**
     * This is set from the group entry whose value equals status as text, so status 3 matches the
     * value "3". It stays null when no entry matches.
     */
    @Expose(serialize = false,deserialize = false)
    private String auxiliaryOne;/*状态描述补充 */
    /**
     * This is set to the matching entry's value, a hyphen, then its description, so intCls 25 with
     * description D gives "25-D". It stays null when no entry matches.
     */
    @Expose(serialize = false,deserialize = false)
    private String auxiliaryTwo;/*国际分类补充 */

    public String getAgent() {
        return agent;
    }

    public String getAppDate() {
        return appDate;
    }

    public String getApplicantCn() {
        return applicantCn;
    }

    public String getApplicantEn() {
        return applicantEn;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public String getFlowStatusDesc() {
        return flowStatusDesc;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIntCls() {
        return intCls;
    }

    public String getName() {
        return name;
    }

    public String getRegNo() {
        return regNo;
    }

    public int getStatus() {
        return status;
    }

    public String getAuxiliaryOne() {
        return auxiliaryOne;
    }

    public String getAuxiliaryTwo() {
        return auxiliaryTwo;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setAuxiliaryOne(String auxiliaryOne) {
        this.auxiliaryOne = auxiliaryOne;
    }

    public void setAuxiliaryTwo(String auxiliaryTwo) {
        this.auxiliaryTwo = auxiliaryTwo;
    }
}

/*
 * Holds one trademark's detail record as Gson reads it from the response, with each private field
 * bound to the JSON key named in its SerializedName annotation. Gson fills the fields directly,
 * and the class offers only getters, so the rest of the app reads the record without changing it.
 * TrademarkDetailPresenter passes the whole object to the view's showDetail.
 */
package app.trademark.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrademarkDetail {

    @SerializedName("Id")
    private String id;
    @SerializedName("AddressCn")
    private String addressCn;
    @SerializedName("Agent")
    private String agent;
    /**
     * Every date field, this one included, keeps the text exactly as sent, and nothing here parses
     * it or checks its format.
     */
    @SerializedName("AnnouncementDate")
    private String announcementDate;
    @SerializedName("AnnouncementIssue")
    private String announcementIssue;
    @SerializedName("AppDate")
    private String appDate;
    @SerializedName("Applicant1")
    private String applicant1;
    @SerializedName("Applicant2")
    private String applicant2;
    @SerializedName("ApplicantCn")
    private String applicantCn;
    @SerializedName("Color")
    private String color;
    @SerializedName("FlowStatus")
    private String flowStatus;
    @SerializedName("FlowStatusDesc")
    private String flowStatusDesc;
    @SerializedName("GuoJiZhuCeDate")
    private String guoJiZhuCeDate;
    /**
     * A missing HasImage key leaves this false, and a missing key for any String field leaves that
     * field null.
     */
    @SerializedName("HasImage")
    private boolean hasImage;
    @SerializedName("HouQiZhiDingDate")
    private String houQiZhiDingDate;
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * Both int fields default to 0 when their key is absent, so a 0 here cannot be told apart from
     * a missing value.
     */
    @SerializedName("IntCls")
    private int intCls;
    @SerializedName("IsShare")
    private String isShare;
    @SerializedName("Name")
    private String name;
    @SerializedName("RegDate")
    private String regDate;
    @SerializedName("RegIssue")
    private String regIssue;
    @SerializedName("RegNo")
    private String regNo;
    @SerializedName("Status")
    private int status;
    @SerializedName("TmStyle")
    private String tmStyle;
    @SerializedName("TmType")
    private String tmType;
    @SerializedName("ValidPeriod")
    private String validPeriod;
    @SerializedName("YouXianQuanDate")
    private String youXianQuanDate;
    /**
     * This is kept as one string, while ListGroupItems arrives as a list of strings.
     */
    @SerializedName("SimilarGroups")
    private String similarGroups;
    /**
     * Gson builds each element from a nested object. The list is null when the key is absent, and
     * getFlowItems returns this same list rather than a copy.
     */
    @SerializedName("FlowItems")
    private List<FlowItem> flowItems;
    @SerializedName("ListGroupItems")
    private List<String> listGroupItems;

    public String getTmType() {
        return tmType;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public String getYouXianQuanDate() {
        return youXianQuanDate;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public String getAddressCn() {
        return addressCn;
    }

    public String getAgent() {
        return agent;
    }

    public String getAnnouncementDate() {
        return announcementDate;
    }

    public String getAnnouncementIssue() {
        return announcementIssue;
    }

    public String getAppDate() {
        return appDate;
    }

    public String getApplicant1() {
        return applicant1;
    }

    public String getApplicant2() {
        return applicant2;
    }

    public String getApplicantCn() {
        return applicantCn;
    }

    public String getColor() {
        return color;
    }

    public List<FlowItem> getFlowItems() {
        return flowItems;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public String getFlowStatusDesc() {
        return flowStatusDesc;
    }

    public String getGuoJiZhuCeDate() {
        return guoJiZhuCeDate;
    }

    public String getHouQiZhiDingDate() {
        return houQiZhiDingDate;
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

    public String getIsShare() {
        return isShare;
    }

    public List<String> getListGroupItems() {
        return listGroupItems;
    }

    public String getName() {
        return name;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRegIssue() {
        return regIssue;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getSimilarGroups() {
        return similarGroups;
    }

    /**
     * status is an int, while flowStatus and flowStatusDesc stay as text, and each is read from
     * its own key.
     */
    public int getStatus() {
        return status;
    }

    public String getTmStyle() {
        return tmStyle;
    }
}

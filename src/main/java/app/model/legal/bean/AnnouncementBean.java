/*
 * Holds one court announcement as parsed by Gson: six fields are filled from the JSON keys named
 * in @SerializedName. The item, attachment and note fields have setters and are filled by calling
 * code after parsing. Getters hand back the stored references unchanged.
 */
package app.model.legal.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welsalio.eqibao.module.inquire.legal.bean.InnerItem;

import java.util.List;

/**
 * <BR>
 * 法院公告单个实体类<BR>
 */
public class AnnouncementBean {

    @SerializedName("Category")
    private String category;

    @SerializedName("Content")
    private String content;

    @SerializedName("Court")
    private String court;

    @Expose(serialize = false, deserialize = false)
    private List<InnerItem> items;

    @Expose(serialize = false, deserialize = false)
    private String note;

    @SerializedName("Party")
    private String party;

    @Expose(serialize = false, deserialize = false)
    private List<InnerItem> attachments;

    @SerializedName("PublishDate")
    private String publishDate;

    @SerializedName("SubmitDate")
    private String submitDate;

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCourt() {
        return court;
    }

    public List<InnerItem> getItems() {
        return items;
    }

    public String getNote() {
        return note;
    }

    public String getParty() {
        return party;
    }

    public List<InnerItem> getAttachments() {
        return attachments;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getItems.
     */
    public void setItems(List<InnerItem> items) {
        this.items = items;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAttachments(List<InnerItem> attachments) {
        this.attachments = attachments;
    }

}

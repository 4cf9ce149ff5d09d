/*
 * Holds one judgment document as parsed by Gson: text fields map to String keys, and the two party
 * lists map JSON arrays to ArrayList of InnerItem. Fields are set only by parsing, so an absent
 * key leaves null.
 */
package app.model.legal.bean;

import com.google.gson.annotations.SerializedName;
import com.welsalio.eqibao.module.inquire.legal.bean.InnerItem;

import java.util.ArrayList;

/**
 * 裁判文书 documentBean.Content documentBean.ProsecutorList documentBean.DefendantList
 * documentBean.PublishedDate
 */
public class DocumentBean {

    @SerializedName("Category")
    private String category;

    @SerializedName("Content")
    private String content;

    @SerializedName("Court")
    private String court;

    /**
     * Declared as ArrayList rather than List, so callers get the concrete type from the getter;
     * Gson builds an ArrayList for this declaration.
     */
    @SerializedName("DefendantList")
    private ArrayList<InnerItem> defendants;

    /**
     * The JSON Id is exposed as documentId here, while the same key maps to recordId in the other
     * beans.
     */
    @SerializedName("Id")
    private String documentId;

    @SerializedName("Party")
    private String party;

    @SerializedName("ProsecutorList")
    private ArrayList<InnerItem> prosecutors;

    @SerializedName("PublishedDate")
    private String publishedDate;

    @SerializedName("PublishedPage")
    private String publishedPage;

    @SerializedName("UploadDate")
    private String uploadDate;

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCourt() {
        return court;
    }

    public ArrayList<InnerItem> getDefendants() {
        return defendants;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getParty() {
        return party;
    }

    public ArrayList<InnerItem> getProsecutors() {
        return prosecutors;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getPublishedPage() {
        return publishedPage;
    }

    public String getUploadDate() {
        return uploadDate;
    }

}

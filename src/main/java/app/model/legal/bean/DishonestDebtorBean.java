/*
 * Holds one dishonest-debtor entry parsed by Gson, with each field bound to the JSON key in its
 * @SerializedName and read back only through getters.
 */
package app.model.legal.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <BR>
 * 失信被执行人实体类<BR>
 */
public class DishonestDebtorBean {

    @SerializedName("Anno")
    private String anno;

    @SerializedName("Biaodi")
    private String biaodi;

    @SerializedName("ExecuteGov")
    private String executeGov;

    @SerializedName("Id")
    private String recordId;

    /**
     * Liandate and Updatedate lowercase their second word, unlike the LianDate key in CaseBean;
     * matching is case-sensitive, so each bean must keep its own spelling.
     */
    @SerializedName("Liandate")
    private String lianDate;

    @SerializedName("Name")
    private String name;

    @SerializedName("PartyCardNum")
    private String partyCardNum;

    /**
     * Unlike the other fields this is a primitive int, so an absent Sourceid reads as 0 rather
     * than null.
     */
    @SerializedName("Sourceid")
    private int sourceId;

    @SerializedName("Status")
    private String status;

    @SerializedName("Updatedate")
    private String updateDate;

    public String getAnno() {
        return anno;
    }

    public String getBiaodi() {
        return biaodi;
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

    public String getName() {
        return name;
    }

    public String getPartyCardNum() {
        return partyCardNum;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

}

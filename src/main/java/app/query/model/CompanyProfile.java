/*
 * Holds a company profile built by Gson: names, establishment time, registered capital, a numeric
 * flag and three picture strings, each returned by its getter without further processing.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

public class CompanyProfile {
    @SerializedName("frname")
    private String legalRepresentative;
    @SerializedName("gsname")
    private String companyName;
    @SerializedName("cheng_time")
    private String establishTime;
    /**
     * Declared as int, so Gson leaves it at 0 when the JSON omits the key, while the String fields
     * stay null.
     */
    @SerializedName("is_qiye")
    private int enterpriseFlag;
    @SerializedName("reg_zibeng")
    private String registeredCapital;
    /**
     * The three picture fields are plain strings as received; nothing in this class loads or
     * checks them.
     */
    @SerializedName("pic_konggu")
    private String controlPicture;
    @SerializedName("pic_talrolin")
    private String equityPicture;
    @SerializedName("pic_guanlian")
    private String relatedPicture;

    public String getEstablishTime() {
        return establishTime;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getEnterpriseFlag() {
        return enterpriseFlag;
    }

    public String getRelatedPicture() {
        return relatedPicture;
    }

    public String getEquityPicture() {
        return equityPicture;
    }

    public String getControlPicture() {
        return controlPicture;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }
}

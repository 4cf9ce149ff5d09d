/*
 * Summary of one company as it appears in a list response, parsed by Gson. Each field is bound to
 * its JSON key through @SerializedName, so a Java field can be renamed but the annotation strings
 * must match the server keys. There are no setters, so the fields are filled through Gson's
 * reflective deserialization.
 */
package app.combo.bean;

import com.google.gson.annotations.SerializedName;

public class CompanyBrief {

    @SerializedName("shougou_id")
    private String shougouId;

    @SerializedName("pic_zhizhao")
    private String licensePic;

    @SerializedName("qiye_name")
    private String name;

    /**
     * Kept as a String, like the open time, so any number or date handling is up to the reader.
     */
    @SerializedName("qiye_price")
    private String price;

    @SerializedName("qiye_kaitime")
    private String openTime;

    @SerializedName("qiye_keywords")
    private String keywords;

    @SerializedName("tjname")
    private String recommendName;

    @SerializedName("tjtype")
    private String recommendType;

    public String getLicensePic() {
        return licensePic;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getShougouId() {
        return shougouId;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public String getRecommendType() {
        return recommendType;
    }
}

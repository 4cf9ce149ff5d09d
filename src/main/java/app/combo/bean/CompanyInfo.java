/*
 * Detail record of one company, parsed by Gson and passed whole to CompanyView.showCompany.
 * Besides the brief fields it carries a collect flag and four lists of name/value pairs. A key
 * missing from the JSON leaves its field null, so each list getter can return null instead of an
 * empty list.
 */
package app.combo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyInfo {

    @SerializedName("shougou_id")
    private String shougouId;

    @SerializedName("pic_zhizhao")
    private String licensePic;

    @SerializedName("qiye_name")
    private String name;

    @SerializedName("qiye_price")
    private String price;

    /**
     * The collect state is kept as the server's string, not a boolean, so readers must compare the
     * string form.
     */
    @SerializedName("is_collect")
    private String collect;

    @SerializedName("info_list1")
    private List<NameValue> infoList1;

    @SerializedName("info_list2")
    private List<NameValue> infoList2;

    @SerializedName("info_list3")
    private List<NameValue> infoList3;

    @SerializedName("info_list4")
    private List<NameValue> infoList4;

    public List<NameValue> getInfoList1() {
        return infoList1;
    }

    public List<NameValue> getInfoList2() {
        return infoList2;
    }

    public List<NameValue> getInfoList3() {
        return infoList3;
    }

    public List<NameValue> getInfoList4() {
        return infoList4;
    }

    public String getCollect() {
        return collect;
    }

    public String getLicensePic() {
        return licensePic;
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
}

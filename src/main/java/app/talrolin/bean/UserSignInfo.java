/*
 * Gson model holding four string values: two under the user_goldsall and user_golds keys, and two
 * under the qiandao keys that SignInfo also reads.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

public class UserSignInfo{
    @SerializedName("user_goldsall")
    private String goldsAll;
    @SerializedName("user_golds")
    private String golds;
    @SerializedName("qiandao_num")
    private String qiandaoNum;
    @SerializedName("qiandao_lxnum")
    private String lxNum;

    public String getLxNum() {
        return lxNum;
    }

    public String getQiandaoNum() {
        return qiandaoNum;
    }

    public String getGolds() {
        return golds;
    }

    public String getGoldsAll() {
        return goldsAll;
    }
}

/*
 * Gson model whose values all stay as strings read through getters. Its qiandao_num and
 * qiandao_lxnum keys map the same way in UserSignInfo, and the other three keys appear only here.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

public class SignInfo{
    @SerializedName("if_qiandao")
    private String ifQiandao;
    @SerializedName("qiandao_num")
    private String qiandaoNum;
    @SerializedName("qiandao_lxnum")
    private String lxNum;
    @SerializedName("qiandao_guize")
    private String guize;
    @SerializedName("qiandao_str")
    private String str;

    public String getIfQiandao() {
        return ifQiandao;
    }

    public String getLxNum() {
        return lxNum;
    }

    public String getQiandaoNum() {
        return qiandaoNum;
    }

    public String getGuize() {
        return guize;
    }

    public String getStr() {
        return str;
    }
}

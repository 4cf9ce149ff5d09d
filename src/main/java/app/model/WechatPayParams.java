/*
 * Holds payment request parameters that Gson reads from lower-case keys, all as strings with
 * getters only.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WechatPayParams {
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    @SerializedName("noncestr")
    private String nonceStr;
    /**
     * Kept as a string exactly as received.
     */
    @SerializedName("timestamp")
    private String timestamp;
    /**
     * The JSON key package is a Java keyword, so the field takes another name and the annotation
     * maps it.
     */
    @SerializedName("package")
    private String packageName;
    @SerializedName("sign")
    private String sign;
    @SerializedName("appid")
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageName() {
        return packageName;
    }
}

/*
 * Holds one coupon record that Gson fills from JSON by the key named on each field; with no
 * setters, values come only from deserialization and are read back through getters.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class Coupon {
    @SerializedName(value = "id")
    private String couponId;

    @SerializedName(value = "coupon_name")
    private String couponName;

    @SerializedName(value = "start_time")
    private String startTime;

    @SerializedName(value = "end_time")
    private String endTime;

    /**
     * Amounts such as minAmount and reduction are kept as Strings, so a caller doing arithmetic
     * must parse them and handle null or non-numeric text itself.
     */
    @SerializedName(value = "man")
    private String minAmount;

    @SerializedName(value = "jian")
    private String reduction;

    @SerializedName(value = "coupon_type")
    private String couponType;

    @SerializedName(value = "youxiaoqi")
    private String validity;

    @SerializedName(value = "updatetime")
    private String updateTime;

    @SerializedName(value = "createtime")
    private String createTime;

    /**
     * Status, type and the times are text too; any parsing, or comparing a start time with an end
     * time, is left to callers.
     */
    @SerializedName(value = "coupon_status")
    private String couponStatus;

    public String getCouponName() {
        return couponName;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getReduction() {
        return reduction;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getValidity() {
        return validity;
    }
}

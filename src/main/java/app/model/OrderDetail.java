/*
 * Holds one order's details as Gson reads them, mapping the snake_case keys in the annotations
 * onto fields. Amounts, prices, times and statuses all stay as strings. Each entry of subOrders is
 * itself a full OrderDetail, so the same mapping applies at every level of nesting. Only stage,
 * orderAmount, orderId, process and orderStatus have setters, which let callers change them after
 * parsing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("order_status")
    private String orderStatus;
    @SerializedName("order_statusms")
    private String orderStatusMs;
    @SerializedName("add_time")
    private String addTime;
    @SerializedName("pay_status")
    private String payStatus;
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("order_amount")
    private String orderAmount;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_image")
    private String goodsImage;
    @SerializedName("goods_price")
    private String goodsPrice;
    @SerializedName("goods_miaoshu")
    private String goodsDesc;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("kefutel")
    private String kefuTel;
    /**
     * Nested orders use this same class, so a child can carry its own sonlist; the list stays null
     * when the key is absent.
     */
    @SerializedName("sonlist")
    private List<OrderDetail> subOrders;
    @SerializedName("order_process")
    private List<String> process;
    /**
     * Has no SerializedName, so Gson matches it by its field name under the default naming policy;
     * it stays 0 when no value is read.
     */
    private int stage;

    public String getKefuTel() {
        return kefuTel;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<OrderDetail> getSubOrders() {
        return subOrders;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getStage() {
        return stage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProcess() {
        return process;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusMs() {
        return orderStatusMs;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProcess(List<String> process) {
        this.process = process;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}

/*
 * Holds an order summary read by Gson, with its goods as OrderGoods entries and getters only.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfo {
    @SerializedName("order_id")
    private String orderId;
    /**
     * Gson fills amount from either order_amount or pay_price. If both keys appear, the later one
     * in the input wins, and serializing writes order_amount.
     */
    @SerializedName(value = "order_amount", alternate = "pay_price")
    private String amount;
    @SerializedName("order_price")
    private String price;
    @SerializedName("order_time")
    private String orderTime;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("jifen_str")
    private String pointsStr;
    @SerializedName("goods")
    private List<OrderGoods> goods;

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPointsStr() {
        return pointsStr;
    }
}

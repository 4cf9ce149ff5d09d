/*
 * Holds the mailing address, receiver and phone as strings that Gson fills from the matching keys.
 * The class has only getters, so its values come from parsing.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

/**
 * The address to which an order's documents are mailed.
 */
public class ExpressInfo {
    @SerializedName("address")
    private String address;

    @SerializedName("receiver")
    private String receiver;

    @SerializedName("phone")
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }
}

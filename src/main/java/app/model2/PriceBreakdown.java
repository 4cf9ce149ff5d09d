/*
 * Holds one price list entry: the price, book_price, service_price and addr_price figures as
 * unparsed strings, so any arithmetic needs the caller to convert them first.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class PriceBreakdown {

    @SerializedName("price")
    private String price;
    @SerializedName("book_price")
    private String bookPrice;
    @SerializedName("service_price")
    private String servicePrice;
    @SerializedName("addr_price")
    private String addrPrice;


    public String getAddrPrice() {
        return addrPrice;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getServicePrice() {
        return servicePrice;
    }


}

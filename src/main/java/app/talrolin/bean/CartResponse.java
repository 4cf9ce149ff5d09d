/*
 * Gson model for the cart reply: the totals as ints alongside the list of CartItem lines, which
 * stays null if cart_list is absent.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartResponse{
    @SerializedName("allnum")
    private int allNum;
    @SerializedName("allprice")
    private int allPrice;
    @SerializedName("cart_list")
    private List<CartItem> cartList;

    public int getAllNum() {
        return allNum;
    }

    public int getAllPrice() {
        return allPrice;
    }

    public List<CartItem> getCartList() {
        return cartList;
    }
}

/*
 * Gson model for one cart line, carried in CartResponse's cart_list. Quantity and price arrive as
 * strings. Selection is held in two forms, the serialized selected string and a local checked
 * flag, and setChecked writes both together.
 */
package app.talrolin.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartItem{
    @SerializedName("cart_id")
    private String cartId;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_miaoshu")
    private String goodsDescription;
    @SerializedName("goods_image")
    private String goodsImage;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_num")
    private String goodsNum;
    @SerializedName("goods_price")
    private String goodsPrice;
    @SerializedName("selected")
    private String selectedValue;
    @Expose(deserialize = false, serialize = false)
    private boolean checked;

    public String getCartId() {
        return cartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * True only for exactly "1". A value of "0", any other text or null gives false, since
     * TextUtils.equals compares without failing on null.
     */
    public boolean isSelected(){
        return TextUtils.equals("1",selectedValue);
    }

    @SerializedName("spec_key")
    private String specKey;
    @SerializedName("spec_key_name")
    private String specKeyName;
    @SerializedName("user_id")
    private String userId;

    public String getSpecKey() {
        return specKey;
    }

    public String getSpecKeyName() {
        return specKeyName;
    }

    public String getUserId() {
        return userId;
    }
    // Keeps the serialized "selected" flag ("1"/"0") in step with the local state.
    public void setChecked(boolean checked){
        this.checked = checked;
        this.selectedValue = checked ? "1" : "0";
    }

}

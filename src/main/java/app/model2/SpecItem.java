package app.model2;

import com.google.gson.annotations.SerializedName;

import h.b.a.c.a_2;

import java.util.List;

/**
 * Description: 单项规格
 *
 */
public class SpecItem implements a_2{

    @SerializedName("key")
    private String itemKey;

    @SerializedName("value")
    private String itemValue;




    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    /**
     * a() returns the item value, while getValue() returns the key.
     */
    @Override
    public CharSequence a() {
        return getItemValue();
    }

    @Override
    public String getValue() {
        return getItemKey();
    }

    /**
     * Always null, so a SpecItem is always a leaf.
     */
    @Override
    public List<? extends a_2> b() {
        return null;
    }
}

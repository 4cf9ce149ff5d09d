/*
 * One option within a spec group, read from the key and value JSON fields and offered to the
 * picker as a leaf.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Description: 单项规格
 *
 */
public class SpecItem implements OptionDataSet{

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
     * getCharSequence() returns the item value, while getValue() returns the key.
     */
    @Override
    public CharSequence getCharSequence() {
        return getItemValue();
    }

    @Override
    public String getValue() {
        return getItemKey();
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        // Null children end the picker chain at this level: SpecGroup lists SpecItems, and a
        // SpecItem has no subs.
        return null;
    }
}

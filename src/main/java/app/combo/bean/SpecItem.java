/*
 * Node of a two-level spec tree parsed by Gson. A top-level entry gives name and id and nests its
 * options under spec_item. Each nested option gives specId and spec_value. ComboPresenterImpl
 * flattens this tree into ListRow rows.
 */
package app.combo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecItem {
    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String itemId;

    @SerializedName("specId")
    private String specId;

    /**
     * Parsed as an int; the flattening code does not read it and starts every row unselected.
     */
    @SerializedName("checked")
    private int checked;

    @SerializedName("spec_item")
    private List<SpecItem> specItems;

    @SerializedName("spec_value")
    private String specValue;

    public int getChecked() {
        return checked;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getSpecId() {
        return specId;
    }

    public List<SpecItem> getSpecItems() {
        return specItems;
    }

    public String getSpecValue() {
        return specValue;
    }
}

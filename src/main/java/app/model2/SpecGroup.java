package app.model2;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Description: 一组规格列表
 *
 */
public class SpecGroup implements OptionDataSet {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;



    /**
     * "items" holds plain strings and "spec_item" holds SpecItem objects. These are separate
     * lists, and only spec_item is returned by getSubs().
     */
    @SerializedName("items")
    private List<String> items;


    @SerializedName("spec_item")
    private List<SpecItem> specItems;

    public String getId() {
        return id;
    }

    public List<String> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public List<SpecItem> getSpecItems() {
        return specItems;
    }

    @Override
    public CharSequence getCharSequence() {
        // getCharSequence() gives the group name and getValue() gives the id.
        return getName();
    }

    @Override
    public String getValue() {
        return getId();
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        return getSpecItems();
    }
}

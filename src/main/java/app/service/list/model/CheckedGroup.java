/*
 * Gson model for the checked_group response: an int checked value and the thisList array of
 * GroupItem, read through getters only.
 */
package app.service.list.model;

import app.talrolin.bean.GroupItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckedGroup {

    @SerializedName("checked")
    private int checked;

    @SerializedName("thisList")
    private List<GroupItem> subItems;

    public int getChecked() {
        return checked;
    }

    public List<GroupItem> getSubItems() {
        return subItems;
    }
}

/*
 * Option entry that Gson fills from id and title and that the picker library reads through
 * OptionDataSet. The title is the shown text and the id is the value.
 */
package app.combo.bean;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

public class TabOption implements OptionDataSet {

    @SerializedName("id")
    private String tabId;

    @SerializedName("title")
    private String tabTitle;

    /**
     * Builds an option with only a title; its id stays null, so getValue() and getTabId() return
     * null for it.
     */
    public TabOption(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabId() {
        return tabId;
    }

    @Override
    public CharSequence getCharSequence() {
        return tabTitle;
    }

    @Override
    public String getValue() {
        return tabId;
    }

    /**
     * Callers of getSubs() get null, never an empty list.
     */
    @Override
    public List<? extends OptionDataSet> getSubs() {
        return null;
    }
}

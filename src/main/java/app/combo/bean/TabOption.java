package app.combo.bean;

import com.google.gson.annotations.SerializedName;

import h.b.a.c.a_2;

import java.util.List;

/**
 * Tab option whose text is the title and whose value is the id.
 */
public class TabOption implements a_2 {

    @SerializedName("id")
    private String tabId;

    @SerializedName("title")
    private String tabTitle;

    /**
     * Only the title is set, so getValue returns null for options made here.
     */
    public TabOption(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabId() {
        return tabId;
    }

    @Override
    public CharSequence a() {
        return tabTitle;
    }

    @Override
    public String getValue() {
        return tabId;
    }

    /**
     * Callers of b() get null, never an empty list.
     */
    @Override
    public List<? extends a_2> b() {
        return null;
    }
}

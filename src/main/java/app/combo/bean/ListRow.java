/*
 * Mutable row of a flattened two-level list. A group row is a heading; a non-group row is an
 * option whose index gives the ordinal of its heading among group rows. ComboPresenterImpl builds
 * these rows and passes them to ComboView.showRows.
 */
package app.combo.bean;

public class ListRow {

    private boolean group;

    private boolean selected;

    private String itemName;

    private String itemId;

    /**
     * Zero-based ordinal of the owning group for option rows; group rows never set it, so it stays
     * 0.
     */
    private int index;

    public boolean isGroup() {
        return group;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getIndex() {
        return index;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Recursive node for a cascading picker: each node has an id, a label and an optional list of
 * child nodes under sub, which getSubs hands to the picker.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Description: 联动菜单实体
 *
 */
public class TreeNode implements OptionDataSet {
    /**
     * Alternate keys let levels keyed differently (id, or label_city and area) parse into the same
     * type.
     */
    @SerializedName(value = "value",alternate = "id")
    private String nodeId;
    @SerializedName(value = "label",alternate = {"label_city","area"})
    private String nodeLabel;
    @SerializedName("sub")
    private List<TreeNode> nodeChildren;

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeLabel() {
        return nodeLabel;
    }

    public List<TreeNode> getNodeChildren() {
        return nodeChildren;
    }

    @Override
    public CharSequence getCharSequence() {
        return getNodeLabel();
    }

    @Override
    public String getValue() {
        return getNodeId();
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        return getNodeChildren();
    }
}

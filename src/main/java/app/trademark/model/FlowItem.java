/*
 * Holds one step of a trademark's flow history as Gson reads it from the FlowId, FlowDate and
 * FlowItem keys, and each value stays as text.
 */
package app.trademark.model;

import com.google.gson.annotations.SerializedName;

public class FlowItem {
    @SerializedName("FlowId")
    private String flowId;
    @SerializedName("FlowDate")
    private String flowDate;
    @SerializedName("FlowItem")
    private String flowItem;

    public String getFlowDate() {
        return flowDate;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getFlowItem() {
        return flowItem;
    }
}

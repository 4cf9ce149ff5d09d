/*
 * Gson model for the category tree that TalrolinPresenterImpl loads and flattens.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group from the talrolin list. It nests children of the same type in son_list.
 */
public class GroupItem{
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("group_title")
    private String groupTitle;
    @SerializedName("have_list")
    private String haveList;
    /**
     * TalrolinPresenterImpl reads only this first level, so a child's own son_list is never
     * visited. A null value here makes that presenter's flattening end in onError.
     */
    @SerializedName("son_list")
    private List<GroupItem> sonList;
    @SerializedName("fuwu_id")
    private String serviceId;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getHaveList() {
        return haveList;
    }

    public String getServiceId() {
        return serviceId;
    }

    public List<GroupItem> getSonList() {
        return sonList;
    }
}

/*
 * Gson model holding just a group's id and title, the same two keys that GroupItem reads.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

public class GroupTitle{
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("group_title")
    private String groupTitle;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }
}

/*
 * Plain mutable row filled entirely through setters, with no Gson keys, so its values come from
 * the presenter rather than JSON. TalrolinPresenterImpl copies title, groupId and haveList into
 * every row. Only child rows get setServiceId, so a header's serviceId stays null, and isHeader is
 * false until it is set.
 */
package app.talrolin.bean;

/**
 * Display row built by TalrolinPresenterImpl. isHeader separates group headers from child rows, and
 * headers have no serviceId.
 */
public class ListItem{
    private String title;
    private boolean isHeader;
    private String groupId;
    private String haveList;
    private String serviceId;

    public String getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getHaveList() {
        return haveList;
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHaveList(String haveList) {
        this.haveList = haveList;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}

package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A search shortcut of the home page: its picture, and the page it opens.
 */
public class SearchItem {
    @SerializedName("pic")
    private String pic;

    @SerializedName("link")
    private String link;

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}

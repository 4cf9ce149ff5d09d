/*
 * Holds one article record decoded by Gson from JSON: each JSON key named in an @SerializedName
 * annotation fills the private field below it, and only a getter reads it back.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class Article {
    @SerializedName("a_id")
    private String articleId;

    @SerializedName("a_title")
    private String title;

    @SerializedName("a_pic")
    private String picture;

    @SerializedName("description")
    private String description;

    /**
     * The visibility flag is the only int here, so Gson leaves it 0 when the key is absent, while
     * every String field stays null instead.
     */
    @SerializedName("is_show")
    private int show;

    @SerializedName("createtime")
    private String createTime;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("weburl")
    private String url;

    public String getArticleId() {
        return articleId;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getShow() {
        return show;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getUrl() {
        return url;
    }
}

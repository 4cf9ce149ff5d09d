/*
 * Gson model for one news article, used both for NewsPresenterImpl's pages and for HomeData's
 * news_list. Every field, createtime included, stays a raw string with no parsing. A key missing
 * from the JSON leaves its getter returning null.
 */
package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

public class ArticleItem{
    @SerializedName("a_id")
    private String articleId;
    @SerializedName("a_title")
    private String title;
    @SerializedName("a_pic")
    private String pic;
    @SerializedName("weburl")
    private String webUrl;
    @SerializedName("keywords")
    private String keywords;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("description")
    private String description;

    public String getArticleId() {
        return articleId;
    }

    public String getPic() {
        return pic;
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

    public String getKeywords() {
        return keywords;
    }

    public String getWebUrl() {
        return webUrl;
    }
}

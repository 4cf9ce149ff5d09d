/*
 * Gson model for the whole home screen reply, with one list per section: services, mid ads, news,
 * search entries, top banners and quick entries. Each section uses its own element model. Any
 * section key missing from the JSON leaves that getter returning null, so callers check before
 * iterating.
 */
package app.talrolin.bean;

import app.service.list.model.ServiceItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData{
    @SerializedName("jingxuan_fuwu")
    private List<ServiceItem> excellentServices;
    @SerializedName("mid_list")
    private List<AdItem> midList;
    @SerializedName("news_list")
    private List<ArticleItem>newsList;
    @SerializedName("search_list")
    private List<SearchItem> searchList;
    @SerializedName("top_adlist")
    private List<BannerItem> topAds;
    /**
     * talrolin_list holds QuickEntry items, not GroupItem.
     */
    @SerializedName("talrolin_list")
    private List<QuickEntry> talrolinList;

    public List<QuickEntry> getTalrolinList() {
        return talrolinList;
    }

    public List<ServiceItem> getExcellentServices() {
        return excellentServices;
    }

    public List<AdItem> getMidList() {
        return midList;
    }

    public List<ArticleItem> getNewsList() {
        return newsList;
    }

    public List<SearchItem> getSearchList() {
        return searchList;
    }

    public List<BannerItem> getTopAds() {
        return topAds;
    }
}

// Stand-in server (stubs/server): home, news, catalogue, search, service detail, spec pricing, calculator.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.NOT_FOUND;
import static stubserver.StubServer.err;
import static stubserver.StubServer.m;
import static stubserver.StubServer.page;

final class CatalogApi {

    private CatalogApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        Seed seed = s.seed;

        // ---- home and news
        s.get("Index/index", r -> {
            JsonObject home = seed.obj("home");
            List<Object> featured = new ArrayList<>();
            for (JsonObject f : Seed.objects(home, "jingxuan_fuwu")) {
                JsonObject x = f.deepCopy();
                x.addProperty("icon", Seed.s(f, "pic"));
                featured.add(x);
            }
            List<Object> news = new ArrayList<>();
            for (JsonObject a : articles(seed, "1", null)) news.add(articleItem(a));
            return m("top_adlist", home.get("top_adlist"), "search_list", home.get("search_list"),
                    "talrolin_list", home.get("talrolin_list"), "mid_list", home.get("mid_list"),
                    "jingxuan_fuwu", featured, "news_list", page(news, 1, Seed.i(home, "news_count")));
        });
        s.get("News/news_list", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject a : articles(seed, r.opt("cid", "1"), null)) out.add(articleItem(a));
            return page(out, r.page(), r.pageSize());
        });

        // ---- catalogue
        s.get("FuwuFree/cate_list", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject top : seed.childGroups("0")) {
                List<Object> sons = new ArrayList<>();
                for (JsonObject g : seed.childGroups(Seed.s(top, "group_id"))) {
                    sons.add(m("group_id", Seed.s(g, "group_id"), "group_title", Seed.s(g, "group_title"),
                            "have_list", "1", "fuwu_id", "", "son_list", new ArrayList<>()));
                }
                for (JsonObject svc : seed.services(Seed.s(top, "group_id"), false)) {
                    sons.add(m("group_id", Seed.s(svc, "group_id"), "group_title", Seed.s(svc, "title"),
                            "have_list", "0", "fuwu_id", Seed.s(svc, "fuwu_id"), "son_list", new ArrayList<>()));
                }
                out.add(m("group_id", Seed.s(top, "group_id"), "group_title", Seed.s(top, "group_title"),
                        "have_list", "1", "fuwu_id", "", "son_list", sons));
            }
            return out;
        });
        s.get("FuwuFree/child_cate_list", r -> {
            JsonObject g = group(r, seed);
            List<Object> out = new ArrayList<>();
            if ("article".equals(Seed.s(g, "kind"))) {
                for (JsonObject a : articles(seed, null, Seed.s(g, "group_id"))) out.add(articleItem(a));
                return out;
            }
            List<JsonObject> list = seed.services(Seed.s(g, "group_id"), false);
            if (list.isEmpty()) list = seed.services(Seed.s(g, "group_id"), true);
            for (JsonObject svc : list) out.add(serviceItem(st, svc));
            return out;
        });
        s.get("IndexFree/index_fuwu", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject svc : seed.services(Seed.s(group(r, seed), "group_id"), true)) out.add(serviceItem(st, svc));
            return out;
        });
        s.get("FuwuFree/checked_group", r -> {
            JsonObject g = group(r, seed);
            List<JsonObject> siblings = seed.childGroups(Seed.s(g, "parent_id"));
            List<Object> tabs = new ArrayList<>();
            int checked = 0;
            for (int i = 0; i < siblings.size(); i++) {
                JsonObject x = siblings.get(i);
                if (Seed.s(x, "group_id").equals(Seed.s(g, "group_id"))) checked = i;
                tabs.add(m("group_id", Seed.s(x, "group_id"), "group_title", Seed.s(x, "group_title")));
            }
            return m("checked", checked, "thisList", tabs);
        });
        s.get("FuwuFree/package_list", r -> {
            String groupId = Seed.s(group(r, seed), "group_id");
            List<Object> out = new ArrayList<>();
            for (JsonObject p : seed.list("packages")) {
                if (!Seed.s(p, "group_id").equals(groupId)) continue;
                out.add(m("goods_id", Seed.s(p, "goods_id"), "group_id", groupId, "fuwu_id", Seed.s(p, "fuwu_id"),
                        "title", Seed.s(p, "title"), "miaoshu", Seed.s(p, "miaoshu"),
                        "lowprice", Store.money(Seed.cents(p, "price")), "pic", Seed.s(p, "pic"), "mpic", Seed.s(p, "mpic"),
                        "mpic_w", Seed.i(p, "mpic_w"), "mpic_h", Seed.i(p, "mpic_h")));
            }
            return out;
        });

        // ---- service detail (the logged-in variant also records a footprint) and pricing
        s.get("FuwuFree/fuwu_detail", r -> serviceDetail(st, seed, r.need("fuwu_id", "缺少服务id"), null));
        s.get("Fuwu/fuwu_detail", r -> {
            Store.User u = r.user();
            String id = r.need("fuwu_id", "缺少服务id");
            Map<String, Object> out = serviceDetail(st, seed, id, u);
            u.footprints.remove(id);
            u.footprints.addFirst(id);
            while (u.footprints.size() > 50) u.footprints.removeLast();
            return out;
        });
        s.get("FuwuFree/get_spec_goods", r -> {
            JsonObject svc = specService(r, seed);
            String hangye = r.need("hangye", "请选择行业");
            JsonObject item = Seed.specItem(svc, hangye);
            if (item == null) throw err(INVALID, "行业选择无效");
            JsonObject city = seed.cityOf(r.need("diqu", "请选择地区"));
            if (city == null) throw err(INVALID, "地区选择无效");
            String type = r.need("diqu_type", "请选择地址类型");
            if (!"0".equals(type) && !"1".equals(type)) throw err(INVALID, "地址类型错误");
            long service = Seed.cents(svc, "service_price") + Seed.cents(item, "add");
            long addr = "1".equals(type) ? Seed.cents(city, "addr_price") : 0;
            String specs = Seed.s(item, "value") + "，" + Seed.s(city, "name") + "，" + ("1".equals(type) ? "服务商提供地址" : "自有地址");
            Store.Sku k = st.sku("spec|" + Seed.s(svc, "fuwu_id") + "|" + hangye + "|" + Seed.s(city, "id") + "|" + type,
                    Seed.s(svc, "fuwu_id"), Seed.s(svc, "title"), Seed.s(svc, "pic"), Seed.s(svc, "miaoshu"), specs,
                    service, Seed.cents(svc, "book_price"), addr);
            return Collections.singletonList(goods(k, Seed.s(svc, "group_id")));
        });
        s.get("Order/order_daili_jisuan", r -> {
            JsonObject svc = specService(r, seed);
            List<String> keys = new ArrayList<>();
            keys.add(r.need("spec1", "请选择规格"));
            if (r.opt("spec2", null) != null) keys.add(r.opt("spec2", null));
            List<JsonObject> groups = Seed.objects(svc, "specs");
            long add = 0;
            BigDecimal mult = BigDecimal.ONE;
            StringBuilder specs = new StringBuilder();
            for (JsonObject group : groups) {
                JsonObject chosen = null;
                for (JsonObject item : Seed.objects(group, "items")) {
                    if (keys.contains(Seed.s(item, "key"))) {
                        if (chosen != null) throw err(INVALID, "同一规格只能选择一项");
                        chosen = item;
                    }
                }
                if (chosen == null) throw err(INVALID, "请选择" + Seed.s(group, "name"));
                add += Seed.cents(chosen, "add");
                mult = mult.multiply(BigDecimal.valueOf(Seed.d(chosen, "mult", 1)));
                specs.append(specs.length() > 0 ? "，" : "").append(Seed.s(chosen, "value"));
            }
            if (keys.size() > groups.size()) throw err(INVALID, "规格选择无效");
            long service = BigDecimal.valueOf(Seed.cents(svc, "service_price") + add).multiply(mult)
                    .setScale(0, RoundingMode.HALF_UP).longValue();
            Collections.sort(keys);
            Store.Sku k = st.sku("agency|" + Seed.s(svc, "fuwu_id") + "|" + keys, Seed.s(svc, "fuwu_id"),
                    Seed.s(svc, "title"), Seed.s(svc, "pic"), Seed.s(svc, "miaoshu"), specs.toString(),
                    service, Seed.cents(svc, "book_price"), 0);
            return m("goods", goods(k, Seed.s(svc, "group_id")));
        });

        // ---- regions and the social-security calculator
        s.get("FuwuFree/get_pca", r -> tree(seed.list("regions")));
        s.get("Calculator/calculator_list", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : seed.list("calculator")) out.add(m("id", Seed.s(c, "id"), "city_name", Seed.s(c, "city_name")));
            return out;
        });
        s.get("Calculator/calculator_results", r -> {
            JsonObject city = seed.calcCity(r.need("id", "请选择城市"));
            if (city == null) throw err(NOT_FOUND, "城市不存在");
            String type = r.need("type", "请选择户籍类型");
            List<JsonObject> rates = Seed.objects(city.getAsJsonObject("rates"), type);
            if (rates.isEmpty()) throw err(INVALID, "户籍类型错误");
            BigDecimal min = BigDecimal.valueOf(Seed.d(city, "min_base", 0)), max = BigDecimal.valueOf(Seed.d(city, "max_base", 0));
            BigDecimal base;
            try {
                base = new BigDecimal(r.opt("sheb_base", min.toPlainString()).replace(",", ""));
            } catch (NumberFormatException e) {
                throw err(INVALID, "缴费基数格式错误");
            }
            base = base.max(min).min(max);
            BigDecimal totalGs = BigDecimal.ZERO, totalGr = BigDecimal.ZERO;
            List<Object> items = new ArrayList<>();
            for (JsonObject rate : rates) {
                BigDecimal gs = base.multiply(BigDecimal.valueOf(Seed.d(rate, "gs", 0))).setScale(2, RoundingMode.HALF_UP);
                BigDecimal gr = base.multiply(BigDecimal.valueOf(Seed.d(rate, "gr", 0))).setScale(2, RoundingMode.HALF_UP);
                totalGs = totalGs.add(gs);
                totalGr = totalGr.add(gr);
                items.add(m("title", Seed.s(rate, "title"), "gs_value", grouped(gs), "gr_value", grouped(gr),
                        "gs_price", gs.toPlainString(), "gr_price", gr.toPlainString(),
                        "gs_rate", percent(Seed.d(rate, "gs", 0)), "gr_rate", percent(Seed.d(rate, "gr", 0))));
            }
            return m("total_gs_price", totalGs.toPlainString(), "total_gr_price", totalGr.toPlainString(),
                    "count", totalGs.add(totalGr).toPlainString(), "sheb_base", base.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "shebao", items);
        });

        // ---- search (the logged-in variants keep a history)
        s.get("Search/index", r -> topics(st, seed, r.user()));
        s.get("Searchfree/index", r -> topics(st, seed, null));
        s.get("Search/searchlist", r -> search(st, seed, r, r.user()));
        s.get("Searchfree/searchlist", r -> search(st, seed, r, null));
        s.post("Search/search_history_del", r -> {
            r.user().searchHistory.clear();
            return "已清空搜索历史";
        });
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject group(StubServer.Req r, Seed seed) {
        JsonObject g = seed.group(r.need("group_id", "缺少分类id"));
        if (g == null) throw err(NOT_FOUND, "分类不存在");
        return g;
    }

    private static JsonObject specService(StubServer.Req r, Seed seed) {
        JsonObject svc = seed.service(r.need("fuwu_id", "缺少服务id"));
        if (svc == null) throw err(NOT_FOUND, "服务不存在");
        if (Seed.objects(svc, "specs").isEmpty()) throw err(INVALID, "该服务没有可选规格");
        return svc;
    }

    static String lowPrice(Store st, JsonObject svc) {
        return Store.money(st.skus.get(Seed.s(svc, "goods_id")).price());
    }

    private static Map<String, Object> serviceItem(Store st, JsonObject svc) {
        return m("fuwu_id", Seed.s(svc, "fuwu_id"), "group_id", Seed.s(svc, "group_id"), "title", Seed.s(svc, "title"),
                "miaoshu", Seed.s(svc, "miaoshu"), "lowprice", lowPrice(st, svc), "pic", Seed.s(svc, "pic"),
                "mpic", Seed.s(svc, "pic"));
    }

    /** GoodsItem: info (the ServiceInfo keys), specs, this_price and the base goods id. */
    private static Map<String, Object> serviceDetail(Store st, Seed seed, String fuwuId, Store.User u) {
        JsonObject svc = seed.service(fuwuId);
        if (svc == null) throw err(NOT_FOUND, "服务不存在");
        Store.Sku base = st.skus.get(Seed.s(svc, "goods_id"));
        List<JsonObject> specGroups = Seed.objects(svc, "specs");
        String priceType = specGroups.isEmpty() ? "1" : "2";
        Map<String, Object> info = m("fuwu_id", fuwuId, "group_id", Seed.s(svc, "group_id"),
                "title", Seed.s(svc, "title"), "miaoshu", Seed.s(svc, "miaoshu"),
                "pic", Seed.s(svc, "pic"), "mpic", Seed.s(svc, "info_pic"), "goods_id", Seed.s(svc, "note"),
                "is_collect", u != null && u.isFavourite("1", fuwuId) ? "1" : "0", "status", "1",
                "lowprice", Store.money(base.price()), "price_type", priceType, "zengsong", Seed.s(svc, "tips"),
                "url", "{origin}/Wap/Article/article/id/44.html", "sort", "0",
                "createtime", "2023-06-01 00:00:00", "updatetime", "2023-06-01 00:00:00");
        List<Object> specs = new ArrayList<>();
        for (JsonObject g : specGroups) {
            List<Object> values = new ArrayList<>(), items = new ArrayList<>();
            for (JsonObject item : Seed.objects(g, "items")) {
                values.add(Seed.s(item, "value"));
                items.add(m("key", Seed.s(item, "key"), "value", Seed.s(item, "value")));
            }
            specs.add(m("id", Seed.s(g, "id"), "name", Seed.s(g, "name"), "items", values, "spec_item", items));
        }
        Object price = m("price", Store.money(base.price()), "service_price", Store.money(base.service),
                "book_price", Store.money(base.book), "addr_price", Store.money(base.addr));
        return m("goods_id", base.id, "price_type", priceType, "specs", specs,
                "this_price", Collections.singletonList(price), "info", info);
    }

    /** GoodsSummary / GoodsInfo / OrderGoods fields of a SKU. */
    static Map<String, Object> goods(Store.Sku k, String cate) {
        return m("goods_id", k.id, "fuwu_id", k.fuwuId, "goods_name", k.name, "goods_image", k.image,
                "goods_miaoshu", k.desc, "spec_list", k.specList, "price", Store.money(k.price()),
                "service_price", Store.money(k.service), "book_price", Store.money(k.book),
                "addr_price", Store.money(k.addr), "goods_cate", cate);
    }

    private static List<Object> tree(List<JsonObject> nodes) {
        List<Object> out = new ArrayList<>();
        for (JsonObject n : nodes) {
            out.add(m("value", Seed.s(n, "id"), "label", Seed.s(n, "name"), "sub", tree(Seed.objects(n, "sub"))));
        }
        return out;
    }

    private static String grouped(BigDecimal v) {
        return String.format(Locale.ROOT, "%,.2f", v);
    }

    private static String percent(double rate) {
        return BigDecimal.valueOf(rate).movePointRight(2).stripTrailingZeros().toPlainString() + "%";
    }

    /** Articles of a cid and/or group, newest first. */
    private static List<JsonObject> articles(Seed seed, String cid, String groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : seed.list("articles")) {
            if (cid != null && !Seed.s(a, "cid").equals(cid)) continue;
            if (groupId != null && !Seed.s(a, "group_id").equals(groupId)) continue;
            out.add(a);
        }
        out.sort((x, y) -> Seed.s(y, "createtime").compareTo(Seed.s(x, "createtime")));
        return out;
    }

    private static Map<String, Object> articleItem(JsonObject a) {
        return m("a_id", Seed.s(a, "a_id"), "a_title", Seed.s(a, "a_title"), "a_pic", Seed.s(a, "a_pic"),
                "description", Seed.s(a, "description"), "keywords", Seed.s(a, "keywords"),
                "createtime", Seed.s(a, "createtime"), "weburl", articleUrl(a));
    }

    static String articleUrl(JsonObject a) {
        return "{origin}/Wap/Article/article/id/" + Seed.s(a, "a_id") + ".html";
    }

    /** The HTML page of an article or FAQ entry, or null. */
    static String articlePage(StubServer s, String id) {
        JsonObject a = s.seed.article(id);
        if (a == null) return null;
        String body = Seed.s(a, "content").isEmpty() ? Seed.s(a, "description") : Seed.s(a, "content");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(Seed.s(a, "a_title")) + "</title></head>"
                + "<body><h1>" + html(Seed.s(a, "a_title")) + "</h1><p>" + html(Seed.s(a, "createtime")) + "</p>"
                + "<p>" + html(body) + "</p></body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, Object> topics(Store st, Seed seed, Store.User u) {
        List<Object> history = new ArrayList<>();
        if (u != null) for (String k : page(u.searchHistory, 1, 10)) history.add(m("title", k));
        List<Map.Entry<String, Integer>> counts = new ArrayList<>(st.searchCounts.entrySet());
        counts.sort((a, b) -> {
            int c = b.getValue().compareTo(a.getValue());
            return c != 0 ? c : a.getKey().compareTo(b.getKey());
        });
        List<String> words = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts) if (words.size() < 8) words.add(e.getKey());
        for (String w : Seed.strings(seed.root, "hot_words")) if (words.size() < 8 && !words.contains(w)) words.add(w);
        List<Object> discovery = new ArrayList<>();
        for (String w : words) discovery.add(m("title", w));
        return m("history", history, "discovery", discovery);
    }

    private static List<Object> search(Store st, Seed seed, StubServer.Req r, Store.User u) {
        String kwd = r.need("kwd", "请输入搜索内容");
        if (u != null) {
            u.searchHistory.remove(kwd);
            u.searchHistory.addFirst(kwd);
            while (u.searchHistory.size() > 10) u.searchHistory.removeLast();
        }
        Integer n = st.searchCounts.get(kwd);
        st.searchCounts.put(kwd, n == null ? 1 : n + 1);
        String k = kwd.toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (JsonObject svc : seed.list("services")) {
            String text = (Seed.s(svc, "title") + " " + Seed.s(svc, "miaoshu") + " " + Seed.s(svc, "keywords")).toLowerCase(Locale.ROOT);
            if (!text.contains(k)) continue;
            out.add(m("fuwu_id", Seed.s(svc, "fuwu_id"), "title", Seed.s(svc, "title"), "miaoshu", Seed.s(svc, "miaoshu"),
                    "pic", Seed.s(svc, "pic"), "lowprice", lowPrice(st, svc),
                    "price_type", Seed.objects(svc, "specs").isEmpty() ? "1" : "2",
                    "group_id", Seed.s(svc, "group_id"), "zengsong", ""));
        }
        return out;
    }
}

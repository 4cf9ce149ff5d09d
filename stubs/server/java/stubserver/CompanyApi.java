// Stand-in server (stubs/server): company trading (SellFree/*, Sell/*), inquiry leads (Query/*),
// and "my company" (User/qiye_bangding, Qiye/*).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.NOT_FOUND;
import static stubserver.StubServer.WRONG_STATE;
import static stubserver.StubServer.err;
import static stubserver.StubServer.m;
import static stubserver.StubServer.page;

final class CompanyApi {

    private CompanyApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        Seed seed = s.seed;

        // ---- companies for sale
        s.get("SellFree/shougou_list", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : seed.list("sale_companies")) {
                if (st.reservedListings.containsKey(Seed.s(c, "shougou_id")) || !matches(r, seed, c)) continue;
                out.add(m("shougou_id", Seed.s(c, "shougou_id"), "pic_zhizhao", Seed.s(c, "pic_zhizhao"),
                        "qiye_name", Seed.s(c, "qiye_name"), "qiye_price", Seed.s(c, "qiye_price"),
                        "qiye_kaitime", Seed.s(c, "qiye_kaitime"), "qiye_keywords", Seed.s(c, "qiye_keywords"),
                        "tjname", Seed.s(c, "tjname"), "tjtype", Seed.s(c, "tjtype")));
            }
            return page(out, r.page(), r.pageSize());
        });
        s.get("SellFree/shougou_xq", r -> {
            String id = r.need("shougou_id", "缺少公司id");
            JsonObject c = seed.listing(id);
            if (c == null) throw err(NOT_FOUND, "公司不存在");
            Store.User u = r.optUser();
            return m("shougou_id", id, "pic_zhizhao", Seed.s(c, "pic_zhizhao"), "qiye_name", Seed.s(c, "qiye_name"),
                    "qiye_price", Seed.s(c, "qiye_price"), "qiye_kaitime", Seed.s(c, "qiye_kaitime"),
                    "qiye_miaoshu", Seed.s(c, "miaoshu"), "is_sold", st.reservedListings.containsKey(id) ? "1" : "0",
                    "is_collect", u != null && u.isFavourite("2", id) ? "1" : "0",
                    "info_list1", c.get("info_list1"), "info_list2", c.get("info_list2"),
                    "info_list3", c.get("info_list3"), "info_list4", c.get("info_list4"));
        });
        s.get("SellFree/get_province", r -> tabs(seed.list("regions")));
        s.get("SellFree/getCity", r -> tabs(Seed.objects(region(r, seed), "sub")));
        s.get("SellFree/getDistrict", r -> tabs(Seed.objects(region(r, seed), "sub")));
        s.get("SellFree/shougou_search", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject f : seed.list("sale_filters")) {
                List<Object> items = new ArrayList<>();
                for (JsonObject i : Seed.objects(f, "spec_item")) {
                    items.add(m("specId", Seed.s(i, "specId"), "spec_value", Seed.s(i, "spec_value")));
                }
                out.add(m("id", Seed.s(f, "id"), "name", Seed.s(f, "name"), "spec_item", items));
            }
            return out;
        });
        s.post("Sell/chushou_sub", r -> {
            Store.User u = r.user();
            String name = r.need("qiye_name", "请输入公司名称");
            String price = r.need("qiye_price", "请输入出售价格");
            try {
                if (new BigDecimal(price).signum() <= 0) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw err(INVALID, "请输入正确的出售价格");
            }
            String phone = r.phone("qiye_phone");
            Map<String, Object> req = m("user_id", u.id, "qiye_name", name, "qiye_price", price, "qiye_phone", phone,
                    "status", "0", "createtime", Store.now());
            for (String k : new String[]{"qiye_type", "qiye_regziben", "qiye_regtype", "qiye_regdress", "qiye_kaitime",
                    "qiye_endtime", "qiye_miaoshu", "qiye_jingying", "qiye_beizhu", "qiye_frname"}) {
                req.put(k, r.opt(k, ""));
            }
            st.sellRequests.add(req);
            return "提交成功，请等待审核";
        });

        // ---- inquiry leads (bank information, credit report)
        s.post("Query/query_add", r -> {
            Store.User u = r.user();
            String type = r.need("type", "缺少查询类型");
            if (!"1".equals(type) && !"2".equals(type)) throw err(INVALID, "查询类型错误");
            String name = r.need("name", "请输入姓名");
            String phone = r.phone("shouji");
            String company = r.need("company", "请输入公司名称");
            st.inquiries.add(m("user_id", u.id, "type", type, "name", name, "shouji", phone, "company", company,
                    "createtime", Store.now()));
            return "提交成功，我们会尽快与您联系";
        });

        // ---- my company: binding, then the bound company's data
        s.post("User/qiye_bangding", r -> {
            Store.User u = r.user();
            String title = r.need("qiye_title", "请输入公司名称");
            String licence = r.need("qiye_zhizhao", "请上传营业执照");
            JsonObject c = seed.companyByName(title);
            u.qiyeTitle = title;
            u.qiyeZhizhao = licence;
            u.qiyeStates = c != null ? "2" : "1";
            u.companyId = c != null ? Seed.s(c, "id") : null;
            return c != null ? "绑定成功" : "已提交，公司信息审核中";
        });
        s.get("Qiye/index", r -> {
            JsonObject c = company(r, seed);
            return m("gsname", Seed.s(c, "name"), "frname", Seed.s(c, "frname"), "cheng_time", Seed.s(c, "cheng_time"),
                    "reg_zibeng", Seed.s(c, "reg_zibeng"), "is_qiye", Seed.i(c, "is_qiye"),
                    "pic_konggu", Seed.s(c, "pic_konggu"), "pic_talrolin", Seed.s(c, "pic_talrolin"),
                    "pic_guanlian", Seed.s(c, "pic_guanlian"));
        });
        s.get("Qiye/info_xq", r -> company(r, seed).get("info"));
        s.get("Qiye/shangbiao_list", r -> {
            String name = Seed.s(company(r, seed), "name");
            List<Object> out = new ArrayList<>();
            for (JsonObject t : seed.list("trademarks")) {
                if (!Seed.s(t, "company").equals(name)) continue;
                out.add(m("shangbiao_id", Seed.s(t, "id"), "title", Seed.s(t, "name"), "sheng_time", Seed.s(t, "app_date"),
                        "guoji_cate", className(t), "reg_code", Seed.s(t, "reg_no"), "pic_shangbiao", Seed.s(t, "image")));
            }
            return page(out, r.page(), r.pageSize());
        });
        s.get("Qiye/shangbiao_xq", r -> {
            String name = Seed.s(company(r, seed), "name");
            String id = r.need("shangbiao_id", "缺少商标id");
            for (JsonObject t : seed.list("trademarks")) {
                if (Seed.s(t, "id").equals(id) && Seed.s(t, "company").equals(name)) return trademarkDetail(t);
            }
            throw err(NOT_FOUND, "商标不存在");
        });
        s.get("Qiye/falv_list", r -> {
            String name = Seed.s(company(r, seed), "name");
            List<Object> out = new ArrayList<>();
            for (JsonObject j : seed.list("judgments")) {
                List<String> plaintiffs = Seed.strings(j, "prosecutors"), defendants = Seed.strings(j, "defendants");
                if (!plaintiffs.contains(name) && !defendants.contains(name)) continue;
                out.add(m("title", Seed.s(j, "case_name"), "fabu_time", Seed.s(j, "submit_date"), "anhao", Seed.s(j, "case_no"),
                        "anyou", Seed.s(j, "case_reason"), "beigao", String.join("、", defendants),
                        "yuangao", String.join("、", plaintiffs)));
            }
            return page(out, r.page(), r.pageSize());
        });
        s.get("Qiye/konggu_list", r -> page(Seed.objects(company(r, seed), "equity"), r.page(), r.pageSize()));
        s.get("Qiye/gudong_list", r -> page(Seed.objects(company(r, seed), "shareholders"), r.page(), r.pageSize()));
        s.get("Qiye/biangeng_list", r -> page(Seed.objects(company(r, seed), "changes"), r.page(), r.pageSize()));
    }

    // ---------------------------------------------------------------- helpers

    /** The caller's bound company (qiye_states "2"); otherwise code 1003. */
    private static JsonObject company(StubServer.Req r, Seed seed) {
        Store.User u = r.user();
        if ("1".equals(u.qiyeStates)) throw err(WRONG_STATE, "公司信息审核中");
        JsonObject c = "2".equals(u.qiyeStates) ? seed.company(u.companyId) : null;
        if (c == null) throw err(WRONG_STATE, "尚未绑定公司");
        return c;
    }

    private static JsonObject region(StubServer.Req r, Seed seed) {
        JsonObject n = seed.region(r.need("id", "缺少地区id"));
        if (n == null) throw err(NOT_FOUND, "地区不存在");
        return n;
    }

    private static List<Object> tabs(List<JsonObject> nodes) {
        List<Object> out = new ArrayList<>();
        for (JsonObject n : nodes) out.add(m("id", Seed.s(n, "id"), "title", Seed.s(n, "name")));
        return out;
    }

    /** Whether a listing passes the filters; null, "" and "0" mean 不限. */
    private static boolean matches(StubServer.Req r, Seed seed, JsonObject c) {
        for (String k : new String[]{"province", "city", "area", "qiye_type", "tax_type"}) {
            String v = filter(r, k);
            if (v != null && !v.equals(Seed.s(c, k))) return false;
        }
        String tag = filter(r, "hot_tag");
        if (tag != null && !Seed.strings(c, "hot_tag").contains(tag)) return false;
        String years = filter(r, "build_years");
        if (years != null) {
            JsonObject range = null;
            for (JsonObject f : seed.list("sale_filters")) {
                if (!"build_years".equals(Seed.s(f, "id"))) continue;
                for (JsonObject i : Seed.objects(f, "spec_item")) if (Seed.s(i, "specId").equals(years)) range = i;
            }
            if (range == null) throw err(INVALID, "成立年限筛选条件错误");
            double age = ChronoUnit.DAYS.between(LocalDate.parse(Seed.s(c, "qiye_kaitime")), LocalDate.now()) / 365.25;
            if (age < Seed.d(range, "min", 0) || age >= Seed.d(range, "max", 100)) return false;
        }
        return true;
    }

    private static String filter(StubServer.Req r, String k) {
        String v = r.opt(k, null);
        return v == null || "0".equals(v) || "null".equals(v) ? null : v;
    }

    private static String className(JsonObject t) {
        return "第" + Seed.i(t, "int_cls") + "类 " + Seed.s(t, "cls_desc");
    }

    /** app.query.model.TrademarkDetail: picture, 10 info rows in the order the screen binds, states, goods. */
    private static Map<String, Object> trademarkDetail(JsonObject t) {
        String[][] rows = {{"商标名称", Seed.s(t, "name")}, {"申请日期", Seed.s(t, "app_date")},
                {"申请/注册号", Seed.s(t, "reg_no")}, {"国际分类", className(t)}, {"商标类型", Seed.s(t, "type")},
                {"商标状态", Seed.s(t, "status_desc")}, {"专用权期限", Seed.s(t, "valid_period")},
                {"申请人", Seed.s(t, "company")}, {"申请地址", Seed.s(t, "address")}, {"代理机构", Seed.s(t, "agent")}};
        List<Object> info = new ArrayList<>(), states = new ArrayList<>(), goods = new ArrayList<>();
        for (String[] row : rows) info.add(m("name", row[0], "value", row[1]));
        List<JsonObject> flow = Seed.objects(t, "flow");
        for (int i = flow.size() - 1; i >= 0; i--) {
            states.add(m("title", Seed.s(flow.get(i), "item"), "states_time", Seed.s(flow.get(i), "date")));
        }
        for (String g : Seed.strings(t, "services")) goods.add(m("title", g));
        return m("pic_shangbiao", Seed.s(t, "image"), "info_list", info, "states_list", states, "fuwu_list", goods);
    }
}

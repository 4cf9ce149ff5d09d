// Stand-in server (stubs/server): the company-data API (api.qichacha.com) over the seed's court records
// and trademarks, with that API's envelope {Status, Message, Result, Paging, GroupItems}.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.m;
import static stubserver.StubServer.page;

/**
 * Registers handlers that answer company-data API paths from the seed's enforcement records,
 * judgments, court notices, announcements and trademarks, wrapping each reply with envelope().
 * Searches lower-case both sides and match substrings, except SearchZhiXing with
 * isExactlySame=true, which needs equal strings. paged() then slices the hits by pageIndex (from
 * 1) and pageSize (default 10, limited to 1–50). A missing search key gives status 102 and an
 * unknown id on a detail path gives 201, both with a null Result. Trademark search also builds
 * four GroupItems counting the distinct years, status codes, applicants and classes among all
 * hits, not only the returned page.
 */
final class QccApi {

    static final int PAGE_SIZE = 10;

    private QccApi() {
    }

    static Map<String, Object> envelope(String status, String message, Object result, Object paging, Object groupItems) {
        return m("Status", status, "Message", message, "Result", result, "Paging", paging, "GroupItems", groupItems);
    }

    static void register(StubServer s) {
        Seed seed = s.seed;

        // 失信/被执行人: exact name (isExactlySame=true) or ID-card / credit-code search (searchType=1)
        s.qcc("CourtV4/SearchZhiXing", r -> {
            String key = r.opt("searchKey", null);
            if (key == null) return missing("searchKey");
            boolean byCard = "1".equals(r.opt("searchType", "")), exact = "true".equalsIgnoreCase(r.opt("isExactlySame", "false"));
            List<Object> hits = new ArrayList<>();
            for (JsonObject z : seed.list("zhixing")) {
                String field = Seed.s(z, byCard ? "card_no" : "name");
                if (exact ? field.equals(key) : contains(field, key)) {
                    hits.add(m("Id", Seed.s(z, "id"), "Name", Seed.s(z, "name"), "Liandate", Seed.s(z, "lian_date"),
                            "Anno", Seed.s(z, "anno"), "ExecuteGov", Seed.s(z, "execute_gov"), "Biaodi", Seed.s(z, "biaodi"),
                            "Status", Seed.s(z, "status"), "PartyCardNum", Seed.s(z, "card_no"),
                            "Updatedate", Seed.s(z, "update_date"), "Sourceid", Seed.i(z, "source_id")));
                }
            }
            return paged(r, hits, null);
        });

        // 裁判文书: search and detail
        s.qcc("JudgeDocV4/SearchJudgmentDoc", r -> {
            String key = r.opt("searchKey", null);
            if (key == null) return missing("searchKey");
            List<Object> hits = new ArrayList<>();
            for (JsonObject j : seed.list("judgments")) {
                List<String> plaintiffs = Seed.strings(j, "prosecutors"), defendants = Seed.strings(j, "defendants");
                if (!contains(Seed.s(j, "case_name") + " " + plaintiffs + " " + defendants + " " + Seed.s(j, "case_no"), key)) continue;
                boolean isPlaintiff = anyContains(plaintiffs, key), isDefendant = anyContains(defendants, key);
                String date = Seed.s(j, "judge_date");
                hits.add(m("Id", Seed.s(j, "id"), "CaseName", Seed.s(j, "case_name"), "CaseNo", Seed.s(j, "case_no"),
                        "CaseReason", Seed.s(j, "case_reason"), "CaseReasonType", "", "Court", Seed.s(j, "court"),
                        "SubmitDate", Seed.s(j, "submit_date"), "UpdateDate", Seed.s(j, "submit_date"),
                        "CourtYear", date.length() >= 4 ? date.substring(0, 4) : "", "CourtMonth", date.length() >= 7 ? date.substring(5, 7) : "",
                        "IsProsecutor", isPlaintiff, "IsDefendant", isDefendant,
                        "CaseRole", isPlaintiff ? "原告" : isDefendant ? "被告" : "", "CaseType", Seed.s(j, "case_type"),
                        "Amount", Seed.s(j, "amount"), "CourtLevel", Seed.s(j, "court").contains("中级") ? "中级法院" : "基层法院"));
            }
            return paged(r, hits, null);
        });
        s.qcc("JudgeDocV4/GetJudgementDetail", r -> {
            JsonObject j = byId(seed, "judgments", r.opt("id", ""));
            if (j == null) return notFound();
            List<String> parties = new ArrayList<>(Seed.strings(j, "prosecutors"));
            parties.addAll(Seed.strings(j, "defendants"));
            return envelope("200", "查询成功", m("Id", Seed.s(j, "id"), "CaseNo", Seed.s(j, "case_no"),
                    "CaseName", Seed.s(j, "case_name"), "Court", Seed.s(j, "court"), "CaseType", Seed.s(j, "case_type"),
                    "Appellor", parties, "PartyInfo", "原告：" + String.join("、", Seed.strings(j, "prosecutors"))
                            + "；被告：" + String.join("、", Seed.strings(j, "defendants")),
                    "IsValid", true, "JudgeDate", Seed.s(j, "judge_date"), "SubmitDate", Seed.s(j, "submit_date"),
                    "CreateDate", Seed.s(j, "submit_date"), "UpdateDate", Seed.s(j, "submit_date"),
                    "Content", Seed.s(j, "content"), "ContentClear", Seed.s(j, "content"), "JudgeResult", Seed.s(j, "result"),
                    "CourtConsider", "", "CourtInspect", "", "DefendantReply", "", "PlaintiffRequest", "",
                    "TrialProcedure", Seed.s(j, "procedure")), null, null);
        });

        // 开庭公告: search and detail
        s.qcc("CourtAnnoV4/SearchCourtNotice", r -> {
            String key = r.opt("searchKey", null);
            if (key == null) return missing("searchKey");
            List<Object> hits = new ArrayList<>();
            for (JsonObject n : seed.list("court_notices")) {
                String plaintiffs = String.join(",", Seed.strings(n, "prosecutors")), defendants = String.join(",", Seed.strings(n, "defendants"));
                if (!contains(plaintiffs + " " + defendants + " " + Seed.s(n, "case_no"), key)) continue;
                hits.add(m("Id", Seed.s(n, "id"), "CaseNo", Seed.s(n, "case_no"), "CaseReason", Seed.s(n, "case_reason"),
                        "Prosecutorlist", plaintiffs, "Defendantlist", defendants, "LianDate", Seed.s(n, "lian_date"),
                        "Executegov", Seed.s(n, "court")));
            }
            return paged(r, hits, null);
        });
        s.qcc("CourtAnnoV4/GetCourtNoticeInfo", r -> {
            JsonObject n = byId(seed, "court_notices", r.opt("id", ""));
            if (n == null) return notFound();
            return envelope("200", "查询成功", m("Case_No", Seed.s(n, "case_no"), "Case_Reason", Seed.s(n, "case_reason"),
                    "Chief_Judge", Seed.s(n, "judge"), "Prosecutor", parties(seed, Seed.strings(n, "prosecutors")),
                    "Defendant", parties(seed, Seed.strings(n, "defendants")), "Execute_Gov", Seed.s(n, "court"),
                    "Execute_Unite", Seed.s(n, "court"), "Open_Time", Seed.s(n, "open_time"),
                    "Schedule_Time", Seed.s(n, "schedule_time"), "Province", Seed.s(n, "province"),
                    "Undertake_Department", Seed.s(n, "department")), null, null);
        });

        // 法院公告: search by company name and detail
        s.qcc("CourtNoticeV4/SearchCourtAnnouncement", r -> {
            String key = r.opt("companyName", null);
            if (key == null) return missing("companyName");
            List<Object> hits = new ArrayList<>();
            for (JsonObject a : seed.list("announcements")) {
                if (!contains(Seed.s(a, "party") + " " + Seed.strings(a, "prosecutors") + " " + Seed.strings(a, "defendants"), key)) continue;
                hits.add(m("Id", Seed.s(a, "id"), "Category", Seed.s(a, "category"), "Court", Seed.s(a, "court"),
                        "Party", Seed.s(a, "party"), "Content", Seed.s(a, "content"), "PublishedDate", Seed.s(a, "published_date"),
                        "PublishedPage", Seed.s(a, "published_page"), "UploadDate", Seed.s(a, "upload_date"),
                        "ProsecutorList", parties(seed, Seed.strings(a, "prosecutors")),
                        "DefendantList", parties(seed, Seed.strings(a, "defendants"))));
            }
            return paged(r, hits, null);
        });
        s.qcc("CourtNoticeV4/SearchCourtAnnouncementDetail", r -> {
            JsonObject a = byId(seed, "announcements", r.opt("id", ""));
            if (a == null) return notFound();
            return envelope("200", "查询成功", m("Category", Seed.s(a, "category"), "Content", Seed.s(a, "content"),
                    "Court", Seed.s(a, "court"), "Party", Seed.s(a, "party"), "PublishDate", Seed.s(a, "published_date"),
                    "SubmitDate", Seed.s(a, "submit_date")), null, null);
        });

        // 商标: search (with GroupItems: [0] years, [1] status codes, [2] applicants, [3] classes) and detail;
        // pictures come from the stand-in's own host, which plays the API's image host
        s.qcc("tm/Search", r -> {
            String key = r.opt("keyword", null);
            if (key == null) return missing("keyword");
            String type = r.opt("searchType", "name").toLowerCase(Locale.ROOT);
            String field = "regno".equals(type) ? "reg_no" : "applicant".equals(type) ? "company" : "name";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : seed.list("trademarks")) if (contains(Seed.s(t, field), key)) found.add(t);
            List<Object> hits = new ArrayList<>();
            for (JsonObject t : found) {
                hits.add(m("Id", Seed.s(t, "id"), "Name", Seed.s(t, "name"), "RegNo", Seed.s(t, "reg_no"),
                        "AppDate", Seed.s(t, "app_date"), "ApplicantCn", Seed.s(t, "company"), "ApplicantEn", "",
                        "ImageUrl", Seed.s(t, "image").replace("{origin}", "http://127.0.0.1:" + s.port()), "HasImage", true, "IntCls", Seed.i(t, "int_cls"),
                        "Status", Seed.i(t, "status"), "FlowStatus", Seed.s(t, "status"), "FlowStatusDesc", Seed.s(t, "status_desc"),
                        "Agent", Seed.s(t, "agent")));
            }
            List<Object> groups = new ArrayList<>();
            groups.add(group("AppYear", found, "app_date", null));
            groups.add(group("StatusCode", found, "status", "status_desc"));
            groups.add(group("ApplicantCn", found, "company", null));
            groups.add(group("IntCls", found, "int_cls", "cls_desc"));
            return paged(r, hits, groups);
        });
        s.qcc("tm/GetDetails", r -> {
            JsonObject t = byId(seed, "trademarks", r.opt("id", ""));
            if (t == null) return notFound();
            List<Object> flow = new ArrayList<>();
            int n = 1;
            for (JsonObject f : Seed.objects(t, "flow")) {
                flow.add(m("FlowId", String.valueOf(n++), "FlowDate", Seed.s(f, "date"), "FlowItem", Seed.s(f, "item")));
            }
            return envelope("200", "查询成功", m("Id", Seed.s(t, "id"), "Name", Seed.s(t, "name"), "RegNo", Seed.s(t, "reg_no"),
                    "AppDate", Seed.s(t, "app_date"), "ApplicantCn", Seed.s(t, "company"), "Applicant1", "", "Applicant2", "",
                    "AddressCn", Seed.s(t, "address"), "Agent", Seed.s(t, "agent"),
                    "AnnouncementDate", Seed.s(t, "announcement_date"), "AnnouncementIssue", Seed.s(t, "announcement_issue"),
                    "RegDate", Seed.s(t, "reg_date"), "RegIssue", Seed.s(t, "reg_issue"), "TmType", Seed.s(t, "type"),
                    "ValidPeriod", Seed.s(t, "valid_period"), "ImageUrl", Seed.s(t, "image").replace("{origin}", "http://127.0.0.1:" + s.port()), "HasImage", true,
                    "IntCls", Seed.i(t, "int_cls"), "Status", Seed.i(t, "status"), "FlowStatus", Seed.s(t, "status"),
                    "FlowStatusDesc", Seed.s(t, "status_desc"), "Color", "", "IsShare", "否", "TmStyle", "",
                    "GuoJiZhuCeDate", "", "HouQiZhiDingDate", "", "YouXianQuanDate", "",
                    "SimilarGroups", String.join("；", Seed.strings(t, "services")),
                    "ListGroupItems", Seed.strings(t, "services"), "FlowItems", flow), null, null);
        });
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> paged(StubServer.Req r, List<Object> hits, Object groupItems) {
        int pageIndex = r.intParam("pageIndex", 1, 1, Integer.MAX_VALUE);
        int size = r.intParam("pageSize", PAGE_SIZE, 1, 50);
        return envelope("200", "查询成功", page(hits, pageIndex, size),
                m("PageIndex", pageIndex, "PageSize", size, "TotalRecords", hits.size()), groupItems);
    }

    private static Map<String, Object> missing(String param) {
        return envelope("102", "缺少参数" + param, null, null, null);
    }

    private static Map<String, Object> notFound() {
        return envelope("201", "查询无结果", null, null, null);
    }

    private static JsonObject byId(Seed seed, String list, String id) {
        for (JsonObject o : seed.list(list)) if (Seed.s(o, "id").equals(id)) return o;
        return null;
    }

    private static boolean contains(String text, String key) {
        return text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    private static boolean anyContains(List<String> names, String key) {
        for (String n : names) if (contains(n, key)) return true;
        return false;
    }

    /** [{KeyNo, Name}] for a list of party names. */
    private static List<Object> parties(Seed seed, List<String> names) {
        List<Object> out = new ArrayList<>();
        for (String n : names) out.add(m("KeyNo", seed.keyNo(n), "Name", n));
        return out;
    }

    /** One GroupItems entry: the distinct values of a field among the hits, with counts. */
    private static Map<String, Object> group(String key, List<JsonObject> hits, String field, String descField) {
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        for (JsonObject t : hits) {
            String v = Seed.s(t, field);
            if ("app_date".equals(field) && v.length() >= 4) v = v.substring(0, 4);
            Map<String, Object> item = items.get(v);
            if (item == null) {
                item = m("Key", key, "Value", v, "Desc", descField == null ? v : Seed.s(t, descField), "Count", 0);
                items.put(v, item);
            }
            item.put("Count", (Integer) item.get("Count") + 1);
        }
        return m("Key", key, "Value", "", "Desc", "", "Count", hits.size(), "Items", new ArrayList<Object>(items.values()));
    }
}

// Stand-in server (stubs/server): account endpoints (Pass/*) and the mine tab (User/*).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.NOT_FOUND;
import static stubserver.StubServer.WRONG_STATE;
import static stubserver.StubServer.err;
import static stubserver.StubServer.m;
import static stubserver.StubServer.page;

/**
 * Registers the account and mine-tab handlers on the server. Each lambda reads and checks its
 * parameters through the request object, throws err(...) with a code and message on bad input, and
 * returns a map, list, page or string as the reply. Mutable state lives in the shared s.store and
 * fixed content in s.seed. userInfo builds the same profile map for registration, both logins,
 * password reset and the profile call.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        Seed seed = s.seed;

        // ---- SMS codes, registration, login, password reset
        s.get("Pass/get_telcode", r -> {
            String purpose = r.need("code_lx", "验证码类型不能为空");
            String phone = r.phone("user_tel");
            r.need("key", "缺少签名参数key");
            // Only a login code needs an existing account; codes for other purposes go to any
            // phone. A null from sendSms is reported as WRONG_STATE.
            if ("login".equals(purpose) && !st.usersByPhone.containsKey(phone)) throw err(NOT_FOUND, "该手机号未注册");
            if (st.sendSms(phone, purpose) == null) throw err(WRONG_STATE, "请60秒后再试");
            return m("user_tel", phone);
        });
        s.get("Pass/do_codeyz", r -> {
            String phone = r.phone("user_tel");
            String code = r.need("send_code", "请输入验证码");
            // An already registered phone fails before the code is checked. checkSms gets false
            // here where do_reg passes true for the same check.
            if (st.usersByPhone.containsKey(phone)) throw err(INVALID, "该手机号已注册");
            if (!st.checkSms(phone, code, false, "reg")) throw err(INVALID, "验证码错误或已过期");
            return "验证成功";
        });
        s.post("Pass/do_reg", r -> {
            String phone = r.phone("user_tel");
            String code = r.need("send_code", "请输入验证码");
            String pwd = password(r);
            // Phone and code are checked again rather than relying on an earlier do_codeyz call.
            // The reply carries a null token, so the app must log in after registering.
            if (st.usersByPhone.containsKey(phone)) throw err(INVALID, "该手机号已注册");
            if (!st.checkSms(phone, code, true, "reg")) throw err(INVALID, "验证码错误或已过期");
            return userInfo(r, st.createUser(phone, pwd), null);
        });
        s.get("Pass/do_login", r -> {
            // The phone is read with need rather than phone(), so it is looked up exactly as sent.
            // An unknown phone gets the same error as a wrong password.
            String phone = r.need("user_uname", "请输入手机号");
            String pwd = r.need("user_pwd", "请输入密码");
            Store.User u = st.usersByPhone.get(phone);
            if (u == null || !st.checkPassword(u, pwd)) throw err(INVALID, "账号或密码错误");
            return userInfo(r, u, st.issueToken(u));
        });
        s.get("Pass/code_login", r -> {
            String phone = r.phone("user_tel");
            String code = r.need("send_code", "请输入验证码");
            Store.User u = st.usersByPhone.get(phone);
            if (u == null) throw err(NOT_FOUND, "该手机号未注册");
            if (!st.checkSms(phone, code, true, "login")) throw err(INVALID, "验证码错误或已过期");
            return userInfo(r, u, st.issueToken(u));
        });
        s.get("Pass/do_backpwd", r -> {
            String phone = r.phone("user_tel");
            String code = r.need("send_code", "请输入验证码");
            String pwd = password(r);
            Store.User u = st.usersByPhone.get(phone);
            if (u == null) throw err(NOT_FOUND, "该手机号未注册");
            // Accepts a code sent for any purpose the store lists for this phone except login, so
            // a login code cannot reset the password.
            List<String> purposes = new ArrayList<>();
            for (String p : st.smsPurposes(phone)) if (!"login".equals(p)) purposes.add(p);
            if (!st.checkSms(phone, code, true, purposes.toArray(new String[0]))) throw err(INVALID, "验证码错误或已过期");
            st.setPassword(u, pwd);
            // After the new password is set, revokeTokens runs and the reply has a null token, so
            // the user has to sign in again.
            st.revokeTokens(u);
            return userInfo(r, u, null);
        });

        // ---- profile
        s.get("User/userinfo", r -> userInfo(r, r.user(), r.token()));
        s.post("User/update_userinfo", r -> {
            Store.User u = r.user();
            String key = r.need("key", "请指定要修改的资料");
            String value = r.need("value", "请输入1-20个字符");
            // Values over 20 characters are refused. Only user_nicheng and user_name can be
            // changed; any other key is an INVALID error.
            if (value.length() > 20) throw err(INVALID, "请输入1-20个字符");
            if ("user_nicheng".equals(key)) u.nickname = value;
            else if ("user_name".equals(key)) u.name = value;
            else throw err(INVALID, "不支持修改该资料: " + key);
            return "修改成功";
        });
        s.post("User/update_userhead", r -> {
            Store.User u = r.user();
            u.head = storeImage(st, r.need("img", "请选择头像图片"));
            return r.abs(u.head);
        });

        // ---- sign-in and points
        s.post("User/user_qiandao", r -> {
            Store.User u = r.user();
            LocalDate today = LocalDate.now();
            // A second sign-in on the same day is refused. The streak grows only when the last
            // sign-in was yesterday, otherwise it restarts at 1 (also when lastSign is null).
            // Streak 3 signed yesterday gives 4; signed two days ago gives 1.
            if (today.equals(u.lastSign)) throw err(WRONG_STATE, "今日已签到");
            u.signStreak = today.minusDays(1).equals(u.lastSign) ? u.signStreak + 1 : 1;
            u.signTotal++;
            u.lastSign = today;
            int award = signAward(seed, u.signStreak);
            st.addPoints(u, award, "签到奖励（连续" + u.signStreak + "天）");
            return m("user_goldsall", String.valueOf(u.points), "user_golds", String.valueOf(award),
                    "qiandao_num", String.valueOf(u.signTotal), "qiandao_lxnum", String.valueOf(u.signStreak));
        });
        s.get("User/user_qdinfo", r -> {
            Store.User u = r.user();
            LocalDate today = LocalDate.now();
            boolean signed = today.equals(u.lastSign);
            // A streak broken before yesterday shows as 0, although the stored counter keeps its
            // old value until the next sign-in. The offer uses streak + 1, the award signing now
            // would earn: stored streak 5, signed yesterday, offers signAward(6).
            int streak = signed || today.minusDays(1).equals(u.lastSign) ? u.signStreak : 0;
            return m("if_qiandao", signed ? "1" : "0", "qiandao_num", String.valueOf(u.signTotal),
                    "qiandao_lxnum", String.valueOf(streak), "qiandao_guize", seed.str("sign_rules"),
                    "qiandao_str", signed ? "今日已签到" : "签到领" + signAward(seed, streak + 1) + "积分");
        });
        s.get("User/jifenjilu", r -> {
            Store.User u = r.user();
            return m("user_golds", String.valueOf(u.points), "weburl", seed.str("points_weburl"),
                    "jilu_list", page(u.pointLog, r.page(), r.pageSize()));
        });

        // ---- coupons, feedback, FAQ
        s.get("User/youhui_list", r -> {
            Store.User u = r.user();
            String price = r.opt("order_price", null);
            // -1 means no order price, so no coupon is filtered by threshold. "19.99" gives 1999
            // cents, and longValue drops further decimals, so "19.999" gives 1999 too.
            long priceCents = -1;
            if (price != null) {
                try {
                    priceCents = new BigDecimal(price).movePointRight(2).longValue();
                } catch (NumberFormatException e) {
                    throw err(INVALID, "订单金额格式错误");
                }
            }
            List<Object> out = new ArrayList<>();
            for (Store.Coupon c : u.coupons) {
                // Unusable coupons are always skipped. A threshold equal to the price passes
                // (100.00 against 100.00). A negative price, like no price, filters nothing.
                if (!c.usable() || (priceCents >= 0 && c.manCents > priceCents)) continue;
                out.add(m("id", c.id, "coupon_name", c.name, "coupon_type", c.type, "man", Store.money(c.manCents),
                        "jian", c.jian.toPlainString(), "start_time", c.start.toString(), "end_time", c.end.toString(),
                        "youxiaoqi", c.start + "至" + c.end, "coupon_status", "0",
                        "createtime", c.createTime, "updatetime", c.updateTime));
            }
            return out;
        });
        s.post("User/fankui_add", r -> {
            Store.User u = r.user();
            String content = r.need("content", "请输入反馈内容");
            if (content.length() > 500) throw err(INVALID, "反馈内容不能超过500字");
            st.feedback.add(m("user_id", u.id, "content", content, "createtime", Store.now()));
            return "提交成功，感谢您的反馈";
        });
        s.get("User/wenti_list", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject q : seed.list("faq")) {
                out.add(m("a_id", Seed.s(q, "a_id"), "a_title", Seed.s(q, "a_title"), "a_pic", "",
                        "description", Seed.s(q, "description"), "is_show", "1", "createtime", Seed.s(q, "createtime"),
                        "keywords", Seed.s(q, "keywords"), "weburl", CatalogApi.articleUrl(q)));
            }
            return out;
        });

        // ---- favourites (type "1" service, "2" company for sale) and footprints
        s.post("User/collect_goods", r -> {
            Store.User u = r.user();
            String[] f = favourite(r, seed);
            // A favourite already present is not added again, yet the call still succeeds. New
            // ones go to the front, so the list is newest first.
            if (!u.isFavourite(f[0], f[1])) u.favourites.addFirst(f);
            return "收藏成功";
        });
        s.post("User/cancel_collect", r -> {
            Store.User u = r.user();
            String[] f = favourite(r, seed);
            // Removes the first entry matching both type and id; a favourite that is not there is
            // a NOT_FOUND error.
            for (Iterator<String[]> it = u.favourites.iterator(); it.hasNext(); ) {
                String[] x = it.next();
                if (x[0].equals(f[0]) && x[1].equals(f[1])) {
                    it.remove();
                    return "已取消收藏";
                }
            }
            throw err(NOT_FOUND, "未收藏该内容");
        });
        s.get("User/user_scgoods", r -> {
            Store.User u = r.user();
            String type = r.opt("type", "1");
            if (!"1".equals(type) && !"2".equals(type)) throw err(INVALID, "收藏类型错误");
            List<Object> out = new ArrayList<>();
            // Filtering by type comes before paging, so each page counts only items of that type,
            // in stored order.
            for (String[] f : u.favourites) {
                if (!f[0].equals(type)) continue;
                if ("1".equals(type)) {
                    JsonObject svc = seed.service(f[1]);
                    out.add(m("goods_id", f[1], "fuwu_id", f[1], "goods_name", Seed.s(svc, "title"),
                            "miaoshu", Seed.s(svc, "miaoshu"), "low_price", CatalogApi.lowPrice(st, svc),
                            "original_img", Seed.s(svc, "pic"), "status", "1", "cate_id", Seed.s(svc, "group_id")));
                } else {
                    // A company shows status "0" while its id is in reservedListings, otherwise
                    // "1"; services always show "1".
                    JsonObject c = seed.listing(f[1]);
                    out.add(m("goods_id", f[1], "shougou_id", f[1], "qiye_name", Seed.s(c, "qiye_name"),
                            "qiye_miaoshu", Seed.s(c, "miaoshu"), "qiye_price", Seed.s(c, "qiye_price"),
                            "original_img", Seed.s(c, "pic_zhizhao"),
                            "status", st.reservedListings.containsKey(f[1]) ? "0" : "1", "cate_id", Seed.s(c, "qiye_type")));
                }
            }
            return page(out, r.page(), r.pageSize());
        });
        s.get("User/users_history", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (String id : u.footprints) {
                JsonObject svc = seed.service(id);
                out.add(m("fuwu_id", id, "goods_name", Seed.s(svc, "title"), "miaoshu", Seed.s(svc, "miaoshu"),
                        "low_price", CatalogApi.lowPrice(st, svc), "original_img", Seed.s(svc, "pic"),
                        "status", "1", "cate_id", Seed.s(svc, "group_id")));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String password(StubServer.Req r) {
        String pwd = r.p("user_pwd");
        // A missing password gets the same error as a short one; 6 to 32 characters pass.
        if (pwd == null || pwd.length() < 6) throw err(INVALID, "密码至少6位");
        if (pwd.length() > 32) throw err(INVALID, "密码不能超过32位");
        return pwd;
    }

    private static int signAward(Seed seed, int streak) {
        JsonObject p = seed.obj("points");
        // The award is sign_base plus one per streak day after the first, capped at
        // sign_streak_max. With base 5 and cap 3, streaks 1, 2, 4 and 10 give 5, 6, 8 and 8.
        return Seed.i(p, "sign_base") + Math.min(Math.max(streak - 1, 0), Seed.i(p, "sign_streak_max"));
    }

    /** The {type, id} of a favourite, checked against the seed data. */
    private static String[] favourite(StubServer.Req r, Seed seed) {
        // Both parameters are required, and the id must exist in the seed for its type. The array
        // holds the type at index 0 and the id at index 1, the layout the favourites list is
        // searched by.
        String id = r.need("id", "缺少收藏对象");
        String type = r.need("type", "缺少收藏类型");
        if ("1".equals(type)) {
            if (seed.service(id) == null) throw err(NOT_FOUND, "服务不存在");
        } else if ("2".equals(type)) {
            if (seed.listing(id) == null) throw err(NOT_FOUND, "公司不存在");
        } else {
            throw err(INVALID, "收藏类型错误");
        }
        return new String[]{type, id};
    }

    /** UserInfo as the app stores it; the token is the caller's own (null when none is issued). */
    static Map<String, Object> userInfo(StubServer.Req r, Store.User u, String token) {
        Store st = r.s.store;
        // Statuses "0", "1" and "2" are counted as unpaid, in service and done; any other status
        // counts only toward all_order.
        int unpaid = 0, inService = 0, done = 0;
        List<Store.Order> orders = st.ordersOf(u);
        for (Store.Order o : orders) {
            if ("0".equals(o.status)) unpaid++;
            else if ("1".equals(o.status)) inService++;
            else if ("2".equals(o.status)) done++;
        }
        JsonObject share = r.s.seed.obj("share");
        String inviteUrl = Seed.s(share, "url") + "?code=" + u.inviteCode;
        // user_money is always "0.00". The invite link (share url plus ?code= and the invite code)
        // fills both share_url and user_codeurl.
        return m("user_id", u.id, "user_tel", u.phone, "user_dianhua", u.phone, "user_name", u.name,
                "user_nicheng", u.nickname, "user_head", r.abs(u.head), "user_money", "0.00",
                "user_golds", String.valueOf(u.points), "user_card", "", "user_code", u.inviteCode, "user_token", token,
                "qiye_zhizhao", u.qiyeZhizhao, "qiye_title", u.qiyeTitle, "qiye_states", u.qiyeStates,
                "unpay_order", String.valueOf(unpaid), "inservice_order", String.valueOf(inService),
                "done_order", String.valueOf(done), "all_order", String.valueOf(orders.size()),
                "share_info", Seed.s(share, "content"), "share_content", Seed.s(share, "content"),
                "share_title", Seed.s(share, "title"), "share_url", inviteUrl,
                "user_codeurl", inviteUrl, "user_codeimg", "{origin}/img/qrcode_" + u.inviteCode + ".png");
    }

    /** Decodes a Base64 JPEG or PNG sent by the app, keeps it, and returns its /uploads/ path. */
    static String storeImage(Store st, String base64) {
        String b64 = base64.trim();
        // A data URL loses everything up to its first comma. The MIME decoder skips line breaks
        // and other characters outside the Base64 alphabet; other malformed input is INVALID.
        if (b64.startsWith("data:")) b64 = b64.substring(b64.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw err(INVALID, "图片数据格式错误");
        }
        // The format is taken from the bytes alone: the JPEG start-of-image marker or the PNG
        // signature. Anything else, including too short data, is refused.
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 && (bytes[2] & 0xff) == 0xff) {
            return st.putUpload("image/jpeg", "jpg", bytes);
        }
        if (bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return st.putUpload("image/png", "png", bytes);
        }
        throw err(INVALID, "只支持JPEG或PNG图片");
    }
}

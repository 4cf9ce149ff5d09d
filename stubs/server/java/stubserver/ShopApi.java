// Stand-in server (stubs/server): cart, checkout pricing, orders, payment preparation, documents and mail.
package stubserver;

import com.google.gson.JsonObject;

import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.NOT_FOUND;
import static stubserver.StubServer.WRONG_STATE;
import static stubserver.StubServer.err;
import static stubserver.StubServer.m;
import static stubserver.StubServer.page;

final class ShopApi {

    /** The merchant settings of the payment accounts; the app's WeChat entry names the same app id. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID", WECHAT_PARTNER_ID = "1900000109",
            ALIPAY_APP_ID = "2021000000000000", PAY_KEY = "local-merchant-key";

    private ShopApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        Seed seed = s.seed;

        // ---- cart
        s.get("Cart/gwc_count", r -> {
            if (r.token().isEmpty()) return "0";
            int n = 0;
            for (Store.CartLine l : r.user().cart) n += l.num;
            return String.valueOf(n);
        });
        s.post("Cart/add_cart", r -> {
            Store.User u = r.user();
            Store.Sku k = st.skus.get(r.need("goods_id", "请先选择商品规格"));
            if (k == null) throw err(NOT_FOUND, "商品不存在");
            String note = r.opt("note", "");
            for (Store.CartLine l : u.cart) {
                if (l.goodsId.equals(k.id) && l.note.equals(note)) {
                    l.num++;
                    return list(l.id);
                }
            }
            Store.CartLine l = new Store.CartLine();
            l.id = st.newCartId();
            l.goodsId = k.id;
            l.note = note;
            u.cart.add(0, l);
            return list(l.id);
        });
        s.get("Cart/index", r -> cart(st, r.user()));
        s.post("Cart/gwc_select", r -> {
            Store.User u = r.user();
            List<String> ids = cartIds(u, r.opt("cart_ids", ""));
            for (Store.CartLine l : u.cart) l.selected = ids.contains(l.id);
            return cart(st, u);
        });
        s.post("Cart/cart_del", r -> {
            Store.User u = r.user();
            List<String> ids = cartIds(u, r.opt("cart_ids", ""));
            if (ids.isEmpty()) throw err(INVALID, "请选择商品");
            st.removeCartLines(u, ids);
            return cart(st, u);
        });

        // ---- checkout: pricing (pure computation) and order creation
        s.get("Order/order_jisuan", r -> orderInfo(quote(r, st, seed, r.user(), false), null, r.opt("order_sn", "")));
        s.get("Order/order_company_jisuan", r -> orderInfo(quote(r, st, seed, r.user(), true), null, r.opt("order_sn", "")));
        s.post("Order/order_submit_ready", r -> {
            Store.User u = r.user();
            Quote q = quote(r, st, seed, u, false);
            String heming = r.opt("is_heming", "0");
            String company = r.opt("company_name", "");
            if ("1".equals(heming) && company.isEmpty()) throw err(INVALID, "请填写拟注册的公司名称");
            String note = r.opt("note", "");
            for (Store.OrderLine l : q.lines) if (l.note.isEmpty()) l.note = note;
            Store.Order o = place(st, u, q, "service");
            o.companyName = company;
            o.backupName = r.opt("company_beiyong_name", "");
            o.isHeming = heming;
            if (q.cartIds != null) st.removeCartLines(u, q.cartIds);
            return orderInfo(q, o, o.sn);
        });
        s.post("Order/order_submit_company", r -> {
            Store.User u = r.user();
            Quote q = quote(r, st, seed, u, true);
            Store.Order o = place(st, u, q, "company");
            o.shougouId = q.shougouId;
            st.reservedListings.put(q.shougouId, o.id);
            return orderInfo(q, o, o.sn);
        });

        // ---- orders
        s.get("Order/order_list", r -> {
            Store.User u = r.user();
            String type = r.opt("type", "0");
            String status = "0".equals(type) ? null : "1".equals(type) ? "0" : "2".equals(type) ? "1" : "3".equals(type) ? "2" : "?";
            if ("?".equals(status)) throw err(INVALID, "订单类型错误");
            List<Object> out = new ArrayList<>();
            for (Store.Order o : st.ordersOf(u)) if (status == null || status.equals(o.status)) out.add(orderDetail(seed, o));
            return page(out, r.page(), r.pageSize());
        });
        s.get("Order/order_xq", r -> orderDetail(seed, order(r, st, r.user())));
        s.post("Order/cancel_order", r -> {
            Store.User u = r.user();
            Store.Order o = order(r, st, u, "0");
            o.status = "15";
            if (o.couponId != null) u.coupon(o.couponId).used = false;
            if (o.pointsUsed > 0) st.addPoints(u, o.pointsUsed, "取消订单" + o.sn + "返还积分");
            if (o.shougouId != null) st.reservedListings.remove(o.shougouId);
            o.process.add(Store.now() + " 订单已取消");
            return "订单已取消";
        });
        s.post("Order/order_confirm", r -> {
            Store.User u = r.user();
            Store.Order o = order(r, st, u, "1");
            o.status = "2";
            int award = (int) (o.payable() / 100);
            if (award > 0) st.addPoints(u, award, "完成订单" + o.sn + "奖励积分");
            o.process.add(Store.now() + " 服务已完成");
            return "订单已完成";
        });
        s.post("Order/order_delete", r -> {
            Store.Order o = order(r, st, r.user(), "15");
            st.orders.remove(o.id);
            return "订单已删除";
        });
        // ---- payment: the backend prepares a payment of the order for the provider's SDK and changes
        // nothing in the order; only the provider's notice (none comes here) would mark it paid.
        s.get("Order/weixin_shoppay", r -> {
            Store.Order o = order(r, st, r.user(), "0");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // In this stub prepayid is built locally from the current time, the order number and
            // the payable cents, unlike WeChat Pay, where prepayid is issued by WeChat's
            // unified-order call, so WeChat itself never knows this id.
            Map<String, Object> params = new TreeMap<>(m("appid", WECHAT_APP_ID, "partnerid", WECHAT_PARTNER_ID,
                    "prepayid", "wx" + timestamp + o.sn + "F" + o.payable(), "package", "Sign=WXPay",
                    "noncestr", st.randomCode("0123456789abcdef", 32), "timestamp", timestamp));
            params.put("sign", sign(params).toUpperCase(Locale.ROOT));
            return params;
        });
        s.get("Order/zhifu_shoppay", r -> {
            Store.Order o = order(r, st, r.user(), "0");
            Map<String, Object> params = new TreeMap<>(m("app_id", ALIPAY_APP_ID, "method", "alipay.trade.app.pay",
                    "charset", "utf-8", "sign_type", "MD5", "version", "1.0", "timestamp", Store.now(),
                    "biz_content", "{\"out_trade_no\":\"" + o.sn + "\",\"total_amount\":\"" + Store.money(o.payable())
                            + "\",\"subject\":\"订单" + o.sn + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"));
            params.put("sign", sign(params));
            StringBuilder orderString = new StringBuilder();
            try {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    orderString.append(orderString.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new UncheckedIOException(e);
            }
            return orderString.toString();
        });

        // ---- documents: upload, attach, list; mailing address and tracking number
        s.post("Index/upload_zzimg", r -> {
            r.user();
            return AccountApi.storeImage(st, r.need("img", "请选择图片"));
        });
        s.post("Index/save_ziliao", r -> {
            Store.Order o = order(r, st, r.user(), "1");
            int added = 0;
            for (String raw : r.need("images_url", "请上传资料").split(",")) {
                String p = raw.trim();
                if (p.isEmpty()) continue;
                if (p.contains("/uploads/")) p = p.substring(p.indexOf("/uploads/"));
                if (!st.uploads.containsKey(p)) throw err(INVALID, "图片不存在: " + raw.trim());
                if (!o.images.contains(p)) {
                    o.images.add(p);
                    added++;
                }
            }
            if (added == 0) throw err(INVALID, "请上传资料");
            o.process.add(Store.now() + " 已上传资料" + added + "张");
            return "资料已提交";
        });
        s.get("Index/order_ziliao", r -> {
            Store.Order o = order(r, st, r.user());
            List<Object> imgs = new ArrayList<>();
            for (String p : o.images) imgs.add(r.abs(p));
            return m("imgs", imgs);
        });
        s.get("Index/express_info", r -> {
            JsonObject e = seed.obj("express");
            return m("receiver", Seed.s(e, "receiver"), "phone", Seed.s(e, "phone"), "address", Seed.s(e, "address"));
        });
        s.post("User/express_code", r -> {
            Store.User u = r.user();
            String code = r.need("express_code", "请输入快递单号");
            Store.Order o = order(r, st, u, "1");
            String name = r.opt("express_name", "");
            o.express = m("express_code", code, "express_name", name, "express_phone", r.opt("express_phone", ""),
                    "express_addr", r.opt("express_addr", ""), "createtime", Store.now());
            o.process.add(Store.now() + " 资料已寄出 " + (name.isEmpty() ? "" : name + " ") + code);
            return new ArrayList<>();
        });
    }

    // ---------------------------------------------------------------- cart helpers

    private static List<String> list(String id) {
        List<String> out = new ArrayList<>();
        out.add(id);
        return out;
    }

    /** The cart ids of "12,15," (trailing comma allowed); each must be one of the user's lines. */
    private static List<String> cartIds(Store.User u, String raw) {
        List<String> ids = new ArrayList<>();
        for (String id : raw.split(",")) {
            String x = id.trim();
            if (x.isEmpty()) continue;
            if (u.cartLine(x) == null) throw err(NOT_FOUND, "购物车商品不存在: " + x);
            ids.add(x);
        }
        return ids;
    }

    private static Map<String, Object> cart(Store st, Store.User u) {
        List<Object> lines = new ArrayList<>();
        int num = 0;
        long total = 0;
        for (Store.CartLine l : u.cart) {
            Store.Sku k = st.skus.get(l.goodsId);
            lines.add(m("cart_id", l.id, "goods_id", k.id, "goods_name", k.name, "goods_image", k.image,
                    "goods_miaoshu", k.desc, "goods_num", String.valueOf(l.num), "goods_price", Store.money(k.price() * l.num),
                    "selected", l.selected ? "1" : "0", "spec_key", k.id, "spec_key_name", k.specList,
                    "user_id", u.id, "note", l.note));
            if (l.selected) {
                num += l.num;
                total += k.price() * l.num;
            }
        }
        return m("allnum", num, "allprice", (int) Math.round(total / 100.0), "cart_list", lines);
    }

    // ---------------------------------------------------------------- pricing and orders

    /** The priced lines of a checkout, with the coupon and points applied. */
    private static final class Quote {
        final List<Store.OrderLine> lines = new ArrayList<>();
        List<String> cartIds;
        String shougouId, jifenStr;
        Store.Coupon coupon;
        long subtotal, couponCut, pointsCut;
        int pointsUsed;
    }

    private static Quote quote(StubServer.Req r, Store st, Seed seed, Store.User u, boolean company) {
        Quote q = new Quote();
        String buylx = r.need("buylx", "缺少购买类型");
        String goodsId = r.need("goods_id", "请选择商品");
        if (company) {
            JsonObject c = seed.listing(goodsId);
            if (c == null) throw err(NOT_FOUND, "公司不存在");
            if (st.reservedListings.containsKey(goodsId)) throw err(WRONG_STATE, "该公司已被预订");
            Store.OrderLine l = new Store.OrderLine();
            l.goodsId = goodsId;
            l.fuwuId = "";
            l.name = Seed.s(c, "qiye_name");
            l.image = Seed.s(c, "pic_zhizhao");
            l.desc = Seed.s(c, "miaoshu");
            l.specList = Seed.s(c, "qiye_keywords");
            l.cate = "company";
            l.note = "";
            l.price = l.service = Seed.cents(c, "qiye_price");
            q.lines.add(l);
            q.shougouId = goodsId;
        } else if ("1".equals(buylx)) {
            Store.Sku k = st.skus.get(goodsId);
            if (k == null) throw err(NOT_FOUND, "商品不存在");
            q.lines.add(line(k, 1, ""));
        } else if ("2".equals(buylx)) {
            q.cartIds = cartIds(u, goodsId);
            if (q.cartIds.isEmpty()) throw err(INVALID, "请选择商品");
            for (String id : q.cartIds) {
                Store.CartLine c = u.cartLine(id);
                q.lines.add(line(st.skus.get(c.goodsId), c.num, c.note));
            }
        } else {
            throw err(INVALID, "购买类型错误");
        }
        for (Store.OrderLine l : q.lines) q.subtotal += l.price * l.num;

        String yhq = r.opt("yhq", null);
        if (yhq != null && !"0".equals(yhq)) {
            q.coupon = u.coupon(yhq);
            if (q.coupon == null || !q.coupon.usable()) throw err(INVALID, "优惠券不可用");
            if (q.subtotal < q.coupon.manCents) throw err(INVALID, "未达到优惠券使用门槛");
            q.couponCut = q.coupon.cut(q.subtotal);
        }
        JsonObject rules = seed.obj("points");
        long after = q.subtotal - q.couponCut;
        long yuanPer100 = Math.max(1, Seed.i(rules, "yuan_per_100"));
        long maxYuan = (long) Math.floor(after / 100.0 * Seed.d(rules, "max_share", 0));
        long yuan = Math.min(maxYuan, u.points / 100 * yuanPer100);
        int points = (int) (yuan / yuanPer100 * 100);
        q.jifenStr = "可用" + points + "积分抵扣¥" + yuan;
        if ("1".equals(r.opt("use_jf", "0"))) {
            q.pointsUsed = points;
            q.pointsCut = yuan * 100;
        }
        return q;
    }

    private static Store.OrderLine line(Store.Sku k, int num, String note) {
        Store.OrderLine l = new Store.OrderLine();
        l.goodsId = k.id;
        l.fuwuId = k.fuwuId;
        l.name = k.name;
        l.image = k.image;
        l.desc = k.desc;
        l.specList = k.specList;
        l.cate = "service";
        l.note = note == null ? "" : note;
        l.price = k.price();
        l.service = k.service;
        l.book = k.book;
        l.addr = k.addr;
        l.num = num;
        return l;
    }

    private static Store.Order place(Store st, Store.User u, Quote q, String kind) {
        Store.Order o = st.newOrder(u);
        o.kind = kind;
        o.lines.addAll(q.lines);
        o.subtotal = q.subtotal;
        o.couponCut = q.couponCut;
        o.pointsCut = q.pointsCut;
        o.pointsUsed = q.pointsUsed;
        if (q.coupon != null) {
            q.coupon.used = true;
            q.coupon.updateTime = Store.now();
            o.couponId = q.coupon.id;
        }
        if (q.pointsUsed > 0) st.addPoints(u, -q.pointsUsed, "订单" + o.sn + "积分抵扣");
        o.process.add(o.addTime + " 订单已提交，等待支付");
        return o;
    }

    private static Map<String, Object> orderInfo(Quote q, Store.Order o, String sn) {
        List<Object> goods = new ArrayList<>();
        for (Store.OrderLine l : q.lines) {
            goods.add(m("goods_id", l.goodsId, "fuwu_id", l.fuwuId, "goods_name", l.name, "goods_image", l.image,
                    "goods_miaoshu", l.desc, "spec_list", l.specList, "price", Store.money(l.price * l.num),
                    "service_price", Store.money(l.service), "book_price", Store.money(l.book),
                    "addr_price", Store.money(l.addr), "goods_cate", l.cate, "goods_num", String.valueOf(l.num)));
        }
        long payable = q.subtotal - q.couponCut - q.pointsCut;
        return m("order_id", o == null ? null : o.id, "order_sn", sn, "order_time", o == null ? Store.now() : o.addTime,
                "order_amount", Store.money(q.subtotal), "order_price", Store.money(payable),
                "coupon_price", Store.money(q.couponCut), "jifen_price", Store.money(q.pointsCut),
                "jifen_str", q.jifenStr, "goods", goods);
    }

    /** The caller's order named by order_id, optionally required to be in one status. */
    private static Store.Order order(StubServer.Req r, Store st, Store.User u, String... status) {
        Store.Order o = st.orders.get(r.need("order_id", "缺少订单id"));
        if (o == null || !o.userPhone.equals(u.phone)) throw err(NOT_FOUND, "订单不存在");
        if (status.length > 0 && !Arrays.asList(status).contains(o.status)) throw err(WRONG_STATE, "当前订单状态不可操作");
        return o;
    }

    /** MD5 (hex) of the sorted "k=v" pairs joined by "&" with the merchant key appended, as the providers sign. */
    private static String sign(Map<String, Object> sorted) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return Store.digest("MD5", text.append("key=").append(PAY_KEY).toString());
    }

    private static String statusName(String status) {
        switch (status) {
            case "0":
                return "待支付";
            case "1":
                return "服务中";
            case "2":
                return "已完成";
            case "15":
                return "已取消";
            default:
                return status;
        }
    }

    private static Map<String, Object> orderDetail(Seed seed, Store.Order o) {
        List<Object> rows = new ArrayList<>();
        for (Store.OrderLine l : o.lines) {
            rows.add(m("order_id", o.id, "goods_id", l.goodsId, "goods_name", l.name, "goods_image", l.image,
                    "goods_price", Store.money(l.price * l.num), "goods_miaoshu", l.desc, "spec_list", l.specList,
                    "goods_num", String.valueOf(l.num), "note", l.note));
        }
        Store.OrderLine first = o.lines.get(0);
        return m("order_id", o.id, "order_sn", o.sn, "order_status", o.status, "order_statusms", statusName(o.status),
                "add_time", o.addTime, "pay_status", o.payStatus, "total_amount", Store.money(o.subtotal),
                "order_amount", Store.money(o.payable()), "coupon_price", Store.money(o.couponCut),
                "jifen_price", Store.money(o.pointsCut), "goods_id", first.goodsId, "goods_name", first.name,
                "goods_image", first.image, "goods_price", Store.money(first.price * first.num), "goods_miaoshu", first.desc,
                "mobile", o.userPhone, "kefutel", seed.str("kefutel"), "company_name", o.companyName,
                "company_beiyong_name", o.backupName, "express", o.express, "sonlist", rows,
                "order_process", new ArrayList<>(o.process));
    }
}

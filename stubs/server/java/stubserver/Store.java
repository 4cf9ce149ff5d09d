// Stand-in server (stubs/server): the in-memory state (users, tokens, SMS codes, carts, orders, ...).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All mutable state. Callers hold the Store's monitor (the server handles one request at a time). */
final class Store {

    static final long SMS_TTL_MS = 10 * 60 * 1000L, SMS_RESEND_MS = 60 * 1000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SN = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    final SecureRandom random = new SecureRandom();
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // token -> phone
    final Map<String, Sms> sms = new HashMap<>();                // phone|purpose -> code
    final Map<String, String> lastSms = new HashMap<>();         // phone -> last code sent
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Sku> skus = new LinkedHashMap<>();
    final Map<String, String> skuByKey = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();         // /uploads/<file> -> bytes
    final Map<String, String> reservedListings = new HashMap<>(); // shougou_id -> order id
    final Map<String, Integer> searchCounts = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> inquiries = new ArrayList<>();
    final List<Map<String, Object>> sellRequests = new ArrayList<>();
    private int nextUser = 10001, nextCart = 1, nextCoupon = 1, nextOrder = 1001, nextSku = 30001, nextUpload = 1;
    private final Seed seed;

    Store(Seed seed) {
        this.seed = seed;
        for (JsonObject svc : seed.list("services")) {
            Sku k = new Sku(Seed.s(svc, "goods_id"), Seed.s(svc, "fuwu_id"), Seed.s(svc, "title"), Seed.s(svc, "pic"),
                    Seed.s(svc, "miaoshu"), "", Seed.cents(svc, "service_price"), Seed.cents(svc, "book_price"),
                    Seed.cents(svc, "addr_price"));
            skus.put(k.id, k);
        }
        for (JsonObject p : seed.list("packages")) {
            Sku k = new Sku(Seed.s(p, "goods_id"), Seed.s(p, "fuwu_id"), Seed.s(p, "title"), Seed.s(p, "pic"),
                    Seed.s(p, "miaoshu"), "套餐", Seed.cents(p, "price"), 0, 0);
            skus.put(k.id, k);
        }
    }

    // ---------------------------------------------------------------- model

    static final class User {
        final String id, phone, inviteCode, createTime = now();
        String salt, pwdHash, nickname, name, head = "/img/avatar.png";
        int points;
        final LinkedList<Map<String, Object>> pointLog = new LinkedList<>();  // newest first
        LocalDate lastSign;
        int signTotal, signStreak;
        String qiyeTitle = "", qiyeZhizhao = "", qiyeStates = "0", companyId;
        final List<Coupon> coupons = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        final LinkedList<String[]> favourites = new LinkedList<>();           // {type, id}, newest first
        final LinkedList<String> footprints = new LinkedList<>();             // fuwu ids, newest first
        final LinkedList<String> searchHistory = new LinkedList<>();          // keywords, newest first

        User(String id, String phone, String inviteCode) {
            this.id = id;
            this.phone = phone;
            this.inviteCode = inviteCode;
            this.name = phone;
            this.nickname = "用户" + phone.substring(phone.length() - 4);
        }

        Coupon coupon(String id) {
            for (Coupon c : coupons) if (c.id.equals(id)) return c;
            return null;
        }

        CartLine cartLine(String id) {
            for (CartLine l : cart) if (l.id.equals(id)) return l;
            return null;
        }

        boolean isFavourite(String type, String id) {
            for (String[] f : favourites) if (f[0].equals(type) && f[1].equals(id)) return true;
            return false;
        }
    }

    static final class Sms {
        final String code;
        final long sentAt;
        boolean used;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final class Coupon {
        String id, name, type, createTime, updateTime;
        long manCents;
        BigDecimal jian;          // type "1": yuan off; type "0": discount rate out of 10 (9.5 = 95%)
        LocalDate start, end;
        boolean used;

        boolean usable() {
            return !used && !LocalDate.now().isAfter(end) && !LocalDate.now().isBefore(start);
        }

        /** The reduction this coupon gives on an amount. */
        long cut(long amount) {
            long c = "0".equals(type)
                    ? amount - BigDecimal.valueOf(amount).multiply(jian).divide(BigDecimal.TEN, 0, BigDecimal.ROUND_HALF_UP).longValue()
                    : jian.movePointRight(2).longValue();
            return Math.max(0, Math.min(c, amount));
        }
    }

    static final class CartLine {
        String id, goodsId, note;
        int num = 1;
        boolean selected = true;
    }

    /** A sellable unit: a service's base goods, a package, or a priced spec choice. */
    static final class Sku {
        final String id, fuwuId, name, image, desc, specList;
        final long service, book, addr;

        Sku(String id, String fuwuId, String name, String image, String desc, String specList, long service, long book, long addr) {
            this.id = id;
            this.fuwuId = fuwuId;
            this.name = name;
            this.image = image;
            this.desc = desc;
            this.specList = specList;
            this.service = service;
            this.book = book;
            this.addr = addr;
        }

        long price() {
            return service + book + addr;
        }
    }

    static final class OrderLine {
        String goodsId, fuwuId, name, image, desc, specList, cate, note;
        long price, service, book, addr;      // unit amounts in cents
        int num = 1;
    }

    static final class Order {
        String id, sn, userPhone, status = "0", payStatus = "0", addTime = now(), kind, shougouId;
        String couponId, companyName = "", backupName = "", isHeming = "0";
        long subtotal, couponCut, pointsCut;
        int pointsUsed;
        final List<OrderLine> lines = new ArrayList<>();
        final List<String> process = new ArrayList<>();
        final List<String> images = new ArrayList<>();
        Map<String, Object> express;

        long payable() {
            return subtotal - couponCut - pointsCut;
        }
    }

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---------------------------------------------------------------- users, tokens, SMS

    User userByToken(String token) {
        String phone = token == null || token.isEmpty() ? null : tokens.get(token);
        return phone == null ? null : usersByPhone.get(phone);
    }

    User createUser(String phone, String password) {
        User u = new User(String.valueOf(nextUser++), phone, randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6));
        setPassword(u, password);
        for (JsonObject t : seed.list("coupon_templates")) {
            Coupon c = new Coupon();
            c.id = String.valueOf(nextCoupon++);
            c.name = Seed.s(t, "coupon_name");
            c.type = Seed.s(t, "coupon_type");
            c.manCents = Seed.cents(t, "man");
            c.jian = new BigDecimal(Seed.s(t, "jian"));
            c.start = LocalDate.now();
            c.end = c.start.plusDays(Seed.i(t, "days"));
            c.createTime = c.updateTime = now();
            u.coupons.add(c);
        }
        usersByPhone.put(phone, u);
        return u;
    }

    void setPassword(User u, String password) {
        u.salt = randomCode("0123456789abcdef", 16);
        u.pwdHash = digest("SHA-256", u.salt + password);
    }

    boolean checkPassword(User u, String password) {
        return password != null && digest("SHA-256", u.salt + password).equals(u.pwdHash);
    }

    String issueToken(User u) {
        String t = randomCode("0123456789abcdef", 32);
        tokens.put(t, u.phone);
        return t;
    }

    void revokeTokens(User u) {
        tokens.values().removeIf(p -> p.equals(u.phone));
    }

    /** Records a new code for (phone, purpose); null when the previous unused one is under 60 s old. */
    String sendSms(String phone, String purpose) {
        long nowMs = System.currentTimeMillis();
        Sms prev = sms.get(phone + "|" + purpose);
        if (prev != null && !prev.used && nowMs - prev.sentAt < SMS_RESEND_MS) return null;
        String code = randomCode("0123456789", 6);
        sms.put(phone + "|" + purpose, new Sms(code, nowMs));
        lastSms.put(phone, code);
        StubServer.log("SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Whether an unused, unexpired code of one of these purposes matches; consume marks it used. */
    boolean checkSms(String phone, String code, boolean consume, String... purposes) {
        for (String purpose : purposes) {
            Sms s = sms.get(phone + "|" + purpose);
            if (s != null && !s.used && s.code.equals(code) && System.currentTimeMillis() - s.sentAt < SMS_TTL_MS) {
                if (consume) s.used = true;
                return true;
            }
        }
        return false;
    }

    /** Every purpose a code was sent for to this phone. */
    String[] smsPurposes(String phone) {
        Set<String> out = new HashSet<>();
        for (String k : sms.keySet()) if (k.startsWith(phone + "|")) out.add(k.substring(phone.length() + 1));
        return out.toArray(new String[0]);
    }

    void addPoints(User u, int delta, String why) {
        int old = u.points;
        u.points += delta;
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("createtime", now());
        rec.put("miaoshu", why);
        rec.put("add_gold", (delta >= 0 ? "+" : "") + delta);
        rec.put("old_gold", String.valueOf(old));
        rec.put("zuixin_gold", u.points);
        u.pointLog.addFirst(rec);
    }

    // ---------------------------------------------------------------- goods, orders, uploads

    /** The SKU registered under key, or a new one made from the given values. */
    Sku sku(String key, String fuwuId, String name, String image, String desc, String specList, long service, long book, long addr) {
        String id = skuByKey.get(key);
        if (id == null) {
            id = String.valueOf(nextSku++);
            skuByKey.put(key, id);
            skus.put(id, new Sku(id, fuwuId, name, image, desc, specList, service, book, addr));
        }
        return skus.get(id);
    }

    String newCartId() {
        return String.valueOf(nextCart++);
    }

    Order newOrder(User u) {
        Order o = new Order();
        o.id = String.valueOf(nextOrder++);
        o.sn = LocalDateTime.now().format(SN) + randomCode("0123456789", 4);
        o.userPhone = u.phone;
        orders.put(o.id, o);
        return o;
    }

    String putUpload(String contentType, String ext, byte[] bytes) {
        String path = "/uploads/" + (nextUpload++) + "_" + randomCode("abcdefghijkmnpqrstuvwxyz23456789", 8) + "." + ext;
        uploads.put(path, new Upload(contentType, bytes));
        return path;
    }

    /** Orders of this user, newest first. */
    List<Order> ordersOf(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.userPhone.equals(u.phone)) out.add(0, o);
        return out;
    }

    void removeCartLines(User u, List<String> ids) {
        for (Iterator<CartLine> it = u.cart.iterator(); it.hasNext(); ) if (ids.contains(it.next().id)) it.remove();
    }

    // ---------------------------------------------------------------- utilities

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    String randomCode(String alphabet, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    /** The hex digest of the text's UTF-8 bytes by the algorithm named (SHA-256, MD5). */
    static String digest(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

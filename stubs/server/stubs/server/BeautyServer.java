/*
 * BeautyServer: a small working STAND-IN, for tests and local runs only, for three services the
 * app talks to. It is NOT the real service:
 *   - the app's main server (the paths the app sends through requestMesseage),
 *   - the stylist server (the paths sent through requestMesseage1),
 *   - WeChat's OAuth host (sns/oauth2/access_token, sns/userinfo, as WXEntryActivity calls them).
 * One com.sun.net.httpserver.HttpServer on 127.0.0.1 serves all three (their paths don't collide).
 * All state (accounts, sessions, SMS codes, orders, taken demands, judgements) is kept in memory;
 * the starting data (posters, banners, festival icons, plan prices, users, WeChat users, stylist
 * demands, certification codes) comes from one plain file, stubs/server/data.json.
 * SMS codes are printed on the console instead of being sent (lastCode(phone) reads them).
 * Payment never completes here: orders stay unpaid (only test code may set an Order paid).
 * Any *.png / *.jpg path is answered with a plain coloured picture ("{base}" in the data file is
 * this server's address). The paths it serves, and what each replies, are the cases of route()
 * below.
 */
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BeautyServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] FEATURES = {"face", "eye", "nose", "mouse", "lower_jaw"};
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Paths that need a signed-in user (xuid cookie); without one they answer status "000". */
    static final Set<String> SESSION_PATHS = Set.of("wx/user/info", "app/my/info", "wx/order/pricing",
            "wx/order/create", "ios/pay/order", "app/cash/cert/edit", "app/pay/auth/login", "user/mobile/bind",
            "app/tication/tication", "app/tication/tication/confirm", "app/informat/personal/info",
            "app/informat/personal/home", "app/informat/pend/wait/service", "app/zd/save", "app/zd/first",
            "app/zd/firstsave", "app/informat/yj");

    /** An app user (also a stylist once certified). */
    public static class Account {
        public int _id, has_page_key, vip_days;
        public String mobile = "", user_name = "", level = "", work_year = "", avatar = "";
        public double cash_count, mb_count;
        public boolean certified;
        public String unionid;              // WeChat identity, null when none
        public long vipUntil;               // epoch ms; VIP while in the future
        public Map<String, String> cashCert; // stored by app/cash/cert/edit

        /** Profile filled in (msg_perfect 1). */
        boolean complete() { return !blank(user_name) && !blank(level) && !blank(work_year); }
    }

    /** A WeChat user as the OAuth stand-in knows them; `code` is the login code WeChat hands out for them. */
    public static class WxUser {
        public String code, openid, unionid, nickname = "", headimgurl = "", sex = "0", province = "", country = "CN", city = "";
    }

    /** A customer's request for a style diagnosis (the stylist server's "order"). */
    public static class Demand {
        public int _id, age_minutes, valid_hours = 24;
        public String uname, headimgurl, coupon = "", need_info = "", remark = "", beauty = "", face_img, life_img, beauty_img, source = "app";
        public double price;
        public Integer taken_by, taken_days_ago, star; // data file: history of a stylist's orders
        public boolean late;                            // data file: judged after it expired
        public long ctime, expireAt;
        public Integer stylist;                         // who took it (app/zd/save)
        public Long takenAt, judgedAt;
        public JsonObject wuguan;                       // saved by app/zd/firstsave
    }

    /** A VIP order; `paid` is only ever set by test code. */
    public static class Order {
        public String order_id, order_type, prepay_id;
        public int user, days;
        public double price;
        public boolean paid;
        public long ctime;
    }

    static class Category { String key, name; int poster_type; }
    static class Poster { int _id, level, days_ago, hot; String category, title, img; }
    static class Plan { double price; int days; }
    /** The data file's shape. */
    static class Data {
        List<Category> categories = new ArrayList<>();
        List<Poster> posters = new ArrayList<>();
        int vip_list_size = 6;
        List<JsonObject> banners = new ArrayList<>();
        List<Map<String, String>> festivals = new ArrayList<>();
        Map<String, Plan> plans = new LinkedHashMap<>();
        List<String> cert_codes = new ArrayList<>();
        JsonObject stylist_banner = new JsonObject();
        List<Account> users = new ArrayList<>();
        List<WxUser> wechat = new ArrayList<>();
        List<Demand> demands = new ArrayList<>();
    }

    final Data data;
    public final long startedAt = System.currentTimeMillis();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();      // xuid token -> account id
    public final Map<String, WxUser> signups = new HashMap<>();      // wid -> WeChat user waiting for a phone
    public final Map<String, WxUser> wxUsers = new LinkedHashMap<>(); // openid -> WeChat user
    public final Map<String, String> wxTokens = new HashMap<>();     // WeChat access_token -> openid
    public final Map<Integer, Demand> demands = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Integer> usedCertCodes = new HashMap<>(); // code -> stylist id
    final Map<String, String> smsLog = new HashMap<>(), liveCodes = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    public boolean verbose;
    HttpServer http;
    int port;

    public BeautyServer() { this("stubs/server/data.json"); }

    public BeautyServer(String dataFile) {
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), UTF_8)) {
            data = GSON.fromJson(r, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = startedAt;
        for (Account a : data.users) {
            a.vipUntil = a.vip_days > 0 ? now + a.vip_days * DAY : 0;
            accounts.put(a._id, a);
        }
        for (WxUser w : data.wechat) wxUsers.put(w.openid, w);
        for (Demand d : data.demands) {
            if (d.taken_by != null) {
                d.stylist = d.taken_by;
                d.takenAt = now - (d.taken_days_ago == null ? 0 : d.taken_days_ago) * DAY - MIN;
                d.ctime = d.takenAt - HOUR;
                d.expireAt = d.ctime + d.valid_hours * HOUR;
                d.judgedAt = d.late ? d.expireAt + HOUR : d.takenAt;
            } else {
                d.ctime = now - d.age_minutes * MIN;
                d.expireAt = d.ctime + d.valid_hours * HOUR;
            }
            demands.put(d._id, d);
        }
    }

    /** Starts listening on 127.0.0.1; port 0 takes any free port. Returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public void stop() { if (http != null) http.stop(0); }

    /** "http://127.0.0.1:PORT/", the value for the app's beautyassistant.server setting. */
    public String base() { return "http://127.0.0.1:" + port + "/"; }

    /** The last SMS code sent to this phone (what the user would read on it), or null. */
    public synchronized String lastCode(String phone) { return smsLog.get(phone); }

    public static void main(String[] args) throws IOException {
        BeautyServer s = new BeautyServer(args.length > 1 ? args[1] : "stubs/server/data.json");
        s.verbose = true;
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BeautyServer (stand-in for the main, stylist and WeChat OAuth servers) on " + s.base());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        int code = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            Map<String, String> c = new HashMap<>();
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String kv : cookie.split(";")) {
                    int i = kv.indexOf('=');
                    if (i > 0) c.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
                }
            }
            if (verbose) System.out.println(ex.getRequestMethod() + " /" + path + " " + p + (cookie == null ? "" : " [" + cookie + "]"));
            if (path.matches(".+\\.(png|jpg)(!\\w+)?")) {
                type = "image/png";
                out = picture(path);
            } else {
                JsonObject r;
                synchronized (this) { r = route(path, p, c); }
                if (r == null) {
                    code = 404;
                    r = fail("no such path: /" + path);
                }
                // WeChat names no charset, so the app reads the bytes as ISO-8859-1 and re-decodes the nickname itself.
                if (path.startsWith("sns/")) type = "text/plain";
                out = GSON.toJson(r).replace("{base}", base()).getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(fail("server error: " + e)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private JsonObject route(String path, Map<String, String> p, Map<String, String> c) {
        Integer uid = c.get("xuid") == null ? null : tokens.get(c.get("xuid"));
        Account me = uid == null ? null : accounts.get(uid);
        if (path.equals("person/poster/mfxt/list")) return posterList("mfxt");
        if (path.startsWith("person/poster/list/")) return posterList(path.substring(19));
        switch (path) {
            case "sns/oauth2/access_token": return wxAccessToken(p);
            case "sns/userinfo": return wxUserInfo(p);
            case "auth/sendcode": return sendCode(p.get("phone"));
            case "ios/phone/register": return phoneLogin(p);
            case "ios/get/info": return wechatLogin(p);
            case "user/mobile/create": return createWithPhone(p, c.get("wid"));
            case "app/index/poster/info": return posterInfo();
            default: break;
        }
        if (!SESSION_PATHS.contains(path)) return null;
        if (me == null) return obj("status", "000", "msg", "未登录");
        boolean stylistPath = path.startsWith("app/informat/") && !path.equals("app/informat/personal/info") || path.startsWith("app/zd/");
        if (stylistPath && !me.certified) return fail("尚未通过诊断师认证");
        switch (path) {
            case "user/mobile/bind": return bindPhone(me, p);
            case "wx/user/info":
                return ok("person", obj("has_page_key", me.has_page_key, "msg_perfect", me.complete() ? 1 : 0, "_id", me._id));
            case "app/my/info":
                return ok("person", obj("_id", me._id, "user_name", me.user_name, "level", me.level, "work_year", me.work_year,
                        "avatar", me.avatar, "left_days", leftDays(me), "cash_count", me.cash_count, "mb_count", me.mb_count,
                        "mobile", me.mobile == null ? "" : me.mobile, "has_page_key", me.has_page_key, "msg_perfect", me.complete() ? 1 : 0));
            case "wx/order/pricing": {
                JsonObject r = ok("level", leftDays(me) > 0 ? 3 : 1, "left_days", leftDays(me));
                data.plans.forEach((k, v) -> r.addProperty(k, v.price));
                return r;
            }
            case "wx/order/create": return createOrder(me, p.get("order_type"));
            case "ios/pay/order": return payOrder(me, p);
            case "app/cash/cert/edit": return cashCert(me, p);
            case "app/pay/auth/login": {
                String s = "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT"
                        + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000"
                        + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + me._id + "-" + System.currentTimeMillis();
                return ok("url_data", s + "&sign=" + sha256(s)); // a digest, not a real RSA signature
            }
            case "app/tication/tication": return ok("cert_status", me.certified ? "1" : "0");
            case "app/tication/tication/confirm": {
                String code = p.get("code") == null ? "" : p.get("code").trim();
                Integer owner = usedCertCodes.get(code);
                boolean good = data.cert_codes.contains(code) && (owner == null || owner == me._id);
                if (good) {
                    usedCertCodes.put(code, me._id);
                    me.certified = true;
                }
                return ok("results", good ? "0" : "-1");
            }
            case "app/informat/personal/info": return ok("results", me.complete() ? "1" : "0");
            case "app/informat/personal/home": {
                List<Demand> mine = ordersOf(me._id);
                mine.sort(Comparator.comparing((Demand d) -> d.takenAt).reversed());
                return ok("pager", obj("ptotal", Math.max(1, (mine.size() + 9) / 10), "pagenum", 1),
                        "banner", data.stylist_banner, "order", rows(mine.stream().limit(10).collect(Collectors.toList())));
            }
            case "app/informat/pend/wait/service": {
                long now = System.currentTimeMillis();
                List<Demand> list = demands.values().stream()
                        .filter(d -> d.stylist == null && now < d.expireAt || Objects.equals(d.stylist, me._id) && d.judgedAt == null)
                        .sorted(Comparator.comparingLong((Demand d) -> d.ctime).reversed()).collect(Collectors.toList());
                return ok("order", rows(list));
            }
            case "app/zd/save": return takeDemand(me, demand(p.get("need_id")));
            case "app/zd/first": return demandInfo(me, demand(p.get("need_id")));
            case "app/zd/firstsave": return saveJudgement(me, demand(p.get("need_id")), p.get("wuguan"));
            case "app/informat/yj": return achievement(me);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts and sign-in

    private JsonObject sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        smsLog.put(phone, code);
        liveCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok();
    }

    /** A code is good for the phone it was sent to until it is used once successfully. */
    private boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.trim().equals(liveCodes.get(phone));
    }

    private JsonObject phoneLogin(Map<String, String> p) {
        String m = p.get("mobile");
        if (!codeOk(m, p.get("code"))) return err("20005", "验证码错误");
        liveCodes.remove(m);
        Account a = byMobile(m);
        return signIn(a != null ? a : newAccount(m));
    }

    private JsonObject wechatLogin(Map<String, String> p) {
        String unionid = p.get("unionid");
        if (blank(unionid)) return fail("缺少unionid");
        Account a = accounts.values().stream().filter(x -> unionid.equals(x.unionid)).findFirst().orElse(null);
        if (a != null) {
            JsonObject r = signIn(a);
            r.addProperty("has_mobile", blank(a.mobile) ? "0" : "1");
            return r;
        }
        WxUser w = new WxUser();
        w.unionid = unionid;
        w.nickname = utf8(p.get("nickname"));
        w.headimgurl = utf8(p.get("headimgurl"));
        String wid = signups.entrySet().stream().filter(e -> unionid.equals(e.getValue().unionid))
                .map(Map.Entry::getKey).findFirst().orElse("w" + hex(12));
        signups.put(wid, w);
        return ok("wid", wid);
    }

    private JsonObject createWithPhone(Map<String, String> p, String wid) {
        WxUser w = wid == null ? null : signups.get(wid);
        if (w == null) return obj("status", "000", "msg", "微信授权已失效");
        String m = p.get("mobile");
        if (!codeOk(m, p.get("code"))) return err("20005", "验证码错误");
        Account a = byMobile(m);
        if (a != null && a.unionid != null) return err("20014", "手机号已绑定微信");
        liveCodes.remove(m);
        signups.remove(wid);
        if (a == null) { // a phone-only account with this number gets the WeChat joined to it instead
            a = newAccount(m);
            a.user_name = w.nickname;
            a.avatar = w.headimgurl;
        }
        a.unionid = w.unionid;
        return signIn(a);
    }

    private JsonObject bindPhone(Account me, Map<String, String> p) {
        String m = p.get("mobile");
        if (!codeOk(m, p.get("code"))) return err("20005", "验证码错误");
        Account other = byMobile(m);
        if (other != null && other != me) {
            return other.unionid != null ? err("20014", "手机号已绑定微信") : err("20015", "手机号已注册");
        }
        liveCodes.remove(m);
        me.mobile = m;
        return ok();
    }

    private Account byMobile(String m) {
        return blank(m) ? null : accounts.values().stream().filter(a -> m.equals(a.mobile)).findFirst().orElse(null);
    }

    private Account newAccount(String mobile) {
        Account a = new Account();
        a.mobile = mobile;
        a._id = accounts.keySet().stream().mapToInt(Integer::intValue).max().orElse(1000) + 1;
        accounts.put(a._id, a);
        return a;
    }

    private JsonObject signIn(Account a) {
        String token = hex(16);
        tokens.put(token, a._id);
        return ok("token", token);
    }

    private static int leftDays(Account a) {
        long ms = a.vipUntil - System.currentTimeMillis();
        return ms <= 0 ? 0 : (int) ((ms + DAY - 1) / DAY);
    }

    // ---------------------------------------------------------------- posters

    private JsonObject posterInfo() {
        JsonObject idx = new JsonObject();
        idx.add("banners", GSON.toJsonTree(data.banners));
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
        Map<String, String> fest = data.festivals.stream().sorted(Comparator.comparing(f -> f.get("date")))
                .filter(f -> f.get("date").compareTo(today) >= 0).findFirst()
                .orElse(data.festivals.stream().min(Comparator.comparing(f -> f.get("date"))).orElse(null));
        idx.add("festival_icon", fest == null ? new JsonObject()
                : obj("link", fest.get("link"), "name", fest.get("name"), "android_icon", fest.get("android_icon")));
        idx.add("new_vip_list", vipList(Comparator.comparingInt(x -> x.days_ago)));
        idx.add("rec_vip_list", vipList(Comparator.comparingInt(x -> -x.hot)));
        return ok("index_data", idx);
    }

    private JsonArray vipList(Comparator<Poster> order) {
        JsonArray a = new JsonArray();
        data.posters.stream().filter(x -> x.level == 3).sorted(order).limit(data.vip_list_size).forEach(x -> {
            Category c = category(x.category);
            a.add(obj("_id", x._id, "poster_type", c.poster_type, "img", x.img, "title", x.title, "type", c.name));
        });
        return a;
    }

    private JsonObject posterList(String key) {
        Category c = category(key);
        if (c == null) return null;
        JsonArray a = new JsonArray();
        data.posters.stream().filter(x -> key.equals(x.category)).sorted(Comparator.comparingInt(x -> x.days_ago))
                .forEach(x -> a.add(obj("title", x.title, "img", x.img, "level", x.level, "poster_type", c.poster_type, "_id", x._id)));
        return ok("poster_list", a);
    }

    private Category category(String key) {
        return data.categories.stream().filter(c -> c.key.equals(key)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- VIP orders, cash-out

    private JsonObject createOrder(Account me, String type) {
        Plan plan = type == null ? null : data.plans.get(type);
        if (plan == null) return fail("未知的会员类型");
        Order o = new Order();
        o.order_id = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + (1000 + rnd.nextInt(9000));
        o.order_type = type;
        o.user = me._id;
        o.price = plan.price;
        o.days = plan.days;
        o.ctime = System.currentTimeMillis();
        orders.put(o.order_id, o);
        return ok("order_id", o.order_id, "price", o.price);
    }

    private JsonObject payOrder(Account me, Map<String, String> p) {
        if (!"1".equals(p.get("pay_type"))) return fail("不支持的支付方式");
        Order o = p.get("order_id") == null ? null : orders.get(p.get("order_id"));
        if (o == null || o.user != me._id || o.paid) return fail("订单不存在或已支付");
        if (o.prepay_id == null) o.prepay_id = "wx" + hex(14);
        return ok("prepay_id", o.prepay_id);
    }

    private JsonObject cashCert(Account me, Map<String, String> p) {
        String m = p.get("mobile");
        if (blank(p.get("name")) || blank(m) || blank(p.get("id_card")) || blank(p.get("alipay_userid")) && blank(p.get("alipay_logonid"))) {
            return err("20001", "请填写完整信息");
        }
        if (!codeOk(m, p.get("code"))) return err("20003", "验证码错误");
        liveCodes.remove(m);
        me.cashCert = new LinkedHashMap<>(p);
        me.cashCert.remove("code");
        return ok();
    }

    // ---------------------------------------------------------------- stylist server

    private Demand demand(String id) {
        try {
            return id == null ? null : demands.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<Demand> ordersOf(int stylist) {
        return demands.values().stream().filter(d -> Objects.equals(d.stylist, stylist)).collect(Collectors.toList());
    }

    private JsonArray rows(List<Demand> list) {
        JsonArray a = new JsonArray();
        for (Demand d : list) {
            a.add(obj("_id", d._id, "ctime", time(d.ctime), "uname", d.uname, "price", d.price, "img", d.headimgurl,
                    "coupon", d.coupon, "expireat", time(d.expireAt)));
        }
        return a;
    }

    private JsonObject takeDemand(Account me, Demand d) {
        if (d == null) return fail("需求不存在");
        if (Objects.equals(d.stylist, me._id)) return ok();
        if (d.stylist != null) return fail("已被其他诊断师接单");
        if (System.currentTimeMillis() >= d.expireAt) return fail("需求已过期");
        d.stylist = me._id;
        d.takenAt = System.currentTimeMillis();
        return ok();
    }

    private JsonObject demandInfo(Account me, Demand d) {
        if (d == null || !Objects.equals(d.stylist, me._id)) return fail("没有这个订单");
        JsonObject info = obj("headimgurl", d.headimgurl, "beauty", d.beauty, "remark", d.remark, "need_info", d.need_info,
                "face_img", d.face_img, "life_img", d.life_img, "beauty_img", d.beauty_img);
        for (String f : FEATURES) {
            JsonElement j = d.wuguan == null ? null : d.wuguan.get(f);
            boolean judged = j != null && j.isJsonObject() && j.getAsJsonObject().has("outline") && j.getAsJsonObject().has("texture");
            info.add(f, judged ? j.deepCopy() : new JsonPrimitive(""));
        }
        return ok("order_info", info);
    }

    private JsonObject saveJudgement(Account me, Demand d, String wuguan) {
        if (d == null || !Objects.equals(d.stylist, me._id)) return fail("没有这个订单");
        JsonObject in;
        try {
            in = JsonParser.parseString(wuguan).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("wuguan 格式错误");
        }
        JsonObject keep = new JsonObject();
        for (String f : FEATURES) {
            JsonObject src = in.has(f) && in.get(f).isJsonObject() ? in.getAsJsonObject(f) : new JsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"outline", "texture"}) {
                if (src.has(k) && src.get(k).isJsonPrimitive() && src.get(k).getAsString().matches("[012]")) {
                    o.addProperty(k, src.get(k).getAsString());
                }
            }
            keep.add(f, o);
        }
        d.wuguan = keep;
        d.judgedAt = System.currentTimeMillis();
        return ok();
    }

    private JsonObject achievement(Account me) {
        long now = System.currentTimeMillis();
        List<Demand> mine = ordersOf(me._id);
        List<Demand> rated = mine.stream().filter(d -> d.star != null).collect(Collectors.toList());
        JsonObject dic = new JsonObject();
        for (int k = 1; k <= 5; k++) {
            final int star = k;
            long n = rated.stream().filter(d -> d.star == star).count();
            dic.addProperty("star_" + k, rated.isEmpty() ? 0 : Math.round(100.0 * n / rated.size()));
        }
        double mean = rated.stream().mapToInt(d -> d.star).average().orElse(0);
        double amount = mine.stream().mapToDouble(d -> d.price).sum();
        List<Account> others = accounts.values().stream().filter(a -> a.certified && a != me).collect(Collectors.toList());
        long fewer = others.stream().filter(a -> ordersOf(a._id).size() < mine.size()).count();
        JsonArray counts = new JsonArray(), labels = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            counts.add(mine.stream().filter(d -> day.equals(Instant.ofEpochMilli(d.takenAt).atZone(ZoneId.systemDefault()).toLocalDate())).count());
            labels.add(day.format(DateTimeFormatter.ofPattern("MM-dd")));
        }
        return ok("achievement_info", obj("praise_count", rated.size(), "star", Math.round(mean * 10) / 10.0,
                "price", mine.isEmpty() ? 0 : Math.round(amount / mine.size() * 100) / 100.0, "star_dic", dic,
                "ranking", others.isEmpty() ? 100 : Math.round(100.0 * fewer / others.size()), // % of other stylists with fewer orders
                "user_count", mine.stream().map(d -> d.uname).distinct().count(),
                "timeout_count", mine.stream().filter(d -> (d.judgedAt == null ? now : d.judgedAt) > d.expireAt).count(),
                "wx_user_count", mine.stream().filter(d -> "wx".equals(d.source)).map(d -> d.uname).distinct().count(),
                "amount", Math.round(amount * 100) / 100.0, "eveday_order_list", counts, "eveday_list", labels));
    }

    // ---------------------------------------------------------------- WeChat OAuth stand-in

    private JsonObject wxAccessToken(Map<String, String> p) {
        // The appid and secret parameters are never read here, while WeChat's access_token
        // endpoint refuses a request without a matching pair.
        String code = p.get("code");
        if (blank(code)) return obj("errcode", 40029, "errmsg", "invalid code");
        if (!"authorization_code".equals(p.get("grant_type"))) return obj("errcode", 40002, "errmsg", "invalid grant_type");
        // A code can be exchanged here any number of times; WeChat accepts each code only once,
        // and only for a few minutes after issuing it.
        WxUser w = wxUsers.values().stream().filter(u -> code.equals(u.code)).findFirst().orElse(null);
        if (w == null) { // an unknown code is a new WeChat user, the same one every time for the same code
            String h = sha256("wx:" + code);
            w = wxUsers.computeIfAbsent("o" + h.substring(0, 27), k -> new WxUser());
            w.code = code;
            w.openid = "o" + h.substring(0, 27);
            w.unionid = "u" + h.substring(27, 54);
            w.nickname = "微信用户" + h.substring(0, 4);
            w.headimgurl = "{base}img/wx_" + h.substring(0, 8) + ".png";
        }
        // Tokens stay valid here for the life of the server, whatever expires_in says, and the
        // refresh token is kept nowhere, so it cannot be redeemed as WeChat's can.
        String token = hex(16);
        wxTokens.put(token, w.openid);
        return obj("access_token", token, "expires_in", 7200, "refresh_token", hex(16), "openid", w.openid,
                "scope", "snsapi_userinfo", "unionid", w.unionid);
    }

    private JsonObject wxUserInfo(Map<String, String> p) {
        String openid = p.get("access_token") == null ? null : wxTokens.get(p.get("access_token"));
        if (openid == null || !openid.equals(p.get("openid"))) return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
        WxUser w = wxUsers.get(openid);
        // sex goes out as a JSON string here, whereas WeChat's userinfo gives it as a number.
        return obj("openid", w.openid, "nickname", w.nickname, "sex", w.sex, "province", w.province, "city", w.city,
                "country", w.country, "headimgurl", w.headimgurl, "privilege", new JsonArray(), "unionid", w.unionid);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj("status", "1");
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject fail(String msg) { return obj("status", "0", "msg", msg); }
    static JsonObject err(String code, String msg) { return obj("status", "0", "error_code", code, "msg", msg); }
    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    static String time(long ms) { return TIME.format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault())); }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app forwards WeChat's nickname as UTF-8 bytes read as ISO-8859-1; this undoes that when it applies. */
    static String utf8(String s) {
        if (s == null) return "";
        for (char ch : s.toCharArray()) if (ch > 0xff) return s;
        try {
            return UTF_8.newDecoder().decode(ByteBuffer.wrap(s.getBytes(ISO_8859_1))).toString();
        } catch (CharacterCodingException e) {
            return s;
        }
    }

    static void form(String s, Map<String, String> into) {
        if (blank(s)) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    static byte[] picture(String path) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (path.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }
}

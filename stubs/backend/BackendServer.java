// Stands in for the app's backend server: every WebService endpoint on loopback, in-memory state, plus its pages and pictures.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final long DAY = 86400000L, TOKEN_SECONDS = 7200;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID", WX_MCH_ID = "1900000109", ALI_APP_ID = "2018000000000001";
    private static final String[] NEWS = {"秋季养生：润燥护肺的五个习惯", "体检报告里这几项指标要留意", "重疾互助如何分摊？一文看懂",
            "百万医疗互助升级说明", "每天走多少步最健康", "高血压患者的饮食建议", "儿童疫苗接种时间表"};
    private static final Map<String, String> PAGES = Map.of("join", "加入互助", "lvyi", "律医服务", "project", "百万医疗互助", "convention", "互助公约", "agreement", "充值协议");
    private static final Map<String, int[]> AMOUNTS = Map.of("1", new int[]{10, 20, 50}, "2", new int[]{30, 50, 100});

    private static final class Fail extends RuntimeException {
        final Map<String, Object> body;

        Fail(int code, String error) {
            super(error, null, false, false);
            body = obj("errorCode", code, "error", error);
        }
    }

    /** A new disease card is past its 180-day wait, a new millions card still in it. */
    private final class Card {
        final String id = "C" + (++seq), pid, username, idCard, joinLvyi;
        final long added;
        double balance, freeze;
        final List<Map<String, Object>> recharges = new ArrayList<>(), transactions = new ArrayList<>();

        Card(String pid, String username, String idCard) {
            boolean disease = pid.equals("1");
            this.pid = pid;
            this.username = username;
            this.idCard = idCard;
            joinLvyi = disease ? "0" : "1";
            balance = disease ? 20 : 50;
            freeze = disease ? 3 : 0;
            added = now() - (disease ? 200 : 30) * DAY;
            for (int i = 0; i < 12; i++) recharges.add(record(now() - i * 5 * DAY, i % 2 == 0 ? "微信充值" : "支付宝充值", subject(pid), "+" + money(10 * (1 + i % 3))));
            for (int i = 0; i < 13; i++) transactions.add(record(now() - i * 3 * DAY - 3600000, "互助分摊", "第" + (13 - i) + "期互助金", "-" + money(0.3 + i % 4 * 0.1)));
        }
    }

    private static final class Member {
        String phone, code, name, face, clientId, nonceStr, digest, upgrading, signDay = "";
        long expire;
        int step, gift;
        final List<Card> cards = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
    }

    private final SecureRandom rnd = new SecureRandom();
    private final String secret = nonce(), payKey = nonce();
    private final Map<String, String> captchas = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, String>> orders = new ArrayList<>();
    private int seq = 1000, signs, released;
    private HttpServer http;
    private String base;

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public String baseUrl() { return base; }
    public void stop() { http.stop(0); }

    // Test hooks; a member is named by phone and made on first use.
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }
    public synchronized void expireToken(String phone) { member(phone).expire = now() / 1000 - 1; }
    public synchronized void removeCards(String phone) { member(phone).cards.clear(); }
    /** Moves the member's sign-in on by a day: signed in (1) becomes may take the red packet (2). */
    public synchronized void nextDay(String phone) { member(phone).signDay = ""; }
    public synchronized List<Map<String, String>> orders() { return new ArrayList<>(orders); }
    public synchronized String name(String phone) { return member(phone).name; }
    public synchronized String face(String phone) { return member(phone).face; }
    /** Gives the member one more card of pid, held by username. */
    public synchronized void addCard(String phone, String pid, String username) { member(phone).cards.add(new Card(pid, username, "33010219900303" + (++seq))); }
    /** Logs a member in without the captcha and SMS steps: member_code plus the token fields, as login answers. */
    public synchronized Map<String, Object> token(String phone) {
        Member m = member(phone);
        Map<String, Object> r = obj("member_code", m.code);
        r.putAll(issue(m));
        return r;
    }

    /** "hzb-enough", "hzb-normal", else lack: sets every card's balance to match. */
    public synchronized void setBalanceLevel(String phone, String level) {
        for (Card c : member(phone).cards) c.balance = "hzb-enough".equals(level) ? 50 : "hzb-normal".equals(level) ? 20 : 5;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), type = "text/html; charset=utf-8";
        byte[] out;
        int status = 200;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Path img = Paths.get("stubs/backend", path.substring(path.indexOf('/') + 1));
            synchronized (this) {
                if (path.startsWith("api/")) {
                    Map<String, String> p = new HashMap<>();
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    byte[] file = ct != null && ct.startsWith("multipart/") ? multipart(body, ct, p) : form(body, p);
                    Map<String, Object> r;
                    try {
                        r = api(path.substring(4), p, file);
                    } catch (Fail f) {
                        r = f.body;
                    }
                    out = GSON.toJson(r).getBytes(UTF_8);
                    type = "application/json; charset=utf-8";
                } else if (path.matches("img/[a-z]+\\.png") && Files.exists(img) || uploads.containsKey(path)) {
                    out = path.startsWith("img/") ? Files.readAllBytes(img) : uploads.get(path);
                    type = (out[0] & 0xff) == 0xff ? "image/jpeg" : "image/png";
                } else {
                    out = page(path).getBytes(UTF_8);
                }
            }
        } catch (NoSuchElementException e) {
            out = "not found".getBytes(UTF_8);
            status = 404;
        } catch (Exception e) {
            out = String.valueOf(e).getBytes(UTF_8);
            status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The site: its home page lists the news, then one page per news item and per PAGES entry. */
    private String page(String path) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < NEWS.length; i++) b.append("<p><a href=\"news/").append(i + 1).append("\">").append(NEWS[i]).append("</a></p>");
        int n = path.matches("news/[1-9]") ? path.charAt(5) - '0' : 0;
        String t = path.isEmpty() ? "惠家健康" : n > 0 && n <= NEWS.length ? NEWS[n - 1] : path.startsWith("page/") ? PAGES.get(path.substring(5)) : null;
        if (t == null) throw new NoSuchElementException(path);
        return "<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1>" + (path.isEmpty() ? b : "") + "</body></html>";
    }

    private Map<String, Object> api(String name, Map<String, String> p, byte[] file) {
        Member m = name.matches("verify_code|sms_code|login") ? null : auth(p, name.matches("find|upload_image"));
        switch (name) {
            case "verify_code": {
                int code = rnd.nextInt(10000);
                String random = Base64.getEncoder().encodeToString(String.valueOf((code << 3) + 7).getBytes(UTF_8));
                captchas.put(random, String.format("%04d", code));
                return data(obj("verify_code", random));
            }
            case "sms_code": {
                String phone = p.getOrDefault("phone", ""), code = captchas.get(p.getOrDefault("random", ""));
                if (!phone.matches("\\d{11}")) throw new Fail(1, "请输入正确的手机号");
                if (code == null || !code.equals(p.get("code"))) throw new Fail(2, "图形验证码错误");
                String sms = String.format("%06d", rnd.nextInt(1000000));
                smsCodes.put(phone, sms);
                System.out.println("SMS to " + phone + ": " + sms);
                return data(obj());
            }
            case "login": {
                String phone = p.get("phone"), sms = phone == null ? null : smsCodes.get(phone);
                if (sms == null || !sms.equals(p.get("sms_code"))) throw new Fail(3, "短信验证码错误");
                smsCodes.remove(phone);
                m = member(phone);
                var r = data(obj("member_code", m.code));
                r.putAll(issue(m));
                return r;
            }
            case "find": {
                List<Object> news = new ArrayList<>();
                for (int i = 0; i < NEWS.length; i++) news.add(obj("title", NEWS[i], "url", base + "news/" + (i + 1), "list_pic", base + "img/news.png"));
                var d = page(news, p, 5, "news_list");
                d.put("sign_show", 1);
                d.put("sign_info", obj("pic_url", base + "img/sign.png", "title", "每日签到领健康红包", "content", "已有" + signs + "人次签到，累计发放" + released + "元",
                        "has", signs, "release", released, "step", m == null ? 0 : step(m)));
                return data(d);
            }
            case "receive_gifts": {
                if (step(m) != 0) throw new Fail(4, "今天已经签到过了");
                m.step = 1;
                m.gift = 1 + rnd.nextInt(5);
                signs++;
                return data(obj("message", "签到成功！明天可领取" + m.gift + "元签到红包"));
            }
            case "sign_in": {
                if (step(m) != 2) throw new Fail(4, "暂无可领取的红包");
                m.step = 3;
                released += m.gift;
                m.coupons.add(coupon("签到红包", m.gift));
                return data(obj("message", "领取成功，" + m.gift + "元红包已放入优惠券"));
            }
            case "my": {
                boolean none = m.cards.isEmpty();
                return data(obj("head_ad", obj("show", upgradeable(m, "2").isEmpty() ? 0 : 1, "url", "", "pic_url", base + "img/ad.png"),
                        "user", obj("face", m.face, "username", m.name, "mobile", m.phone.substring(0, 3) + "****" + m.phone.substring(7)),
                        "body_ad", obj("show", 1, "url", base + "page/lvyi", "pic_url", base + "img/project.png"),
                        "card", obj("is_add", none ? 0 : 1, "add_url", none ? base + "page/join" : null,
                                "disease_mutual_aid", section(m, "1"), "millions_mutual_aid", section(m, "2"))));
            }
            case "mutual_aid_details": {
                Card c = card(m, p.get("id"));
                return data(obj("pid", c.pid, "username", c.username, "id_card_no", mask(c.idCard), "status_txt", status(c),
                        "add_date", fmt("yyyy-MM-dd", c.added), "effect_date", fmt("yyyy-MM-dd", c.added + 180 * DAY), "balance", money(c.balance),
                        "balance_txt", c.balance >= 30 ? "hzb-enough" : c.balance >= 10 ? "hzb-normal" : "hzb-lack", "freeze_money", money(c.freeze),
                        "balance_remark", obj("title", "余额说明", "pic_url", base + "img/remark.png")));
            }
            case "recharge_record":
            case "transaction_record": {
                Card c = card(m, p.get("id"));
                return data(page(name.startsWith("r") ? c.recharges : c.transactions, p, 10, "list"));
            }
            case "upgradeable": {
                List<Object> users = new ArrayList<>();
                for (Card c : upgradeable(m, p.getOrDefault("pid", "2"))) users.add(obj("username", c.username, "id_card_no", mask(c.idCard)));
                return data(obj("title", "升级百万医疗互助", "user_list", users, "remark", obj("face", m.face, "title", "百万医疗互助",
                        "content", "每人首次充值" + amounts(p.get("pid"))[0] + "元，即可获得最高100万元医疗保障", "key", List.of("100万元"),
                        "pic_url", base + "img/project.png", "project_url", base + "page/project")));
            }
            case "recharge": {
                String pid = p.getOrDefault("pid", "1");
                List<Object> list = new ArrayList<>();
                for (int a : amounts(pid)) list.add(obj("title", a + "元", "money", String.valueOf(a)));
                var d = obj("money_list", list, "recommend", "推荐每人充值" + amounts(pid)[1] + "元",
                        "promise", "余额仅用于互助分摊，可申请退还", "remark", obj("content", "充值即表示同意《互助公约》和《充值协议》",
                                "key", List.of(obj("title", "《互助公约》", "url", base + "page/convention"), obj("title", "《充值协议》", "url", base + "page/agreement"))),
                        "coupons", m.coupons);
                if ("recharge".equals(p.get("type"))) {
                    Card c = card(m, p.get("id"));
                    d.putAll(obj("real_name", c.username, "id_number", mask(c.idCard), "user_count", 1));
                } else {
                    int n = cards(m, pid).size();
                    d.putAll(obj("user_count", n, "title", "为" + n + "位互助成员充值"));
                }
                return data(d);
            }
            case "create_order": {
                // money is per member: a batch pays it for each card of pid; an upgrade pays its total once for the users upgrade named
                if ("upgrade".equals(p.get("type")) && m.upgrading != null) {
                    p.put("user_list", m.upgrading);
                    return order(m, p, 1, "升级百万医疗互助");
                }
                int count = "recharge_batch".equals(p.get("type")) ? cards(m, p.getOrDefault("pid", "1")).size() : card(m, p.get("id")) != null ? 1 : 0;
                return order(m, p, count, "互助金充值");
            }
            case "upgrade": {
                List<Card> can = upgradeable(m, p.getOrDefault("pid", "2"));
                for (Map<String, String> u : users(p)) {
                    if (can.stream().noneMatch(c -> c.username.equals(u.get("username")) && mask(c.idCard).equals(u.get("id_card_no")))) throw new Fail(8, u.get("username") + "不符合升级条件");
                }
                m.upgrading = p.get("user_list");
                return data(obj());
            }
            case "add_member":
                users(p);
                m.upgrading = p.get("user_list");
                return data(obj());
            case "update_user_info": {
                String k = p.getOrDefault("key", p.containsKey("face") ? "face" : "username"), v = p.getOrDefault("value", p.get(k));
                if (v == null || v.trim().isEmpty()) throw new Fail(9, "内容不能为空");
                if ("username".equals(k)) m.name = v.trim();
                else if ("face".equals(k)) m.face = v;
                else throw new Fail(9, "不能修改" + k);
                return data(null);
            }
            case "upload_image": {
                if (file == null || file.length == 0) throw new Fail(10, "请选择图片");
                uploads.put("upload/" + (++seq), file);
                return data(obj("url", base + "upload/" + seq));
            }
            default:
                throw new NoSuchElementException(name);
        }
    }

    /**
     * An unknown member or a digest that doesn't sign the request's token fields answers 10001; a signed token that is
     * expired or no longer the member's current one 10002 with fresh token fields.
     */
    private Member auth(Map<String, String> p, boolean guest) {
        String code = p.get("member_code");
        if (code == null && guest) return null;
        Member m = members.values().stream().filter(x -> x.code.equals(code)).findFirst().orElse(null);
        String signed = sign(code, p.get("clientId"), p.get("nonceStr"), p.get("expire"));
        if (m == null || !signed.equals(p.get("digest"))) throw new Fail(10001, "签名验证失败");
        if (!signed.equals(m.digest) || m.expire < now() / 1000) {
            Fail f = new Fail(10002, "登录已过期");
            // only an expired token is renewed: one that a concurrent request already renewed is handed out as it is
            f.body.putAll(m.expire < now() / 1000 ? issue(m) : fields(m));
            throw f;
        }
        return m;
    }

    private Map<String, Object> issue(Member m) {
        m.nonceStr = nonce();
        m.expire = now() / 1000 + TOKEN_SECONDS;
        m.digest = sign(m.code, m.clientId, m.nonceStr, String.valueOf(m.expire));
        return fields(m);
    }

    private String sign(String code, String clientId, String nonceStr, String expire) {
        return hash("SHA-256", code + clientId + nonceStr + expire + secret);
    }

    private Map<String, Object> fields(Member m) {
        return obj("expire", String.valueOf(m.expire), "digest", m.digest, "clientId", m.clientId, "nonceStr", m.nonceStr);
    }

    /** A new member gets one disease and one millions card, coupons and records over more than one page. */
    private Member member(String phone) {
        return members.computeIfAbsent(phone, ph -> {
            Member m = new Member();
            String last = ph.substring(ph.length() - 4);
            m.phone = ph;
            m.code = "HJ" + (++seq);
            m.clientId = nonce();
            m.name = "用户" + last;
            m.face = base + "img/face.png";
            m.cards.add(new Card("1", "张伟", "33010219800101" + last));
            m.cards.add(new Card("2", "李娜", "33010219850202" + last));
            m.coupons.add(coupon("新人红包", 5));
            m.coupons.add(coupon("充值满50减10", 10));
            return m;
        });
    }

    private Map<String, Object> coupon(String title, int money) {
        return obj("gift_id", "G" + (++seq), "title", title, "gift_money", String.valueOf(money));
    }

    /** 0 may sign in (receive_gifts), 1 signed in today, 2 may take the red packet (sign_in), 3 taken; moves on each day. */
    private int step(Member m) {
        String today = fmt("yyyy-MM-dd", now());
        if (!today.equals(m.signDay)) {
            m.step = m.step == 1 || m.step == 2 ? 2 : 0;
            m.signDay = today;
        }
        return m.step;
    }

    private Object section(Member m, String pid) {
        List<Object> list = new ArrayList<>();
        List<Card> up = upgradeable(m, "2");
        for (Card c : cards(m, pid)) {
            boolean can = up.contains(c);
            list.add(obj("id", c.id, "pid", c.pid, "username", c.username, "join_lvyi", c.joinLvyi, "lvyi_url", base + "page/lvyi",
                    "status_txt", status(c), "tips", c.balance < 10 ? "余额不足，请及时充值" : "", "balance", money(c.balance),
                    "level", can ? 1 : 0, "level_tips", can ? "升级百万医疗" : ""));
        }
        return list.isEmpty() ? null : obj("subject", subject(pid), "list", list);
    }

    private static List<Card> cards(Member m, String pid) {
        List<Card> r = new ArrayList<>(m.cards);
        r.removeIf(c -> !c.pid.equals(pid));
        return r;
    }

    /** Disease-card holders who hold no card of pid yet. */
    private static List<Card> upgradeable(Member m, String pid) {
        List<Card> r = cards(m, "1");
        r.removeIf(c -> cards(m, pid).stream().anyMatch(x -> x.idCard.equals(c.idCard)));
        return r;
    }

    private static Card card(Member m, String id) {
        for (Card c : m.cards) if (c.id.equals(id)) return c;
        throw new Fail(5, "互助卡不存在");
    }

    private static List<Map<String, String>> users(Map<String, String> p) {
        List<Map<String, String>> u = GSON.fromJson(p.getOrDefault("user_list", "[]"), new TypeToken<List<Map<String, String>>>() {}.getType());
        if (u == null || u.isEmpty()) throw new Fail(8, "请选择要加入的互助人");
        return u;
    }

    /** Records the order (spending its coupon) and answers WeChat pay fields or a signed Alipay order string. */
    private Map<String, Object> order(Member m, Map<String, String> p, int count, String subject) {
        String pay = p.getOrDefault("pay_type", ""), gift = p.getOrDefault("gift_id", "");
        int money = num(p.get("money"), 0);
        if (!pay.equals("wxpay") && !pay.equals("alipay")) throw new Fail(6, "请选择支付方式");
        if (money <= 0 || count <= 0) throw new Fail(7, "支付金额有误");
        if (!gift.isEmpty() && !m.coupons.removeIf(c -> gift.equals(c.get("gift_id")))) throw new Fail(7, "优惠券不可用");
        String no = fmt("yyyyMMddHHmmss", now()) + (++seq), total = money((double) money * count);
        Map<String, String> o = new TreeMap<>(p);
        o.keySet().removeAll(List.of("expire", "digest", "clientId", "nonceStr", "device_type"));
        o.putAll(Map.of("order_no", no, "total", total, "subject", subject, "phone", m.phone));
        orders.add(o);
        Map<String, String> a = new TreeMap<>();
        if (pay.equals("wxpay")) {
            a.putAll(Map.of("appid", WX_APP_ID, "partnerid", WX_MCH_ID, "prepayid", "wx" + no, "noncestr", nonce(),
                    "timestamp", String.valueOf(now() / 1000), "package", "Sign=WXPay"));
            // The sign is built the way WeChat Pay signs APP payment fields: uppercase MD5 over
            // the key=value pairs in key order (the TreeMap sorts them) plus &key=. The key,
            // though, is a random one made for each server run rather than a merchant's API key.
            a.put("sign", hash("MD5", join(a, false) + "&key=" + payKey).toUpperCase());
            return data(obj("wxpay", a));
        }
        a.putAll(Map.of("app_id", ALI_APP_ID, "method", "alipay.trade.app.pay", "charset", "utf-8", "sign_type", "SHA256", "version", "1.0",
                "timestamp", fmt("yyyy-MM-dd HH:mm:ss", now()),
                "biz_content", GSON.toJson(obj("out_trade_no", no, "total_amount", total, "subject", subject, "product_code", "QUICK_MSECURITY_PAY"))));
        // Alipay signs app order strings with the merchant's RSA private key under sign_type RSA
        // or RSA2. Here sign_type reads SHA256 and the sign is a plain SHA-256 hash of the sorted
        // fields plus this server's random key, so only the string's shape matches.
        a.put("sign", hash("SHA-256", join(a, false) + "&key=" + payKey));
        return data(obj("alipay", join(a, true)));
    }

    private static String join(Map<String, String> a, boolean encode) {
        StringJoiner j = new StringJoiner("&");
        a.forEach((k, v) -> j.add(k + "=" + (encode ? URLEncoder.encode(v, UTF_8) : v)));
        return j.toString();
    }

    private static Map<String, Object> page(List<?> all, Map<String, String> p, int size, String key) {
        int from = Math.min(all.size(), (Math.max(1, num(p.get("page"), 1)) - 1) * size), to = Math.min(all.size(), from + size);
        return obj(key, new ArrayList<>(all.subList(from, to)), "has_more", to < all.size() ? 1 : 0);
    }

    private static Map<String, Object> record(long t, String name, String subject, String money) {
        return obj("week_time", fmt("EEE", t), "add_time", fmt("yyyy-MM-dd HH:mm", t), "name", name, "subject", subject, "money", money);
    }

    private static byte[] form(byte[] body, Map<String, String> p) {
        for (String kv : new String(body, UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return null;
    }

    /** Text parts become parameters; the part with a file name or an image type is the upload. */
    private static byte[] multipart(byte[] body, String ct, Map<String, String> p) {
        byte[] file = null;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i), value = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
            Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=") || head.toLowerCase().contains("content-type: image")) file = value.getBytes(ISO_8859_1);
            else if (n.find()) p.put(n.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
        }
        return file;
    }

    private static long now() { return System.currentTimeMillis(); }
    private static String status(Card c) { return now() < c.added + 180 * DAY ? "等待期" : "保障中"; }
    private static String subject(String pid) { return "2".equals(pid) ? "百万医疗互助" : "重疾互助"; }
    private static int[] amounts(String pid) { return AMOUNTS.getOrDefault(pid, AMOUNTS.get("1")); }
    private static String mask(String id) { return id.substring(0, 4) + "**********" + id.substring(14); }
    private static String money(double v) { return String.format(Locale.US, "%.2f", v); }
    private static String fmt(String pattern, long t) { return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t)); }
    private static Map<String, Object> data(Object d) { return obj("errorCode", 0, "error", "", "data", d); }

    private static int num(String s, int d) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return d;
        }
    }

    private static String nonce() { return UUID.randomUUID().toString().replace("-", ""); }
    private static String hash(String algorithm, String s) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance(algorithm).digest(s.getBytes(UTF_8)))).substring(algorithm.equals("MD5") ? 32 : 0);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}

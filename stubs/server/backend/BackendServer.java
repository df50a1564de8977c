// working replacement of the app's backend server, for tests and trying the app
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {
    static final int PAGE = 10;
    static final java.nio.charset.Charset UTF8 = StandardCharsets.UTF_8;

    interface Api {
        Object call(Req r);
    }

    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String msg = "操作成功";

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(s("p")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        Object ok(String message, Object data) {
            msg = message;
            return data;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    final JSONObject db;
    final Map<String, Api> apis = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Set<String> grants = new HashSet<>();
    final Random random = new Random();
    int serial;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        String seed = new String(readAll(BackendServer.class.getResourceAsStream("seed.json")), UTF8);
        db = JSON.parseObject(seed.replace("{host}", url));
        Members.register(this);
        Shop.register(this);
        Shop.seed(this);
        for (String n : "Member/alipayNotify BreakfastOrder/breAlipayNotify CityOrder/cityAlipayNotify Member/weiXinNotify BreakfastOrder/breWXinNotify CityOrder/cityWXinNotify".split(" ")) {
            on(n, r -> {
                String all = r.p.toString();
                Matcher sn = Pattern.compile("<out_trade_no>([^<]*)").matcher(all);
                if (all.matches("(?s).*(TRADE_SUCCESS|TRADE_FINISHED|<result_code>SUCCESS).*")) {
                    paid(sn.find() ? sn.group(1) : r.s("out_trade_no"), n.contains("lipay") ? "1" : "2");
                }
                return r.ok(n.contains("lipay") ? "success" : "SUCCESS", o());
            });
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8123).url());
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized String smsCode(String phone) {
        return lastCode.get(phone);
    }

    public synchronized JSONArray table(String name) {
        return t(name);
    }

    public synchronized JSONObject member(String account) {
        return find("members", "account", account);
    }

    public synchronized JSONObject breOrder(String id) {
        return find("bre_orders", "bre_order_id", id);
    }

    public synchronized JSONObject cityOrder(String id) {
        return find("city_orders", "city_order_id", id);
    }

    /** The site settings (service_line, version, ...), for a test to change. */
    public synchronized JSONObject articles() {
        return db.getJSONObject("articles");
    }

    /** What a payment gateway's notify does: marks a recharge, breakfast or city order paid (pay_type "1" Alipay, "2" WeChat). */
    public synchronized boolean paid(String orderSn, String payType) {
        JSONObject o = find("recharges", "order_sn", orderSn);
        if (o != null && "0".equals(o.getString("status"))) {
            o.put("status", "1");
            o.put("pay_type", payType);
            JSONObject m = find("members", "m_id", o.getString("m_id"));
            m.put("balance", money(dec(m.getString("balance")).add(dec(o.getString("money")))));
            payLog(m, "账户充值", "在线充值", dec(o.getString("money")), "0");
            return true;
        }
        o = find("bre_orders", "order_sn", orderSn);
        if (o != null && "0".equals(o.getString("status"))) {
            Shop.payBre(this, o, payType);
            return true;
        }
        o = find("city_orders", "order_sn", orderSn);
        if (o != null && "0".equals(o.getString("status"))) {
            Shop.payCity(this, o, payType);
            return true;
        }
        return false;
    }

    void on(String name, Api api) {
        apis.put(name, api);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/pic/")) {
                byte[] b;
                synchronized (this) {
                    b = uploads.get(path.substring(5));
                }
                if (b == null) {
                    // A picture that was never uploaded still gets a reply: a 64×64 single-colour
                    // PNG, with its colour taken from the path's hash code. A real picture host
                    // would have no file to send.
                    send(ex, "image/png", png(path.hashCode()));
                } else {
                    send(ex, b.length > 0 && (b[0] & 0xFF) == 0x89 ? "image/png" : "image/jpeg", b);
                }
            } else if (path.contains("/Api/")) {
                String name = path.substring(path.indexOf("/Api/") + 5).replaceAll("/+$", "");
                send(ex, "application/json;charset=utf-8", api(name, ex, body).getBytes(UTF8));
            } else {
                send(ex, "text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                        + path + "</p></body></html>").getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private String api(String name, HttpExchange ex, byte[] body) {
        Req r = new Req();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (b.find()) {
                multipart(body, b.group(1), r);
            }
        } else {
            form(new String(body, UTF8), r.p);
        }
        if (ex.getRequestURI().getRawQuery() != null) {
            form(ex.getRequestURI().getRawQuery(), r.p);
        }
        JSONObject out = new JSONObject(true);
        Object data;
        try {
            Api a = apis.get(name);
            if (a == null) {
                throw new Fail("接口不存在");
            }
            synchronized (this) {
                data = strings(a.call(r));
            }
            out.put("code", 200);
            out.put("message", r.msg);
        } catch (Fail f) {
            out.put("code", 400);
            out.put("message", f.getMessage());
            data = new JSONObject();
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.put("code", 500);
            out.put("message", "服务器错误");
            data = new JSONObject();
        }
        out.put("data", data);
        return out.toJSONString();
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    private static void form(String text, Map<String, String> p) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                p.put(k, v);
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        byte[] blank = "\r\n\r\n".getBytes(UTF8);
        int i = indexOf(body, delim, 0);
        while (i >= 0) {
            int start = i + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int he = indexOf(body, blank, start);
            if (next < 0 || he < 0 || he > next) {
                break;
            }
            String head = new String(body, start, he - start, UTF8);
            byte[] content = Arrays.copyOfRange(body, he + 4, Math.max(he + 4, next - 2));
            String name = attr(head, ";\\s*name=\"([^\"]*)\"");
            String file = attr(head, ";\\s*filename=\"([^\"]*)\"");
            String type = attr(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            if (name != null) {
                if (file != null || (type != null && !type.toLowerCase().startsWith("text/"))) {
                    r.files.put(name, content);
                } else {
                    r.p.put(name, new String(content, UTF8));
                }
            }
            i = next;
        }
    }

    private static String attr(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] png(int seed) {
        int size = 64, rgb = 0x808080 | (seed & 0x7F7F7F);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF8));
        crc.update(data);
        d.writeInt(data.length);
        d.write(type.getBytes(UTF8));
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    static Object strings(Object o) {
        if (o == null) {
            return new JSONObject();
        }
        if (o instanceof Map) {
            JSONObject c = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (e.getValue() != null) {
                    c.put(String.valueOf(e.getKey()), strings(e.getValue()));
                }
            }
            return c;
        }
        if (o instanceof List) {
            JSONArray c = new JSONArray();
            for (Object v : (List<?>) o) {
                c.add(strings(v));
            }
            return c;
        }
        return o instanceof BigDecimal ? ((BigDecimal) o).toPlainString() : String.valueOf(o);
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    JSONArray t(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            db.put(name, a = new JSONArray());
        }
        return a;
    }

    JSONObject find(String table, String key, String value) {
        for (Object o : t(table)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    JSONObject need(String table, String key, String value, String failure) {
        JSONObject o = find(table, key, value);
        if (o == null) {
            throw new Fail(failure);
        }
        return o;
    }

    List<JSONObject> rows(String table, Predicate<JSONObject> test) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : t(table)) {
            if (test.test((JSONObject) o)) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    List<JSONObject> latest(String table, Predicate<JSONObject> test) {
        List<JSONObject> list = rows(table, test);
        Collections.reverse(list);
        return list;
    }

    String newId(String table, String key) {
        int max = 0;
        for (Object o : t(table)) {
            max = Math.max(max, Integer.parseInt(((JSONObject) o).getString(key)));
        }
        return String.valueOf(max + 1);
    }

    JSONArray page(List<?> rows, Req r) {
        int p = r.page();
        int from = Math.min(rows.size(), (p - 1) * PAGE);
        return new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String date(String seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new Fail("请输入正确的金额");
        }
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal amount(String s) {
        if (!s.trim().matches("\\d+(\\.\\d{1,2})?") || dec(s).signum() <= 0) {
            throw new Fail("请输入正确的金额");
        }
        return dec(s);
    }

    String pic(String name) {
        return url + "/pic/" + name;
    }

    String upload(byte[] b) {
        String name = "up" + (uploads.size() + 1) + ((b.length > 0 && (b[0] & 0xFF) == 0x89) ? ".png" : ".jpg");
        uploads.put(name, b);
        return pic(name);
    }

    JSONObject me(Req r) {
        String id = r.s("m_id");
        JSONObject m = id.isEmpty() ? null : find("members", "m_id", id);
        if (m == null) {
            throw new Fail("请先登录");
        }
        return m;
    }

    JSONObject userInfo(JSONObject m) {
        return o("m_id", m.get("m_id"), "account", m.get("account"), "nickname", m.get("nickname"),
                "sex", m.get("sex"), "head_pic", m.get("head_pic"), "balance", m.get("balance"),
                "integral", m.get("integral"), "not_read", unread(m), "easemob_account", m.get("easemob_account"),
                "easemob_password", m.get("easemob_password"));
    }

    List<JSONObject> systemMessages(String mid) {
        return latest("messages", x -> x.getString("target").equals("0") || x.getString("target").equals(mid));
    }

    int unread(JSONObject m) {
        String mid = m.getString("m_id");
        int n = rows("notices", x -> x.getString("m_id").equals(mid) && x.getString("read").equals("0")).size();
        for (JSONObject x : systemMessages(mid)) {
            if (!m.getJSONArray("read_msgs").contains(x.getString("message_id"))) {
                n++;
            }
        }
        return n;
    }

    void payLog(JSONObject m, String title, String content, BigDecimal money, String symbol) {
        t("pay_logs").add(o("m_id", m.get("m_id"), "title", title, "content", content, "money", money(money),
                "symbol", symbol, "create_time", now()));
    }

    void integralLog(JSONObject m, String title, String num, String symbol) {
        t("integral_logs").add(o("m_id", m.get("m_id"), "title", title, "integral_num", num, "symbol", symbol,
                "create_time", now()));
    }

    void notice(String type, JSONObject order, String title, String time) {
        boolean city = type.equals("1");
        t("notices").add(o("notice_id", newId("notices", "notice_id"), "m_id", order.get("m_id"), "title", title,
                "order_type", type, "order_id", order.get(city ? "city_order_id" : "bre_order_id"),
                "order_sn", order.get("order_sn"), "order_time", order.get("create_time"),
                "address", city ? order.get("address") : order.getJSONObject("get_info").get("place_address"),
                "create_time", time, "read", "0"));
    }

    String orderSn(String kind, String time) {
        return kind + date(time, "yyyyMMdd") + String.format("%06d", ++serial);
    }

    void sendCode(String account, String type) {
        // The code is not sent to the phone as a text message. It is printed to standard output
        // and kept in lastCode, so a test can read it back through smsCode.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account + "|" + type, code + "|" + System.currentTimeMillis());
        lastCode.put(account, code);
        System.out.println("SMS to " + account + ": " + code);
    }

    void checkCode(String account, String type, String code) {
        String v = codes.get(account + "|" + type);
        if (v == null || code.isEmpty() || !v.startsWith(code + "|")
                || System.currentTimeMillis() - Long.parseLong(v.substring(v.indexOf('|') + 1)) > 600000) {
            throw new Fail("验证码错误");
        }
        codes.remove(account + "|" + type);
    }
}

// Stand-in for the app's backend (Config.peizhiurl), which can't be had here: a small in-memory HTTP server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static final String DEFAULT_SEED = "stubs/server/data.json";
    static final String JSON = "application/json; charset=utf-8";
    static final String[] FOURMAIN = {"realname", "idcard", "phone_number", "bankcard"};
    static final String[] IMG = {"idcard_image", "idcard_image_reverse", "face_with_idcard_image", "face_image",
            "driving_license_image", "driving_license_page", "bankcard_image", "bankcard_image_reverse"};
    static final String[] BASEINFO = {"employment", "address", "marital_status", "children", "house_property",
            "car_property", "company_property", "job", "working_life", "income_situation"};
    static final String[] CONTACT = new String[15];
    static final Map<String, String> GROUP_OF = new HashMap<>();
    static final Pattern CREDIT_KEY = Pattern.compile("credit_investigation_image(\\d+)");

    static {
        String[] parts = {"contact_name", "contact_phone", "contact_relation", "contact_address", "contact_street"};
        for (int n = 1; n <= 3; n++) for (int i = 0; i < parts.length; i++) CONTACT[(n - 1) * 5 + i] = parts[i] + n;
        for (String k : IMG) GROUP_OF.put(k, "img");
        for (String k : BASEINFO) GROUP_OF.put(k, "baseinfo");
        for (String k : CONTACT) GROUP_OF.put(k, "emergency_contact");
    }

    interface Route { JsonElement handle(Req r); }

    static class Req {
        String method, path, contentType = "", host;
        byte[] body;
        final Map<String, String> p = new LinkedHashMap<>();
        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }


    final JsonObject db;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, byte[]> placeholders = new HashMap<>();
    final Random rnd = new SecureRandom();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    StubServer(JsonObject db) {
        this.db = db;
        route("/sale/getverifycode", this::getverifycode);
        route("/user/loginbypsw", this::loginbypsw);
        route("/user/loginbyvfycode", this::loginbyvfycode);
        route("/user/forgetpassword", this::forgetpassword);
        route("/user/appregister", this::appregister);
        route("/sale/supplyinfo", this::supplyinfo);
        route("/sale/updateuserinfo", this::updateuserinfo);
        route("/sale/fileupload", this::fileupload);
        route("/sale/creditinfo", this::creditinfo);
        route("/sale/updatecredit", this::updatecredit);
        new CustomerRoutes(this);
        new HomeRoutes(this);
        new OrderRoutes(this);
        new SubDealerRoutes(this);
        new UserRoutes(this);
    }

    void route(String path, Route r) { routes.put(path.toLowerCase(Locale.ROOT), r); }

    // ---------------------------------------------------------------- start / main

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int bound = start(port, args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("stub server on http://127.0.0.1:" + bound);
        new CountDownLatch(1).await();
    }

    /** Starts the server on daemon threads and returns the bound port (port 0 = any free port). */
    public static synchronized int start(int port, String seedPath) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(seedPath == null ? DEFAULT_SEED : seedPath)), StandardCharsets.UTF_8)) {
            final StubServer srv = new StubServer(JsonParser.parseReader(in).getAsJsonObject());
            final HttpServer hs = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            hs.createContext("/", srv::handle);
            hs.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
            Thread t = new Thread(hs::start); // the dispatcher thread inherits daemon status from this one
            t.setDaemon(true);
            t.start();
            t.join();
            return Front.start(port, hs.getAddress().getPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getRawPath();
            r.host = ex.getRequestHeaders().getFirst("Host");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            r.contentType = ct == null ? "" : ct;
            r.body = readAll(ex.getRequestBody());
            int status = 200;
            String type = JSON;
            byte[] out;
            synchronized (this) {
                Route route = routes.get(r.path.toLowerCase(Locale.ROOT));
                if (route != null) {
                    out = answer(route, r, ex.getRequestURI().getRawQuery());
                } else if (r.method.equals("GET") && uploads.containsKey(r.path)) {
                    out = uploads.get(r.path);
                    type = imageType(out) != null ? imageType(out) : "text/html; charset=utf-8";
                } else if (r.method.equals("GET") && r.path.startsWith("/static/") && staticPaths(db, new HashSet<String>()).contains(r.path)) {
                    out = placeholder(r.path);
                    type = "image/png";
                } else {
                    status = 404;
                    out = envelope(404, "没有这个地址: " + r.path, null);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            byte[] out = envelope(500, "server error: " + e, null);
            ex.getResponseHeaders().set("Content-Type", JSON);
            ex.sendResponseHeaders(500, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    byte[] answer(Route route, Req r, String rawQuery) {
        try {
            parseForm(rawQuery, r.p);
            String ct = r.contentType.toLowerCase(Locale.ROOT);
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, r.p);
            } else if (!ct.startsWith("multipart/") && !text.isEmpty()) {
                JsonElement body;
                try { body = JsonParser.parseString(text); } catch (RuntimeException e) { throw fail("请求体不是合法的JSON"); }
                if (!body.isJsonObject()) throw fail("请求体必须是JSON对象");
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) r.p.put(e.getKey(), str(e.getValue()));
            }
            return envelope(0, "成功", route.handle(r));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(1, "参数错误: " + e.getMessage(), null);
        }
    }

    byte[] envelope(int code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", msg);
        if (result != null) o.add("result", result);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** Splits on & and the first =, decoding leniently: raw JSON such as credit={"credit":"\/a.jpg"} survives. */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    // ---------------------------------------------------------------- data helpers

    static Fail fail(String msg) { return new Fail(1, msg); }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k) { return o == null ? "" : str(o.get(k)); }

    JsonArray list(String kind) {
        if (!db.has(kind)) db.add(kind, new JsonArray());
        return db.getAsJsonArray(kind);
    }

    static JsonObject child(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonObject()) o.add(name, new JsonObject());
        return o.getAsJsonObject(name);
    }

    static JsonArray childArray(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    JsonObject find(String kind, String key, String value) {
        for (JsonElement e : list(kind)) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    int maxInt(String kind, String key) {
        int max = 0;
        for (JsonElement e : list(kind)) {
            try { max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key))); } catch (NumberFormatException ignored) { }
        }
        return max;
    }

    static JsonObject pick(JsonObject src, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(src, k));
        return o;
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", rnd.nextInt(256)));
        return sb.toString();
    }

    JsonObject order(Req r) {
        String id = r.get("order_id");
        if (id.isEmpty()) throw fail("缺少订单号 order_id");
        JsonObject o = find("orders", "id", id);
        if (o == null) throw fail("订单不存在: " + id);
        return o;
    }

    void checkCode(String phone, String code) {
        String want = codes.get(phone);
        if (code.isEmpty() || want == null || !want.equals(code)) throw fail("验证码错误");
    }

    /** Dealer name of an account: its own b_name, else that of the dealer with the same bid (staff). */
    String dealerName(JsonObject a) {
        if (!str(a, "b_name").isEmpty()) return str(a, "b_name");
        for (JsonElement e : list("accounts")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "bid").equals(str(a, "bid")) && d.get("is_business").getAsInt() > 0) return str(d, "b_name");
        }
        return "";
    }

    /**
     * The dealer account that a bid stands for: a dealer's own bid, or a staff login's, which is its
     * staff id (a "managers" entry, whose bid is the dealer's).
     */
    JsonObject dealer(String bid) {
        if (bid.isEmpty() || bid.equals("null")) throw fail("缺少车商 bid");
        String b = bid;
        for (int pass = 0; pass < 2; pass++) {
            for (JsonElement e : list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "bid").equals(b) && a.get("is_business").getAsInt() > 0) return a;
            }
            JsonObject staff = find("managers", "bussiness_manager_id", b);
            if (staff == null) break;
            b = str(staff, "bid");
        }
        throw fail("车商不存在: " + bid);
    }

    JsonObject session(JsonObject a) {
        String token = hex(16);
        a.addProperty("token", token);
        JsonObject o = new JsonObject();
        o.addProperty("is_business", a.get("is_business").getAsInt());
        o.addProperty("bid", a.get("bid").getAsInt());
        o.addProperty("token", token);
        o.addProperty("b_name", dealerName(a));
        o.addProperty("uid", str(a, "uid"));
        return o;
    }

    // ---------------------------------------------------------------- endpoints

    JsonElement getverifycode(Req r) {
        String phone = r.get("phone_number");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("verify code for " + phone + ": " + code);
        return null;
    }

    JsonElement loginbypsw(Req r) {
        String phone = r.get("phone_number"), password = r.get("password");
        if (phone.isEmpty() || password.isEmpty()) throw fail("请输入账号和密码");
        JsonObject a = find("accounts", "phone_number", phone);
        if (a == null) throw fail("账号不存在");
        if (!password.equals(str(a, "password"))) throw fail("密码错误");
        return session(a);
    }

    JsonElement loginbyvfycode(Req r) {
        String phone = r.get("phone_number");
        if (phone.isEmpty()) throw fail("请输入手机号");
        checkCode(phone, r.get("verifyCode"));
        JsonObject a = find("accounts", "phone_number", phone);
        if (a == null) throw fail("账号不存在");
        codes.remove(phone);
        return session(a);
    }

    JsonElement forgetpassword(Req r) {
        String phone = r.get("phone_number"), password = r.get("password");
        JsonObject a = find("accounts", "phone_number", phone);
        if (a == null) throw fail("账号不存在");
        if (password.isEmpty()) throw fail("请输入新密码");
        if (!password.equals(r.get("confirmpassword"))) throw fail("两次输入的密码不一致");
        checkCode(phone, r.get("verifyCode"));
        a.addProperty("password", password);
        codes.remove(phone);
        return null;
    }

    JsonElement appregister(Req r) {
        String phone = r.get("phone_number"), password = r.get("password");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (find("accounts", "phone_number", phone) != null) throw fail("该手机号已注册");
        if (password.isEmpty()) throw fail("请输入密码");
        checkCode(phone, r.get("verifyCode"));
        JsonObject a = new JsonObject();
        a.addProperty("uid", String.valueOf(maxInt("accounts", "uid") + 1));
        a.addProperty("phone_number", phone);
        a.addProperty("password", password);
        a.addProperty("is_business", 1);
        a.addProperty("bid", maxInt("accounts", "bid") + 1);
        a.addProperty("b_name", "");
        list("accounts").add(a);
        codes.remove(phone);
        return null;
    }

    JsonElement supplyinfo(Req r) {
        JsonObject o = order(r);
        JsonObject res = new JsonObject();
        res.add("fourmain", pick(o, FOURMAIN));
        res.add("img", pick(child(o, "img"), IMG));
        res.add("baseinfo", pick(child(o, "baseinfo"), BASEINFO));
        res.add("emergency_contact", pick(child(o, "emergency_contact"), CONTACT));
        return res;
    }

    JsonElement updateuserinfo(Req r) {
        JsonObject o = order(r);
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String group = GROUP_OF.get(e.getKey());
            Matcher m = CREDIT_KEY.matcher(e.getKey());
            if (group != null) {
                child(o, group).addProperty(e.getKey(), e.getValue());
            } else if (m.matches() && Integer.parseInt(m.group(1)) >= 1 && Integer.parseInt(m.group(1)) <= 50) {
                JsonArray credit = childArray(o, "credit");
                int i = Integer.parseInt(m.group(1)) - 1;
                while (credit.size() <= i) credit.add("");
                credit.set(i, new JsonPrimitive(e.getValue().trim()));
            }
        }
        return null;
    }

    JsonElement fileupload(Req r) {
        Matcher b = Pattern.compile("(?i)multipart/form-data.*;\\s*boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (!b.find()) throw fail("请用 multipart/form-data 上传");
        byte[] data = multipartPart(r.body, b.group(1), "uploadimage");
        if (data == null) throw fail("缺少文件 uploadimage");
        if (data.length == 0) throw fail("文件为空");
        String type = imageType(data);
        if (type == null) throw fail("只支持 jpg/png/gif/webp 图片");
        String path = "/upload/" + hex(8) + "." + type.substring(6).replace("jpeg", "jpg");
        uploads.put(path, data);
        JsonObject res = new JsonObject();
        res.addProperty("imageaddress", path);
        return res;
    }

    JsonElement creditinfo(Req r) {
        JsonArray credit = childArray(order(r), "credit");
        JsonObject res = new JsonObject();
        for (int i = 0; i < credit.size(); i++) {
            if (!str(credit.get(i)).isEmpty()) res.addProperty("credit_investigation_image" + (i + 1), str(credit.get(i)));
        }
        return res;
    }

    JsonElement updatecredit(Req r) {
        JsonObject o = order(r);
        String raw = r.get("credit");
        if (raw.isEmpty()) throw fail("缺少 credit 参数");
        String joined;
        try {
            JsonElement c = JsonParser.parseString(raw).getAsJsonObject().get("credit");
            if (c == null || !c.isJsonPrimitive()) throw new IllegalStateException();
            joined = c.getAsString();
        } catch (RuntimeException e) {
            throw fail("credit 参数格式错误, 应为 {\"credit\":\"路径1,路径2\"}");
        }
        JsonArray list = new JsonArray();
        for (String s : joined.split(",")) if (!s.trim().isEmpty()) list.add(s.trim());
        o.add("credit", list);
        return null;
    }

    // ---------------------------------------------------------------- files and images

    static byte[] multipartPart(byte[] body, String boundary, String name) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern named = Pattern.compile("(?i)[;\\s]name=\"?" + Pattern.quote(name) + "\"?(;|\\s|$)");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // skip the CRLF after the delimiter
            int next = indexOf(body, delim, start);
            int he = indexOf(body, headEnd, start);
            if (next < 0 || he < 0 || he > next) return null;
            String head = new String(body, start, he - start, StandardCharsets.UTF_8);
            if (named.matcher(head).find()) return Arrays.copyOfRange(body, he + 4, Math.max(he + 4, next - 2));
            pos = next;
        }
        return null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String imageType(byte[] d) {
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8 && (d[2] & 0xff) == 0xFF) return "image/jpeg";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8') return "image/gif";
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "image/webp";
        return null;
    }

    /** Every string in the data that names a /static/ image. */
    static Set<String> staticPaths(JsonElement e, Set<String> into) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) staticPaths(c.getValue(), into);
        else if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) staticPaths(c, into);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/static/")) into.add(e.getAsString());
        return into;
    }

    /** A 48x48 PNG in a colour taken from the path's hash, with a darker border. */
    byte[] placeholder(String path) throws IOException {
        byte[] png = placeholders.get(path);
        if (png != null) return png;
        int h = path.hashCode();
        int r = 90 + (h & 0x9f), g = 90 + ((h >> 8) & 0x9f), b = 90 + ((h >> 16) & 0x9f);
        int fill = (r << 16) | (g << 8) | b, edge = ((r / 2) << 16) | ((g / 2) << 8) | (b / 2);
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++)
            for (int x = 0; x < 48; x++) img.setRGB(x, y, x < 2 || y < 2 || x > 45 || y > 45 ? edge : fill);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        placeholders.put(path, png = bos.toByteArray());
        return png;
    }
}

/*
 * Stand-in for the servers the app talks to, which can't be had: the MobileKey API server
 * (basic auth with an SMS code, token auth, device bind, the app list and its icons), the umeng
 * update and feedback servers, and an SNTP time server. One process on this machine; data from
 * stubs/data (users.json, apps.json, icons/, update.json and the update file).
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves, on the loopback address only, an HTTP API under /MobileKey/ built from users.json and
 * apps.json, an update check and update file under /update/, and a feedback endpoint under
 * /feedback/, plus SNTP over UDP on a daemon thread unless the SNTP port is negative. handle
 * routes every request by path; MobileKey calls merge query and form-encoded body parameters, with
 * body values overriding query ones. Login takes three calls that share the in-memory sessions
 * map: basicAuth only prints the six-digit code to standard output, tokenAuth checks it and issues
 * a 32-character base32 secret, and bindMobileDevice accepts an HOTP of that secret for the
 * current minute counter or the one on either side. Feedback state is static, so start clears it,
 * and feedbackReplies, lastUserInfo and addDevReply read or add to it.
 */
public class StandInServer {
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final List<String> feedbackReplies = new ArrayList<>();
    private static final List<String> devReplies = new ArrayList<>();
    private static volatile String lastUserInfo;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final File dataDir;
    private final JSONArray users;
    private final JSONArray apps;
    private Integer updateVersionCode;
    private HttpServer http;
    private DatagramSocket sntp;

    private StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        users = JSON.parseArray(read("users.json"));
        apps = JSON.parseArray(read("apps.json"));
    }

    public static StandInServer start(int httpPort, int sntpPort, File dataDir) throws IOException {
        synchronized (feedbackReplies) {
            feedbackReplies.clear();
            devReplies.clear();
            lastUserInfo = null;
        }
        StandInServer s = new StandInServer(dataDir);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        if (sntpPort >= 0) {
            s.sntp = new DatagramSocket(sntpPort, InetAddress.getLoopbackAddress());
            Thread t = new Thread(s::serveSntp, "sntp-stand-in");
            t.setDaemon(true);
            t.start();
        }
        return s;
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (sntp != null) sntp.close();
    }

    /** The versionCode offered by /update/latest instead of update.json's. */
    public void setUpdateVersionCode(int versionCode) {
        updateVersionCode = versionCode;
    }

    /** The contents of the feedback replies received so far. */
    public static List<String> feedbackReplies() {
        synchronized (feedbackReplies) {
            return new ArrayList<>(feedbackReplies);
        }
    }

    /** The last user info received (JSON text), or null. */
    public static String lastUserInfo() {
        return lastUserInfo;
    }

    /** A developer reply handed to the app at its next sync. */
    public static void addDevReply(String content) {
        synchronized (feedbackReplies) {
            devReplies.add(content);
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/MobileKey/icons/")) {
                File f = new File(new File(dataDir, "icons"), new File(path).getName());
                send(ex, f.isFile() ? 200 : 404, "image/png", f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
            } else if (path.equals("/update/file")) {
                send(ex, 200, "application/octet-stream", Files.readAllBytes(updateFile().toPath()));
            } else if (path.startsWith("/MobileKey/")) {
                Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                p.putAll(form(body));
                json(ex, api(path.substring("/MobileKey/".length()), p));
            } else if (path.equals("/update/latest")) {
                json(ex, latest());
            } else if (path.startsWith("/feedback/")) {
                json(ex, feedback(path.substring("/feedback/".length()), JSON.parseObject(body)));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject api(String call, Map<String, String> p) throws Exception {
        switch (call) {
            case "basicAuth":
                for (Object o : users) {
                    JSONObject u = (JSONObject) o;
                    if (u.getString("username").equals(p.get("username")) && md5(u.getString("password")).equals(p.get("password"))) {
                        String sid = UUID.randomUUID().toString();
                        String code = String.format("%06d", random.nextInt(1000000));
                        JSONObject session = new JSONObject();
                        session.put("user", u);
                        session.put("code", code);
                        sessions.put(sid, session);
                        System.out.println("[SMS] to " + u.getString("username") + ": " + code);
                        JSONObject data = new JSONObject();
                        data.put("sid", sid);
                        data.put("authtype", "sms");
                        return answer(0, "成功", data);
                    }
                }
                return answer(1, "用户名或密码错误", null);
            case "tokenAuth": {
                JSONObject session = sessions.get(String.valueOf(p.get("sid")));
                if (session == null || !session.getString("code").equals(p.get("authcode"))) return answer(2, "验证码错误", null);
                StringBuilder secret = new StringBuilder();
                for (int i = 0; i < 32; i++) secret.append(BASE32.charAt(random.nextInt(32)));
                session.put("secret", secret.toString());
                JSONObject u = session.getJSONObject("user");
                JSONObject data = new JSONObject();
                data.put("userName", u.getString("username"));
                data.put("realName", u.getString("realName"));
                data.put("organization", u.getString("organization"));
                data.put("secretKey", secret.toString());
                return answer(0, "成功", data);
            }
            case "bindMobileDevice": {
                JSONObject session = sessions.get(String.valueOf(p.get("sid")));
                String secret = session == null ? null : session.getString("secret");
                long counter = System.currentTimeMillis() / 60000;
                for (long c = counter - 1; secret != null && c <= counter + 1; c++) {
                    if (hotp(secret, c).equals(p.get("token"))) {
                        System.out.println("[bind] " + p.get("username") + " device " + p.get("serialnumber"));
                        return answer(0, "绑定成功", null);
                    }
                }
                return answer(3, "动态口令错误", null);
            }
            case "appList": {
                int num = p.containsKey("pagenum") ? Integer.parseInt(p.get("pagenum")) : 1;
                int size = p.containsKey("pagesize") ? Integer.parseInt(p.get("pagesize")) : 10;
                int from = Math.min(apps.size(), Math.max(0, (num - 1) * size));
                return answer(0, "成功", new JSONArray(apps.subList(from, Math.min(apps.size(), from + size))));
            }
            default:
                return answer(404, "未知请求", null);
        }
    }

    private JSONObject latest() throws Exception {
        JSONObject u = JSON.parseObject(read("update.json"));
        byte[] file = Files.readAllBytes(updateFile().toPath());
        JSONObject r = new JSONObject();
        r.put("version_code", updateVersionCode != null ? updateVersionCode : u.getIntValue("versionCode"));
        r.put("version", u.getString("versionName"));
        r.put("update_log", u.getString("updateLog"));
        r.put("target_size", String.valueOf(file.length));
        r.put("new_md5", hex(MessageDigest.getInstance("MD5").digest(file)));
        r.put("path", "/update/file");
        return r;
    }

    private File updateFile() throws IOException {
        return new File(dataDir, JSON.parseObject(read("update.json")).getString("file"));
    }

    private JSONObject feedback(String call, JSONObject body) {
        JSONObject r = new JSONObject();
        r.put("result", 0);
        synchronized (feedbackReplies) {
            Object info = call.equals("userinfo") ? body : body.get("user_info");
            if (info != null) {
                lastUserInfo = JSON.toJSONString(info);
                System.out.println("[feedback] user info: " + lastUserInfo);
            }
            if (call.equals("sync")) {
                JSONArray replies = body.getJSONArray("replies");
                for (int i = 0; replies != null && i < replies.size(); i++) {
                    String content = replies.getJSONObject(i).getString("content");
                    feedbackReplies.add(content);
                    System.out.println("[feedback] reply: " + content);
                }
                JSONArray dev = new JSONArray();
                for (String content : devReplies) {
                    JSONObject reply = new JSONObject();
                    reply.put("content", content);
                    reply.put("created_at", System.currentTimeMillis());
                    dev.add(reply);
                }
                devReplies.clear();
                r.put("replies", dev);
            }
        }
        return r;
    }

    /** RFC 4330 answers: mode 4 (server), stratum 1, originate = the request's transmit time. */
    private void serveSntp() {
        byte[] buf = new byte[48];
        while (!sntp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                sntp.receive(packet);
                long received = System.currentTimeMillis();
                ByteBuffer b = ByteBuffer.wrap(buf);
                b.put(24, buf, 40, 8);
                b.put(0, (byte) ((buf[0] & 0x38) | 4)).put(1, (byte) 1).put(3, (byte) -20);
                b.putInt(4, 0).putInt(8, 0).put(12, "LOCL".getBytes(StandardCharsets.US_ASCII));
                b.putLong(16, ntp(received)).putLong(32, ntp(received)).putLong(40, ntp(System.currentTimeMillis()));
                sntp.send(new DatagramPacket(buf, 48, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!sntp.isClosed()) e.printStackTrace();
            }
        }
    }

    private static long ntp(long millis) {
        return ((millis / 1000 + 2208988800L) << 32) | ((millis % 1000) * 0x100000000L / 1000);
    }

    /** RFC 4226 HOTP, HMAC-SHA1, 6 digits, of a base32 secret. */
    public static String hotp(String base32, long counter) throws Exception {
        ByteBuffer key = ByteBuffer.allocate(base32.length() * 5 / 8);
        long bits = 0;
        int n = 0;
        for (char c : base32.toUpperCase().toCharArray()) {
            bits = (bits << 5) | BASE32.indexOf(c);
            if ((n += 5) >= 8) key.put((byte) (bits >> (n -= 8)));
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.array(), "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        int o = h[19] & 0xf;
        int v = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        return String.format("%06d", v % 1000000);
    }

    private static String md5(String s) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JSONObject answer(int result, String message, Object data) {
        JSONObject r = new JSONObject();
        r.put("result", result);
        r.put("message", message);
        if (data != null) r.put("data", data);
        return r;
    }

    private static void json(HttpExchange ex, JSONObject r) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", r.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        int sntpPort = args.length > 1 ? Integer.parseInt(args[1]) : 123;
        StandInServer s = start(httpPort, sntpPort, new File(args.length > 2 ? args[2] : "stubs/data"));
        String host = "http://localhost:" + s.getHttpPort();
        System.out.println("API stand-in: " + host + "/MobileKey/ (" + s.users.size() + " users, " + s.apps.size() + " apps)");
        System.out.println("Update stand-in: " + host + "/update/latest");
        System.out.println("Feedback stand-in: " + host + "/feedback/");
        if (s.sntp != null) System.out.println("SNTP stand-in: udp 127.0.0.1:" + s.sntp.getLocalPort());
    }
}

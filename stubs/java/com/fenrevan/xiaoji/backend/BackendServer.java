/*
 * Stand-in for the 小鸡农场 game server (not reachable here): a small, stateful, in-memory HTTP server
 * speaking the app's protocol (form-encoded POSTs answered with the {"code","msg","data","data2"} JSON
 * envelope). It keeps users, fodder, tasks, sign-ins, addresses and orders in memory, has its own
 * clock that tests can move forward, and lets tests read sent SMS codes and recorded requests.
 */
package com.fenrevan.xiaoji.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private static final Set<String> PUBLIC_PATHS = Set.of("comm/code/send", "user/login/phone", "user/login/wx",
            "comm/config/get", "package/info", "version/get", "comm/area/get", "oper/device", "outerAdv/oper/add");
    private static final Set<String> SIGNED_IN_PATHS = Set.of("user/wx/bind", "user/info", "user/nickname/set",
            "user/face/set", "file/upload", "xiaoji/egg/info", "xiaoji/food/list", "xiaoji/food/receive",
            "xiaoji/food/double", "xiaoji/egg/feed", "xiaoji/sign/list7", "xiaoji/sign/do", "xiaoji/task/list",
            "question/info/today", "xiaoji/task/answered", "xiaoji/task/adv", "xiaoji/egg/recom", "address/list",
            "address/add", "address/update", "address/delete", "xiaoji/order/add", "xiaoji/order/list", "share/info",
            "user/umengtoken/set", "comm/suggest/add", "oper/add");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int[] SIGN_FOOD = {10, 20, 30, 40, 50, 60, 100};
    private static final int FEED_GRAMS = 300;
    private static final int EAT_SECONDS = 30;
    private static final String[][] QUESTIONS = {
            {"小鸡刚出壳时身上长的是什么？", "绒毛", "鳞片", "0"},
            {"母鸡下一个蛋大约需要多长时间？", "约2小时", "约25小时", "1"},
            {"鸡有牙齿吗？", "有", "没有", "1"},
    };

    /** Thrown by handlers to answer {"code":500,"msg":...}. */
    private static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    private static class Task {
        final int tType, totalCount, food;
        final String title, tips, bgColor;
        int finishCount, status = 2, foodId, reward;
        Task(int tType, String title, String tips, String bgColor, int totalCount, int food) {
            this.tType = tType; this.title = title; this.tips = tips; this.bgColor = bgColor;
            this.totalCount = totalCount; this.food = food; this.reward = food;
        }
    }

    private static class User {
        final int id;
        String mobile = "", nickname = "", faceurl = "", token = "", wxopenid = "";
        int food, eggCount, totalEggCount, bornPercentage;
        long eatEndMillis;
        final Map<Integer, Integer> floating = new LinkedHashMap<>();   // fodder id -> grams
        final Map<Integer, Integer> received = new HashMap<>();         // received fodder id -> grams
        final Set<Integer> doubled = new HashSet<>();
        LocalDate signStart, answeredDay, taskDay;
        final boolean[] signed = new boolean[7], signDoubled = new boolean[7];
        final List<Task> tasks = new ArrayList<>();
        User(int id) { this.id = id; }
        Task task(int tType) { return tasks.stream().filter(t -> t.tType == tType).findFirst().orElseThrow(); }
    }

    private static class Address {
        int id, userid, isDefault;
        String tName, phone, province, city, district, address;
    }

    private static class Order {
        int id, userid, eggCount, status;
        String insTime, tName, phone, province, city, district, address, logisticsId = "", logisticsName = "";
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonElement areaTree;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> wxBindings = new HashMap<>();   // openid -> userid
    private final Set<String> pendingWx = new HashSet<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private int nextUserId = 10001, nextFoodId = 1, nextAddressId = 1, nextOrderId = 1, nextFileNo = 1;
    private long clockOffsetMillis;
    private int isOpenSplash = 0, isOpenVideo = 0, videoCountdown = 60;
    private String wxAppid = "wx_xiaoji_app";
    private String packageConfigText;
    private final Set<String> failing = new HashSet<>();
    private int versionCode = 3;
    private String versionName = "1.0.2";

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/area.json")) {
            if (in == null) throw new IOException("area.json not found on the classpath");
            areaTree = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    // ---------------------------------------------------------------- public API

    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized void setPackageConfig(int isOpenSplash, int isOpenVideo, int videoCountdown, String wxAppid) {
        this.isOpenSplash = isOpenSplash; this.isOpenVideo = isOpenVideo;
        this.videoCountdown = videoCountdown; this.wxAppid = wxAppid;
    }

    /** The package's config text as sent, in place of the one made from setPackageConfig's values. */
    public synchronized void setPackageConfigText(String config) { this.packageConfigText = config; }

    /** The next request to that path is answered with a failure (the server is busy). */
    public synchronized void failNext(String path) { failing.add(stripSlash(path)); }

    public synchronized void setVersion(int versionCode, String versionName) {
        this.versionCode = versionCode; this.versionName = versionName;
    }

    public synchronized void advanceClock(long seconds) { clockOffsetMillis += seconds * 1000; }

    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }

    public synchronized List<Map<String, String>> records(String path) {
        List<Map<String, String>> list = records.getOrDefault(stripSlash(path), List.of());
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> m : list) copy.add(new LinkedHashMap<>(m));
        return copy;
    }

    public synchronized void shipOrder(int orderId, String logisticsName, String logisticsId) {
        for (Order o : orders) {
            if (o.id == orderId) { o.status = 2; o.logisticsName = logisticsName; o.logisticsId = logisticsId; return; }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    /** Sets a user's fodder grams and egg count (stock the server otherwise reaches by long play). */
    public synchronized void setStock(int userid, int food, int eggCount) {
        User user = users.get(userid);
        user.food = food;
        user.eggCount = eggCount;
        user.totalEggCount = Math.max(user.totalEggCount, eggCount);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = stripSlash(ex.getRequestURI().getPath());
            if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = new LinkedHashMap<>();
            Map<String, Object[]> fileParts = new LinkedHashMap<>();   // name -> {filename, bytes}
            if (contentType.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, form, fileParts);
            } else {
                parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            }
            Object[] answer;   // {data, data2}
            String json;
            synchronized (this) {
                records.computeIfAbsent(path, k -> new ArrayList<>()).add(new LinkedHashMap<>(form));
                try {
                    if (failing.remove(path)) throw new Fail("服务器繁忙，请稍后重试");
                    User user = null;
                    if (!PUBLIC_PATHS.contains(path) && !SIGNED_IN_PATHS.contains(path)) throw new Fail("接口不存在");
                    if (!PUBLIC_PATHS.contains(path)) {
                        user = users.get(parseInt(form.get("userid"), -1));
                        String token = form.get("token");
                        if (user == null || user.token.isEmpty() || !user.token.equals(token)) throw new Fail("请先登录");
                        rollTaskDay(user);
                    }
                    answer = dispatch(path, form, fileParts, user);
                    json = envelope(200, "success", answer[0], answer[1]);
                } catch (Fail f) {
                    json = envelope(500, f.getMessage(), null, null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            send(ex, 200, "application/json; charset=utf-8", envelope(500, f.getMessage(), null, null).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    envelope(500, "服务器开小差了，请稍后再试", null, null).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("files/")) {
            byte[] bytes;
            synchronized (this) { bytes = files.get(path.substring("files/".length())); }
            if (bytes == null) send(ex, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/octet-stream", bytes);
        } else if (path.equals("download/xiaoji.apk")) {
            byte[] apk = ("PK\u0003\u0004 fake xiaoji apk " + versionName).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.startsWith("page/") || path.equals("share")) {
            String html = "<html><body><h1>小鸡农场</h1><p>" + path + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private String envelope(int code, String msg, Object data, Object data2) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code); m.put("msg", msg); m.put("data", data); m.put("data2", data2);
        return gson.toJson(m);
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: text parts go to form, file parts to files as {filename, bytes}. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> form, Map<String, Object[]> files) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new Fail("上传格式错误");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing boundary
            start += 2;                                                                          // CRLF after boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = Math.max(dataStart, next - 2);         // CRLF before boundary
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) files.put(name, new Object[]{filename, data});
                else form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String stripSlash(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    private static int parseInt(String s, int fallback) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return fallback; }
    }

    private static String str(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Object[] ok(Object data) { return new Object[]{data, null}; }

    // ---------------------------------------------------------------- clock

    private long nowMillis() { return System.currentTimeMillis() + clockOffsetMillis; }

    private LocalDateTime now() { return LocalDateTime.ofInstant(Instant.ofEpochMilli(nowMillis()), ZoneId.systemDefault()); }

    private LocalDate today() { return now().toLocalDate(); }

    // ---------------------------------------------------------------- routing

    private Object[] dispatch(String path, Map<String, String> f, Map<String, Object[]> fileParts, User u) {
        switch (path) {
            case "comm/code/send": return sendCode(f);
            case "user/login/phone": return loginPhone(f);
            case "user/login/wx": return loginWx(f);
            case "user/wx/bind": return bindWx(f, u);
            case "user/info": return ok(obj("userid", u.id, "nickname", u.nickname, "faceurl", u.faceurl));
            case "user/nickname/set":
                if (str(f, "nickname").isEmpty()) throw new Fail("昵称不能为空");
                u.nickname = str(f, "nickname");
                return ok(null);
            case "user/face/set": u.faceurl = str(f, "faceurl"); return ok(null);
            case "file/upload": return upload(fileParts);
            case "xiaoji/egg/info": return ok(eggInfo(u));
            case "xiaoji/food/list": return foodList(u);
            case "xiaoji/food/receive": return receiveFood(f, u);
            case "xiaoji/food/double": return doubleFood(f, u);
            case "xiaoji/egg/feed": return feed(u);
            case "xiaoji/sign/list7": return signList(u);
            case "xiaoji/sign/do": return signDo(f, u);
            case "xiaoji/task/list": return taskList(u);
            case "question/info/today": return question();
            case "xiaoji/task/answered": return answered(f, u);
            case "xiaoji/task/adv": return taskAdv(u);
            case "xiaoji/egg/recom": return ranking(f, u);
            case "address/list": return addressList(u);
            case "address/add": return saveAddress(f, u, null);
            case "address/update": return saveAddress(f, u, ownAddress(u, parseInt(f.get("id"), -1)));
            case "address/delete": addresses.remove(ownAddress(u, parseInt(f.get("id"), -1))); return ok(null);
            case "comm/area/get": return ok(areaTree);
            case "xiaoji/order/add": return addOrder(f, u);
            case "xiaoji/order/list": return orderList(f, u);
            case "package/info": return packageInfo();
            case "comm/config/get": return configList();
            case "version/get": return ok(obj("versionCode", versionCode, "versionName", versionName,
                    "content", "更新说明：\n1. 版本 " + versionName + " 优化了小鸡喂养体验\n2. 修复已知问题",
                    "url", baseUrl() + "download/xiaoji.apk"));
            case "share/info": return ok(obj("title", "小鸡农场",
                    "content", (u.nickname.isEmpty() ? "用户" + u.id : u.nickname) + "邀请你一起来小鸡农场养小鸡，攒鸡蛋换真鸡蛋！",
                    "url", baseUrl() + "share?inviter=" + u.id));
            case "comm/suggest/add":
                if (str(f, "content").isEmpty()) throw new Fail("内容不能为空");
                return ok(null);
            case "oper/device": case "user/umengtoken/set": case "oper/add": case "outerAdv/oper/add":
                return ok(null);
            default: throw new Fail("接口不存在");
        }
    }

    // ---------------------------------------------------------------- users and login

    private Object[] sendCode(Map<String, String> f) {
        String mobile = str(f, "mobile");
        if (mobile.isEmpty()) throw new Fail("请输入手机号");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code);
        return ok(null);
    }

    private Object[] loginPhone(Map<String, String> f) {
        String mobile = str(f, "mobile"), expected = smsCodes.get(mobile);
        if (expected == null) throw new Fail("请先获取验证码");
        if (!expected.equals(str(f, "code"))) throw new Fail("验证码错误");
        User user = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (user == null) user = newUser(mobile);
        String openid = str(f, "wxopenid");
        if (!openid.isEmpty() && pendingWx.contains(openid) && !wxBindings.containsKey(openid)) bindOpenid(user, openid);
        return ok(loginBean(user));
    }

    private User newUser(String mobile) {
        User user = new User(nextUserId++);
        user.mobile = mobile;
        for (int grams : new int[]{20, 30, 50}) user.floating.put(nextFoodId++, grams);
        user.tasks.add(new Task(2, "邀请好友", "邀请好友一起养小鸡", "#FF8A65", 1, 100));
        user.tasks.add(new Task(4, "绑定微信", "绑定微信账号领饲料", "#4CAF50", 1, 100));
        user.tasks.add(new Task(5, "小鸡课堂", "每天答一道题领饲料", "#42A5F5", 1, 150));
        user.tasks.add(new Task(8, "看视频领饲料", "每天看视频领饲料", "#FFB300", 5, 50));
        user.taskDay = today();
        users.put(user.id, user);
        return user;
    }

    private Map<String, Object> loginBean(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        user.token = token.toString();
        return obj("userid", user.id, "nickname", user.nickname, "wxopenid", user.wxopenid, "token", user.token);
    }

    private Object[] loginWx(Map<String, String> f) {
        String code = str(f, "code");
        if (code.isEmpty()) throw new Fail("微信授权失败");
        String openid = "o" + code;
        Integer bound = wxBindings.get(openid);
        if (bound != null) return ok(loginBean(users.get(bound)));
        pendingWx.add(openid);
        return ok(obj("userid", 0, "nickname", "", "wxopenid", openid, "token", ""));
    }

    private Object[] bindWx(Map<String, String> f, User u) {
        String code = str(f, "code");
        if (code.isEmpty()) throw new Fail("微信授权失败");
        String openid = "o" + code;
        Integer bound = wxBindings.get(openid);
        if (bound != null && bound != u.id) throw new Fail("该微信已绑定其他账号");
        if (bound == null) bindOpenid(u, openid);
        return ok(null);
    }

    private void bindOpenid(User user, String openid) {
        if (!user.wxopenid.isEmpty()) wxBindings.remove(user.wxopenid);
        user.wxopenid = openid;
        wxBindings.put(openid, user.id);
        pendingWx.remove(openid);
        Task t = user.task(4);
        if (t.status == 2) makeClaimable(t, t.food);
    }

    private Object[] upload(Map<String, Object[]> fileParts) {
        Object[] part = fileParts.get("file");
        if (part == null) throw new Fail("请选择要上传的文件");
        String original = ((String) part[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (nextFileNo++) + "_" + (original.isEmpty() ? "file" : original);
        files.put(name, (byte[]) part[1]);
        return ok(obj("fileUrl", baseUrl() + "files/" + name));
    }

    // ---------------------------------------------------------------- chicken, fodder, feeding

    private Map<String, Object> eggInfo(User u) {
        long left = Math.max(0, (u.eatEndMillis - nowMillis() + 999) / 1000);
        boolean foodWait = !u.floating.isEmpty() || u.tasks.stream().anyMatch(t -> t.status == 3);
        return obj("food", u.food, "eggCount", u.eggCount, "bornPercentage", u.bornPercentage,
                "eatupSeconds", (int) left, "eatupTotalSeconds", EAT_SECONDS, "foodWait", foodWait);
    }

    private Object[] foodList(User u) {
        List<Object> list = new ArrayList<>();
        u.floating.forEach((id, grams) -> list.add(obj("id", id, "food", grams, "fType", 1)));
        return ok(list);
    }

    private Object[] receiveFood(Map<String, String> f, User u) {
        int id = parseInt(f.get("id"), -1);
        Integer grams = u.floating.remove(id);
        if (grams != null) {
            u.food += grams;
            u.received.put(id, grams);
            return ok(obj("id", id, "food", grams, "fType", 1));
        }
        for (Task t : u.tasks) {
            if (t.status == 3 && t.foodId == id) {
                int reward = t.reward;
                u.food += reward;
                t.foodId = 0;
                t.status = (t.tType == 8 && t.finishCount < t.totalCount) ? 2 : 1;
                return ok(obj("id", id, "food", reward, "fType", 2));
            }
        }
        throw new Fail("饲料不存在或已领取");
    }

    private Object[] doubleFood(Map<String, String> f, User u) {
        int id = parseInt(f.get("id"), -1);
        Integer grams = u.received.get(id);
        if (grams == null || u.doubled.contains(id)) throw new Fail("无法翻倍");
        u.food += grams;
        u.doubled.add(id);
        return ok(obj("id", id, "food", grams, "fType", 1));
    }

    private Object[] feed(User u) {
        if (u.eatEndMillis > nowMillis()) throw new Fail("小鸡还没吃完呢");
        if (u.food < FEED_GRAMS) throw new Fail("饲料不足，集满300g再喂养吧");
        u.food -= FEED_GRAMS;
        u.eatEndMillis = nowMillis() + EAT_SECONDS * 1000L;
        u.bornPercentage += 25;
        if (u.bornPercentage >= 100) {
            u.eggCount++;
            u.totalEggCount++;
            u.bornPercentage = 0;
        }
        return ok(eggInfo(u));
    }

    // ---------------------------------------------------------------- sign-in

    /** Index (0..6) of today in the user's 7-day cycle, starting a new cycle when needed. */
    private int signIndex(User u) {
        LocalDate today = today();
        if (u.signStart == null || ChronoUnit.DAYS.between(u.signStart, today) >= 7 || today.isBefore(u.signStart)) {
            u.signStart = today;
            java.util.Arrays.fill(u.signed, false);
            java.util.Arrays.fill(u.signDoubled, false);
        }
        return (int) ChronoUnit.DAYS.between(u.signStart, today);
    }

    private Map<String, Object> signDay(User u, int i) {
        return obj("status", u.signed[i] ? 1 : 0, "isDouble", u.signDoubled[i] ? 1 : 0, "food", SIGN_FOOD[i],
                "insTime", u.signStart.plusDays(i).atStartOfDay().format(DATE_TIME), "days", i + 1);
    }

    private Object[] signList(User u) {
        signIndex(u);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(signDay(u, i));
        return ok(days);
    }

    private Object[] signDo(Map<String, String> f, User u) {
        int i = signIndex(u);
        String isDouble = str(f, "isDouble");
        if (isDouble.equals("0")) {
            if (u.signed[i]) throw new Fail("今天已经签到过了");
            u.signed[i] = true;
        } else if (isDouble.equals("1")) {
            if (!u.signed[i]) throw new Fail("请先签到");
            if (u.signDoubled[i]) throw new Fail("今天已经翻倍过了");
            u.signDoubled[i] = true;
        } else {
            throw new Fail("参数错误");
        }
        u.food += SIGN_FOOD[i];
        return ok(signDay(u, i));
    }

    // ---------------------------------------------------------------- tasks

    /** Daily tasks (classroom, video) start over on a new day unless a reward is still waiting. */
    private void rollTaskDay(User u) {
        LocalDate today = today();
        if (today.equals(u.taskDay)) return;
        u.taskDay = today;
        for (Task t : u.tasks) {
            if ((t.tType == 5 || t.tType == 8) && t.status != 3) { t.status = 2; t.finishCount = 0; }
        }
    }

    private void makeClaimable(Task t, int reward) {
        t.status = 3;
        t.reward = reward;
        t.foodId = nextFoodId++;
        if (t.totalCount == 1) t.finishCount = 1;
    }

    private Map<String, Object> taskJson(Task t) {
        return obj("icon", "", "title", t.title, "tips", t.tips, "bgColor", t.bgColor, "totalCount", t.totalCount,
                "finishCount", t.finishCount, "status", t.status, "tType", t.tType,
                "food", t.status == 3 ? t.reward : t.food, "foodId", t.status == 3 ? t.foodId : 0);
    }

    private Object[] taskList(User u) {
        List<Object> list = new ArrayList<>();
        for (Task t : u.tasks) list.add(taskJson(t));
        return ok(list);
    }

    private Object[] question() {
        String[] q = QUESTIONS[(int) Math.floorMod(today().toEpochDay(), (long) QUESTIONS.length)];
        return ok(obj("title", q[0], "answer0", q[1], "answer1", q[2], "correct", Integer.parseInt(q[3])));
    }

    private Object[] answered(Map<String, String> f, User u) {
        if (today().equals(u.answeredDay)) throw new Fail("今天已经答过题了");
        u.answeredDay = today();
        makeClaimable(u.task(5), "1".equals(str(f, "isRight")) ? 150 : 30);
        return ok(null);
    }

    private Object[] taskAdv(User u) {
        Task t = u.task(8);
        if (t.finishCount >= t.totalCount) throw new Fail("今日视频任务已完成");
        t.finishCount++;
        if (t.status == 3) t.reward += t.food;   // an unclaimed reward grows instead of being lost
        else makeClaimable(t, t.food);
        return ok(taskJson(t));
    }

    // ---------------------------------------------------------------- ranking

    private Object[] ranking(Map<String, String> f, User u) {
        List<User> ranked = new ArrayList<>(users.values());
        ranked.sort(Comparator.comparingInt((User x) -> -x.totalEggCount).thenComparingInt(x -> x.id));
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            User x = ranked.get(i);
            Map<String, Object> row = obj("userid", x.id, "nickname", x.nickname, "faceurl", x.faceurl,
                    "totalEggCount", x.totalEggCount, "nIndex", i + 1);
            rows.add(row);
            if (x == u) mine = row;
        }
        return new Object[]{page(rows, f), mine};
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int page = Math.max(1, parseInt(f.get("page"), 1)), size = Math.max(1, parseInt(f.get("size"), 10));
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- addresses and orders

    private Map<String, Object> addressJson(Address a) {
        return obj("id", a.id, "tName", a.tName, "phone", a.phone, "province", a.province, "city", a.city,
                "district", a.district, "address", a.address, "isDefault", a.isDefault);
    }

    private Object[] addressList(User u) {
        List<Object> list = new ArrayList<>();
        for (Address a : addresses) if (a.userid == u.id) list.add(addressJson(a));
        return ok(list);
    }

    private Address ownAddress(User u, int id) {
        for (Address a : addresses) if (a.id == id && a.userid == u.id) return a;
        throw new Fail("地址不存在");
    }

    private Object[] saveAddress(Map<String, String> f, User u, Address existing) {
        String[] keys = {"province", "city", "district", "address", "phone", "tName", "isDefault"};
        for (String k : keys) if (str(f, k).isEmpty()) throw new Fail("地址信息不完整");
        Address a = existing;
        if (a == null) {
            a = new Address();
            a.id = nextAddressId++;
            a.userid = u.id;
            addresses.add(a);
        }
        a.province = str(f, "province"); a.city = str(f, "city"); a.district = str(f, "district");
        a.address = str(f, "address"); a.phone = str(f, "phone"); a.tName = str(f, "tName");
        a.isDefault = "1".equals(str(f, "isDefault")) ? 1 : 0;
        if (a.isDefault == 1) for (Address other : addresses) if (other.userid == u.id && other != a) other.isDefault = 0;
        return ok(null);
    }

    private Map<String, Object> orderJson(Order o) {
        return obj("id", o.id, "insTime", o.insTime, "eggCount", o.eggCount, "tName", o.tName, "phone", o.phone,
                "province", o.province, "city", o.city, "district", o.district, "address", o.address,
                "status", o.status, "logisticsId", o.logisticsId, "logisticsName", o.logisticsName);
    }

    private Object[] addOrder(Map<String, String> f, User u) {
        int count = parseInt(f.get("eggCount"), -1);
        if (count <= 0 || count % 10 != 0) throw new Fail("兑换数量须为10的整数倍");
        if (count > u.eggCount) throw new Fail("鸡蛋数量不足");
        Address a = ownAddress(u, parseInt(f.get("addressId"), -1));
        u.eggCount -= count;
        Order o = new Order();
        o.id = nextOrderId++; o.userid = u.id; o.eggCount = count; o.insTime = now().format(DATE_TIME);
        o.tName = a.tName; o.phone = a.phone; o.province = a.province; o.city = a.city;
        o.district = a.district; o.address = a.address;
        orders.add(o);
        return ok(orderJson(o));
    }

    private Object[] orderList(Map<String, String> f, User u) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).userid == u.id) mine.add(orderJson(orders.get(i)));
        return ok(page(mine, f));
    }

    // ---------------------------------------------------------------- app configuration

    private Object[] packageInfo() {
        String config = packageConfigText != null ? packageConfigText : gson.toJson(obj("is_open_splash", isOpenSplash,
                "is_open_video", isOpenVideo, "video_countdown", videoCountdown, "wx_appid", wxAppid));
        return ok(obj("helpurl", baseUrl() + "page/help", "privacyurl", baseUrl() + "page/privacy",
                "userlicence", baseUrl() + "page/licence", "config", config));
    }

    private Object[] configList() {
        List<Object> list = new ArrayList<>();
        list.add(obj("key", "share_title", "value", "小鸡农场"));
        list.add(obj("key", "service_phone", "value", "400-800-8888"));
        list.add(obj("key", "feed_grams", "value", String.valueOf(FEED_GRAMS)));
        list.add(obj("key", "video_countdown", "value", String.valueOf(videoCountdown)));
        list.add(obj("key", "version_name", "value", versionName));
        return ok(list);
    }
}

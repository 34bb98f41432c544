package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend server, which can't be had: JDK HttpServer + Gson, state in
 * memory, seeded from stubs/server/seed.json, serving the placeholder images in stubs/server/img.
 * Every answer is {code, msg, data}: code 200 is success, 401 a missing or unknown token (header
 * "token"), 500 a refusal with its msg. Parameters come as query string or form body.
 *
 * Endpoints (all under /api/):
 *   sms/send (mobile)                 prints the SMS code to the log; lastSmsCode() gives it to tests
 *   login (mobile, code)              {token, userId, userInfo}; a new user has no paid time and no membership
 *   user/info                         the profile; user/time the eight time balances (minutes)
 *   user/cancel                       cancels the account
 *   product/list (type)               time cards; vip/list membership levels with their benefits
 *   article/member                    membership agreement (HTML); advertisement the ad
 *   order/create (productId)          an unpaid order; order/paid (orderId) marks it paid, credits its time
 *   order/list (current, size)        {list, total}, newest first
 *   sign/info, sign/add, sign/awards  7-day sign-in cycle, streak, prize minutes added to free time
 *   feedback/qr, dict/user, play/img  feedback QR entries, the earn-coins words and image
 *   code/exchange (code)              a redeem code issued by issueRedeemCode(), usable once
 *   game/search (name), game/detail (id), game/all (typeId, current, size, name)
 *   game/open (gameName, packageName) remaining minutes and a cloud token; records the game as recent
 *   game/recent, game/center (size), banner/list (size, type)
 *   notice/new                        the first announcement not yet shown to the user (each once)
 *   notice/list                       every announcement
 * Plus /img/NAME.png and /page/NAME.html.
 * Run alone: mvn -q test-compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.classpathScope=test
 */
public class BackendServer {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User {
        public final String id;
        public final String mobile;
        public int level;
        public LocalDate expire;
        public int payTimeCard;
        public int payPeriodicCard;
        public int vipTime;
        public int vipUniversalTime;
        public int freeTime;
        public final List<String> recent = new ArrayList<>();
        final Set<String> shownNotices = new HashSet<>();
        public final Map<String, Integer> signIns = new LinkedHashMap<>();

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        int total() {
            return payTimeCard + payPeriodicCard + vipTime + vipUniversalTime + freeTime;
        }
    }

    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Api {
        Object call(User user, Map<String, String> p) throws ApiError;
    }

    private final Gson gson = new Gson();
    private final File dir;
    private final JsonObject seed;
    private final HttpServer http;
    private final String base;
    private final Map<String, Api> open = new HashMap<>();
    private final Map<String, Api> authed = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> redeemCodes = new HashMap<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    private int nextUser = 10001;
    /** Page downloads wait while a test holds this lock: a slow network. */
    public final Object pageGate = new Object();

    public BackendServer(File dir, int port) throws IOException {
        this.dir = dir;
        this.seed = new JsonParser().parse(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        this.base = "http://127.0.0.1:" + port + "/";
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        String strings = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"base_url\">http://[^:]+:(\\d+)/").matcher(strings);
        int port = m.find() ? Integer.parseInt(m.group(1)) : 8090;
        new BackendServer(new File("stubs/server"), port);
        System.out.println("backend listening on " + port);
    }

    public void stop() {
        http.stop(0);
    }

    // ---- calls for tests: what a person would do outside the app ----

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized String issueRedeemCode(int minutes) {
        String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        redeemCodes.put(code, minutes);
        return code;
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    /** A membership of the given level ending in the given number of days. */
    public synchronized void setMembership(String userId, int level, int days) {
        User user = users.get(userId);
        user.level = level;
        user.expire = LocalDate.now().plusDays(days);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") || path.startsWith("/page/")) {
                File file = new File(dir, path.startsWith("/img/") ? path.substring(1) : "-");
                byte[] body;
                if (path.startsWith("/img/") && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                } else if (path.startsWith("/page/") && seed.getAsJsonObject("pages").has(path.substring(6))) {
                    synchronized (pageGate) {
                        body = seed.getAsJsonObject("pages").get(path.substring(6)).getAsString().getBytes(StandardCharsets.UTF_8);
                    }
                    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                } else {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                send(ex, body);
                return;
            }
            Map<String, String> p = params(ex);
            String name = path.startsWith("/api/") ? path.substring(5) : path;
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (this) {
                    if (open.containsKey(name)) {
                        data = open.get(name).call(null, p);
                    } else if (authed.containsKey(name)) {
                        User user = users.get(tokens.get(ex.getRequestHeaders().getFirst("token")));
                        if (user == null) {
                            throw new ApiError(401, "登录已失效，请重新登录");
                        }
                        data = authed.get(name).call(user, p);
                    } else {
                        throw new ApiError(404, "no such call: " + name);
                    }
                }
                answer.put("code", 200);
                answer.put("msg", "success");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
                answer.put("data", null);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        try (InputStream in = ex.getRequestBody()) {
            String form = new String(readAll(in), StandardCharsets.UTF_8);
            for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- the calls ----

    private void routes() {
        open.put("sms/send", (u, p) -> {
            String mobile = required(p, "mobile", "请输入手机号");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            smsCodes.put(mobile, code);
            System.out.println("[sms] code for " + mobile + ": " + code);
            return null;
        });
        open.put("login", (u, p) -> {
            String mobile = required(p, "mobile", "请输入手机号");
            String code = required(p, "code", "请输入验证码");
            if (!code.equals(smsCodes.get(mobile))) {
                throw new ApiError(500, "验证码错误");
            }
            smsCodes.remove(mobile);
            User user = null;
            for (User each : users.values()) {
                if (each.mobile.equals(mobile)) {
                    user = each;
                }
            }
            if (user == null) {
                user = new User(String.valueOf(nextUser++), mobile);
                users.put(user.id, user);
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, user.id);
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("token", token);
            login.put("userId", user.id);
            login.put("userInfo", profile(user));
            return login;
        });
        authed.put("user/info", (u, p) -> profile(u));
        authed.put("user/time", (u, p) -> {
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("payTimeCard", u.payTimeCard);
            time.put("payPeriodicCard", u.payPeriodicCard);
            time.put("vipTime", u.vipTime);
            time.put("vipUniversalTime", u.vipUniversalTime);
            time.put("freeTime", u.freeTime);
            time.put("timeTotal", u.total());
            time.put("payTotal", u.payTimeCard + u.payPeriodicCard);
            time.put("vipTotal", u.vipTime + u.vipUniversalTime);
            return time;
        });
        authed.put("user/cancel", (u, p) -> {
            users.remove(u.id);
            tokens.values().removeIf(u.id::equals);
            orders.removeIf(o -> u.id.equals(o.get("userId")));
            return null;
        });
        open.put("product/list", (u, p) -> seedList("products"));
        open.put("vip/list", (u, p) -> seedList("vipLevels"));
        open.put("article/member", (u, p) -> seed.get("memberAgreement").getAsString());
        open.put("advertisement", (u, p) -> withUrls(seed.getAsJsonObject("advertisement")));
        authed.put("order/create", (u, p) -> {
            JsonObject product = product(required(p, "productId", "商品不存在"));
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", "KK" + System.currentTimeMillis() + orders.size());
            order.put("status", "待支付");
            order.put("price", product.has("payAmount") ? product.get("payAmount").getAsString() : product.get("money").getAsString());
            order.put("name", product.has("goodsName") ? product.get("goodsName").getAsString() : product.get("name").getAsString());
            order.put("type", product.has("level") ? "会员" : "时长卡");
            order.put("creatTime", LocalDateTime.now().format(TIME));
            order.put("payTime", "");
            order.put("number", "1");
            order.put("userId", u.id);
            order.put("productId", p.get("productId"));
            orders.add(order);
            return order;
        });
        authed.put("order/paid", (u, p) -> {
            Map<String, Object> order = null;
            for (Map<String, Object> each : orders) {
                if (each.get("id").equals(p.get("orderId")) && u.id.equals(each.get("userId"))) {
                    order = each;
                }
            }
            if (order == null || !"待支付".equals(order.get("status"))) {
                throw new ApiError(500, "订单不存在或已支付");
            }
            JsonObject product = product((String) order.get("productId"));
            if (product.has("level")) {
                u.level = Math.max(u.level, product.get("level").getAsInt());
                LocalDate from = u.expire != null && u.expire.isAfter(LocalDate.now()) ? u.expire : LocalDate.now();
                u.expire = from.plusDays(product.get("days").getAsInt());
                u.vipUniversalTime += product.get("minutes").getAsInt();
            } else {
                u.payTimeCard += product.get("minutes").getAsInt();
            }
            order.put("status", "已支付");
            order.put("payTime", LocalDateTime.now().format(TIME));
            return order;
        });
        authed.put("order/list", (u, p) -> {
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                if (u.id.equals(order.get("userId"))) {
                    mine.add(0, order);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", page(mine, p));
            page.put("total", mine.size());
            return page;
        });
        authed.put("sign/info", (u, p) -> signInfo(u));
        authed.put("sign/add", (u, p) -> {
            String today = LocalDate.now().format(DAY);
            if (u.signIns.containsKey(today)) {
                throw new ApiError(500, "今日已签到");
            }
            int streak = streak(u, LocalDate.now().minusDays(1));
            JsonArray prizes = seed.getAsJsonArray("signInPrizes");
            int prize = prizes.get(streak % prizes.size()).getAsInt();
            u.signIns.put(today, prize);
            u.freeTime += prize;
            return null;
        });
        authed.put("sign/awards", (u, p) -> {
            List<Object> awards = new ArrayList<>();
            u.signIns.forEach((day, prize) -> {
                Map<String, Object> award = new LinkedHashMap<>();
                award.put("signDate", day);
                award.put("signIn", true);
                award.put("prize", prize);
                awards.add(0, award);
            });
            return awards;
        });
        open.put("feedback/qr", (u, p) -> seedList("feedbackQr"));
        open.put("dict/user", (u, p) -> seed.get("userDict"));
        open.put("play/img", (u, p) -> withUrls(seed.getAsJsonObject("playImg")));
        authed.put("code/exchange", (u, p) -> {
            Integer minutes = redeemCodes.remove(p.getOrDefault("code", "").trim().toUpperCase());
            if (minutes == null) {
                throw new ApiError(500, "兑换码无效或已被使用");
            }
            u.payTimeCard += minutes;
            return null;
        });
        open.put("game/search", (u, p) -> p.getOrDefault("name", "").trim().isEmpty() ? new ArrayList<>() : gamesNamed(p));
        open.put("game/detail", (u, p) -> gameView(game(p.get("id"))));
        open.put("game/all", (u, p) -> page(gamesNamed(p), p));
        authed.put("game/open", (u, p) -> {
            String packageName = required(p, "packageName", "游戏不存在");
            u.recent.remove(packageName);
            u.recent.add(0, packageName);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("remainingDuration", u.total());
            info.put("ctoken", UUID.randomUUID().toString());
            return info;
        });
        authed.put("game/recent", (u, p) -> {
            List<Object> recent = new ArrayList<>();
            for (String packageName : u.recent) {
                for (JsonElement game : seed.getAsJsonArray("games")) {
                    if (game.getAsJsonObject().get("packageName").getAsString().equals(packageName)) {
                        JsonObject view = gameView(game.getAsJsonObject());
                        view.add("appName", view.get("gameName"));
                        recent.add(view);
                    }
                }
            }
            return recent;
        });
        open.put("game/center", (u, p) -> {
            List<Object> sections = new ArrayList<>();
            for (JsonElement each : seed.getAsJsonArray("sections")) {
                JsonObject section = new JsonObject();
                section.add("furnishName", each.getAsJsonObject().get("furnishName"));
                JsonArray games = new JsonArray();
                for (JsonElement id : each.getAsJsonObject().getAsJsonArray("gameIds")) {
                    games.add(gameView(game(id.getAsString())));
                }
                section.add("gameBaseVoList", games);
                sections.add(section);
            }
            return sections;
        });
        open.put("banner/list", (u, p) -> {
            List<Object> banners = new ArrayList<>();
            for (JsonElement each : seed.getAsJsonArray("banners")) {
                JsonObject banner = withUrls(each.getAsJsonObject());
                if (banner.has("relatedAppId")) {
                    JsonObject game = game(banner.get("relatedAppId").getAsString());
                    banner.addProperty("relatedAppType", game.get("appType").getAsInt());
                    banner.addProperty("promotionType", game.get("promotionType").getAsInt());
                    banner.add("packageName", game.get("packageName"));
                    banner.addProperty("haiMaGameType", game.get("haiMaGameType").getAsString());
                    banner.add("relatedApplicationName", game.get("gameName"));
                }
                banners.add(banner);
            }
            return banners;
        });
        authed.put("notice/new", (u, p) -> {
            for (JsonElement notice : seed.getAsJsonArray("announcements")) {
                if (u.shownNotices.add(notice.getAsJsonObject().get("id").getAsString())) {
                    return notice;
                }
            }
            return null;
        });
        open.put("notice/list", (u, p) -> seed.get("announcements"));
    }

    /** Every game whose name contains the "name" parameter (all of them for an empty one). */
    private List<Object> gamesNamed(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim().toLowerCase();
        List<Object> found = new ArrayList<>();
        for (JsonElement game : seed.getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("gameName").getAsString().toLowerCase().contains(name)) {
                found.add(gameView(game.getAsJsonObject()));
            }
        }
        return found;
    }

    private static String required(Map<String, String> p, String key, String msg) throws ApiError {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(500, msg);
        }
        return value.trim();
    }

    /** Page `current` (from 1) of `size` entries; past the end, an empty page. */
    private static List<Object> page(List<Object> all, Map<String, String> p) {
        int current = Integer.parseInt(p.getOrDefault("current", "1"));
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        int from = Math.min(all.size(), Math.max(0, (current - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Map<String, Object> profile(User u) {
        Map<String, Object> profile = new LinkedHashMap<>();
        boolean member = u.expire != null && !u.expire.isBefore(LocalDate.now());
        profile.put("userId", u.id);
        profile.put("avatar", "");
        profile.put("nickName", "用户" + u.mobile.substring(Math.max(0, u.mobile.length() - 4)));
        profile.put("mobile", u.mobile);
        profile.put("nvIcon", "");
        profile.put("expireTime", member ? u.expire.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() : 0);
        profile.put("nvMember", member ? String.valueOf(u.level) : "0");
        profile.put("integral", u.signIns.size() * 10);
        profile.put("isQue", member ? seed.getAsJsonObject("memberLevels").get(String.valueOf(u.level)).getAsString() : "");
        profile.put("remainingDays", member ? (int) (u.expire.toEpochDay() - LocalDate.now().toEpochDay()) : 0);
        return profile;
    }

    /** Days signed in a row, ending on `last`. */
    private static int streak(User u, LocalDate last) {
        int days = 0;
        while (u.signIns.containsKey(last.minusDays(days).format(DAY))) {
            days++;
        }
        return days;
    }

    /** The current 7-day cycle: from the first day of the running streak, or from today. */
    private Map<String, Object> signInfo(User u) {
        LocalDate today = LocalDate.now();
        boolean signedToday = u.signIns.containsKey(today.format(DAY));
        int streak = streak(u, signedToday ? today : today.minusDays(1));
        JsonArray prizes = seed.getAsJsonArray("signInPrizes");
        // days of the cycle already signed; a cycle completed yesterday starts anew today
        int done = streak == 0 ? 0 : (streak - 1) % prizes.size() + 1;
        if (!signedToday && done == prizes.size()) {
            done = 0;
        }
        LocalDate start = today.minusDays(signedToday ? done - 1 : done);
        List<Object> cycle = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < prizes.size(); i++) {
            String day = start.plusDays(i).format(DAY);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("signDate", day);
            entry.put("signIn", u.signIns.containsKey(day));
            entry.put("prize", prizes.get(i).getAsInt());
            cycle.add(entry);
            total += u.signIns.getOrDefault(day, 0);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("goOnSignDays", streak);
        info.put("cycleTotalPrize", total);
        info.put("signInCycleList", cycle);
        return info;
    }

    private List<Object> seedList(String key) {
        List<Object> list = new ArrayList<>();
        for (JsonElement each : seed.getAsJsonArray(key)) {
            list.add(withUrls(each.getAsJsonObject()));
        }
        return list;
    }

    /** A copy with every relative image or page path made absolute on this server. */
    private JsonObject withUrls(JsonObject object) {
        JsonObject copy = object.deepCopy();
        for (Map.Entry<String, JsonElement> e : copy.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().matches("(img|page)/.+")) {
                e.setValue(new com.google.gson.JsonPrimitive(base + e.getValue().getAsString()));
            }
        }
        return copy;
    }

    private JsonObject game(String id) throws ApiError {
        for (JsonElement game : seed.getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("id").getAsString().equals(id)) {
                return game.getAsJsonObject();
            }
        }
        throw new ApiError(500, "游戏不存在");
    }

    /** A game as every game list shows it. */
    private JsonObject gameView(JsonObject game) {
        JsonObject view = withUrls(game);
        JsonObject library = new JsonObject();
        library.addProperty("promotionType", game.get("promotionType").getAsInt());
        view.add("appLibrary", library);
        return view;
    }

    private JsonObject product(String id) throws ApiError {
        for (String key : new String[]{"products", "vipLevels"}) {
            for (JsonElement each : seed.getAsJsonArray(key)) {
                JsonObject product = each.getAsJsonObject();
                if (id.equals(product.has("id") ? product.get("id").getAsString() : product.get("kukaDuration").getAsString())) {
                    return product;
                }
            }
        }
        throw new ApiError(500, "商品不存在");
    }
}

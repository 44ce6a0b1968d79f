package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (h5.appserver.example), run only on this machine by the tests and
 * the start example. HTTPS on 127.0.0.1:443 with the key in stubs/backend.p12; every answer under
 * /game/api.app/ is computed from the data file (system property backend.data, default
 * stubs/backend.json) and /game/files/{name} serves files from that file's folder. Tests can make
 * an endpoint fail (fail) or answer an error envelope (answer), and set the clock canplaygame uses.
 */
public class BackendServer {
    private static final String BASE = "https://h5.appserver.example/game/";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final int PAGE_SIZE = 16;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static BackendServer instance;

    /** Decides the minors' play window of canplaygame; reset() sets it back to the system clock. */
    public Clock clock;
    /** The headers of the last request received. */
    public volatile Headers lastRequestHeaders;
    private final Path dataFile;
    private JsonObject data;
    private final Map<String, Integer> fails = new HashMap<>();
    private final Map<String, JsonObject> answers = new HashMap<>();
    /** Users by openid, in order of creation. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    /** Starts the server once per JVM and returns the running one. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer(Paths.get(System.getProperty("backend.data", "stubs/backend.json")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private BackendServer(Path dataFile) throws IOException, GeneralSecurityException {
        this.dataFile = dataFile.toAbsolutePath();
        reset();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("stubs/backend.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/game/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Reloads the data file, clears faults and users, and sets the clock back to the system one. */
    public synchronized void reset() {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        fails.clear();
        answers.clear();
        users.clear();
        clock = Clock.system(ZoneId.of("Asia/Shanghai"));
    }

    /** The live data; changes show in the next answers. */
    public JsonObject data() {
        return data;
    }

    /** The endpoint answers this HTTP status with no body; 0 drops the connection unanswered. */
    public synchronized void fail(String endpoint, int httpStatus) {
        fails.put(endpoint, httpStatus);
    }

    /** The endpoint answers HTTP 200 with this envelope and no data. */
    public synchronized void answer(String endpoint, int status, int errcode, String msg) {
        answers.put(endpoint, envelope(status, errcode, msg));
    }

    private void handle(HttpExchange ex) throws IOException {
        lastRequestHeaders = ex.getRequestHeaders();
        String[] seg = ex.getRequestURI().getPath().substring("/game/".length()).split("/");
        boolean file = seg[0].equals("files");
        String endpoint = file ? "files" : seg[0].equals("api.app") && seg.length > 1 ? seg[1] : "";
        Integer fault;
        JsonObject canned;
        synchronized (this) {
            fault = fails.get(endpoint);
            canned = answers.get(endpoint);
        }
        if (fault != null && fault == 0) {
            // Closing before any response header closes the connection: a network error.
            ex.close();
            return;
        }
        try {
            if (fault != null) {
                send(ex, fault, null, null);
            } else if (file) {
                Path path = dataFile.resolveSibling(seg.length == 2 ? seg[1] : "");
                boolean found = seg.length == 2 && Files.isRegularFile(path) && path.getParent().equals(dataFile.getParent());
                send(ex, found ? 200 : 404, "application/vnd.android.package-archive", found ? Files.readAllBytes(path) : null);
            } else {
                JsonObject body = canned != null ? canned : api(endpoint, seg, query(ex.getRequestURI().getRawQuery()));
                send(ex, body == null ? 404 : 200, "application/json; charset=utf-8",
                        body == null ? null : GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, null, null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null && body != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null) ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The envelope for /game/api.app/{endpoint}/..., or null for an unknown endpoint. */
    private synchronized JsonObject api(String endpoint, String[] seg, Map<String, String> q) {
        String id = seg.length > 2 ? seg[2] : "";
        switch (endpoint) {
            case "getindex":
                return ok(index());
            case "getdetail":
                return detail(id);
            case "gettag":
            case "gettype":
                return page(endpoint.substring(3), id, seg.length > 3 ? Integer.parseInt(seg[3]) : 1);
            case "getuserinfo":
                return userInfo(q.get("at"), q.get("oi"));
            case "updateuseridcard":
                return updateIdCard(q.get("uid"), q.get("name"), q.get("idcard"));
            case "canplaygame":
                return canPlay(q.get("uid"));
            case "getads":
                JsonObject ads = new JsonObject();
                ads.add("ads", data.get("ads").deepCopy());
                return ok(ads);
            case "checkupdate":
                return ok(update());
            default:
                return null;
        }
    }

    private JsonObject index() {
        JsonObject home = data.getAsJsonObject("home");
        JsonObject d = new JsonObject();
        d.add("swiper", refs(home.getAsJsonArray("swiper")));
        d.add("category", refs(home.getAsJsonArray("category")));
        d.add("recommendgame", recommended());
        List<JsonObject> newest = games(g -> true);
        newest.sort(Comparator.comparing((JsonObject g) -> g.get("game_date").getAsString())
                .thenComparing(g -> g.get("id").getAsInt()).reversed());
        d.add("newgames", array(newest.subList(0, Math.min(12, newest.size()))));
        d.add("hotlist", refs(home.getAsJsonArray("hot")));
        d.add("menulist", menu());
        return d;
    }

    private JsonObject detail(String id) {
        JsonObject game = find("games", id);
        if (game == null) return error("游戏不存在");
        int type = game.get("type").getAsInt();
        List<JsonObject> recommend = games(g -> g != game && g.get("type").getAsInt() == type);
        recommend.addAll(games(g -> g.get("type").getAsInt() != type));
        JsonArray tags = new JsonArray();
        for (String tag : game.get("tags").getAsString().split(",")) {
            tags.add(info("tag", find("tags", tag.trim())));
        }
        JsonObject d = new JsonObject();
        d.add("game", game.deepCopy());
        d.add("tags", tags);
        d.add("type", info("type", find("types", String.valueOf(type))));
        d.add("recommendgame", array(recommend.subList(0, Math.min(10, recommend.size()))));
        d.add("menulist", menu());
        return ok(d);
    }

    /** One page of the games of a tag or a type ("tag" / "type"). */
    private JsonObject page(String kind, String id, int page) {
        JsonObject entry = find(kind + "s", id);
        if (entry == null) return error("分类不存在");
        page = Math.max(page, 1);
        List<JsonObject> games = kind.equals("tag")
                ? games(g -> Arrays.stream(g.get("tags").getAsString().split(",")).anyMatch(t -> t.trim().equals(id)))
                : games(g -> g.get("type").getAsString().equals(id));
        int from = Math.min((page - 1) * PAGE_SIZE, games.size());
        int to = Math.min(from + PAGE_SIZE, games.size());
        JsonObject d = new JsonObject();
        d.addProperty("nowpage", page);
        d.addProperty("havenextpage", to < games.size());
        d.add(kind + "info", info(kind, entry));
        d.add("games", array(games.subList(from, to)));
        d.add("swiper", refs(data.getAsJsonObject("home").getAsJsonArray("swiper")));
        d.add("recommendgame", recommended());
        d.add("menulist", menu());
        return ok(d);
    }

    private JsonObject userInfo(String at, String openid) {
        if (empty(at) || empty(openid)) return error("登录信息无效");
        JsonObject user = users.computeIfAbsent(openid, o -> {
            int id = users.size() + 1;
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("openid", o);
            u.addProperty("unionid", "U" + id);
            u.addProperty("nickname", "QQ用户" + id);
            return u;
        });
        return ok(answerUser(user));
    }

    private JsonObject updateIdCard(String uid, String name, String idcard) {
        JsonObject user = byUnionId(uid);
        if (user == null) return error("用户不存在");
        if (empty(name) || birthDay(idcard) == null) return error("身份信息不合法");
        user.addProperty("idname", name);
        user.addProperty("idcard", idcard);
        return ok(answerUser(user));
    }

    private JsonObject canPlay(String uid) {
        JsonObject user = byUnionId(uid);
        if (user == null) {
            JsonObject d = new JsonObject();
            d.addProperty("loginstatus", 1);
            d.addProperty("iscanplay", 0);
            return ok(d);
        }
        JsonObject d = answerUser(user);
        boolean canPlay = false;
        if (user.has("idcard")) {
            LocalDateTime now = LocalDateTime.now(clock);
            DayOfWeek day = now.getDayOfWeek();
            canPlay = adult(user, now.toLocalDate())
                    || (day == DayOfWeek.FRIDAY || day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY)
                    && now.getHour() == 20;
        }
        d.addProperty("iscanplay", canPlay ? 1 : 0);
        return ok(d);
    }

    /** The user as answered: loginstatus 0 with an ID card on file, else 2. */
    private JsonObject answerUser(JsonObject user) {
        JsonObject d = user.deepCopy();
        boolean hasCard = user.has("idcard");
        d.addProperty("loginstatus", hasCard ? 0 : 2);
        if (hasCard) d.addProperty("is_adult", adult(user, LocalDate.now(clock)) ? 1 : 0);
        return d;
    }

    /** Adult from the 18th birthday on, by the birth date in the ID card. */
    private static boolean adult(JsonObject user, LocalDate today) {
        return !birthDay(user.get("idcard").getAsString()).plusYears(18).isAfter(today);
    }

    /** Characters 7-14 of an 18-character ID card as yyyyMMdd, or null when that is no date. */
    private static LocalDate birthDay(String idcard) {
        try {
            return LocalDate.parse(idcard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject byUnionId(String uid) {
        return users.values().stream().filter(u -> u.get("unionid").getAsString().equals(uid)).findFirst().orElse(null);
    }

    private JsonObject update() {
        JsonObject android = data.getAsJsonObject("update").deepCopy();
        String name = android.remove("file").getAsString();
        byte[] apk;
        try {
            apk = Files.readAllBytes(dataFile.resolveSibling(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        android.addProperty("fileUrl", BASE + "files/" + name);
        android.addProperty("fileHashSHA256", hash("SHA-256", apk));
        android.addProperty("fileHashMD5", hash("MD5", apk));
        JsonObject d = new JsonObject();
        d.add("android", android);
        return d;
    }

    private static String hash(String algorithm, byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Home entries ({type, id[, imgurl]} or {isDivider, text}) as GameTagTypeDetailItem. */
    private JsonArray refs(JsonArray entries) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("isDivider")) {
                out.add(item("", 0, "", entry.get("text").getAsString(), true));
                continue;
            }
            String type = entry.get("type").getAsString();
            String id = entry.get("id").getAsString();
            JsonObject target = type.equals("detai") ? find("games", id) : find(type + "s", id);
            String text = target.get(type.equals("detai") ? "name" : type + "_name").getAsString();
            String img = entry.has("imgurl") ? entry.get("imgurl").getAsString()
                    : target.get(type.equals("detai") ? "cover" : "imgurl").getAsString();
            out.add(item(type, target.get("id").getAsInt(), img, text, false));
        }
        return out;
    }

    private static JsonObject item(String type, int id, String imgurl, String text, boolean divider) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("imgurl", imgurl);
        o.addProperty("text", text);
        o.addProperty("isDivider", divider);
        return o;
    }

    /** Every type as a list entry. */
    private JsonArray menu() {
        JsonArray out = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("types")) {
            JsonObject type = t.getAsJsonObject();
            out.add(item("type", type.get("id").getAsInt(), type.get("imgurl").getAsString(),
                    type.get("type_name").getAsString(), false));
        }
        return out;
    }

    /** TagInfo {id, tag_name} or TypeInfo {id, type_name}. */
    private static JsonObject info(String kind, JsonObject entry) {
        JsonObject o = new JsonObject();
        o.add("id", entry.get("id"));
        o.add(kind + "_name", entry.get(kind + "_name"));
        return o;
    }

    private JsonArray recommended() {
        JsonArray out = new JsonArray();
        for (JsonElement id : data.getAsJsonObject("home").getAsJsonArray("recommend")) {
            out.add(find("games", id.getAsString()).deepCopy());
        }
        return out;
    }

    private List<JsonObject> games(Predicate<JsonObject> filter) {
        return StreamSupport.stream(data.getAsJsonArray("games").spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(filter).collect(Collectors.toCollection(ArrayList::new));
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(i -> out.add(i.deepCopy()));
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject o = envelope(200, 0, "ok");
        o.add("data", data);
        return o;
    }

    private static JsonObject error(String msg) {
        return envelope(200, 1, msg);
    }

    private static JsonObject envelope(int status, int errcode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errcode", errcode);
        o.addProperty("msg", msg);
        return o;
    }
}

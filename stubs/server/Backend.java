// Stand-in for the app's backend: a small HTTP server that answers every call of the app's models, and the
// POI and bus-line searches of the map SDK stand-in, from an in-memory store seeded by seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Requests go to handle, which serves files/ paths from uploads kept in memory or from bundled
 * files and answers every other path with JSON built by answer. Most answers are an envelope of
 * errCode 0 or 1, errMsg and data, with page adding count; a null answer becomes a 404, an
 * IOException a 404 and any other exception a 500. Writes such as registration, likes, shares and
 * footprint edits change the store in place, so they last only while the process runs, and new ids
 * count up from 1000. Before sending, stored files/ paths are made absolute on the request's Host
 * and passwd fields are dropped.
 */
public class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Tables of the liked, shared or commented object types 0 article, 1 site, 2 trip, 3 footprint, 4 city music. */
    private static final String[] OBJECT_TABLES = {"app_articles", "app_scenic_areas", "app_trips", "app_user_trip", "app_city_music"};

    private final HttpServer server;
    private final JsonObject store;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    private Backend(int port) throws IOException {
        store = JsonParser.parseString(new String(read("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at http://127.0.0.1:" + backend.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server", name));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        // The app's site-information icons (material/0/<name>.png) are a placeholder picture.
        path = path.startsWith("material/") ? "files/blue.png" : path;
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        byte[] out;
        int status = 200;
        try {
            Map<String, String> q = fields(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("files/")) {
                String name = path.substring(6);
                out = uploads.containsKey(name) ? uploads.get(name) : name.contains("/") || name.contains("..") ? null : read("files/" + name);
            } else {
                JsonElement answer = answer(path, q, body, ex.getRequestHeaders().getFirst("Content-Type"));
                out = answer == null ? null : GSON.toJson(absolute(answer, base)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            if (out == null) {
                status = 404;
                out = ("No such resource: " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = e instanceof IOException ? 404 : 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The fields of a URL query or of a form body ("a=1&b=2"). */
    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private JsonElement answer(String path, Map<String, String> q, byte[] body, String type) {
        String lang = q.get("lang");
        String id = q.get("id");
        if (path.startsWith("record/v1/")) {
            String[] part = path.split("/");
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return part[3].equals("query") ? query(part[2], request) : part[3].equals("update") ? update(part[2], request) : null;
        }
        switch (path) {
            case "app/adsList":
                return ok(rows("app_ads", r -> opt(r, "lang", lang)));
            case "app/getMenu":
                return ok(rows("app_menu", r -> opt(r, "lang", lang)));
            case "app/consulting":
                return ok(rows("app_consult", r -> opt(r, "lang", lang)));
            case "app/getNewAppVer":
                return store.get("version");
            case "app/fileUpload":
                return upload(body, type);
            case "scenicArea/listPage":
                List<String> words = words(q.get("keyword"));
                boolean all = "and".equals(q.get("condition"));
                boolean tags = "true".equals(q.get("word"));
                return page(rows("app_scenic_areas", r -> opt(r, "lang", lang)
                        && hasWords(tags ? str(r, "keywords") : str(r, "name") + "," + str(r, "short_content") + "," + str(r, "keywords"), words, all)), q);
            case "scenicArea/detail":
                return one("app_scenic_areas", id);
            case "scenicArea/recommends":
                return ok(rows("app_scenic_areas", r -> opt(r, "lang", lang) && !str(r, "id").equals(id) && hasWords(str(r, "keywords"), words(q.get("keys")), true)));
            case "scenicArea/listByIds":
                List<String> ids = words(q.get("ids"));
                JsonObject sites = page(rows("app_scenic_areas", r -> ids.contains(str(r, "id"))), q);
                sites.add("voices", array(rows("app_scenic_voice", r -> ids.contains(str(r, "scenic_id")) && opt(r, "lang", lang))));
                return sites;
            case "scenicArea/routes":
                return ok(rows("app_scenic_routes", r -> str(r, "scenic_id").equals(id) && opt(r, "lang", lang)));
            case "scenicArea/musicCategory":
                return ok(rows("app_music_category", r -> opt(r, "lang", lang)));
            case "scenicArea/musicList":
                return page(rows("app_city_music", r -> opt(r, "lang", lang) && opt(r, "cate_id", q.get("cate"))), q);
            case "scenicArea/musicDetail":
                return one("app_city_music", id);
            case "scenicArea/vrCategory":
                return ok(rows("app_vr_category", r -> opt(r, "lang", lang)));
            case "scenicArea/vrList":
                return page(rows("app_vr", r -> opt(r, "lang", lang) && opt(r, "cate_id", q.get("cate"))), q);
            case "article/category":
                return ok(rows("app_article_category", r -> opt(r, "lang", lang) && opt(r, "parent_id", q.get("parent_id"))));
            case "article/listPage":
                String family = q.get("cate_family");
                return page(rows("app_articles", r -> opt(r, "lang", lang) && opt(r, "cate_id", q.get("cate"))
                        && (!"1".equals(q.get("isHead")) || "1".equals(str(r, "is_head")))
                        && (family == null || (str(r, "cate_family") + ",").contains(family + ","))), q);
            case "article/detail":
                return one("app_articles", id);
            case "trip/category":
                return ok(rows("app_trip_category", r -> true));
            case "trip/list":
                return page(rows("app_trips", r -> opt(r, "lang", lang) && opt(r, "cate_id", q.get("cate"))
                        && (!"1".equals(q.get("is_top")) || "1".equals(str(r, "is_top")))), q);
            case "trip/detail":
                return one("app_trips", id);
            case "user/login":
                // The password comes in the form body only, never in the URL.
                String form = type != null && type.startsWith("application/x-www-form-urlencoded") ? new String(body, StandardCharsets.UTF_8) : null;
                return login(q.get("name"), fields(form).get("passwd"), "1".equals(q.get("third")), "1".equals(q.get("reg")), q.get("nickName"));
            case "user/likeAdd":
                return like(id, q.get("cate"), q.get("user_id"));
            case "user/shareAdd":
                JsonObject shared = find(table(q.get("cate")), id);
                if (shared == null) {
                    return fail("内容不存在");
                }
                shared.addProperty("share_count", (int) num(str(shared, "share_count"), 0) + 1);
                return done(id);
            case "user/newMessage":
                return ok(rows("app_user_message", r -> str(r, "user_id").equals(q.get("user_id")) && opt(r, "type", q.get("type"))));
            case "user/tripList":
                String state = "2".equals(q.get("state")) ? "1" : q.get("state");
                List<JsonObject> trips = rows("app_user_trip", r -> opt(r, "user_id", q.get("user_id")) && opt(r, "state", state));
                trips.sort(Comparator.comparing((JsonObject r) -> str(r, "modified_time")).reversed());
                return page(trips, q);
            case "user/tripDetail":
                JsonObject foot = one("app_user_trip", id);
                if (foot.has("data")) {
                    // The footprint records go out under both names its readers use.
                    JsonObject data = foot.getAsJsonObject("data").deepCopy();
                    data.add("b_content", data.get("content"));
                    foot.add("data", data);
                }
                return foot;
            case "user/tripAdd":
                return tripAdd(q);
            case "user/tripOperate":
                return tripOperate(id, q.get("operate"));
            case "sdk/poi":
                return pois(q);
            case "sdk/nearby":
                return nearby(num(q.get("lat"), 0), num(q.get("lng"), 0), (int) num(q.get("size"), 10));
            case "sdk/busline":
                List<JsonObject> lines = rows("sdk_busline", r -> str(r, "uid").equals(q.get("uid")) && opt(r, "city", q.get("city")));
                return lines.isEmpty() ? null : lines.get(0);
            case "sdk/transit":
                return transit(q.get("city"), q.get("from"), q.get("to"));
            default:
                return null;
        }
    }

    /** record/v1/<table>/query: every must term, any should term, sort, page, display_fields and the count of matches. */
    private JsonObject query(String table, JsonObject request) {
        JsonObject query = request.get("query") instanceof JsonObject ? request.getAsJsonObject("query") : new JsonObject();
        JsonArray must = query.get("must") instanceof JsonArray ? query.getAsJsonArray("must") : new JsonArray();
        JsonArray should = query.get("should") instanceof JsonArray ? query.getAsJsonArray("should") : null;
        List<JsonObject> found = rows(table, r -> {
            for (JsonElement term : must) {
                if (!matches(r, term.getAsJsonObject().getAsJsonObject("term"))) {
                    return false;
                }
            }
            if (should == null) {
                return true;
            }
            for (JsonElement term : should) {
                JsonObject t = term.getAsJsonObject().getAsJsonObject("term");
                if (t != null && matches(r, t)) {
                    return true;
                }
            }
            return false;
        });
        if (request.get("sort") instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> sort : request.getAsJsonObject("sort").entrySet()) {
                Comparator<JsonObject> order = (a, b) -> compare(str(a, sort.getKey()), str(b, sort.getKey()));
                found.sort("DESC".equalsIgnoreCase(sort.getValue().getAsString()) ? order.reversed() : order);
            }
        }
        Map<String, String> paging = new HashMap<>();
        paging.put("pageNo", str(request, "current_page"));
        paging.put("pageSize", str(request, "page_size"));
        JsonObject result = page(found, paging);
        if (!str(request, "display_fields").isEmpty()) {
            List<String> fields = words(str(request, "display_fields"));
            JsonArray shown = new JsonArray();
            for (JsonElement row : result.getAsJsonArray("data")) {
                JsonObject projected = new JsonObject();
                row.getAsJsonObject().entrySet().stream().filter(e -> fields.contains(e.getKey())).forEach(e -> projected.add(e.getKey(), e.getValue()));
                shown.add(projected);
            }
            result.add("data", shown);
        }
        return result;
    }

    /** record/v1/<table>/update: {"pkid", "data": {field: value}} sets those fields of the record. */
    private JsonObject update(String table, JsonObject request) {
        JsonObject row = find(table, request.get("pkid").getAsString());
        if (row == null) {
            return fail("记录不存在");
        }
        request.getAsJsonObject("data").entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return done(str(row, "id"));
    }

    private JsonObject login(String name, String passwd, boolean third, boolean register, String nickName) {
        List<JsonObject> users = rows("app_users", r -> str(r, "account").equals(name));
        JsonObject user = users.isEmpty() ? null : users.get(0);
        if (register && user == null) {
            user = new JsonObject();
            user.addProperty("id", newId());
            user.addProperty("account", name);
            user.addProperty("passwd", passwd);
            user.addProperty("nick_name", nickName);
            user.addProperty("true_name", nickName);
            user.addProperty("sex", "");
            user.addProperty("user_face", "");
            store.getAsJsonArray("app_users").add(user);
        } else if (register && !third) {
            return fail("账号已存在");
        } else if (user == null || !third && !str(user, "passwd").equals(passwd)) {
            return fail("账号或密码错误");
        }
        JsonObject info = user.deepCopy();
        info.addProperty("user_id", str(user, "id"));
        return ok(info);
    }

    private JsonObject like(String id, String cate, String userId) {
        if (userId == null || userId.isEmpty()) {
            return fail("请先登录");
        }
        JsonObject liked = find(table(cate), id);
        if (liked == null) {
            return fail("内容不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("objective_id", id);
        row.addProperty("objective_type", cate);
        if (!rows("app_user_article_like", r -> matches(r, row)).isEmpty()) {
            return fail("已经点过赞了");
        }
        row.addProperty("id", newId());
        store.getAsJsonArray("app_user_article_like").add(row);
        liked.addProperty("like_count", (int) num(str(liked, "like_count"), 0) + 1);
        return done(str(row, "id"));
    }

    /** user/tripAdd: a footprint is created as a draft (state 0) without an id, or updated with one. */
    private JsonObject tripAdd(Map<String, String> q) {
        JsonObject trip;
        if (q.get("id") == null || q.get("id").isEmpty()) {
            JsonObject user = find("app_users", q.get("user_id"));
            trip = new JsonObject();
            trip.addProperty("id", newId());
            trip.addProperty("user_id", q.get("user_id"));
            trip.addProperty("state", "0");
            trip.addProperty("auther", user == null ? "" : str(user, "nick_name"));
            trip.addProperty("auther_icon", user == null ? "" : str(user, "user_face"));
            trip.addProperty("like_count", 0);
            trip.addProperty("share_count", 0);
            store.getAsJsonArray("app_user_trip").add(trip);
        } else if ((trip = find("app_user_trip", q.get("id"))) == null) {
            return fail("足迹不存在");
        }
        for (String field : new String[]{"content", "short_content", "image", "title", "detail", "remark"}) {
            if (q.get(field) != null) {
                trip.addProperty(field, q.get(field));
            }
        }
        trip.addProperty("modified_time", now());
        return done(str(trip, "id"));
    }

    /** user/tripOperate: -1 deletes the footprint; 0 (draft), 1 (published) and -2 (saved trip) become its state. */
    private JsonObject tripOperate(String id, String operate) {
        JsonObject trip = find("app_user_trip", id);
        if (trip == null) {
            return fail("足迹不存在");
        }
        if ("-1".equals(operate)) {
            store.getAsJsonArray("app_user_trip").remove(trip);
        } else if (Arrays.asList("0", "1", "-2").contains(operate)) {
            trip.addProperty("state", operate);
            trip.addProperty("modified_time", now());
        } else {
            return fail("未知操作 " + operate);
        }
        return done(id);
    }

    /** app/fileUpload: keeps the multipart part "file" and answers the URL it is served at. */
    private JsonObject upload(byte[] body, String type) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = type == null ? -1 : text.indexOf("name=\"file\"");
        if (part < 0) {
            return fail("没有上传文件");
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
        String header = text.substring(part, start);
        int dot = header.lastIndexOf('.', header.indexOf("\r\n"));
        String name = "upload" + newId() + (dot < 0 ? "" : header.substring(dot, header.indexOf('"', dot)));
        uploads.put(name, Arrays.copyOfRange(body, start, end));
        JsonObject result = done(null);
        result.addProperty("url", "files/" + name);
        return result;
    }

    private JsonObject pois(Map<String, String> q) {
        String keyword = q.get("keyword") == null ? "" : q.get("keyword");
        List<JsonObject> found = rows("sdk_poi", r -> str(r, "city").equals(q.get("city")) && str(r, "name").contains(keyword));
        int size = (int) num(q.get("size"), 10);
        int from = Math.min(found.size(), (int) num(q.get("page"), 0) * size);
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("pois", array(found.subList(from, Math.min(found.size(), from + size))));
        return result;
    }

    private JsonObject nearby(double lat, double lng, int size) {
        List<JsonObject> found = rows("sdk_poi", r -> true);
        found.sort(Comparator.comparingDouble(r -> distance(lat, lng, r)));
        JsonObject result = new JsonObject();
        result.addProperty("address", found.isEmpty() ? "" : str(found.get(0), "address"));
        result.add("pois", array(found.subList(0, Math.min(size, found.size()))));
        return result;
    }

    /** sdk/transit: one route per bus line that stops at a station matching from before one matching to. */
    private JsonObject transit(String city, String from, String to) {
        List<JsonObject> lines = rows("sdk_busline", r -> opt(r, "city", city));
        JsonArray routes = new JsonArray();
        for (JsonObject line : lines) {
            int[] hop = hop(line, from, to);
            if (hop == null) {
                continue;
            }
            JsonObject board = station(line, hop[0]);
            JsonObject alight = station(line, hop[1]);
            JsonArray buses = new JsonArray();
            buses.add(busStep(line, hop));
            for (JsonObject other : lines) {
                int[] otherHop = other == line ? null : hop(other, from, to);
                if (otherHop != null && str(station(other, otherHop[0]), "title").equals(str(board, "title"))
                        && str(station(other, otherHop[1]), "title").equals(str(alight, "title"))) {
                    buses.add(busStep(other, otherHop));
                }
            }
            JsonArray steps = new JsonArray();
            // The app names the walk's end itself: "至" + the boarding stop after the first walk, the
            // destination right after the last.
            steps.add(array(Arrays.asList(walkStep(city, from, board, "步行"))));
            steps.add(buses);
            steps.add(array(Arrays.asList(walkStep(city, to, alight, "步行至"))));
            JsonObject route = new JsonObject();
            route.add("steps", steps);
            routes.add(route);
        }
        JsonObject result = new JsonObject();
        result.add("routes", routes);
        return result;
    }

    private static int[] hop(JsonObject line, String from, String to) {
        JsonArray stations = line.getAsJsonArray("stations");
        for (int i = 0; i < stations.size(); i++) {
            if (near(str(stations.get(i).getAsJsonObject(), "title"), from)) {
                for (int j = i + 1; j < stations.size(); j++) {
                    if (near(str(stations.get(j).getAsJsonObject(), "title"), to)) {
                        return new int[]{i, j};
                    }
                }
                return null;
            }
        }
        return null;
    }

    private static boolean near(String title, String name) {
        return name != null && !name.isEmpty() && (title.contains(name) || name.contains(title));
    }

    private static JsonObject station(JsonObject line, int index) {
        return line.getAsJsonArray("stations").get(index).getAsJsonObject();
    }

    private static JsonObject busStep(JsonObject line, int[] hop) {
        double metres = 0;
        for (int i = hop[0]; i < hop[1]; i++) {
            JsonObject a = station(line, i);
            metres += distance(num(str(a, "lat"), 0), num(str(a, "lng"), 0), station(line, i + 1));
        }
        JsonObject bus = new JsonObject();
        bus.addProperty("uid", str(line, "uid"));
        bus.addProperty("name", str(line, "name"));
        bus.addProperty("departureStation", str(station(line, hop[0]), "title"));
        bus.addProperty("arriveStation", str(station(line, hop[1]), "title"));
        bus.addProperty("stopNum", hop[1] - hop[0]);
        JsonObject step = step("ESTEP_BUS", "乘坐" + str(line, "name") + "，" + str(bus, "departureStation") + "上车，"
                + str(bus, "arriveStation") + "下车，共" + (hop[1] - hop[0]) + "站", metres / 8);
        step.add("bus", bus);
        return step;
    }

    /** A walk between the station and the place called name: its POI when there is one, else the station itself. */
    private JsonObject walkStep(String city, String name, JsonObject station, String instructions) {
        List<JsonObject> places = rows("sdk_poi", r -> opt(r, "city", city) && near(str(r, "name"), name));
        double metres = places.isEmpty() ? 0 : distance(num(str(places.get(0), "lat"), 0), num(str(places.get(0), "lng"), 0), station);
        return step("ESTEP_WALK", instructions, metres / 1.2);
    }

    private static JsonObject step(String type, String instructions, double seconds) {
        JsonObject step = new JsonObject();
        step.addProperty("type", type);
        step.addProperty("instructions", instructions);
        step.addProperty("duration", Math.round(seconds));
        return step;
    }

    private static double distance(double lat, double lng, JsonObject to) {
        double x = Math.toRadians(num(str(to, "lng"), 0) - lng) * Math.cos(Math.toRadians(lat));
        double y = Math.toRadians(num(str(to, "lat"), 0) - lat);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : store.has(table) ? store.getAsJsonArray(table) : new JsonArray()) {
            if (filter.test(row.getAsJsonObject())) {
                found.add(row.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject find(String table, String id) {
        List<JsonObject> found = table == null ? new ArrayList<>() : rows(table, r -> str(r, "id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject one(String table, String id) {
        JsonObject row = find(table, id);
        return row == null ? fail("记录不存在") : ok(row);
    }

    private static String table(String objectType) {
        int type = (int) num(objectType, -1);
        return type >= 0 && type < OBJECT_TABLES.length ? OBJECT_TABLES[type] : null;
    }

    private static boolean matches(JsonObject row, JsonObject term) {
        return term == null || term.entrySet().stream().allMatch(e -> e.getValue().isJsonNull() || str(row, e.getKey()).equals(e.getValue().getAsString()));
    }

    /** An optional filter: an absent or empty value lets every row pass. */
    private static boolean opt(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || value.equals(str(row, field));
    }

    private static boolean hasWords(String text, List<String> words, boolean all) {
        return words.isEmpty() || (all ? words.stream().allMatch(text::contains) : words.stream().anyMatch(text::contains));
    }

    private static List<String> words(String text) {
        return text == null ? new ArrayList<>() : Arrays.stream(text.split("[\\s,;，]+")).filter(w -> !w.isEmpty()).collect(Collectors.toList());
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    private static double num(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Page pageNo (from 1) of pageSize rows, with the count of all rows; no size means all of them. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> q) {
        int size = (int) num(q.get("pageSize"), rows.size());
        int from = Math.min(rows.size(), Math.max(0, ((int) num(q.get("pageNo"), 1) - 1) * size));
        JsonObject result = ok(array(rows.subList(from, Math.min(rows.size(), from + Math.max(0, size)))));
        result.addProperty("count", rows.size());
        return result;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonObject ok(List<JsonObject> rows) {
        return ok(array(rows));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject result = done(null);
        result.add("data", data);
        return result;
    }

    private static JsonObject done(String id) {
        JsonObject result = new JsonObject();
        result.addProperty("errCode", 0);
        result.addProperty("errMsg", "");
        result.addProperty("id", id);
        return result;
    }

    private static JsonObject fail(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("errCode", 1);
        result.addProperty("errMsg", message);
        return result;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A copy of the answer with stored "files/..." paths made absolute on this server and passwords left out. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            e.getAsJsonObject().entrySet().stream().filter(f -> !f.getKey().equals("passwd")).forEach(f -> copy.add(f.getKey(), absolute(f.getValue(), base)));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(x -> copy.add(absolute(x, base)));
            return copy;
        }
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                ? new JsonPrimitive(e.getAsString().replaceAll("(^|,)files/", "$1" + base + "files/")) : e;
    }
}

// Stand-in for the app's API server (cannot be had here): answers the signed GET api?... calls from stubs/data/api.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class ApiServer {

    private static final List<String> GOODS_KEYS = Arrays.asList("id", "title", "cid", "price", "sales", "pic");
    private static final List<String> PIC_KEYS = Arrays.asList("pic", "icon", "banner", "avatar", "url");

    private final HttpServer server;
    private final JsonObject data;
    private final File picDir;
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final List<JsonObject> onSale = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, List<String>> favorites = new HashMap<>();

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        File file = new File("stubs/data/api.json").getAbsoluteFile();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        picDir = new File(file.getParentFile(), "pic");
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(g.get("id").getAsString(), g);
            if (!flag(g, "offline")) {
                onSale.add(g);
            }
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("favorites")) {
                ids.add(id.getAsString());
            }
            favorites.put(e.getAsJsonObject().get("account").getAsString(), ids);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.matches("/pic/[\\w-]+\\.png") && new File(picDir, path.substring(5)).isFile()) {
                send(ex, 200, "image/png", Files.readAllBytes(new File(picDir, path.substring(5)).toPath()));
            } else if (path.equals("/api")) {
                Map<String, String> raw = new TreeMap<>();
                String query = ex.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    int i = pair.indexOf('=');
                    raw.put(i < 0 ? pair : pair.substring(0, i), i < 0 ? "" : pair.substring(i + 1));
                }
                String sign = raw.remove("sign");
                StringBuilder text = new StringBuilder();
                Map<String, String> params = new HashMap<>();
                for (Map.Entry<String, String> e : raw.entrySet()) {
                    text.append(e.getKey()).append('=').append(e.getValue()).append('&');
                    params.put(URLDecoder.decode(e.getKey(), "UTF-8"), URLDecoder.decode(e.getValue(), "UTF-8"));
                }
                text.append("secret=").append(data.get("secret").getAsString());
                if (sign == null || !sign.equals(md5(text.toString()))) {
                    sendJson(ex, 403, error(403, "bad sign"));
                } else {
                    sendJson(ex, 200, absolute(answer(params).deepCopy()));
                }
            } else {
                sendJson(ex, 404, error(404, "not found"));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 400, error(400, "bad request: " + e));
        }
    }

    private JsonObject answer(Map<String, String> p) {
        String api = String.valueOf(p.get(""));
        switch (api) {
            case "home/agg-class":
                return ok(data.get("categories"));
            case "home/tabs": {
                JsonArray tabs = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("categories")) {
                    tabs.add(tab(e.getAsJsonObject().get("cid").getAsString(), e.getAsJsonObject().get("name")));
                }
                return ok(tabs);
            }
            case "search/hot":
                return ok(data.get("hot_words"));
            case "home/float":
                return ok(data.get("float"));
            case "home/pick": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : onSale) {
                    if (flag(g, "pick")) {
                        list.add(g);
                    }
                }
                sort(list, "1");
                JsonObject answer = paged(list, p);
                JsonObject pick = new JsonObject();
                pick.add("list", answer.get("data"));
                answer.add("data", pick);
                return answer;
            }
            case "goods/list": {
                String cid = String.valueOf(p.get("cid"));
                double maxPrice = Double.MAX_VALUE;
                for (JsonElement e : data.getAsJsonObject("nine").getAsJsonArray("tabs")) {
                    if (cid.equals(e.getAsJsonObject().get("id").getAsString())) {
                        cid = e.getAsJsonObject().get("cid").getAsString();
                        maxPrice = 9.9;
                        break;
                    }
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : onSale) {
                    if ((cid.equals("0") || cid.equals(g.get("cid").getAsString())) && num(g, "price") <= maxPrice) {
                        list.add(g);
                    }
                }
                sort(list, p.get("sort"));
                return paged(list, p);
            }
            case "goods/search": {
                String keyword = p.containsKey("keyword") ? p.get("keyword").trim().toLowerCase() : "";
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : onSale) {
                    if (g.get("title").getAsString().toLowerCase().contains(keyword)) {
                        list.add(g);
                    }
                }
                return paged(list, p);
            }
            case "goods/detail": {
                JsonObject g = goods.get(p.get("id"));
                if (g == null) {
                    return error(404, "no such goods");
                }
                JsonObject detail = goodsOut(g);
                JsonArray pics = new JsonArray();
                JsonObject pic = new JsonObject();
                pic.add("url", g.get("pic"));
                pic.addProperty("width", 750);
                pic.addProperty("height", 750);
                pics.add(pic);
                detail.add("pics", g.has("pics") ? g.get("pics") : pics);
                JsonArray recommend = new JsonArray();
                for (JsonObject o : onSale) {
                    if (o != g && o.get("cid").equals(g.get("cid")) && recommend.size() < 6) {
                        recommend.add(goodsOut(o));
                    }
                }
                detail.add("recommend", recommend);
                List<JsonObject> hot = new ArrayList<>(onSale);
                hot.remove(g);
                sort(hot, "1");
                JsonArray top = new JsonArray();
                for (JsonObject o : hot.subList(0, Math.min(4, hot.size()))) {
                    top.add(goodsOut(o));
                }
                detail.add("hot", top);
                return ok(detail);
            }
            case "ddq/rounds": {
                Calendar day = Calendar.getInstance();
                day.set(Calendar.HOUR_OF_DAY, 0);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.SECOND, 0);
                day.set(Calendar.MILLISECOND, 0);
                long now = System.currentTimeMillis();
                JsonArray rounds = new JsonArray();
                int current = -1;
                for (JsonElement e : data.getAsJsonArray("rounds")) {
                    int hour = e.getAsJsonObject().get("hour").getAsInt();
                    long time = day.getTimeInMillis() + hour * 3600000L;
                    JsonObject round = new JsonObject();
                    round.addProperty("round_id", new SimpleDateFormat("yyyyMMddHH").format(time));
                    round.addProperty("round_show", String.format("%02d:00", hour));
                    rounds.add(round);
                    if (time <= now) {
                        current = rounds.size() - 1;
                    }
                }
                for (int i = 0; i < rounds.size(); i++) {
                    rounds.get(i).getAsJsonObject().addProperty("status", i < current ? 0 : i == current ? 1 : 2);
                }
                return ok(rounds);
            }
            case "ddq/goods": {
                String id = String.valueOf(p.get("round_id"));
                int hour = id.length() == 10 ? Integer.parseInt(id.substring(8)) : -1;
                for (JsonElement e : data.getAsJsonArray("rounds")) {
                    if (e.getAsJsonObject().get("hour").getAsInt() == hour) {
                        List<JsonObject> list = new ArrayList<>();
                        for (JsonElement gid : e.getAsJsonObject().getAsJsonArray("goods")) {
                            if (onSale.contains(goods.get(gid.getAsString()))) {
                                list.add(goods.get(gid.getAsString()));
                            }
                        }
                        return paged(list, p);
                    }
                }
                return error(404, "no such round");
            }
            case "nine/page": {
                JsonObject nine = new JsonObject();
                nine.add("nav", data.getAsJsonObject("nine").get("nav"));
                JsonArray tabs = new JsonArray();
                for (JsonElement e : data.getAsJsonObject("nine").getAsJsonArray("tabs")) {
                    tabs.add(tab(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("name")));
                }
                nine.add("tabs", tabs);
                return ok(nine);
            }
            case "user/login":
                for (JsonElement e : data.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.get("account").getAsString().equals(p.get("account"))
                            && u.get("password").getAsString().equals(p.get("password"))) {
                        String token = UUID.randomUUID().toString();
                        tokens.put(token, u);
                        JsonObject login = new JsonObject();
                        login.addProperty("token", token);
                        return ok(login);
                    }
                }
                return error(2, "wrong account or password");
            case "app/links":
                return ok(data.get("links"));
            case "app/version":
                JsonElement version = data.getAsJsonObject("versions").get(String.valueOf(p.get("edition")));
                return version == null ? error(1, "unknown edition") : ok(version);
            default:
                return userAnswer(api, p);
        }
    }

    private JsonObject userAnswer(String api, Map<String, String> p) {
        if (!Arrays.asList("user/info", "fav/list", "fav/delete").contains(api)) {
            return error(404, "no such api");
        }
        JsonObject user = tokens.get(p.get("token"));
        if (user == null) {
            return error(401, "not logged in");
        }
        List<String> favs = favorites.get(user.get("account").getAsString());
        if (api.equals("user/info")) {
            JsonObject info = new JsonObject();
            info.add("name", user.get("name"));
            info.add("avatar", user.get("avatar"));
            info.add("saving", user.get("saving"));
            return ok(info);
        } else if (api.equals("fav/list")) {
            List<JsonObject> list = new ArrayList<>();
            for (String id : favs) {
                list.add(goods.get(id));
            }
            JsonObject answer = paged(list, p);
            for (JsonElement e : answer.getAsJsonArray("data")) {
                e.getAsJsonObject().addProperty("invalid", !onSale.contains(goods.get(e.getAsJsonObject().get("id").getAsString())));
            }
            return answer;
        }
        for (String id : String.valueOf(p.get("ids")).split(",")) {
            favs.remove(id.trim());
        }
        return ok(new JsonObject());
    }

    private JsonObject paged(List<JsonObject> all, Map<String, String> p) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : 20;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
            list.add(goodsOut(all.get(i)));
        }
        JsonObject answer = ok(list);
        answer.addProperty("total", all.size());
        return answer;
    }

    // sort 1: sales desc, 2: price asc, else the data file's (id) order
    private static void sort(List<JsonObject> list, String sort) {
        final String key = "1".equals(sort) ? "sales" : "2".equals(sort) ? "price" : null;
        if (key != null) {
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int order = Double.compare(num(a, key), num(b, key));
                    return key.equals("sales") ? -order : order;
                }
            });
        }
    }

    private static JsonObject goodsOut(JsonObject g) {
        JsonObject out = new JsonObject();
        for (String key : GOODS_KEYS) {
            out.add(key, g.get(key));
        }
        return out;
    }

    private static JsonObject tab(String id, JsonElement name) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.add("name", name);
        return tab;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = error(0, "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    // picture paths in the data are relative: make them absolute with this server's base URL
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                absolute(item);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                String value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "";
                if (PIC_KEYS.contains(entry.getKey()) && !value.isEmpty() && !value.startsWith("http")) {
                    entry.setValue(new JsonPrimitive(getBaseUrl() + value));
                } else {
                    absolute(entry.getValue());
                }
            }
        }
        return e;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}

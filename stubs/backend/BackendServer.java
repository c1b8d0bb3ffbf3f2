// Stand-in for the app's backend server (not served by any registry): a small JDK HttpServer that answers
// every path in unnamed.ApiEndpoints from the data file it reads, with real listing, paging and counting.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import unnamed.ApiEndpoints;

/**
 * Answers {"code": 0, "msg": "ok", "data": ...}; a request's params are its JSON body and query, the device
 * its "deviceId" header. Encoded answers are Base64 of the UTF-8 JSON (EncodeUtils decodes them).
 * Run alone: java -cp ... backend.BackendServer [port] [data file].
 */
public final class BackendServer {
    public static final Path DEFAULT_DATA = Paths.get("stubs/backend/data/backend.json");

    private final HttpServer server;
    private final Path dataDir;
    private final JSONObject data;
    private final List<JSONObject> records = new ArrayList<>();
    private final Map<String, BiFunction<JSONObject, String, Object>> routes = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<Long, Integer> downloads = new ConcurrentHashMap<>();

    private BackendServer(int port, Path dataFile) throws IOException {
        dataDir = dataFile.toAbsolutePath().getParent();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Record files live on this server: "files/..." in the data becomes a full URL.
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        data = JSON.parseObject(text.replace("\"files/", "\"" + baseUrl() + "files/"));
        for (Object o : data.getJSONArray("records")) records.add((JSONObject) o);
        server.createContext("/", this::handle);
        routes();
        server.start();
    }

    /** Starts the server on [port] (0: a free port). */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8760;
        BackendServer s = start(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        System.out.println("Backend stand-in at " + s.baseUrl());
    }

    private void routes() {
        routes.put(ApiEndpoints.LOGIN_DEVICE, (p, device) -> user(device, null));
        routes.put(ApiEndpoints.LOGIN_WECHAT, (p, device) -> {
            if (p.getString("openId") == null) throw new Failure("400", "openId missing");
            JSONObject user = user(device, "wx_" + p.getString("openId"));
            user.putAll(p);
            return user;
        });
        routes.put(ApiEndpoints.WX_USER_INFO, (p, device) -> {
            JSONObject user = users.get(device);
            if (user == null) throw new Failure("401", "not signed in");
            return user;
        });
        routes.put(ApiEndpoints.VIP_QUERY, (p, device) -> JSON.parseObject("{\"vip\":false,\"expireTime\":0}"));
        routes.put(ApiEndpoints.AI_CONFIG, (p, device) -> data.get("aiConfig"));
        routes.put(ApiEndpoints.AI_KEYWORDS, (p, device) -> data.get("aiKeywords"));
        routes.put(ApiEndpoints.KEYWORDS, (p, device) -> data.get("keywords"));
        routes.put(ApiEndpoints.WALLPAPER_COUNT, (p, device) -> count());
        routes.put(ApiEndpoints.WALLPAPER_COUNT_V2, (p, device) -> count());
        routes.put(ApiEndpoints.WALLPAPER_LIST, (p, device) -> encode(page(filter(p), p)));
        routes.put(ApiEndpoints.WALLPAPER_SEARCH, (p, device) -> encode(page(filter(p), p)));
        routes.put(ApiEndpoints.CHOSEN_SUMMARY, (p, device) -> {
            List<JSONObject> chosen = new ArrayList<>();
            for (Object o : data.getJSONArray("collections")) {
                JSONObject c = new JSONObject((JSONObject) o);
                c.put("wallpaperInfoDtos", inCollection(c.getIntValue("id")).stream().limit(3).collect(Collectors.toList()));
                chosen.add(c);
            }
            return encode(URLEncoder.encode(page(chosen, p).toJSONString(), StandardCharsets.UTF_8));
        });
        routes.put(ApiEndpoints.HANDPICK, (p, device) -> {
            String q = p.getString("data");
            JSONObject query = q == null ? new JSONObject() : JSON.parseObject(decode(q));
            int id = query.containsKey("id") ? query.getIntValue("id") : 1;
            p.put("pageIndex", query.get("pageIndex"));
            JSONObject result = page(inCollection(id), p);
            result.put("id", id);
            return result;
        });
        routes.put(ApiEndpoints.VIP_BANNER, (p, device) -> {
            JSONObject banner = new JSONObject();
            banner.put("records", records.stream().filter(r -> r.getBooleanValue("vip")).collect(Collectors.toList()));
            return banner;
        });
        routes.put(ApiEndpoints.DOWNLOAD, (p, device) -> download(p, true));
        routes.put(ApiEndpoints.DOWNLOAD_REPORT, (p, device) -> download(p, false));
        routes.put(ApiEndpoints.TABS, (p, device) -> {
            JSONObject wrapper = new JSONObject();
            wrapper.put("list", data.get("tabs"));
            wrapper.put("planBusiness", encode(data.getJSONArray("planBusiness").toJSONString()));
            return wrapper;
        });
        routes.put(ApiEndpoints.TABS_PLAIN, (p, device) -> data.get("tabs"));
        routes.put(ApiEndpoints.NAMES, (p, device) -> data.get("names"));
        routes.put(ApiEndpoints.RED_PACKET_BOTTOM, (p, device) -> data.get("redPacket"));
        routes.put(ApiEndpoints.SECURITY_CONFIG, (p, device) -> data.get("security"));
        routes.put(ApiEndpoints.ALIPAY_ORDER_INFO, (p, device) -> {
            JSONObject order = new JSONObject();
            order.put("orderInfo", "apiname=auth&method=user.auth&target_id=" + device);
            return order;
        });
        // The sign-in service is not rebuilt: every authorisation is refused.
        routes.put(ApiEndpoints.ALIPAY_AUTH, (p, device) -> {
            throw new Failure("403", "not authorised");
        });
    }

    private JSONObject user(String device, String userId) {
        JSONObject user = users.computeIfAbsent(device, d -> new JSONObject());
        if (userId != null || !user.containsKey("userId")) {
            user.put("userId", userId != null ? userId : "dev_" + Math.abs(device.hashCode()));
        }
        return user;
    }

    private JSONObject count() {
        JSONObject c = new JSONObject();
        c.put("total", records.size());
        c.put("staticCount", records.stream().filter(r -> r.getIntValue("type") == 1).count());
        c.put("dynamicCount", records.stream().filter(r -> r.getIntValue("type") == 2).count());
        return c;
    }

    /** Records of a type (0: all), with a keyword in the title or tag names, with any of the tag ids; newest first when order is 1. */
    private List<JSONObject> filter(JSONObject p) {
        int type = p.getIntValue("type");
        String keyword = p.getString("keyword");
        JSONArray tagIds = p.getJSONArray("tagIds");
        Comparator<JSONObject> order = p.getIntValue("order") == 1
                ? Comparator.comparingLong((JSONObject r) -> r.getLongValue("id")).reversed()
                : Comparator.comparingInt((JSONObject r) -> r.getIntValue("hot")).reversed();
        return records.stream()
                .filter(r -> type == 0 || r.getIntValue("type") == type)
                .filter(r -> keyword == null || keyword.isEmpty() || r.getString("title").contains(keyword)
                        || r.getJSONArray("tags").stream().anyMatch(t -> tagName(t).contains(keyword)))
                .filter(r -> tagIds == null || tagIds.isEmpty() || r.getJSONArray("tags").stream().anyMatch(tagIds::contains))
                .sorted(order)
                .collect(Collectors.toList());
    }

    private String tagName(Object tagId) {
        for (Object t : data.getJSONObject("keywords").getJSONArray("tags")) {
            if (((JSONObject) t).get("id").equals(tagId)) return ((JSONObject) t).getString("name");
        }
        return "";
    }

    private List<JSONObject> inCollection(int id) {
        return records.stream().filter(r -> r.getIntValue("collectionId") == id).collect(Collectors.toList());
    }

    /** Page pageIndex (from 1) of pageSize items (20 by default). */
    private static JSONObject page(List<JSONObject> items, JSONObject p) {
        int index = Math.max(1, p.getIntValue("pageIndex"));
        int size = p.getIntValue("pageSize") > 0 ? p.getIntValue("pageSize") : 20;
        int from = Math.min(items.size(), (index - 1) * size);
        JSONObject page = new JSONObject();
        page.put("records", items.subList(from, Math.min(items.size(), from + size)));
        page.put("total", items.size());
        page.put("pageIndex", index);
        return page;
    }

    /** Counts a download of the record; a VIP wallpaper needs an ad first, as nobody is a member. */
    private JSONObject download(JSONObject p, boolean askAd) {
        long id = p.getLongValue("id");
        JSONObject record = records.stream().filter(r -> r.getLongValue("id") == id).findFirst()
                .orElseThrow(() -> new Failure("404", "no wallpaper " + id));
        JSONObject result = new JSONObject();
        result.put("downloads", downloads.merge(id, 1, Integer::sum));
        if (askAd) result.put("needAd", record.getBooleanValue("vip"));
        return result;
    }

    private static String encode(Object json) {
        String text = json instanceof String ? (String) json : JSON.toJSONString(json);
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            if (path.startsWith("files/")) {
                Path file = dataDir.resolve(path).normalize();
                if (file.startsWith(dataDir.resolve("files")) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readAllBytes(file));
                    return;
                }
            }
            BiFunction<JSONObject, String, Object> route = routes.get(path);
            if (route == null) {
                send(exchange, 404, ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject params = params(exchange);
            String device = exchange.getRequestHeaders().getFirst("deviceId");
            JSONObject answer = new JSONObject();
            try {
                answer.put("data", route.apply(params, device == null ? "" : device));
                answer.put("code", 0);
                answer.put("msg", "ok");
            } catch (Failure f) {
                answer.put("code", f.code);
                answer.put("msg", f.getMessage());
            }
            send(exchange, 200, answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject params(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JSONObject params = body.startsWith("{") ? JSON.parseObject(body) : new JSONObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}

// Stands in for the shop's PHP backend (Api.php): answers the ApiService endpoints the app calls,
// keeping its state in memory, seeded from backend.json beside this class.
package com.fenvira.huigou.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BackendServer {

    private interface Endpoint {
        JsonElement call(Map<String, String> p);
    }

    /** A request the backend turns down: answered with status 0 and this message. */
    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private static final int ON = 10;
    private static final int OFF = 20;
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    private JsonObject db;
    private int orderSeq = 0;

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        reset();
        addEndpoints();
    }

    /** Drops every change and starts again from the seed data. */
    public synchronized void reset() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("backend.json");
        try {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
        orderSeq = 0;
        for (JsonObject u : rows(db.getAsJsonArray("users"))) {
            for (JsonObject order : rows(list(u, "orders"))) {
                order.addProperty("money", money(order.getAsJsonArray("items")));
            }
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final BackendServer backend = new BackendServer(httpServer);
        httpServer.createContext("/Api.php/", exchange -> backend.handle(exchange));
        httpServer.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Api.php/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/Api.php/".length());
        Endpoint endpoint = endpoints.get(path);
        JsonObject reply = new JsonObject();
        int code = 200;
        if (endpoint == null) {
            code = 404;
            reply.addProperty("status", 0);
            reply.addProperty("message", "没有这个接口: " + path);
        } else {
            try {
                Map<String, String> p = new HashMap<String, String>();
                parseForm(exchange.getRequestURI().getRawQuery(), p);
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
                JsonElement data = endpoint.call(p);
                reply.addProperty("status", 1);
                reply.add("data", data);
            } catch (RuntimeException e) {
                if (!(e instanceof Refusal)) {
                    e.printStackTrace();
                }
                reply = new JsonObject();
                reply.addProperty("status", 0);
                reply.addProperty("message", e instanceof Refusal ? e.getMessage() : e.toString());
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private void addEndpoints() {
        endpoints.put("Shop/doLogin", p -> {
            for (JsonObject u : rows(table("users"))) {
                if (str(u, "phone").equals(p.get("phone")) && str(u, "password").equals(p.get("password"))) {
                    return pick(u, "id", "name", "phone");
                }
            }
            throw new Refusal("账号或密码错误");
        });
        endpoints.put("Xunqin/doRegist", p -> {
            for (JsonObject u : rows(table("users"))) {
                if (str(u, "phone").equals(p.get("phone"))) {
                    throw new Refusal("该手机号已注册");
                }
            }
            JsonObject u = new JsonObject();
            u.addProperty("id", nextId(table("users")));
            u.addProperty("phone", p.get("phone"));
            u.addProperty("password", p.get("password"));
            u.addProperty("name", p.get("name"));
            u.addProperty("idCard", p.get("idCard"));
            table("users").add(u);
            return new JsonPrimitive("注册成功");
        });

        endpoints.put("Api/getMSGoodsList", p -> homeGoods("ms"));
        endpoints.put("Api/getRMGoodsList", p -> homeGoods("rm"));
        endpoints.put("Api/getCaiGoodsData", p -> homeGoods("cai"));
        endpoints.put("Api/getGoodsInfo", p -> {
            JsonObject goods = goodsJson(find("goods", num(p, "goodsId"), "商品不存在"));
            goods.addProperty("is_love", contains(list(user(p, "userId"), "loves"), num(p, "goodsId")) ? ON : OFF);
            return goods;
        });
        endpoints.put("Api/doAddOrRemoveLove", p -> {
            find("goods", num(p, "goodsId"), "商品不存在");
            boolean on = toggle(list(user(p, "userId"), "loves"), num(p, "goodsId"));
            return new JsonPrimitive(on ? "收藏成功" : "已取消收藏");
        });
        endpoints.put("Api/getStudyList", p -> {
            String keyword = p.containsKey("keyword") ? p.get("keyword") : "";
            JsonArray result = new JsonArray();
            for (JsonObject g : rows(table("goods"))) {
                if (str(g, "name").contains(keyword) || str(g, "big_type").contains(keyword)
                        || str(g, "small_type").contains(keyword)) {
                    result.add(studyJson(g, null));
                }
            }
            return result;
        });
        endpoints.put("Api/getStudyInfo", p -> studyJson(find("goods", num(p, "goodsId"), "课程不存在"), user(p, "userId")));
        endpoints.put("Api/getTeacherList", p -> table("teachers"));
        endpoints.put("Api/getTeacherStudyList", p -> {
            JsonArray result = new JsonArray();
            for (JsonObject g : rows(table("goods"))) {
                if (g.has("teacher_id") && g.get("teacher_id").getAsInt() == num(p, "tid")) {
                    result.add(studyJson(g, null));
                }
            }
            return result;
        });

        endpoints.put("Api/getSupplierInfo", p -> {
            JsonObject s = find("suppliers", num(p, "supplierId"), "店铺不存在");
            JsonObject supplier = pick(s, "name", "storeUrl");
            supplier.addProperty("is_care", contains(list(user(p, "userId"), "cares"), num(p, "supplierId")) ? ON : OFF);
            return supplier;
        });
        endpoints.put("Api/doCareSupplier", p -> {
            find("suppliers", num(p, "supplierId"), "店铺不存在");
            boolean on = toggle(list(user(p, "userId"), "cares"), num(p, "supplierId"));
            return new JsonPrimitive(on ? "关注成功" : "已取消关注");
        });
        endpoints.put("Shop/getSupplierGoodsList", p -> {
            List<JsonObject> goods = new ArrayList<JsonObject>();
            for (JsonObject g : rows(table("goods"))) {
                if (g.get("supplier_id").getAsInt() == num(p, "supplierId")) {
                    goods.add(g);
                }
            }
            JsonArray result = new JsonArray();
            for (JsonObject g : page(goods, num(p, "page"))) {
                result.add(goodsJson(g));
            }
            return result;
        });
        endpoints.put("Api/getSupplierCircleList", p -> supplierCircles(num(p, "supplierId")));
        endpoints.put("Api/getTuijianSupplierCircle", p -> supplierCircles(null));

        endpoints.put("Api/getCarGoodsList", p -> {
            JsonArray result = new JsonArray();
            for (JsonObject line : rows(list(user(p, "userId"), "cart"))) {
                result.add(lineGoods(line));
            }
            return result;
        });
        endpoints.put("Shop/doAddOne", p -> {
            find("goods", num(p, "goodsId"), "商品不存在");
            JsonArray cart = list(user(p, "userId"), "cart");
            JsonObject line = cartLine(cart, num(p, "goodsId"));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("goods_id", num(p, "goodsId"));
                line.addProperty("num", 1);
                line.addProperty("is_select", ON);
                cart.add(line);
            } else {
                line.addProperty("num", line.get("num").getAsInt() + 1);
            }
            return new JsonPrimitive("添加成功");
        });
        endpoints.put("Shop/doCutOne", p -> {
            JsonArray cart = list(user(p, "userId"), "cart");
            JsonObject line = cartLine(cart, num(p, "goodsId"));
            if (line == null) {
                throw new Refusal("购物车中没有该商品");
            }
            int left = line.get("num").getAsInt() - 1;
            if (left == 0) {
                cart.remove(line);
            } else {
                line.addProperty("num", left);
            }
            return new JsonPrimitive("操作成功");
        });
        endpoints.put("Shop/doCheckCarGoods", p -> {
            JsonObject line = cartLine(list(user(p, "userId"), "cart"), num(p, "goodsId"));
            if (line == null) {
                throw new Refusal("购物车中没有该商品");
            }
            line.addProperty("is_select", line.get("is_select").getAsInt() == ON ? OFF : ON);
            return new JsonPrimitive("操作成功");
        });
        endpoints.put("Api/getCarOrderData", p -> createOrder(selectedLines(user(p, "userId"))));
        endpoints.put("Api/getBuyNowData", p -> {
            user(p, "userId");
            return createOrder(Collections.singletonList(item(num(p, "goodsId"), 1)));
        });
        endpoints.put("Api/doOrderCar", p -> {
            JsonObject u = user(p, "userId");
            List<JsonObject> lines = selectedLines(u);
            JsonArray items = new JsonArray();
            for (JsonObject line : lines) {
                items.add(item(line.get("goods_id").getAsInt(), line.get("num").getAsInt()));
                list(u, "cart").remove(line);
            }
            return new JsonPrimitive(addOrder(u, items));
        });
        endpoints.put("Api/doOrderOne", p -> {
            JsonObject u = user(p, "userId");
            find("goods", num(p, "goodsId"), "商品不存在");
            JsonArray items = new JsonArray();
            items.add(item(num(p, "goodsId"), num(p, "num")));
            return new JsonPrimitive(addOrder(u, items));
        });
        endpoints.put("Api/getOrderList", p -> {
            List<JsonObject> orders = new ArrayList<JsonObject>();
            for (JsonObject order : rows(list(user(p, "userId"), "orders"))) {
                if (num(p, "type") == 0 || order.get("state").getAsInt() == num(p, "type")) {
                    orders.add(0, order);
                }
            }
            JsonArray result = new JsonArray();
            for (JsonObject order : page(orders, num(p, "page"))) {
                JsonObject json = pick(order, "order_num", "money", "state");
                JsonArray goods = new JsonArray();
                for (JsonObject line : rows(order.getAsJsonArray("items"))) {
                    goods.add(lineGoods(line));
                }
                json.add("goods", goods);
                result.add(json);
            }
            return result;
        });
        endpoints.put("Api/cancelOrder", p -> {
            JsonObject u = user(p, "userId");
            JsonObject order = order(u, p.get("orderNum"));
            if (order.get("state").getAsInt() != 10) {
                throw new Refusal("该订单不能取消");
            }
            list(u, "orders").remove(order);
            return new JsonPrimitive("订单已取消");
        });
        endpoints.put("Api/ensureOrder", p -> {
            JsonObject order = order(user(p, "userId"), p.get("orderNum"));
            if (order.get("state").getAsInt() != 20) {
                throw new Refusal("该订单不能确认收货");
            }
            order.addProperty("state", 30);
            return new JsonPrimitive("确认收货成功");
        });

        endpoints.put("Api/getMyGroup", p -> {
            JsonArray result = new JsonArray();
            for (JsonObject group : rows(table("groups"))) {
                if (contains(group.getAsJsonArray("members"), num(p, "userId"))) {
                    result.add(pick(group, "id", "name", "banner"));
                }
            }
            return result;
        });
        endpoints.put("Api/getGroupCircleList", p -> {
            List<JsonObject> circles = new ArrayList<JsonObject>();
            for (JsonObject c : rows(table("groupCircles"))) {
                if (c.get("group_id").getAsInt() == num(p, "groupId")) {
                    circles.add(c);
                }
            }
            JsonArray result = new JsonArray();
            for (JsonObject c : newestFirst(circles)) {
                JsonObject json = pick(c, "id", "title", "content", "picList", "add_time");
                JsonObject poster = find("users", c.get("user_id").getAsInt(), "用户不存在");
                json.add("name", poster.get("name"));
                json.add("avatar", poster.get("avatar"));
                result.add(json);
            }
            return result;
        });
        endpoints.put("Api/getGroupCircleDiscuss", p -> {
            JsonArray result = new JsonArray();
            for (JsonObject d : rows(table("discussions"))) {
                if (d.get("circle_id").getAsInt() == num(p, "circleId")) {
                    JsonObject json = pick(d, "content", "add_time");
                    JsonObject poster = find("users", d.get("user_id").getAsInt(), "用户不存在");
                    json.add("name", poster.get("name"));
                    json.add("avatar", poster.get("avatar"));
                    result.add(json);
                }
            }
            return result;
        });
        endpoints.put("Api/addCircleDiscuss", p -> {
            find("groupCircles", num(p, "circleId"), "圈子不存在");
            JsonObject d = new JsonObject();
            d.addProperty("circle_id", num(p, "circleId"));
            d.addProperty("user_id", user(p, "userId").get("id").getAsInt());
            d.addProperty("content", p.get("content"));
            d.addProperty("add_time", System.currentTimeMillis());
            table("discussions").add(d);
            return new JsonPrimitive("评论成功");
        });

        endpoints.put("Api/getUserAddressList", p -> list(user(p, "userId"), "addresses"));
        endpoints.put("Api/getUserScoreInfo", p -> list(user(p, "userId"), "scores"));
        endpoints.put("Shop/getMyGoods", p -> {
            JsonArray result = new JsonArray();
            for (JsonObject push : rows(list(user(p, "userId"), "pushes"))) {
                if (push.get("state").getAsInt() == num(p, "state")) {
                    result.add(goodsJson(push));
                }
            }
            return result;
        });
        endpoints.put("Shipper/doFeedBack", p -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", user(p, "driverId").get("id").getAsInt());
            feedback.addProperty("content", p.get("content"));
            feedback.addProperty("add_time", System.currentTimeMillis());
            table("feedback").add(feedback);
            return new JsonPrimitive("感谢您的反馈");
        });
    }

    // ---- views in the shape of the app's beans

    /** Goods: id, goods_id, supplier_id, name, price, big_image, image_list. */
    private JsonObject goodsJson(JsonObject g) {
        JsonObject json = pick(g, "id", "supplier_id", "name", "price", "big_image", "image_list");
        json.add("goods_id", g.get("id"));
        return json;
    }

    /** A cart line or order item as Goods, with its num (and is_select for cart lines). */
    private JsonObject lineGoods(JsonObject line) {
        JsonObject json = goodsJson(find("goods", line.get("goods_id").getAsInt(), "商品不存在"));
        json.add("num", line.get("num"));
        if (line.has("is_select")) {
            json.add("is_select", line.get("is_select"));
        }
        return json;
    }

    /** StudyBean: a goods seen as a course; study_num counts the units ordered by all users. */
    private JsonObject studyJson(JsonObject g, JsonObject user) {
        JsonObject json = pick(g, "id", "name", "short_info", "long_info", "price");
        json.add("image", g.get("big_image"));
        int sold = 0;
        for (JsonObject u : rows(table("users"))) {
            for (JsonObject order : rows(list(u, "orders"))) {
                for (JsonObject item : rows(order.getAsJsonArray("items"))) {
                    if (item.get("goods_id").getAsInt() == g.get("id").getAsInt()) {
                        sold += item.get("num").getAsInt();
                    }
                }
            }
        }
        json.addProperty("study_num", sold);
        json.addProperty("is_love", user != null && contains(list(user, "loves"), g.get("id").getAsInt()) ? ON : OFF);
        if (g.has("teacher_id")) {
            json.add("teacher", find("teachers", g.get("teacher_id").getAsInt(), "老师不存在"));
        }
        return json;
    }

    /** CreateOrder: the goods with their counts, total count and money. */
    private JsonObject createOrder(List<JsonObject> lines) {
        JsonArray goods = new JsonArray();
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonObject line : lines) {
            goods.add(lineGoods(item(line.get("goods_id").getAsInt(), line.get("num").getAsInt())));
            items.add(line);
            count += line.get("num").getAsInt();
        }
        JsonObject json = new JsonObject();
        json.add("goods", goods);
        json.addProperty("num", count);
        json.addProperty("money", money(items));
        return json;
    }

    private JsonArray homeGoods(String row) {
        JsonArray result = new JsonArray();
        for (JsonElement id : db.getAsJsonObject("home").getAsJsonArray(row)) {
            result.add(goodsJson(find("goods", id.getAsInt(), "商品不存在")));
        }
        return result;
    }

    /** SupplierCircle rows of one supplier (all suppliers for null), newest first. */
    private JsonArray supplierCircles(Integer supplierId) {
        List<JsonObject> circles = new ArrayList<JsonObject>();
        for (JsonObject c : rows(table("supplierCircles"))) {
            if (supplierId == null || c.get("supplier_id").getAsInt() == supplierId) {
                circles.add(c);
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject c : newestFirst(circles)) {
            JsonObject json = pick(c, "supplier_id", "title", "content", "picUrl", "add_time");
            JsonObject supplier = find("suppliers", c.get("supplier_id").getAsInt(), "店铺不存在");
            json.add("name", supplier.get("name"));
            json.add("storeUrl", supplier.get("storeUrl"));
            result.add(json);
        }
        return result;
    }

    // ---- state

    private List<JsonObject> selectedLines(JsonObject user) {
        List<JsonObject> lines = new ArrayList<JsonObject>();
        for (JsonObject line : rows(list(user, "cart"))) {
            if (line.get("is_select").getAsInt() == ON) {
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw new Refusal("您还没有选择要结算的商品");
        }
        return lines;
    }

    private JsonObject cartLine(JsonArray cart, int goodsId) {
        for (JsonObject line : rows(cart)) {
            if (line.get("goods_id").getAsInt() == goodsId) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject item(int goodsId, int count) {
        JsonObject item = new JsonObject();
        item.addProperty("goods_id", goodsId);
        item.addProperty("num", count);
        return item;
    }

    /** Adds an order in state 10 (to be paid) and returns its number. */
    private String addOrder(JsonObject user, JsonArray items) {
        JsonObject order = new JsonObject();
        order.addProperty("order_num", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++orderSeq));
        order.addProperty("money", money(items));
        order.addProperty("state", 10);
        order.add("items", items);
        list(user, "orders").add(order);
        return order.get("order_num").getAsString();
    }

    private JsonObject order(JsonObject user, String orderNum) {
        for (JsonObject order : rows(list(user, "orders"))) {
            if (str(order, "order_num").equals(orderNum)) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }

    private String money(JsonArray items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject item : rows(items)) {
            JsonObject g = find("goods", item.get("goods_id").getAsInt(), "商品不存在");
            sum = sum.add(new BigDecimal(str(g, "price")).multiply(BigDecimal.valueOf(item.get("num").getAsInt())));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private JsonObject user(Map<String, String> p, String key) {
        return find("users", num(p, key), "用户不存在");
    }

    private JsonObject find(String table, int id, String missing) {
        for (JsonObject row : rows(table(table))) {
            if (row.get("id").getAsInt() == id) {
                return row;
            }
        }
        throw new Refusal(missing);
    }

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    private static int nextId(JsonArray rows) {
        int max = 0;
        for (JsonObject row : rows(rows)) {
            max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    /** Adds the id when absent, removes it when present; true when it is now present. */
    private static boolean toggle(JsonArray ids, int id) {
        Iterator<JsonElement> it = ids.iterator();
        while (it.hasNext()) {
            if (it.next().getAsInt() == id) {
                it.remove();
                return false;
            }
        }
        ids.add(id);
        return true;
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    // ---- JSON and HTTP helpers

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement e : array) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The array under key, created empty when the row has none yet. */
    private static JsonArray list(JsonObject row, String key) {
        if (!row.has(key)) {
            row.add(key, new JsonArray());
        }
        return row.getAsJsonArray(key);
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject json = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                json.add(key, row.get(key));
            }
        }
        return json;
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.sort(rows, (a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        return rows;
    }

    /** Page 1 = the first PAGE_SIZE rows. */
    private static List<JsonObject> page(List<JsonObject> rows, int page) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(p.get(key));
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

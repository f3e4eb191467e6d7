/*
 * Answers the app's HTTP calls from one static JSON tree. start binds the loopback port, loads the
 * data and renders the placeholder image, and it must run before any request, because handle reads
 * db and placeholder. handle either returns image bytes directly or reads the request's fields
 * with params and dispatches them through api. api is a static synchronized method and the image
 * lookup synchronizes on the class too, so both take the same lock and calls that read or change
 * db, uploads and the next ids never interleave. Every change lives only in memory for as long as
 * the JVM runs.
 */
package com.privaria.saloonhair.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the salon's backend server, which can't be had. A small HTTP server on
 * 127.0.0.1:8089 answers the app's API under /backend/web/index.php/api/NAME on in-memory data
 * seeded from the one data file /salon-data.json: accounts, services with their treatments and
 * gallery, news, promotions, testimonials, settings, orders, appointment messages and about.
 * Every answer is one JSON envelope {error, message, data, total_page, pagination}; a refused
 * request has error true and says why. An avatar uploaded with update-profile is served back under
 * its own new name; every other image the data names (/images/NAME.png) is served as one plain
 * placeholder PNG of a solid colour.
 */
public class SalonBackend implements HttpHandler {

    private static final String API = "/backend/web/index.php/api/";
    /** JVM-wide mark that a copy serves in this JVM. */
    private static final String RUNNING = "salon.backend.running";
    private static final String IMAGES = "http://127.0.0.1:8089/images/";
    /** Nine cells fill one page of the app's service pager. */
    private static final int SERVICES_PER_PAGE = 9;
    private static final int NEWS_PER_PAGE = 5;
    private static final String[] ORDER_FIELDS = {"billingName", "billingPhone", "billingAddress",
            "billingEmail", "billingPostcode", "shippingName", "shippingPhone", "shippingAddress",
            "shippingEmail", "shippingPostcode", "paymentMethod", "content"};

    private static HttpServer server;
    private static JsonObject db;
    private static byte[] placeholder;
    /** Uploaded images by file name. */
    private static final Map<String, byte[]> uploads = new HashMap<>();

    /**
     * Starts the server once per JVM. A copy started from another class loader of this JVM
     * (Robolectric gives each sandbox its own) is left serving; while another process holds the
     * port, it waits up to two minutes for it.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            HttpServer created = null;
            for (int tries = 0; created == null; tries++) {
                try {
                    created = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
                } catch (BindException e) {
                    if (System.getProperty(RUNNING) != null) {
                        return;
                    }
                    if (tries == 240) {
                        throw new IllegalStateException("127.0.0.1:8089 is taken by another process", e);
                    }
                    Thread.sleep(500);
                }
            }
            try (Reader in = new InputStreamReader(SalonBackend.class.getResourceAsStream("/salon-data.json"),
                    StandardCharsets.UTF_8)) {
                db = new JsonParser().parse(in).getAsJsonObject();
            }
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) {
                image.setRGB(i % 64, i / 64, 0xC9A9A6);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            placeholder = png.toByteArray();
            created.createContext("/", new SalonBackend());
            created.start();
            server = created;
            System.setProperty(RUNNING, "true");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Salon backend stand-in on http://127.0.0.1:8089" + API);
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.startsWith("/images/") && path.endsWith(".png")) {
            type = "image/png";
            synchronized (SalonBackend.class) {
                body = uploads.getOrDefault(path.substring("/images/".length()), placeholder);
            }
        } else {
            JsonObject answer = null;
            if (path.startsWith(API)) {
                try {
                    answer = api(path.substring(API.length()), exchange.getRequestMethod(), params(exchange));
                } catch (RuntimeException e) {
                    status = 400;
                    answer = fail("Bad request: " + e);
                }
            }
            if (answer == null) {
                status = 404;
                answer = fail("Not found: " + path);
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Query parameters and form fields of the request, decoded. A multipart form's file part is
     * kept byte for byte, one char a byte (ISO-8859-1).
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
            for (String part : body.toString("ISO-8859-1").split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head > 0 && name > 0 && name < head) {
                    String value = part.substring(head + 4, part.length() - 2);
                    params.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.contains("filename=")
                            ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return params;
        }
        for (String part : (exchange.getRequestURI().getRawQuery() + "&" + body.toString("UTF-8")).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** One API call on the data; null for an unknown name. */
    private static synchronized JsonObject api(String name, String method, Map<String, String> p) {
        switch (name) {
            case "login":
                return p.containsKey("socialId") ? socialLogin(p) : login(p);
            case "sign_up":
                return signUp(p);
            case "resetPassword":
                return resetPassword(p.get("email"));
            case "change-password":
                return changePassword(p);
            case "update-profile":
                return updateProfile(p);
            case "service":
                return page(list("services"), p.get("page"), SERVICES_PER_PAGE);
            case "search-product":
                return search(p.get("key"));
            case "news": {
                List<JsonObject> news = byKind("news", p.get("type"), "time");
                return news == null ? fail("Unknown kind of news: " + p.get("type"))
                        : page(news, p.get("page"), NEWS_PER_PAGE);
            }
            case "saleoff": {
                List<JsonObject> promotions = byKind("promotions", p.get("type"), "date");
                return promotions == null ? fail("Unknown kind of promotion: " + p.get("type"))
                        : ok(promotions.size() + " promotions", array(promotions));
            }
            case "testimonial":
                return ok("Testimonials", db.get("testimonials"));
            case "setting":
                return ok("Settings", db.get("settings"));
            case "order":
                return createOrder(p);
            case "order-history-by-user":
                return orders(p.get("userId"));
            case "order-detail":
                return orderDetail(p.get("id"));
            case "appointment":
                return "POST".equals(method) ? keepAppointment(p) : ok("Appointments", db.get("appointments"));
            case "about":
                return ok("About", db.get("about"));
            default:
                return null;
        }
    }

    // Accounts

    private static JsonObject login(Map<String, String> p) {
        JsonObject account = find("accounts", "email", p.get("email"));
        if (account == null || !account.has("password")
                || !account.get("password").getAsString().equals(p.get("password"))) {
            return fail("Email or password is incorrect");
        }
        return ok("Signed in", user(account));
    }

    /** The account of that social network id, made on its first sign-in. */
    private static JsonObject socialLogin(Map<String, String> p) {
        JsonObject account = null;
        for (JsonObject a : list("accounts")) {
            if (a.has("socialId") && a.get("socialType").getAsString().equals(p.get("type"))
                    && a.get("socialId").getAsString().equals(p.get("socialId"))) {
                account = a;
            }
        }
        if (account == null) {
            account = newAccount(p.get("name"), p.get("email"), "", "", "");
            account.addProperty("socialType", p.get("type"));
            account.addProperty("socialId", p.get("socialId"));
        }
        return ok("Signed in", user(account));
    }

    private static JsonObject signUp(Map<String, String> p) {
        if (find("accounts", "email", p.get("email")) != null) {
            return fail("This email is already registered");
        }
        JsonObject account = newAccount(p.get("name"), p.get("email"), p.get("phone"), p.get("address"),
                p.get("gender"));
        account.addProperty("password", p.get("password"));
        return ok("Registered", user(account));
    }

    private static JsonObject newAccount(String name, String email, String phone, String address, String gender) {
        JsonObject account = new JsonObject();
        int id = nextId("accounts");
        account.addProperty("id", id);
        account.addProperty("name", name);
        account.addProperty("email", email);
        account.addProperty("phone", phone);
        account.addProperty("address", address);
        account.addProperty("gender", gender);
        account.addProperty("avatar", IMAGES + "avatar-" + id + ".png");
        db.getAsJsonArray("accounts").add(account);
        return account;
    }

    /** Gives the account a new random password (as if mailed to its owner). */
    private static JsonObject resetPassword(String email) {
        JsonObject account = find("accounts", "email", email);
        if (account == null || !account.has("password")) {
            return fail("No account signs in with this email");
        }
        StringBuilder password = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 8; i++) {
            password.append((char) ('a' + random.nextInt(26)));
        }
        account.addProperty("password", password.toString());
        return ok("A new password has been sent to " + email, null);
    }

    private static JsonObject changePassword(Map<String, String> p) {
        JsonObject account = find("accounts", "id", p.get("userId"));
        if (account == null || !account.has("password")
                || !account.get("password").getAsString().equals(p.get("oldPassword"))) {
            return fail("The current password is incorrect");
        }
        account.addProperty("password", p.get("newPassword"));
        return ok("Password changed", null);
    }

    private static JsonObject updateProfile(Map<String, String> p) {
        JsonObject account = find("accounts", "id", p.get("userId"));
        if (account == null) {
            return fail("Unknown user");
        }
        for (String field : new String[]{"name", "phone", "address"}) {
            account.addProperty(field, p.get(field));
        }
        if (p.containsKey("avatar")) {
            String name = "avatar-" + account.get("id").getAsString() + "-" + (uploads.size() + 1) + ".png";
            uploads.put(name, p.get("avatar").getBytes(StandardCharsets.ISO_8859_1));
            account.addProperty("avatar", IMAGES + name);
        }
        return ok("Profile updated", user(account));
    }

    /** What the app sees of an account: no password, no social keys. */
    private static JsonObject user(JsonObject account) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.remove("socialType");
        user.remove("socialId");
        return user;
    }

    // Services, news, promotions

    private static JsonObject search(String key) {
        List<JsonObject> found = new ArrayList<>();
        String k = key == null ? "" : key.trim().toLowerCase();
        for (JsonObject service : list("services")) {
            if ((service.get("name").getAsString() + " " + service.get("description").getAsString())
                    .toLowerCase().contains(k)) {
                found.add(service);
            }
        }
        return ok(found.size() + " services match", array(found));
    }

    /** recent: newest first; popular: most viewed first; featured: the featured ones, newest first. */
    private static List<JsonObject> byKind(String table, String kind, final String dateField) {
        List<JsonObject> items = list(table);
        if ("featured".equals(kind)) {
            items.removeIf(item -> !item.get("featured").getAsBoolean());
        } else if ("popular".equals(kind)) {
            items.sort(Comparator.comparing((JsonObject item) -> item.get("views").getAsInt()).reversed());
            return items;
        } else if (!"recent".equals(kind)) {
            return null;
        }
        items.sort(Comparator.comparing((JsonObject item) -> item.get(dateField).getAsString()).reversed());
        return items;
    }

    // Orders and appointments

    private static JsonObject createOrder(Map<String, String> p) {
        JsonObject account = find("accounts", "id", p.get("userId"));
        if (account == null) {
            return fail("Unknown user");
        }
        JsonArray lines = new JsonParser().parse(p.get("items")).getAsJsonObject().getAsJsonArray("data");
        if (lines == null || lines.size() == 0) {
            return fail("The order has no items");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int id = nextId("orders");
        int itemId = 1;
        for (JsonObject order : list("orders")) {
            itemId += order.getAsJsonArray("items").size();
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject treatment = treatment(line.get("classId").getAsString());
            if (treatment == null) {
                return fail("Unknown treatment " + line.get("classId").getAsString());
            }
            int quantity = line.get("quantity").getAsInt();
            int price = treatment.get("price").getAsInt();
            double discount = treatment.get("discount").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("id", itemId++);
            item.addProperty("orderId", id);
            item.addProperty("productId", line.get("productId").getAsInt());
            item.addProperty("productName", line.get("productName").getAsString());
            item.addProperty("classId", treatment.get("id").getAsInt());
            item.addProperty("class", treatment.get("name").getAsString());
            item.addProperty("quantity", quantity);
            item.addProperty("price", price);
            item.addProperty("discount", (int) discount);
            item.addProperty("subTotal", quantity * (price - price * discount / 100));
            item.addProperty("startDate", p.get("date"));
            item.addProperty("time", p.get("time"));
            item.addProperty("endDate", p.get("date"));
            item.addProperty("order_date", now);
            items.add(item);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("uid", account.get("id").getAsInt());
        for (String field : ORDER_FIELDS) {
            order.addProperty(field, p.get(field));
        }
        order.addProperty("createDate", now);
        order.addProperty("total", Double.parseDouble(p.get("total")));
        order.addProperty("transportFee", (int) Double.parseDouble(p.get("transportFee")));
        order.addProperty("vat", Double.parseDouble(p.get("vat")));
        order.add("items", items);
        db.getAsJsonArray("orders").add(order);
        return ok("Order placed", header(order));
    }

    private static JsonObject orders(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : list("orders")) {
            if (order.get("uid").getAsString().equals(userId)) {
                mine.add(0, header(order));
            }
        }
        return ok(mine.size() + " orders", array(mine));
    }

    private static JsonObject orderDetail(String id) {
        JsonObject order = find("orders", "id", id);
        if (order == null) {
            return fail("No order " + id);
        }
        JsonObject detail = new JsonObject();
        detail.add("detail", header(order));
        detail.add("items", order.get("items").deepCopy());
        return ok("Order " + id, detail);
    }

    /** An order without its items. */
    private static JsonObject header(JsonObject order) {
        JsonObject header = order.deepCopy();
        header.remove("items");
        return header;
    }

    private static JsonObject keepAppointment(Map<String, String> p) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId("appointments"));
        for (String field : new String[]{"name", "phone", "email", "subject", "date", "time", "address", "content"}) {
            message.addProperty(field, p.get(field));
        }
        message.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        db.getAsJsonArray("appointments").add(message);
        return ok("Your message has been sent", message);
    }

    // Data and answers

    private static List<JsonObject> list(String table) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : db.getAsJsonArray(table)) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    private static JsonObject find(String table, String field, String value) {
        for (JsonObject item : list(table)) {
            if (item.has(field) && item.get(field).getAsString().equalsIgnoreCase(value)) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject treatment(String id) {
        for (JsonObject service : list("services")) {
            for (JsonElement treatment : service.getAsJsonArray("classes")) {
                if (treatment.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return treatment.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static int nextId(String table) {
        int max = 0;
        for (JsonObject item : list(table)) {
            max = Math.max(max, item.get("id").getAsInt());
        }
        return max + 1;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /** One page of the items; a page past the last one is empty. */
    private static JsonObject page(List<JsonObject> items, String pageParam, int size) {
        int page = Math.max(1, pageParam == null ? 1 : Integer.parseInt(pageParam));
        int pages = (items.size() + size - 1) / size;
        List<JsonObject> slice = items.subList(Math.min(items.size(), (page - 1) * size),
                Math.min(items.size(), page * size));
        return envelope(false, slice.isEmpty() ? "No more items" : "Page " + page + " of " + pages,
                array(slice), page, pages, items.size());
    }

    private static JsonObject ok(String message, JsonElement data) {
        int total = data == null ? 0 : data.isJsonArray() ? data.getAsJsonArray().size() : 1;
        return envelope(false, message, data, 1, 1, total);
    }

    private static JsonObject fail(String message) {
        return envelope(true, message, null, 1, 0, 0);
    }

    private static JsonObject envelope(boolean error, String message, JsonElement data, int page, int pages,
                                       int total) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("message", message);
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        answer.addProperty("total_page", pages);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("total_page", pages);
        pagination.addProperty("total", total);
        answer.add("pagination", pagination);
        return answer;
    }
}

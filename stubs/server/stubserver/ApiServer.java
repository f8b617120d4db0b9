// Stand-in for the app's backends: the customer API server (api/customer/...), the Google Maps web
// services (maps/api/...), the FCM legacy send endpoint (fcm/send) and the payment page (billing).
// One in-memory program on the JDK HTTP server and Gson, seeded from stubs/server/seed.json.
//
// Start: ApiServer.main (listens on 127.0.0.1:8089), or ApiServer.start(8089) from a test (idempotent);
// ApiServer.reset() puts the state back to the seed data.
//
// Driver and store side (another program in real life; POST form fields, answers JSON):
//   POST /driver/accept-ride         ride_id[, driver_id]       a searching ride (status 0) gets a driver (status 1)
//   POST /driver/update-ride-status  ride_id, ride_status       2 arrived, 3 started, 5..8 on the way, 9 completed, 10 cancelled
//   POST /driver/update-location     driver_id, lat, lng        moves a driver (nearest-driver answers follow)
//   POST /store/update-order-status  order_id, order_status     2 accepted, 3 rejected, 5 driver assigned, 6 at store,
//                                                               7 picked up, 8 on the way, 9 delivered, 10 cancelled
// Each change is also pushed as an FCM data message to the customer's device token (ApiServer.FCM_MESSAGES).
// The payment page: GET <redirect_url> answers with a redirect to the fail URL (unpaid); only a test may set
// ApiServer.testPaymentsPaid to make it redirect to the success URL and apply the payment.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class ApiServer {

    public static final int PORT = 8089;
    private static final String TAG = "ApiServer";

    /** FCM messages as received on /fcm/send or pushed by the server, oldest first. */
    public static final List<JsonObject> FCM_MESSAGES = Collections.synchronizedList(new ArrayList<>());
    /** The server's log (also printed): OTP codes stand in for SMS here. */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    /** Set only by tests: the payment page then answers paid. */
    public static volatile boolean testPaymentsPaid = false;

    private static ApiServer running;

    final HttpServer http;
    final String base;
    final Random random = new Random();
    JsonObject seed;
    // In-memory state, rebuilt from the seed by reset()
    final Map<Integer, JsonObject> users = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> rides = new ArrayList<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final Map<Integer, JsonObject> drivers = new HashMap<>();
    final Map<String, JsonObject> payments = new HashMap<>();
    final Map<String, Runnable> paymentActions = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int nextId;

    private ApiServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port + "/";
        http.createContext("/", this::handle);
        reset0();
        http.start();
        log("listening on " + base);
    }

    public static void main(String[] args) throws Exception {
        start(PORT);
    }

    /** Starts the server once; later calls return the running instance. */
    public static synchronized ApiServer start(int port) {
        if (running == null) {
            try {
                running = new ApiServer(port);
            } catch (Exception e) {
                throw new IllegalStateException("cannot start the API server on port " + port, e);
            }
        }
        return running;
    }

    /** Back to the seed data: users, orders, rides, payments, FCM messages, log and the paid flag. */
    public static synchronized void reset() {
        if (running != null) running.reset0();
        FCM_MESSAGES.clear();
        LOG.clear();
        testPaymentsPaid = false;
    }

    private synchronized void reset0() {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        users.clear();
        orders.clear();
        rides.clear();
        reviews.clear();
        drivers.clear();
        payments.clear();
        paymentActions.clear();
        uploads.clear();
        nextId = 1;
        for (JsonElement e : seed.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            drivers.put(i(d, "id"), d);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("user_id", nextId++);
            u.addProperty("access_token", "");
            u.addProperty("login_type", "email");
            u.addProperty("referral_code", "REF" + i(u, "user_id"));
            for (String k : new String[]{"addresses", "cards", "transactions"}) u.add(k, new JsonArray());
            users.put(i(u, "user_id"), u);
        }
    }

    private static String readSeed() {
        try {
            for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                Path p = dir.resolve("stubs/server/seed.json");
                if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            }
            InputStream in = ApiServer.class.getResourceAsStream("/stubserver/seed.json");
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + Paths.get("").toAbsolutePath());
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: query, form and multipart fields in p; uploaded files in files. */
    static final class Req {
        String method, path, body = "";
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A non-JSON answer: a redirect, a page or an image. */
    static final class Raw {
        final int code;
        final String type, location;
        final byte[] bytes;

        Raw(int code, String type, byte[] bytes, String location) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
            this.location = location;
        }
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = parse(ex);
            Object answer;
            synchronized (this) {
                answer = route(r);
            }
            if (answer == null) {
                send(ex, 404, "application/json", res(0, 404, "Not found: " + r.path).toString().getBytes(StandardCharsets.UTF_8), null);
            } else if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                send(ex, raw.code, raw.type, raw.bytes, raw.location);
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes, String location) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) form(r.body, r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.put(name, bytes);
                r.fileNames.put(name, fileName);
            } else {
                String v = new String(bytes, StandardCharsets.UTF_8);
                // A String @Part goes through the Gson converter and arrives JSON-quoted
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = new Gson().fromJson(v, String.class);
                r.p.put(name, v);
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private Object route(Req r) {
        String path = r.path;
        if (path.startsWith("/api/customer/")) {
            String op = path.substring("/api/customer/".length());
            if (op.startsWith("v1/")) op = op.substring(3);
            return CustomerApi.handle(this, op, r);
        }
        if (path.startsWith("/maps/api/")) return maps(path.substring("/maps/api/".length()), r);
        // Unlike FCM's legacy send endpoint, which rejects a request without a valid server key
        // and delivers to devices, this takes any body with no key check, delivers nothing, and
        // always reports one success and no failure, however many registration ids the message
        // names.
        if (path.equals("/fcm/send")) {
            JsonObject msg = r.body.trim().startsWith("{") ? JsonParser.parseString(r.body).getAsJsonObject() : obj("raw", r.body);
            FCM_MESSAGES.add(msg);
            log("FCM message kept: " + msg);
            return obj("multicast_id", System.currentTimeMillis(), "success", 1, "failure", 0,
                    "results", arr(obj("message_id", "0:" + UUID.randomUUID())));
        }
        if (path.startsWith("/driver/") || path.startsWith("/store/")) return CustomerApi.partner(this, path.substring(1), r);
        if (path.startsWith("/billing/")) return billing(path.substring("/billing/".length()));
        if (path.startsWith("/uploads/")) {
            byte[] b = uploads.get(path.substring("/uploads/".length()));
            return b == null ? null : new Raw(200, "image/jpeg", b, null);
        }
        if (path.startsWith("/images/")) return new Raw(200, "image/png", png(path), null);
        return null;
    }

    // ---------------------------------------------------------------- payment page (billing)

    /** A payment waiting for the page; apply runs when the page answers paid. */
    String payment(int userId, double amount, String what, Runnable apply) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject p = obj("user_id", userId, "amount", amount, "what", what, "state", "pending");
        payments.put(token, p);
        paymentActions.put(token, apply);
        log("payment " + token + " opened: " + what + " " + amount);
        return token;
    }

    void putPaymentUrls(JsonObject o, String token) {
        o.addProperty("redirect_url", base + "billing/pay/" + token);
        o.addProperty("success_url", base + "billing/success/" + token);
        o.addProperty("failed_url", base + "billing/fail/" + token);
    }

    private Object billing(String rest) {
        String[] parts = rest.split("/");
        if (parts.length < 2) return null;
        JsonObject p = payments.get(parts[1]);
        if (p == null) return null;
        if (parts[0].equals("pay")) {
            if (testPaymentsPaid && !"paid".equals(s(p, "state"))) {
                p.addProperty("state", "paid");
                paymentActions.get(parts[1]).run();
                log("payment " + parts[1] + " paid");
            }
            if ("paid".equals(s(p, "state"))) return new Raw(302, "text/html", new byte[0], base + "billing/success/" + parts[1]);
            p.addProperty("state", "unpaid");
            log("payment " + parts[1] + " not paid (billing unavailable)");
            return new Raw(302, "text/html", new byte[0], base + "billing/fail/" + parts[1]);
        }
        String text = parts[0].equals("success") ? "Payment done" : "Payment not done";
        return new Raw(200, "text/html; charset=utf-8", ("<html><body><h1>" + text + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), null);
    }

    // ---------------------------------------------------------------- Maps web services

    private Object maps(String op, Req r) {
        switch (op) {
            case "directions/json": {
                List<double[]> pts = new ArrayList<>();
                double[] o = latLng(r.s("origin")), d = latLng(r.s("destination"));
                // Only "lat,lng" pairs are accepted here. Google's Directions service also
                // geocodes addresses and place ids, but any other origin or destination text gets
                // INVALID_REQUEST in this stub.
                if (o == null || d == null) return obj("status", "INVALID_REQUEST", "routes", new JsonArray());
                pts.add(o);
                for (String w : r.s("waypoints").split("\\|")) {
                    // Stopover waypoints and via: waypoints are treated alike here: each just adds
                    // a point to the path. For Google, a stopover starts a new leg and a via:
                    // point does not.
                    double[] p = latLng(w.replace("via:", ""));
                    if (p != null) pts.add(p);
                }
                pts.add(d);
                // One leg over the whole path (origin, waypoints, destination): the app reads legs[0] as the route
                double metres = 0;
                JsonArray steps = new JsonArray();
                for (int k = 1; k < pts.size(); k++) {
                    // Each step is one straight great-circle segment between consecutive points,
                    // with no turn instructions. Google measures along roads and gives
                    // instructions for each step, so these distances are shorter than a real
                    // route's.
                    double m = haversineKm(pts.get(k - 1), pts.get(k)) * 1000;
                    metres += m;
                    steps.add(obj("distance", dist(m), "duration", dur(m), "start_location", loc(pts.get(k - 1)),
                            "end_location", loc(pts.get(k)), "polyline", obj("points", encode(pts.subList(k - 1, k + 1)))));
                }
                JsonObject leg = obj("distance", dist(metres), "duration", dur(metres), "start_location", loc(o),
                        "end_location", loc(d), "start_address", r.s("origin"), "end_address", r.s("destination"), "steps", steps);
                // The summary is always empty here, where Google names the main roads of the
                // chosen route.
                return obj("status", "OK", "routes", arr(obj("legs", arr(leg), "overview_polyline", obj("points", encode(pts)), "summary", "")));
            }
            case "place/autocomplete/json": {
                // Matching is a case-insensitive substring search over the seeded places' name and
                // address. An empty or missing input gives ZERO_RESULTS here, where Google answers
                // INVALID_REQUEST for a missing input.
                String input = r.s("input").toLowerCase(Locale.ROOT);
                double[] near = latLng(r.s("location"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("places")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!input.isEmpty() && (s(p, "name") + " " + s(p, "address")).toLowerCase(Locale.ROOT).contains(input)) found.add(p);
                }
                // A location strictly sorts the matches by distance, and every match is returned.
                // Google only biases results toward the location and returns at most five
                // predictions.
                if (near != null) found.sort((a, b) -> Double.compare(haversineKm(near, pt(a)), haversineKm(near, pt(b))));
                JsonArray preds = new JsonArray();
                for (JsonObject p : found) {
                    preds.add(obj("description", s(p, "name") + ", " + s(p, "address"), "place_id", s(p, "place_id"),
                            "structured_formatting", obj("main_text", s(p, "name"), "secondary_text", s(p, "address"))));
                }
                return obj("status", preds.size() > 0 ? "OK" : "ZERO_RESULTS", "predictions", preds);
            }
            case "place/details/json": {
                for (JsonElement e : seed.getAsJsonArray("places")) {
                    JsonObject p = e.getAsJsonObject();
                    if (s(p, "place_id").equals(r.s("place_id"))) {
                        return obj("status", "OK", "result", obj("place_id", s(p, "place_id"), "name", s(p, "name"),
                                "formatted_address", s(p, "address"), "geometry", obj("location", loc(pt(p)))));
                    }
                }
                return obj("status", r.has("place_id") ? "NOT_FOUND" : "INVALID_REQUEST");
            }
            default:
                return null;
        }
    }

    private JsonObject dist(double metres) {
        return obj("text", String.format(Locale.US, "%.1f km", metres / 1000), "value", Math.round(metres));
    }

    private JsonObject dur(double metres) {
        // Duration is the distance at the fixed settings speed_kmh, with no road speeds or
        // traffic. For example, 1200 m at 36 km/h is 10 m/s, so 120 s, "2 mins". The text always
        // says "mins", down to "1 mins", where Google writes "1 min".
        long secs = Math.round(metres / (d(seed.getAsJsonObject("settings"), "speed_kmh") / 3.6));
        return obj("text", Math.max(1, Math.round(secs / 60.0)) + " mins", "value", secs);
    }

    static JsonObject loc(double[] p) {
        return obj("lat", p[0], "lng", p[1]);
    }

    static double[] pt(JsonObject o) {
        return new double[]{d(o, "lat"), d(o, "lng")};
    }

    /** "lat,lng" (also exponent forms such as 5.0E-4) or null. */
    static double[] latLng(String s) {
        String[] p = s == null ? new String[0] : s.split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double haversineKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Google's encoded polyline algorithm (1e5 precision, zig-zag sign, 5-bit chunks + 63). */
    static String encode(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            chunk(lat - lastLat, sb);
            chunk(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void chunk(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---------------------------------------------------------------- helpers

    /** A small solid PNG standing in for store, product and category pictures. */
    private static byte[] png(String name) {
        try {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    String image(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : base + "images/" + name;
    }

    String upload(String prefix, String fileName, byte[] bytes) {
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String key = prefix + "_" + (nextId++) + ext;
        uploads.put(key, bytes);
        return base + "uploads/" + key;
    }

    static void log(String line) {
        String l = now() + " " + TAG + ": " + line;
        LOG.add(l);
        System.out.println(l);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) put(o, (String) kv[k], kv[k + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(it instanceof JsonElement ? (JsonElement) it : new Gson().toJsonTree(it));
        return a;
    }

    static JsonObject res(int status, int code, String msg, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("status", status);
        o.addProperty("message_code", code);
        o.addProperty("message", msg);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || s(o, k).isEmpty() ? 0 : (int) e.getAsDouble();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || s(o, k).isEmpty() ? 0 : e.getAsDouble();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.get(k) != null && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject byId(String table, int id) {
        for (JsonObject o : list(seed, table)) if (i(o, "id") == id) return o;
        return null;
    }
}

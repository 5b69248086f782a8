// Stand-in for the app's CMS server, which can't be had: see the class comment.
package cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the GiMi CMS the driver app talks to. All state is kept in
 * memory, loaded from the seed file at start, and every answer is computed from that state and the
 * request. Envelope: {"meta":{"status","status_code","message","http_code"},"data":...}; business
 * errors are HTTP 400/404/422 with an Indonesian meta.message, a missing or unknown token is 401.
 */
public final class CmsServer {

    /** Seed file, relative to the project root; the system property "cms.seed" overrides it. */
    public static final String SEED = "stubs/cms/seed.json";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Seed dates written "@N HH:mm" are today plus N days; "@Nm HH:mm" is the 15th of the month N months away. */
    private static final Pattern RELATIVE_DATE = Pattern.compile("@(-?\\d+)(m?) (\\d\\d:\\d\\d)");

    private interface Handler { Object run(Req r) throws Exception; }

    /** One request: path arguments, the raw body, the payload ("data" when present) and the caller. */
    private static final class Req {
        String[] args;
        String raw, token;
        JSONObject body, data, me;
        String message = "Berhasil";
    }

    /** A business or token error: the HTTP code and the message the app shows. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String spec, boolean auth, Handler handler) {
            String[] s = spec.split(" ", 2);
            this.method = s[0];
            this.parts = s[1].split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** The "*" segments of the path, or null when the route does not match. */
        String[] match(String method, String[] path) throws UnsupportedEncodingException {
            if (!this.method.equals(method) || parts.length != path.length) return null;
            List<String> args = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) args.add(URLDecoder.decode(path[i], "UTF-8"));
                else if (!parts[i].equals(path[i])) return null;
            }
            return args.toArray(new String[0]);
        }
    }

    private final HttpServer http;
    private final JSONObject db;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** (driver, path, RequestCode, data) → the body of the successful answer, replayed on a repeat. */
    private final Map<String, String> done = new HashMap<>();
    /** Legacy OTP transfers and withdrawals waiting for their verify code, by TrxHeaderID. */
    private final Map<Integer, JSONObject> pending = new LinkedHashMap<>();
    private final Random random = new Random();
    private int seq = 10000;

    private CmsServer(int port) throws IOException {
        String file = System.getProperty("cms.seed", SEED);
        try {
            db = (JSONObject) dates(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("Seed tidak valid: " + file, e);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
    }

    /** Loads the seed and serves on 127.0.0.1:port (the app uses 18765). */
    public static CmsServer start(int port) throws IOException {
        CmsServer server = new CmsServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of the stored driver (with Password, FCMToken, LocationLat/Lng/Time), or null. */
    public synchronized JSONObject driver(String phone) {
        JSONObject d = driverByPhone(phone);
        return d == null ? null : copy(d);
    }

    /** A copy of a state table of the seed, e.g. "complaints", "partnerRatings", "transactions". */
    public synchronized JSONArray table(String name) {
        try {
            return new JSONArray(db.getJSONArray(name).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    private void routes() {
        on("POST login", false, this::login);
        on("POST forgot-password", false, this::forgotPassword);
        on("GET logout", false, this::logout);
        on("GET profile", true, r -> profile(r.me));
        on("POST profile/change-isworking", true, this::changeIsWorking);
        on("POST profile/change-password", true, this::changePassword);
        on("POST profile/change-email", true, this::changeEmail);
        on("POST update-fcm", true, this::updateFcm);
        on("GET parameter", true, r -> new JSONArray(rows("parameters")));
        on("GET parameter/*", true, r -> need("parameters", "ID", r.args[0], "Parameter tidak ditemukan"));

        on("GET home/order/summary", true, this::summary);
        on("GET home/review/take", true, r -> reviews(r.me, 3));
        on("POST home/review/all", true, r -> page(reviewRows(r.me), r.body));
        on("POST home/order/list-new", true, r -> orderList(r, CmsServer::isNew));
        on("POST home/order/list-on-progress", true, r -> orderList(r, CmsServer::inProgress));
        on("POST home/order/list-completed", true, r -> orderList(r, o -> !isNew(o) && !inProgress(o)));
        on("POST home/order/detail", true, r -> detail(order(r.me, r.data.optString("OrderID"))));
        on("GET home/order/detail/*", true, r -> detail(order(r.me, r.args[0])));
        on("POST home/order/take-order", true, this::takeOrder);
        on("POST home/order/deliver-order", true, this::deliverOrder);
        on("GET home/order/list-cancel-reason", true, r -> new JSONArray(rows("cancelReasons")));
        on("POST home/order/cancel-order", true, this::cancelOrder);
        on("GET home/order/partner/*", true, this::orderPartners);
        on("POST home/order/partner-rating", true, this::partnerRating);
        on("POST home/order/partner-wet-rating", true, this::partnerWetRating);
        on("POST home/order/update-location", true, r -> { location(r.me, r.data); return null; });
        on("GET information/rating", true, r -> new JSONArray(rows("ratingLabels")));
        on("POST home/income/*", true, this::income);
        on("GET home/income/detail/*", true, this::incomeDetail);

        on("POST submit-complaint", true, this::complaint);
        on("POST account/notification", true, r -> page(inbox(r.me), r.body));
        on("GET account/notification/*", true, r -> message(r.me, r.args[0]));
        on("GET account/notification/*/update", true, r -> message(r.me, r.args[0]).put("Unread", 0));
        on("GET information/general/*", true, r -> new JSONArray().put(need("infoPages", "ID", r.args[0], "Informasi tidak ditemukan")));
        on("GET information/point", true, r -> new JSONArray(rows("pointInfo")));

        on("GET account/bank", true, this::bankAccount);
        on("POST account/bank", true, this::setBankAccount);
        on("GET attribute/bank-list", true, r -> new JSONArray(rows("banks")));
        on("GET attribute/province-list", true, r -> new JSONArray(rows("provinces")));
        on("GET attribute/*/city-list", true, this::cities);
        on("GET attribute/point-category-list", true, r -> new JSONArray(rows("pointCategories")));
        on("GET attribute/point-range-list", true, r -> new JSONArray(rows("pointRanges")));

        on("POST transactions", true, r -> page(where(rows("transactions"), t -> t.optInt("CustomerID") == id(r.me)), r.body));
        on("POST transactions/top-up", true, this::topUp);
        on("POST doku/payment", false, this::dokuPayment);
        on("POST payment", true, this::payment);
        on("GET transactions/account-no/*", true, r -> pick(recipient(r.me, r.args[0]), "ID", "Name", "AccountNo"));
        on("POST transactions/transfer/v2", true, this::transferV2);
        on("POST transactions/transfer", true, this::transferOtp);
        on("POST transactions/transfer/confirm", true, r -> confirm(r, "transfer"));
        on("POST transactions/transfer/resend-verifycode", true, this::resend);
        on("GET transactions/transfer/cancel/*", true, r -> cancelPending(r, "transfer"));
        on("POST transactions/withdraw/v2", true, this::withdrawV2);
        on("POST transactions/withdraw", true, this::withdrawOtp);
        on("POST transactions/confirm-withdraw", true, r -> confirm(r, "withdraw"));
        on("POST transactions/resend-withdraw", true, this::resend);
        on("GET transactions/withdraw/cancel/*", true, r -> cancelPending(r, "withdraw"));

        on("POST point", true, r -> pointList(r, rows("pointItems")));
        on("POST point/transaction", true, r -> pointList(r, myVouchers(r.me)));
        on("POST point/redeem", true, this::redeem);
    }

    private void on(String spec, boolean auth, Handler handler) {
        routes.add(new Route(spec, auth, handler));
    }

    // ---------------------------------------------------------------- transport

    private synchronized void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8", out;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Req r = new Req();
            Route route = null;
            for (Route candidate : routes) {
                if ((r.args = candidate.match(ex.getRequestMethod(), path.split("/"))) != null) { route = candidate; break; }
            }
            if (route == null) throw new Fail(404, "Alamat tidak ditemukan");
            r.raw = read(ex.getRequestBody());
            try {
                r.body = r.raw.trim().startsWith("{") ? new JSONObject(r.raw) : new JSONObject();
            } catch (JSONException e) {
                throw new Fail(400, "Permintaan tidak valid");
            }
            r.data = r.body.optJSONObject("data") != null ? r.body.optJSONObject("data") : r.body;
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            r.token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "").trim();
            r.me = caller(r.token);
            if (route.auth && r.me == null) throw new Fail(401, "Sesi Anda telah berakhir, silakan masuk kembali");
            // A repeat of the same request (same RequestCode and data) gets the stored success; a request
            // that differs is handled as new, and failures are not remembered (api.md §1.7).
            String key = r.me == null || r.data.optString("RequestCode").isEmpty() ? null
                    : id(r.me) + " " + path + " " + r.data.optString("RequestCode") + " " + r.data;
            if (key != null && done.containsKey(key)) {
                out = done.get(key);
            } else {
                Object data = route.handler.run(r);
                if (data instanceof String) {
                    type = "text/html; charset=utf-8";
                    out = (String) data;
                } else {
                    out = envelope(true, 200, r.message, data);
                    if (key != null) done.put(key, out);
                }
            }
        } catch (Fail f) {
            code = f.code;
            out = envelope(false, code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = envelope(false, code, "Terjadi kesalahan pada server", null);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String envelope(boolean ok, int code, String message, Object data) {
        try {
            JSONObject meta = new JSONObject().put("status", ok).put("status_code", code)
                    .put("message", message).put("http_code", code);
            return new JSONObject().put("meta", meta).put("data", data == null ? JSONObject.NULL : data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The driver of the token (the raw string; "Bearer <token>" is accepted too). */
    private JSONObject caller(String token) {
        Integer driverId = tokens.get(token);
        return driverId == null ? null : find("drivers", "ID", driverId);
    }

    // ---------------------------------------------------------------- state helpers

    private List<JSONObject> rows(String table) {
        JSONArray a = db.optJSONArray(table);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) list.add(a.optJSONObject(i));
        return list;
    }

    private static List<JSONObject> where(List<JSONObject> list, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) if (test.test(o)) out.add(o);
        return out;
    }

    private JSONObject find(String table, String key, Object value) {
        for (JSONObject o : rows(table)) if (String.valueOf(o.opt(key)).equals(String.valueOf(value))) return o;
        return null;
    }

    private JSONObject need(String table, String key, Object value, String message) {
        JSONObject o = find(table, key, value);
        if (o == null) throw new Fail(404, message);
        return o;
    }

    /** The row of the table, or an empty object. */
    private JSONObject one(String table, long id) {
        JSONObject o = find(table, "ID", id);
        return o == null ? new JSONObject() : o;
    }

    private String name(String table, long id) {
        return one(table, id).optString("Name");
    }

    private void add(String table, JSONObject row) {
        db.optJSONArray(table).put(row);
    }

    private int param(int id) {
        return one("parameters", id).optInt("Value");
    }

    private static int id(JSONObject o) {
        return o.optInt("ID");
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String k : keys) out.put(k, from.opt(k));
        return out;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String rupiah(long value) {
        return "Rp " + String.format(Locale.US, "%,d", value).replace(',', '.');
    }

    private static Object dates(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                String key = k.next();
                o.put(key, dates(o.get(key)));
            }
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.length(); i++) a.put(i, dates(a.get(i)));
        } else if (v instanceof String) {
            Matcher m = RELATIVE_DATE.matcher((String) v);
            if (!m.matches()) return v;
            int n = Integer.parseInt(m.group(1));
            return (m.group(2).isEmpty() ? LocalDate.now().plusDays(n) : LocalDate.now().plusMonths(n).withDayOfMonth(15)) + " " + m.group(3) + ":00";
        }
        return v;
    }

    /** Sorts by order.column (any case) and direction, then cuts page/pageSize (api.md §1.5). */
    private static JSONObject page(List<JSONObject> rows, JSONObject body) throws JSONException {
        JSONObject order = body.optJSONObject("order");
        final String column = order == null ? "" : order.optString("column");
        if (!column.isEmpty()) {
            Comparator<JSONObject> c = (a, b) -> compare(value(a, column), value(b, column));
            rows.sort("desc".equalsIgnoreCase(order.optString("direction")) ? c.reversed() : c);
        }
        int size = body.optInt("pageSize", 10) > 0 ? body.optInt("pageSize", 10) : 10;
        int from = Math.min(rows.size(), (Math.max(1, body.optInt("page", 1)) - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return new JSONObject().put("rows", new JSONArray(rows.subList(from, to))).put("total", rows.size());
    }

    private static Object value(JSONObject o, String column) {
        for (Iterator<String> k = o.keys(); k.hasNext(); ) {
            String key = k.next();
            if (key.equalsIgnoreCase(column)) return o.opt(key);
        }
        return null;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }

    // ---------------------------------------------------------------- account

    private static String phone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.startsWith("62") ? "0" + digits.substring(2) : digits;
    }

    private JSONObject driverByPhone(String phone) {
        String p = phone(phone);
        for (JSONObject d : rows("drivers")) if (!p.isEmpty() && phone(d.optString("Phone")).equals(p)) return d;
        return null;
    }

    private JSONObject profile(JSONObject d) throws JSONException {
        JSONObject p = copy(d);
        p.remove("Password");
        p.remove("FCMToken");
        JSONArray services = new JSONArray(), ids = d.optJSONArray("Services");
        for (int i = 0; ids != null && i < ids.length(); i++) services.put(service(ids.optInt(i)));
        return p.put("ProvinceName", name("provinces", d.optInt("ProvinceID")))
                .put("CityName", name("cities", d.optInt("CityID"))).put("Services", services);
    }

    private JSONObject service(int serviceId) throws JSONException {
        return new JSONObject().put("ID", serviceId).put("ServiceID", serviceId)
                .put("ServiceName", db.getJSONObject("services").optString(String.valueOf(serviceId)));
    }

    private Object login(Req r) throws JSONException {
        JSONObject d = driverByPhone(r.data.optString("Phone"));
        if (d == null || !d.optString("Password").equals(r.data.optString("Password"))) {
            throw new Fail(400, "Nomor telepon atau kata sandi salah");
        }
        if (d.optInt("IsActive") != 1) throw new Fail(400, "Akun Anda tidak aktif");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(d));
        d.put("IsLoginMobile", 1);
        r.message = "Berhasil masuk";
        return profile(d).put("token", token);
    }

    /** Always answers 200, so the app can finish logging out even with a stale token. */
    private Object logout(Req r) throws JSONException {
        if (r.me != null) {
            tokens.remove(r.token);
            r.me.put("IsWorking", 0).put("IsLoginMobile", 0);
        }
        r.message = "Berhasil keluar";
        return null;
    }

    /** Sets a new password for the phone's driver; the message says where it was sent. */
    private Object forgotPassword(Req r) throws JSONException {
        String phone = r.data.optString("Phone").trim();
        if (phone.isEmpty()) throw new Fail(400, "Nomor telepon tidak boleh kosong");
        JSONObject d = driverByPhone(phone);
        if (d == null) throw new Fail(404, "Nomor telepon tidak terdaftar");
        d.put("Password", "gimi" + (1000 + random.nextInt(9000)));
        r.message = "Kata sandi baru telah dikirim melalui SMS ke nomor " + d.optString("Phone");
        return null;
    }

    private Object changeIsWorking(Req r) throws JSONException {
        r.me.put("IsWorking", r.me.optInt("IsWorking") == 1 ? 0 : 1);
        r.message = "Status berhasil diubah";
        return new JSONObject().put("IsWorking", r.me.optInt("IsWorking"));
    }

    private Object changePassword(Req r) throws JSONException {
        String newPassword = r.data.optString("NewPassword");
        if (!r.me.optString("Password").equals(r.data.optString("OldPassword"))) throw new Fail(400, "Kata sandi lama salah");
        if (newPassword.isEmpty()) throw new Fail(400, "Kata sandi baru tidak boleh kosong");
        if (!newPassword.equals(r.data.optString("ConfirmNewPassword"))) throw new Fail(400, "Ulangi kata sandi tidak sama");
        r.me.put("Password", newPassword);
        r.message = "Kata sandi berhasil diubah";
        return null;
    }

    private Object changeEmail(Req r) throws JSONException {
        String email = r.data.optString("Email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Format email tidak valid");
        for (JSONObject d : rows("drivers")) {
            if (id(d) != id(r.me) && d.optString("Email").equalsIgnoreCase(email)) throw new Fail(422, "Email sudah digunakan akun lain");
        }
        r.me.put("Email", email);
        r.message = "Email berhasil diubah";
        return null;
    }

    private Object updateFcm(Req r) throws JSONException {
        String token = r.data.optString("FCMToken");
        r.me.put("FCMToken", token.equals("0") ? "" : token);
        return null;
    }

    private void location(JSONObject me, JSONObject data) throws JSONException {
        if (!data.has("LocationLat") || !data.has("LocationLng")) throw new Fail(400, "Lokasi tidak valid");
        me.put("LocationLat", data.optDouble("LocationLat")).put("LocationLng", data.optDouble("LocationLng")).put("LocationTime", now());
    }

    // ---------------------------------------------------------------- home, reviews

    private Object summary(Req r) throws JSONException {
        int incoming = 0, taken = 0, finished = 0, cancelled = 0;
        for (JSONObject o : rows("orders")) {
            if (!visible(o, r.me)) continue;
            int s = o.optInt("TaskStatus");
            if (isNew(o)) incoming++;
            else if (inProgress(o)) taken++;
            else if (s == 508) finished++;
            else cancelled++;
        }
        return new JSONObject().put("IncomingOrder", incoming).put("TakenOrder", taken)
                .put("FinishedOrder", finished).put("CancelledOrder", cancelled);
    }

    private List<JSONObject> reviewRows(JSONObject me) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : where(rows("reviews"), v -> v.optInt("DriverID") == id(me))) {
            JSONArray services = new JSONArray(), ids = v.optJSONArray("Services");
            for (int i = 0; ids != null && i < ids.length(); i++) services.put(service(ids.optInt(i)));
            out.add(pick(v, "ID", "DriverID", "ReviewDate", "Rating", "Notes").put("Service", services));
        }
        return out;
    }

    private JSONArray reviews(JSONObject me, int count) throws JSONException {
        List<JSONObject> list = reviewRows(me);
        list.sort((a, b) -> b.optInt("ID") - a.optInt("ID"));
        return new JSONArray(list.subList(0, Math.min(count, list.size())));
    }

    // ---------------------------------------------------------------- orders

    private static boolean isNew(JSONObject o) {
        int s = o.optInt("TaskStatus");
        return s == 501 || s == 505;
    }

    private static boolean inProgress(JSONObject o) {
        int s = o.optInt("TaskStatus");
        return s >= 502 && s <= 504;
    }

    private static boolean mine(JSONObject o, JSONObject me) {
        return o.optInt("DriverID") == id(me);
    }

    /** The driver's own orders, plus new orders not yet given to anyone (DriverID 0). */
    private static boolean visible(JSONObject o, JSONObject me) {
        return mine(o, me) || isNew(o) && o.optInt("DriverID") == 0;
    }

    private JSONObject order(JSONObject me, String orderId) {
        JSONObject o = find("orders", "OrderID", orderId);
        if (o == null || !visible(o, me)) throw new Fail(404, "Pesanan tidak ditemukan");
        return o;
    }

    private static String statusName(int status) {
        switch (status) {
            case 501: case 505: return "Pesanan Baru";
            case 502: return "Pesanan Diterima";
            case 503: case 504: return "Dalam Pengiriman";
            case 506: return "Ditolak";
            case 508: return "Terkirim";
            default: return "Dibatalkan";
        }
    }

    private static int effectivePrice(JSONObject product) {
        return product.optInt("DiscPrice") > 0 ? product.optInt("DiscPrice") : product.optInt("Price");
    }

    private List<JSONObject> products(JSONObject o) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = o.optJSONArray("Products");
        for (int i = 0; a != null && i < a.length(); i++) list.add(a.optJSONObject(i));
        return list;
    }

    private int totalOrder(JSONObject o) {
        int total = 0;
        for (JSONObject p : products(o)) total += effectivePrice(p) * p.optInt("Qty");
        return total;
    }

    private Object orderList(Req r, Predicate<JSONObject> which) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : rows("orders")) {
            if (!visible(o, r.me) || !which.test(o)) continue;
            int cityId = o.optInt("DeliveryCityID"), provinceId = one("cities", cityId).optInt("ProvinceID");
            list.add(pick(o, "OrderID", "OrderNo", "ModuleID", "TaskStatus", "SubmitDate", "DeliveryAddress", "Distance", "TotalDelivery", "DriverID")
                    .put("ID", o.optInt("OrderID")).put("Total", totalOrder(o))
                    .put("CityID", cityId).put("CityName", name("cities", cityId))
                    .put("ProvinceID", provinceId).put("ProvinceName", name("provinces", provinceId)));
        }
        return page(list, r.body);
    }

    /** OrderDetailModel keys plus the lists "Product", "FreeGift" and "PartnerWetMarket" (module 104). */
    private JSONObject detail(JSONObject o) throws JSONException {
        JSONObject x = copy(o), customer = one("customers", o.optInt("CustomerID")), partner = one("partners", o.optInt("PartnerID"));
        x.remove("Products");
        x.remove("FreeGifts");
        int total = totalOrder(o), grand = total + o.optInt("TotalDelivery") - o.optInt("Disc");
        String pay = o.optString("PaymentType");
        int deliveryCity = o.optInt("DeliveryCityID"), originCity = partner.optInt("CityID");
        x.put("TaskStatusName", statusName(o.optInt("TaskStatus")))
                .put("CustomerName", customer.optString("Name")).put("Phone", customer.optString("Phone"))
                .put("PartnerName", partner.optString("Name")).put("OriginAddress", partner.optString("Address"))
                .put("OriginCity", name("cities", originCity)).put("OriginProvince", name("provinces", one("cities", originCity).optInt("ProvinceID")))
                .put("OriginLocationLat", partner.optDouble("Lat", 0)).put("OriginLocationLng", partner.optDouble("Lng", 0))
                .put("DeliveryCity", name("cities", deliveryCity)).put("DeliveryProvince", name("provinces", one("cities", deliveryCity).optInt("ProvinceID")))
                .put("TotalOrder", total)
                .put("TotalCash", pay.equals("Tunai") ? grand : 0).put("TotalGiMiPay", pay.equals("GiMi Pay") ? grand : 0)
                .put("TotalCreditCard", pay.equals("Kartu Kredit") ? grand : 0).put("TotalRemain", pay.equals("Tunai") ? grand : 0)
                .put("IsAlreadyRating", o.optInt("IsAlreadyRating")).put("CancelNotes", o.optString("CancelNotes"))
                .put("CustomerNotes", o.optString("CustomerNotes"));
        JSONObject tariff = db.getJSONObject("tariff");
        for (String k : new String[] {"RegulerKMAwal", "RegulerTarifAwal", "RegulerTarifLanjutan"}) x.put(k, tariff.optInt(k));

        JSONArray items = new JSONArray(), wet = new JSONArray();
        Map<Integer, Integer> subTotals = new LinkedHashMap<>();
        for (JSONObject p : products(o)) {
            // Only wet-market products name their stall; elsewhere the one partner is the order's,
            // and the row shows the customer's note for the product instead.
            items.put(pick(p, "OrderDetailID", "ProductID", "ProductName", "Price", "Qty", "PartnerID")
                    .put("ID", p.optInt("OrderDetailID")).put("Notes", p.optString("Notes"))
                    .put("PartnerName", o.optInt("ModuleID") == 104 ? name("partners", p.optInt("PartnerID")) : null)
                    .put("Discount", new JSONObject().put("SellPriceCustomerAfterDisc", p.optInt("DiscPrice"))));
            subTotals.merge(p.optInt("PartnerID"), effectivePrice(p) * p.optInt("Qty"), Integer::sum);
        }
        for (Map.Entry<Integer, Integer> e : subTotals.entrySet()) {
            if (o.optInt("ModuleID") == 104) {
                wet.put(new JSONObject().put("DetailID", e.getKey()).put("PartnerID", e.getKey())
                        .put("PartnerName", name("partners", e.getKey())).put("SubTotal", e.getValue()));
            }
        }
        JSONArray gifts = o.optJSONArray("FreeGifts");
        return x.put("Product", items).put("FreeGift", gifts == null ? new JSONArray() : gifts).put("PartnerWetMarket", wet);
    }

    private Object takeOrder(Req r) throws JSONException {
        JSONObject o = find("orders", "OrderID", r.data.optString("OrderID"));
        if (o != null && o.optInt("DriverID") != 0 && !mine(o, r.me)) throw new Fail(400, "Pesanan sudah diambil driver lain");
        o = order(r.me, r.data.optString("OrderID"));
        if (!isNew(o)) throw new Fail(400, "Pesanan tidak dapat diambil karena statusnya " + statusName(o.optInt("TaskStatus")));
        o.put("TaskStatus", 502).put("DriverID", id(r.me)).put("TakenDate", now());
        if (r.data.has("LocationLat") && r.data.has("LocationLng")) location(r.me, r.data);
        r.message = "Pesanan berhasil diambil";
        return detail(o);
    }

    /** The driver's actual unit prices replace the product prices; the order is then delivered. */
    private Object deliverOrder(Req r) throws JSONException {
        JSONObject o = order(r.me, r.data.optString("OrderID"));
        if (!mine(o, r.me) || !inProgress(o)) throw new Fail(400, "Pesanan tidak dapat dikirim karena statusnya " + statusName(o.optInt("TaskStatus")));
        JSONArray given = r.data.optJSONArray("Product");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject g = given.getJSONObject(i);
            if (g.optInt("Price") < 0) throw new Fail(400, "Harga produk tidak valid");
            List<JSONObject> matching = where(products(o), p -> p.optInt("ProductID") == g.optInt("ProductID"));
            if (matching.isEmpty()) throw new Fail(400, "Produk tidak ditemukan pada pesanan");
        }
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject g = given.getJSONObject(i);
            for (JSONObject p : where(products(o), p -> p.optInt("ProductID") == g.optInt("ProductID"))) {
                p.put("Price", g.optInt("Price"));
                p.remove("DiscPrice");
            }
        }
        o.put("TaskStatus", 508).put("DeliveredDate", now()).put("IsAlreadyRating", 0).put("SettlementStatus", "Belum Dibayarkan");
        r.message = "Pesanan berhasil dikirim";
        return detail(o);
    }

    private Object cancelOrder(Req r) throws JSONException {
        JSONObject o = order(r.me, r.data.optString("OrderID"));
        if (!isNew(o) && !inProgress(o)) throw new Fail(400, "Pesanan tidak dapat dibatalkan karena statusnya " + statusName(o.optInt("TaskStatus")));
        JSONObject reason = find("cancelReasons", "ID", r.data.optInt("CancelReasonID"));
        if (reason == null) throw new Fail(400, "Pilih alasan pembatalan");
        String notes = id(reason) == 15 ? r.data.optString("CancelNotes").trim() : reason.optString("ReasonName");
        if (notes.isEmpty()) throw new Fail(400, "Alasan pembatalan tidak boleh kosong");
        o.put("TaskStatus", 507).put("DriverID", id(r.me)).put("CancelReasonID", id(reason)).put("CancelNotes", notes);
        r.message = "Pesanan berhasil dibatalkan";
        return null;
    }

    /** The merchants of an order header: the product partners, or else the order's partner. */
    private Object orderPartners(Req r) throws JSONException {
        JSONObject o = find("orders", "OrderHeaderID", r.args[0]);
        if (o == null || !visible(o, r.me)) throw new Fail(404, "Pesanan tidak ditemukan");
        List<Integer> ids = new ArrayList<>();
        for (JSONObject p : products(o)) if (!ids.contains(p.optInt("PartnerID"))) ids.add(p.optInt("PartnerID"));
        if (ids.isEmpty()) ids.add(o.optInt("PartnerID"));
        JSONArray out = new JSONArray();
        for (int partnerId : ids) out.put(pick(one("partners", partnerId), "ID", "Name", "Phone1", "Phone2"));
        return out;
    }

    private JSONObject ratable(Req r) {
        JSONObject o = order(r.me, r.data.optString("OrderID"));
        if (!mine(o, r.me) || o.optInt("TaskStatus") != 508) throw new Fail(400, "Pesanan belum selesai");
        if (o.optInt("IsAlreadyRating") == 1) throw new Fail(400, "Pesanan sudah dinilai");
        return o;
    }

    private void storeRatings(JSONObject o, int partnerId, JSONArray ratings) throws JSONException {
        if (ratings == null || ratings.length() == 0) throw new Fail(400, "Penilaian tidak boleh kosong");
        for (int i = 0; i < ratings.length(); i++) {
            JSONObject x = ratings.getJSONObject(i);
            if (x.optDouble("Rating", 0) <= 0) throw new Fail(400, "Penilaian tidak boleh kosong");
            add("partnerRatings", new JSONObject().put("OrderID", o.optInt("OrderID")).put("PartnerID", partnerId)
                    .put("RatingCode", x.optInt("RatingCode")).put("Rating", x.optDouble("Rating")));
        }
    }

    private Object partnerRating(Req r) throws JSONException {
        JSONObject o = ratable(r);
        storeRatings(o, r.data.optInt("PartnerID"), r.data.optJSONArray("Ratings"));
        o.put("IsAlreadyRating", 1);
        r.message = "Terima kasih atas penilaian Anda";
        return null;
    }

    private Object partnerWetRating(Req r) throws JSONException {
        JSONObject o = ratable(r);
        JSONArray wet = r.data.optJSONArray("WetRatings");
        if (wet == null || wet.length() == 0) throw new Fail(400, "Penilaian tidak boleh kosong");
        for (int i = 0; i < wet.length(); i++) {
            storeRatings(o, wet.getJSONObject(i).optInt("PartnerID"), wet.getJSONObject(i).optJSONArray("Ratings"));
        }
        o.put("IsAlreadyRating", 1);
        r.message = "Terima kasih atas penilaian Anda";
        return null;
    }

    // ---------------------------------------------------------------- income

    private JSONObject incomeRow(JSONObject o) throws JSONException {
        return pick(o, "OrderID", "OrderNo", "ModuleID", "SubmitDate", "TotalDelivery", "PaymentType", "SettlementStatus")
                .put("ID", o.optInt("OrderID")).put("DriverTips", o.optInt("DriverTips"));
    }

    /** Filter 1 today, 2 last 7 days, 3 last 14 days, 4 this month, 5 last month, 6 DateFrom..DateTo. */
    private Object income(Req r) throws JSONException {
        LocalDate today = LocalDate.now(), from, to = today;
        switch (r.args[0]) {
            case "1": from = today; break;
            case "2": from = today.minusDays(6); break;
            case "3": from = today.minusDays(13); break;
            case "4": from = today.withDayOfMonth(1); break;
            case "5": from = today.minusMonths(1).withDayOfMonth(1); to = today.withDayOfMonth(1).minusDays(1); break;
            case "6":
                try {
                    from = LocalDate.parse(r.data.optString("DateFrom"));
                    to = LocalDate.parse(r.data.optString("DateTo"));
                } catch (DateTimeParseException e) {
                    throw new Fail(400, "Tanggal tidak valid");
                }
                break;
            default: throw new Fail(404, "Filter pendapatan tidak dikenal");
        }
        String first = from.toString(), last = to.toString();
        int cash = 0, gimiPay = 0, card = 0, tips = 0;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : rows("orders")) {
            String day = o.optString("DeliveredDate").length() >= 10 ? o.optString("DeliveredDate").substring(0, 10) : "";
            if (!mine(o, r.me) || o.optInt("TaskStatus") != 508 || day.compareTo(first) < 0 || day.compareTo(last) > 0) continue;
            String pay = o.optString("PaymentType");
            if (pay.equals("Tunai")) cash += o.optInt("TotalDelivery");
            else if (pay.equals("GiMi Pay")) gimiPay += o.optInt("TotalDelivery");
            else card += o.optInt("TotalDelivery");
            tips += o.optInt("DriverTips");
            list.add(o);
        }
        list.sort((a, b) -> b.optString("DeliveredDate").compareTo(a.optString("DeliveredDate")));
        JSONArray rowsOut = new JSONArray();
        for (JSONObject o : list) rowsOut.put(incomeRow(o));
        return new JSONObject().put("DateFrom", first).put("DateTo", last).put("TotalCash", cash).put("TotalGiMiPay", gimiPay)
                .put("TotalCC", card).put("TotalTips", tips).put("OrderList", rowsOut);
    }

    /** TotalGiMiFee is negative: the GiMi share of the delivery fee (tariff GiMiFeePercent). */
    private Object incomeDetail(Req r) throws JSONException {
        JSONObject o = find("orders", "OrderID", r.args[0]);
        if (o == null || !mine(o, r.me) || o.optInt("TaskStatus") != 508) throw new Fail(404, "Pendapatan tidak ditemukan");
        int fee = o.optInt("TotalDelivery") * db.getJSONObject("tariff").optInt("GiMiFeePercent") / 100;
        return new JSONArray().put(incomeRow(o).put("TotalGiMiFee", -fee).put("TotalOrder", totalOrder(o)));
    }

    // ---------------------------------------------------------------- help, inbox, attributes

    private Object complaint(Req r) throws JSONException {
        String content = r.data.optString("Content").trim();
        if (content.isEmpty()) throw new Fail(400, "Teks tidak boleh kosong");
        add("complaints", new JSONObject().put("ID", ++seq).put("DriverID", id(r.me))
                .put("ModuleID", r.data.optInt("ModuleID")).put("Content", content).put("SubmitDate", now()));
        r.message = "Pesan berhasil dikirim";
        return null;
    }

    private List<JSONObject> inbox(JSONObject me) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : where(rows("inbox"), m -> m.optInt("DriverID") == id(me))) {
            out.add(pick(m, "ID", "Title", "Message", "SendDate", "Unread"));
        }
        return out;
    }

    private JSONObject message(JSONObject me, String messageId) {
        JSONObject m = find("inbox", "ID", messageId);
        if (m == null || m.optInt("DriverID") != id(me)) throw new Fail(404, "Pesan tidak ditemukan");
        return m;
    }

    /** data null (status true) when the driver has no bank account yet (api.md #32). */
    private Object bankAccount(Req r) throws JSONException {
        JSONObject bank = find("banks", "ID", r.me.optInt("BankID"));
        if (bank == null) return null;
        return pick(r.me, "BankID", "BankAccName", "BankAccNo").put("BankName", bank.optString("Name")).put("BankCode", bank.optString("BankCode"));
    }

    private Object setBankAccount(Req r) throws JSONException {
        if (find("banks", "ID", r.data.optInt("BankID")) == null) throw new Fail(400, "Pilih bank");
        String holder = r.data.optString("BankAccName").trim(), number = r.data.optString("BankAccNo").trim();
        if (holder.isEmpty()) throw new Fail(400, "Nama pemegang rekening tidak boleh kosong");
        if (number.isEmpty()) throw new Fail(400, "Nomor rekening tidak boleh kosong");
        r.me.put("BankID", r.data.optInt("BankID")).put("BankAccName", holder).put("BankAccNo", number);
        r.message = "Akun bank berhasil diubah";
        return bankAccount(r);
    }

    private Object cities(Req r) {
        need("provinces", "ID", r.args[0], "Pilih provinsi");
        return new JSONArray(where(rows("cities"), c -> c.optString("ProvinceID").equals(r.args[0])));
    }

    // ---------------------------------------------------------------- GiMi Pay

    private JSONObject ledger(JSONObject driver, int type, int headerId, String trxNo, long amount, String title, String status) throws JSONException {
        JSONObject t = new JSONObject().put("ID", ++seq).put("TrxNo", trxNo).put("TrxDate", now()).put("CustomerID", id(driver))
                .put("TypeTransaction", type).put("TrxHeaderID", headerId).put("Amount", amount).put("Point", 0)
                .put("Title", title).put("Status", status);
        add("transactions", t);
        return t;
    }

    private String trxNo() {
        return String.valueOf(2000000000L + (++seq));
    }

    private void checkPassword(JSONObject me, String password) {
        if (password.isEmpty()) throw new Fail(400, "Kata sandi tidak boleh kosong");
        if (!me.optString("Password").equals(password)) throw new Fail(400, "Kata sandi salah");
    }

    private void checkBalance(JSONObject me, long amount) {
        if (amount > me.optLong("Balance")) throw new Fail(400, "Saldo GiMi Pay tidak cukup");
    }

    /** TopUpType 404 redeems a voucher code; 402 (VA) and 403 (card) open a DOKU payment. */
    private Object topUp(Req r) throws Exception {
        JSONObject attr = r.data.optJSONObject("TopUpAttr") == null ? new JSONObject() : r.data.optJSONObject("TopUpAttr");
        int type = r.data.optInt("TopUpType");
        if (type == 404) {
            JSONObject info = attr.optJSONObject("VoucherInfo");
            String code = info == null ? "" : info.optString("VoucherCode").trim();
            JSONObject v = null;
            for (JSONObject c : rows("topupVouchers")) if (c.optString("Code").equalsIgnoreCase(code)) v = c;
            if (v == null) throw new Fail(400, "Kode voucher tidak valid");
            if (v.optInt("Used") == 1) throw new Fail(400, "Kode voucher sudah digunakan");
            v.put("Used", 1).put("UsedBy", id(r.me));
            r.me.put("Balance", r.me.optLong("Balance") + v.optLong("Amount"));
            int header = ++seq;
            JSONObject t = ledger(r.me, 404, header, trxNo(), v.optLong("Amount"), "Top Up Voucher " + v.optString("Code"), "Berhasil");
            r.message = "Top up berhasil";
            return new JSONObject().put("Header", new JSONObject().put("ID", header).put("TrxNo", t.optString("TrxNo")))
                    .put("Detail", new JSONObject().put("Amount", v.optLong("Amount")).put("VoucherCode", v.optString("Code")));
        }
        if (type != 402 && type != 403) throw new Fail(400, "Jenis top up tidak dikenal");
        long amount = attr.optLong("Amount");
        if (amount < param(32)) throw new Fail(400, "Total Top Up minimal " + rupiah(param(32)));
        int header = ++seq;
        String no = trxNo(), money = amount + ".00", mall = "2074", date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        ledger(r.me, type, header, no, amount, type == 403 ? "Top Up Kartu Kredit" : "Top Up Virtual Account", "Menunggu Pembayaran");
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/doku/payment";
        JSONObject d = new JSONObject().put("RequestPaymentUrl", url).put("REQUEST_PAYMENT_URL", url)
                .put("BASKET", "Top Up GiMi Pay," + money + ",1," + money).put("MALLID", mall).put("CHAINMERCHANT", "NA")
                .put("CURRENCY", "360").put("PURCHASECURRENCY", "360").put("AMOUNT", money).put("PURCHASEAMOUNT", money)
                .put("TRANSIDMERCHANT", no).put("SHAREDKEY", "").put("WORDS", sha1(money + mall + no))
                .put("REQUESTDATETIME", date).put("SESSIONID", UUID.randomUUID().toString().replace("-", ""))
                .put("PAYMENTCHANNEL", type == 403 ? "15" : "36").put("EMAIL", r.me.optString("Email")).put("NAME", r.me.optString("Name"))
                .put("ADDRESS", r.me.optString("Address")).put("COUNTRY", "ID").put("STATE", name("provinces", r.me.optInt("ProvinceID")))
                .put("CITY", name("cities", r.me.optInt("CityID"))).put("PROVINCE", name("provinces", r.me.optInt("ProvinceID")))
                .put("ZIPCODE", "").put("HOMEPHONE", r.me.optString("Phone")).put("MOBILEPHONE", r.me.optString("Phone"))
                .put("WORKPHONE", r.me.optString("Phone")).put("BIRTHDATE", "")
                .put("Header", new JSONObject().put("ID", header).put("TrxNo", no));
        if (type == 402) d.put("Detail", new JSONObject().put("res_pay_code", r.me.optString("AccountNo") + header));
        r.message = "Silakan lanjutkan pembayaran";
        return d;
    }

    private static String sha1(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The payment provider stand-in declines every payment: the pending top-up becomes "Gagal". */
    private void decline(String trxNo) throws JSONException {
        for (JSONObject t : rows("transactions")) {
            if (t.optString("TrxNo").equals(trxNo) && t.optString("Status").equals("Menunggu Pembayaran")) t.put("Status", "Gagal");
        }
    }

    private Object dokuPayment(Req r) throws Exception {
        String trxNo = "";
        for (String pair : r.raw.split("&")) {
            if (pair.startsWith("TRANSIDMERCHANT=")) trxNo = URLDecoder.decode(pair.substring(16), "UTF-8");
        }
        decline(trxNo);
        return "<html><body><h3>Pembayaran ditolak</h3><p>Transaksi " + trxNo.replaceAll("[^0-9A-Za-z-]", "")
                + " tidak dapat diproses. Saldo tidak ditambahkan.</p></body></html>";
    }

    private Object payment(Req r) throws JSONException {
        decline(r.data.optString("TrxNo"));
        r.message = "Pembayaran ditolak";
        return new JSONObject().put("res_response_code", "5501").put("res_response_msg", "Pembayaran ditolak");
    }

    private JSONObject recipient(JSONObject me, String accountNo) {
        String no = accountNo.trim().replaceFirst("^_", "");
        JSONObject to = no.isEmpty() ? null : find("drivers", "AccountNo", no);
        if (to == null) throw new Fail(404, "ID tidak ditemukan");
        if (id(to) == id(me)) throw new Fail(400, "Tidak dapat transfer ke akun sendiri");
        return to;
    }

    private void checkTransfer(JSONObject me, long amount) {
        if (amount <= 0) throw new Fail(400, "Nominal transfer tidak boleh kosong");
        if (amount > param(22)) throw new Fail(400, "Nominal transfer maksimal " + rupiah(param(22)));
        checkBalance(me, amount);
    }

    /** Moves the amount and writes both ledgers; answers the sender's row with a numeric TrxNo. */
    private JSONObject transfer(JSONObject from, JSONObject to, long amount, String notes, int header) throws JSONException {
        checkTransfer(from, amount);
        from.put("Balance", from.optLong("Balance") - amount);
        to.put("Balance", to.optLong("Balance") + amount);
        String no = trxNo(), suffix = notes.trim().isEmpty() ? "" : " (" + notes.trim() + ")";
        JSONObject t = ledger(from, 405, header, no, amount, "Transfer ke " + to.optString("Name") + suffix, "Berhasil");
        ledger(to, 406, header, no, amount, "Transfer dari " + from.optString("Name") + suffix, "Berhasil");
        return pick(t, "ID", "TrxDate", "CustomerID", "Amount", "TrxHeaderID").put("TrxNo", Long.parseLong(no)).put("Name", to.optString("Name"));
    }

    private static JSONObject attr(JSONObject data, String key) {
        return data.optJSONObject(key) != null ? data.optJSONObject(key) : data;
    }

    private Object transferV2(Req r) throws JSONException {
        JSONObject a = attr(r.data, "TransferAttr");
        checkPassword(r.me, r.data.optString("Password"));
        JSONObject to = recipient(r.me, a.optString("AccountNo"));
        r.message = "Transfer berhasil";
        return transfer(r.me, to, a.optLong("Amount"), a.optString("Notes"), ++seq);
    }

    /** Withdraws from the balance to the given (or stored) bank account; the row stays "Diproses". */
    private JSONObject withdraw(JSONObject me, long amount, JSONObject bank, int header) throws JSONException {
        if (amount < param(25)) throw new Fail(400, "Jumlah penarikan minimal " + rupiah(param(25)));
        checkBalance(me, amount);
        me.put("Balance", me.optLong("Balance") - amount);
        String bankName = name("banks", bank.optInt("BankID"));
        JSONObject t = ledger(me, 407, header, trxNo(), amount, "Tarik Saldo ke " + bankName + " " + bank.optString("BankAccNo"), "Diproses");
        return pick(t, "ID", "TrxNo", "TrxDate", "CustomerID", "Amount", "TrxHeaderID")
                .put("BankName", bankName).put("AccountNo", bank.optString("BankAccNo")).put("BankAccName", bank.optString("BankAccName"));
    }

    private JSONObject storedBank(JSONObject me) {
        if (find("banks", "ID", me.optInt("BankID")) == null) throw new Fail(400, "Data bank belum diisi");
        return me;
    }

    private Object withdrawV2(Req r) throws JSONException {
        JSONObject a = attr(r.data, "WithDrawAttr");
        checkPassword(r.me, r.data.optString("Password"));
        r.message = "Penarikan sedang diproses";
        return withdraw(r.me, a.optLong("Amount"), storedBank(r.me), ++seq);
    }

    // Legacy OTP flows (#42-#45, #47-#49): a pending operation executed when its VerifyCode comes back.

    private JSONObject hold(JSONObject me, String kind, JSONObject op) throws JSONException {
        int header = ++seq;
        op.put("Kind", kind).put("DriverID", id(me)).put("TrxHeaderID", header).put("TrxNo", trxNo()).put("TrxDate", now())
                .put("VerifyCode", String.format("%06d", random.nextInt(1000000)));
        pending.put(header, op);
        return op;
    }

    private Object transferOtp(Req r) throws JSONException {
        JSONObject a = attr(r.data, "TransferAttr");
        JSONObject to = recipient(r.me, a.optString("AccountNo"));
        checkTransfer(r.me, a.optLong("Amount"));
        JSONObject op = hold(r.me, "transfer", new JSONObject().put("ToID", id(to)).put("Amount", a.optLong("Amount")).put("Notes", a.optString("Notes")));
        r.message = "Kode verifikasi telah dikirim";
        return new JSONObject().put("Header", new JSONObject().put("ID", op.getInt("TrxHeaderID")))
                .put("Detail", new JSONObject().put("VerifyCode", op.getString("VerifyCode"))
                        .put("TraxNo", Long.parseLong(op.getString("TrxNo"))).put("TrxDate", op.getString("TrxDate")));
    }

    private Object withdrawOtp(Req r) throws JSONException {
        JSONObject a = attr(r.data, "WithDrawAttr");
        JSONObject bank = a.has("BankID") ? pick(a, "BankID", "BankAccName", "BankAccNo") : pick(storedBank(r.me), "BankID", "BankAccName", "BankAccNo");
        if (find("banks", "ID", bank.optInt("BankID")) == null) throw new Fail(400, "Data bank belum diisi");
        long amount = a.optLong("Amount");
        if (amount < param(25)) throw new Fail(400, "Jumlah penarikan minimal " + rupiah(param(25)));
        checkBalance(r.me, amount);
        JSONObject op = hold(r.me, "withdraw", bank.put("Amount", amount));
        r.message = "Kode verifikasi telah dikirim";
        return new JSONObject().put("Header", new JSONObject().put("ID", op.getInt("TrxHeaderID")))
                .put("Detail", new JSONObject().put("VerifyCode", op.getString("VerifyCode")));
    }

    private Object confirm(Req r, String kind) throws JSONException {
        String code = r.data.optString("VerifyCode").trim();
        JSONObject op = null;
        for (JSONObject p : pending.values()) {
            if (p.optString("Kind").equals(kind) && p.optInt("DriverID") == id(r.me) && p.optString("VerifyCode").equals(code)) op = p;
        }
        if (op == null) throw new Fail(400, "Kode verifikasi salah atau sudah tidak berlaku");
        if (kind.equals("transfer")) {
            JSONObject t = transfer(r.me, one("drivers", op.optInt("ToID")), op.optLong("Amount"), op.optString("Notes"), op.optInt("TrxHeaderID"));
            pending.remove(op.optInt("TrxHeaderID"));
            r.message = "Transfer berhasil";
            return t.put("Detail", new JSONObject().put("Amount", op.optLong("Amount")));
        }
        JSONObject w = withdraw(r.me, op.optLong("Amount"), op, op.optInt("TrxHeaderID"));
        pending.remove(op.optInt("TrxHeaderID"));
        r.message = "Penarikan sedang diproses";
        return new JSONObject().put("Header", pick(w, "ID", "TrxNo", "TrxDate"))
                .put("Detail", pick(w, "Amount", "BankName", "AccountNo"));
    }

    private Object resend(Req r) throws JSONException {
        JSONObject op = pending.get(r.data.optInt("TrxHeaderID"));
        if (op == null || op.optInt("DriverID") != id(r.me)) throw new Fail(404, "Transaksi tidak ditemukan");
        op.put("VerifyCode", String.format("%06d", random.nextInt(1000000)));
        r.message = "Kode verifikasi telah dikirim ulang";
        return new JSONObject().put("Header", new JSONObject().put("ID", op.optInt("TrxHeaderID")))
                .put("Detail", new JSONObject().put("VerifyCode", op.optString("VerifyCode")));
    }

    /** Drops a pending OTP operation; for withdraw also cancels a processed one and refunds it. */
    private Object cancelPending(Req r, String kind) throws JSONException {
        int header = r.args[0].matches("\\d{1,9}") ? Integer.parseInt(r.args[0]) : 0;
        JSONObject op = pending.get(header);
        r.message = "Transaksi dibatalkan";
        if (op != null && op.optString("Kind").equals(kind) && op.optInt("DriverID") == id(r.me)) {
            pending.remove(header);
            return null;
        }
        for (JSONObject t : rows("transactions")) {
            if (kind.equals("withdraw") && t.optInt("TrxHeaderID") == header && t.optInt("CustomerID") == id(r.me)
                    && t.optInt("TypeTransaction") == 407 && t.optString("Status").equals("Diproses")) {
                t.put("Status", "Dibatalkan");
                r.me.put("Balance", r.me.optLong("Balance") + t.optLong("Amount"));
                return null;
            }
        }
        throw new Fail(404, "Transaksi tidak ditemukan");
    }

    // ---------------------------------------------------------------- GiMi Point

    private JSONObject pointItem(JSONObject item) throws JSONException {
        return copy(item).put("CategoryPointName", name("pointCategories", item.optInt("PointCategoryID")));
    }

    private List<JSONObject> myVouchers(JSONObject me) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONObject statuses = db.getJSONObject("voucherStatus");
        for (JSONObject t : where(rows("pointTransactions"), t -> t.optInt("CustomerID") == id(me))) {
            JSONObject item = one("pointItems", t.optInt("ItemID"));
            out.add(pick(t, "ID", "TrxNo", "TrxDate", "CustomerID", "Point", "VoucherStatus", "DeliveryAddress", "CustomerNotes")
                    .put("PointTrxID", id(t)).put("CustomerName", me.optString("Name"))
                    .put("VoucherStatusName", statuses.optString(t.optString("VoucherStatus")))
                    .put("PointCategoryID", item.optInt("PointCategoryID"))
                    .put("CategoryPointName", name("pointCategories", item.optInt("PointCategoryID")))
                    .put("Title", item.optString("Title")).put("Content", item.optString("Content")).put("HowTo", item.optString("HowTo"))
                    .put("TermCondition", item.optString("TermCondition")).put("ImagePath", item.optString("ImagePath")));
        }
        return out;
    }

    /** filter.category = PointCategoryID ids, filter.range = pointRanges ids (MaxPoint 0 = no upper limit). */
    private Object pointList(Req r, List<JSONObject> list) throws JSONException {
        JSONObject filter = r.body.optJSONObject("filter") == null ? new JSONObject() : r.body.optJSONObject("filter");
        JSONArray categories = filter.optJSONArray("category"), ranges = filter.optJSONArray("range");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : list) {
            boolean inCategory = categories == null || categories.length() == 0, inRange = ranges == null || ranges.length() == 0;
            for (int i = 0; !inCategory && i < categories.length(); i++) inCategory = categories.optInt(i) == x.optInt("PointCategoryID");
            for (int i = 0; !inRange && i < ranges.length(); i++) {
                JSONObject range = one("pointRanges", ranges.optInt(i));
                int point = x.optInt("Point"), max = range.optInt("MaxPoint");
                inRange = range.length() > 0 && point >= range.optInt("MinPoint") && (max == 0 || point <= max);
            }
            if (inCategory && inRange) out.add(x.has("CategoryPointName") ? x : pointItem(x));
        }
        return page(out, r.body);
    }

    private Object redeem(Req r) throws JSONException {
        JSONObject a = attr(r.data, "PointAttr");
        JSONObject item = need("pointItems", "ID", a.optInt("ItemID"), "Voucher tidak ditemukan");
        if (a.optString("DeliveryAddress").trim().isEmpty()) throw new Fail(400, "Masukkan alamat pengiriman");
        if (r.me.optInt("Point") < item.optInt("Point")) throw new Fail(400, "Poin tidak cukup");
        r.me.put("Point", r.me.optInt("Point") - item.optInt("Point"));
        int trxId = ++seq;
        add("pointTransactions", new JSONObject().put("ID", trxId).put("TrxNo", String.valueOf(3000000000L + trxId)).put("TrxDate", now())
                .put("CustomerID", id(r.me)).put("ItemID", id(item)).put("Point", item.optInt("Point")).put("VoucherStatus", 1)
                .put("DeliveryAddress", a.optString("DeliveryAddress")).put("ProvinceID", a.optInt("ProvinceID")).put("CityID", a.optInt("CityID"))
                .put("LocationLat", a.optDouble("LocationLat", 0)).put("LocationLng", a.optDouble("LocationLng", 0))
                .put("CustomerNotes", a.optString("CustomerNotes")));
        r.message = "Voucher berhasil dibeli";
        return new JSONObject().put("ID", trxId).put("Point", r.me.optInt("Point"));
    }
}

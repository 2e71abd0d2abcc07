// Stand-in for the app's REST backend (callevan.ApiService), which can't be had; written for tests and local runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Keeps accounts and their records in memory and answers the app's calls over HTTPS, with the key
 * pair that the build makes in target/stand-in.p12 for the app's backend host names: HTTP 200
 * with the keys the app's parsers read, or HTTP 203 with {"message": ...} for a refusal. List pages start at 1,
 * hold at most PAGE_SIZE rows, newest date_time first, and carry "limit" (= PAGE_SIZE) and "data".
 */
public final class StandInBackend {
    public static final int PAGE_SIZE = 10;

    /** A kind of dated record: its add, list and delete paths, its report key and the row keys. */
    private static final class Kind {
        final String add, list, delete, reportKey;
        final String[] fields;

        Kind(String add, String list, String delete, String reportKey, String... fields) {
            this.add = add;
            this.list = list;
            this.delete = delete;
            this.reportKey = reportKey;
            this.fields = fields;
        }
    }

    // Colorectal rows are the "tests" of one colorectal object; their created_view is the date_time sent.
    private static final Kind COLORECTAL = new Kind("add_colorectal", "colorectal", "delete_colorectal",
            "colorectallist", "blood_testing", "hemogard", "created_view");

    private static final Kind[] KINDS = {
        new Kind("add_weight", "weight", "delete_weight", "weightlist",
                "date_time", "weight", "weight_unit", "height", "height_unit", "bmi"),
        new Kind("add_blood_pressure", "blood_pressure", "delete_blood_pressure", "bloodlist",
                "date_time", "systolic", "distolic", "heart_rate", "note"),
        new Kind("add_glucose", "glucose", "delete_glucose", "glucoselist", "date_time", "glucose", "hb", "note"),
        new Kind("add_vision", "visions", "delete_vision", "visionlist", "date_time", "vision", "vision_providor", "note"),
        COLORECTAL,
        new Kind("add_annual_physics", "annual_physics", "delete_annual_physics", "physicslist", "date_time", "result"),
        new Kind("add_osteoporosis", "osteoporosis", "delete_osteoporosis", "osteoporosislist", "date_time", "result"),
        new Kind("add_memmogram", "memmogram", "delete_memmogram", "memmogramlist", "date_time", "result"),
        new Kind("add_cervical_cancer_result", "cervical_cancer_results", "delete_cervical_cancer", "cervicallist",
                "date_time", "result"),
        new Kind("add_prostate_cancer_result", "prostate_cancer_results", "delete_prostate_cancer", "prostatelist",
                "date_time", "result"),
        new Kind("add_cholesterol", "cholesterol", "delete_cholesterol", "cholesterollist",
                "date_time", "cholesterol", "hdl", "tryglycerides", "ldl"),
        new Kind("add_tuberculosic", "tuberculosic", "delete_tuberculosic", "tuberculosiclist", "date_time", "ppd", "xray"),
        new Kind("add_madication", "madications", "delete_madication", "madicationlist",
                "date_time", "drug", "dose", "frequency"),
    };

    private static final class Account {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        String email, password, name, gender, phone, age, deviceToken;
        final Map<Kind, List<JsonObject>> records = new HashMap<>(); // newest date_time first
        final Map<String, JsonObject> childVaccines = new LinkedHashMap<>(); // by type
        final Map<String, JsonObject> adultVaccines = new LinkedHashMap<>();
        // Unanswered defaults are what the screens show for "no data": six "N", nine "0".
        JsonArray cognitive = answers("value", "N", 6);
        JsonArray depression = answers("option", "0", 9);
        String colorectalResult = "", colorectalDoctor = "", colorectalDate; // set by update_colorectal

        List<JsonObject> rows(Kind kind) {
            return records.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    private static final class Reply {
        final int status;
        final String body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body.toString();
        }
    }

    private final Map<String, Account> accounts = new HashMap<>(); // by sid
    private long nextId = 1;
    private final HttpServer server;
    private final ExecutorService executor;

    private StandInBackend(int port) throws IOException, GeneralSecurityException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server = https;
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port and returns it running. */
    public static StandInBackend start(int port) {
        try {
            return new StandInBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        char[] password = "stand-in".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stand-in.p12")) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The device token that the account of this email last sent, for checks from outside. */
    public synchronized String deviceToken(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equals(email)) return a.deviceToken;
        }
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7612;
        start(port);
        System.out.println("StandInBackend listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            String path = ex.getRequestURI().getPath();
            String[] p = path.replaceAll("^/+|/+$", "").split("/");
            reply = handle(ex.getRequestMethod(), p, body);
        } catch (RuntimeException e) {
            reply = new Reply(400, message("Bad request: " + e.getMessage()));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Reply handle(String method, String[] p, JsonObject body) {
        boolean post = method.equals("POST"), get = method.equals("GET");
        if (post && p.length == 1) {
            switch (p[0]) {
                case "register": return register(body);
                case "login": return login(body);
                case "forget_password": return forgetPassword(body);
            }
        }
        if (p.length < 2) return notFound();
        Account a = accounts.get(p[1]);
        if (a == null) return refuse("Unknown account");
        String op = p[0];
        if (p.length == 2) {
            if (get && op.equals("diseasedata")) return ok(report(a));
            if (get && op.equals("vaccines_child")) return ok(data(values(a.childVaccines)));
            if (get && op.equals("vaccines_adult")) return ok(data(values(a.adultVaccines)));
            if (post && op.equals("add_vaccines_child")) return addVaccine(a.childVaccines, body);
            if (post && op.equals("add_vaccines_adult")) return addVaccine(a.adultVaccines, body);
            if (get && op.equals("cognitive")) return ok(data(reportObject(a.cognitive)));
            if (get && op.equals("depression")) return ok(data(reportObject(a.depression)));
            if (post && op.equals("update_cognitive")) {
                if (!body.has("report") || !body.get("report").isJsonArray()) return refuse("report is required");
                a.cognitive = answers(body.getAsJsonArray("report"), "value");
                return ok(message("Cognitive screening updated"));
            }
            if (post && op.equals("update_depression")) {
                if (!body.has("report") || !body.get("report").isJsonArray()) return refuse("report is required");
                a.depression = answers(body.getAsJsonArray("report"), "option");
                return ok(message("Depression screening updated"));
            }
            if (post && op.equals("update_colorectal")) {
                a.colorectalResult = str(body, "result");
                a.colorectalDoctor = str(body, "doctor_name");
                a.colorectalDate = str(body, "date_time");
                return ok(message("Colorectal result updated"));
            }
        }
        for (Kind kind : KINDS) {
            if (post && p.length == 2 && op.equals(kind.add)) {
                JsonObject row = new JsonObject();
                row.addProperty("_id", String.valueOf(nextId++));
                for (String f : kind.fields) {
                    row.addProperty(f, str(body, kind == COLORECTAL && f.equals("created_view") ? "date_time" : f));
                }
                // Newest first by the time stamp that the app sent; of equal ones, the last added first.
                String stamp = kind == COLORECTAL ? "created_view" : "date_time";
                long time = Long.parseLong(str(body, "date_time"));
                List<JsonObject> rows = a.rows(kind);
                int at = 0;
                while (at < rows.size() && Long.parseLong(str(rows.get(at), stamp)) > time) at++;
                rows.add(at, row);
                return ok(message("Entry added"));
            }
            if (get && p.length == 3 && op.equals(kind.list)) {
                List<JsonObject> rows = a.rows(kind);
                int from = Math.min(rows.size(), (Math.max(1, Integer.parseInt(p[2])) - 1) * PAGE_SIZE);
                JsonArray page = array(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
                JsonObject reply = data(kind == COLORECTAL ? colorectal(a, page) : page);
                reply.addProperty("limit", PAGE_SIZE);
                return ok(reply);
            }
            if (get && p.length == 3 && op.equals(kind.delete)) {
                for (Iterator<JsonObject> it = a.rows(kind).iterator(); it.hasNext(); ) {
                    if (it.next().get("_id").getAsString().equals(p[2])) {
                        it.remove();
                        return ok(message("Entry deleted"));
                    }
                }
                return refuse("Entry not found");
            }
        }
        return notFound();
    }

    private Reply register(JsonObject body) {
        String email = str(body, "email");
        for (Account a : accounts.values()) {
            if (a.email.equals(email)) return refuse("Email address is already registered");
        }
        Account a = new Account();
        a.email = email;
        a.password = str(body, "password");
        a.name = str(body, "name");
        a.gender = str(body, "gender");
        a.phone = str(body, "phone");
        a.age = str(body, "age");
        a.deviceToken = str(body, "device_token");
        accounts.put(a.sid, a);
        JsonObject reply = message("Registration successful");
        reply.add("data", user(a));
        return ok(reply);
    }

    private Reply login(JsonObject body) {
        Account a = byEmail(str(body, "email"));
        if (a == null || !a.password.equals(str(body, "password"))) return refuse("Invalid email or password");
        if (body.has("device_token")) a.deviceToken = str(body, "device_token");
        JsonObject data = user(a);
        data.addProperty("replyMsg", "Login successful");
        JsonObject reply = message("Login successful");
        reply.add("data", data);
        return ok(reply);
    }

    private Reply forgetPassword(JsonObject body) {
        Account a = byEmail(str(body, "email"));
        if (a == null) return refuse("No account with this email address");
        return ok(message("Password reset instructions were sent to " + a.email));
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equals(email)) return a;
        }
        return null;
    }

    private static JsonObject user(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("sid", a.sid);
        o.addProperty("name", a.name);
        o.addProperty("gender", a.gender);
        return o;
    }

    /** One entry per vaccine type: an add sets the date and place of the entry of that type. */
    private static Reply addVaccine(Map<String, JsonObject> vaccines, JsonObject body) {
        JsonObject v = new JsonObject();
        v.addProperty("date_time", str(body, "date_time"));
        v.addProperty("place", str(body, "place"));
        v.addProperty("type", str(body, "type"));
        vaccines.put(str(body, "type"), v);
        return ok(message("Vaccine saved"));
    }

    /** The colorectal list: one object with the latest result, doctor, date and the given tests. */
    private static JsonArray colorectal(Account a, JsonArray tests) {
        JsonObject o = new JsonObject();
        o.addProperty("result", a.colorectalResult);
        o.addProperty("doctor_name", a.colorectalDoctor);
        if (a.colorectalDate != null) o.addProperty("date_time", a.colorectalDate);
        o.add("tests", tests);
        JsonArray arr = new JsonArray();
        arr.add(o);
        return arr;
    }

    private static JsonObject report(Account a) {
        JsonObject d = new JsonObject();
        for (Kind kind : KINDS) {
            JsonArray rows = array(a.rows(kind));
            d.add(kind.reportKey, kind == COLORECTAL ? colorectal(a, rows) : rows);
        }
        d.add("cognitivelist", reportObject(a.cognitive));
        d.add("depressionlist", reportObject(a.depression));
        d.add("vaccineschild", values(a.childVaccines));
        d.add("vaccinesadult", values(a.adultVaccines));
        JsonObject reply = new JsonObject();
        reply.add("data", d);
        return reply;
    }

    private static JsonArray reportObject(JsonArray answers) {
        JsonObject o = new JsonObject();
        o.add("report", answers);
        JsonArray arr = new JsonArray();
        arr.add(o);
        return arr;
    }

    private static JsonArray answers(String key, String value, int count) {
        JsonArray arr = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty(key, value);
            arr.add(o);
        }
        return arr;
    }

    private static JsonArray answers(JsonArray sent, String key) {
        JsonArray arr = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject o = new JsonObject();
            o.addProperty(key, e.isJsonObject() ? str(e.getAsJsonObject(), key) : "");
            arr.add(o);
        }
        return arr;
    }

    private static JsonArray values(Map<String, JsonObject> map) {
        return array(new ArrayList<>(map.values()));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray arr = new JsonArray();
        for (JsonObject row : rows) arr.add(row);
        return arr;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject data(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("data", rows);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    private static Reply refuse(String text) {
        return new Reply(203, message(text));
    }

    private static Reply notFound() {
        return new Reply(404, message("Not found"));
    }
}

// Stand-in for the servers the app talks to (the portal API and content hosts), which can't be had.
// One HTTP server plays every host: the app rewrites https://<host>/<path> to
// http://127.0.0.1:<port>/<host>/<path>, so the first path segment names the host.
//   lk.portal.example, lk.company.example  /api/v1/...            portal API (same handler)
//   app.example                            /content/<slug>/config.json   AR config
//   ar.content.example                     /content/<project>/<model>    placeholder .glb
//   cdn.example                            /content/<asset>/<file>       marker image
//   any other host                         ...*.jpg|*.jpeg|*.png         placeholder image
// Use from tests: StubServer s = StubServer.start(0); s.baseUrl(); s.stop().
// Standalone: java -jar eristavi-stub-server-1.0.jar [port]   (default 8080).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** System property with the access-token lifetime in milliseconds (default 15 minutes). */
    public static final String ACCESS_TTL_PROPERTY = "stub.accessTtlMillis";
    static final Set<String> API_HOSTS = Set.of("lk.portal.example", "lk.company.example");
    private static final int MAX_BODY = 25 * 1024 * 1024;

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port, long accessTtlMillis) throws IOException {
        this.state = new State(gson, accessTtlMillis);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with state freshly seeded from the data file. */
    public static StubServer start(int port) {
        return start(port, Long.getLong(ACCESS_TTL_PROPERTY, 15L * 60 * 1000));
    }

    /** As {@link #start(int)} with the given access-token lifetime. */
    public static StubServer start(int port, long accessTtlMillis) {
        try {
            return new StubServer(port, accessTtlMillis);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Lifetime of access tokens issued from now on. */
    public void setAccessTtlMillis(long millis) { state.setAccessTtlMillis(millis); }

    /** Lifetime of refresh tokens issued from now on (default 30 days). */
    public void setRefreshTtlMillis(long millis) { state.setRefreshTtlMillis(millis); }

    /** How long a request or a registration holds a flat (default 15 minutes). */
    public void setHoldMillis(long millis) { state.setHoldMillis(millis); }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stub server on " + server.baseUrl()
                + "  (e.g. " + server.baseUrl() + "/lk.portal.example/api/v1/public/catalog)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request plumbing

    /** What a handler sees of a request. */
    static final class Call {
        final String method;
        final List<String> path;     // segments after the host (and after api/v1 for the API)
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;

        Call(String method, List<String> path, Map<String, String> query, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String seg(int i) { return i < path.size() ? path.get(i) : null; }

        boolean is(String method, String... segments) {
            return this.method.equals(method) && matches(segments);
        }

        /** Segments equal, "*" matching any one segment. */
        boolean matches(String... segments) {
            if (segments.length != path.size()) return false;
            for (int i = 0; i < segments.length; i++)
                if (!segments[i].equals("*") && !segments[i].equals(path.get(i))) return false;
            return true;
        }
    }

    /** A reply: status, content type and bytes. */
    record Reply(int status, String contentType, byte[] body) {}

    private Reply json(int status, Object value) {
        String text = value instanceof JsonElement e ? gson.toJson(e) : gson.toJson(value);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok(Object value) { return json(200, value); }

    private Reply error(int status, Object message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        return json(status, m);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = ex.getRequestURI().getRawPath();
            List<String> segs = new ArrayList<>();
            for (String s : raw.split("/")) if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readBody(ex.getRequestBody());
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            reply = route(method, segs, query, ex.getRequestHeaders(), body);
        } catch (State.ApiError e) {
            reply = error(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "Внутренняя ошибка заглушки: " + e);
        }
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", reply.contentType());
        h.set("Cache-Control", "no-store");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        long length = head || reply.body().length == 0 ? -1 : reply.body().length;
        ex.sendResponseHeaders(reply.status(), length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(reply.body());
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new State.ApiError(413, "Слишком большой запрос");
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---------------------------------------------------------------- routing by host

    private Reply route(String method, List<String> segs, Map<String, String> query, Headers headers, byte[] body) {
        if (segs.isEmpty()) return error(404, "Укажите хост первым сегментом пути, например /lk.portal.example/api/v1/public/catalog");
        String host = segs.get(0).toLowerCase(Locale.ROOT);
        List<String> rest = segs.subList(1, segs.size());
        String last = rest.isEmpty() ? "" : rest.get(rest.size() - 1);

        if (API_HOSTS.contains(host) && rest.size() >= 2 && rest.get(0).equals("api") && rest.get(1).equals("v1"))
            return api(new Call(method, rest.subList(2, rest.size()), query, headers, body));

        boolean read = method.equals("GET") || method.equals("HEAD");
        if (host.equals("app.example") && rest.size() == 3 && rest.get(0).equals("content") && rest.get(2).equals("config.json")) {
            if (!read) return error(405, "Метод не поддерживается");
            return ok(state.arConfig(rest.get(1)));
        }
        if (host.equals("ar.content.example") && rest.size() == 3 && rest.get(0).equals("content")) {
            if (!read) return error(405, "Метод не поддерживается");
            if (!last.toLowerCase(Locale.ROOT).endsWith(".glb")) return error(404, "Есть только модели .glb");
            List<int[]> flats = state.modelFlats(rest.get(1));
            if (flats == null) return error(404, "Модель проекта " + rest.get(1) + " не найдена");
            return new Reply(200, "model/gltf-binary", Assets.glb(rest.get(1), flats));
        }
        String format = Assets.imageFormat(last);
        if (host.equals("cdn.example") && rest.size() == 3 && rest.get(0).equals("content")) {
            if (!read) return error(405, "Метод не поддерживается");
            if (format == null) return error(404, "Есть только изображения .png/.jpg");
            return new Reply(200, Assets.contentType(format), Assets.marker(rest.get(1) + "/" + last, format));
        }
        if (format != null && !rest.isEmpty() && read) {
            // Cover, gallery and plan pictures on company.example, developer.example and the like.
            String key = String.join("/", segs);
            boolean plan = key.contains("plan");
            return new Reply(200, Assets.contentType(format),
                    Assets.placeholder(key, format, plan ? 600 : 1200, plan ? 600 : 750));
        }
        return error(404, "Не найдено: /" + String.join("/", segs));
    }

    // ---------------------------------------------------------------- portal API

    private Reply api(Call c) {
        // ---- auth
        if (c.matches("auth", "login")) {
            requireMethod(c, "POST");
            JsonObject b = body(c);
            return ok(state.login(str(b, "email"), str(b, "password")));
        }
        if (c.matches("auth", "refresh")) {
            requireMethod(c, "POST");
            return ok(state.refresh(str(body(c), "refreshToken")));
        }
        if (c.matches("auth", "change-password")) {
            requireMethod(c, "POST");
            String email = state.authenticate(c.headers.getFirst("Authorization"));
            JsonObject b = body(c);
            return ok(state.changePassword(email, str(b, "oldPassword"), str(b, "newPassword")));
        }

        // ---- public
        if (c.matches("public", "catalog")) {
            requireMethod(c, "GET");
            return ok(state.catalog());
        }
        if (c.matches("public", "showcase")) {
            requireMethod(c, "GET");
            return ok(state.showcase());
        }
        if (c.matches("public", "catalog", "register")) {
            requireMethod(c, "POST");
            JsonObject b = body(c);
            return ok(state.register(str(b, "identifier"), str(b, "name"), str(b, "apartmentId"), bool(b, "consent")));
        }
        if (c.matches("public", "ar", "projects", "*")) {
            requireMethod(c, "GET");
            return ok(state.arOverrides(c.seg(3)));
        }

        // ---- personal area: every lk/* call needs a valid access token
        if (!"lk".equals(c.seg(0))) throw State.notFound("Нет такого метода API: " + String.join("/", c.path));
        String email = state.authenticate(c.headers.getFirst("Authorization"));
        String dealId = c.query.get("dealId");

        if (c.matches("lk", "deals")) { requireMethod(c, "GET"); return ok(state.deals(email)); }
        if (c.matches("lk", "deal")) { requireMethod(c, "GET"); return ok(state.dealSummary(email, dealId)); }
        if (c.matches("lk", "feed")) { requireMethod(c, "GET"); return ok(state.feed(email, dealId)); }
        if (c.matches("lk", "milestones")) { requireMethod(c, "GET"); return ok(state.milestones(email, dealId)); }
        if (c.matches("lk", "news")) { requireMethod(c, "GET"); return ok(state.news(email, dealId)); }
        if (c.matches("lk", "payments")) { requireMethod(c, "GET"); return ok(state.payments(email, dealId)); }
        if (c.matches("lk", "photo-reports")) { requireMethod(c, "GET"); return ok(state.photoReports(email, dealId)); }
        if (c.matches("lk", "photos", "*")) {
            requireMethod(c, "GET");
            state.checkPhoto(email, dealId, c.seg(2));
            return new Reply(200, "image/jpeg", Assets.placeholder("photo/" + c.seg(2), "jpg", 1280, 960));
        }
        if (c.matches("lk", "documents")) { requireMethod(c, "GET"); return ok(state.documents(email, dealId)); }
        if (c.matches("lk", "documents", "*", "download")) {
            requireMethod(c, "GET");
            return new Reply(200, "application/pdf", state.documentFile(email, dealId, c.seg(2)));
        }
        if (c.matches("lk", "consents")) {
            requireMethod(c, "GET", "POST");
            if (c.method.equals("GET")) return ok(state.consent(email));
            JsonObject b = c.body.length == 0 ? new JsonObject() : body(c);
            return ok(state.giveConsent(email, bool(b, "pdn"), bool(b, "terms")));
        }
        if (c.matches("lk", "requests")) {
            requireMethod(c, "GET", "POST");
            if (c.method.equals("GET")) return ok(state.requests(email));
            JsonObject b = body(c);
            return ok(state.createRequest(email, str(b, "apartmentId"), str(b, "comment")));
        }
        if (c.matches("lk", "requests", "*", "booking") || c.matches("lk", "booking")) {
            requireMethod(c, "POST");
            JsonObject b = body(c);
            String requestId = c.path.size() == 4 ? c.seg(2) : null;
            return ok(state.book(email, requestId, str(b, "apartmentId"), str(b, "agreementVersion")));
        }
        if (c.matches("lk", "lead-profile")) {
            requireMethod(c, "GET", "PATCH");
            if (c.method.equals("GET")) return ok(state.leadProfile(email));
            return ok(state.setInn(email, str(body(c), "inn")));
        }
        if (c.matches("lk", "lead-profile", "documents", "*")) {
            requireMethod(c, "GET", "POST", "DELETE");
            String id = c.seg(3);
            if (c.method.equals("DELETE")) return ok(state.deleteLeadDocument(email, id));
            if (c.method.equals("GET")) {
                State.StoredDoc d = state.leadDocument(email, id);
                if (d.bytes == null) throw State.notFound("Файл документа недоступен");
                return new Reply(200, d.contentType, d.bytes);
            }
            // POST: the segment is the document kind (the app passes DocKind.kind here).
            Part file = Multipart.file(c, "file");
            return ok(state.upload(email, id, file.fileName, file.contentType, file.data));
        }
        if (c.matches("lk", "account", "delete-request")) {
            requireMethod(c, "POST");
            return ok(state.deleteRequest(email));
        }
        throw State.notFound("Нет такого метода API: " + String.join("/", c.path));
    }

    private static void requireMethod(Call c, String... allowed) {
        for (String m : allowed) if (m.equals(c.method) || (m.equals("GET") && c.method.equals("HEAD"))) return;
        throw new State.ApiError(405, "Метод " + c.method + " не поддерживается, нужен " + String.join(" или ", allowed));
    }

    private static JsonObject body(Call c) {
        if (c.body.length == 0) throw State.bad(List.of("Пустое тело запроса, ожидался JSON"));
        try {
            JsonElement e = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw State.bad(List.of("Тело запроса должно быть JSON-объектом"));
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw State.bad(List.of("Некорректный JSON: " + e.getMessage()));
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw State.bad(List.of("Поле " + key + " должно быть строкой"));
        return e.getAsString();
    }

    private static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean())
            throw State.bad(List.of("Поле " + key + " должно быть true или false"));
        return e.getAsBoolean();
    }

    // ---------------------------------------------------------------- multipart/form-data

    record Part(String name, String fileName, String contentType, byte[] data) {}

    static final class Multipart {
        private Multipart() {}

        /** The part named `name`; 400 when the body is not multipart or the part is missing. */
        static Part file(Call c, String name) {
            String type = c.headers.getFirst("Content-Type");
            if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data"))
                throw State.bad(List.of("Ожидался multipart/form-data"));
            String boundary = param(type, "boundary");
            if (boundary == null || boundary.isEmpty()) throw State.bad(List.of("В Content-Type нет boundary"));
            for (Part p : parse(c.body, boundary)) if (name.equals(p.name)) return p;
            throw State.bad(List.of("В запросе нет части «" + name + "»"));
        }

        static List<Part> parse(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            int pos = indexOf(body, delim, 0);
            if (pos < 0) throw State.bad(List.of("Тело multipart не содержит boundary"));
            while (true) {
                pos += delim.length;
                if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break; // closing delimiter
                pos = skipLine(body, pos);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                if (headerEnd < 0) throw State.bad(List.of("Повреждённая часть multipart"));
                String head = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
                int dataEnd = indexOf(body, next, dataStart);
                if (dataEnd < 0) throw State.bad(List.of("Часть multipart не закрыта"));
                String disposition = null, contentType = null;
                for (String line : head.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String k = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String v = line.substring(colon + 1).trim();
                    if (k.equals("content-disposition")) disposition = v;
                    if (k.equals("content-type")) contentType = v;
                }
                if (disposition != null)
                    parts.add(new Part(param(disposition, "name"), param(disposition, "filename"), contentType,
                            Arrays.copyOfRange(body, dataStart, dataEnd)));
                pos = dataEnd + 2; // at the "--boundary" that follows
            }
            return parts;
        }

        /** A parameter of a header value such as `form-data; name="file"; filename="a.jpg"`. */
        static String param(String header, String key) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                int eq = p.indexOf('=');
                if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
            return null;
        }

        private static int skipLine(byte[] b, int pos) {
            while (pos < b.length && b[pos] != '\n') pos++;
            return pos + 1;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}

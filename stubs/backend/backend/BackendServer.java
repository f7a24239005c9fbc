// A stand-in for the app's REST backend, for tests and local runs: an HTTP server on 127.0.0.1 under /loyalty/api/
// that checks HTTP digest authentication (MD5, qop=auth), reads and writes JSON with Gson, takes multipart uploads
// at POST upload, and hands each call to Backend. Tests start one per test with start(0); main starts one alone.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final String ROOT = "/loyalty/api/";
    private static final String REALM = "loyalty";
    private static final Pattern PARAM = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]*))");

    private final Backend backend = new Backend();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    private final Set<String> emptyAnswers = ConcurrentHashMap.newKeySet();
    private final String opaque = hex(16);
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext(ROOT, this::serve);
        http.start();
    }

    /** Starts a server with fresh seed data on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server, e.g. http://127.0.0.1:18080/loyalty/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP (login, forgot password or Aadhaar) issued for a mobile number, or null. */
    public String lastOtp(String mobile) {
        synchronized (backend) {
            return backend.lastOtp(mobile);
        }
    }

    /** Makes GET user/version and the signed-in user report another app version, as after a new release. */
    public void setAppVersion(int version) {
        synchronized (backend) {
            backend.setAppVersion(version);
        }
    }

    /**
     * Makes the next signed-in call whose "METHOD path" starts with this (e.g. "GET user/banners") answer
     * 204 No Content, as a server with nothing to send does.
     */
    public void answerEmptyOnce(String call) {
        emptyAnswers.add(call);
    }

    /** A user's points balance: points earned less points redeemed. */
    public int balance(String mobile) {
        synchronized (backend) {
            return backend.balance(mobile);
        }
    }

    /** The bytes stored under a name that POST upload answered, or null. */
    public byte[] upload(String storedName) {
        synchronized (backend) {
            return backend.upload(storedName);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] serving " + server.baseUrl() + " (OTPs are printed here)");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (backend) {
                Backend.User user = null;
                if (!backend.isPublic(method, path)) {
                    user = authenticate(ex, method, path);
                    if (user == null) {
                        String nonce = hex(16);
                        nonces.add(nonce);
                        ex.getResponseHeaders().add("WWW-Authenticate", "Digest realm=\"" + REALM + "\", qop=\"auth\", nonce=\""
                                + nonce + "\", opaque=\"" + opaque + "\", algorithm=MD5");
                        send(ex, 401, Backend.status(401, "Unauthorized"));
                        return;
                    }
                }
                if (emptyAnswers.removeIf(call -> (method + " " + path).startsWith(call))) {
                    ex.sendResponseHeaders(204, -1);
                    ex.close();
                    return;
                }
                out = method.equals("POST") && path.equals("upload")
                        ? upload(user, ex.getRequestHeaders().getFirst("Content-Type"), body)
                        : backend.handle(method, path, user, json(body));
            }
        } catch (Backend.Failure f) {
            code = f.http;
            out = Backend.status(f.http, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = Backend.status(500, e.toString());
        }
        send(ex, code, out);
    }

    private static JsonObject json(byte[] body) {
        if (body.length == 0) return null;
        try {
            JsonElement e = Backend.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            if (e == null || e.isJsonNull()) return null;
            if (!e.isJsonObject()) throw new Backend.Failure(400, "Expected a JSON object");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Backend.Failure(400, "Malformed JSON");
        }
    }

    private static void send(HttpExchange ex, int code, Object out) throws IOException {
        byte[] bytes = Backend.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** The user whose digest response matches one of their passwords, for a nonce this server issued. */
    private Backend.User authenticate(HttpExchange ex, String method, String path) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Digest ", 0, 7)) return null;
        Map<String, String> p = new HashMap<>();
        Matcher m = PARAM.matcher(header.substring(7));
        while (m.find()) p.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
        String query = ex.getRequestURI().getRawQuery();
        String uri = ex.getRequestURI().getRawPath() + (query == null ? "" : "?" + query);
        String qop = p.get("qop");
        if (!REALM.equals(p.get("realm")) || !nonces.contains(p.get("nonce")) || !uri.equals(p.get("uri"))
                || (qop != null && !qop.equals("auth"))) {
            return null;
        }
        Backend.User user = backend.user(p.get("username"));
        if (user == null) return null;
        String ha2 = md5(method + ":" + uri);
        for (String password : backend.passwords(user, path)) {
            String ha1 = md5(p.get("username") + ":" + REALM + ":" + password);
            String expected = qop == null ? md5(ha1 + ":" + p.get("nonce") + ":" + ha2)
                    : md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + qop + ":" + ha2);
            if (expected.equals(p.get("response"))) return user;
        }
        return null;
    }

    /** multipart/form-data: a part "file" (with a filename) and optional text parts "type" and "extra". */
    private Object upload(Backend.User user, String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.startsWith("multipart/form-data") || !b.find()) throw new Backend.Failure(400, "Expected multipart/form-data");
        String type = null, fileName = null;
        byte[] data = null;
        // ISO-8859-1 maps bytes to chars one to one, so the file part's bytes come back unchanged
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (name.group(1).equals("file")) {
                data = content.getBytes(StandardCharsets.ISO_8859_1);
                fileName = file.find() ? file.group(1) : null;
            } else if (name.group(1).equals("type")) {
                type = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return backend.storeUpload(user, type, fileName, data);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.telrevio.healthy.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrevio.healthy.network.apiServer.API;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Stand-in for the app's servers (user, family, device, sport, health, club and ad services): one HTTP server on
 * 127.0.0.1 that serves the paths the app calls (network.apiServer.API relative to util.Constants' base URLs) and
 * answers from the data it keeps (Store). Run alone: {@code main(port [, data file])}; in-process:
 * {@link #startInProcess()}, which also points the app's healthy.server setting at it.
 */
public class StandInServer {

    /** Answers one request: a bean-shaped object that goes out as JSON (a byte[] goes out as it is). */
    public interface Handler {
        Object handle(Request request);
    }

    private static StandInServer inProcess;

    /** Pages the operator puts up add routes while the server runs. */
    private final List<Object[]> routes = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private final Store store;
    private HttpServer http;

    public StandInServer(Store store) {
        this.store = store;
        AccountApi accounts = new AccountApi(store);
        accounts.register(this);
        new UserV2Api(store, accounts).register(this);
        new SportV2Api(store).register(this);
        new DataApi(store).register(this);
        new ContentApi(store).register(this);
        new ClubApi(store).register(this);
        // the operator's reference tables (alias, ads, faq, firmware...), as the data file gives them: body {"rows": [...]}
        route("POST", "/standin/table/{name}", r -> {
            store.putTable(r.pathParams.get(0), r.body().getAsJsonArray("rows"));
            return "{}";
        });
        new VoiceApi(store).register(this);
        new WeatherApi(store).register(this);
        new MiscApi(store).register(this);
        new OldServiceApi(store).register(this);
        new SportDataApi(store).register(this);
    }

    /**
     * Adds a route: method and path, where {name} stands for one path segment (a request's pathParam(0..)).
     */
    public void route(String method, String path, Handler handler) {
        Pattern pattern = Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)"));
        routes.add(new Object[]{method, pattern, handler});
    }

    /**
     * Adds the route of one method of the app's REST interface (network.apiServer.API): its HTTP method and path
     * as the interface declares them, under base (the path of the util.Constants base URL that APIFactory uses).
     */
    public void api(String base, String apiMethod, Handler handler) {
        for (Method m : API.class.getMethods()) {
            if (m.getName().equals(apiMethod)) {
                GET get = m.getAnnotation(GET.class);
                POST post = m.getAnnotation(POST.class);
                String path = get != null ? get.value() : post.value();
                route(get != null ? "GET" : "POST", path.startsWith("/") ? path : base + path, handler);
                return;
            }
        }
        throw new IllegalArgumentException("no such API method: " + apiMethod);
    }

    /** The path of a base URL, e.g. /venus/userservice/ */
    public static String path(String url) {
        try {
            return new URL(url).getPath();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(url, e);
        }
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give the healthy.server setting, e.g. http://127.0.0.1:8765 */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /**
     * Starts the server once per JVM on a free port, with its data in memory, and sets the healthy.server system
     * property to it; returns the address. Call it before the app's classes load (their URL holders read the setting
     * once). When healthy.server is set already (a server started before, or one given with -Dhealthy.server), that
     * one stays. Tests and the start command get it from StandInListener, before any test runs.
     */
    public static String startInProcess() {
        synchronized (System.getProperties()) {
            String address = System.getProperty("healthy.server");
            if (address == null || address.isEmpty()) {
                try {
                    inProcess = new StandInServer(new Store(null)).start(0);
                } catch (IOException e) {
                    throw new IllegalStateException("stand-in server did not start", e);
                }
                address = inProcess.address();
                System.setProperty("healthy.server", address);
            }
            return address;
        }
    }

    /** Usage: StandInServer [port, 0 = a free one] [data file, kept across runs] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File file = args.length > 1 ? new File(args[1]) : null;
        StandInServer server = new StandInServer(new Store(file)).start(port);
        System.out.println("Stand-in server listening on " + server.address()
                + (file != null ? " (data in " + file + ")" : " (data in memory)"));
        System.out.println("Start the app against it with -Dhealthy.server=" + server.address());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Object answer = null;
            boolean found = false;
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(request.path);
                if (route[0].equals(request.method) && m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        request.pathParams.add(URLDecoder.decode(m.group(i), "UTF-8"));
                    }
                    synchronized (store) {
                        answer = ((Handler) route[2]).handle(request);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                send(exchange, 404, "{\"retCode\":10404,\"message\":\"no such path\"}");
                return;
            }
            if (answer instanceof byte[]) {
                exchange.sendResponseHeaders(200, ((byte[]) answer).length);
                exchange.getResponseBody().write((byte[]) answer);
                exchange.getResponseBody().close();
                return;
            }
            String text = answer instanceof String ? (String) answer : gson.toJson(answer);
            send(exchange, 200, text);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{\"retCode\":10001,\"message\":\"" + e + "\"}");
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * One request as the app sends it: query string, form fields, a JSON body or multipart parts.
     */
    public static class Request {
        public final String method;
        public final String path;
        public final List<String> pathParams = new ArrayList<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json = JsonNull.INSTANCE;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    json = new JsonParser().parse(text);
                } else {
                    parseForm(text);
                }
            }
        }

        /** The JSON body as an object (empty when the body is no object). */
        public JsonObject body() {
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** A value from the query string or form, else from the JSON body; null when absent. */
        public String param(String name) {
            String value = params.get(name);
            if (value == null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && json.getAsJsonObject().get(name).isJsonPrimitive()) {
                value = json.getAsJsonObject().get(name).getAsString();
            }
            return value;
        }

        public long longParam(String name) {
            String value = param(name);
            return value == null || value.isEmpty() ? 0 : (long) Double.parseDouble(value);
        }

        private void parseForm(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                if (head.contains("filename=")) {
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}

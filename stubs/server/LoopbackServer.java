package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands for the app's own API server, which cannot be had: a small HTTP server on the loopback
 * address that keeps its state in memory ({@link Store}) and answers the endpoints that the
 * Retrofit service interfaces of the build declare.
 *
 * <h3>How a test uses it</h3>
 * <pre>
 *   LoopbackServer server = LoopbackServer.start();      // a free port on 127.0.0.1
 *   AppSettings.setServerBaseUrl(server.baseUrl());       // the app's base-URL settings
 *   AppSettings.setServerBaseUrlEdith(server.baseUrl());
 *   ... start the app's code, then read server.lastRequest("api/sns/v1/board") ...
 *   server.stop();
 * </pre>
 * {@link #lastRequest} and {@link #requests} give what the server received (method, path, query,
 * form fields, headers), so a test can check what the interceptors added. {@link #answerNext}
 * makes the next call to a path get a given HTTP status and body (an error, a server error code,
 * a rate limit). The long link has a loopback server of its own, {@link LonglinkServer}.
 *
 * <h3>How a part adds its endpoints</h3>
 * Write one class per service interface in stubs/server/handlers/, named after the interface
 * (e.g. {@code PayServicesHandler}), extending {@link ServiceHandler}; in {@code routes()} map
 * each method + path of the interface (without the leading slash; {@code {name}} marks a path
 * parameter) to a lambda that reads the {@link ApiRequest} and returns {@link ApiResponse#ok}
 * (the API's envelope around data), {@link ApiResponse#plain} (a body without the envelope, for
 * services on other domains) or {@link ApiResponse#serverError}. Keep state in {@link Store}.
 * Then add the class to {@code Handlers.create()}.
 *
 * <h3>From the command line</h3>
 * {@code server.LoopbackServer [port [longlinkPort]]} runs it and the long-link server until the
 * process is stopped (port 0 or none: a free one) and prints the base URL to point the app's
 * settings at.
 */
public final class LoopbackServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final List<ApiRequest> received = new CopyOnWriteArrayList<>();
    private final Map<String, ApiResponse> nextAnswers = new ConcurrentHashMap<>();
    private LonglinkServer longlink;

    private LoopbackServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "loopback-server");
            thread.setDaemon(true);
            return thread;
        });
        for (ServiceHandler handler : Handlers.create()) {
            handler.store = store;
            handler.routes(new ServiceHandler.RouteSink(routes));
        }
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of the loopback address. */
    public static LoopbackServer start() {
        return start(0);
    }

    /** Starts a server on the given port of the loopback address (0: a free one). */
    public static LoopbackServer start(int port) {
        try {
            LoopbackServer server = new LoopbackServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the loopback server", e);
        }
    }

    /**
     * Stops the server once the calls coming in have been answered: what the app asks as its pages
     * close still gets its answer (no request for 100 ms; at most 2 s).
     */
    public synchronized void stop() {
        long end = System.currentTimeMillis() + 2000;
        int seen;
        do {
            seen = received.size();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } while (received.size() != seen && System.currentTimeMillis() < end);
        http.stop(0);
        executor.shutdownNow();
        if (longlink != null) {
            longlink.stop();
        }
    }

    /**
     * The long-link server beside this one, started on a free port at the first call (and handed
     * out by the long-link address list); {@link #stop} stops it too.
     */
    public synchronized LonglinkServer longlink() {
        if (longlink == null) {
            longlink = LonglinkServer.start();
            server.handlers.LonglinkServicesHandler.setAddress(store, "127.0.0.1:" + longlink.port());
        }
        return longlink;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's base-URL settings. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** Every request received so far, oldest first. */
    public List<ApiRequest> requests() {
        return new ArrayList<>(received);
    }

    /** The last request received for the path (without the leading slash), or null. */
    public ApiRequest lastRequest(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            ApiRequest request = received.get(i);
            if (request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }

    /** The next request to the path (without the leading slash) gets this answer instead. */
    public void answerNext(String path, ApiResponse response) {
        nextAnswers.put(path, response);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ApiResponse response;
        try {
            ApiRequest request = ApiRequest.read(exchange);
            try {
                ApiResponse forced = nextAnswers.remove(request.path);
                response = forced != null ? forced : dispatch(request);
            } finally {
                received.add(request);
            }
        } catch (RuntimeException e) {
            response = ApiResponse.status(500, "{\"error\":\"" + e + "\"}");
        }
        byte[] body = response.bytes != null ? response.bytes : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private ApiResponse dispatch(ApiRequest request) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(request.path);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(request.method)) {
                request.pathParams.putAll(params);
                return route.action.answer(request);
            }
        }
        return pathKnown ? ApiResponse.status(405, "") : ApiResponse.status(404, "");
    }

    public static void main(String[] args) throws InterruptedException {
        LoopbackServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Loopback API server on " + api.baseUrl());
        LonglinkServer longlink = LonglinkServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.handlers.LonglinkServicesHandler.setAddress(api.store(), "127.0.0.1:" + longlink.port());
        System.out.println("Loopback long-link server on 127.0.0.1:" + longlink.port());
        Thread.currentThread().join();
    }

    /** One endpoint: a method and a path template whose {name} segments match any one segment. */
    static final class Route {
        final String method;
        final String[] segments;
        final ServiceHandler.Action action;

        Route(String method, String template, ServiceHandler.Action action) {
            this.method = method;
            this.segments = strip(template).split("/");
            this.action = action;
        }

        Map<String, String> match(String path) {
            String[] parts = path.split("/");
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new java.util.HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), parts[i]);
                } else if (!segment.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}

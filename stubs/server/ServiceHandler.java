package server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The endpoints of one Retrofit service interface. Subclasses map each method of their interface
 * in {@link #routes}; {@link #store} holds the server's state.
 */
public abstract class ServiceHandler {

    /** Answers one request. */
    public interface Action {
        ApiResponse answer(ApiRequest request);
    }

    /** Collects the routes of a handler. Paths are written as in the interface. */
    public static final class RouteSink {
        private final List<LoopbackServer.Route> routes;

        RouteSink(List<LoopbackServer.Route> routes) {
            this.routes = routes;
        }

        public RouteSink get(String path, Action action) {
            return add("GET", path, action);
        }

        public RouteSink post(String path, Action action) {
            return add("POST", path, action);
        }

        public RouteSink put(String path, Action action) {
            return add("PUT", path, action);
        }

        public RouteSink delete(String path, Action action) {
            return add("DELETE", path, action);
        }

        public RouteSink add(String method, String path, Action action) {
            routes.add(new LoopbackServer.Route(method, path, action));
            return this;
        }
    }

    protected Store store;

    protected abstract void routes(RouteSink routes);

    /** A JSON object from name/value pairs, for short answers. */
    protected static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            object.add(String.valueOf(namesAndValues[i]), ApiResponse.GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return object;
    }

    /** Success without data: the answer of the calls typed ApiResult. */
    protected static ApiResponse done() {
        return ApiResponse.ok(null);
    }

    /** The answer for an id the store does not hold. */
    protected static ApiResponse notFound(String what) {
        return ApiResponse.serverError(-1, what + " not found");
    }
}

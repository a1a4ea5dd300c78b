/*
 * Keeps one registered Retrofit per host group in static volatile fields and routes every lookup
 * method to one of them through create. create fails with IllegalStateException when the chosen
 * client is missing, first passing the error and the start-up trace to the exception listener if
 * one is set. Otherwise it returns the cached service for that interface or creates one. The cache
 * lives in each Client, so registering a client again starts a fresh cache. Clients must be
 * registered before any lookup, and the listener must be set first to hear about failures.
 */
package com.lorvodex.net.api;

import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit services of the app. The network module builds three clients at start-up
 * and registers them here: the main API host (setServerClient), the edith API host
 * (setEdithClient) and a client for other domains (setOtherDomainClient). Each service interface
 * is created once per client and then reused.
 * <p>
 * The start-up steps leave marks in {@link #trace}; asking for a service before its client is
 * registered reports the marks to the exception listener and fails.
 */
public final class XhsApi {

    /**
     * The private constructor leaves this as the only instance, though all state is static.
     */
    public static final XhsApi INSTANCE = new XhsApi();

    /** The same instance, under the name callers written against a companion object use. */
    public static final XhsApi Companion = INSTANCE;

    /** Start-up marks, in call order. */
    public static final InitTrace trace = new InitTrace();

    /**
     * Volatile, so a client registered on one thread is seen by lookups on others; each field is
     * swapped as a whole and never changed in place.
     */
    private static volatile Client serverClient;
    private static volatile Client edithClient;
    private static volatile Client otherDomainClient;
    private static volatile ExceptionListener exceptionListener;

    private XhsApi() {
    }

    /**
     * Receives failures of the service lookup together with the start-up marks.
     */
    public interface ExceptionListener {
        void onException(Throwable e, String trace);
    }

    /**
     * An append-only record of start-up steps, safe to use from any thread.
     */
    public static final class InitTrace {
        /**
         * Guarded by the synchronized methods, since StringBuilder itself is not thread-safe.
         */
        private final StringBuilder steps = new StringBuilder();

        public synchronized InitTrace append(String step) {
            // The separator goes only between steps: append("a") then append("b") gives "a -> b".
            if (steps.length() > 0) {
                steps.append(" -> ");
            }
            steps.append(step);
            return this;
        }

        @Override
        public synchronized String toString() {
            return steps.toString();
        }
    }

    /**
     * One registered Retrofit with the services it has made; replaced as a whole when the client
     * is registered again.
     */
    private static final class Client {
        final Retrofit retrofit;
        /**
         * A concurrent map, because services may be asked for from several threads at once.
         */
        final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

        Client(Retrofit retrofit) {
            this.retrofit = retrofit;
        }
    }

    public static InitTrace initLog() {
        return trace;
    }

    public static void setExceptionListener(ExceptionListener listener) {
        exceptionListener = listener;
    }

    /** Registers the client of the main API host; services made by an earlier client are not reused. */
    public static void setServerClient(Retrofit client) {
        // Passing null unregisters the host, and later lookups fail until a client is set again.
        serverClient = client == null ? null : new Client(client);
    }

    /** Registers the client of the edith API host; services made by an earlier client are not reused. */
    public static void setEdithClient(Retrofit client) {
        edithClient = client == null ? null : new Client(client);
    }

    /** Registers the client for other domains; services made by an earlier client are not reused. */
    public static void setOtherDomainClient(Retrofit client) {
        otherDomainClient = client == null ? null : new Client(client);
    }

    /** Whether the client of the edith API host is registered yet. */
    public static boolean hasEdithClient() {
        return edithClient != null;
    }

    /** A service on the main API host. */
    public static <T> T getApi(Class<T> service) {
        return create(serverClient, service, "server");
    }

    /** A service on the edith API host. */
    public static <T> T getAltApi(Class<T> service) {
        return create(edithClient, service, "edith");
    }

    /** A service on the edith API host. */
    public static <T> T getJarvisApi(Class<T> service) {
        // getAltApi, getJarvisApi, getService and createService share one client and cache, so
        // they return the same instance for an interface.
        return create(edithClient, service, "edith");
    }

    /** A service on the edith API host. */
    public static <T> T getService(Class<T> service) {
        return create(edithClient, service, "edith");
    }

    /** A service on the edith API host. */
    public static <T> T createService(Class<T> service) {
        return create(edithClient, service, "edith");
    }

    /** A service for other domains (its methods name full URLs or take one). */
    public static <T> T getOtherDomainApi(Class<T> service) {
        return create(otherDomainClient, service, "other domain");
    }

    /** A service for other domains (its methods name full URLs or take one). */
    public static <T> T createApi(Class<T> service) {
        // getOtherDomainApi, createApi and createUploadApi share one client and cache.
        return create(otherDomainClient, service, "other domain");
    }

    /** A service for other domains, used for uploads. */
    public static <T> T createUploadApi(Class<T> service) {
        return create(otherDomainClient, service, "other domain");
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Client client, Class<T> service, String name) {
        // The client was read once into this parameter, so a re-registration in between cannot
        // change it partway through the lookup.
        if (client == null) {
            IllegalStateException error = new IllegalStateException(
                    "The " + name + " client is not set up yet; asked for " + service.getName());
            // Read into a local so the listener cannot turn null between the check and the call.
            ExceptionListener listener = exceptionListener;
            if (listener != null) {
                listener.onException(error, trace.toString());
            }
            throw error;
        }
        // When the service already exists, no Retrofit call is needed.
        Object existing = client.services.get(service);
        if (existing == null) {
            existing = client.retrofit.create(service);
            // Two threads may both create the service; putIfAbsent keeps the first stored and the
            // other returns that one, so all callers of one client share one instance.
            Object raced = client.services.putIfAbsent(service, existing);
            if (raced != null) {
                existing = raced;
            }
        }
        // The map stores under each class key only what retrofit.create returned for that class,
        // so the cast holds.
        return (T) existing;
    }
}

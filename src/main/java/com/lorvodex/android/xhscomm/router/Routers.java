/*
 * Turns a link into a page: the callbacks may veto, the lazily loaded pattern list is scanned in
 * table order, and the first match builds the route bundle from path values, then the query, the
 * raw link and the extras, each later source overriding equal keys of the earlier. The outcome
 * goes to the application's callback and then to the per-call one. The pattern list is loaded once
 * per process under a lock and shared read-only.
 */
package com.lorvodex.android.xhscomm.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Opens pages by link: {@code Routers.build(url).open(context)} looks the link up in the app's
 * route table and hands the matching route a bundle built from the link and the extras. The
 * table is the class named {@link #ROUTE_TABLE_CLASS}, loaded the first time a link is opened;
 * the Application, when it is a {@link RouterCallbackProvider}, hears every open.
 */
public final class Routers {
    /**
     * Bundle key of the link that was opened; an extra with this key given by the caller wins.
     */
    public static final String KEY_RAW_URL = "key_raw_url";
    /**
     * Bundle key of the ActivityOptions bundle used to start the page's activity.
     */
    public static final String KEY_OPTIONS = "key_options";
    /**
     * Bundle key of the hash code of the fragment that should receive the page's result.
     */
    public static final String KEY_FRAGMENT_ID = "key_fragment_id";
    /**
     * The app's {@link RouteTable}; it needs a public no-argument constructor.
     */
    public static final String ROUTE_TABLE_CLASS = "app.router.PageRoutes";

    /**
     * Null until the first open; published through the volatile field after loading so other
     * threads see a complete list.
     */
    private static volatile List<RoutePattern> patterns;

    private Routers() {
    }

    public static RouterBuilder build(String url) {
        return new RouterBuilder(url, null);
    }

    public static RouterBuilder build(Uri uri) {
        // A null uri becomes a null link, which open treats as the empty string.
        return new RouterBuilder(uri != null ? uri.toString() : null, null);
    }

    /**
     * The bundle's values are copied; later changes to it do not reach the open.
     */
    public static RouterBuilder build(String url, Bundle bundle) {
        return new RouterBuilder(url, bundle);
    }

    /**
     * Opens the builder's link so the page's result comes back to the activity with that request
     * code; the callback may be null.
     */
    public static boolean openForResult(Activity activity, RouterBuilder builder, int requestCode, RouterCallback callback) {
        return builder.open(activity, requestCode, callback);
    }

    /**
     * The callbacks hear the outcome in order: beforeOpen (a true return stops here), then
     * notFound, error or afterOpen. Returns whether a route was found and opened without error.
     */
    static boolean open(Context context, String link, Bundle extras, int requestCode, RouterCallback callback) {
        // An empty link has no scheme, so it matches no pattern and ends in notFound.
        String url = link != null ? link : "";
        Uri uri = Uri.parse(url);
        List<RouterCallback> callbacks = callbacksFor(context, callback);
        for (RouterCallback each : callbacks) {
            // The first callback returning true stops the open; callbacks after it see nothing.
            if (each.beforeOpen(context, uri)) {
                return false;
            }
        }
        Bundle bundle = null;
        Route route = null;
        // The first matching pattern wins, so a broader pattern placed earlier in the table hides
        // later ones.
        for (RoutePattern pattern : patterns()) {
            bundle = pattern.match(uri);
            if (bundle != null) {
                route = pattern.route;
                break;
            }
        }
        if (route == null) {
            for (RouterCallback each : callbacks) {
                each.notFound(context, uri);
            }
            return false;
        }
        putQuery(uri, bundle);
        bundle.putString(KEY_RAW_URL, url);
        if (extras != null) {
            bundle.putAll(extras);
        }
        try {
            route.open(context, bundle, requestCode);
        } catch (Throwable throwable) {
            for (RouterCallback each : callbacks) {
                each.error(context, uri, throwable);
            }
            return false;
        }
        for (RouterCallback each : callbacks) {
            each.afterOpen(context, uri);
        }
        return true;
    }

    private static List<RouterCallback> callbacksFor(Context context, RouterCallback callback) {
        List<RouterCallback> callbacks = new ArrayList<>(2);
        // A null context gives no application callback, only the per-call one.
        Context application = context != null ? context.getApplicationContext() : null;
        if (application instanceof RouterCallbackProvider) {
            RouterCallback global = ((RouterCallbackProvider) application).provideRouterCallback();
            // A per-call callback that is the application's own one is listed only once.
            if (global != null && global != callback) {
                callbacks.add(global);
            }
        }
        if (callback != null) {
            callbacks.add(callback);
        }
        return callbacks;
    }

    private static void putQuery(Uri uri, Bundle bundle) {
        if (!uri.isHierarchical()) {
            return;
        }
        // Values arrive decoded; for a repeated name the first value is kept.
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                bundle.putString(name, value);
            }
        }
    }

    private static List<RoutePattern> patterns() {
        List<RoutePattern> loaded = patterns;
        // Double-checked locking: the unlocked read serves every open after the first, and the
        // recheck stops two threads from loading the table twice.
        if (loaded == null) {
            synchronized (Routers.class) {
                loaded = patterns;
                if (loaded == null) {
                    loaded = loadTable();
                    patterns = loaded;
                }
            }
        }
        return loaded;
    }

    /**
     * Without the table class every link is reported as not found.
     */
    private static List<RoutePattern> loadTable() {
        Map<String, Route> routes = new LinkedHashMap<>();
        try {
            Class<?> tableClass = Class.forName(ROUTE_TABLE_CLASS);
            RouteTable table = (RouteTable) tableClass.getDeclaredConstructor().newInstance();
            table.loadInto(routes);
        } catch (ReflectiveOperationException | ClassCastException e) {
            // The empty list is cached too, so the class is not looked up again.
            return Collections.emptyList();
        }
        List<RoutePattern> list = new ArrayList<>(routes.size());
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (entry.getValue() != null) {
                list.add(new RoutePattern(entry.getKey(), entry.getValue()));
            }
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * One parsed table pattern: scheme and host are compared without case, path parts as they
     * are.
     */
    private static final class RoutePattern {
        final String scheme;
        final String host;
        final List<String> segments;
        final Route route;

        RoutePattern(String pattern, Route route) {
            this.route = route;
            int schemeEnd = pattern.indexOf("://");
            this.scheme = schemeEnd >= 0 ? pattern.substring(0, schemeEnd).toLowerCase(Locale.ROOT) : "";
            String rest = schemeEnd >= 0 ? pattern.substring(schemeEnd + 3) : pattern;
            List<String> parts = new ArrayList<>();
            for (String part : rest.split("/")) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
            this.host = parts.isEmpty() ? "" : parts.remove(0).toLowerCase(Locale.ROOT);
            this.segments = parts;
        }

        /**
         * The values taken from the link's path, or null when the link does not match.
         */
        Bundle match(Uri uri) {
            String uriScheme = uri.getScheme();
            if (uriScheme == null || !scheme.equals(uriScheme.toLowerCase(Locale.ROOT))) {
                return null;
            }
            if (!uri.isHierarchical()) {
                return null;
            }
            String uriHost = uri.getHost() != null ? uri.getHost().toLowerCase(Locale.ROOT) : "";
            // A host of * takes any host, including none.
            if (!host.equals("*") && !host.equals(uriHost)) {
                return null;
            }
            List<String> path = uri.getPathSegments();
            Bundle values = new Bundle();
            int i = 0;
            for (; i < segments.size(); i++) {
                String segment = segments.get(i);
                // ** matches the rest, even nothing, only as the last segment; elsewhere it must
                // equal the text **.
                if (segment.equals("**") && i == segments.size() - 1) {
                    return values;
                }
                if (i >= path.size()) {
                    return null;
                }
                String actual = path.get(i);
                // {} with no name is compared as plain text.
                if (segment.startsWith("{") && segment.endsWith("}") && segment.length() > 2) {
                    values.putString(segment.substring(1, segment.length() - 1), actual);
                } else if (!segment.equals("*") && !segment.equals(actual)) {
                    return null;
                }
            }
            return i == path.size() ? values : null;
        }
    }
}

/*
 * Keeps one process-wide holder of the options Sentry was configured with, plus a callback that
 * passes context data on. capture() returns the configuration function to hand to Sentry, and when
 * Sentry runs it the options are registered through of(). After that, get() returns the holder.
 * The callback lives on the holder, so it must be set after the holder exists.
 */
package io.sentry.android.xingin;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.delivery.DeliveryTransport;
import io.sentry.core.Breadcrumb;
import io.sentry.core.ILogger;
import io.sentry.core.ISerializer;
import io.sentry.core.Sentry;
import io.sentry.core.SentryOptions;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * What the app's crash SDK keeps beside the served Sentry options: the options Sentry was started
 * with (Sentry itself does not hand them out) and the callback that passes context data on to the
 * native crash layer.
 */
public final class XYSentryOptions {

    /** Receives the data that native crash reports carry. */
    public interface ContextsUpdateCallBack {
        void updateUserData(String id, String userName);

        void testNativeCrash();

        void addSentryTags(String key, String value);

        void updateExtraData(String key, Map<String, String> data);

        void addBreadcrumb(Breadcrumb breadcrumb);
    }

    /**
     * volatile, so get() on any thread sees the holder that of() last stored, without locking.
     */
    private static volatile XYSentryOptions current;

    private final SentryOptions options;
    /**
     * The callback belongs to one holder, and a new holder made for other options starts without
     * one.
     */
    private volatile ContextsUpdateCallBack contextsUpdateCallBack;

    private XYSentryOptions(SentryOptions options) {
        this.options = options;
    }

    /**
     * Wraps the configuration's options callback: it runs first, then the options are kept and
     * events go out through the configuration's delivery to its endpoint.
     */
    public static Sentry.OptionsConfiguration<SentryAndroidOptions> capture(final Configuration configuration) {
        return options -> {
            // The configuration's own callback is optional; when present, it sees the options
            // first.
            if (configuration.getSentryAndroidOptions() != null) {
                configuration.getSentryAndroidOptions().configure(options);
            }
            // This runs after that callback, so any transport the callback set is replaced by the
            // DeliveryTransport.
            options.setTransport(new DeliveryTransport(configuration));
            of(options);
        };
    }

    /** The options Sentry was started with; null before Sentry is started. */
    public static XYSentryOptions get() {
        return current;
    }

    /** The holder of these options, made when first asked for. */
    public static synchronized XYSentryOptions of(SentryOptions options) {
        XYSentryOptions holder = current;
        // Options are compared by identity: the same object returns the existing holder with its
        // callback, while a different one replaces the holder and drops the callback.
        if (holder == null || holder.options != options) {
            holder = new XYSentryOptions(options);
            current = holder;
        }
        return holder;
    }

    public ISerializer getSerializer() {
        return options.getSerializer();
    }

    public ILogger getLogger() {
        return options.getLogger();
    }

    public ContextsUpdateCallBack getContextsUpdateCallBack() {
        return contextsUpdateCallBack;
    }

    public void setContextsUpdateCallBack(ContextsUpdateCallBack contextsUpdateCallBack) {
        this.contextsUpdateCallBack = contextsUpdateCallBack;
    }

    /**
     * The breadcrumb's data with each value as text; empty when there is none. The served
     * Breadcrumb keeps its data map package-private.
     */
    public static Map<String, String> mapObjectToString(Breadcrumb breadcrumb) {
        Map<String, String> result = new HashMap<>();
        try {
            // getData is looked up on Breadcrumb by reflection, and setAccessible lets the call
            // pass Java's access checks.
            Method getData = Breadcrumb.class.getDeclaredMethod("getData");
            getData.setAccessible(true);
            Object data = getData.invoke(breadcrumb);
            if (data instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                    // Keys and values go through String.valueOf, so {"code": 404} becomes {"code":
                    // "404"} and a null value becomes "null".
                    result.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        // Any reflection failure ends the copy quietly, leaving whatever was copied so far,
        // possibly nothing.
        return result;
    }
}

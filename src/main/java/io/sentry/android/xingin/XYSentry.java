/*
 * Holds one process-wide Client and gives static access to it. The first init call builds the
 * client under a lock; later calls return the existing client and ignore their arguments. While no
 * client exists, the session helpers do nothing, resumeSession returns false and getContext
 * returns an empty string.
 */
package io.sentry.android.xingin;

import android.content.Context;

import io.sentry.android.xingin.config.ConfigFactory;
import io.sentry.android.xingin.config.Configuration;

public final class XYSentry {
    public static final Object lock = new Object();
    public static Client client;

    public static String getContext() {
        return getClient() != null ? getClient().getContext() : "";
    }


    public static Client init(final Context context, final Configuration.SentryConfigBuilder configBuilder) {
        final Configuration configuration = ConfigFactory.createNewConfiguration(context, configBuilder);
        return init(context, configuration);
    }

    public static Client init(final Context context, final Configuration configuration) {
        synchronized (lock) {
            if (client == null) {
                client = new Client(context, configuration);
            }
        }
        // This read happens outside the lock; by this point client has been set, either by this
        // call or by an earlier one.
        return client;
    }


    public static boolean resumeSession() {
        return getClient() != null && getClient().resumeSession();

    }

    public static void stopSession() {
        if (getClient() != null) {
            getClient().stopSession();
        }
    }

    public static void startSession() {
        if (getClient() != null) {
            getClient().startSession();
        }
    }

    public static Client getClient() {
        return client;
    }
}

/*
 * Holds the configuration, the store folder and an optional error delegate for session payloads
 * that were kept. The constructor only builds the folder path under the cache directory and
 * creates nothing on disk.
 */
package io.sentry.android.xingin.session;

import android.content.Context;

import io.sentry.android.xingin.config.Configuration;

import java.io.File;

/**
 * Where session payloads that could not be sent are kept: the "sentry-sessions" folder of the
 * app's cache directory.
 */
public final class SessionStore {

    /** Receives files that could not be written or read; may be null. */
    public interface Delegate {
        void onErrorIOFailure(Exception exception, File errorFile, String context);
    }

    private final Configuration configuration;
    private final File storeDirectory;
    private final Delegate delegate;

    public SessionStore(Configuration configuration, Context appContext, Delegate delegate) {
        this.configuration = configuration;
        // The cache directory is read once here, so the Context must be usable when the store is
        // constructed.
        this.storeDirectory = new File(appContext.getCacheDir(), "sentry-sessions");
        this.delegate = delegate;
    }
}

/*
 * getGson builds one shared instance lazily with double-checked locking, while createGsonForApi
 * makes a new instance on every call.
 */
package com.lorvodex.skynet.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson instances shared by the app: one for general JSON work (bridges, caches, config) and
 * one for API bodies.
 */
public final class GsonHelper {

    /**
     * volatile makes the fully built Gson visible to other threads as soon as the reference is
     * set.
     */
    private static volatile Gson gson;

    private GsonHelper() {
    }

    /**
     * The shared Gson, built on first use. HTML characters are written as they are, since the
     * JSON often goes to web pages and JS callbacks.
     */
    public static Gson getGson() {
        Gson current = gson;
        if (current == null) {
            synchronized (GsonHelper.class) {
                // Read again inside the lock, because another thread may have built the instance
                // between the first check and here.
                current = gson;
                if (current == null) {
                    current = new GsonBuilder().disableHtmlEscaping().create();
                    gson = current;
                }
            }
        }
        return current;
    }

    /**
     * A new Gson for the API converters; it reads lenient JSON, as server bodies sometimes are.
     */
    public static Gson createGsonForApi() {
        return new GsonBuilder().disableHtmlEscaping().setLenient().create();
    }
}

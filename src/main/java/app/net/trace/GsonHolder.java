/*
 * Each call asks GsonProvider.instance.createGson again; no instance is cached here.
 */
package app.net.trace;

import com.google.gson.Gson;

/** The Gson of the API clients. */
public final class GsonHolder {

    private GsonHolder() {
    }

    public static Gson getGson() {
        return GsonProvider.instance.createGson();
    }
}

/*
 * A static registry of extra OkHttp clients, filled with register and read with getClients;
 * clients are never removed.
 */
package app.net.trace;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/** The clients besides the API client whose connections are worth opening early (the RN client). */
public final class PreConnectRegistry {

    /**
     * Copy-on-write, so registering while another thread iterates getClients does not throw.
     * getClients returns this live list, and a client registered twice appears twice.
     */
    private static final List<OkHttpClient> CLIENTS = new CopyOnWriteArrayList<>();

    private PreConnectRegistry() {
    }

    public static void register(OkHttpClient client) {
        CLIENTS.add(client);
    }

    public static List<OkHttpClient> getClients() {
        return CLIENTS;
    }
}

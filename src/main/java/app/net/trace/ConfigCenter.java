/*
 * A static holder of the current SessionConfig and of the NetInfoListener registrations.
 * NetInfoCenter.refresh calls notifyChanged, and every ProxyNetInfo snapshot takes getIpConfig at
 * the moment it is built. ipConfig starts as a default SessionConfig and is never null.
 */
package app.net.trace;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.config.SessionConfig;

/**
 * The network config the network info center hands out with each ProxyNetInfo (the IP-direct
 * session config) and the listeners of network changes.
 */
public final class ConfigCenter {

    /**
     * Copy-on-write, so listeners may be added or removed while notifyChanged is iterating; the
     * running pass keeps the list it started with.
     */
    private static final List<NetInfoListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile SessionConfig ipConfig = new SessionConfig();

    private ConfigCenter() {
    }

    public static void register(SessionConfig config) {
        // A null config is replaced by a default one. Snapshots that NetInfoCenter has already
        // taken keep their old config until it takes the next one.
        ipConfig = config == null ? new SessionConfig() : config;
    }

    public static SessionConfig getIpConfig() {
        return ipConfig;
    }

    /** Whether IP-direct is switched on by the registered config. */
    public static boolean isEnabled() {
        return ipConfig.enable;
    }

    public static void addListener(NetInfoListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(NetInfoListener listener) {
        LISTENERS.remove(listener);
    }

    static void notifyChanged(ProxyNetInfo old, ProxyNetInfo current) {
        for (NetInfoListener listener : LISTENERS) {
            listener.onChanged(old, current);
        }
    }
}

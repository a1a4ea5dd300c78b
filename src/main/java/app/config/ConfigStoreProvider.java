/*
 * Holds the one CONFIG-kind ConfigStore of the process; all five getters return the same object.
 */
package app.config;

/**
 * The remote configuration store of the app (one per process).
 */
public final class ConfigStoreProvider {

    /**
     * Built when the class is first used. Until init runs, reads fall back to the CONFIG
     * preference files.
     */
    private static final ConfigStore STORE = new ConfigStore(ConfigStore.Kind.CONFIG);

    private ConfigStoreProvider() {
    }

    public static ConfigStore get() {
        return STORE;
    }

    public static ConfigStore getStore() {
        return STORE;
    }

    public static ConfigStore getConfigStore() {
        return STORE;
    }

    public static ConfigStore getInstance() {
        return STORE;
    }

    public static ConfigStore getDefault() {
        return STORE;
    }
}

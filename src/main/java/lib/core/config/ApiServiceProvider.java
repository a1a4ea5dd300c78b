/*
 * Every getter returns the same ConfigStore of Kind.EXPERIMENTS, created once when the class
 * loads. Callers that use different getter names all read and write one shared store, so an
 * override set through one getter is seen through all of them.
 */
package lib.core.config;

import app.config.ConfigStore;

/**
 * The experiment store of the app (one per process): experiment values from the server, the
 * local overrides of the developer screens, and the loader that fetches them.
 */
public final class ApiServiceProvider {

    /**
     * Built in the static initializer, so the store exists before any getter runs.
     */
    private static final ConfigStore STORE = new ConfigStore(ConfigStore.Kind.EXPERIMENTS);

    private ApiServiceProvider() {
    }

    public static ConfigStore get() {
        return STORE;
    }

    public static ConfigStore getService() {
        return STORE;
    }

    public static ConfigStore getInstance() {
        return STORE;
    }

    public static ConfigStore getConfigStore() {
        return STORE;
    }

    public static ConfigStore getConfigProvider() {
        return STORE;
    }

    public static ConfigStore getSettings() {
        return STORE;
    }

    public static ConfigStore getLocalAbConfig() {
        return STORE;
    }

    public static ConfigStore getLocalExperimentStore() {
        return STORE;
    }
}

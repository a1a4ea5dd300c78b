package config;

/**
 * Creates the storage of a config store: one for the server's values (PRODUCTION) and one for
 * local overrides (DEVELOPMENT).
 */
public interface ConfigStoreProvider {

    enum Type {
        PRODUCTION,
        DEVELOPMENT
    }

    ConfigStore createStore(Type type);
}

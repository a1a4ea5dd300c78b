/*
 * Builds the ConfigStore for one kind of configuration: values sent by the server (PRODUCTION) or
 * values set by hand on this device (DEVELOPMENT).
 */
package config;

/**
 * Creates the storage of one kind of configuration values: the values the server sends
 * (PRODUCTION) or the ones set by hand on this device (DEVELOPMENT).
 */
public interface ConfigStoreProvider {

    enum Type {
        PRODUCTION,
        DEVELOPMENT
    }

    ConfigStore createStore(Type type);
}

package config;

import java.util.Map;

/**
 * One file of stored config values, kept as text by key (see app.config.PrefsConfigStore).
 */
public interface ConfigStore {

    Editor edit();

    Map<String, String> getAll();

    String getString(String key, String defValue);

    /**
     * Chained changes to the store; nothing is written until commit.
     */
    interface Editor {

        Editor clear();

        Editor putString(String key, String value);

        boolean commit();
    }
}

/*
 * Stores configuration values as strings under string keys. Reads go through getString and getAll,
 * and changes go through an Editor and are kept only once commit is called.
 */
package config;

import java.util.Map;

/**
 * Key-value storage of configuration values as strings (one file per store); changes go through an
 * editor and are stored on commit.
 */
public interface ConfigStore {

    Editor edit();

    Map<String, String> getAll();

    String getString(String key, String defValue);

    interface Editor {

        Editor clear();

        Editor putString(String key, String value);

        boolean commit();
    }
}

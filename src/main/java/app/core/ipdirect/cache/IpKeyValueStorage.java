/*
 * Lets the caches work on any string store; putString reports success as a boolean.
 */
package app.core.ipdirect.cache;

/** Where the IP caches persist their strings. */
public interface IpKeyValueStorage {

    String getString(String key, String defaultValue);

    boolean putString(String key, String value);
}

/*
 * Read-only configuration source with one get overload per value type, picked by the type of the
 * default. Keys are plain strings, such as the ConfigKey names.
 */
package libs.xhs.utils.thread.monitor.config;

/**
 * The values the thread monitor is tuned with, by key; an implementation answers the keys it
 * knows and gives the default for the rest.
 */
public interface DynamicConfig {

    /** The keys the thread monitor asks for. */
    enum ConfigKey {
        clicfg_matrix_thread_limit_count,
        clicfg_matrix_thread_check_bg_time,
        clicfg_matrix_thread_check_time,
        clicfg_matrix_thread_report_time
    }

    float get(String key, float defValue);

    boolean get(String key, boolean defValue);

    int get(String key, int defValue);

    long get(String key, long defValue);

    String get(String key, String defStr);
}

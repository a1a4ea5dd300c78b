/*
 * Three constants that label kinds of cache; no behaviour is attached to them here.
 */
package app.resource.download;

public enum CacheType {
    CACHE_TYPE_CONTEXT,
    CACHE_TYPE_CONFIG,
    CACHE_TYPE_BUILD_IN_CONFIG
}

/*
 * Reports, as a boolean, whether a single feature is turned on.
 */
package app.index;

public interface IndexFeatureFlags {
    boolean isFeatureEnabled();
}

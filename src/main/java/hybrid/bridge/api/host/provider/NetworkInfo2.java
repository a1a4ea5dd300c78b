/*
 * Contract of three getters that return identifier strings.
 */
package hybrid.bridge.api.host.provider;

/**
 * Device identifiers the host app hands to web pages.
 */
public interface NetworkInfo2 {
    String getFid();

    String getFingerprint();

    String getFingerprint1();
}

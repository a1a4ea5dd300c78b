/*
 * Pairs an ad's deep link with the page to open when the target app is missing.
 */
package app.core.ads.link;

/**
 * Where an ad leads: its deep link into an app, and the page to open when that app is missing.
 */
public final class AdsLink {
    private final String deeplink;
    private final String fallback;

    public AdsLink(String deeplink, String fallback) {
        // Null arguments become "", so both getters never return null.
        this.deeplink = deeplink != null ? deeplink : "";
        this.fallback = fallback != null ? fallback : "";
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getFallback() {
        return fallback;
    }
}

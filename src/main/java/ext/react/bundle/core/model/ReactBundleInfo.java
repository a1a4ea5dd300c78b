/*
 * Holds one text value, stored and returned unchanged, null included.
 */
package ext.react.bundle.core.model;

/** The React Native bundles the app has loaded, as the text the RN module reports. */
public final class ReactBundleInfo {
    private final String bundles;

    public ReactBundleInfo(String bundles) {
        this.bundles = bundles;
    }

    public String getBundles() {
        return bundles;
    }
}

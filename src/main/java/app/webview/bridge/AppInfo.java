/*
 * Read-only holder of a single package name, with a getter and no setter or constructor argument.
 */
package app.webview.bridge;

/**
 * Argument of the page's isAppInstalled call: the Android package to look for.
 */
public final class AppInfo {
    private String androidPackage;

    public String getAndroidPackage() {
        return androidPackage;
    }
}

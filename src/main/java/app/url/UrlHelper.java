package app.url;

import app.url.UrlHelper.UrlBuilder;

import app.url.UrlHelper.HostConfig;

import app.config.FeatureSwitch;

public class UrlHelper {
    public static String getScheme() {
        return FeatureSwitch.isEnabled() ? "https://" : "http://";
    }

    public static class UrlBuilder {
        public static String buildUrl(String path) {
            String scheme = FeatureSwitch.isEnabled() ? "https" : "http";
            return scheme + "://" + HostConfig.host + path;
        }
    }

    public static class HostConfig {
        public static String host = "www.notes-app.example";
        /** The web host the app's own pages live on, for callers that read it as a constant. */
        public static final String HOST = "www.notes-app.example";
    }
}

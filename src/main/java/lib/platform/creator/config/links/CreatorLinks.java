/*
 * Singleton that works out the creator center link on every call, so a configuration change takes
 * effect on the next call without a restart.
 */
package lib.platform.creator.config.links;

import com.google.gson.reflect.TypeToken;

import app.config.ConfigStoreProvider;
import app.url.UrlHelper;

/**
 * Links into the creator center.
 */
public final class CreatorLinks {
    public static final CreatorLinks INSTANCE = new CreatorLinks();

    private CreatorLinks() {
    }

    /**
     * The remote configuration may move the creator center; otherwise it is the web page under
     * the app's host.
     */
    public String getCreatorCenterUrl() {
        // The anonymous TypeToken subclass keeps String as the value type, and the empty string is
        // returned when the key is absent.
        String url = ConfigStoreProvider.get().getValue("android_creator_center_url", new TypeToken<String>() {
        }.getType(), "");
        // A null value and an empty string both fall back to the built path.
        if (url == null || url.isEmpty()) {
            return UrlHelper.UrlBuilder.buildUrl("/creator/center?naviHidden=yes");
        }
        return url;
    }
}

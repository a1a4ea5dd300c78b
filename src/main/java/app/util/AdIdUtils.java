/*
 * Returns the ad ID that the ChannelConfig callback held in XYUtilsCenter reports, or an empty
 * string when the callback or its ID is null.
 */
package app.util;

import com.lorvodex.utils.XYUtilsCenter;

import app.notification.ChannelConfig;

public final class AdIdUtils {
    public static final AdIdUtils INSTANCE = new AdIdUtils();


    public final String getAdvertisingId() {
        ChannelConfig channelConfig = XYUtilsCenter.callback;
        if (channelConfig != null) {
            String adId = channelConfig.getGoogleAdsId();
            if (adId != null) {
                return adId;
            }

        }

        return "";

    }
}

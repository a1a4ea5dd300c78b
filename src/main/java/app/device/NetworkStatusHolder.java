/*
 * Gives static access to the current location from LbsManager and to a network label from
 * NetworkTypeResolver. Both are resolved against the application returned by XYUtilsCenter.getApp.
 */
package app.device;

import com.lorvodex.utils.XYUtilsCenter;

import app.lbs.LbsManager;
import app.lbs.model.LocationInfo;
import app.net.status.NetworkType;
import app.net.status.NetworkTypeResolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网络状态持有者 - 提供网络状态
 */
public final class NetworkStatusHolder {

    /**
     * Set lazily on the first getSessionStore call and reused after that. If getInstance returns
     * null, the field stays null and the next call tries again.
     */
    public static LbsManager sessionCache;
    public static final NetworkStatusHolder INSTANCE = new NetworkStatusHolder();

    public final LocationInfo getSessionStore() {
        if (sessionCache == null) {
            sessionCache = LbsManager.Companion.getInstance(XYUtilsCenter.getApp());
        }
        LocationInfo locationInfo = null;
        // Returns null when no manager exists or when isAvailable is false. Only an available
        // manager is asked for its location info.
        if (sessionCache == null || sessionCache.isAvailable(XYUtilsCenter.getApp())) {
            LbsManager location = sessionCache;
            if (location != null) {
                locationInfo = location.getLocationInfo();
            }
        }
        return locationInfo;
    }

    /** The same as getSessionStore. */
    public final LocationInfo getLocationInfo() {
        return getSessionStore();
    }

    /** The same as getNetworkLabel. */
    public final String getNetworkType() {
        return getNetworkLabel();
    }

    public final String getNetworkLabel() {
        NetworkType networkType = NetworkTypeResolver.INSTANCE.resolveType(XYUtilsCenter.getApp());
        String networkName = NetworkTypeResolver.INSTANCE.getNetworkName(XYUtilsCenter.getApp());
        // The resolver's name is compared with the literal text "null". When it differs, the label
        // joins the type and the name with a slash, so a type named T with name abc gives "T/abc";
        // otherwise the label is just the type name.
        if (!Intrinsics.areEqual((Object) networkName, (Object) "null")) {
            StringBuilder sb = new StringBuilder();
            sb.append(networkType.name());
            sb.append('/');
            sb.append(networkName);
            return sb.toString();
        }
        return networkType.name();
    }
}

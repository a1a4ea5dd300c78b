/*
 * Decides when a pushed packet page may appear. isBlocked judges a packet on arrival against the
 * current activity: it rejects it on the home feed or after expiry, and lets it through when there
 * is no config or the page is whitelisted. In any other case it parks the packet in pendingData.
 * showRedPacket later retries the parked packet for a given activity and clears it once it is
 * shown or no longer valid.
 */
package app.trickle.packet;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorvodex.matrix.followfeed.RedPacketWebViewActivity;
import com.lorvodex.xhs.app.AppActivityLifecycleManager;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.IndexActivityV2;

import java.util.List;

import longlink.client.LonglinkClient;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RedPacketDisplayManager {
    /**
     * Holds at most one deferred packet. Each isBlocked call resets it first, so a newer packet
     * replaces an older one.
     */
    public static TricklePacketPushManager.PacketData pendingData = null;

    public static final RedPacketDisplayManager instance = new RedPacketDisplayManager();


    public final boolean isBlocked(TricklePacketPushManager.PacketData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        pendingData = null;
        Activity currentActivity = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
        if ((currentActivity == null) ? false : isOnHomeFeed(currentActivity)) {
            return true;
        }
        // Without a config there is no expiry or whitelist, so the packet is shown at once on any
        // page except the home feed.
        if (data.getConfig() == null) {
            return false;
        }
        if (LonglinkClient.INSTANCE.serverTime() > data.getConfig().getExpireTime()) {
            return true;
        }

        List<String> whiteList = data.getConfig().getWhiteList();
        Activity activityNow = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
        Class<? extends Activity> cls = null;
        if (activityNow != null) {
            cls = activityNow.getClass();
        }
        String simpleName = cls == null ? null : cls.getSimpleName();
        // Matches the current activity's simple name against the whitelist. Example: with
        // whitelist ["DetailActivity"] and SearchActivity on screen, the packet is parked; a later
        // showRedPacket call with a DetailActivity opens it.
        if (whiteList != null && CollectionsKt.contains(whiteList, simpleName)) {
            return false;
        } else {
            pendingData = data;
            return true;
        }
    }

    public final void showRedPacket(Activity activity) {
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        final TricklePacketPushManager.PacketData data = pendingData;
        if (data == null) {
            return;
        }

        // Drops the parked packet once its expiry has passed on the long-link server clock.
        if (data.getConfig() == null || LonglinkClient.INSTANCE.serverTime() > data.getConfig().getExpireTime()) {
            pendingData = null;
            return;
        }

        if (isOnHomeFeed(activity)) {
            pendingData = null;
            return;
        }

        List<String> whiteList = data.getConfig().getWhiteList();
        boolean contains = whiteList != null && whiteList.contains(activity.getClass().getSimpleName());
        // A non-whitelisted activity leaves pendingData in place so a later call can still show
        // it.
        if (contains) {
            RedPacketWebViewActivity.Companion.start$default(RedPacketWebViewActivity.Companion, activity, data.getUrl(), true, false, 8, null);
            pendingData = null;
        }
    }


    /**
     * True only for the index activity with both the index pager and the nested home pager on
     * their first page. A missing or non-ViewPager view counts as not on the home feed.
     */
    public final boolean isOnHomeFeed(Activity activity) {
        if (!(activity instanceof IndexActivityV2)) {
            return false;
        }

        IndexActivityV2 indexActivityV2 = (IndexActivityV2) activity;
        View indexPager = indexActivityV2.findViewById(R.id.indexViewPager);
        if (!(indexPager instanceof ViewPager)) {
            return false;
        }
        if (((ViewPager) indexPager).getCurrentItem() != 0) {
            return false;
        }

        View homePager = indexActivityV2.findViewById(R.id.homeViewPager);
        if (!(homePager instanceof ViewPager)) {
            return false;
        }
        if (((ViewPager) homePager).getCurrentItem() != 0) {
            return false;
        }

        return true;
    }

}

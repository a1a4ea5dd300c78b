/*
 * Subscribes logged-in users to the "wow_packet" long-link push channel and defines the Gson
 * models for its payload. PacketDataConsumer parses each message into PacketData and calls
 * isDataBlocked, which rejects stale, URL-less or background messages. RedPacketDisplayManager
 * then applies the expiry and whitelist rules from PacketConfig.
 */
package app.trickle.packet;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import app.core.account.AppConfig;

import longlink.client.LonglinkClient;

import kotlin.jvm.internal.Intrinsics;

public final class TricklePacketPushManager {
    public final static TricklePacketPushManager instance = new TricklePacketPushManager();

    public final void start(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Nothing is subscribed while logged out, so packets only arrive through a start call made
        // after login.
        if (!AppConfig.accountManager.isLoggedIn()) {
            return;
        }
        // The unbound scope means AutoDispose never disposes the subscription, and each start call
        // adds another subscriber.
        Object as = LonglinkClient.INSTANCE.observePush("wow_packet").as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new PacketDataConsumer(context), PacketErrorConsumer.INSTANCE);
    }

    public static final class PacketData {
        @SerializedName("url")
        public final String url;
        /**
         * Send time in milliseconds, compared with the long-link server time to measure delivery
         * delay.
         */
        @SerializedName("ts")
        public long timestamp;
        @SerializedName("config")
        public PacketConfig config;

        /**
         * Gson builds the object through this no-arg constructor, so a payload without "url" keeps
         * the empty string, which isDataBlocked rejects.
         */
        public PacketData() {
            url = "";
        }

        public final String getUrl() {
            return url;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final PacketConfig getConfig() {
            return config;
        }
    }

    public static final class PacketConfig {
        @SerializedName("android_page_names")
        public List<String> whiteList;

        public final long getExpireTime() {
            return expireTime;
        }

        public final List<String> getWhiteList() {
            return whiteList;
        }

        @SerializedName("expire_ts")
        public long expireTime;

        /**
         * Two configs are equal when their whitelists are equal (two nulls count as equal) and
         * their expiry times match.
         */
        public boolean equals(Object other) {
            if (this != other) {
                boolean b = false;
                if (other instanceof PacketConfig) {
                    PacketConfig config = (PacketConfig) other;
                    if (Intrinsics.areEqual(this.whiteList, config.whiteList)) {
                        if (this.expireTime == config.expireTime) {
                            b = true;
                        }
                    }
                }

                return b;
            } else {
                return true;
            }
        }

        public int hashCode() {
            List<String> list = this.whiteList;
            // Example: a null whitelist and expireTime 5 give 0 * 31 + 5 = 5. The shift folds the
            // high 32 bits of the long into the int.
            int hashCode = list != null ? list.hashCode() : 0;
            return hashCode * 31 + (int) (this.expireTime ^ this.expireTime >>> 32);
        }

        public String toString() {
            return "Config(whiteList=" + this.whiteList + ", expireTime=" + this.expireTime + ")";
        }
    }

    /**
     * Returns true to drop a packet. The first test compares server time with ts: server 10000 and
     * ts 6500 give 3500 and drop it, while ts 8000 gives 2000 and falls through to the URL and
     * foreground tests.
     */
    public final boolean isDataBlocked(PacketData data) {
        //延迟超过3秒，直接忽略
        if (LonglinkClient.INSTANCE.serverTime() - data.getTimestamp() >= 3 * 1000L) {
            return true;
        }
        //没有URL 或 不在前台 直接忽略不走弹窗
        return data.getUrl().length() == 0 ? true : (XYUtilsCenter.isForeground() ? false : true);
    }
}

/*
 * Handles each push message from the packet channel. It parses the payload JSON with Gson into
 * PacketData and drops the packet if TricklePacketPushManager.isDataBlocked or
 * RedPacketDisplayManager.isBlocked rejects it. Otherwise it opens RedPacketWebViewActivity on the
 * packet URL.
 */
package app.trickle.packet;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorvodex.matrix.followfeed.RedPacketWebViewActivity;

import app.push.dispatch.ThreadManager;
import app.log.AppLogger;

import longlink.client.PushCallback;

import io.reactivex.functions.Consumer;

public final class PacketDataConsumer<T> implements Consumer<PushCallback.PushData> {
    private final Context context;

    public PacketDataConsumer(Context context) {
        this.context = context;
    }

    public final void accept(PushCallback.PushData pushData) {
        ThreadManager.checkThread();
        try {
            // Malformed JSON throws JsonSyntaxException, which is only logged below, so a bad
            // payload shows nothing.
            final TricklePacketPushManager.PacketData data = new Gson().fromJson(pushData.getPayload(), TricklePacketPushManager.PacketData.class);
            if (TricklePacketPushManager.instance.isDataBlocked(data)) {
                return;
            }
            // Runs after the age, URL and foreground checks. It may also park the packet as
            // pending for a later page.
            if (RedPacketDisplayManager.instance.isBlocked(data)) {
                return;
            }
            RedPacketWebViewActivity.Companion.start$default(RedPacketWebViewActivity.Companion, this.context, data.getUrl(), true, false, 8, null);
        } catch (JsonSyntaxException e) {
            AppLogger.logThrowable(e);
        }
    }

}

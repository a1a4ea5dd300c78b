/*
 * Error handler for the packet push subscription: it logs each stream failure as a common business
 * log tagged with the manager name.
 */
package app.trickle.packet;

import app.log.BusinessLogger;
import app.log.LogBusinessType;

import io.reactivex.functions.Consumer;

public final class PacketErrorConsumer<T> implements Consumer<Throwable> {
    public static final PacketErrorConsumer INSTANCE = new PacketErrorConsumer();

    public final void accept(Throwable error) {
        BusinessLogger.logBusinessThrowable(LogBusinessType.COMMON_LOG, "TricklePacketPushManager", "wow_packet error", error);
    }
}

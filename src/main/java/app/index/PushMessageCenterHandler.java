/*
 * Singleton handler for message_center pushes. It logs the payload and forwards the push id,
 * payload and timestamp to MessagesManager.onPushDetected, gated on the push id. invoke casts the
 * incoming object to PushMessage, so any other type throws ClassCastException.
 */
package app.index;

import app.messages.MessagesManager;
import app.log.AppLogger;
import core.longlink.push.PushMessage;
import app.ui.ActionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PushMessageCenterHandler extends Lambda implements Function1 {

    public final void handlePushMessage(PushMessage pushData) {
        // The condition given to runIf is pushId > -1: an id of 0 gives true, and an id of -1
        // gives false.
        ActionUtils.runIf(pushData.getPushId() > -1L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                StringBuilder builder = new StringBuilder();
                builder.append("Push message_center: \npayload:");
                builder.append(pushData.getPayload());
                AppLogger.logInfo("IndexController", builder.toString());
                MessagesManager.getInstance().onPushDetected(pushData.getPushId(), pushData.getPayload(), pushData.getTimestamp());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public Object invoke(Object pushData) {
        handlePushMessage((PushMessage) pushData);
        return Unit.INSTANCE;
    }

    public PushMessageCenterHandler() {
        super(1);
    }

    static {
        INSTANCE = new PushMessageCenterHandler();
    }

    public static final PushMessageCenterHandler INSTANCE;
}

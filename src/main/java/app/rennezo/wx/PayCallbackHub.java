/*
 * Keeps listeners for WeChat pay responses in one static set and passes each PayResp given to
 * dispatchResult to every listener registered at that moment. Listeners are removed only all at
 * once, by clearCallbacks.
 */
package app.rennezo.wx;

import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Set;

import com.google.common.collect.Sets;

import kotlin.jvm.internal.Intrinsics;

public final class PayCallbackHub {
    public static final PayCallbackHub INSTANCE = new PayCallbackHub();
    /**
     * This set is concurrent, so adding a callback during a dispatch does not throw. Adding the
     * same callback twice keeps one entry, and the call order is not fixed.
     */
    public static final Set<Callback2> callbacks = Sets.newConcurrentHashSet();

    public interface Callback2 {
        void onResult(PayResp payResp);
    }

    public final void addCallback(Callback2 callback2) {
        Intrinsics.checkParameterIsNotNull(callback2, "callback");
        callbacks.add(callback2);
    }

    public final void dispatchResult(PayResp payResp) {
        Intrinsics.checkParameterIsNotNull(payResp, "res");
        Set<Callback2> set = callbacks;
        Intrinsics.checkExpressionValueIsNotNull(set, "set");
        for (Callback2 callback : set) {
            callback.onResult(payResp);
        }
    }

    public final void clearCallbacks() {
        callbacks.clear();
    }
}

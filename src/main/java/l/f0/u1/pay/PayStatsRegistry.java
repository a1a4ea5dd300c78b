/*
 * Static holder for the two hooks the pay module reads when it reports. Each setter replaces the
 * current value, and passing null clears it again.
 */
package l.f0.u1.pay;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l.f0.u1.pay.event.PayEventListener;

/**
 * Where the pay module reports to: the event listener (stats, errors and user messages) and the
 * callback that receives the parameters of failed pay requests. Both are set once at start-up and
 * are null before that, so every reporter checks for null.
 */
public final class PayStatsRegistry {
    /**
     * Volatile, so a value set on the start-up thread is seen by pay code running on other threads
     * without locking.
     */
    private static volatile PayEventListener eventListener;
    /**
     * A Kotlin function that receives the parameter map of a failed pay request.
     */
    private static volatile Function1<Map<String, String>, Unit> paramsCallback;

    private PayStatsRegistry() {
    }

    public static PayEventListener getEventListener() {
        return eventListener;
    }

    public static void setEventListener(PayEventListener listener) {
        eventListener = listener;
    }

    public static Function1<Map<String, String>, Unit> getParamsCallback() {
        return paramsCallback;
    }

    public static void setParamsCallback(Function1<Map<String, String>, Unit> callback) {
        paramsCallback = callback;
    }
}

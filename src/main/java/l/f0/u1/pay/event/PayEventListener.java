/*
 * Reporting interface with a nested DefaultImpls class that holds static forms for Kotlin default
 * arguments, so Java callers can pass a bit mask of the parameters they leave out.
 */
package l.f0.u1.pay.event;

import java.util.Map;

/**
 * Receives what the pay flows report: the channel chosen, how long an API call took, a status dot
 * per attempt (type is the channel such as "AliPay", "WXPay" or "GooglePlay"; status "Success",
 * "Wait" or "Fail"; detail the reason; errorCollect the error details worth reporting; extraParams
 * the order fields) and messages meant for the user.
 */
public interface PayEventListener {
    void onChannel(String type, String channel);

    void onCost(String type, String api, long cost);

    void onDot(String type, String status, String detail, Map<String, String> errorCollect, Map<String, String> extraParams);

    void onMessage(String msg);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Default-argument form of onDot: bits 4, 8 and 16 of mask give a null detail, errorCollect
         * and extraParams.
         */
        public static void onDot$default(PayEventListener listener, String type, String status, String detail,
                                         Map<String, String> errorCollect, Map<String, String> extraParams, int mask, Object marker) {
            // For example, mask 24 (8 | 16) keeps detail but sends null errorCollect and
            // extraParams. Bits 1 and 2 are never read, so type and status are always passed
            // through.
            listener.onDot(type, status,
                    (mask & 4) != 0 ? null : detail,
                    (mask & 8) != 0 ? null : errorCollect,
                    (mask & 16) != 0 ? null : extraParams);
        }

        /**
         * The same default-argument onDot, as the Google Play reporters call it.
         */
        public static void reportPayResult(PayEventListener listener, String type, String status, String detail,
                                           Map<String, String> errorCollect, Map<String, String> extraParams, int mask, Object marker) {
            // Passes every argument, mask included, unchanged, so it behaves exactly like
            // onDot$default.
            onDot$default(listener, type, status, detail, errorCollect, extraParams, mask, marker);
        }
    }
}

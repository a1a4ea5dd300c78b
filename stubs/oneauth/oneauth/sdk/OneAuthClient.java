package oneauth.sdk;

import android.content.Context;

/**
 * Stands for the carrier one-tap login SDK (the masked number of the device's SIM, the operator,
 * and a login token from the operator's gateway), which no registry serves. There is no operator
 * gateway here, so a request fails with {@link #CODE_NO_GATEWAY} unless an answer was set with
 * {@link #answerWith} (the gateway's answer, for a device with a SIM).
 */
public final class OneAuthClient {

    public static final String CODE_SUCCESS = "103000";
    public static final String CODE_NO_GATEWAY = "200022";

    public interface Listener {
        void onResult(String resultCode, String token, String operatorType, String gwAuth);
    }

    private static volatile String[] answer;
    private static volatile String maskedNumber = "";
    private static volatile String operatorType = "";

    private OneAuthClient() {
    }

    /** What the gateway answers from now on, and the SIM's masked number and operator. */
    public static void answerWith(String resultCode, String token, String operator, String gwAuth, String number) {
        answer = new String[]{resultCode, token, operator, gwAuth};
        maskedNumber = number == null ? "" : number;
        operatorType = operator == null ? "" : operator;
    }

    /** Back to a device without an answer from the gateway (no SIM known). */
    public static void reset() {
        answer = null;
        maskedNumber = "";
        operatorType = "";
    }

    /** The masked number of the SIM ("138****5678"), or "" when the gateway gave none. */
    public static String maskedNumber(Context context) {
        return maskedNumber;
    }

    /** "CM", "CU" or "CT", or "" when unknown. */
    public static String operatorType(Context context) {
        return operatorType;
    }

    /** Answers once, on a thread of its own. */
    public static void requestToken(Context context, final Listener listener) {
        final String[] current = answer;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (current == null) {
                    listener.onResult(CODE_NO_GATEWAY, "", "", "");
                } else {
                    listener.onResult(current[0], current[1], current[2], current[3]);
                }
            }
        }, "one-auth");
        thread.setDaemon(true);
        thread.start();
    }
}

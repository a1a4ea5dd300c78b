/*
 * Reads what one-tap login needs from OneAuthClient through the shared INSTANCE: the masked SIM
 * number, the operator code, and which agreement string resource belongs to that code.
 */
package login.oneauth;

import android.content.Context;

import com.lorvodex.login.R;

import oneauth.sdk.OneAuthClient;

/**
 * One-tap login as the device's SIM allows it: the masked number the operator reports, the
 * operator, and the operator's service agreement that the login page must show.
 */
public final class LoginConfig {

    public static final LoginConfig INSTANCE = new LoginConfig();

    private LoginConfig() {
    }

    /** The masked number of the SIM, or "" when one-tap login is not possible. */
    public final String getPhoneNumber(Context context) {
        String number = OneAuthClient.maskedNumber(context);
        return number == null ? "" : number;
    }

    /** The operator of the SIM ("CM", "CU", "CT" or ""). */
    public final String getDefaultAuth() {
        return OneAuthClient.operatorType(null);
    }

    /** The string resource of the operator's service agreement. */
    public final int getProtocolText(String auth) {
        if ("CU".equals(auth)) {
            return R.string.login_one_auth_protocol_cu;
        }
        if ("CT".equals(auth)) {
            return R.string.login_one_auth_protocol_ct;
        }
        // Any code other than "CU" or "CT" falls back to the CM agreement, including "CM", "" and
        // null; null reaches this line without an exception because equals is called on the
        // literal.
        return R.string.login_one_auth_protocol_cm;
    }
}

/*
 * Gson type token for PrivacyContentTip, used to read the privacy update tip.
 */
package app.index;

import com.google.gson.reflect.TypeToken;

import app.privacy.PrivacyContentTip;

public final class PrivacyUpdateTypeToken extends TypeToken<PrivacyContentTip> {
}

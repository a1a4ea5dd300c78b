/*
 * Gson type token capturing PrivacyContentTip, used to read the stored update tip.
 */
package app.privacy;

import com.google.gson.reflect.TypeToken;

public final class AgreeSecondTypeToken extends TypeToken<PrivacyContentTip> {

}

/*
 * Empty TypeToken subclass whose getType yields PrivacyContentTip, used when reading the tip from
 * config.
 */
package app.privacy;

import com.google.gson.reflect.TypeToken;

public final class TipTypeToken extends TypeToken<PrivacyContentTip> {
}

/*
 * Gson TypeToken for String, passed to the config store's getValue.
 */
package longlink.config;

import com.google.gson.reflect.TypeToken;

public final class ConfigTypeToken extends TypeToken<String> {
}

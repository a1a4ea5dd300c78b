/*
 * Hands out configuration stores backed by Android SharedPreferences, choosing one of two private
 * preference files by store type. createStore maps PRODUCTION to config_product and DEVELOPMENT to
 * config_develop, and wraps the file in a new PrefsConfigStore. Any other type is rejected with
 * IllegalArgumentException.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import config.ConfigStore;
import config.ConfigStoreProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigStoreFactory implements ConfigStoreProvider {
    public final Context context;

    /**
     * Both file names are fixed in the constructor. Renaming one points its stores at a different,
     * empty file and leaves the existing values behind.
     */
    public final String productPrefsName;
    public final String developPrefsName;

    public ConfigStoreFactory(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.context = context;

        productPrefsName = "config_product";
        developPrefsName = "config_develop";
    }

    @Override
    public ConfigStore createStore(ConfigStoreProvider.Type type) {
        Intrinsics.checkParameterIsNotNull(type, "type");

        // Android returns the same SharedPreferences per name within a process, so repeated calls
        // for one type give separate wrappers over the same stored data.
        if (type == ConfigStoreProvider.Type.PRODUCTION) {
            SharedPreferences sp = context.getSharedPreferences(productPrefsName, Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sp, "context.getSharedPrefere\u2026CT, Context.MODE_PRIVATE)");

            return new PrefsConfigStore(sp);

        } else if (type == ConfigStoreProvider.Type.DEVELOPMENT) {
            SharedPreferences sp = context.getSharedPreferences(developPrefsName, Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sp, "context.getSharedPrefere\u2026OP, Context.MODE_PRIVATE)");

            return new PrefsConfigStore(sp);

        } else {

            throw new IllegalArgumentException("The type shouldn't be passed.");
        }
    }
}

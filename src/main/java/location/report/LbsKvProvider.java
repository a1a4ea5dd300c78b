/*
 * Supplies the key-value store named "lbs_related_info". LocationManager2 passes the shared
 * INSTANCE to its lazy delegate, so the store is fetched on the first getKvStore call.
 */
package location.report;

import app.core.main.storage.KeyValueStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LbsKvProvider extends Lambda<KeyValueStore> implements Function0<KeyValueStore> {
    public final KeyValueStore invoke() {
        return KeyValueStore.getInstance("lbs_related_info", null);
    }

    public static final LbsKvProvider INSTANCE = new LbsKvProvider();

    public LbsKvProvider() {
        super(0);
    }
}

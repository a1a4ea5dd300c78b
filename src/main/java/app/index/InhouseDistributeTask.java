/*
 * Idle-time task that initialises in-house distribution on every run, then checks for an update
 * only when the config value android_infra_inhouse_distribute is true.
 */
package app.index;

import java.lang.reflect.Type;

import app.config.ConfigStore;
import app.config.ConfigStoreProvider;
import core.distribute.InhouseDistributor;

public final class InhouseDistributeTask implements Runnable {

    public static final InhouseDistributeTask INSTANCE;

    @Override
    public final void run() {
        InhouseDistributor.init();
        ConfigStore configStore = ConfigStoreProvider.get();
        Type type = new BooleanTypeToken().getType();
        Object value = configStore.getValue("android_infra_inhouse_distribute", type, false);
        boolean distribute = (Boolean) value;
        // A stored true runs checkUpdate; false skips it, though init has already run.
        if (distribute) {
            InhouseDistributor.checkUpdate();
        }
    }

    static {
        INSTANCE = new InhouseDistributeTask();
    }
}

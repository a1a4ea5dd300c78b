/*
 * open has a default that hands all three arguments straight to requestUpgrade, so an
 * implementation only supplies the upgrade and may still override open.
 */
package services.api.module.entry.swan;

import android.content.Context;
import android.os.Bundle;

/**
 * The mini-program module's page as PageRouter opens it: without the module the service asks
 * for the upgrade that brings it.
 */
public interface SwanRouter {
    void requestUpgrade(Context context, Bundle bundle, int requestCode);

    default void open(Context context, Bundle bundle, int requestCode) {
        requestUpgrade(context, bundle, requestCode);
    }
}

package app.capa;

import android.content.Context;
import android.content.Intent;

/**
 * The post module's handling of media shared into the app from another app.
 */
public interface CapaShareHandler {
    void handleSharedDataFromDeeplink(Context context, Intent intent);
}

/*
 * One route takes a context, a bundle and a request code; the other hands back an activity class
 * for the caller to start itself.
 */
package services.api.module.entry.capa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The post (capture) module's pages as PageRouter opens them: the module's service answers each
 * route.
 */
public interface CapaRouter {
    void jumpWithDeepLink(Context context, Bundle bundle, int requestCode);

    Class<? extends Activity> getTackPictureActivityClass();
}

/*
 * Entry point of the AR module: init, plus two pages opened with a bundle and a request code,
 * beside the routes of ArRouter.
 */
package moduleapi.ar;

import android.content.Context;
import android.os.Bundle;

import services.api.module.entry.ar.ArRouter;

/**
 * The AR module's service: its start and its pages.
 */
public interface ArService extends ArRouter {
    void initAr(Context context);

    void openArLipPage(Context context, Bundle bundle, int requestCode);

    void openArSkinDetection(Context context, Bundle bundle, int requestCode);
}

/*
 * Five page routes, each taking the caller's context, a bundle of arguments and a request code.
 * None has a default body, so an implementing service must answer every one.
 */
package services.api.module.entry.alpha;

import android.content.Context;
import android.os.Bundle;

/**
 * The live module's pages as PageRouter opens them: the module's service answers each route.
 */
public interface AlphaRouter {
    void openAudiencePage(Context context, Bundle bundle, int requestCode);

    void openEmceePrePage(Context context, Bundle bundle, int requestCode);

    void openExploreLiveSquare(Context context, Bundle bundle, int requestCode);

    void openLiveSquare(Context context, Bundle bundle, int requestCode);

    void openLiveWebView(Context context, Bundle bundle, int requestCode);
}

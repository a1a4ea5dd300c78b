/*
 * One object serves as the live module's router and its proxy for the host, and it also provides
 * the prepare-live view and the square layout.
 */
package moduleapi.alpha;

import android.content.Context;
import android.view.View;

import host.bridge.api.module.alpha.AlphaModuleProxy;
import services.api.module.entry.alpha.AlphaRouter;

/**
 * The live module's service: its start, its views for the host and the pages it routes.
 */
public interface AlphaService extends AlphaRouter, AlphaModuleProxy {
    void initAlpha(Context context);

    View getPrepareLiveView(Context context);

    SquareLayout getSquareLayout(Context context);
}

/*
 * Forwards AndroidX lifecycle events from an owner to a HomeCampaignPopupWindow, reacting only to
 * ON_PAUSE by calling onLifeOwnerPause.
 */
package com.lorvodex.xhs.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HomeCampaignPopupWindow_LifecycleAdapter implements GeneratedAdapter {
    public final HomeCampaignPopupWindow popupWindow;

    public HomeCampaignPopupWindow_LifecycleAdapter(HomeCampaignPopupWindow homeCampaignPopupWindow) {
        this.popupWindow = homeCampaignPopupWindow;
    }

    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // Calls made with onAny set are ignored; only the specific-event pass can reach the popup.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                // With a logger, approveCall lets the pause handler run at most once per event
                // dispatch; without one the handler runs directly.
                if (!hasLogger || methodCallsLogger.approveCall("onLifeOwnerPause", 1)) {
                    this.popupWindow.onLifeOwnerPause();
                }
            }
        }
    }
}

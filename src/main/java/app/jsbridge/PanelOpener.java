/*
 * Asks for the fans, gift or coin-recharge panel by posting an Event with that name through
 * ServiceLocator; nothing here touches a panel directly.
 */
package app.jsbridge;

import com.lorvodex.android.xhscomm.event.Event;

import lib.core.comm.bus.ServiceLocator;

public final class PanelOpener {
    public final void openFansPanel() {
        ServiceLocator.post(new Event("openFansPanel"));
    }

    public final void openGiftPanel() {
        ServiceLocator.post(new Event("openGiftPanel"));
    }

    public final void openRechargeCoinPanel() {
        ServiceLocator.post(new Event("openRechargeCoinPanel"));
    }
}

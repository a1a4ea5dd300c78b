/*
 * On every app foreground event, asks GoogleIab to handle locally remaining purchases; background
 * events are ignored.
 */
package l.f0.u1.pay;

import android.app.Activity;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.pay.lib.GoogleIab;

public final class IabForegroundListener implements XYUtilsCenter.ForegroundListener {
    @Override
    public void onBackground() {
    }

    @Override
    public void onForeground(Activity activity) {
        GoogleIab.INSTANCE.handleLocalRemainedPurchases();
    }
}

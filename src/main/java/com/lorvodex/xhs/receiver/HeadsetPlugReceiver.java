/*
 * Reports a plug state from a broadcast's int "state" extra to an optional listener. Only the
 * values 0 and 1 are forwarded.
 */
package com.lorvodex.xhs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    /**
     * Assigned by the caller after construction. While it is null, broadcasts are read but
     * dropped.
     */
    public HeadsetStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without the extra, nothing is reported. A value such as 2 is ignored because it matches
        // neither branch.
        if (intent.hasExtra("state")) {
            if (intent.getIntExtra("state", 0) == 0) {
                if (listener != null) listener.onResult(0);
            } else if (intent.getIntExtra("state", 0) == 1) {
                if (listener != null) listener.onResult(1);
            }
        }
    }

    public interface HeadsetStateListener {
        void onResult(int state);
    }
}

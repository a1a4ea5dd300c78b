/*
 * On each broadcast it asks ConnectivityManager whether the mobile and Wi-Fi networks are
 * connected. It reduces the answer to one code, 0 for none, 1 for mobile and 2 for Wi-Fi only, and
 * passes that code to the listener given at construction.
 */
package com.lorvodex.xhs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStateReceiver extends BroadcastReceiver {
    public NetStateListener listener;

    public NetStateReceiver(NetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent ends the call before any system service is queried. The intent's contents
        // are otherwise never read.
        if (intent == null) return;
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // 移动网络
        NetworkInfo wifiInfo = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);// Wifi网络
        // A null NetworkInfo, for example when the device lacks that network type, counts as
        // disconnected.
        boolean mobile = (mobileInfo != null) && mobileInfo.isConnected();
        boolean wifi = (wifiInfo != null) && wifiInfo.isConnected();

        int state;

        if (!mobile && !wifi) {
            state = 0;
        } else if (mobile) {
            state = 1;
        } else {
            state = 2;
        }
        // The public field may be replaced or set to null later, so it is checked on each
        // broadcast.
        if (listener != null) {
            listener.onResult(state);
        }
    }

    public interface NetStateListener {
        void onResult(int state);
    }
}

package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

/**
 * Stand-in for the JPush SDK (its Android client is not served by any registry): the base of the
 * app's receiver, which the app declares in its manifest for {@link #ACTION_MESSAGE}. With no JPush
 * server here, {@link #deliver} is where a pushed message arrives: the SDK broadcasts it inside the
 * app's package and the declared receiver hands it to {@link #onMessage}.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    private static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /** A message that the JPush server pushed to this app reaches the receiver it declared. */
    public static void deliver(Context context, CustomMessage message) {
        Intent intent = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra(EXTRA_MESSAGE, message));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this one action is handled; the real receiver also passes notifications,
        // registration and connection events to its other callbacks.
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, (CustomMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }
}

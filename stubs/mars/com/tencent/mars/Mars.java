package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

/**
 * Stands for Tencent Mars, which no package registry serves. This stand-in keeps the Java API the
 * app calls and does the long link's work itself over a plain TCP socket (see StnLogic); the
 * native parts (signal detection, xlog) are plain stand-ins.
 */
public final class Mars {

    private static volatile Context context;
    private static volatile Handler handler;
    private static volatile boolean created;

    private Mars() {
    }

    public static void init(Context appContext, Handler mainHandler) {
        context = appContext;
        handler = mainHandler;
    }

    public static void onCreate(boolean isFirstStartup) {
        created = true;
    }

    public static void onDestroy() {
        created = false;
        com.tencent.mars.stn.StnLogic.reset();
    }

    public static boolean isCreated() {
        return created;
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }
}

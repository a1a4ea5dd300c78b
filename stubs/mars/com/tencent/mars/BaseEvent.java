package com.tencent.mars;

/** Stand-in of Mars' BaseEvent: the life-cycle events the app forwards to Mars. */
public final class BaseEvent {

    private BaseEvent() {
    }

    /** The app is going away: the long link closes and its tasks end. */
    public static void onDestroy() {
        Mars.onDestroy();
    }
}

/*
 * Decides whether main-thread code should be checked by looking for exempt entries in the current
 * stack trace. The exempt list is built by splitting a string on "~!", and it is filled only once.
 */
package com.lorvodex.utils.async.threadcheck;

import android.os.Looper;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class WorkThreadCheck {
    public static final WorkThreadCheck INSTANCE      = new WorkThreadCheck();
    public static       ArrayList<String>    unCheckList   = new ArrayList<>();

    /**
     * Skips all work once the list holds items, so a different string passed later is ignored; the
     * contains check drops repeated items.
     */
    private final void setUnCheckArray(String unCheckString) {
        if (INSTANCE.unCheckList.size() == 0) {
            for (String unCheckItem : StringsKt.split(unCheckString, new String[]{"~!"}, false, 0)) {
                if(!unCheckList.contains(unCheckItem))
                unCheckList.add(unCheckItem);
            }
        }
    }

    /**
     * Off the main thread it returns false at once. Otherwise it returns false if any frame's text
     * contains an exempt item, and true only when none matches.
     */
    public static final boolean unCheckInStackTrace(String unCheckString) {
        if(Looper.myLooper() != Looper.getMainLooper()){
            return false;
        }

        INSTANCE.setUnCheckArray(unCheckString);

        Thread currentThread = Thread.currentThread();
        StackTraceElement[] stackTrace = currentThread.getStackTrace();

        for (StackTraceElement traceItem : stackTrace) {
            for (String unCheckItem : unCheckList) {
                String string = traceItem.toString();
                if (StringsKt.contains(string, unCheckItem, false)) {
                    return false;
                }
            }
        }

        return true;
    }
}

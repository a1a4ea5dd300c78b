/*
 * Writes the component's cached activity straight into the public activity field of a
 * CacheCleanPage while it is being injected.
 */
package app.settings.general;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

public final class ControllerActivityInjector {
    public static void injectActivity(CacheCleanPage instance, XhsActivity val) {
        instance.activity = val;
    }
}

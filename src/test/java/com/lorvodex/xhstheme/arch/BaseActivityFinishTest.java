/*
 * Checks that BaseActivity.finish can be vetoed by an interceptor. Without one, finish emits
 * pause, stop and destroy at once, without the test driving the activity controller.
 */
package com.lorvodex.xhstheme.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ActivityLifecycle;
import io.reactivex.disposables.Disposable;
import skin.settings.SkinReset;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityFinishTest {

    @Test
    public void finishEndsTheScopeAtOnceUnlessIntercepted() {
        // Skin state is reset before the activity is built so earlier tests leave no skin set up.
        SkinReset.forNewApplication();
        BaseActivity activity = Robolectric.buildActivity(BaseScreenTest.HostActivity.class).setup().get();
        List<ActivityLifecycle.Event2> events = new ArrayList<>();
        // skip(1) drops the value emitted on subscription, so only events caused by finish are
        // collected.
        Disposable subscription = activity.lifecycle().skip(1).subscribe(events::add);

        // An interceptor returning true swallows the finish: the activity neither finishes nor
        // emits.
        activity.setFinishInterceptor(context -> true);
        activity.finish();
        assertFalse(activity.isFinishing());
        assertTrue(events.isEmpty());

        activity.setFinishInterceptor(null);
        activity.finish();
        assertTrue(activity.isFinishing());
        // All three events arrive inside finish() itself; no controller calls are made.
        assertEquals("[ON_PAUSE, ON_STOP, ON_DESTROY]", events.toString());
        subscription.dispose();
    }
}

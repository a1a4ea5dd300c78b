/*
 * Starts PermissionGuideActivity through Robolectric with its default intent and checks that its
 * animator view is set to repeat Integer.MAX_VALUE times. The screen must finish on a tap on its
 * root view, or as soon as it is paused. A second activity is built for the pause case because the
 * first one is already finishing after the tap.
 */
package org.drarivio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvodex.daemon.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The permission guide, started by its intent: it loops the animation until the user taps it or
 * leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {

    @Test
    public void theGuideLoopsUntilTappedAndClosesWhenLeft() {
        ActivityController<PermissionGuideActivity> controller = Robolectric.buildActivity(PermissionGuideActivity.class).setup();
        PermissionGuideActivity guide = controller.get();

        PermissionAnimatorView animator = guide.findViewById(R.id.animator_view);
        // repeatCount is read straight from the view's field; Integer.MAX_VALUE means the
        // animation keeps looping while the page stays open.
        assertEquals(Integer.MAX_VALUE, animator.repeatCount);
        assertFalse(guide.isFinishing());

        guide.findViewById(R.id.root).performClick();
        assertTrue(guide.isFinishing());

        ActivityController<PermissionGuideActivity> left = Robolectric.buildActivity(PermissionGuideActivity.class).setup();
        assertFalse(left.get().isFinishing());
        left.pause();
        assertTrue(left.get().isFinishing());
    }
}

/*
 * Points GuideSp at a private SharedPreferences file that is emptied before each test, then drives
 * ShowTimesHelper's per-key count and mark. With a limit of 2, a count of 1 still allows the tip
 * and a count of 2 does not. Passing true as canShow's third argument skips the count check, but
 * markShown blocks the key in both checks. incrementCount returns the new count, which stops
 * growing at 9.
 */
package app.tab.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import guide.anim.GuideSp;

/**
 * How often a tip or guide of the index may show: a count per key that stops at 9, and a flag
 * that blocks the tip for good.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowTimesHelperTest {

    @Before
    public void setUp() {
        GuideSp.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("guide_test", Context.MODE_PRIVATE);
        // commit rather than apply, so the clear has finished before the test reads.
        GuideSp.prefs.edit().clear().commit();
    }

    @Test
    public void aTipShowsUntilItsCountReachesTheLimitOrItIsMarked() {
        assertTrue(ShowTimesHelper.shouldShow("tab", 2));
        ShowTimesHelper.incrementCount("tab");
        assertTrue(ShowTimesHelper.canShow("tab", 2, false));
        ShowTimesHelper.incrementCount("tab");
        assertFalse(ShowTimesHelper.shouldShow("tab", 2));
        // An infinite tip ignores the count ...
        assertTrue(ShowTimesHelper.canShow("tab", 2, true));

        ShowTimesHelper.markShown("tab");

        // ... but not the mark.
        assertFalse(ShowTimesHelper.canShow("tab", 2, true));
        assertFalse(ShowTimesHelper.shouldShow("tab", 0));
    }

    @Test
    public void theCountStopsGrowingPastNine() {
        // Twelve increments from 0 return 9 on the last call, not 12.
        int count = 0;
        for (int i = 0; i < 12; i++) {
            count = ShowTimesHelper.incrementCount("post");
        }
        assertEquals(9, count);
    }
}

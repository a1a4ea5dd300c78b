package com.lorvodex.xhs.indexnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorvodex.matrix.explorefeed.refactor.SmoothExploreFragment;
import com.lorvodex.xhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * J4: the home container shows the follow, explore and nearby feeds in its pager, opens on
 * explore, and a tab can be selected from outside (as the index does for home links).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    @Test
    public void theHomeContainerOpensOnExploreAndSwitchesFeeds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexHomeFragment home = new IndexHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = home.getView().findViewById(R.id.homeViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(home.getExploreFragment() instanceof SmoothExploreFragment);

        home.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }
}

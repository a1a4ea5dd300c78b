/*
 * Checks the lazy hooks of LazyLoadBaseFragment as they are driven by setUserVisibleHint. Page
 * appends one word per hook to a string, so a single assertion can compare the whole sequence of
 * calls.
 */
package com.lorvodex.xhs.activity.fragment.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import skin.settings.SkinReset;

@RunWith(RobolectricTestRunner.class)
public class LazyLoadBaseFragmentTest {

    /**
     * The smallest subclass the base can work with: onCreateView only returns an empty
     * FrameLayout, and each lazy hook records its name.
     */
    public static class Page extends LazyLoadBaseFragment {
        final StringBuilder calls = new StringBuilder();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onFirstLoad() {
            calls.append("load ");
        }

        @Override
        public void onLazyVisible() {
            calls.append("visible ");
        }

        @Override
        public void onLazyDestroy() {
            calls.append("hidden ");
        }
    }

    @Test
    public void loadsOnceWhenFirstShownThenFollowsTheHint() {
        SkinReset.forNewApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // A pager page that is not the current one yet.
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The page is added while its hint is false, so no hook runs even though the fragment is
        // now attached.
        assertEquals("", page.calls.toString());

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // Trace of the three hints: the first true gives "load" (the first load stands in for
        // "visible"), false gives "hidden", and the second true gives only "visible", because the
        // load is never repeated.
        assertEquals("load hidden visible ", page.calls.toString());
    }
}

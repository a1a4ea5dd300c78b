/*
 * Drives the country picker through its search panel and its grouped list, with the list loaded
 * synchronously. The IO scheduler is replaced by the trampoline so that loading finishes inside
 * setup(). Rows are read from the ListView inside CountryListView, and the index bar is compared
 * with the adapter's groups. Picking a row answers with RESULT_OK and the name and id extras.
 */
package com.lorvodex.xhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.view.CountryListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.core.main.storage.KeyValueStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The calling-code picker as the phone-binding screen opens it: search by name or code, pick a
 * country, and the screen answers with its name and code.
 */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectActivityTest {

    @Before
    public void setUp() {
        // What KeyValueStore.init(context, true) sets at start-up (its MMKV native library does
        // not load here): finishing a screen reads the account from it.
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        // With the trampoline, work subscribed on the IO scheduler runs on the test thread.
        // Without it the list could still be empty when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The handler is reset so that the trampoline does not carry over into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * The row ListView is taken to be the first child of the list container. A change to that
     * layout breaks every test here.
     */
    private static ListView rows(CountryListView list) {
        return (ListView) list.listView.getChildAt(0);
    }

    @Test
    public void aSearchedCountryIsPickedWithItsCode() {
        CountrySelectActivity picker = Robolectric.buildActivity(CountrySelectActivity.class, new Intent()).setup().get();
        // Runs the work posted to the main thread, such as building the index bar, before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        CountryListView list = picker.findViewById(R.id.select_country_list);
        // the hot group first, then the letters: a title row and its countries each
        assertEquals("热门", list.adapter.getGroupTitle(0));
        // The index bar has exactly one entry per group, hot group included.
        assertEquals(list.adapter.getGroupCount(), list.indexBar.getChildCount());

        picker.findViewById(R.id.headerview_search).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.search_panel).getVisibility());
        EditText search = picker.findViewById(R.id.search_input);
        search.setText("JAP");

        assertEquals(View.VISIBLE, picker.findViewById(R.id.clear_button).getVisibility());
        ListView rows = rows(list);
        // Japan is in the hot group and under J
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals(2, list.indexBar.getChildCount());

        // back closes the search before the screen
        picker.onBackPressed();
        assertEquals(View.GONE, picker.findViewById(R.id.search_panel).getVisibility());
        assertFalse(picker.isFinishing());

        // Position 0 is the hot group's title row, so position 1 is the Japan row under it.
        View row = rows.getAdapter().getView(1, null, rows);
        rows.performItemClick(row, 1, 1);

        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        // The pick finishes the picker. The name goes back in "name" and the calling code, without
        // a plus sign, in "id".
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Japan", shadow.getResultIntent().getStringExtra("name"));
        assertEquals("81", shadow.getResultIntent().getStringExtra("id"));
    }

    @Test
    public void aCodeFindsEveryCountryThatUsesItAndNoMatchShowsAll() {
        CountrySelectActivity picker = Robolectric.buildActivity(CountrySelectActivity.class, new Intent()).setup().get();
        CountryListView list = picker.findViewById(R.id.select_country_list);
        // The unfiltered row count is kept to compare the filtered lists against.
        int all = rows(list).getAdapter().getCount();

        list.updateList("1");
        // United States (hot, U) and Canada (C), and every code or name containing "1"
        String[] first = list.getCountries(0, 0);
        assertEquals("United States", first[0]);
        assertTrue(rows(list).getAdapter().getCount() < all);

        // A query that matches nothing brings back the whole list instead of an empty one.
        list.updateList("zzz");
        assertEquals(all, rows(list).getAdapter().getCount());
    }
}

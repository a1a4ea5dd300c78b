/*
 * Checks that the developer kit's experiment rows start the experiment screens, and that those
 * screens list and edit what the config store holds. Each test seeds the store and finds the kit
 * row by its title. It clicks the row's last child and takes the started intent from the
 * application shadow. It then builds the named activity from that intent and inspects its list.
 * The store and the utility center's application are static state shared between tests, so the
 * setup empties the store and points the center at this test's Application before every test.
 */
package com.lorvodex.xhs.develop.abflag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.R;
import com.lorvodex.devkit.action.DevkitAction;
import com.lorvodex.xhs.develop.config.ABSettingConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import app.config.ConfigStore;
import kotlin.Pair;
import lib.core.config.ApiServiceProvider;

/** J54: the developer kit's experiment rows open the experiment screens over the experiment store. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentScreensTest {

    private Application app;
    private ConfigStore store;

    @Before
    public void emptyStore() {
        app = RuntimeEnvironment.getApplication();
        // Nulling the field first makes setApplication take this test's Application instead of
        // keeping one left over from an earlier test.
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        store = ApiServiceProvider.getConfigStore();
        // Plain values and experiments are cleared by separate calls, and the tests seed both
        // kinds, so both calls are needed for an empty store.
        store.clear();
        store.clearExperiments();
    }

    /** The developer kit's row of the experiment group with that title, clicked. */
    private Intent clickRow(String title) throws Exception {
        // Rebuilds the group's rows so getList reflects this call; the arguments are passed as
        // they stand.
        ABSettingConfig.INSTANCE.configList(app, true, 0);
        for (DevkitAction action : ABSettingConfig.INSTANCE.getList()) {
            if (action.getTitle().equals(title)) {
                ViewGroup row = (ViewGroup) action.createView(app);
                // The row's clickable control is its last child; clicking it records the started
                // activity in the application shadow rather than showing anything.
                row.getChildAt(row.getChildCount() - 1).performClick();
                // getNextStartedActivity removes and returns the oldest recorded start, or null
                // when nothing was started.
                return shadowOf(app).getNextStartedActivity();
            }
        }
        // Failing with the title makes a renamed row show up directly instead of as a null intent
        // further down.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void experimentRowOpensTheListOfStoredExperimentsAndSearchFiltersIt() throws Exception {
        // Only the first key matches the later search "feed", and only because of its "Feed" part,
        // so the one-row result also shows the filter ignores case.
        store.putAb("home_Feed_style", "2", false);
        store.putAb("note_detail_v3", "1", false);

        Intent intent = clickRow("实验二期");
        assertEquals(ExperimentsSettingActivity.class.getName(), intent.getComponent().getClassName());
        // Masking with the flag lets other flags be set too; a start from the application context
        // needs FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        ExperimentsSettingActivity screen = Robolectric.buildActivity(ExperimentsSettingActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.exp_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.search_flags)).setText("feed");
        // The adapter is fetched again after the text change instead of reusing an earlier
        // reference, and its data is compared as key/value string pairs.
        ExpSettingAdapter filtered = (ExpSettingAdapter) list.getAdapter();
        assertEquals(Arrays.asList(new Pair<>("home_Feed_style", "2")), filtered.data);
    }

    @Test
    public void localScreenListsWholeNumberValuesAndSavesOnlyAWholeNumberEdit() throws Exception {
        // Of the two stored values only the whole number 3 is expected in the list; the quoted
        // text value is left out.
        store.setValue("exp_a", 3);
        store.setValue("flag_text", "\"on\"", true);

        Intent intent = clickRow("本地实验二期");
        ExperimentLocalSettingActivity screen = Robolectric.buildActivity(ExperimentLocalSettingActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.exp_recycler_view);
        // Measuring and laying out the list makes it create its row views; without this
        // findViewHolderForAdapterPosition in editFirstRow returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ExpLocalSettingAdapter adapter = (ExpLocalSettingAdapter) list.getAdapter();
        assertEquals(Arrays.asList(new Pair<>("exp_a", 3)), adapter.data);

        // "x7" is not a whole number, so the stored value must stay "3"; getAll returns values as
        // strings, hence "3" and not 3.
        editFirstRow(list, "x7");
        assertEquals("3", store.getAll().get("exp_a"));
        editFirstRow(list, "7");
        assertEquals("7", store.getAll().get("exp_a"));
        // A saved edit also refreshes the adapter, whose data now holds the integer 7.
        assertEquals(Arrays.asList(new Pair<>("exp_a", 7)), ((ExpLocalSettingAdapter) list.getAdapter()).data);
    }

    @Test
    public void hybridFlagRowListsTheFlagsWebPagesGetWithoutTheAndroidOnlyOnes() throws Exception {
        // Two stored flags, of which only the first is expected to reach the web list.
        store.putAb("web_search_v2", "true", false);
        store.putAb("android_feed_cache", "1", false);

        Intent intent = clickRow("Hybrid Flag");
        WebABFlagsActivity screen = Robolectric.buildActivity(WebABFlagsActivity.class, intent).setup().get();
        // The web screen's list has no id; it is the first child of the content view.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        // Each entry is shown as "key = value".
        assertEquals("web_search_v2 = true", list.getAdapter().getItem(0));
    }

    /**
     * Opens the first row's edit dialog, types the value and confirms; idling the main looper
     * afterwards runs the work the confirm posts before the caller asserts.
     */
    private void editFirstRow(RecyclerView list, String value) {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_exp_value)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

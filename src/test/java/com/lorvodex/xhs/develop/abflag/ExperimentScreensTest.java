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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.develop.config.ExperimentSettingListener;
import com.lorvodex.xhs.develop.config.LocalExperimentSettingListener;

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
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        store = ApiServiceProvider.getConfigStore();
        store.clear();
        store.clearExperiments();
    }

    /** The row view the developer kit builds: a title the listener makes clickable. */
    private Intent clickRow(com.lorvodex.devkit.ActionChangedListener listener) {
        LinearLayout row = new LinearLayout(app);
        TextView title = new TextView(app);
        row.addView(title);
        listener.onActionChanged(row);
        title.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void experimentRowOpensTheListOfStoredExperimentsAndSearchFiltersIt() {
        store.putAb("home_Feed_style", "2", false);
        store.putAb("note_detail_v3", "1", false);

        Intent intent = clickRow(new ExperimentSettingListener(app));
        assertEquals(ExperimentsSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        ExperimentsSettingActivity screen = Robolectric.buildActivity(ExperimentsSettingActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.exp_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.search_flags)).setText("feed");
        ExpSettingAdapter filtered = (ExpSettingAdapter) list.getAdapter();
        assertEquals(Arrays.asList(new Pair<>("home_Feed_style", "2")), filtered.data);
    }

    @Test
    public void localScreenListsWholeNumberValuesAndSavesOnlyAWholeNumberEdit() {
        store.setValue("exp_a", 3);
        store.setValue("flag_text", "\"on\"", true);

        Intent intent = clickRow(new LocalExperimentSettingListener(app));
        ExperimentLocalSettingActivity screen = Robolectric.buildActivity(ExperimentLocalSettingActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.exp_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ExpLocalSettingAdapter adapter = (ExpLocalSettingAdapter) list.getAdapter();
        assertEquals(Arrays.asList(new Pair<>("exp_a", 3)), adapter.data);

        editFirstRow(list, "x7");
        assertEquals("3", store.getAll().get("exp_a"));
        editFirstRow(list, "7");
        assertEquals("7", store.getAll().get("exp_a"));
        assertEquals(Arrays.asList(new Pair<>("exp_a", 7)), ((ExpLocalSettingAdapter) list.getAdapter()).data);
    }

    private void editFirstRow(RecyclerView list, String value) {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_exp_value)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.lorvodex.devkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.utils.XYUtilsCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.core.main.storage.KeyValueStore;
import lib.core.comm.bus.ServiceLocator;

/**
 * J54: the settings link "xhsdiscover://system_settings" opens the developer kit, which lists its
 * groups' rows under their headings and says when it goes.
 * (Waits in src/test/pending until the start-up cycle builds: DevelopActivity lists the network
 * group, which needs XhsNetworkModule, and the basic settings group, which needs UEToolManager.)
 */
@RunWith(RobolectricTestRunner.class)
public class DevelopScreenTest {

    private Application app;

    @Before
    public void settingsOnSharedPreferences() {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            // Switches are TextViews too, without text.
            if (((TextView) view).getText().length() > 0) {
                into.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void theSettingsLinkOpensTheKitWithEachGroupUnderItsHeading() {
        assertTrue(Routers.build("xhsdiscover://system_settings").open(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DevelopActivity.class.getName(), intent.getComponent().getClassName());

        List<Event> received = new ArrayList<>();
        ServiceLocator.subscribe(DevelopActivity.EVENT_ON_DESTROY, received::add);
        ActivityController<DevelopActivity> controller = Robolectric.buildActivity(DevelopActivity.class, intent).setup();
        ScrollView content = (ScrollView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        List<String> shown = texts(content, new ArrayList<>());
        int trackerHeading = shown.indexOf("打点设置");
        assertTrue(trackerHeading >= 0);
        assertEquals("新打点测试环境", shown.get(trackerHeading + 2));
        assertEquals(1, shown.stream().filter("打点设置"::equals).count());

        controller.pause().stop().destroy();
        assertEquals(1, received.size());
    }
}

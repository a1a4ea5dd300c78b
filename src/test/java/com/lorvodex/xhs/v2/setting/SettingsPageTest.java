/*
 * Opens the main settings list through its route on a started phone with a loopback server. It
 * then clicks rows or posts config events and reads what the list shows. Each opened page's
 * controller is kept in pages and torn down after the test. Server entries come from the
 * "setting_event" store value set before opening. Row clicks are summarised by opened(), and
 * two-text rows by stateOf(). The teenager-mode config is set back to false after every test.
 */
package com.lorvodex.xhs.v2.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.activity.SplashActivity;
import com.lorvodex.xhs.app.XhsApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.ConfigStoreProvider;
import app.eventbus.RxBus;
import app.setting.SettingsTestEnv;
import event.ConfigEvent;
import server.LoopbackServer;

/**
 * Job 16: the main settings list, opened by "xhsdiscover://settings" on a started phone, shows its
 * rows with the entries the server announces, and each row opens the page of the tap branch its
 * text names (rows that name no branch's page open the server's event). Job 19: where the config
 * turns teenager mode on, its row shows the mode's state; the mode belongs to a signed-in account,
 * so the next start without one turns it off, and the list shows that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class SettingsPageTest {
    private LoopbackServer server;
    // Every activity controller a test builds, kept so teardown can pause, stop and destroy them
    // in order.
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void startPhone() {
        server = LoopbackPhone.start();
    }

    @After
    public void leave() {
        // Turns teenager mode back off so one test's setting does not leak into the next.
        ConfigStoreProvider.get().setValue("android_teenager_mode", "false", false);
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private SettingActivityV2 openSettings() {
        // Cleared so the next started activity read below is the one the route started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Routers.build("xhsdiscover://settings").open(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivityV2.class.getName(), intent.getComponent().getClassName());
        // Built from the routed intent, so the screen gets the extras the route put on it.
        ActivityController<SettingActivityV2> settings = Robolectric.buildActivity(SettingActivityV2.class, intent).setup();
        pages.add(settings);
        SettingsTestEnv.idle();
        return settings.get();
    }

    /** The page a tap opened: its screen, and the link it shows where it has one. */
    private static String opened(Activity activity) {
        // Pops the next start, so each row click reads only what that click opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return "nothing";
        }
        String page = next.getComponent().getClassName();
        // Keeps the simple class name. A name with no dot gives index -1, so the whole string is
        // kept.
        page = page.substring(page.lastIndexOf('.') + 1);
        return next.getData() == null ? page : page + " " + next.getData();
    }

    // With a null title the flag is stored as true, otherwise the flag holds the title. For
    // example, entry("redselect", null, link) gives {"redselect":true,"link":link}.
    private static JsonObject entry(String flag, String title, String link) {
        JsonObject entry = new JsonObject();
        if (title == null) {
            entry.addProperty(flag, true);
        } else {
            entry.addProperty(flag, title);
        }
        entry.addProperty("link", link);
        return entry;
    }

    @Test
    public void eachRowOpensThePageOfItsBranch() {
        JsonObject answer = new JsonObject();
        answer.add("event", entry("title", "Summer event", "https://event.example/summer"));
        answer.add("redclub", entry("redselect", null, "https://club.example/join"));
        answer.add("shipping_address", entry("visible", null, "https://shop.example/address"));
        // Set before the page opens, so the server's first answer already carries these entries.
        server.store().set("setting_event", answer);
        SettingActivityV2 activity = openSettings();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The server's entries arrive after the list first draws, so this waits until the event
        // row appears.
        assertTrue(LoopbackPhone.awaitMain(() -> SettingsTestEnv.rowTexts(list).contains("Summer event")));

        List<String> rows = new ArrayList<>(SettingsTestEnv.rowTexts(list));
        // Rows with no text are dropped before comparing titles.
        rows.removeIf(String::isEmpty);
        assertEquals(Arrays.asList("Store", "My orders", "Membership", "Summer event", "General settings",
                "Account and security", "Shipping address", "Notifications", "Privacy", "Feedback", "Help center",
                "Check for updates", "About"), rows);
        List<String> opened = new ArrayList<>();
        for (String row : rows) {
            // Each click is followed by an idle so the start it causes is queued before opened()
            // reads it.
            SettingsTestEnv.row(list, row).performClick();
            SettingsTestEnv.idle();
            opened.add(row + " -> " + opened(activity));
        }
        // Rows that name no branch's page open the server's event link, so several rows expect
        // this same string.
        String event = "WebViewActivityV2 https://event.example/summer";
        assertEquals(Arrays.asList(
                "Store -> " + event,
                "My orders -> " + event,
                "Membership -> WebViewActivityV2 https://club.example/join",
                "Summer event -> " + event,
                "General settings -> GeneralSettingsActivityV2",
                "Account and security -> SecurityAccountActivity xhsdiscover://security_account_page",
                "Shipping address -> WebViewActivityV2 https://shop.example/address",
                "Notifications -> NotifySettingsActivityV2",
                "Privacy -> PrivacySettingsActivityV2",
                "Feedback -> " + event,
                "Help center -> WebViewActivityV2 https://www.notes-app.example/cs/home",
                "Check for updates -> " + event,
                "About -> AboutActivityV2"), opened);
    }

    @Test
    public void theTeenagerRowShowsTheModeAndANewStartWithoutAnAccountTurnsItOff() {
        // Set before opening, so the list includes the teenager-mode row.
        ConfigStoreProvider.get().setValue("android_teenager_mode", "true", false);
        SettingActivityV2 activity = openSettings();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        String title = activity.getString(R.string.teenager_mode_title);
        // "Turn on" is shown while the mode is off.
        assertEquals("Turn on", stateOf(list, title));

        // the teenager-mode page reports the mode turned on
        JsonObject data = new JsonObject();
        // A config event keyed "teenagerMode", whose data is a JSON string reporting the mode as
        // on.
        data.addProperty("key", "teenagerMode");
        data.addProperty("data", "{\"data\":{\"teenagerMode\":true}}");
        RxBus.INSTANCE.post(new ConfigEvent(data));
        SettingsTestEnv.idle();
        assertEquals("Turn off", stateOf(list, title));

        // nobody is signed in: the next start from the launcher turns the mode off
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher start of the splash screen with nobody signed in. It is added to pages so
        // teardown destroys it.
        pages.add(Robolectric.buildActivity(SplashActivity.class, launcher).setup());
        SettingsTestEnv.idle();
        // A freshly opened list must again show the mode as off.
        assertEquals("Turn on", stateOf(openSettings().findViewById(R.id.recyclerView), title));
    }

    /** The state text shown beside a two-text row. */
    private static String stateOf(RecyclerView list, String title) {
        // The row lookup returns the title view; its parent holds the state text beside it.
        View row = (View) SettingsTestEnv.row(list, title).getParent();
        return ((TextView) row.findViewById(R.id.rightTextView)).getText().toString();
    }
}

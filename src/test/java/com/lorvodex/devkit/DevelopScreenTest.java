package com.lorvodex.devkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.develop.net.FloatingView;
import com.lorvodex.xhs.develop.net.NetLogActivity;
import com.lorvodex.xhs.develop.net.NetLogDetailActivity;
import com.lorvodex.xhs.v2.setting.SettingActivityV2;
import com.lorvodex.xhs.v2.privacy.PrivacySettingsActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.account.AccountManager;
import app.core.main.storage.KeyValueStore;
import app.index.home.PhoneUser;
import app.setting.SettingsTestEnv;
import lib.core.comm.bus.ServiceLocator;
import server.LoopbackServer;

/**
 * J54: the settings link "xhsdiscover://system_settings" opens the developer kit, which lists its
 * groups' rows under their headings and says when it goes.
 * (Waits in src/test/pending until the start-up cycle builds: DevelopActivity lists the network
 * group, which needs XhsNetworkModule, and the basic settings group, which needs UEToolManager.)
 */
@RunWith(RobolectricTestRunner.class)
public class DevelopScreenTest {

    private Application app;
    private LoopbackServer server;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void settingsOnSharedPreferences() {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
    }

    @After
    public void leave() {
        if (server != null) {
            server.stop();
        }
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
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

    private <T extends Activity> T open(Class<T> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        pages.add(controller);
        return controller.get();
    }

    /**
     * With the kit's "启用网络浮层" switch on, the calls that pages make after it are listed
     * in the net log that the floating view opens (not the start's calls before it); a row opens its details.
     */
    @Test
    @Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
            instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
    public void theNetLogListsTheCallsMadeAfterItsSwitch() {
        server = LoopbackPhone.start();
        Routers.build("xhsdiscover://system_settings").open(app);
        DevelopActivity kit = open(DevelopActivity.class, LoopbackPhone.nextStarted(app));
        ViewGroup netRow = kitRow(kit, texts -> texts.contains("启用网络浮层"));
        ((SwitchCompat) netRow.getChildAt(netRow.getChildCount() - 1)).setChecked(true);

        Routers.build("xhsdiscover://settings").open(app);
        SettingActivityV2 settings = open(SettingActivityV2.class, LoopbackPhone.nextStarted(app));
        SettingsTestEnv.row(settings.findViewById(R.id.recyclerView), "Privacy").performClick();
        Activity privacy = open(PrivacySettingsActivityV2.class, LoopbackPhone.nextStarted(settings));
        RecyclerView shown = privacy.findViewById(R.id.recyclerView);
        assertTrue(LoopbackPhone.awaitMain(() -> SettingsTestEnv.rowTexts(shown).contains("Blocked accounts")));
        ViewGroup content = privacy.findViewById(android.R.id.content);
        View floating = content.getChildAt(content.getChildCount() - 1);
        assertTrue(floating instanceof FloatingView);
        floating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout())); // a tap, not a hold

        NetLogActivity log = open(NetLogActivity.class, LoopbackPhone.nextStarted(privacy));
        RecyclerView list = log.findViewById(R.id.net_mivetra_list);
        String host = Uri.parse(server.baseUrl()).getHost();
        assertTrue(LoopbackPhone.awaitMain(() -> logRows(list).size() >= 2)); // both are written before their pages show
        assertEquals(Arrays.asList("GET " + host + "/api/sns/v1/system_service/setting_event 200",
                "GET " + host + "/api/sns/v2/user/privacy 200"), logRows(list).stream().sorted().collect(Collectors.toList()));
        list.getChildAt(0).performClick();
        Activity detail = open(NetLogDetailActivity.class, LoopbackPhone.nextStarted(log));
        TextView info = detail.findViewById(R.id.tv_net_info);
        String hostAndPath = logRows(list).get(0).split(" ")[1];
        assertTrue(LoopbackPhone.awaitMain(() -> info.getText().toString().contains(hostAndPath)));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString().matches("\\d+ms")); // its real time, never negative
        assertTrue(info.getText().toString().contains("\"success\": true")); // the server's answer, captured under the switch
    }

    /** The basic-info group's "退出登录" row logs the user out, on the server and here. */
    @Test
    @Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
            instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
    public void theLogoutRowLogsTheUserOut() {
        server = PhoneUser.start("u1").server;
        Routers.build("xhsdiscover://system_settings").open(app);
        DevelopActivity kit = open(DevelopActivity.class, LoopbackPhone.nextStarted(app));
        kitRow(kit, texts -> texts.equals(Arrays.asList("退出登录"))).getChildAt(0).performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> !AccountManager.isLoggedIn()));
        assertNotNull(server.lastRequest("api/sns/v1/account/logout"));
    }

    /** The developer kit's row whose texts pass the given test. */
    private static ViewGroup kitRow(DevelopActivity kit, Predicate<List<String>> shows) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) kit.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof ViewGroup && shows.test(texts(row, new ArrayList<>()))) {
                return (ViewGroup) row;
            }
        }
        throw new AssertionError("no such row in the kit");
    }

    /** The net log's rows as it lays them out: method, host and path, status code. */
    private static List<String> logRows(RecyclerView list) {
        SettingsTestEnv.rowTexts(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i), new ArrayList<>());
            if (texts.size() >= 3) {
                rows.add(String.join(" ", texts.subList(0, 3)));
            }
        }
        return rows;
    }
}

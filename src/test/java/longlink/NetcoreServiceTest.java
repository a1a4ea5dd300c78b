/*
 * Checks the long link under the real application. A launcher start of the splash activity must
 * connect once to the loopback long-link server and send a login frame whose JSON carries
 * deviceId, platform, osVersion and fingerprint. A task sent before any link is started must get
 * -1 and report through its own onProgress. tearDown destroys the splash, stops the server and
 * deinitialises LonglinkManager, so no link carries into the next test.
 */
package longlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;

import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.activity.SplashActivity;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xynetcore.common.TaskProperties;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.DeviceUtil;
import longlink.client.LonglinkClient;
import server.LonglinkServer;
import server.LoopbackServer;

/**
 * The long link as the app runs it: the start connects to the long-link server its settings name,
 * and the splash logs the session in with the device's facts, each under its own name; a task
 * sent before the link is started fails through its own callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class NetcoreServiceTest {

    private LoopbackServer server;
    private ActivityController<SplashActivity> splash;

    @After
    public void tearDown() {
        if (splash != null) {
            splash.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
        LonglinkManager.deinit();    // the process ends with its long link
    }

    @Test
    public void theSplashLogsTheLinkInWithTheDeviceFactsUnderTheirNames() throws Exception {
        // a new process: no long link of an earlier start in this JVM, so the client binds the new service
        LonglinkManager.deinit();
        // Clearing the client's static service field makes it bind the service again instead of
        // reusing one kept from an earlier test.
        ReflectionHelpers.setStaticField(LonglinkClient.class, "netcoreService", null);
        server = LoopbackPhone.start();
        // A MAIN intent with the LAUNCHER category starts the splash as a cold launch does.
        splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();

        // Waits until a login frame arrives; a connection count of 1 then shows the start
        // connected exactly once.
        assertTrue(LoopbackPhone.awaitMain(() -> login() != null));
        assertEquals(1, server.longlink().connectionCount());
        // Parses the login frame's text as JSON and checks each fact under its own key against
        // what the device reports.
        JSONObject device = new JSONObject(login().text());
        assertEquals(DeviceUtil.getDeviceIdGlobal(), device.getString("deviceId"));
        assertEquals("android", device.getString("platform"));
        assertEquals(Build.VERSION.RELEASE, device.getString("osVersion"));
        assertEquals("", device.getString("fingerprint"));
    }

    // Returns the first received frame carrying the login command, or null while none has arrived,
    // which the wait above polls on.
    private LonglinkServer.Frame login() {
        for (LonglinkServer.Frame frame : server.longlink().received()) {
            if (frame.cmd == LonglinkServer.CMD_LOGIN) {
                return frame;
            }
        }
        return null;
    }

    @Test
    public void taskFailsThroughItsOwnCallbackBeforeTheLinkIsStarted() {
        // A copy-on-write list, so the callback can add entries from whatever thread it runs on
        // while the test reads.
        List<int[]> progress = new CopyOnWriteArrayList<>();
        // The payload is empty and received bytes are ignored; only the progress calls are
        // recorded.
        int id = LonglinkManager.sendTask(new LonglinkTask(new TaskProperties(7, false, 1000, false, false, 0)) {
            @Override
            public byte[] getPayload() {
                return new byte[0];
            }

            @Override
            public void onReceive(byte[] bytes) {
            }

            @Override
            public void onProgress(int current, int total) {
                progress.add(new int[]{current, total});
            }
        });
        // The send is refused with -1, and the first progress call carries the pair 9 and -3.
        assertEquals(-1, id);
        assertArrayEquals(new int[]{9, -3}, progress.get(0));
    }
}

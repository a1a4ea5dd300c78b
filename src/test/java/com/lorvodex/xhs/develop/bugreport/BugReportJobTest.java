/*
 * Drives the bug-report flow on a Robolectric phone. Before each test an accelerometer is
 * registered, the report switch is stored on, a loopback server runs and the home page is opened
 * by its route. Pages are built through open(), which records them so stop() can tear them down in
 * reverse order. awaitStarted() pulls intents off the application's queue of started activities
 * and discards those of other classes. The first test goes from a shake through the chooser, the
 * capture consent and the report page to the stored issue; the other two hand a screenshot file
 * straight to the flow's file consumer and check how the send button treats a missing description.
 */
package com.lorvodex.xhs.develop.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Debug;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowScreenCapture;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTransparentActivity;
import com.lorvodex.xhs.index.v2.IndexActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.SharedPrefsUtils;
import server.LoopbackServer;

/**
 * J53: with the developer kit's bug-report switch on, a shake offers the bug report; picking it
 * takes a screenshot through the screen capture the user grants and opens the report page, and a
 * sent report becomes an issue on the bug-report server (whose fixed host the app's host setting
 * points at the loopback server) with the screenshot and the collected logs attached. A report
 * without a description is not sent; a screenshot that was not saved opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class,
        ShadowScreenCapture.Manager.class, ShadowScreenCapture.Projection.class, ShadowScreenCapture.Frame.class,
        BugReportJobTest.ProcessMemoryShadow.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class BugReportJobTest {

    /** The report reads this process's memory figures; the test framework's activity manager has none. */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        /**
         * Answers with one freshly constructed MemoryInfo per requested pid, in the same order, so
         * code that indexes the result by its own pid's position finds an object there; an empty
         * pid array yields an empty result.
         */
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
            }
            return infos;
        }
    }

    // The Robolectric application: the source of system services, and the context whose queue of
    // started activities awaitStarted reads.
    private Application app;
    // The shadow accelerometer registered in setUp; shake() addresses its events to this sensor,
    // so only listeners registered on it receive them.
    private Sensor accelerometer;
    private LoopbackServer server;
    // Every controller built by open(), in opening order; stop() walks it backwards.
    private final List<ActivityController<?>> opened = new ArrayList<>();
    // The home page, opened through its route before every test; it is the resumed page when the
    // first test shakes.
    private ActivityController<IndexActivityV2> index;

    // Order matters: the tracker is reset before anything opens, and the switch, the sensor and
    // the server exist before the home page is routed, so that page starts with all of them in
    // place.
    @Before
    public void startOnTheHomePage() {
        app = RuntimeEnvironment.getApplication();
        // a new process: the app's page tracker follows this Application, not one of an earlier test
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        // the phone: an accelerometer, and the developer kit's bug-report switch left on (its row stores 1)
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        // Written asynchronously through the shared-preferences helper; stop() removes the key, so
        // a later test starts without it.
        SharedPrefsUtils.getDefault().putIntAsync(BugReporter.SP_KEY_BUH_REPORT_LOCAL_STATE, BugReporter.BR_ENABLED);
        server = LoopbackPhone.start();
        // route() asserts that the router accepted the link and returns the IndexActivityV2 intent
        // it started; open() then builds the page from that intent.
        index = open(IndexActivityV2.class, route("xhsdiscover://index", IndexActivityV2.class));
    }

    @After
    public void stop() {
        // Going backwards destroys the newest page first, for example the report page, then the
        // capture page, then home. Pages the app has already destroyed are skipped, so each page
        // is torn down at most once.
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> page = opened.get(i);
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();    // the app's activity list forgets it
            }
        }
        // Clearing the key and stopping the server leave nothing behind for the next test, which
        // starts its own server.
        SharedPrefsUtils.getDefault().remove(BugReporter.SP_KEY_BUH_REPORT_LOCAL_STATE);
        server.stop();
    }

    @Test
    public void aShakeWithTheSwitchOnReportsTheScreenAsAnIssueWithItsAttachments() {
        shake();
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // The chooser is the newest shown dialog, so the last entry of the list is taken.
        AlertDialog chooser = (AlertDialog) shown.get(shown.size() - 1);
        ListView items = chooser.getListView();
        // Position 1 must read BugReport before it is clicked, so a reordered chooser fails here
        // instead of starting some other action.
        assertEquals("BugReport", items.getAdapter().getItem(1));
        assertTrue(shadowOf(items).performItemClick(1));

        // the capture page asks for the screen capture, and the user grants it
        Intent capture = awaitStarted(ScreenshotTransparentActivity.class);
        ActivityController<ScreenshotTransparentActivity> shot = open(ScreenshotTransparentActivity.class, capture);
        // The capture page starts the consent screen for a result; answering it with RESULT_OK and
        // an empty Intent is the user's grant.
        ShadowActivity.IntentForResult consent = shadowOf(shot.get()).getNextStartedActivityForResult();
        shadowOf(shot.get()).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        // Runs every main-thread task due within the next 300 ms of looper time, so work posted
        // after the grant gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent report = awaitStarted(ReportingScreenshotActivity.class);
        // The capture passes the saved file's path to the report page in this extra, and the file
        // must already exist on disk.
        File screenshot = new File(report.getStringExtra("screenshot_filepath"));
        assertTrue(screenshot.isFile());
        ReportingScreenshotActivity page = open(ReportingScreenshotActivity.class, report).get();
        ((EditText) page.findViewById(R.id.reporter_name_prefix)).setText("li");
        ((EditText) page.findViewById(R.id.bug_desc)).setText("feed does not load");
        // Both fields are filled in; the name prefix li comes back as the full reporter address
        // asserted below.
        page.findViewById(R.id.screenshot_send).performClick();

        // The page finishing marks the end of the send; the server's stores are read only after
        // that.
        assertTrue(LoopbackPhone.awaitMain(page::isFinishing));
        // The issue is looked up under BUG-1, the key under which this test's loopback server
        // stores it.
        JsonObject issue = server.store().get("bug_issues", "BUG-1");
        assertNotNull(issue);
        assertEquals("li@corp.example", issue.get("reporter").getAsString());
        assertEquals("feed does not load", issue.get("desc").getAsString());
        // The attachment list is rendered to text, so a substring match on each file name is
        // enough, and a failure message shows the whole list.
        String attachments = server.store().list("bug_attachments").toString();
        assertTrue(attachments, attachments.contains(screenshot.getName()));
        assertTrue(attachments, attachments.contains("网络错误日志.json"));    // the network error log
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The issue's browse link, which ends in its key, is copied to the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/browse/BUG-1"));
        // Once the send succeeds, the screenshot file has been deleted.
        assertFalse(screenshot.exists());
    }

    @Test
    public void aReportWithoutDescriptionIsNotSentAndAnUnsavedScreenshotOpensNothing() throws Exception {
        // Three bytes are enough, because this test checks routing and validation only, not the
        // image.
        File shot = new File(app.getCacheDir(), "shot.jpg");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        // Calling the consumer's singleton directly skips the shake and the capture; given a file,
        // it starts the report page.
        BugReporter$makeAndReportScreenshot$1.INSTANCE.accept(shot);    // the shake flow's screenshot, handed over
        ReportingScreenshotActivity page = open(ReportingScreenshotActivity.class,
                awaitStarted(ReportingScreenshotActivity.class)).get();
        ((EditText) page.findViewById(R.id.reporter_name_prefix)).setText("li");
        // No description is typed, so the click must neither call the issue endpoint nor finish
        // the page.
        page.findViewById(R.id.screenshot_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, server.lastRequest("api/infra/bug_report/issue"));
        assertFalse(page.isFinishing());

        // The loop's condition does the work: each call pops one started intent, so the queue is
        // empty afterwards and anything seen below was started by the next call.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages started so far (the home page's permission request among them)
        }
        // The path names a file that does not exist, so the consumer must start nothing and the
        // queue stays empty.
        BugReporter$makeAndReportScreenshot$1.INSTANCE.accept(new File(shot.getParentFile(), "missing.jpg"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aReportRefusedForItsMissingDescriptionIsSentOnceTheDescriptionIsTyped() throws Exception {
        ShadowProcess.setPid((int) ProcessHandle.current().pid());    // the phone's process: this one's /proc entry
        File shot = new File(app.getCacheDir(), "shot.jpg");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        BugReporter$makeAndReportScreenshot$1.INSTANCE.accept(shot);
        ReportingScreenshotActivity page = open(ReportingScreenshotActivity.class,
                awaitStarted(ReportingScreenshotActivity.class)).get();
        ((EditText) page.findViewById(R.id.reporter_name_prefix)).setText("li");
        page.findViewById(R.id.screenshot_send).performClick();    // no description yet: not sent
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.bug_desc)).setText("feed does not load");
        // The refused first click left the same page open, and it sends once the description is
        // filled in.
        page.findViewById(R.id.screenshot_send).performClick();

        assertTrue(LoopbackPhone.awaitMain(page::isFinishing));
        assertEquals("feed does not load", server.store().get("bug_issues", "BUG-1").get("desc").getAsString());
        // The report's memory_thread_info carries the open-file limits under FDOutline; each limit
        // is a decimal number or the word unlimited, for example 1024 or unlimited.
        JsonObject limits = server.store().get("bug_issues", "BUG-1").getAsJsonObject("memory_thread_info")
                .getAsJsonObject("FDOutline");
        assertTrue(limits.toString(), limits.has("SoftLimit") && limits.get("SoftLimit").getAsString().matches("\\d+|unlimited"));
        assertTrue(limits.toString(), limits.get("HardLimit").getAsString().matches("\\d+|unlimited"));
    }

    /** Twelve strong jolts of the accelerometer, at the sensor's pace. */
    private void shake() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Twelve events alternate on the x axis (i=0 gives 20, i=1 gives -20), so each reading is
        // strong and flips direction from the one before.
        for (int i = 0; i < 12; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{i % 2 == 0 ? 20f : -20f, 0f, 0f}).build());
            try {
                // Real 40 ms sleeps spread the twelve events over about half a second of
                // wall-clock time.
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and goes on; each later sleep then throws at once,
                // so the remaining events are sent without a pause.
                Thread.currentThread().interrupt();
            }
        }
        // Runs what the listeners posted to the main thread, including showing the chooser dialog
        // that the first test reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent route(String link, Class<? extends Activity> page) {
        // Fails at once if no route accepts the link.
        assertTrue(Routers.build(link).open(app));
        return awaitStarted(page);
    }

    /** The next page of this class the app started (other starts, such as permission requests, are passed over). */
    private Intent awaitStarted(Class<? extends Activity> page) {
        // A one-element array lets the lambda record the match, since a local variable captured by
        // a lambda must be effectively final.
        Intent[] found = {null};
        LoopbackPhone.awaitMain(() -> {
            // Each getNextStartedActivity call removes an intent from the queue, so intents of
            // other pages are consumed and lost. The loop stops at the first match and leaves
            // later starts queued for the next call.
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Intents without a component are passed over.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(page.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // If awaitMain gives up, the assertion names the page that never opened.
        assertNotNull(page.getSimpleName() + " was not opened", found[0]);
        return found[0];
    }

    private <T extends Activity> ActivityController<T> open(Class<T> page, Intent intent) {
        // setup() takes the page through create, start and resume; recording it before returning
        // lets stop() tear it down even if the test fails later.
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        opened.add(controller);
        return controller;
    }
}

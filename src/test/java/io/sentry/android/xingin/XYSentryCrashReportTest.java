/*
 * Checks crash reporting of the app's Sentry client against the loopback server, which stores
 * reports under crash_reports and logs each request with its path. Before and after each test the
 * Sentry hub is closed and XYSentry.client is cleared, so no client from an earlier start in the
 * same JVM is carried over. One test clicks the developer kit's manual event row and waits for the
 * report. The other calls DefaultDelivery directly and counts requests to the crash path before
 * and after, to tell what it sent.
 */
package io.sentry.android.xingin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.devkit.DevelopActivity;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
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

import java.util.List;

import app.util.DeviceUtil;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.delivery.DefaultDelivery;
import io.sentry.core.Sentry;
import io.sentry.core.SentryEvent;
import io.sentry.core.protocol.Message;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * J51: crash reports of the app's Sentry client reach the crash server, whose fixed host the
 * app's host setting points at the loopback server: the developer kit's manual event arrives with
 * the device's data; delivery sends nothing while switched off and reports a refusal as 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class XYSentryCrashReportTest {

    // The path both tests match requests against; sent() counts only requests to it.
    private static final String CRASH = "api/v2/android/crash";

    private LoopbackServer server;
    private ActivityController<DevelopActivity> kit;

    @Before
    public void startAsANewProcess() {
        // the crash client of an earlier start in this JVM would keep its own settings
        Sentry.close();
        // Cleared together with closing the hub, so no client object is carried into the new
        // start.
        XYSentry.client = null;
        server = LoopbackPhone.start();
    }

    @After
    public void stop() {
        if (kit != null) {
            kit.pause().stop().destroy();
        }
        Sentry.close();
        XYSentry.client = null;
        server.stop();
    }

    // Read fresh on every call, so polling sees reports that arrive later.
    private List<JsonObject> reports() {
        return server.store().list("crash_reports");
    }

    @Test
    public void theKitsManualEventReachesTheCrashServer() {
        Application app = RuntimeEnvironment.getApplication();
        // The route must open something; the started intent is then read from the application's
        // shadow.
        assertTrue(Routers.build("xhsdiscover://system_settings").open(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        kit = Robolectric.buildActivity(DevelopActivity.class, intent).setup();
        // The row is found by its exact label text, compared with contentEquals so that a styled
        // CharSequence still matches.
        TextView row = find(kit.get().getWindow().getDecorView(), "手动Sentry Event");
        // The click goes to the row's last text view, not to the label, and performClick returns
        // true only when a click listener ran.
        assertTrue(lastText((ViewGroup) row.getParent()).performClick());

        // awaitMain polls until some stored report holds the event's message.
        assertTrue(LoopbackPhone.awaitMain(() -> reports().toString().contains("Some exception.")));
        // The start may have stored reports of its own, so the report with the kit's message is
        // picked out. orElse gives an empty string, so the next assertion fails with that as its
        // message.
        String report = reports().stream().filter(r -> r.toString().contains("Some exception.")).findFirst().map(Object::toString).orElse("");
        assertTrue(report, report.contains("Some exception."));
        // The device id in the report shows the device's data was attached.
        assertTrue(report, report.contains(DeviceUtil.getDeviceId(app)));
        assertTrue(report, report.contains("app_data"));
    }

    @Test
    public void deliverySendsNothingWhileSwitchedOffAndReportsARefusalAsZero() {
        Configuration configuration = XYSentry.getClient().getConfig();
        SentryEvent event = new SentryEvent();
        Message message = new Message();
        message.setFormatted("hello");
        event.setMessage(message);
        DefaultDelivery delivery = new DefaultDelivery();

        // Counting from this baseline keeps earlier requests to the crash path out of the checks.
        int sent = sent();
        // With auto delivery off, deliver returns HTTP_REQUEST_FAILED without making a request,
        // which the unchanged count confirms.
        configuration.setAutoDeliveryException(false);
        assertEquals(DefaultDelivery.HTTP_REQUEST_FAILED, delivery.deliver(event, configuration));
        assertEquals(sent, sent());

        configuration.setAutoDeliveryException(true);
        // With delivery on, the server's default answer makes deliver return 200.
        assertEquals(200, delivery.deliver(event, configuration));
        // Only the next crash request is answered with a 500, and deliver reports that as
        // HTTP_REQUEST_FAILED too. Both the 200 and the 500 attempts reached the server, which
        // gives sent + 2.
        server.answerNext(CRASH, ApiResponse.status(500, ""));
        assertEquals(DefaultDelivery.HTTP_REQUEST_FAILED, delivery.deliver(event, configuration));
        assertEquals(sent + 2, sent());
    }

    /** Crash reports the server has received (the start may report errors of its own). */
    private int sent() {
        // count() returns a long; the cast lets it be compared with the int counts.
        return (int) server.requests().stream().filter(r -> r.path.equals(CRASH)).count();
    }

    // Depth-first; returns the first text view whose text equals the label, or null when none
    // does, in which case the caller's getParent throws.
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row's last text view, which the kit's row listeners take as the row's switch. */
    private static TextView lastText(ViewGroup row) {
        // Keeps overwriting, so the result is the last TextView child in order, or null when the
        // row has none.
        TextView last = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                last = (TextView) row.getChildAt(i);
            }
        }
        return last;
    }
}

package com.lorvodex.xhs.develop.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.gson.GsonHelper;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import app.core.main.storage.KeyValueStore;
import app.net.client.NetClientBuilder;
import app.net.trace.RetrofitClientBuilder;
import io.sentry.android.xingin.XYSentry;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.core.Sentry;
import okhttp3.HttpUrl;

/**
 * J53: a screenshot handed to the report screen, as the shake flow hands it, becomes an issue on
 * the bug-report server with the screenshot and the collected logs attached.
 * (Waits in src/test/pending until the start-up cycle builds: the network-log collector reaches XhsNetworkModule.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BugReportJobTest.ProcessMemoryShadow.class)
public class BugReportJobTest {

    /** The report reads this process's memory figures; the test framework's activity manager has none. */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
            }
            return infos;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private final List<String> issues = new CopyOnWriteArrayList<>();
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    private Application app;
    private ActivityController<ReportingScreenshotActivity> screen;
    private ActivityController<android.app.Activity> page;

    @Before
    public void bugReportServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        // the shake that takes the screenshot comes from the page in front
        page = Robolectric.buildActivity(android.app.Activity.class).setup();
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        // the screenshot preview is a Fresco view, as in the app after its start-up
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        XYSentry.init(app, new Configuration.SentryConfigBuilder().channelId("test").deviceId("device-42")
                .processName("main").sentryAndroidOptions(options -> options.setEnableSessionTracking(false)));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/infra/bug_report/issue", exchange -> {
            issues.add(body(exchange.getRequestBody()));
            answer(exchange, "{\"error\":0,\"id\":\"BUG-12\"}");
        });
        server.createContext("/api/infra/bug_report/file/upload", exchange -> {
            uploads.add(body(exchange.getRequestBody()));
            answer(exchange, "{\"id\":\"file-1\"}");
        });
        server.start();
        int port = server.getAddress().getPort();
        // The report API names full https URLs; here they go to the loopback server.
        XhsApi.setOtherDomainClient(new RetrofitClientBuilder()
                .baseUrl("http://127.0.0.1:" + port + "/")
                .client(new NetClientBuilder().add(chain -> {
                    HttpUrl url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }).build())
                .callFactory(Executors.newSingleThreadExecutor())
                .errorHandler(error -> { })
                .gson(GsonHelper.createGsonForApi())
                .useServer(false)
                .useEdith(false)
                .build());
    }

    @After
    public void stop() {
        if (screen != null) {
            screen.pause().stop().destroy();    // the app's activity list forgets it
        }
        page.pause().stop().destroy();
        Sentry.close();
        XYSentry.client = null;
        XhsApi.setOtherDomainClient(null);
        server.stop(0);
    }

    private static String body(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return condition.getAsBoolean();
    }

    private ReportingScreenshotActivity openWithScreenshot(File shot) {
        BugReporter$makeAndReportScreenshot$1.INSTANCE.accept(shot);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(shot.getAbsolutePath(), intent.getStringExtra("screenshot_filepath"));
        screen = Robolectric.buildActivity(ReportingScreenshotActivity.class, intent).setup();
        return screen.get();
    }

    @Test
    public void aSentReportBecomesAnIssueWithTheScreenshotAndLogsAttached() throws Exception {
        File shot = folder.newFile("shot.png");
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ReportingScreenshotActivity screen = openWithScreenshot(shot);
        ((EditText) screen.findViewById(R.id.reporter_name_prefix)).setText("li");
        ((EditText) screen.findViewById(R.id.bug_desc)).setText("feed does not load");
        screen.findViewById(R.id.screenshot_send).performClick();

        assertTrue(await(screen::isFinishing));
        assertEquals(1, issues.size());
        assertTrue(issues.get(0), issues.get(0).contains("li@corp.example"));
        assertTrue(issues.get(0), issues.get(0).contains("feed does not load"));
        String all = String.join("\n", uploads);
        assertTrue(all, all.contains("name=\"issue\"") && all.contains("BUG-12"));
        assertTrue(all, all.contains("PNG"));
        assertTrue(all, all.contains("httpLogs"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/browse/BUG-12"));
        assertFalse(shot.exists());
    }

    @Test
    public void aReportWithoutDescriptionIsNotSentAndAMissingScreenshotOpensNothing() throws Exception {
        File shot = folder.newFile("shot2.png");
        ReportingScreenshotActivity screen = openWithScreenshot(shot);
        ((EditText) screen.findViewById(R.id.reporter_name_prefix)).setText("li");
        screen.findViewById(R.id.screenshot_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(issues.isEmpty());
        assertFalse(screen.isFinishing());

        BugReporter$makeAndReportScreenshot$1.INSTANCE.accept(new File(folder.getRoot(), "missing.png"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}

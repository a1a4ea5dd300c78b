package io.sentry.android.xingin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import io.sentry.android.xingin.config.ConfigFactory;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.delivery.DefaultDelivery;
import io.sentry.core.Sentry;
import io.sentry.core.SentryEvent;
import io.sentry.core.protocol.Message;
import io.sentry.core.protocol.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** J51: crash reports of the app's Sentry client reach the crash endpoint a setting names. */
@RunWith(RobolectricTestRunner.class)
public class XYSentryCrashReportTest {

    private HttpServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final AtomicInteger status = new AtomicInteger(200);
    private String endpoint;

    @Before
    public void startCrashServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/android/crash", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                bodies.add(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
        endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/android/crash";
    }

    @After
    public void stop() {
        Sentry.close();
        XYSentry.client = null;
        server.stop(0);
    }

    private static String waitForBody(List<String> bodies) throws InterruptedException {
        for (int i = 0; i < 100 && bodies.isEmpty(); i++) {
            Thread.sleep(50);
        }
        return bodies.isEmpty() ? "" : bodies.get(0);
    }

    @Test
    public void capturedExceptionIsPostedToTheConfiguredEndpoint() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setId("user-7");
        Client client = XYSentry.init(context, new Configuration.SentryConfigBuilder()
                .channelId("test").currentUser(user).deviceId("device-42").processName("main")
                .autoCaptureSessions(true)
                .sentryAndroidOptions(options -> {
                    options.setEnableSessionTracking(false);
                    options.addEventProcessor(new SentryEventProcessor());
                }));
        client.getConfig().setEndpoint(endpoint);

        Sentry.captureException(new IllegalStateException("boom in checkout"));
        Sentry.flush(5000);

        String body = waitForBody(bodies);
        assertTrue(body, body.contains("boom in checkout"));
        assertTrue(body, body.contains("device-42"));
        assertTrue(body, body.contains("app_data"));
        assertTrue(body, body.contains("session_data"));
    }

    @Test
    public void deliveryReportsZeroWhenSwitchedOffOrRefused() throws Exception {
        Configuration configuration = ConfigFactory.createNewConfiguration(RuntimeEnvironment.getApplication(),
                new Configuration.SentryConfigBuilder().autoDeliveryException(false));
        configuration.setEndpoint(endpoint);
        SentryEvent event = new SentryEvent();
        Message message = new Message();
        message.setFormatted("hello");
        event.setMessage(message);
        XYSentry.init(RuntimeEnvironment.getApplication(), configuration);

        DefaultDelivery delivery = new DefaultDelivery();
        assertEquals(DefaultDelivery.HTTP_REQUEST_FAILED, delivery.deliver(event, configuration));
        assertTrue(bodies.isEmpty());

        configuration.setAutoDeliveryException(true);
        assertEquals(200, delivery.deliver(event, configuration));
        status.set(500);
        assertEquals(DefaultDelivery.HTTP_REQUEST_FAILED, delivery.deliver(event, configuration));
        assertEquals(2, bodies.size());
    }
}

/*
 * Drives the in-app banner without the full application. setUp resets XYNotificationManager's
 * static instance and pending builder, initialises Fresco and the skin settings, and registers a
 * new manager on the application. Tests build banners with InAppNotificationBuilder and call show.
 * They then poll until the manager's tipsView is set and compare its fields and the pending queue
 * with what was built. tearDown calls stopAndClear on the manager after each test.
 */
package app.notification2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.tips.XYNotificationTipsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.widgets.notification.builder.InAppNotificationBuilder;
import skin.settings.SkinSettings;

/**
 * Job 37 (display): an in-app push built as InAppPushManager builds it is queued and shown as a
 * banner on the resumed activity, one at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBannerTest {

    private XYNotificationManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // as the application sets it, with the activity tracker that tells the app is in front
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        // Both statics are cleared so that getInstance below starts from a fresh manager instead
        // of one left by an earlier test.
        XYNotificationManager.instance = null;
        XYNotificationManager.pendingBuilder = null;
        // the banner's icon is a Fresco view, as in the app after its start-up
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, null, null, false);
        }
        SkinSettings.appContext = app;
        manager = XYNotificationManager.getInstance();
        manager.register(app);
    }

    @After
    public void tearDown() {
        manager.stopAndClear();
    }

    /** Lets the 100 ms timer tick and the main thread run what it posted. */
    private XYNotificationTipsView awaitBanner() throws InterruptedException {
        // Waits up to three seconds, sleeping 20 ms and then idling the main looper each round. It
        // returns null if no banner appeared, which the caller's assertNotNull reports.
        long end = System.currentTimeMillis() + 3000;
        while (manager.tipsView == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return manager.tipsView;
    }

    @Test
    public void aBuiltBannerIsShownOnTheResumedActivityWithItsTextsAndClick() throws Exception {
        // A resumed activity is set up to host the banner. The test without one checks only the
        // queue.
        Robolectric.buildActivity(Activity.class).setup();
        ViewClickListener click = view -> { };
        new InAppNotificationBuilder()
                .setTitle("New follower")
                .setContent("Ann followed you")
                .setIconUrl("https://example.invalid/a.png")
                .setClickListener(click)
                .setShowTime(5000)
                .build().show();

        XYNotificationTipsView banner = awaitBanner();
        assertNotNull(banner);
        assertEquals("New follower", banner.title);
        assertEquals("Ann followed you", banner.content);
        assertEquals("https://example.invalid/a.png", banner.iconUrl);
        assertSame(click, banner.clickListener);
        assertEquals(5000, banner.duration);
        // Once shown, the banner has left the pending queue.
        assertTrue(manager.pendingNotifications.isEmpty());
    }

    @Test
    public void aBannerWithoutATitleIsNotQueued() {
        // An empty title is rejected at show, so nothing enters the queue, and no activity is
        // needed.
        new InAppNotificationBuilder().setTitle("").setContent("x").build().show();
        assertTrue(manager.pendingNotifications.isEmpty());
    }

    @Test
    public void aSecondBannerWaitsUntilTheFirstHasBeenShownForItsTime() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        new InAppNotificationBuilder().setTitle("First").setShowTime(5000).build().show();
        new InAppNotificationBuilder().setTitle("Second").setShowTime(5000).build().show();

        assertEquals("First", awaitBanner().title);
        // several timer ticks later the first banner is still the one shown
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("First", manager.tipsView.title);
        assertEquals(1, manager.pendingNotifications.size());
    }
}

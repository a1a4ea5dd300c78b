/*
 * Sends two red-packet pushes through PacketDataConsumer and checks which one starts an activity.
 * The first push is stamped 60 s before the long link's server time, and the second at that time.
 * push puts the same timestamp into both the push data and the JSON payload's ts field. Before
 * either push, XYUtilsCenter is set up from the application and a plain activity is built, so the
 * consumer sees the app in front with a page open.
 */
package app.trickle.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lorvodex.matrix.followfeed.RedPacketWebViewActivity;
import com.lorvodex.utils.XYUtilsCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import longlink.client.LonglinkClient;
import longlink.client.PushCallback;

/**
 * J7: a red-packet push ("wow_packet") that is fresh opens the red packet page; one that came
 * late is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    private static PushCallback.PushData push(long timestamp) {
        String payload = "{\"url\":\"https://pages.example/packet\",\"ts\":" + timestamp + "}";
        return new PushCallback.PushData(timestamp, "1", payload);
    }

    @Test
    public void aFreshPacketOpensTheRedPacketPageALateOneDoesNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app in front with a page open, as after AppBootstrap's start-up in a new process.
        XYUtilsCenter.application = null;
        XYUtilsCenter.initFromContext(app);
        Robolectric.buildActivity(Activity.class).setup();
        PacketDataConsumer<Object> consumer = new PacketDataConsumer<>(app);

        // Stamped 60 000 ms old, so it is dropped and no activity starts.
        consumer.accept(push(LonglinkClient.INSTANCE.serverTime() - 60_000L));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Stamped with the current server time, so it counts as fresh and the next started
        // activity is the red packet page.
        consumer.accept(push(LonglinkClient.INSTANCE.serverTime()));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RedPacketWebViewActivity.class.getName(), started.getComponent().getClassName());
    }
}

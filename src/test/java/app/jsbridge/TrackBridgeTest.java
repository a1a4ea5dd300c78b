/*
 * Calls TrackBridge methods the way a page would. It checks what lands in the tracker validation
 * records and in the hybrid emitter's build count, counting only what was added after the values
 * read at the start, because both are shared singletons that earlier tests may have filled.
 */
package app.jsbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import lib.core.emitter.XYEmitterManager;
import lib.core.validation.view.TrackerAgent;

/**
 * J40 (page tracking): what a page asks the track bridge to show goes to the tracker validation
 * records as an H5 record, and a page's own encoded event goes to the hybrid emitter.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackBridgeTest {

    @Test
    public void pageTrackingReachesTheRecordsAndTheHybridEmitter() {
        TrackerAgent records = TrackerAgent.Companion.getInstance();
        records.init(RuntimeEnvironment.getApplication());
        // Only records added after this index are compared, so entries left by other tests don't
        // matter.
        int before = records.getRecords().size();
        TrackBridge bridge = new TrackBridge();

        bridge.showTrack("{\"event\":\"click\"}", true);
        // A showTrack call with false records nothing, and the APM report is recorded with an
        // H5_APM: prefix. The three calls therefore add exactly two records.
        bridge.showTrack("{\"event\":\"hidden\"}", false);
        bridge.reportH5Apm("{\"fcp\":120}");

        List<String[]> added = records.getRecords().subList(before, records.getRecords().size());
        assertEquals(2, added.size());
        assertArrayEquals(new String[]{"h5", "{\"event\":\"click\"}"}, added.get(0));
        assertArrayEquals(new String[]{"h5", "H5_APM: {\"fcp\":120}"}, added.get(1));

        long emitted = XYEmitterManager.getInstance().getHybridEmitter().getBuildCount();
        // A null payload builds nothing. Only the Base64-encoded payload builds an event, so the
        // count ends one higher.
        bridge.sendEmitterPayload(null);
        bridge.sendEmitterPayload(Base64.getEncoder().encodeToString("event".getBytes(StandardCharsets.UTF_8)));
        assertEquals(emitted + 1, XYEmitterManager.getInstance().getHybridEmitter().getBuildCount());
    }
}

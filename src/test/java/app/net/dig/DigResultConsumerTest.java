/*
 * Gives DigResultConsumer two IPs but probe results for only the first. It then takes the last two
 * events from the shared tracker sink and checks the fields that TrackEvent.describe prints for
 * each event's first section, read as Telemetry.
 */
package app.net.dig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.proto.Telemetry;
import app.tracker.TrackEvent;
import app.tracker.TrackerEventSink;

/**
 * What a diagnosis reports, as NetDiagnoser hands DigTask's result on: one "mobile_net_error_dig"
 * APM event per configured IP, with that IP's probe results, and the defaults for an IP no probe
 * answered for.
 */
@RunWith(RobolectricTestRunner.class)
public class DigResultConsumerTest {

    @Test
    public void oneEventPerIpWithItsResultsOrTheDefaults() {
        HashMap<String, TcpResult> tcp = new HashMap<>();
        tcp.put("10.0.0.1", new TcpResult(111, "refused", 5L));
        HashMap<String, IcmpResult> icmp = new HashMap<>();
        icmp.put("10.0.0.1", new IcmpResult(3, 1, 9L, 0, ""));

        new DigResultConsumer(Arrays.asList("10.0.0.1", "10.0.0.2")).accept(new DigResult(tcp, icmp));

        List<TrackEvent> events = TrackerEventSink.lastEvents();
        TrackEvent first = events.get(events.size() - 2);
        TrackEvent second = events.get(events.size() - 1);
        assertEquals("mobile_net_error_dig", first.getName());
        assertEquals("mobile_net_error_dig", second.getName());

        // TCP: errno to level, message to description, time to updatedAt; ICMP: type to signal,
        // code to quality, time to timestamp.
        String probed = TrackEvent.describe((Telemetry) first.getSections().get(0));
        for (String field : new String[]{"sequence=62", "signal=3", "quality=1", "timestamp=9", "level=111",
                "updatedAt=5", "description=refused"}) {
            assertTrue(probed, probed.contains(field));
        }
        String unanswered = TrackEvent.describe((Telemetry) second.getSections().get(0));
        for (String field : new String[]{"signal=255", "quality=255", "rank=-1", "timestamp=-1", "level=-1",
                "updatedAt=-1"}) {
            assertTrue(unanswered, unanswered.contains(field));
        }
    }
}

/*
 * Runs DigTask on a real thread pool against the IPv4 and IPv6 loopback addresses. It checks that
 * each IP gets both a TCP and an echo result whose fields agree with success or failure. A second
 * test checks that an empty IP list returns empty maps without handing any task to the executor.
 */
package app.net.dig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The network diagnosis as NetDiagnoser runs it: one TCP and one echo probe per direct IP. */
@RunWith(RobolectricTestRunner.class)
public class DigTaskTest {

    @Test
    public void eachIpGetsATcpAndAnEchoResult() throws Exception {
        // call() submits its probes to this pool. The pool is shut down in finally so no probe
        // thread outlives the test, even when an assert fails.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        try {
            DigResult result = new DigTask(Arrays.asList("127.0.0.1", "::1"), executor).call();

            for (String ip : Arrays.asList("127.0.0.1", "::1")) {
                TcpResult tcp = result.getTcpResults().get(ip);
                IcmpResult icmp = result.getIcmpResults().get(ip);
                assertNotNull(ip, tcp);
                assertNotNull(ip, icmp);
                // A connected probe has no error text and a time; a failed one has both the other way.
                assertEquals(tcp.getErrno() == 0, tcp.getStrerrno().isEmpty());
                assertEquals(tcp.getErrno() == 0, tcp.getDuration() >= 0);
                assertEquals(icmp.getErrno() == 0, icmp.getType() == 0);
            }
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void noIpsGiveEmptyResultsWithoutProbing() throws Exception {
        // Because this executor throws on any task, the call can only pass if nothing is submitted
        // for an empty list.
        DigResult result = new DigTask(Arrays.<String>asList(), command -> {
            throw new AssertionError("nothing may be probed");
        }).call();
        assertEquals(0, result.getTcpResults().size());
        assertEquals(0, result.getIcmpResults().size());
    }
}

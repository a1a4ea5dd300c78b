/*
 * Feeds RunChip records, with times given in seconds and converted to nanoseconds, into
 * ChipDispatcher and TaskStatistics. The first test hooks ThreadManager's task-exception callback
 * to catch the window report. It reads the report from a blocking queue with timeouts, because the
 * report need not arrive on the test thread. @After clears the callback so no later test reports
 * into it. The second test builds buckets by hand and checks the sums, average and limits that
 * TaskStatistics derives from them.
 */
package app.taskstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvodex.utils.async.monitor.RunChip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.push.dispatch.ThreadManager;
import kotlin.Unit;

/** J56: pool runs, as the monitored pools hand them on, are summed per 30-second window and reported. */
@RunWith(RobolectricTestRunner.class)
public class ChipDispatcherTest {

    /**
     * Nanoseconds in one second.
     */
    private static final long S = 1_000_000_000L;

    @After
    public void noCallback() {
        ThreadManager.setOnTaskException(null);
    }

    private static RunChip run(String name, double startS, double endS, boolean error) {
        // Every run belongs to the pool "io"; seconds are scaled to nanoseconds and truncated to
        // long.
        return new RunChip("io", name, (long) (startS * S), (long) (endS * S), error);
    }

    @Test
    public void aWindowOfHeavyRunsIsReportedAsAnErrorWithItsCountsOnceTheWindowHasPassed() throws Exception {
        BlockingQueue<Object[]> reports = new LinkedBlockingQueue<>();
        ThreadManager.setOnTaskException((tag, info, throwable, level) -> {
            reports.add(new Object[]{info, level});
            return Unit.INSTANCE;
        });
        ChipDispatcher.INSTANCE.enqueue(run("decode", 0, 9, false));
        ChipDispatcher.INSTANCE.enqueue(run("decode", 0.5, 9.5, true));   // same second: same bucket
        ChipDispatcher.INSTANCE.enqueue(run("upload", 2, 3, false));      // a bucket of its own
        // Waits 300 ms to show that nothing is reported while all runs still fit in the window.
        assertEquals(null, reports.poll(300, TimeUnit.MILLISECONDS));     // window not over yet
        ChipDispatcher.INSTANCE.enqueue(run("later", 31, 31.1, false));   // past 30 s: the window is reported

        // The report is [info text, level], as the callback stored it.
        Object[] report = reports.poll(5, TimeUnit.SECONDS);
        String text = (String) report[0];
        assertEquals(0, report[1]);                                       // loge: average 19 s / 3 runs > 5 s
        assertTrue(text, text.startsWith("Heavy:true"));
        assertTrue(text, text.contains("Task total: 3,"));
        assertTrue(text, text.contains("Success Count: 2, Fail Count: 1"));
        // (9 + 9 + 1) s / 3 = 6.333 s, which gives 6333 ms once truncated.
        assertTrue(text, text.contains("Task average Cost: 6333 ms"));
    }

    @Test
    public void statisticsSumCostsAndCountsPerNameAcrossBucketsAndFlagOnlyWhatPassesTheLimits() {
        // The bucket first starts at 0 s and holds a (2 s) and b (0.2 s, failed); the bucket
        // second starts at 1.5 s and holds a (1 s).
        ChipBucket first = new ChipBucket(run("a", 0, 2, false));
        first.add(run("b", 0.2, 0.4, true));
        ChipBucket second = new ChipBucket(run("a", 1.5, 2.5, false));
        TaskStatistics stats = new TaskStatistics(Arrays.asList(first, second));

        // a's cost is summed across both buckets: 2 s + 1 s = 3 s over 2 runs.
        assertEquals(Long.valueOf(3 * S), stats.getCostByName().get("a"));
        assertEquals(Integer.valueOf(2), stats.getCountByName().get("a"));
        assertEquals(Integer.valueOf(1), stats.getCountByName().get("b"));
        assertEquals(1, stats.getFailCount());
        // The span runs from the earliest start, 0 s, to the latest end, 2.5 s, within 1 ns.
        assertEquals(2.5 * S, stats.getEndTime() - stats.getStartTime(), 1);
        // (2 + 0.2 + 1) s / 3 = 1066.67 ms, truncated to 1066.
        assertEquals(1066, stats.getAverageCostMillis());                 // 3.2 s over 3 runs
        assertFalse(stats.isHeavy());
        // 3.2 s of work over at least 30 s on (cores - 1) threads is far from half the CPU
        assertFalse(stats.isJam());

        // A bucket opened at 0 s takes runs starting up to just under 1 s; a run starting at
        // exactly 1 s opens a new bucket.
        assertFalse(first.startsNewBucket((long) (0.999 * S)));
        assertTrue(first.startsNewBucket(S));
        // The bucket is still live at exactly 30 s and expires 1 ns later.
        assertFalse(first.isExpired(30 * S));
        assertTrue(first.isExpired(30 * S + 1));
    }
}

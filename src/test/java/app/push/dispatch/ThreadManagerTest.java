/*
 * Drives ThreadManager's static pools from the test thread and watches them through latches,
 * counters and thread names. Same-named single tasks must run one at a time in order, and ONLY
 * mode must drop a same-named task while one runs. A blank name is refused, and a pool thread
 * shows a task's name only while that task runs.
 */
package app.push.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.cpu.ExecuteMode;
import app.cpu.ThreadType;
import app.executor.pool.ThreadPriority;
import app.task.priority.PriorityTask;

/**
 * The thread pools other parts hand their work to (ThreadManager): serial tasks of one name,
 * the drop-duplicate mode, and the pool thread taking the task's name while it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadManagerTest {

    private static PriorityTask task(String name, Runnable body) {
        return new PriorityTask(name, ThreadPriority.HIGH) {
            @Override
            public void execute() {
                body.run();
            }
        };
    }

    @Test
    public void tasksOfOneNameRunOneAfterAnotherInOrder() throws Exception {
        List<Integer> order = new CopyOnWriteArrayList<>();
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            ThreadManager.executeSingle("serial-test", task("serial-test", () -> {
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                // Task 1 sleeps longest. If the three overlapped, 2 and 3 would finish first and
                // order would read [2, 3, 1].
                sleep(n == 1 ? 80 : 10);
                order.add(n);
                running.decrementAndGet();
                done.countDown();
            }));
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(1, 2, 3), order);
        // maxRunning holds the most bodies seen inside at once, so 1 means no two of them
        // overlapped.
        assertEquals(1, maxRunning.get());
    }

    @Test
    public void onlyModeDropsATaskWhileOneOfTheSameNameRuns() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger runs = new AtomicInteger();
        ThreadManager.executeSingleWithPolicy("only-test", task("only-test", () -> {
            runs.incrementAndGet();
            started.countDown();
            await(release);
        }), ExecuteMode.ONLY);
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // This is sent while the first task is parked on release, so ONLY mode sees a same-named
        // task still running.
        ThreadManager.executeSingleWithPolicy("only-test", task("only-test", runs::incrementAndGet), ExecuteMode.ONLY);
        release.countDown();
        // This gives a second task time to run, so one that was queued and not dropped would bring
        // runs to 2.
        sleep(200);
        assertEquals(1, runs.get());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aBlankSingleNameIsRefused() {
        ThreadManager.executeSingle("  ", task("x", () -> { }));
    }

    @Test
    public void aPoolThreadCarriesTheTaskNameOnlyWhileTheTaskRuns() throws Exception {
        String[] seen = new String[2];
        Future<?> first = ThreadManager.submitTask(task("upload", () -> seen[0] = Thread.currentThread().getName()),
                ThreadType.COMPUTATION);
        // Waiting on each Future makes the write to seen visible here and keeps the two tasks from
        // running at the same time.
        first.get(5, TimeUnit.SECONDS);
        Future<?> second = ThreadManager.submitTask(task("", () -> seen[1] = Thread.currentThread().getName()),
                ThreadType.COMPUTATION);
        second.get(5, TimeUnit.SECONDS);
        // "LigCT-1" runs "upload" as "LigCTupload"; a blank task name leaves the pool's own name.
        assertEquals("LigCTupload", seen[0]);
        // If the second task lands on the same pool thread, this match also shows that the upload
        // name was dropped after its task.
        assertTrue(seen[1], seen[1].matches("LigCT-\\d+"));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The wait result is ignored. With no release within 5 seconds the task just returns, so it
     * cannot hold a pool thread for good.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}

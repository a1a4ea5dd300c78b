/*
 * Checks the emitter cache's batching with a buffer of three and sending disabled. Cached events
 * collect until the third fills the batch, a signal event leaves nothing pending, and switching to
 * direct mode flushes what waits. emitter() builds the shared configuration; each test then emits
 * events and reads the pending, build and emitter counters.
 */
package lib.core.emitter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.core.emitter.config.BufferType;
import lib.core.emitter.config.EmitterConfig;
import lib.core.emitter.config.EmitterMode;
import lib.core.emitter.core.EmitterCacheConfig;

/**
 * The tracker emitter's batching as initTracker sets it up (here with sending switched off, so no
 * request leaves the machine): cached events wait for a full batch, direct mode sends each.
 */
@RunWith(RobolectricTestRunner.class)
public class EmitterTest {

    private static EmitterCacheConfig emitter(EmitterMode mode) {
        EmitterConfig config = new EmitterConfig("127.0.0.1:9/api/collect", RuntimeEnvironment.getApplication());
        config.setBufferSize(3);
        config.setBufferType(BufferType.Buffer_GROUP);
        config.setEmitterMode(mode);
        // Sending is disabled, so no request leaves the machine, yet the counters still move.
        config.setEnabled(false);
        EmitterCacheConfig emitter = new EmitterCacheConfig();
        emitter.configure(config.build());
        return emitter;
    }

    @Test
    public void cachedEventsWaitForAFullBatch() {
        EmitterCacheConfig emitter = emitter(EmitterMode.EMITTER_CACHE);
        emitter.emit(new byte[]{1}, "a");
        emitter.emit(new byte[]{2}, "b");
        assertEquals(2, emitter.getPendingCount());
        emitter.emit(new byte[]{3}, "c");
        // The third event fills the buffer of 3, and the batch empties, so pending drops from 2 to
        // 0.
        assertEquals(0, emitter.getPendingCount());
        emitter.emitSignal(new byte[]{4}, "d");
        assertEquals(0, emitter.getPendingCount());
        // Four emitted events, three batched and one signalled, give a build count of 4.
        assertEquals(4, emitter.getBuildCount());
    }

    @Test
    public void switchingToDirectSendsWhatWaits() {
        EmitterCacheConfig emitter = emitter(EmitterMode.EMITTER_CACHE);
        emitter.emit(new byte[]{1}, "a");
        emitter.setEmitterMode(EmitterMode.EMITTER_DIRECTLY);
        assertEquals(0, emitter.getPendingCount());
        emitter.emit(new byte[]{2}, "b");
        assertEquals(0, emitter.getPendingCount());
        // Neither the flushed event nor the direct one raises the emitter count while sending is
        // disabled.
        assertEquals(0, emitter.getEmitterCount());
    }
}

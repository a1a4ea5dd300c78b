/*
 * Process-wide holder of three emitters that are created with the manager, each configured
 * separately by its own register method. The emitter getters return the emitter objects
 * themselves, so they are never null, even before registration. Emitter.configure keeps events
 * that were already handed in, which is why the emitters exist before any config does.
 */
package lib.core.emitter;

import lib.core.emitter.config.EmitterConfig;
import lib.core.emitter.core.EmitterApmConfig;
import lib.core.emitter.core.EmitterCacheConfig;
import lib.core.emitter.core.EmitterDirectConfig;

/**
 * The process's three emitters: APM events (register), native tracker events (registerNative)
 * and hybrid page events (registerHybrid). Each emitter exists from the start, so events handed
 * in before registration wait for it.
 */
public final class XYEmitterManager {

    private static final XYEmitterManager INSTANCE = new XYEmitterManager();

    /**
     * Created once and never replaced, so a second register call reconfigures the same emitter
     * instead of making a new one.
     */
    private final EmitterApmConfig apmEmitter = new EmitterApmConfig();
    private final EmitterCacheConfig trackerEmitter = new EmitterCacheConfig();
    private final EmitterDirectConfig hybridEmitter = new EmitterDirectConfig();

    private XYEmitterManager() {
    }

    public static XYEmitterManager getInstance() {
        return INSTANCE;
    }

    public void register(EmitterConfig config) {
        // Calling this again replaces the APM emitter's config, HTTP client and mode, but keeps
        // its thread pool and waiting events.
        apmEmitter.configure(config);
    }

    public void registerNative(EmitterConfig config) {
        trackerEmitter.configure(config);
    }

    public void registerHybrid(EmitterConfig config) {
        hybridEmitter.configure(config);
    }

    /** The native tracker emitter's config (registerNative), null before it is registered. */
    public EmitterConfig getPrimaryConfig() {
        return trackerEmitter.getConfig();
    }

    /** The hybrid emitter's config (registerHybrid), null before it is registered. */
    public EmitterConfig getSecondaryConfig() {
        return hybridEmitter.getConfig();
    }

    /** The APM emitter's config (register), null before it is registered. */
    public EmitterConfig getApmConfig() {
        return apmEmitter.getConfig();
    }

    public EmitterApmConfig getApmEmitter() {
        return apmEmitter;
    }

    public EmitterCacheConfig getTrackerEmitter() {
        return trackerEmitter;
    }

    public EmitterDirectConfig getHybridEmitter() {
        return hybridEmitter;
    }
}

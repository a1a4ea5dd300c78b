package lib.core.emitter.core;

/**
 * The emitter of the native tracker's events (kept in batches by default).
 */
public final class EmitterCacheConfig extends Emitter {
}

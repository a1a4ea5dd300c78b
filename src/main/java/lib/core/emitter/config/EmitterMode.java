/*
 * Read by Emitter; switching to EMITTER_DIRECTLY also flushes any events that are waiting.
 */
package lib.core.emitter.config;

/** Whether an emitter sends each event at once or keeps events until its buffer is full. */
public enum EmitterMode {
    EMITTER_DIRECTLY,
    EMITTER_CACHE
}

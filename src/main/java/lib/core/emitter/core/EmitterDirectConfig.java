package lib.core.emitter.core;

/**
 * The emitter of the hybrid (web and RN) pages' events.
 */
public final class EmitterDirectConfig extends Emitter {
}

package lib.core.emitter.core;

/**
 * The emitter of the APM events.
 */
public final class EmitterApmConfig extends Emitter {
}

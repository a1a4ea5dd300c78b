package core.events;

/**
 * Posted on the bus by any screen that wants the index drawer opened; the index controller
 * ignores its content.
 */
public final class IndexEvent {
}

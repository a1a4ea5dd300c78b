package core.events;

/**
 * Posted on the bus when a screen the index started for a result came back with RESULT_OK.
 */
public final class ActivityResultEvent {
}

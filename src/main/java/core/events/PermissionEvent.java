package core.events;

/**
 * Posted on the bus once the start-up permission step is over, whether the permissions were
 * requested or the request was skipped.
 */
public final class PermissionEvent {
}

/*
 * Gives one random id to this process's start-up session, shared by every caller.
 */
package core.app.consent.policy;

import java.util.UUID;

/**
 * The id of this process's start-up session, made once and shared by every log and report of the
 * session.
 */
public final class TraceSession {

    /**
     * Made when the class is first loaded and fixed for the life of the process.
     */
    private static final String TRACE_ID = UUID.randomUUID().toString();

    private TraceSession() {
    }

    public static String getTraceId() {
        return TRACE_ID;
    }
}

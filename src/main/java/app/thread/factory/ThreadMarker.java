/*
 * A single-method contract; each implementation decides how singleName and serialPolicy are
 * honoured.
 */
package app.thread.factory;

import app.cpu.ExecuteMode;

/**
 * Runs tasks that share a name one after another (or drops a duplicate), as the mode says.
 */
public interface ThreadMarker {

    void execute(String singleName, Runnable command, ExecuteMode serialPolicy);
}

/*
 * Contract with two no-argument operations, start and cancel.
 */
package app.router;

public interface TaskStarter {
    void cancel();

    void start();
}

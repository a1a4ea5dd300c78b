/*
 * Clears NetDiagnoser's running flag when the stream completes, fails or is disposed, through
 * doFinally, so the next failure can start a new diagnosis.
 */
package app.net.dig;

import io.reactivex.functions.Action;

public final class ResetFlagAction implements Action {
    public static final ResetFlagAction INSTANCE = new ResetFlagAction();

    @Override // o.a.i0.Action
    public final void run() {
        NetDiagnoser.access$getRunning$p(NetDiagnoser.INSTANCE).getAndSet(false);
    }
}

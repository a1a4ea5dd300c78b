/*
 * One static flag is flipped atomically, so even racing callers get exactly one true per process;
 * nothing in the class resets it.
 */
package shared.foundation.launch.guard;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets the cold-start timing be reported once per process: the first call is allowed, every later
 * one (a second index page, a restored activity) is not.
 */
public final class ColdStartGuard {
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    private ColdStartGuard() {
    }

    public static boolean isAllowed(Context context) {
        return reported.compareAndSet(false, true);
    }
}

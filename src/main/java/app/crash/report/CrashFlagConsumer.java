/*
 * RxJava consumer that casts each value to Boolean and hands it to CrashHandler.markReported. One
 * shared, stateless instance serves every subscription.
 */
package app.crash.report;

import com.lorvodex.xhs.develop.CrashHandler;

import io.reactivex.functions.Consumer;

public final class CrashFlagConsumer implements Consumer {
    public static final CrashFlagConsumer instance = new CrashFlagConsumer();

    private CrashFlagConsumer() {}

    @Override
    public final void accept(Object isReported) throws Exception {
        CrashHandler.markReported((Boolean) isReported);
    }
}

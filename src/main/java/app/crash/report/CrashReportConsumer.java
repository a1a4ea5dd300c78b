/*
 * RxJava consumer that casts each value to Throwable and forwards it to
 * CrashHandler.reportThrowable. One shared, stateless instance serves every subscription.
 */
package app.crash.report;

import com.lorvodex.xhs.develop.CrashHandler;

import io.reactivex.functions.Consumer;

public final class CrashReportConsumer implements Consumer {
    public static final CrashReportConsumer instance = new CrashReportConsumer();

    private CrashReportConsumer() {}

    @Override
    public final void accept(Object throwable) throws Exception {
        CrashHandler.reportThrowable((Throwable) throwable);
    }
}

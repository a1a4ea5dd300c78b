/*
 * Single source that puts off crash handling until someone subscribes. Each subscribe passes the
 * stored throwable and the emitter to the stored handler's handleCrash, and this method never
 * signals the emitter itself. Subscribing twice repeats the call with the same throwable.
 */
package app.crash.report;

import com.lorvodex.xhs.develop.CrashHandler;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CrashReportOnSubscribe implements SingleOnSubscribe {

    private final CrashHandler crashHandler;

    private final Throwable throwable;

    public CrashReportOnSubscribe(CrashHandler crashHandler, Throwable throwable) {
        this.crashHandler = crashHandler;
        this.throwable = throwable;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws Exception {
        crashHandler.handleCrash(throwable, emitter);
    }
}

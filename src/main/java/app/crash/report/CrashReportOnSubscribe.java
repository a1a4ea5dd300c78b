package app.crash.report;

import com.lorvodex.xhs.develop.CrashHandler;

import o.a.b0_2;
import o.a.d0_2;

/**
 * Binds one handler and one throwable at construction; each subscribe passes both, plus the
 * emitter, to handleCrash.
 */
public final class CrashReportOnSubscribe implements d0_2 {

    private final CrashHandler crashHandler;

    private final Throwable throwable;

    public CrashReportOnSubscribe(CrashHandler crashHandler, Throwable throwable) {
        this.crashHandler = crashHandler;
        this.throwable = throwable;
    }

    @Override
    public final void subscribe(b0_2 emitter) throws Exception {
        crashHandler.handleCrash(throwable, emitter);
    }
}

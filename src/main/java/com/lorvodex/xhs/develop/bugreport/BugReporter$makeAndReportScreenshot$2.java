/*
 * A shared stateless error callback, paired with the success callback in
 * BugReporter.makeAndReportScreenshot.
 */
package com.lorvodex.xhs.develop.bugreport;

import io.reactivex.functions.Consumer;

public final class BugReporter$makeAndReportScreenshot$2<T> implements Consumer<Throwable> {
    public static final BugReporter$makeAndReportScreenshot$2 INSTANCE = new BugReporter$makeAndReportScreenshot$2();

    // Screenshot failures are ignored.
    @Override
    public final void accept(Throwable th) {
    }
}

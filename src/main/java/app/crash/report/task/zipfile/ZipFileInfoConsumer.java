/*
 * Shared consumer that casts each item to ZipFileInfoCollector and passes it to the static
 * ZipFileInfoCollector.ensureZipFile. The item itself is neither replaced nor returned.
 */
package app.crash.report.task.zipfile;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile.ZipFileInfoCollector;

import io.reactivex.functions.Consumer;

public final class ZipFileInfoConsumer implements Consumer {
    public static final ZipFileInfoConsumer instance = new ZipFileInfoConsumer();

    private ZipFileInfoConsumer() {}

    @Override
    public final void accept(Object zipFileInfoCollector) throws Exception {
        ZipFileInfoCollector.ensureZipFile((ZipFileInfoCollector) zipFileInfoCollector);
    }
}

/*
 * Map step that casts each item to ZipFileInfoCollector and emits what the static
 * ZipFileInfoCollector.buildZipInfo returns for it. One shared, stateless instance is used.
 */
package app.crash.report.task.zipfile;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile.ZipFileInfoCollector;

import io.reactivex.functions.Function;

public final class ZipFileInfoMapper implements Function {
    public static final ZipFileInfoMapper instance = new ZipFileInfoMapper();

    private ZipFileInfoMapper() {}

    @Override
    public final Object apply(Object collector) throws Exception {
        return ZipFileInfoCollector.buildZipInfo((ZipFileInfoCollector) collector);
    }
}

/*
 * Packs a list of ZipFileEntry objects into one zip archive and describes it with a ZipFileInfo.
 * generateAdditionInfo moves to the io scheduler, runs a consumer on this collector, then maps it
 * to the result. ensureZipFile writes the archive only while zipFile is still null and caches the
 * file it gets back. buildZipInfo returns null when no archive exists on disk. saveEntriesToZip
 * writes the entries in list order and skips null ones.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile;

import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;
import com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile.entry.ZipFileEntry;
import com.lorvodex.xhs.develop.bugreport.utils.BugReportFileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.crash.report.task.zipfile.ZipFileInfoConsumer;
import app.crash.report.task.zipfile.ZipFileInfoMapper;
import app.push.dispatch.ThreadManager;
import app.util.IoUtils;

import io.reactivex.Observable;

public class ZipFileInfoCollector implements AdditionInfo.Collector {
    public static final String tag = "ZipFileInfoCollector";
    public final LinkedList<ZipFileEntry> mFiles = new LinkedList<>();
    public File zipFile;

    public ZipFileInfoCollector(List<ZipFileEntry> files) {
        if (files != null) {
            // Copies the caller's element references into this list; a null argument leaves it
            // empty, and saveEntriesToZip then creates no archive.
            this.mFiles.addAll(files);
        }
    }

    public static File generateZipFilepath() {
        return BugReportFileUtil.getZipFilepath();
    }

    public static void ensureZipFile(ZipFileInfoCollector collector) throws Exception {
        if (collector.zipFile == null) {
            // Stays null when there are no entries or the write failed, so a later call tries
            // again.
            collector.zipFile = saveEntriesToZip(collector);
        }
    }

    public static ZipFileInfo buildZipInfo(ZipFileInfoCollector collector) throws Exception {
        // A null or already deleted archive yields null instead of an info.
        if (collector.zipFile == null || !collector.zipFile.exists()) {
            return null;
        }
        ZipFileInfo info = new ZipFileInfo(collector.zipFile.getAbsolutePath());
        // Lists every entry given to the collector, including ones whose content failed to write.
        info.files.addAll(collector.mFiles);
        return info;
    }

    @Override
    public Observable<? extends AdditionInfo> generateAdditionInfo() {
        return Observable.just(this).observeOn(ThreadManager.ioScheduler()).doOnNext(ZipFileInfoConsumer.instance).map(ZipFileInfoMapper.instance);
    }

    public static File saveEntriesToZip(ZipFileInfoCollector collector) {
        // With an empty list no file is created and null is returned.
        if (collector.mFiles.isEmpty()) {
            return null;
        }
        FileOutputStream fileStream = null;
        ZipOutputStream stream = null;
        File zipFile = generateZipFilepath();
        try {
            fileStream = new FileOutputStream(zipFile);
            stream = new ZipOutputStream(fileStream);
            for (ZipFileEntry entry : collector.mFiles) {
                if (entry != null) {
                    // The entry header goes in before its content, so a failed writeTo still
                    // leaves an entry in the archive.
                    stream.putNextEntry(new ZipEntry(entry.entryName));
                    try {
                        entry.writeTo(stream);
                    } catch (IOException ioException) {
                        // A failed entry is skipped; the rest of the archive is still written.
                        ioException.printStackTrace();
                    } finally {
                        // Runs whether or not writeTo succeeded, so each entry is released and
                        // closed before the next one starts.
                        entry.cleanUp();
                        stream.closeEntry();
                    }
                }
            }
            // Closing the zip stream first finishes the archive before the underlying file stream
            // is closed.
            IoUtils.closeQuietly((Closeable) stream);
            IoUtils.closeQuietly((Closeable) fileStream);
            return zipFile;
        } catch (IOException e) {
            // An IOException from opening the file or adding an entry abandons the whole archive
            // and returns null; the partial file is not deleted.
            e.printStackTrace();
            IoUtils.closeQuietly((Closeable) stream);
            IoUtils.closeQuietly((Closeable) fileStream);
            return null;
        } catch (Throwable th) {
            // Any other throwable closes both streams and is rethrown.
            IoUtils.closeQuietly((Closeable) stream);
            IoUtils.closeQuietly((Closeable) fileStream);
            throw th;
        }
    }
}

/*
 * Wraps a screenshot file path as an AdditionInfo whose payload is a stream read from that file.
 * getInputStream opens a FileInputStream and stores it, so that cleanup can later close it
 * quietly. Both fields are transient, which keeps them out of Gson serialization.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.screenshot;

import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import app.util.IoUtils;

public class ScreenshotInfo extends AdditionInfo {
    public transient InputStream mInputStream;
    public final transient String mScreenshotFile;

    public ScreenshotInfo(String screenshotFile) {
        // Uses the bare file name: a path such as /sdcard/shot.png gives shot.png.
        super("Screenshot", new File(screenshotFile).getName());
        this.mScreenshotFile = screenshotFile;
    }

    @Override // com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo
    public void cleanup() {
        IoUtils.closeQuietly(this.mInputStream);
    }

    @Override // com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo
    public InputStream getInputStream() {
        try {
            // Each call stores a new stream, so cleanup closes only the most recently opened one.
            // A missing file prints the trace and returns null instead of throwing.
            this.mInputStream = new FileInputStream(this.mScreenshotFile);
            return this.mInputStream;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

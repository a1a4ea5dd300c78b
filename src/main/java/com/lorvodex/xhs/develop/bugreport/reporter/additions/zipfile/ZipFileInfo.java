/*
 * Describes a zip archive attached to a bug report. The archive path and stream are transient,
 * while the entry list and user description are serialized as files and userDesc. getInputStream
 * opens a stream on the archive and stores it, and cleanup closes that stored stream quietly.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;
import com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile.entry.ZipFileEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import app.util.IoUtils;

public class ZipFileInfo extends AdditionInfo {
    @SerializedName("files")
    public final List<ZipFileEntry> files = new LinkedList();
    public transient InputStream mInputStream;
    public final transient String zipFile;
    @SerializedName("userDesc")
    public String userDesc;

    public ZipFileInfo(String zipFile) {
        // The type tag is zip and the name is the bare archive name: /cache/report.zip gives
        // report.zip.
        super("zip", new File(zipFile).getName());
        this.zipFile = zipFile;
    }

    @Override // com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo
    public void cleanup() {
        IoUtils.closeQuietly(this.mInputStream);
    }

    @Override // com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo
    public InputStream getInputStream() {
        try {
            this.mInputStream = new FileInputStream(this.zipFile);
            return this.mInputStream;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Zip content backed by a file path: writeTo opens a new buffered stream on the file for each call
 * and closes it afterward, and cleanUp deletes the file only when deleteFile was set.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile.entry;

import app.util.IoUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileEntry extends ZipFileEntry {
    /**
     * Transient, so Gson leaves both fields out and serializes only the inherited name and
     * entryName.
     */
    public final transient String mFilepath;
    public final transient boolean deleteFile;

    public FileEntry(String name, String entryName, String filepath, boolean deleteFile) {
        super(name, entryName);
        mFilepath = filepath;
        this.deleteFile = deleteFile;
    }

    @Override
    public void cleanUp() {
        if (deleteFile) {
            new File(mFilepath).delete();
        }
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(mFilepath));
        try {
            IoUtils.copyStream(bufferedInputStream, output);
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }
    }
}

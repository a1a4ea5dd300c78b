/*
 * Base for content written to an output stream: only name and entryName carry Gson keys, and each
 * subclass supplies writeTo for the bytes and cleanUp to release its source.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile.entry;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ZipFileEntry {
    @SerializedName("name")
    public String name;

    @SerializedName("entryName")
    public String entryName;

    public ZipFileEntry (String name, String entryName) {
        this.name = name;
        this.entryName = entryName;
    }

    public abstract void cleanUp();

    public abstract void writeTo(OutputStream output) throws IOException;
}

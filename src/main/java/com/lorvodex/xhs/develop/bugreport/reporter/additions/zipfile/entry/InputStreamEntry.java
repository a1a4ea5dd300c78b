/*
 * Zip content backed by a caller-supplied stream, which writeTo copies to the output; cleanUp
 * closes the stream only when closeStream was set.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile.entry;

import app.util.IoUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamEntry extends ZipFileEntry {
    public final transient boolean closeStream;
    public final transient InputStream in;

    public InputStreamEntry(String name, String entryName, InputStream in, boolean closeStream) {
        super(name, entryName);
        this.in = in;
        this.closeStream = closeStream;
    }

    @Override
    public void cleanUp() {
        if (closeStream) {
            IoUtils.closeQuietly(in);
        }
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        // A null stream writes nothing. The finally block closes the stream whatever closeStream
        // says, so the content can be written only once.
        if (in != null) {
            InputStream bufferedInputStream = null;

            try {
                // An existing BufferedInputStream is reused rather than wrapped again; closing the
                // wrapper also closes in.
                if (in instanceof BufferedInputStream) {
                    bufferedInputStream = in;
                } else {
                    bufferedInputStream = new BufferedInputStream(in);
                }
                IoUtils.copyStream(bufferedInputStream, output);
            } finally {
                IoUtils.closeQuietly(bufferedInputStream);
            }
        }
    }
}

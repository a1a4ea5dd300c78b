/*
 * Serves an OkHttp response body from an in-memory okio Buffer, together with a fixed media type.
 */
package com.lorvodex.xhs.develop.net;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class CachedResponseBody extends ResponseBody {
    public final Buffer buffer;
    public final MediaType contentType;

    public long contentLength() {
        // Reports the bytes still held in the buffer, so the value drops as source() is read.
        return this.buffer.size();
    }

    public MediaType contentType() {
        return this.contentType;
    }

    public BufferedSource source() {
        // Hands out the buffer itself; reading from it consumes the bytes, so the body can be read
        // through only once.
        return this.buffer;
    }

    public CachedResponseBody(Buffer buffer, MediaType contentType) {
        super();
        this.buffer = buffer;
        this.contentType = contentType;
    }
}

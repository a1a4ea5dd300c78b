package app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/**
 * Static helpers for copying, reading and closing streams; none of them close the streams they
 * copy or read.
 */
public class IoUtils {

    /**
     * Copies the input stream to the output stream.
     *
     * @param is Input stream
     * @param os Output stream
     * @return number of bytes copied, or -1 if the count does not fit in an int
     * @throws IOException
     */
    public static int copyStream(InputStream is, OutputStream os) throws IOException {
        final long total = copy(is, os);

        if (total > Integer.MAX_VALUE) return -1;

        return (int) total;
    }

    /**
     * Reads into the caller's buffer until read() returns -1. Each chunk is at most buffer.length
     * bytes. Returns the total as a long.
     */
    public static long copyStreamWithBuffer(InputStream is, OutputStream os, byte[] buffer) throws IOException {
        long total = 0;
        int count;


        while (-1 != (count = is.read(buffer))) {
            os.write(buffer, 0, count);
            total += count;
        }

        return total;
    }

    /**
     * IOException from close() is printed and never rethrown. Null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (null != closeable) closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeQuietly(InputStream inputStream) {
        try {
            if (null != inputStream) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * <ul>
     * <li>{@link OutputStream#flush()}</li>
     * <li>{@link OutputStream#close()}</li>
     * </ul>
     */
    public static void flushAndClose(OutputStream outputStream) {
        try {
            if (null != outputStream) outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (null != outputStream) outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




    public static void closeQuietly(Reader reader) {
        try {
            if (null != reader) reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a fresh 1024-byte buffer on each call.
     */
    public static long copy(InputStream input, OutputStream output)
            throws IOException {
        return copyStreamWithBuffer(input, output, new byte[1024]);
    }

    @SuppressWarnings("ConstantConditions")
    public static void closeQuietly2(Closeable closeables) {
        try {
            if (null != closeables) closeables.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the contents of an <code>InputStream</code> as a <code>byte[]</code>.
     * <p/>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     *
     * @param input the <code>InputStream</code> to read from
     * @return the requested byte array
     * @throws NullPointerException if the input is null
     * @throws IOException          if an I/O error occurs
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte [] buffer = new byte[1024];

        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }


}

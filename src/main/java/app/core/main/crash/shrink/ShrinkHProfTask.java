/*
 * Rewrites an HPROF file record by record. shrink copies the header and every top-level record,
 * handing heap dump bodies to shrinkHeapDump. shrinkHeapDump walks their sub-records, empties each
 * primitive array and copies every other sub-record byte for byte. subRecordSize and typeSize size
 * those sub-records from idSize, so they work only after shrink has read the header. Every
 * record's length is rewritten to match its new body.
 */
package app.core.main.crash.shrink;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a heap dump (HPROF) small enough to upload: every record is kept except the contents of
 * primitive arrays (pixels, strings' chars, buffers), which are written as empty arrays. Object
 * graphs, classes and sizes of instances stay readable.
 */
public final class ShrinkHProfTask {

    private static final int TAG_HEAP_DUMP = 0x0C;
    private static final int TAG_HEAP_DUMP_SEGMENT = 0x1C;

    /**
     * Bytes per identifier, either 4 or 8; shrink sets it for each file and all the helpers read
     * it.
     */
    private int idSize;

    public void shrink(File src, File dst) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(src)));
             DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(dst)))) {
            int b;
            // The header starts with a zero-terminated string, copied together with its
            // terminator; an end of file inside it throws out of shrink.
            while ((b = in.readUnsignedByte()) != 0) {
                out.write(b);
            }
            out.write(0);
            idSize = in.readInt();
            if (idSize != 4 && idSize != 8) {
                throw new IOException("bad identifier size " + idSize);
            }
            out.writeInt(idSize);
            // The 8 bytes after the identifier size are copied unchanged.
            out.writeLong(in.readLong());
            while (true) {
                int tag;
                try {
                    // Only an end of file exactly at a record boundary ends the loop normally; one
                    // inside a record propagates as EOFException.
                    tag = in.readUnsignedByte();
                } catch (EOFException end) {
                    break;
                }
                int time = in.readInt();
                // The 4-byte length is read as unsigned.
                long length = in.readInt() & 0xFFFFFFFFL;
                byte[] body = new byte[(int) length];
                in.readFully(body);
                // Only the two heap dump tags are rewritten; all other records keep their bodies.
                if (tag == TAG_HEAP_DUMP || tag == TAG_HEAP_DUMP_SEGMENT) {
                    body = shrinkHeapDump(body);
                }
                out.write(tag);
                out.writeInt(time);
                out.writeInt(body.length);
                out.write(body);
            }
        }
    }

    private byte[] shrinkHeapDump(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(body));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(body.length);
        DataOutputStream out = new DataOutputStream(bytes);
        // pos follows the stream's position inside body, so subRecordSize can look ahead in the
        // array, which the stream cannot do; both must advance by the same amounts.
        int pos = 0;
        while (pos < body.length) {
            int sub = body[pos] & 0xFF;
            in.skipBytes(1);
            if (sub == 0x23) {
                // PRIMITIVE ARRAY DUMP: id, stack serial, count, element type, elements
                out.write(sub);
                copy(in, out, idSize + 4);
                int count = in.readInt();
                int type = in.readUnsignedByte();
                // Example with idSize 4 and type 10 (4 bytes each) holding 100 elements: 414 bytes
                // are read and 14 written, since the count becomes 0 and no elements follow.
                in.skipBytes(count * typeSize(type));
                out.writeInt(0);
                out.write(type);
                pos += 1 + idSize + 4 + 4 + 1 + count * typeSize(type);
                continue;
            }
            // pos+1 points just past the tag byte that the stream has already skipped.
            int size = subRecordSize(sub, body, pos + 1);
            out.write(sub);
            copy(in, out, size);
            pos += 1 + size;
        }
        return bytes.toByteArray();
    }

    /** The size of a heap sub-record's body that starts at off. */
    private int subRecordSize(int sub, byte[] body, int off) throws IOException {
        int id = idSize;
        switch (sub) {
            // These sub-records have only fixed-size fields, so their length follows from idSize
            // alone: for example 4 for the first group with idSize 4, or two ids for 0x01.
            case 0xFF: case 0x05: case 0x07: case 0x89: case 0x8A: case 0x8B: case 0x8C: case 0x8D: case 0x90:
                return id;
            case 0x01:
                return id + id;
            case 0x02: case 0x03: case 0x08: case 0x8E:
                return id + 8;
            case 0x04: case 0x06:
                return id + 4;
            case 0xFE:
                return 4 + id;
            case 0xC3:
                return id + 4 + 4 + 1;
            case 0x21: {
                // The length of the trailing bytes is an int that follows id, 4 bytes and another
                // id. Example with idSize 8: it is read at off+20 and the size is 24 plus that
                // length.
                int p = off + id + 4 + id;
                return id + 4 + id + 4 + readInt(body, p);
            }
            case 0x22: {
                int p = off + id + 4;
                // An int count follows id and 4 bytes, and then count ids follow. With idSize 4
                // and 10 elements the size is 4+4+4+4+40 = 56.
                return id + 4 + 4 + id + readInt(body, p) * id;
            }
            case 0x20: {
                // Skips id, 4 bytes, six ids and 4 bytes to reach the first 2-byte count. The
                // entries carry values sized by their type byte, so each one must be walked.
                int p = off + id + 4 + 6 * id + 4;
                int constants = readShort(body, p);
                p += 2;
                for (int i = 0; i < constants; i++) {
                    p += 2;
                    // Each constant is a 2-byte index, a type byte and a value of typeSize bytes.
                    p += 1 + typeSize(body[p] & 0xFF);
                }
                int statics = readShort(body, p);
                p += 2;
                for (int i = 0; i < statics; i++) {
                    p += id;
                    p += 1 + typeSize(body[p] & 0xFF);
                }
                int fields = readShort(body, p);
                // Each field is an id plus one type byte. With idSize 4, no constants, no statics
                // and 2 fields the size is 36+2+2+2+10 = 52.
                p += 2 + fields * (id + 1);
                return p - off;
            }
            default:
                // A sub-record of unknown size can't be skipped, so the walk stops and the
                // exception leaves shrink.
                throw new IOException("unknown heap record 0x" + Integer.toHexString(sub));
        }
    }

    private int typeSize(int type) throws IOException {
        switch (type) {
            // Type 2 takes idSize bytes and the others have fixed sizes; an unknown type throws
            // because the bytes after it could not be located.
            case 2: return idSize;
            case 4: case 8: return 1;
            case 5: case 9: return 2;
            case 6: case 10: return 4;
            case 7: case 11: return 8;
            default: throw new IOException("unknown value type " + type);
        }
    }

    private static int readInt(byte[] b, int p) {
        // Big-endian, the same byte order DataInputStream uses.
        return ((b[p] & 0xFF) << 24) | ((b[p + 1] & 0xFF) << 16) | ((b[p + 2] & 0xFF) << 8) | (b[p + 3] & 0xFF);
    }

    private static int readShort(byte[] b, int p) {
        return ((b[p] & 0xFF) << 8) | (b[p + 1] & 0xFF);
    }

    private static void copy(DataInputStream in, DataOutputStream out, int n) throws IOException {
        byte[] buffer = new byte[n];
        in.readFully(buffer);
        out.write(buffer);
    }
}

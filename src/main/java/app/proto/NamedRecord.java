/*
 * Holds two counters, a time range and a text label, encoded in the protocol buffer wire format
 * under field numbers 1 to 5. getSerializedSize and writeTo walk the fields in the same order and
 * skip zero values and an empty label, so the size reported matches the bytes written.
 * dynamicMethod is what the protobuf lite runtime calls to create records and builders, merge
 * another record in, parse from a stream and obtain the shared parser. A frozen default instance
 * is shared by the builders, the parser and the static accessors.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NamedRecord extends GeneratedMessageLite<NamedRecord, NamedRecord.NamedBuilder> implements NamedRecordOrBuilder {
    /**
     * Shared empty record frozen in the static block; builders and the parser start from it, so
     * its fields must keep their zero values and empty label.
     */
    public static final NamedRecord defaultInstance = new NamedRecord();
    /**
     * Created on first demand inside dynamicMethod; volatile so a reader that sees it non-null
     * sees the parser fully built.
     */
    public static volatile Parser<NamedRecord> parserCache = null;
    /**
     * Written as an unsigned 32-bit varint, so a negative count takes five bytes after its tag.
     */
    public int count;
    public float ratio;
    /**
     * startTime and endTime are signed 64-bit varints under fields 3 and 4; any negative value
     * takes ten bytes.
     */
    public long startTime;
    public long endTime;
    /**
     * Starts as the empty string, never null from the constructor; empty counts as absent and is
     * not written.
     */
    public String label = "";

    public int getSerializedSize() {
        // -1 means the size is not yet computed; afterwards the stored total is returned as is, so
        // fields should be final before the first call.
        int i = super.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        int i3 = this.count;
        if (i3 != 0) {
            // Count 300 gives 1 tag byte and 2 varint bytes, 3 in all; ratio adds 1 + 4, and a
            // startTime of 1000 adds 1 + 2.
            i2 = 0 + CodedOutputStream.computeUInt32Size(1, i3);
        }
        float f = this.ratio;
        if (f != 0.0f) {
            i2 += CodedOutputStream.computeFloatSize(2, f);
        }
        long j = this.startTime;
        if (j != 0) {
            i2 += CodedOutputStream.computeInt64Size(3, j);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            i2 += CodedOutputStream.computeInt64Size(4, j2);
        }
        if (!this.label.isEmpty()) {
            // Adds the tag, a length varint and the UTF-8 bytes: "abc" gives 1 + 1 + 3 = 5.
            i2 += CodedOutputStream.computeStringSize(5, getLabel());
        }
        super.memoizedSerializedSize = i2;
        return i2;
    }

    public String getLabel() {
        return this.label;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Skips exactly the values getSerializedSize skips, in the same field order; if either
        // check drifts, the size reported won't match the output.
        int i = this.count;
        if (i != 0) {
            codedOutputStream.writeUInt32(1, i);
        }
        float f = this.ratio;
        if (f != 0.0f) {
            codedOutputStream.writeFloat(2, f);
        }
        long j = this.startTime;
        if (j != 0) {
            codedOutputStream.writeInt64(3, j);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            codedOutputStream.writeInt64(4, j2);
        }
        if (!this.label.isEmpty()) {
            codedOutputStream.writeString(5, getLabel());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Cases that break instead of returning fall through to return the default instance.
        switch (MethodSwitchMap3.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new NamedRecord();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                // The argument is ignored by the builder constructor.
                return new NamedBuilder(null);
            case 5:
                // Merge: each field is visited with "is set" flags for this and the other message
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                NamedRecord namedRecord = (NamedRecord) obj2;
                int i = this.count;
                // Non-zero numbers and a non-empty label count as set, so merging a record whose
                // startTime is 0 keeps this startTime under a merging visitor, while a startTime
                // of 50 replaces it.
                boolean z = (i != 0) != false;
                int i2 = this.count;
                int i3 = namedRecord.count;
                this.count = visitor.visitInt(z, i2, (i3 != 0) != false, i3);
                float f = this.ratio;
                boolean z2 = f != 0.0f;
                float f2 = this.ratio;
                boolean z3 = namedRecord.ratio != 0.0f ? true : false;
                float f3 = namedRecord.ratio;
                this.ratio = visitor.visitFloat(z2, f2, z3, f3);
                long j = this.startTime;
                boolean z4 = j != 0;
                long j2 = this.startTime;
                long j3 = namedRecord.startTime;
                this.startTime = visitor.visitLong(z4, j2, j3 != 0, j3);
                long j4 = this.endTime;
                boolean z5 = j4 != 0;
                long j5 = this.endTime;
                long j6 = namedRecord.endTime;
                this.endTime = visitor.visitLong(z5, j5, j6 != 0, j6);
                boolean notEmpty = !this.label.isEmpty();
                String str = this.label;
                // The same rule holds for text: an empty label in the other record cannot clear
                // this one.
                boolean isEmpty2 = true ^ namedRecord.label.isEmpty();
                String str2 = namedRecord.label;
                this.label = visitor.visitString(notEmpty, str, isEmpty2, str2);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                // Parse: read tagged fields until end of input or an unskippable tag
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z6 = false;
                // Runs until end of input; a field that appears twice keeps its last value.
                while (!z6) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                z6 = true;
                            } else if (readTag != 8) {
                                if (readTag == 21) {
                                    this.ratio = codedInputStream.readFloat();
                                } else if (readTag == 24) {
                                    this.startTime = codedInputStream.readInt64();
                                } else if (readTag == 32) {
                                    this.endTime = codedInputStream.readInt64();
                                } else if (readTag != 42) {
                                    // Unknown fields are skipped and lost; skipField returns false
                                    // on an end-group tag, which stops the loop.
                                    if (!codedInputStream.skipField(readTag)) {
                                        z6 = true;
                                    }
                                } else {
                                    // Bytes that are not valid UTF-8 raise an
                                    // InvalidProtocolBufferException, handled just below.
                                    this.label = codedInputStream.readStringRequireUtf8();
                                }
                            } else {
                                this.count = codedInputStream.readUInt32();
                            }
                        } catch (InvalidProtocolBufferException e2) {
                            // Rethrown unchecked, carrying this record with the fields parsed so
                            // far.
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        }
                    } catch (IOException e) {
                        // I/O errors are turned into a protocol error first, so both failures
                        // reach callers in one form.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The second null check under the lock stops two threads that both saw null from
                // each creating a parser.
                if (parserCache == null) {
                    synchronized (NamedRecord.class) {
                        if (parserCache == null) {
                            parserCache = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parserCache;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    static {
        // Marks the shared default immutable before any builder or parser uses it.
        defaultInstance.makeImmutable();
    }

    public static final class NamedBuilder extends GeneratedMessageLite.Builder<NamedRecord, NamedBuilder> implements NamedRecordOrBuilder {
        /**
         * Exists to match dynamicMethod's call, which passes null.
         */
        public NamedBuilder(MethodSwitchMap3 methodSwitchMap3) {
            this();
        }

        public NamedBuilder() {
            super(NamedRecord.defaultInstance());
        }
    }

    public static NamedRecord getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<NamedRecord> parser() {
        // Delegates to getParserForType, which yields the single parser cached in parserCache.
        return defaultInstance.getParserForType();
    }

    /**
     * Returns the same object as getDefaultInstance; NamedBuilder reaches the default through this
     * name.
     */
    public static NamedRecord defaultInstance() {
        return defaultInstance;
    }
}

/*
 * Holds five scalar values and encodes them in the protocol buffer wire format under field numbers
 * 1 to 5 for count, ratio, enabled, offset and level. getSerializedSize and writeTo walk the
 * fields in the same order and skip the same zero or false values, so the size reported matches
 * the bytes written. dynamicMethod is the single entry point the protobuf lite runtime calls to
 * create records and builders, merge another record in, parse from a stream and fetch the shared
 * parser. One immutable default instance backs the builders, the parser and the static accessors.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MeasurementRecord extends GeneratedMessageLite<MeasurementRecord, MeasurementRecord.MeasurementBuilder> implements MeasurementRecordOrBuilder2 {
    /**
     * Shared empty record; the static block freezes it, and builders and the parser start from it,
     * so its fields must stay at their zero values.
     */
    public static final MeasurementRecord defaultInstance = new MeasurementRecord();
    /**
     * Built lazily in dynamicMethod under a class lock; volatile so a thread that sees it non-null
     * also sees the finished parser.
     */
    public static volatile Parser<MeasurementRecord> parserCache = null;
    /**
     * Written as an unsigned 32-bit varint under field 1, so a negative value takes five bytes
     * after its tag.
     */
    public int count;
    public float ratio;
    public boolean enabled;
    /**
     * Offset and level are signed 32-bit varints under fields 4 and 5; a negative value is
     * sign-extended to ten bytes.
     */
    public int offset;
    public int level;

    public int getSerializedSize() {
        // A value of -1 means not yet computed; once stored, the total is returned unchanged, so
        // the public fields should hold their final values before the first call.
        int i = super.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        int i3 = this.count;
        if (i3 != 0) {
            // Each present field adds its tag byte plus payload: count 300 gives 1 + 2 = 3, ratio
            // adds 1 + 4, enabled adds 1 + 1, and offset -1 adds 1 + 10 = 11.
            i2 = 0 + CodedOutputStream.computeUInt32Size(1, i3);
        }
        float f = this.ratio;
        if (f != 0.0f) {
            i2 += CodedOutputStream.computeFloatSize(2, f);
        }
        boolean z = this.enabled;
        if (z) {
            i2 += CodedOutputStream.computeBoolSize(3, z);
        }
        int i4 = this.offset;
        if (i4 != 0) {
            i2 += CodedOutputStream.computeInt32Size(4, i4);
        }
        int i5 = this.level;
        if (i5 != 0) {
            i2 += CodedOutputStream.computeInt32Size(5, i5);
        }
        super.memoizedSerializedSize = i2;
        return i2;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Omits zero, 0.0f and false exactly as getSerializedSize does; a check changed in one
        // method must change in the other, or the reported size won't match the output. -0.0f
        // compares equal to 0.0f, so it is omitted and reads back as 0.0f.
        int i = this.count;
        if (i != 0) {
            codedOutputStream.writeUInt32(1, i);
        }
        float f = this.ratio;
        if (f != 0.0f) {
            codedOutputStream.writeFloat(2, f);
        }
        boolean z = this.enabled;
        if (z) {
            codedOutputStream.writeBool(3, z);
        }
        int i2 = this.offset;
        if (i2 != 0) {
            codedOutputStream.writeInt32(4, i2);
        }
        int i3 = this.level;
        if (i3 != 0) {
            codedOutputStream.writeInt32(5, i3);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // The branches that break out of the switch fall through to return the default instance.
        switch (MethodSwitchMap3.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new MeasurementRecord();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                // The builder constructor ignores this argument.
                return new MeasurementBuilder(null);
            case 5:
                // Merge: each field is visited with "is set" flags for this and the other message
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                MeasurementRecord measurementRecord = (MeasurementRecord) obj2;
                int i = this.count;
                // A field counts as set only when non-zero, so a 0 in the other record is passed
                // as unset and, under a merging visitor, leaves this value alone: this.count 7
                // merged with count 0 stays 7, while count 4 would replace it.
                boolean z = (i != 0) != false;
                int i2 = this.count;
                int i3 = measurementRecord.count;
                this.count = visitor.visitInt(z, i2, (i3 != 0) != false, i3);
                float f = this.ratio;
                boolean z2 = f != 0.0f;
                float f2 = this.ratio;
                boolean z3 = measurementRecord.ratio != 0.0f ? true : false;
                float f3 = measurementRecord.ratio;
                this.ratio = visitor.visitFloat(z2, f2, z3, f3);
                boolean z4 = this.enabled;
                boolean z5 = measurementRecord.enabled;
                // The boolean serves as its own flag: true in the other record can turn this field
                // on, but false cannot turn it off.
                this.enabled = visitor.visitBoolean(z4, z4, z5, z5);
                int i4 = this.offset;
                boolean z6 = (i4 != 0) != false;
                int i5 = this.offset;
                int i6 = measurementRecord.offset;
                this.offset = visitor.visitInt(z6, i5, (i6 != 0) != false, i6);
                int i7 = this.level;
                boolean z7 = (i7 != 0) != false;
                int i8 = this.level;
                int i9 = measurementRecord.level;
                this.level = visitor.visitInt(z7, i8, (i9 != 0) != false, i9);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                // Parse: read tagged fields until end of input or an unskippable tag
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z8 = false;
                // Loops until end of input; when one field number appears more than once, the last
                // value read wins.
                while (!z8) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            // A tag is field number times 8 plus wire type: 8, 24, 32 and 40 are
                            // varints for fields 1, 3, 4 and 5, and 21 is field 2 as a 4-byte
                            // float (2 × 8 + 5); 0 marks end of input.
                            if (readTag == 0) {
                                z8 = true;
                            } else if (readTag != 8) {
                                if (readTag == 21) {
                                    this.ratio = codedInputStream.readFloat();
                                } else if (readTag == 24) {
                                    this.enabled = codedInputStream.readBool();
                                } else if (readTag == 32) {
                                    this.offset = codedInputStream.readInt32();
                                } else if (readTag == 40) {
                                    this.level = codedInputStream.readInt32();
                                } else if (!codedInputStream.skipField(readTag)) {
                                    z8 = true;
                                }
                            } else {
                                this.count = codedInputStream.readUInt32();
                            }
                        } catch (InvalidProtocolBufferException e2) {
                            // Rethrown unchecked, carrying this record with whatever fields were
                            // read before the failure.
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        }
                    } catch (IOException e) {
                        // Plain I/O failures are first wrapped as a protocol error, so callers see
                        // the same exception shape either way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking: the second test under the lock stops two threads that
                // both saw null from each building a parser.
                if (parserCache == null) {
                    synchronized (MeasurementRecord.class) {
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
        // Marks the shared default immutable before any builder or parser starts from it.
        defaultInstance.makeImmutable();
    }

    public static final class MeasurementBuilder extends GeneratedMessageLite.Builder<MeasurementRecord, MeasurementBuilder> implements MeasurementRecordOrBuilder2 {
        /**
         * Takes an argument only to match the call in dynamicMethod, which passes null.
         */
        public MeasurementBuilder(MethodSwitchMap3 methodSwitchMap3) {
            this();
        }

        public MeasurementBuilder() {
            super(MeasurementRecord.defaultInstance());
        }
    }

    public static MeasurementRecord getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<MeasurementRecord> parser() {
        // Goes through getParserForType, which returns the shared parser built lazily in
        // dynamicMethod.
        return defaultInstance.getParserForType();
    }

    /**
     * Same object as getDefaultInstance; the builder constructor reaches the default through this
     * name.
     */
    public static MeasurementRecord defaultInstance() {
        return defaultInstance;
    }
}

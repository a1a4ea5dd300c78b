/*
 * Holds a protobuf-lite message with four scalar fields: an unsigned count, a float ratio and two
 * signed 64-bit times. It also supplies the hooks the GeneratedMessageLite base class calls. The
 * base routes type-specific work through dynamicMethod, which creates instances, merges one record
 * into another, parses wire bytes and builds the parser on demand. getSerializedSize and writeTo
 * encode the same fields and skip every field whose value is zero, so the default record encodes
 * to zero bytes. The two methods must test the same conditions with the same field numbers to stay
 * in step. DEFAULT_INSTANCE is shared and made immutable when the class loads.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CounterRecord extends GeneratedMessageLite<CounterRecord, CounterRecord.CounterRecordBuilder> implements EventOrBuilder5 {
    /**
     * Single shared empty record that builders, parser() and the parser itself start from, so it
     * must not be changed after the static block freezes it.
     */
    public static final CounterRecord DEFAULT_INSTANCE;
    /**
     * Created on first request inside dynamicMethod; volatile so that double-checked creation
     * publishes a fully built parser to other threads.
     */
    public static volatile Parser<CounterRecord> PARSER = null;
    /**
     * Field 1, sent as an unsigned varint; a negative int here is written as a value above 2^31
     * and costs five payload bytes.
     */
    public int count_;
    public float ratio_;
    /**
     * Fields 3 and 4 are sent as signed varints, so a negative time costs ten payload bytes.
     */
    public long startTime;
    public long endTime;

    static {
        CounterRecord counterRecord = new CounterRecord();
        DEFAULT_INSTANCE = counterRecord;
        // Frozen right after being stored, before any caller can reach it through
        // getDefaultInstance or instance.
        counterRecord.makeImmutable();
    }

    public static CounterRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable builder whose constructor passes the shared default to the library base class as the
     * prototype to build from.
     */
    public static final class CounterRecordBuilder extends GeneratedMessageLite.Builder<CounterRecord, CounterRecordBuilder> implements EventOrBuilder5 {
        public CounterRecordBuilder() {
            super(CounterRecord.instance());
        }
    }

    /**
     * Entry point the library uses for per-type work. The requested operation is mapped through
     * MethodSwitchMap3.invokeOrdinals to a case number, and any unmapped number throws
     * UnsupportedOperationException. Cases that only break fall through to return
     * DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap3.invokeOrdinals[method.ordinal()]) {
            case 1:
                return new CounterRecord();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new CounterRecordBuilder();
            case 5:
                // Merge: each field goes to the visitor with flags that say whether this record
                // and the other hold a non-zero value, and the visitor's result replaces this
                // record's field.
                GeneratedMessageLite.Visitor obj = (GeneratedMessageLite.Visitor) arg0;
                CounterRecord other = (CounterRecord) arg1;
                int i = this.count_;
                boolean z = true;
                boolean z2 = i != 0;
                int i2 = this.count_;
                if (other.count_ == 0) {
                    z = false;
                }
                this.count_ = obj.visitInt(z2, i2, z, other.count_);
                boolean z3 = this.ratio_ != 0.0f;
                float f = this.ratio_;
                float f2 = other.ratio_;
                // Sign of the other ratio, used only as a non-zero test: 0.0f and -0.0f both give
                // 0, while NaN gives -1 and counts as set.
                int i3 = (f2 > 0.0f ? 1 : (f2 == 0.0f ? 0 : -1));
                this.ratio_ = obj.visitFloat(z3, f, i3 != 0, f2);
                boolean z4 = this.startTime != 0;
                long l = this.startTime;
                long l2 = other.startTime;
                this.startTime = obj.visitLong(z4, l, l2 != 0L, l2);
                boolean z5 = this.endTime != 0;
                long l3 = this.endTime;
                long l4 = other.endTime;
                this.endTime = obj.visitLong(z5, l3, l4 != 0L, l4);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                // Parse: reads tagged fields until end of input or an end-group tag; a repeated
                // tag overwrites the earlier value, so the last one wins.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // tag 0 marks the end of the input
                        if (tag != 0) {
                            // A tag is the field number shifted left three bits plus the wire
                            // type. So 8 = 1<<3|0 is field 1 as a varint, 21 = 2<<3|5 is field 2
                            // as a fixed 32-bit float, and 24 and 32 are fields 3 and 4 as
                            // varints.
                            if (tag == 8) {
                                this.count_ = input.readUInt32();
                            } else if (tag == 21) {
                                this.ratio_ = input.readFloat();
                            } else if (tag == 24) {
                                this.startTime = input.readInt64();
                            } else if (tag == 32) {
                                this.endTime = input.readInt64();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as unchecked exceptions that carry this partly filled
                        // record; plain I/O errors are first wrapped in
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking: the outer test avoids the lock once the parser exists,
                // and the inner test stops two racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (CounterRecord.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static CounterRecord instance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CounterRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getSerializedSize() {
        // A stored size other than -1 is returned without recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.count_;
        if (i != 0) {
            // Each non-zero field adds its tag byte plus payload. For example, count_ = 300 gives
            // 1 + 2 = 3, any non-zero ratio gives 1 + 4 = 5, and startTime = 1 gives 1 + 1 = 2, so
            // those three fields total 10 bytes.
            size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(2, f);
        }
        long l = this.startTime;
        if (l != 0L) {
            size2 += CodedOutputStream.computeInt64Size(3, l);
        }
        long l2 = this.endTime;
        if (l2 != 0L) {
            size2 += CodedOutputStream.computeInt64Size(4, l2);
        }

        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in field-number order with the same zero checks as getSerializedSize, so the
        // bytes written match the size it computed.
        int i = this.count_;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            output.writeFloat(2, f);
        }
        long l = this.startTime;
        if (l != 0L) {
            output.writeInt64(3, l);
        }
        long l2 = this.endTime;
        if (l2 != 0L) {
            output.writeInt64(4, l2);
        }
    }
}

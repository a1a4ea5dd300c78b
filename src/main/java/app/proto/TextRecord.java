/*
 * Holds a protobuf-lite message with an unsigned count, a float ratio and two UTF-8 strings, title
 * and label. dynamicMethod is the hook GeneratedMessageLite calls to create instances and
 * builders, merge another record, parse wire bytes and lazily build the shared parser.
 * getSerializedSize and writeTo encode fields 1 to 4 in order and leave out zero numbers and empty
 * strings. An empty record therefore encodes to zero bytes. DEFAULT_INSTANCE is made once, frozen
 * and shared.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextRecord extends GeneratedMessageLite<TextRecord, TextRecord.TextRecordBuilder> implements DeviceOrBuilder {
    /**
     * Frozen shared default that builders, parser() and the lazily built parser all start from.
     */
    public static final TextRecord DEFAULT_INSTANCE;
    /**
     * Filled lazily under a class lock; volatile so other threads never see a partly built parser.
     */
    public static volatile Parser<TextRecord> PARSER = null;
    public int count_;
    public float ratio_;
    /**
     * Starts as empty rather than null because the merge, size and write paths call isEmpty on it;
     * empty means absent on the wire.
     */
    public String title_ = "";
    public String label_ = "";

    static {
        TextRecord textRecord = new TextRecord();
        DEFAULT_INSTANCE = textRecord;
        // Made immutable as soon as it is stored and before it is returned anywhere.
        textRecord.makeImmutable();
    }

    public static TextRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builder that hands the shared default to the library base class as its prototype.
     */
    public static final class TextRecordBuilder extends GeneratedMessageLite.Builder<TextRecord, TextRecordBuilder> implements DeviceOrBuilder {
        public TextRecordBuilder() {
            super(TextRecord.instance());
        }
    }

    /**
     * Per-type hook: the operation's ordinal is translated through
     * MethodSwitchMap3.invokeOrdinals, and numbers without a case throw
     * UnsupportedOperationException. Cases that only break end by returning DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap3.invokeOrdinals[method.ordinal()]) {
            case 1:
                return new TextRecord();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new TextRecordBuilder();
            case 5:
                // Merge: each field is passed to the visitor with presence flags for both records
                // (non-zero for numbers, non-empty for strings), and the visitor's choice
                // overwrites this record's value.
                GeneratedMessageLite.Visitor obj = (GeneratedMessageLite.Visitor) arg0;
                TextRecord other = (TextRecord) arg1;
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
                // Three-way sign of the other ratio, used only to test for non-zero; -0.0f yields
                // 0 and is treated as unset, NaN yields -1 and is treated as set.
                int i3 = (f2 > 0.0f ? 1 : (f2 == 0.0f ? 0 : -1));
                this.ratio_ = obj.visitFloat(z3, f, i3 != 0, f2);
                this.title_ = obj.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.label_ = obj.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                // Parse loop: unknown fields are skipped, a repeated field keeps its last value,
                // and the loop stops at end of input or an end-group tag.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // tag 0 marks the end of the input
                        if (tag != 0) {
                            // 8 = field 1 as a varint, 21 = 2<<3|5 is field 2 as a fixed 32-bit
                            // float, and 26 = 3<<3|2 and 34 = 4<<3|2 are the two strings.
                            if (tag == 8) {
                                this.count_ = input.readUInt32();
                            } else if (tag == 21) {
                                this.ratio_ = input.readFloat();
                            } else if (tag == 26) {
                                this.title_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.label_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures become unchecked exceptions carrying the partly read record;
                        // invalid UTF-8 in a string arrives here as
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
                // Double-checked locking keeps creation to one parser while letting later calls
                // skip the lock.
                if (PARSER == null) {
                    synchronized (TextRecord.class) {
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

    public static TextRecord instance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getTitle() {
        return this.title_;
    }

    public String getLabel() {
        return this.label_;
    }

    public int getSerializedSize() {
        // A cached size other than -1 is returned as is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.count_;
        if (i != 0) {
            size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(2, f);
        }
        if (!this.title_.isEmpty()) {
            // Strings cost tag, length varint and UTF-8 bytes. For example, title "hi" and label
            // "é" give (1 + 1 + 2) + (1 + 1 + 2) = 8, since é is 2 bytes in UTF-8.
            size2 += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (!this.label_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getLabel());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields 1 to 4 in order under the same tests as getSerializedSize, so output
        // length matches the computed size.
        int i = this.count_;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            output.writeFloat(2, f);
        }
        if (!this.title_.isEmpty()) {
            output.writeString(3, getTitle());
        }
        if (!this.label_.isEmpty()) {
            output.writeString(4, getLabel());
        }
    }
}

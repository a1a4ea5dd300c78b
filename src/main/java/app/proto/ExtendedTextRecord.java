/*
 * Holds a protobuf-lite message with nine fields: an unsigned count, a float ratio, six UTF-8
 * strings and a double score. It plugs into GeneratedMessageLite through dynamicMethod, which
 * creates instances and builders, merges another record field by field, parses wire bytes and
 * builds the parser lazily. getSerializedSize and writeTo walk fields 1 to 9 in the same order,
 * and each omits zero numbers and empty strings. A default record therefore encodes to nothing,
 * and an empty string cannot be told apart from an unset one. DEFAULT_INSTANCE is created and
 * frozen once when the class loads and is shared by every caller.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ExtendedTextRecord extends GeneratedMessageLite<ExtendedTextRecord, ExtendedTextRecord.ExtendedTextRecordBuilder> implements SensorOrBuilder {
    /**
     * Shared empty record frozen in the static block; builders and the parser start from it.
     */
    public static final ExtendedTextRecord DEFAULT_INSTANCE;
    /**
     * Built on first use with double-checked locking in dynamicMethod; volatile makes the finished
     * parser visible to all threads.
     */
    public static volatile Parser<ExtendedTextRecord> PARSER = null;
    /**
     * String fields start as empty rather than null because merge, size and write all call isEmpty
     * on them. An empty value means unset and is never encoded.
     */
    public String author_ = "";
    public int count_;
    public String description_ = "";
    public String label_ = "";
    public float ratio_;
    /**
     * Field 9, a fixed 64-bit double; the declaration order of these fields differs from
     * field-number order, and only field numbers decide the encoding.
     */
    public double score_;
    public String subtitle_ = "";
    public String title_ = "";
    public String url_ = "";

    static {
        ExtendedTextRecord extendedTextRecord = new ExtendedTextRecord();
        DEFAULT_INSTANCE = extendedTextRecord;
        // Frozen before any caller can obtain it through getDefaultInstance or instance.
        extendedTextRecord.makeImmutable();
    }

    public static ExtendedTextRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builder whose constructor hands the shared default to the library base class as the
     * prototype to build from.
     */
    public static final class ExtendedTextRecordBuilder extends GeneratedMessageLite.Builder<ExtendedTextRecord, ExtendedTextRecordBuilder> implements SensorOrBuilder {
        public ExtendedTextRecordBuilder() {
            super(ExtendedTextRecord.instance());
        }
    }

    /**
     * Library hook that maps the requested operation through MethodSwitchMap3.invokeOrdinals to a
     * case. Numbers with no case throw UnsupportedOperationException, and cases that break end by
     * returning DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap3.invokeOrdinals[method.ordinal()]) {
            case 1:
                return new ExtendedTextRecord();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ExtendedTextRecordBuilder();
            case 5:
                // Merge from another record: for each field the visitor gets whether this record
                // and the other hold a non-zero or non-empty value, and its result is stored back
                // in this record.
                GeneratedMessageLite.Visitor obj = (GeneratedMessageLite.Visitor) arg0;
                ExtendedTextRecord other = (ExtendedTextRecord) arg1;
                int i = this.count_;
                boolean z = true;
                boolean z2 = i != 0;
                int i2 = this.count_;
                boolean z3 = other.count_ != 0;
                this.count_ = obj.visitInt(z2, i2, z3, other.count_);
                boolean z4 = this.ratio_ != 0.0f;
                float f = this.ratio_;
                // z starts true and is cleared only when the other ratio equals 0.0f; -0.0f also
                // compares equal, so it too counts as unset.
                if (other.ratio_ == 0.0f) {
                    z = false;
                }
                this.ratio_ = obj.visitFloat(z4, f, z, other.ratio_);
                // Strings use emptiness as the presence test, so merging an empty title from the
                // other record is reported to the visitor as absent.
                this.title_ = obj.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.label_ = obj.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.subtitle_ = obj.visitString(!this.subtitle_.isEmpty(), this.subtitle_, !other.subtitle_.isEmpty(), other.subtitle_);
                this.author_ = obj.visitString(!this.author_.isEmpty(), this.author_, !other.author_.isEmpty(), other.author_);
                this.url_ = obj.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.description_ = obj.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                double d = this.score_;
                boolean z5 = d != 0.0d;
                double d3 = this.score_;
                this.score_ = obj.visitDouble(z5, d3, other.score_ != 0.0d, other.score_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                // Parse: reads tags until end of input or an end-group tag; a field seen twice
                // keeps its last value.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // tag 0 marks the end of the input
                        if (tag != 0) {
                            // Tags are field number << 3 plus wire type. So 8 is field 1 as a
                            // varint and 21 = 2<<3|5 is field 2 as a fixed 32-bit value. 26
                            // through 66 are fields 3 to 8 as length-delimited strings, for
                            // example 26 = 3<<3|2, and 73 = 9<<3|1 is field 9 as a fixed 64-bit
                            // double.
                            if (tag == 8) {
                                this.count_ = input.readUInt32();
                            } else if (tag == 21) {
                                this.ratio_ = input.readFloat();
                            } else if (tag == 26) {
                                // Bytes that are not valid UTF-8 make this read throw
                                // InvalidProtocolBufferException, which the catch below rethrows
                                // wrapped.
                                this.title_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.label_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                this.subtitle_ = input.readStringRequireUtf8();
                            } else if (tag == 50) {
                                this.author_ = input.readStringRequireUtf8();
                            } else if (tag == 58) {
                                this.url_ = input.readStringRequireUtf8();
                            } else if (tag == 66) {
                                this.description_ = input.readStringRequireUtf8();
                            } else if (tag == 73) {
                                this.score_ = input.readDouble();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partly parsed record attached; I/O errors
                        // are converted to InvalidProtocolBufferException first so they carry it
                        // too.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The first check avoids locking once the parser exists; the second, under the
                // class lock, stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (ExtendedTextRecord.class) {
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

    public static ExtendedTextRecord instance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ExtendedTextRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getTitle() {
        return this.title_;
    }

    public String getLabel() {
        return this.label_;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public String getAuthor() {
        return this.author_;
    }

    public String getUrl() {
        return this.url_;
    }

    public String getDescription() {
        return this.description_;
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means no size has been stored yet; any other value is reused.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.count_;
        if (i != 0) {
            // Same zero and empty tests as writeTo, in the same field order, so the sum equals the
            // bytes writeTo produces.
            size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(2, f);
        }
        if (!this.title_.isEmpty()) {
            // A string costs its tag byte, a varint length and its UTF-8 bytes. So title "abc"
            // gives 1 + 1 + 3 = 5, and a 200-byte string needs 2 length bytes, for 203 in total.
            size2 += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (!this.label_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getLabel());
        }
        if (!this.subtitle_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, getSubtitle());
        }
        if (!this.author_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getAuthor());
        }
        if (!this.url_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, getUrl());
        }
        if (!this.description_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(8, getDescription());
        }
        double d = this.score_;
        if (d != 0.0d) {
            // A non-zero score always costs 1 tag byte plus 8 payload bytes, 9 in total.
            size2 += CodedOutputStream.computeDoubleSize(9, d);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Emits fields 1 to 9 in order, skipping zero numbers and empty strings exactly as
        // getSerializedSize does.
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
        if (!this.subtitle_.isEmpty()) {
            output.writeString(5, getSubtitle());
        }
        if (!this.author_.isEmpty()) {
            output.writeString(6, getAuthor());
        }
        if (!this.url_.isEmpty()) {
            output.writeString(7, getUrl());
        }
        if (!this.description_.isEmpty()) {
            output.writeString(8, getDescription());
        }
        double d = this.score_;
        if (d != 0.0d) {
            output.writeDouble(9, d);
        }
    }
}

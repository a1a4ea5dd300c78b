/*
 * Sample holds one text label and twenty-one double values and converts them to and from the
 * protobuf binary wire format through protobuf-lite's dispatch method. The label is field 1 and
 * valueN_ is field N, for N from 2 to 22. Reading goes through dynamicMethod's MERGE_FROM_STREAM
 * case, which assigns each field as its tag arrives. Writing goes through getSerializedSize and
 * writeTo, which must skip exactly the same empty or zero fields so that the size matches the
 * bytes written. A single immutable DEFAULT_INSTANCE and a lazily created PARSER are shared by
 * every caller.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Sample extends
        GeneratedMessageLite<Sample, Sample.SampleBuilder> implements
        SampleOrBuilder {
    /**
     * Shared empty message, assigned in the static block below. It is handed back by both
     * default-instance getters and by several dispatch cases.
     */
    public static final Sample DEFAULT_INSTANCE;
    /**
     * Built on first request inside GET_PARSER. It is volatile so that a thread which sees it
     * non-null also sees a fully constructed parser.
     */
    public static volatile Parser<Sample> PARSER;
    /**
     * Field 1, encoded with wire type 2 (length-delimited). An empty string counts as absent, so
     * it is neither written nor counted in the size.
     */
    public String label_ = "";
    /**
     * value2_ through value22_ are fields 2 to 22, each encoded with wire type 1 (fixed 64-bit). A
     * value of 0.0 counts as absent.
     */
    public double value2_;
    public double value3_;
    public double value4_;
    public double value5_;
    public double value6_;
    public double value7_;
    public double value8_;
    public double value9_;
    public double value10_;
    public double value11_;
    public double value12_;
    public double value13_;
    public double value14_;
    public double value15_;
    public double value16_;
    public double value17_;
    public double value18_;
    public double value19_;
    public double value20_;
    public double value21_;
    public double value22_;

    /**
     * Builder bound to Sample. Its only setup is handing the shared default instance to the
     * library base class.
     */
    public static final class SampleBuilder
            extends GeneratedMessageLite.Builder<Sample, SampleBuilder> implements SampleOrBuilder {
        /**
         * Every new builder starts from the empty default message rather than from any populated
         * one.
         */
        public SampleBuilder() {
            super(Sample.defaultInstance());
        }
    }

    public Sample() {
    }

    /**
     * Returns the same object as getDefaultInstance. Both getters are provided so callers can use
     * either name.
     */
    public static Sample defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Sample getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The instance is stored in DEFAULT_INSTANCE before makeImmutable runs. The same object
        // that dispatch cases return is therefore the one that gets frozen.
        Sample defaultInstance = new Sample();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public String getLabel() {
        return this.label_;
    }

    /**
     * Single entry point that protobuf-lite calls for lifecycle operations. Each MethodToInvoke
     * value selects one case, and arg0 and arg1 change meaning per case. Any operation without a
     * case ends in UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Sample();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new SampleBuilder();
            case VISIT:
                // For VISIT, arg0 is the visitor and arg1 is the other message. Each field is
                // passed as a presence flag (non-empty or non-zero) and a value for both sides.
                // The visitor's return value replaces this message's field, so the visitor decides
                // how fields combine.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Sample other = (Sample) arg1;
                // Presence is judged only by emptiness here, matching the rule that
                // getSerializedSize and writeTo use to decide whether to emit the label.
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.value2_ = visitor.visitDouble(this.value2_ != 0.0d, this.value2_, other.value2_ != 0.0d, other.value2_);
                this.value3_ = visitor.visitDouble(this.value3_ != 0.0d, this.value3_, other.value3_ != 0.0d, other.value3_);
                this.value4_ = visitor.visitDouble(this.value4_ != 0.0d, this.value4_, other.value4_ != 0.0d, other.value4_);
                this.value5_ = visitor.visitDouble(this.value5_ != 0.0d, this.value5_, other.value5_ != 0.0d, other.value5_);
                this.value6_ = visitor.visitDouble(this.value6_ != 0.0d, this.value6_, other.value6_ != 0.0d, other.value6_);
                this.value7_ = visitor.visitDouble(this.value7_ != 0.0d, this.value7_, other.value7_ != 0.0d, other.value7_);
                this.value8_ = visitor.visitDouble(this.value8_ != 0.0d, this.value8_, other.value8_ != 0.0d, other.value8_);
                this.value9_ = visitor.visitDouble(this.value9_ != 0.0d, this.value9_, other.value9_ != 0.0d, other.value9_);
                this.value10_ = visitor.visitDouble(this.value10_ != 0.0d, this.value10_, other.value10_ != 0.0d, other.value10_);
                this.value11_ = visitor.visitDouble(this.value11_ != 0.0d, this.value11_, other.value11_ != 0.0d, other.value11_);
                this.value12_ = visitor.visitDouble(this.value12_ != 0.0d, this.value12_, other.value12_ != 0.0d, other.value12_);
                this.value13_ = visitor.visitDouble(this.value13_ != 0.0d, this.value13_, other.value13_ != 0.0d, other.value13_);
                this.value14_ = visitor.visitDouble(this.value14_ != 0.0d, this.value14_, other.value14_ != 0.0d, other.value14_);
                this.value15_ = visitor.visitDouble(this.value15_ != 0.0d, this.value15_, other.value15_ != 0.0d, other.value15_);
                this.value16_ = visitor.visitDouble(this.value16_ != 0.0d, this.value16_, other.value16_ != 0.0d, other.value16_);
                this.value17_ = visitor.visitDouble(this.value17_ != 0.0d, this.value17_, other.value17_ != 0.0d, other.value17_);
                this.value18_ = visitor.visitDouble(this.value18_ != 0.0d, this.value18_, other.value18_ != 0.0d, other.value18_);
                this.value19_ = visitor.visitDouble(this.value19_ != 0.0d, this.value19_, other.value19_ != 0.0d, other.value19_);
                this.value20_ = visitor.visitDouble(this.value20_ != 0.0d, this.value20_, other.value20_ != 0.0d, other.value20_);
                this.value21_ = visitor.visitDouble(this.value21_ != 0.0d, this.value21_, other.value21_ != 0.0d, other.value21_);
                this.value22_ = visitor.visitDouble(this.value22_ != 0.0d, this.value22_, other.value22_ != 0.0d, other.value22_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                // For this case, arg0 is the CodedInputStream to read and arg1 is the extension
                // registry. The loop below reads tags until the input ends or a group closes.
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A protobuf tag is the field number shifted left three bits, ORed with
                        // the wire type. Fields 16 and above need a two-byte varint tag, which
                        // readTag still returns as one int.
                        int tag = ((CodedInputStream) arg0).readTag();
                        switch (tag) {
                            // tag 0 marks the end of the input
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is 1<<3 | 2, meaning field 1 is length-delimited. Invalid
                            // UTF-8 makes this read throw InvalidProtocolBufferException.
                            case 10:
                                this.label_ = ((CodedInputStream) arg0).readStringRequireUtf8();
                                break;
                            // Tag 17 is 2<<3 | 1, meaning field 2 is a fixed 64-bit value. Each
                            // following case adds 8, so field 3 is 25 and field 22 is 22*8+1 =
                            // 177. If a field appears more than once in the input, the last value
                            // read wins.
                            case 17:
                                this.value2_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 25:
                                this.value3_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 33:
                                this.value4_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 41:
                                this.value5_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 49:
                                this.value6_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 57:
                                this.value7_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 65:
                                this.value8_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 73:
                                this.value9_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 81:
                                this.value10_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 89:
                                this.value11_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 97:
                                this.value12_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 105:
                                this.value13_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 113:
                                this.value14_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 121:
                                this.value15_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 129:
                                this.value16_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 137:
                                this.value17_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 145:
                                this.value18_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 153:
                                this.value19_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 161:
                                this.value20_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 169:
                                this.value21_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            case 177:
                                this.value22_ = ((CodedInputStream) arg0).readDouble();
                                break;
                            // Unknown tags, or known fields arriving with a different wire type,
                            // are skipped and their data is discarded. skipField returns false on
                            // an end-group tag, which ends this message.
                            default:
                                if (!((CodedInputStream) arg0).skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, so fields read
                        // before the failure stay available to whoever catches it. The checked
                        // exception is wrapped because this method declares none.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are converted into InvalidProtocolBufferException
                        // with the same message. Callers therefore see a single exception type
                        // carrying the partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking. The unsynchronized check avoids taking the lock once the
                // parser exists, and the second check stops two racing threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (Sample.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Computes the encoded byte length once and caches it in memoizedSerializedSize, where -1
     * means not yet computed. Any change to a field after the first call leaves the cached size
     * unchanged.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // The computed size covers the tag, the length varint and the UTF-8 bytes. For example,
        // "ab" costs 1 + 1 + 2 = 4 bytes.
        if (!this.label_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getLabel());
        }
        // Each double costs its tag plus 8 bytes. Field 2 therefore adds 1 + 8 = 9 bytes, while
        // fields 16 to 22 add 2 + 8 = 10 because their tags exceed 127.
        double size3 = this.value2_;
        // Because -0.0 compares equal to 0.0 in Java, a negative zero is skipped too and decodes
        // back as 0.0. NaN is not equal to 0.0, so NaN is counted and written.
        if (size3 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(2, size3);
        }
        double size4 = this.value3_;
        if (size4 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(3, size4);
        }
        double size5 = this.value4_;
        if (size5 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(4, size5);
        }
        double size6 = this.value5_;
        if (size6 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(5, size6);
        }
        double size7 = this.value6_;
        if (size7 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(6, size7);
        }
        double size8 = this.value7_;
        if (size8 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(7, size8);
        }
        double size9 = this.value8_;
        if (size9 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(8, size9);
        }
        double size10 = this.value9_;
        if (size10 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(9, size10);
        }
        double size11 = this.value10_;
        if (size11 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(10, size11);
        }
        double size12 = this.value11_;
        if (size12 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(11, size12);
        }
        double size13 = this.value12_;
        if (size13 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(12, size13);
        }
        double size14 = this.value13_;
        if (size14 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(13, size14);
        }
        double size15 = this.value14_;
        if (size15 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(14, size15);
        }
        double size16 = this.value15_;
        if (size16 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(15, size16);
        }
        // This is the first field whose tag needs two bytes.
        double size17 = this.value16_;
        if (size17 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(16, size17);
        }
        double size18 = this.value17_;
        if (size18 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(17, size18);
        }
        double size19 = this.value18_;
        if (size19 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(18, size19);
        }
        double size20 = this.value19_;
        if (size20 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(19, size20);
        }
        double size21 = this.value20_;
        if (size21 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(20, size21);
        }
        double size22 = this.value21_;
        if (size22 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(21, size22);
        }
        double size23 = this.value22_;
        if (size23 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(22, size23);
        }
        // The cache is written only after every field has been added, so an early return never
        // yields a partial size.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Emits fields in ascending field-number order under the same presence checks used by
     * getSerializedSize. Changing a condition in only one of the two methods would make the
     * declared size disagree with the bytes written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.label_.isEmpty()) {
            // The label is written with the string encoding, which matches the length-delimited
            // case that the reader accepts as tag 10.
            output.writeString(1, getLabel());
        }
        // Each double is read into a local variable once, and that local is both tested and
        // written. The pattern repeats identically for every field through 22.
        double d = this.value2_;
        if (d != 0.0d) {
            output.writeDouble(2, d);
        }
        double d2 = this.value3_;
        if (d2 != 0.0d) {
            output.writeDouble(3, d2);
        }
        double d3 = this.value4_;
        if (d3 != 0.0d) {
            output.writeDouble(4, d3);
        }
        double d4 = this.value5_;
        if (d4 != 0.0d) {
            output.writeDouble(5, d4);
        }
        double d5 = this.value6_;
        if (d5 != 0.0d) {
            output.writeDouble(6, d5);
        }
        double d6 = this.value7_;
        if (d6 != 0.0d) {
            output.writeDouble(7, d6);
        }
        double d7 = this.value8_;
        if (d7 != 0.0d) {
            output.writeDouble(8, d7);
        }
        double d8 = this.value9_;
        if (d8 != 0.0d) {
            output.writeDouble(9, d8);
        }
        double d9 = this.value10_;
        if (d9 != 0.0d) {
            output.writeDouble(10, d9);
        }
        double d10 = this.value11_;
        if (d10 != 0.0d) {
            output.writeDouble(11, d10);
        }
        double d11 = this.value12_;
        if (d11 != 0.0d) {
            output.writeDouble(12, d11);
        }
        double d12 = this.value13_;
        if (d12 != 0.0d) {
            output.writeDouble(13, d12);
        }
        double d13 = this.value14_;
        if (d13 != 0.0d) {
            output.writeDouble(14, d13);
        }
        double d14 = this.value15_;
        if (d14 != 0.0d) {
            output.writeDouble(15, d14);
        }
        // Field 16 is written with a two-byte tag, which the reader receives as tag 129.
        double d15 = this.value16_;
        if (d15 != 0.0d) {
            output.writeDouble(16, d15);
        }
        double d16 = this.value17_;
        if (d16 != 0.0d) {
            output.writeDouble(17, d16);
        }
        double d17 = this.value18_;
        if (d17 != 0.0d) {
            output.writeDouble(18, d17);
        }
        double d18 = this.value19_;
        if (d18 != 0.0d) {
            output.writeDouble(19, d18);
        }
        double d19 = this.value20_;
        if (d19 != 0.0d) {
            output.writeDouble(20, d19);
        }
        double d20 = this.value21_;
        if (d20 != 0.0d) {
            output.writeDouble(21, d20);
        }
        // This is the last field. Its tag, 177, is the highest value the reader recognises.
        double d21 = this.value22_;
        if (d21 != 0.0d) {
            output.writeDouble(22, d21);
        }
    }

    /**
     * Goes through getParserForType, which in protobuf-lite dispatches to the GET_PARSER case
     * above. The first call therefore also creates the shared parser.
     */
    public static Parser<Sample> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

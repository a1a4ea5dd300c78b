/*
 * Holds a message of five fields (unsigned sequence, float ratio, signed level, UTF-8 label and
 * signed offset) and encodes it in protobuf wire format as field numbers 1 to 5. The protobuf lite
 * runtime drives it through dynamicMethod to create, merge, parse and get the parser.
 * getSerializedSize and writeTo produce the encoding and leave out zero numbers and an empty
 * label. ReadingBuilder copies its instance, then passes changes through the static helpers to the
 * instance setters. A single immutable default instance from the static block seeds both the
 * builder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Reading2 extends GeneratedMessageLite<Reading2, Reading2.ReadingBuilder> implements PageTransitionOrBuilder {
    public static final Reading2 DEFAULT_INSTANCE;
    public static volatile Parser<Reading2> PARSER;
    public int sequence;
    public float ratio;
    public int level;
    /**
     * Starts as the empty string, and setLabel turns null into empty, so isEmpty() is called on
     * label throughout without a null check.
     */
    public String label = "";
    public int offset;

    /**
     * These static helpers let ReadingBuilder change the instance it holds, and each one forwards
     * to an instance setter.
     */
    public static void setRatio(Reading2 parser, float ratio) {
        parser.setRatio(ratio);
    }

    public static void setSequence(Reading2 parser, int sequence) {
        parser.setSequence(sequence);
    }

    public static void setLabel(Reading2 parser, String label) {
        parser.setLabel(label);
    }

    public static Reading2 getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setOffset(Reading2 parser, int offset) {
        parser.setLevel(offset);
    }

    public static void setLevel(Reading2 parser, int level) {
        parser.setOffset(level);
    }

    public static Reading2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Takes a builder from the shared default instance, so a new message starts with every number
     * at zero and an empty label.
     */
    public static ReadingBuilder newBuilder() {
        return (ReadingBuilder)Reading2.DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Reading2> parser() {
        return Reading2.DEFAULT_INSTANCE.getParserForType();
    }

    public String getLabel() {
        return this.label;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * null is stored as an empty string, which the encoder leaves out, so setLabel(null) and
     * setLabel("") give the same bytes.
     */
    public final void setLabel(String value) {
        if (value == null) {
            value = "";
        }
        this.label = value;
    }

    public final void setOffset(int value) {
        this.offset = value;
    }

    public final void setLevel(int value) {
        this.level = value;
    }

    /**
     * Dispatches on the ordinal of the requested operation through the switch map. A merge returns
     * this, a parse falls through to return DEFAULT_INSTANCE, and exceptions leave unchanged
     * through rethrow.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        try {
            int intValue;
            boolean otherHasValue;
            switch (MethodSwitchMap3.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
                case 1:
                    return new Reading2();
                case 2:
                    return Reading2.DEFAULT_INSTANCE;
                case 3:
                    return null;
                case 4:
                    return new ReadingBuilder();
                case 5:
                    Visitor visitor = (Visitor) arg0;
                    Reading2 other = (Reading2) arg1;
                    // For each field the visitor learns whether this and other hold a non-default
                    // value (nonzero, or a non-empty label), and the value it returns replaces the
                    // field.
                    boolean hasValue = this.sequence != 0;
                    intValue = this.sequence;
                    otherHasValue = other.sequence != 0;
                    this.sequence = visitor.visitInt(hasValue, intValue, otherHasValue, other.sequence);
                    hasValue = this.ratio != 0.0F;
                    float floatValue = this.ratio;
                    otherHasValue = other.ratio != 0.0F;
                    this.ratio = visitor.visitFloat(hasValue, floatValue, otherHasValue, other.ratio);
                    hasValue = this.level != 0;
                    intValue = this.level;
                    otherHasValue = other.level != 0;
                    this.level = visitor.visitInt(hasValue, intValue, otherHasValue, other.level);
                    // isEmpty() ^ true equals !isEmpty(), so an empty label counts as absent on
                    // either side.
                    this.label = visitor.visitString(this.label.isEmpty() ^ true, this.label, other.label.isEmpty() ^ true, other.label);
                    hasValue = this.offset != 0;
                    intValue = this.offset;
                    otherHasValue = other.offset != 0;
                    this.offset = visitor.visitInt(hasValue, intValue, otherHasValue, other.offset);
                    return this;
                case 6:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), the length-delimited form
                    // of the label, and 40 is field 5 as a varint. Level and offset use readInt32,
                    // so negative values decode as sent.
                    while (!done) {
                        try {
                            int readTag = input.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                this.sequence = input.readUInt32();
                            } else if (readTag == 21) {
                                this.ratio = input.readFloat();
                            } else if (readTag == 24) {
                                this.level = input.readInt32();
                            } else if (readTag == 34) {
                                // readStringRequireUtf8 fails on invalid UTF-8, which reaches the
                                // catch below and ends the whole parse with an exception.
                                this.label = input.readStringRequireUtf8();
                            } else if (readTag == 40) {
                                this.offset = input.readInt32();
                            } else if (!input.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case 7:
                    break;
                case 8:
                    // Double-checked locking on the class. Because PARSER is volatile, a thread
                    // that sees it non-null also sees a fully built parser.
                    if (PARSER == null) {
                        Class<Reading2> cls = Reading2.class;
                        synchronized (cls) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed. Later calls return the cached total without reading the
        // fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = this.sequence;
        if (i != 0) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        float f = this.ratio;
        if (f != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, f);
        }
        // Level is a signed int32, so a negative value such as -1 is sign-extended to ten varint
        // bytes, and field 3 then costs 11 bytes with its tag.
        i = this.level;
        if (i != 0) {
            size += CodedOutputStream.computeInt32Size(3, i);
        }
        // A string costs a tag, a varint length and its UTF-8 bytes. Label "ab" adds 1 + 1 + 2 = 4
        // bytes.
        if (!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getLabel());
        }
        i = this.offset;
        if (i != 0) {
            size += CodedOutputStream.computeInt32Size(5, i);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Must skip exactly the fields getSerializedSize skips, or the cached size will not match the
     * bytes written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int i = this.sequence;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        float f = this.ratio;
        if (f != 0.0f) {
            output.writeFloat(2, f);
        }
        i = this.level;
        if (i != 0) {
            output.writeInt32(3, i);
        }
        if (!this.label.isEmpty()) {
            output.writeString(4, getLabel());
        }
        i = this.offset;
        if (i != 0) {
            output.writeInt32(5, i);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Reading2 reading2 = new Reading2();
        DEFAULT_INSTANCE = reading2;
        // Made immutable before anyone can reach it through getInstance or the parser.
        reading2.makeImmutable();
    }

    /**
     * Each setter calls copyOnWrite first, so the shared instance the builder started from is
     * copied rather than changed. It then applies the value through the static helpers and returns
     * the builder for chaining.
     */
    public static final class ReadingBuilder extends Builder<Reading2, ReadingBuilder> implements PageTransitionOrBuilder {
        public ReadingBuilder() {
            super(Reading2.getInstance());
        }

        public ReadingBuilder setRatio(float ratio) {
            this.copyOnWrite();
            Reading2.setRatio((Reading2) this.instance, ratio);
            return this;
        }

        public ReadingBuilder setSequence(int sequence) {
            this.copyOnWrite();
            Reading2.setSequence((Reading2) this.instance, sequence);
            return this;
        }

        public ReadingBuilder setLabel(String label) {
            this.copyOnWrite();
            Reading2.setLabel((Reading2) this.instance, label);
            return this;
        }

        /**
         * Goes through Reading2.setLevel, which calls the instance setOffset, so the value lands
         * in the offset field.
         */
        public ReadingBuilder setOffset(int offset) {
            this.copyOnWrite();
            Reading2.setLevel((Reading2) this.instance, offset);
            return this;
        }

        /**
         * Goes through Reading2.setOffset, which calls the instance setLevel, so the value lands
         * in the level field.
         */
        public ReadingBuilder setLevel(int level) {
            this.copyOnWrite();
            Reading2.setOffset((Reading2) this.instance, level);
            return this;
        }
    }
}

/*
 * Holds a protobuf-lite message with a nested RecordMessage, two strings, two unsigned 64-bit
 * times and four doubles, all kept in public fields. Parsing runs through the MERGE_FROM_STREAM
 * case of dynamicMethod, which reads the input tag by tag into this instance. getSerializedSize
 * and writeTo emit fields 1 to 9 in number order and skip any field that holds a zero or empty
 * value. DEFAULT_INSTANCE is built and frozen once in the static block and serves as the prototype
 * for builders and the parser. The serialized size is cached after it is first computed, so fields
 * should be settled before it is asked for.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class DisplaySettings extends GeneratedMessageLite<DisplaySettings, DisplaySettings.Builder> implements SampleOrBuilder {
    /**
     * Field 1. Null means unset, and getAttachment then returns RecordMessage's default instance
     * instead.
     */
    public RecordMessage attachment;

    /**
     * Field 2. An empty string means unset, and the field is then left out of the output.
     */
    public String label_ = "";

    /**
     * Fields 3 and 4 are read and written as unsigned varints, so any value above Long.MAX_VALUE
     * shows up here as a negative long.
     */
    public long startTime;
    public long endTime;
    /**
     * Field 5. As with label_, an empty string means absent.
     */
    public String note_ = "";
    /**
     * Fields 6 to 9 are each written as a fixed 8-byte double only when the value compares unequal
     * to zero, so both 0.0 and -0.0 are dropped on output.
     */
    public double reading1;
    public double reading2;
    public double reading3;
    public double reading4;

    /**
     * This shared empty message is made immutable in the static block below, before any caller can
     * reach it.
     */
    public static final DisplaySettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DisplaySettings();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Every builder starts from the shared default instance as its prototype.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DisplaySettings, DisplaySettings.Builder> implements SampleOrBuilder {
        public Builder() {
            super(DisplaySettings.getSharedInstance());
        }
    }

    public static DisplaySettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public DisplaySettings() {
    }

    public String getNote() {
        return note_;
    }

    /**
     * Dispatches the generic message operations that the protobuf-lite runtime requests. Any
     * method value without a case falls through to UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method,
                                      Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DisplaySettings();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new DisplaySettings.Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Creates the parser lazily with double-checked locking. The volatile PARSER is read
            // once outside the lock and again inside it, so concurrent first callers end up
            // sharing one parser.
            case GET_PARSER: {
                com.google.protobuf.Parser<DisplaySettings> parser = PARSER;
                if (parser == null) {
                    synchronized (DisplaySettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<DisplaySettings>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DisplaySettings other = (DisplaySettings) arg1;

                // Each field is passed with flags saying whether this side and the other side hold
                // a non-default value. The visitor uses those flags to choose which value to keep.
                this.attachment = visitor.visitMessage(this.attachment, other.attachment);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.startTime = visitor.visitLong(this.startTime != 0, this.startTime, other.startTime != 0, other.startTime);
                this.endTime = visitor.visitLong(this.endTime != 0, this.endTime, other.endTime != 0, other.endTime);
                this.note_ = visitor.visitString(!this.note_.isEmpty(), this.note_, !other.note_.isEmpty(), other.note_);
                this.reading1 = visitor.visitDouble(this.reading1 != 0, this.reading1, other.reading1 != 0, other.reading1);
                this.reading2 = visitor.visitDouble(this.reading2 != 0, this.reading2, other.reading2 != 0, other.reading2);
                this.reading3= visitor.visitDouble(this.reading3!= 0, this.reading3, other.reading3!= 0, other.reading3);
                this.reading4 = visitor.visitDouble(this.reading4 != 0, this.reading4, other.reading4 != 0, other.reading4);

                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag packs the field number and the wire type as (number << 3) |
                        // type. A tag of 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2
                            // = 10.
                            case 10: {
                                RecordMessage.Builder subBuilder = null;
                                // If an attachment is already present, the newly read one is
                                // merged onto a copy of it instead of replacing it, so repeated
                                // occurrences of field 1 combine.
                                if (attachment != null) {
                                    subBuilder = attachment.toBuilder();
                                }
                                attachment = input.readMessage(RecordMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(attachment);
                                    attachment = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                label_ = s;
                                break;
                            }
                            case 24:
                            {
                                // Tag 24 is (3 << 3) | 0, a varint. Tag 32 is field 4 with the
                                // same wire type.
                                startTime = input.readUInt64();
                                break;
                            }
                            case 32:
                            {
                                endTime = input.readUInt64();
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                note_ = s;
                                break;
                            }
                            case 49:
                            {
                                // Tag 49 is (6 << 3) | 1, a fixed 64-bit value. Tags 57, 65 and 73
                                // follow the same pattern for fields 7 to 9.
                                reading1 = input.readDouble();
                                break;
                            }
                            case 57:
                            {
                                reading2 = input.readDouble();
                                break;
                            }
                            case 65:
                            {
                                reading3 = input.readDouble();
                                break;
                            }
                            case 73:
                            {
                                reading4 = input.readDouble();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, which also ends this loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are wrapped in an unchecked exception that carries this partly
                    // filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures are first converted to InvalidProtocolBufferException, so
                    // callers see one exception type inside the wrapper.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * This is set once by the GET_PARSER case. It is volatile so that the unlocked read there sees
     * a fully built parser.
     */
    public static volatile com.google.protobuf.Parser<DisplaySettings> PARSER;

    public String getLabel() {
        return label_;
    }

    public RecordMessage getAttachment() {
        return attachment == null ? RecordMessage.getDefaultInstance() : attachment;
    }

    public static DisplaySettings getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to getParserForType, which reaches the GET_PARSER case in dynamicMethod.
     */
    public static com.google.protobuf.Parser<DisplaySettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks the size as not yet computed. After the first call, the cached value
        // is returned even if a public field changes later.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each field adds its tag and payload only when it is non-default. These conditions match
        // those in writeTo, so the size equals the number of bytes written.
        if (attachment != null) size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getAttachment());
        if (!label_.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getLabel());
        if (startTime != 0) size += com.google.protobuf.CodedOutputStream.computeUInt64Size(3, startTime);
        if (endTime != 0) size += com.google.protobuf.CodedOutputStream.computeUInt64Size(4, endTime);
        if (!note_.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getNote());
        if (reading1 != 0) size += com.google.protobuf.CodedOutputStream.computeDoubleSize(6, reading1);
        if (reading2 != 0) size += com.google.protobuf.CodedOutputStream.computeDoubleSize(7, reading2);
        if (reading3 != 0) size += com.google.protobuf.CodedOutputStream.computeDoubleSize(8, reading3);
        if (reading4 != 0) size += com.google.protobuf.CodedOutputStream.computeDoubleSize(9, reading4);

        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are written in number order under the same skip conditions as getSerializedSize,
        // so a fully default message writes nothing.
        if (attachment != null) output.writeMessage(1, getAttachment());
        if (!label_.isEmpty()) output.writeString(2, getLabel());
        if (startTime != 0) output.writeUInt64(3, startTime);
        if (endTime != 0) output.writeUInt64(4, endTime);
        if (!note_.isEmpty()) output.writeString(5, getNote());
        if (reading1 != 0) output.writeDouble(6, reading1);
        if (reading2 != 0) output.writeDouble(7, reading2);
        if (reading3 != 0) output.writeDouble(8, reading3);
        if (reading4 != 0) output.writeDouble(9, reading4);
    }
}

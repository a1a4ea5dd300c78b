/*
 * Defines a protobuf-lite message with eleven optional scalar fields, six strings and five
 * numbers, that can be written to and read from the protobuf wire format. getSerializedSize and
 * writeTo walk the fields in the same order, with the same skip rules: an empty string or a zero
 * number is treated as unset and produces no bytes. dynamicMethod is the entry point the protobuf
 * runtime calls to create instances and builders, merge one message into another, parse from a
 * stream, and reach the shared default instance and parser. The immutable DEFAULT_INSTANCE, built
 * in the static block, seeds the Builder and the lazily created PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Alerts extends GeneratedMessageLite<Alerts, Alerts.Builder>
        implements SummaryOrBuilder2 {
    /**
     * Every string starts as "" rather than null, so the isEmpty checks in sizing, writing and
     * visiting can run on a fresh instance; numeric fields start at zero through Java defaults.
     */
    public Alerts() {
        title = "";
        author = "";
        source = "";
        summary = "";
        url = "";
        tag = "";
    }

    /**
     * The fields are public and mutable, so they should be settled before getSerializedSize first
     * runs, because that result is cached.
     */
    public String title;

    public String getTitle() {
        return title;
    }

    public String author;

    public String getAuthor() {
        return author;
    }

    public String source;

    public String getSource() {
        return source;
    }

    public String summary;

    public String getSummary() {
        return summary;
    }

    /**
     * Encoded as an unsigned 32-bit varint; a negative int is read as a large unsigned value and
     * takes five bytes on the wire.
     */
    public int width;

    public int height;

    public String url;

    public String getUrl() {
        return url;
    }

    /**
     * Encoded as an unsigned 64-bit varint under field number 8.
     */
    public long timestamp;

    public String tag;

    public String getTag() {
        return tag;
    }

    /**
     * Shares its name with the local counter in getSerializedSize, which is why that method
     * reaches this field as this.size.
     */
    public long size;

    public int revision;

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; any later call returns the
        // stored total without looking at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each string field costs one tag byte, a length varint and its UTF-8 bytes; for example,
        // a title of "abc" adds 1 + 1 + 3 = 5 bytes.
        if (!title.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getTitle());
        }
        if (!author.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getAuthor());
        }
        if (!source.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getSource());
        }
        if (!summary.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getSummary());
        }
        if (width != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(5, width);
        }
        if (height != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(6, height);
        }
        if (!url.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(7, getUrl());
        }
        if (timestamp != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(8, timestamp);
        }
        if (!tag.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(9, getTag());
        }
        // this.size must be qualified here, because the bare name refers to the local running
        // total.
        if (this.size != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(10, this.size);
        }
        if (revision != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(11, revision);
        }
        // The total is stored so that later calls, and writeTo's callers, can size buffers without
        // computing it again.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // The field order and skip conditions must match getSerializedSize exactly; otherwise the
        // precomputed size would not match the bytes actually written.
        if (!title.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!author.isEmpty()) {
            output.writeString(2, getAuthor());
        }
        if (!source.isEmpty()) {
            output.writeString(3, getSource());
        }
        if (!summary.isEmpty()) {
            output.writeString(4, getSummary());
        }
        if (width != 0) {
            output.writeUInt32(5, width);
        }
        if (height != 0) {
            output.writeUInt32(6, height);
        }
        if (!url.isEmpty()) {
            output.writeString(7, getUrl());
        }
        if (timestamp != 0L) {
            output.writeUInt64(8, timestamp);
        }
        if (!tag.isEmpty()) {
            output.writeString(9, getTag());
        }
        if (this.size != 0L) {
            output.writeUInt64(10, this.size);
        }
        if (revision != 0) {
            output.writeUInt32(11, revision);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Alerts, Builder> implements SummaryOrBuilder2 {
        /**
         * Each builder starts from the shared immutable default instance, and the runtime copies
         * that instance before applying any change.
         */
        public Builder() {
            super(Alerts.defaultInstance());
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The protobuf runtime calls this single switch for every generic operation instead of
        // calling a separate method for each one.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Alerts();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Does nothing, since there are no repeated or map fields that would need to be
            // frozen.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // For each field, the visitor gets a presence flag and a value from both this
                // message and the other one, and the result is stored back here; a non-empty
                // string or non-zero number counts as present.
                Visitor visitor = (Visitor) arg0;
                Alerts other = (Alerts) arg1;
                title = visitor.visitString(!title.isEmpty(), title, !other.title.isEmpty(), other.title);
                author = visitor.visitString(!author.isEmpty(), author, !other.author.isEmpty(), other.author);
                source = visitor.visitString(!source.isEmpty(), source, !other.source.isEmpty(), other.source);
                summary = visitor.visitString(!summary.isEmpty(), summary, !other.summary.isEmpty(), other.summary);
                width = visitor.visitInt(width != 0, width, other.width != 0, other.width);
                height = visitor.visitInt(height != 0, height, other.height != 0, other.height);
                url = visitor.visitString(!url.isEmpty(), url, !other.url.isEmpty(), other.url);
                timestamp = visitor.visitLong(timestamp != 0L, timestamp, other.timestamp != 0L, other.timestamp);
                tag = visitor.visitString(!tag.isEmpty(), tag, !other.tag.isEmpty(), other.tag);
                size = visitor.visitLong(size != 0L, size, other.size != 0L, other.size);
                revision = visitor.visitInt(revision != 0, revision, other.revision != 0, other.revision);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // no repeated fields to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of the input, and that ends the loop.
                        int fieldTag = input.readTag();
                        switch (fieldTag) {
                            case 0:
                                done = true;
                                break;
                            // Each tag is the field number shifted left by three, ORed with the
                            // wire type; 10 = (1 << 3) | 2 is field 1, length-delimited.
                            case 10:
                                title = input.readStringRequireUtf8();
                                break;
                            case 18:
                                author = input.readStringRequireUtf8();
                                break;
                            case 26:
                                source = input.readStringRequireUtf8();
                                break;
                            case 34:
                                summary = input.readStringRequireUtf8();
                                break;
                            // 40 = (5 << 3) | 0 is field 5 as a varint; 64, 80 and 88 follow the
                            // same rule for fields 8, 10 and 11.
                            case 40:
                                width = input.readUInt32();
                                break;
                            case 48:
                                height = input.readUInt32();
                                break;
                            case 58:
                                url = input.readStringRequireUtf8();
                                break;
                            case 64:
                                timestamp = input.readUInt64();
                                break;
                            case 74:
                                tag = input.readStringRequireUtf8();
                                break;
                            case 80:
                                size = input.readUInt64();
                                break;
                            case 88:
                                revision = input.readUInt32();
                                break;
                            default:
                                // An unknown field is skipped and parsing goes on; skipField
                                // returns false on an end-group tag, which stops the loop.
                                if (!input.skipField(fieldTag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries this partially filled message, so the caller can
                    // inspect the fields read before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain IOException is turned into an InvalidProtocolBufferException, so
                    // callers see one exception type, with the partial message attached.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached both for a direct request and by falling through after a stream merge
                // finishes, so a completed merge also returns the default instance.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read avoids taking the lock once PARSER is
                // set, and the second read inside the lock stops two threads from each creating a
                // parser.
                com.google.protobuf.Parser<Alerts> parser = PARSER;
                if (parser == null) {
                    synchronized (Alerts.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Thrown for any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }

    public static final Alerts DEFAULT_INSTANCE;

    static {
        // The default instance is made immutable before it is published, because every builder and
        // parser shares it.
        Alerts defaultInstance = new Alerts();
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static Alerts defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Alerts getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile, so a parser published by one thread in GET_PARSER is fully visible to other
     * threads.
     */
    public static volatile com.google.protobuf.Parser<Alerts> PARSER;

    public static com.google.protobuf.Parser<Alerts> parser() {
        // Goes through the default instance's getParserForType, which leads to the GET_PARSER case
        // and its lazy creation.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

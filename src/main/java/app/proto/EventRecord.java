/*
 * Represents an event with a timestamp, title, count, summary and detail as a protobuf-lite
 * message on wire fields 1 to 5. Timestamp and count are unsigned varints and the other three are
 * UTF-8 strings. writeTo and getSerializedSize share one field order and the same default checks,
 * and the size is cached after it is first computed. dynamicMethod answers the protobuf-lite
 * runtime's requests: new instances and builders, field-by-field merging through a visitor,
 * decoding from a CodedInputStream, and one lazily built parser. The static immutable
 * defaultInstance seeds the parser and every builder.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventRecord extends GeneratedMessageLite
        <EventRecord, EventRecord.EventRecordBuilder>
        implements MetadataOrBuilder {

    /**
     * Written as an unsigned 32-bit varint, so a negative count goes out by its bit pattern and
     * takes five bytes. Zero counts as absent and is never written.
     */
    public int count;
    public String detail = "";
    /**
     * Encoded as an unsigned 64-bit varint. A value of 0 is treated as absent, so it is neither
     * written nor counted in the size.
     */
    public long timestamp;
    public String title = "";
    public String summary = "";

    public String getDetail() {
        return this.detail;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }


    /**
     * Handles each runtime request by its MethodToInvoke. Branches that do not return end at the
     * final return of defaultInstance.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventRecord();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new EventRecordBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                EventRecord other = (EventRecord) arg1;
                // Each field goes to the visitor with presence flags that are true only for a
                // non-zero or non-empty value on this record and on the other. The visitor's
                // result is stored back into the field.
                this.timestamp = visitor.visitLong(this.timestamp != 0L, this.timestamp,
                        other.timestamp != 0L, other.timestamp);
                this.title = visitor.visitString(!this.title.isEmpty(), this.title,
                        !other.title.isEmpty(), other.title);
                this.count = visitor.visitInt(this.count != 0,
                        this.count,
                        other.count != 0,
                        other.count);
                this.summary = visitor.visitString(!this.summary.isEmpty(), this.summary,
                        !other.summary.isEmpty(), other.summary);
                this.detail = visitor.visitString(!this.detail.isEmpty(), this.detail,
                        !other.detail.isEmpty(), other.detail);

                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input. Other tags are field number times 8
                        // plus wire type: 8 is field 1 varint, 18 is field 2 length-delimited, 24
                        // is field 3 varint, and 34 and 42 are fields 4 and 5 length-delimited.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Java matches switch cases by value, so although this default is
                            // written before the numbered cases, only tags not listed below reach
                            // it. skipField returns false on an end-group tag, which stops the
                            // loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: { // timestamp
                                this.timestamp = input.readUInt64();
                                break;
                            }
                            case 18: { // title
                                this.title = input.readStringRequireUtf8();
                                break;
                            }
                            case 24: { // count
                                this.count = input.readUInt32();
                                break;
                            }
                            case 34: { // summary
                                this.summary = input.readStringRequireUtf8();
                                break;
                            }
                            case 42: { // detail
                                this.detail = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Decoding errors are rethrown unchecked, with this partly decoded record
                        // attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures are converted to InvalidProtocolBufferException so they
                        // carry the partial record in the same way as parse errors.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                    }
                }
            }

            // MERGE_FROM_STREAM has no break and falls into this case, so after decoding it also
            // ends at the final return of defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                // The unlocked volatile read avoids the lock after the first call. The recheck
                // inside the lock keeps two threads from each building a parser.
                if (parserCache == null) {
                    synchronized (EventRecord.class) {
                        if (parserCache == null) {
                            parserCache = new DefaultInstanceBasedParser(
                                    defaultInstance);
                        }
                    }
                }
                return parserCache;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number, using the same non-default tests as
        // getSerializedSize so the output length matches the cached size.
        if (this.timestamp != 0L) {
            output.writeUInt64(1, this.timestamp);
        }
        if (!this.title.isEmpty()) {
            output.writeString(2, getTitle());
        }
        if (this.count != 0) {
            output.writeUInt32(3, this.count);
        }
        if (!this.summary.isEmpty()) {
            output.writeString(4, getSummary());
        }
        if (!this.detail.isEmpty()) {
            output.writeString(5, getDetail());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Any other value is the cached result from an earlier
        // call.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (this.timestamp != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(1, this.timestamp);
        }
        if (!this.title.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getTitle());
        }
        // The size is one tag byte plus the varint length. For example, a count of 5 adds 2 bytes
        // and a count of 300 adds 3.
        if (this.count != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(3, this.count);
        }
        if (!this.summary.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getSummary());
        }
        if (!this.detail.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getDetail());
        }

        this.memoizedSerializedSize = size;
        return size;
    }

    // The default instance of the event record
    public static final EventRecord defaultInstance;

    static {
        defaultInstance = new EventRecord();
        // The default instance is frozen before any parser or builder uses it, because both share
        // it.
        defaultInstance.makeImmutable();
    }

    // Returns the default instance of the event record
    public static EventRecord sharedDefault() {
        return defaultInstance;
    }

    // Returns the default instance of the event record
    public static EventRecord getDefaultInstance() {
        return defaultInstance;
    }

    // Parser cache for thread safe operations
    public static volatile Parser<EventRecord> parserCache;

    // Return the parser
    public static Parser<EventRecord> parser() {
        // getParserForType reaches the GET_PARSER branch of dynamicMethod, so all callers get the
        // same cached parser.
        return defaultInstance.getParserForType();
    }

    public static final class EventRecordBuilder
            extends GeneratedMessageLite.Builder<
            EventRecord, EventRecordBuilder>
            implements MetadataOrBuilder {

        // Construct a builder with the shared default instance
        public EventRecordBuilder() {
            // Each builder starts from the immutable shared default, so its fields all begin at
            // their defaults.
            super(EventRecord.sharedDefault());
        }

    }
}

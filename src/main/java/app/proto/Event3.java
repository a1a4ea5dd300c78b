/*
 * Holds one event record as a protobuf-lite message with fifteen public fields (strings, unsigned
 * 64-bit longs, booleans and doubles) and converts it to and from the protobuf wire format.
 * Parsing runs through the MERGE_FROM_STREAM branch of dynamicMethod, which reads tags until the
 * input ends and stores each known field. writeTo and getSerializedSize go over the same fields in
 * field-number order and skip any field that holds its default value. A shared DEFAULT_INSTANCE
 * seeds builders and the lazily created PARSER, and the static block at the end makes it immutable
 * once class initialisation has created it.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Event3 extends GeneratedMessageLite<Event3, Event3.Builder> implements ItemInfoOrBuilder {
    /**
     * Built before the static block runs, then made immutable there; NEW_BUILDER,
     * GET_DEFAULT_INSTANCE and the parser all start from this one object.
     */
    public static final Event3 DEFAULT_INSTANCE = new Event3();
    /**
     * Volatile so that the double-checked creation in the GET_PARSER branch publishes a fully
     * built parser to other threads.
     */
    public static volatile Parser<Event3> PARSER;
    /**
     * Wire field numbers used by the parser and writer: title 1, author 2, owner 3, target 4,
     * startTime 5, endTime 6, enabled 7, active 8, type 9, category 10, tag 11, size 12, latitude
     * 13, longitude 14, source 15; strings start as empty strings rather than null, so a fresh
     * instance passes every isEmpty check below.
     */
    public boolean active;
    public String author = "";
    public String category = "";
    public double latitude;
    public long size;
    public String tag = "";
    public double longitude;
    public boolean enabled;
    public String type = "";
    public long endTime;
    public String title = "";
    public long startTime;
    public String owner = "";
    public String source = "";
    public String target = "";

    public String getTag() {
        return this.tag;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCategory() {
        return this.category;
    }

    public String getTarget() {
        return this.target;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the branch end.
        throw (T) th;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getSource() {
        return this.source;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public static Event3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType asks dynamicMethod for GET_PARSER, so the first call here creates the
     * shared parser.
     */
    public static Parser<Event3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Event3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the shared default instance and is what the NEW_BUILDER branch hands out.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Event3, Builder> implements ItemInfoOrBuilder {
        public Builder() {
            super(Event3.defaultInstance());
        }
    }

    /**
     * Single entry point the protobuf-lite runtime calls for instance creation, parsing, merging
     * and parser lookup; any branch not listed throws UnsupportedOperationException, and every
     * throwable is passed on unchanged by the outer catch.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        try {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Event3();
                case MAKE_IMMUTABLE:
                    return null;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    // Fields are overwritten as their tags arrive, so if a field appears twice the
                    // last value read wins.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag;
                            // Each tag is (fieldNumber << 3) | wireType, and switching on the
                            // whole tag also checks that the wire type matches.
                            switch (tag = ((CodedInputStream)arg0).readTag()) {
                                // readTag returns 0 at the end of input, which ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // 10 = (1 << 3) | 2, so field 1 sent as length-delimited;
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException.
                                case 10:
                                    this.title = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                case 18:
                                    this.author = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                case 26:
                                    this.owner = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                case 34:
                                    this.target = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                // 40 = (5 << 3) | 0, a varint; unsigned values above
                                // Long.MAX_VALUE are stored as negative longs.
                                case 40:
                                    this.startTime = ((CodedInputStream)arg0).readUInt64();
                                    continue;
                                case 48:
                                    this.endTime = ((CodedInputStream)arg0).readUInt64();
                                    continue;
                                case 56:
                                    this.enabled = ((CodedInputStream)arg0).readBool();
                                    continue;
                                case 64:
                                    this.active = ((CodedInputStream)arg0).readBool();
                                    continue;
                                case 74:
                                    this.type = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                case 82:
                                    this.category = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                case 90:
                                    this.tag = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                case 96:
                                    this.size = ((CodedInputStream)arg0).readUInt64();
                                    continue;
                                // 105 = (13 << 3) | 1, a fixed 64-bit double; longitude uses 113 =
                                // (14 << 3) | 1 the same way.
                                case 105:
                                    this.latitude = ((CodedInputStream)arg0).readDouble();
                                    continue;
                                case 113:
                                    this.longitude = ((CodedInputStream)arg0).readDouble();
                                    continue;
                                case 122:
                                    this.source = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                // Unknown tags, and known fields sent with an unexpected wire
                                // type, are skipped; skipField returns false for an end-group tag,
                                // which stops reading.
                                default:
                                    if (!((CodedInputStream)arg0).skipField(tag)) {
                                        done = true;
                                        continue;
                                    }
                                    continue;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled message to the exception before
                            // rethrowing it, so callers can inspect the fields read so far.
                            throw rethrow(new RuntimeException(e.setUnfinishedMessage(this)));
                        } catch (IOException e) {
                            throw rethrow(new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this)));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // The first check avoids locking once the parser exists; the second, inside
                    // the lock, stops two threads from both creating one.
                    if (PARSER == null) {
                        synchronized (Event3.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case VISIT:
                    // Merges other into this field by field; each has-flag passed to the visitor
                    // is whether the value differs from its default.
                    Event3 other = (Event3)arg1;
                    this.title = ((Visitor)arg0).visitString(!this.title.isEmpty(), this.title, !other.title.isEmpty(), other.title);
                    this.author = ((Visitor)arg0).visitString(!this.author.isEmpty(), this.author, !other.author.isEmpty(), other.author);
                    this.owner = ((Visitor)arg0).visitString(!this.owner.isEmpty(), this.owner, !other.owner.isEmpty(), other.owner);
                    this.source = ((Visitor)arg0).visitString(!this.source.isEmpty(), this.source, !other.source.isEmpty(), other.source);
                    this.target = ((Visitor)arg0).visitString(!this.target.isEmpty(), this.target, !other.target.isEmpty(), other.target);
                    this.startTime = ((Visitor)arg0).visitLong(this.startTime != 0, this.startTime, other.startTime != 0, other.startTime);
                    this.endTime = ((Visitor)arg0).visitLong(this.endTime != 0, this.endTime, other.endTime != 0, other.endTime);
                    // For booleans the value doubles as its has-flag, because false is the
                    // default.
                    this.enabled = ((Visitor)arg0).visitBoolean(this.enabled, this.enabled, other.enabled, other.enabled);
                    this.active = ((Visitor)arg0).visitBoolean(this.active, this.active, other.active, other.active);
                    this.type = ((Visitor)arg0).visitString(!this.type.isEmpty(), this.type, !other.type.isEmpty(), other.type);
                    this.category = ((Visitor)arg0).visitString(!this.category.isEmpty(), this.category, !other.category.isEmpty(), other.category);
                    this.tag = ((Visitor)arg0).visitString(!this.tag.isEmpty(), this.tag, !other.tag.isEmpty(), other.tag);
                    this.size = ((Visitor)arg0).visitLong(this.size != 0, this.size, other.size != 0, other.size);
                    this.latitude = ((Visitor)arg0).visitDouble(this.latitude != 0.0d, this.latitude, other.latitude != 0.0d, other.latitude);
                    this.longitude = ((Visitor)arg0).visitDouble(this.longitude != 0.0d, this.longitude, other.longitude != 0.0d, other.longitude);
                    return this;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case NEW_BUILDER:
                    return new Builder();
                default:
                    throw new UnsupportedOperationException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the size is first computed; after that the cached
        // value is returned without rechecking the fields.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int serializedSize2;
        // Proto3-style presence: empty strings, zero numbers and false booleans are left out, so
        // they add nothing to the size.
        if (!this.title.isEmpty()) {
            serializedSize2 = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        } else {
            serializedSize2 = 0;
        }
        if (!this.author.isEmpty()) {
            serializedSize2 += CodedOutputStream.computeStringSize(2, getAuthor());
        }
        if (!this.owner.isEmpty()) {
            serializedSize2 += CodedOutputStream.computeStringSize(3, getOwner());
        }
        if (!this.target.isEmpty()) {
            serializedSize2 += CodedOutputStream.computeStringSize(4, getTarget());
        }
        // Example: startTime 300 costs 1 tag byte plus 2 varint bytes, 3 in all; a negative long
        // counts as a 10-byte varint.
        if (this.startTime != 0) {
            serializedSize2 += CodedOutputStream.computeUInt64Size(5, this.startTime);
        }
        if (this.endTime != 0) {
            serializedSize2 += CodedOutputStream.computeUInt64Size(6, this.endTime);
        }
        if (this.enabled) {
            serializedSize2 += CodedOutputStream.computeBoolSize(7, this.enabled);
        }
        if (this.active) {
            serializedSize2 += CodedOutputStream.computeBoolSize(8, this.active);
        }
        if (!this.type.isEmpty()) {
            serializedSize2 += CodedOutputStream.computeStringSize(9, getType());
        }
        if (!this.category.isEmpty()) {
            serializedSize2 += CodedOutputStream.computeStringSize(10, getCategory());
        }
        if (!this.tag.isEmpty()) {
            serializedSize2 += CodedOutputStream.computeStringSize(11, getTag());
        }
        if (this.size != 0) {
            serializedSize2 += CodedOutputStream.computeUInt64Size(12, this.size);
        }
        // -0.0 compares equal to 0.0 here, so it is not written and reads back as 0.0; NaN differs
        // from 0.0 and is written.
        if (this.latitude != 0.0d) {
            serializedSize2 += CodedOutputStream.computeDoubleSize(13, this.latitude);
        }
        if (this.longitude != 0.0d) {
            serializedSize2 += CodedOutputStream.computeDoubleSize(14, this.longitude);
        }
        if (!this.source.isEmpty()) {
            serializedSize2 += CodedOutputStream.computeStringSize(15, getSource());
        }
        this.memoizedSerializedSize = serializedSize2;
        return serializedSize2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must check the same conditions and field numbers as getSerializedSize, or the size the
        // runtime computes from it will not match the bytes written.
        if (!this.title.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!this.author.isEmpty()) {
            output.writeString(2, getAuthor());
        }
        if (!this.owner.isEmpty()) {
            output.writeString(3, getOwner());
        }
        if (!this.target.isEmpty()) {
            output.writeString(4, getTarget());
        }
        if (this.startTime != 0) {
            output.writeUInt64(5, this.startTime);
        }
        if (this.endTime != 0) {
            output.writeUInt64(6, this.endTime);
        }
        if (this.enabled) {
            output.writeBool(7, this.enabled);
        }
        if (this.active) {
            output.writeBool(8, this.active);
        }
        if (!this.type.isEmpty()) {
            output.writeString(9, getType());
        }
        if (!this.category.isEmpty()) {
            output.writeString(10, getCategory());
        }
        if (!this.tag.isEmpty()) {
            output.writeString(11, getTag());
        }
        if (this.size != 0) {
            output.writeUInt64(12, this.size);
        }
        if (this.latitude != 0.0d) {
            output.writeDouble(13, this.latitude);
        }
        if (this.longitude != 0.0d) {
            output.writeDouble(14, this.longitude);
        }
        if (!this.source.isEmpty()) {
            output.writeString(15, getSource());
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, so the shared instance is frozen before any
        // other code can use the class.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

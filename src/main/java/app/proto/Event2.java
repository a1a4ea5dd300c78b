/*
 * Holds one event record as a protobuf-lite message with eleven fields: six strings, three
 * unsigned 64-bit numbers, an enum level stored as its number, and a string-to-string labels map.
 * Callers fill it through Builder, whose setters copy the instance on write and then go through
 * the static apply methods into the message's own setters. getSerializedSize and writeTo encode
 * the fields in number order and skip any field at its default. dynamicMethod serves the protobuf
 * runtime: it creates instances and builders, merges through a visitor, parses from a
 * CodedInputStream and lazily builds the shared parser. DEFAULT_INSTANCE is built and frozen in
 * the static block and is the starting point for builders and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public final class Event2 extends GeneratedMessageLite<Event2, Event2.Builder> implements EventView {
    /**
     * Shared empty message, assigned and frozen once in the static block; newBuilder,
     * getDefaultInstance and the parser all start from it, so it must not be changed.
     */
    public static final Event2 DEFAULT_INSTANCE;
    /**
     * Created lazily by dynamicMethod under a lock on Event2.class; volatile, so a thread that
     * sees it non-null also sees the fully built parser.
     */
    public static volatile Parser<Event2> PARSER = null;
    /**
     * Presence bits, combined by OR only during a merge driven by MergeFromVisitor.INSTANCE.
     */
    public int bitField0_;
    public String category_;
    public String detail_;
    public long duration_;
    public long endTime_;
    /**
     * Serialized as one field 11 entry per key; it starts as the empty map field and is replaced
     * by a mutable copy before parsing adds entries.
     */
    public MapFieldLite<String, String> labels_;
    public String label_;
    /**
     * Kept as the enum's wire number rather than the enum object, so a number read from the stream
     * is kept as-is even without a matching constant.
     */
    public int level_;
    public String note_;
    public long startTime_;
    public String summary_;
    public String type_;

    /**
     * Each setter calls copyOnWrite first, so the change lands on the builder's own copy and never
     * on the default instance it started from.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Event2, Builder> implements EventView {
        public Builder() {
            super(Event2.internalGetDefaultInstance());
        }

        /**
         * The switch-map argument is ignored; dynamicMethod calls this with null.
         */
        public Builder(EventMethodSwitch switchMap) {
            this();
        }

        public Builder setType(String str) {
            copyOnWrite();
            Event2.applyType((Event2) this.instance, str);
            return this;
        }

        public Builder setCategory(String str) {
            copyOnWrite();
            Event2.applyCategory((Event2) this.instance, str);
            return this;
        }

        public Builder setStartTime(long value) {
            copyOnWrite();
            Event2.applyStartTime((Event2) this.instance, value);
            return this;
        }

        public Builder setEndTime(long value) {
            copyOnWrite();
            Event2.applyEndTime((Event2) this.instance, value);
            return this;
        }

        public Builder setDuration(long value) {
            copyOnWrite();
            Event2.applyDuration((Event2) this.instance, value);
            return this;
        }

        public Builder setDetail(String str) {
            copyOnWrite();
            Event2.applyDetail((Event2) this.instance, str);
            return this;
        }

        public Builder setNote(String str) {
            copyOnWrite();
            Event2.applyNote((Event2) this.instance, str);
            return this;
        }

        /**
         * A null level is passed on to Event2.setLevel, which throws NullPointerException.
         */
        public Builder setLevel(CustomEventType customEventType) {
            copyOnWrite();
            Event2.applyLevel((Event2) this.instance, customEventType);
            return this;
        }
    }

    /**
     * The prototype map entry, with string key and string value both defaulting to empty, sizes,
     * writes and parses each labels entry as a nested field 11 message.
     */
    public static final class MapEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    /**
     * Every string field starts as the empty string and labels as the empty map, so the isEmpty
     * checks in sizing, writing and merging never meet null; numeric fields start at zero.
     */
    public Event2() {
        String str = "";
        this.labels_ = MapFieldLite.emptyMapField();
        this.type_ = str;
        this.category_ = str;
        this.label_ = str;
        this.summary_ = str;
        this.detail_ = str;
        this.note_ = str;
    }

    public static Event2 internalGetDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridges that the Builder uses to reach the setters of its copied instance; each one
     * only forwards the value.
     */
    public static void applyType(Event2 event2, String str) {
        event2.setType(str);
    }

    public static void applyCategory(Event2 event2, String str) {
        event2.setCategory(str);
    }

    public static void applyStartTime(Event2 event2, long value) {
        event2.setStartTime(value);
    }

    public static void applyEndTime(Event2 event2, long value) {
        event2.setEndTime(value);
    }

    public static void applyDuration(Event2 event2, long value) {
        event2.setDuration(value);
    }

    public static void applyDetail(Event2 event2, String str) {
        event2.setDetail(str);
    }

    public static void applyNote(Event2 event2, String str) {
        event2.setNote(str);
    }

    public static void applyLevel(Event2 event2, CustomEventType customEventType) {
        event2.setLevel(customEventType);
    }

    public String getType() {
        return this.type_;
    }

    /**
     * Null is stored as the empty string, so the field is then left out when written; the
     * category, detail and note setters follow the same rule.
     */
    public final void setType(String str) {
        if (str == null) {
            str = "";
        }
        this.type_ = str;
    }

    public String getCategory() {
        return this.category_;
    }

    public final void setCategory(String str) {
        if (str == null) {
            str = "";
        }
        this.category_ = str;
    }

    /**
     * Label and summary have no setters; they are filled only by parsing or merging.
     */
    public String getLabel() {
        return this.label_;
    }

    public String getSummary() {
        return this.summary_;
    }

    /**
     * Any long is accepted; because the field is written as uint64, a negative value takes the
     * full ten varint bytes on the wire.
     */
    public final void setStartTime(long value) {
        this.startTime_ = value;
    }

    public final void setEndTime(long value) {
        this.endTime_ = value;
    }

    public final void setDuration(long value) {
        this.duration_ = value;
    }

    public String getDetail() {
        return this.detail_;
    }

    public final void setDetail(String str) {
        if (str == null) {
            str = "";
        }
        this.detail_ = str;
    }

    public String getNote() {
        return this.note_;
    }

    public final void setNote(String str) {
        if (str == null) {
            str = "";
        }
        this.note_ = str;
    }

    /**
     * Stores the enum's number; null is rejected with NullPointerException instead of being mapped
     * to a default as the string setters do.
     */
    public final void setLevel(CustomEventType customEventType) {
        if (customEventType != null) {
            this.level_ = customEventType.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final MapFieldLite<String, String> internalGetLabels() {
        return this.labels_;
    }

    /**
     * The builder starts from the shared default instance, and copyOnWrite copies it on the first
     * setter call.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed, so later
     * calls return the first result without reading the fields again. For example, type "abc" adds
     * 5 bytes (1 tag, 1 length, 3 data), and startTime 300 adds 3 (1 tag, 2 varint bytes).
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = this.type_.isEmpty() ? 0 : 0 + CodedOutputStream.computeStringSize(1, getType());
        if (!this.category_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getCategory());
        }
        if (!this.label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getLabel());
        }
        if (!this.summary_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getSummary());
        }
        if (this.startTime_ != 0) {
            size += CodedOutputStream.computeUInt64Size(5, this.startTime_);
        }
        if (this.endTime_ != 0) {
            size += CodedOutputStream.computeUInt64Size(6, this.endTime_);
        }
        if (this.duration_ != 0) {
            size += CodedOutputStream.computeUInt64Size(7, this.duration_);
        }
        if (!this.detail_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getDetail());
        }
        if (!this.note_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getNote());
        }
        // Level is left out when it equals DEFAULT_1003's number, the same test writeTo uses, so
        // sizing and writing agree.
        if (this.level_ != CustomEventType.DEFAULT_1003.getNumber()) {
            size += CodedOutputStream.computeEnumSize(10, this.level_);
        }
        // Each label entry costs field 11's tag and a length prefix, plus its key as nested field
        // 1 and its value as nested field 2.
        for (Map.Entry<String, String> entry : internalGetLabels().entrySet()) {
            size += MapEntryHolder.defaultEntry.computeMessageSize(11, entry.getKey(), entry.getValue());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes fields in number order, 1 to 11, under the same skip rules as getSerializedSize; both
     * must stay in step, since callers that allocate from getSerializedSize expect exactly this
     * many bytes.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.type_.isEmpty()) {
            codedOutputStream.writeString(1, getType());
        }
        if (!this.category_.isEmpty()) {
            codedOutputStream.writeString(2, getCategory());
        }
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(3, getLabel());
        }
        if (!this.summary_.isEmpty()) {
            codedOutputStream.writeString(4, getSummary());
        }
        // Start time, end time and duration go out as uint64 varints, so zero is omitted and
        // negative values take ten bytes.
        if (this.startTime_ != 0) {
            codedOutputStream.writeUInt64(5, this.startTime_);
        }
        if (this.endTime_ != 0) {
            codedOutputStream.writeUInt64(6, this.endTime_);
        }
        if (this.duration_ != 0) {
            codedOutputStream.writeUInt64(7, this.duration_);
        }
        if (!this.detail_.isEmpty()) {
            codedOutputStream.writeString(8, getDetail());
        }
        if (!this.note_.isEmpty()) {
            codedOutputStream.writeString(9, getNote());
        }
        if (this.level_ != CustomEventType.DEFAULT_1003.getNumber()) {
            codedOutputStream.writeEnum(10, this.level_);
        }
        // Map entries follow the scalar fields, one length-delimited field 11 record per entry, in
        // the map's iteration order.
        for (Map.Entry<String, String> entry : internalGetLabels().entrySet()) {
            MapEntryHolder.defaultEntry.serializeTo(codedOutputStream, 11, entry.getKey(), entry.getValue());
        }
    }

    /**
     * The operation's ordinal is mapped to a case number through EventMethodSwitch's table; cases
     * that break out of the switch return DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object input, Object extra) {
        switch (EventMethodSwitch.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            // Case 1 makes a fresh mutable message, and case 2 hands back the shared default.
            case 1:
                return new Event2();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes only the labels map, in place, and returns null; the strings and numbers
                // need no freezing.
                this.labels_.makeImmutable();
                return null;
            case 4:
                return new Builder(null);
            case 5:
                // Merges event2 into this message through the visitor. Each field is passed with a
                // flag that is true when the field is not at its default (non-empty string,
                // non-zero number), and the visitor returns the value to keep.
                Visitor visitor = (Visitor) input;
                Event2 event2 = (Event2) extra;
                this.type_ = visitor.visitString(this.type_.isEmpty() ^ true, this.type_, event2.type_.isEmpty() ^ true, event2.type_);
                this.category_ = visitor.visitString(this.category_.isEmpty() ^ true, this.category_, event2.category_.isEmpty() ^ true, event2.category_);
                this.label_ = visitor.visitString(this.label_.isEmpty() ^ true, this.label_, event2.label_.isEmpty() ^ true, event2.label_);
                this.summary_ = visitor.visitString(this.summary_.isEmpty() ^ true, this.summary_, event2.summary_.isEmpty() ^ true, event2.summary_);
                boolean hasValue = this.startTime_ != 0;
                long startTime = this.startTime_;
                boolean otherHasValue = event2.startTime_ != 0;
                this.startTime_ = visitor.visitLong(hasValue, startTime, otherHasValue, event2.startTime_);
                hasValue = this.endTime_ != 0;
                long endTime = this.endTime_;
                otherHasValue = event2.endTime_ != 0;
                this.endTime_ = visitor.visitLong(hasValue, endTime, otherHasValue, event2.endTime_);
                hasValue = this.duration_ != 0;
                long duration = this.duration_;
                otherHasValue = event2.duration_ != 0;
                this.duration_ = visitor.visitLong(hasValue, duration, otherHasValue, event2.duration_);
                this.detail_ = visitor.visitString(this.detail_.isEmpty() ^ true, this.detail_, event2.detail_.isEmpty() ^ true, event2.detail_);
                this.note_ = visitor.visitString(this.note_.isEmpty() ^ true, this.note_, event2.note_.isEmpty() ^ true, event2.note_);
                boolean hasLevel = this.level_ != 0;
                int level = this.level_;
                boolean otherHasLevel = false;
                if (event2.level_ != 0) {
                    otherHasLevel = true;
                }
                this.level_ = visitor.visitInt(hasLevel, level, otherHasLevel, event2.level_);
                // The visitor merges the map as a whole; presence bits are ORed only for a plain
                // merge from MergeFromVisitor.INSTANCE.
                this.labels_ = visitor.visitMap(this.labels_, event2.internalGetLabels());
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= event2.bitField0_;
                }
                return this;
            case 6:
                // Reads tags until the stream ends (tag 0) or skipField reports an end-group tag.
                // A field number seen twice overwrites the earlier value, except labels, whose
                // entries accumulate.
                CodedInputStream codedInputStream = (CodedInputStream) input;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) extra;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Each tag is the field number shifted left by 3 plus the wire type:
                            // 10 is field 1 length-delimited (1*8+2), 40 is field 5 varint
                            // (5*8+0), and 90 is field 11 length-delimited (11*8+2).
                            if (readTag != 10) {
                                if (readTag != 18) {
                                    if (readTag != 26) {
                                        if (readTag != 34) {
                                            if (readTag != 40) {
                                                if (readTag != 48) {
                                                    if (readTag != 56) {
                                                        if (readTag != 66) {
                                                            if (readTag != 74) {
                                                                if (readTag != 80) {
                                                                    if (readTag != 90) {
                                                                        // Unknown fields are skipped and not kept.
                                                                        if (!codedInputStream.skipField(readTag)) {
                                                                            done = true;
                                                                        }
                                                                    } else {
                                                                        // The map is copied before the first parsed entry,
                                                                        // because the one in place may be immutable, such as
                                                                        // the empty map the constructor installs.
                                                                        if (!this.labels_.isMutable()) {
                                                                            this.labels_ = this.labels_.mutableCopy();
                                                                        }
                                                                        MapEntryHolder.defaultEntry.parseInto(this.labels_, codedInputStream, extensionRegistryLite);
                                                                    }
                                                                } else {
                                                                    // readEnum returns the raw number, which is stored
                                                                    // even when no CustomEventType constant has it.
                                                                    this.level_ = codedInputStream.readEnum();
                                                                }
                                                            } else {
                                                                // String fields must be valid UTF-8; bad bytes raise
                                                                // InvalidProtocolBufferException, which is handled
                                                                // below.
                                                                this.note_ = codedInputStream.readStringRequireUtf8();
                                                            }
                                                        } else {
                                                            this.detail_ = codedInputStream.readStringRequireUtf8();
                                                        }
                                                    } else {
                                                        this.duration_ = codedInputStream.readUInt64();
                                                    }
                                                } else {
                                                    this.endTime_ = codedInputStream.readUInt64();
                                                }
                                            } else {
                                                this.startTime_ = codedInputStream.readUInt64();
                                            }
                                        } else {
                                            this.summary_ = codedInputStream.readStringRequireUtf8();
                                        }
                                    } else {
                                        this.label_ = codedInputStream.readStringRequireUtf8();
                                    }
                                } else {
                                    this.category_ = codedInputStream.readStringRequireUtf8();
                                }
                            } else {
                                this.type_ = codedInputStream.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException
                        // with the same message, so they carry the partial message too.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // After parsing, and also for case 7, control leaves the switch and returns
                // DEFAULT_INSTANCE; the parsed data is in this, not in the return value.
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking: the unlocked check skips the lock once PARSER exists,
                // and the locked check stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (Event2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Class initialization creates the all-empty default and freezes it before any builder or
        // parser can reach it.
        Event2 event2 = new Event2();
        DEFAULT_INSTANCE = event2;
        event2.makeImmutable();
    }

    public static Event2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType ends in the lazily created PARSER from dynamicMethod.
     */
    public static Parser<Event2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

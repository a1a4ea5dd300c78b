/*
 * Holds a flat record of fourteen scalar fields and converts it to and from the protobuf wire
 * format through the lite runtime. writeTo and getSerializedSize walk the fields in the same
 * field-number order and skip any field equal to its default (0 or the empty string), so the two
 * must stay in step. dynamicMethod is the one hook the runtime calls to create instances, merge,
 * parse and hand out the parser. Setters clear the cached size, and Builder edits a private copy
 * through the static apply helpers. A static immutable default instance and a lazily built parser
 * are shared by all callers.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Telemetry2 extends GeneratedMessageLite<Telemetry2, Telemetry2.Builder> implements ReservedFiveOrBuilder {
    /**
     * Shared immutable prototype built in the static initializer; newBuilder, parser and several
     * dynamicMethod cases start from it.
     */
    public static final Telemetry2 defaultInstance;
    /**
     * Volatile so the double-checked locking in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    public static volatile Parser<Telemetry2> parser;
    public int count_;
    public float ratio_;
    /**
     * String fields start as the empty string rather than null, so the isEmpty checks in writeTo,
     * getSerializedSize and merging never meet null.
     */
    public String name_ = "";
    public String description_ = "";
    public int level_;
    public long timestamp_;
    public int code_;
    public int size_;
    public String url_ = "";
    public String region_ = "";
    public String host_ = "";
    public String path_ = "";
    public int retries_;
    public long duration_;

    public String getPath() {
        return this.path_;
    }

    public String getHost() {
        return this.host_;
    }

    public String getUrl() {
        return this.url_;
    }

    public String getDescription() {
        return this.description_;
    }

    public String getRegion() {
        return this.region_;
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Writes only non-default fields, in ascending field number. A message with every field at its
     * default writes zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        int i = this.count_;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        float f = this.ratio_;
        // A negative zero compares equal to 0, so -0.0f is treated as the default and is not
        // written.
        if (f != 0) {
            output.writeFloat(2, f);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(3, getName());
        }
        if (!this.description_.isEmpty()) {
            output.writeString(4, getDescription());
        }
        int i2 = this.level_;
        if (i2 != 0) {
            // Field 5 is written as int32, so a negative level is sign-extended to a ten-byte
            // varint on the wire.
            output.writeInt32(5, i2);
        }
        long j = this.timestamp_;
        if (j != 0) {
            output.writeInt64(6, j);
        }
        int i3 = this.code_;
        if (i3 != 0) {
            output.writeInt32(7, i3);
        }
        int i4 = this.size_;
        if (i4 != 0) {
            output.writeInt32(8, i4);
        }
        if (!this.url_.isEmpty()) {
            output.writeString(9, getUrl());
        }
        if (!this.region_.isEmpty()) {
            output.writeString(10, getRegion());
        }
        if (!this.host_.isEmpty()) {
            output.writeString(11, getHost());
        }
        if (!this.path_.isEmpty()) {
            output.writeString(12, getPath());
        }
        int i5 = this.retries_;
        if (i5 != 0) {
            output.writeInt32(13, i5);
        }
        long j2 = this.duration_;
        if (j2 != 0) {
            output.writeInt64(14, j2);
        }
    }

    /**
     * The runtime selects the operation through the ordinal of the MethodToInvoke value, mapped by
     * MethodSwitchMap3. Arguments are untyped, and each case casts them to what it expects.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap3.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Telemetry2();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                // The argument is ignored by that constructor, which just calls the no-argument
                // one, so the builder starts from the default instance.
                return new Builder(null);
            case 5:
                // Merges field by field. For each field the visitor gets whether this and other
                // hold a non-default value, plus both values. With a merge visitor, a non-default
                // value in other replaces this one, and a default in other leaves this unchanged.
                GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) arg1;
                Telemetry2 other = (Telemetry2) generatedMessageLite;
                this.count_ = ((Visitor) arg0).visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                this.ratio_ = ((Visitor) arg0).visitFloat(this.ratio_ != 0.0f, this.ratio_, other.ratio_ != 0.0f, other.ratio_);
                this.name_ = ((Visitor) arg0).visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.description_ = ((Visitor) arg0).visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.level_ = ((Visitor) arg0).visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                this.timestamp_ = ((Visitor) arg0).visitLong(this.timestamp_ != 0, this.timestamp_, other.timestamp_ != 0, other.timestamp_);
                this.code_ = ((Visitor) arg0).visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                this.size_ = ((Visitor) arg0).visitInt(this.size_ != 0, this.size_, other.size_ != 0, other.size_);
                this.url_ = ((Visitor) arg0).visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.region_ = ((Visitor) arg0).visitString(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                this.host_ = ((Visitor) arg0).visitString(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
                this.path_ = ((Visitor) arg0).visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                this.retries_ = ((Visitor) arg0).visitInt(this.retries_ != 0, this.retries_, other.retries_ != 0, other.retries_);
                this.duration_ = ((Visitor) arg0).visitLong(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                // Parses into this instance until the end of input. Each tag is the field number
                // shifted left three bits, combined with the wire type.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 once the input is exhausted, which ends the loop.
                        int tag = input.readTag();
                        // tag 0 marks the end of the input
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.count_ = input.readUInt32();
                        } else if (tag == 21) {
                            this.ratio_ = input.readFloat();
                        } else if (tag == 26) {
                            // 26 = (3 << 3) | 2: field 3 as a length-delimited string. Bytes that
                            // are not valid UTF-8 raise InvalidProtocolBufferException here.
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.description_ = input.readStringRequireUtf8();
                        } else if (tag == 40) {
                            this.level_ = input.readInt32();
                        } else if (tag == 48) {
                            this.timestamp_ = input.readInt64();
                        } else if (tag == 56) {
                            this.code_ = input.readInt32();
                        } else if (tag == 64) {
                            this.size_ = input.readInt32();
                        } else if (tag == 74) {
                            this.url_ = input.readStringRequireUtf8();
                        } else if (tag == 82) {
                            this.region_ = input.readStringRequireUtf8();
                        } else if (tag == 90) {
                            this.host_ = input.readStringRequireUtf8();
                        } else if (tag == 98) {
                            this.path_ = input.readStringRequireUtf8();
                        } else if (tag == 104) {
                            this.retries_ = input.readInt32();
                        } else if (tag != 112) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.duration_ = input.readInt64();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures surface as unchecked exceptions carrying this partly
                        // filled message. Plain IOExceptions are first wrapped in
                        // InvalidProtocolBufferException so both paths look the same to callers.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                return defaultInstance;
            case 8:
                // Double-checked locking: the unsynchronized test skips the lock once the parser
                // exists, and the second test inside the lock stops two threads from each creating
                // one.
                if (parser == null) {
                    synchronized (Telemetry2.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after the parse loop; the parsed data lives in this instance, not in the
        // returned value.
        return defaultInstance;
    }

    static {
        // The default instance is frozen with makeImmutable before any caller can obtain it.
        Telemetry2 telemetry2 = new Telemetry2();
        defaultInstance = telemetry2;
        telemetry2.makeImmutable();
    }

    public static Telemetry2 getDefault() {
        return defaultInstance;
    }

    public static Telemetry2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * toBuilder on the default instance yields a Builder whose first setter call copies it,
     * leaving the shared default untouched.
     */
    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public static Parser<Telemetry2> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * A null name is stored as the empty string, which writeTo then omits like any default.
     * Clearing the cached size forces getSerializedSize to recount.
     */
    public final void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name_ = name;
        this.memoizedSerializedSize = -1;
    }

    public final void setDescription(String description) {
        if (description == null) {
            description = "";
        }
        this.description_ = description;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Numeric setters store the value as given. Setting 0 makes the field default again, so it
     * drops out of the wire output.
     */
    public final void setLevel(int level) {
        this.level_ = level;
        this.memoizedSerializedSize = -1;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp_ = timestamp;
        this.memoizedSerializedSize = -1;
    }

    public final void setCode(int code) {
        this.code_ = code;
        this.memoizedSerializedSize = -1;
    }

    public final void setSize(int size) {
        this.size_ = size;
        this.memoizedSerializedSize = -1;
    }

    public final void setRetries(int retries) {
        this.retries_ = retries;
        this.memoizedSerializedSize = -1;
    }

    public final void setDuration(long duration) {
        this.duration_ = duration;
        this.memoizedSerializedSize = -1;
    }

    public final void setRegion(String region) {
        if (region == null) {
            region = "";
        }
        this.region_ = region;
        this.memoizedSerializedSize = -1;
    }

    public final void setHost(String host) {
        if (host == null) {
            host = "";
        }
        this.host_ = host;
        this.memoizedSerializedSize = -1;
    }

    public final void setPath(String path) {
        if (path == null) {
            path = "";
        }
        this.path_ = path;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Each setter calls copyOnWrite first, then routes through a static apply helper to the
     * matching instance setter and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Telemetry2, Builder> implements ReservedFiveOrBuilder {
        public Builder() {
            super(Telemetry2.getDefault());
        }

        public Builder setName(String name) {
            // copyOnWrite makes sure the builder owns a private instance before it is changed, so
            // a message already built from this builder keeps its values.
            copyOnWrite();
            Telemetry2.applyName((Telemetry2) this.instance, name);
            return this;
        }

        public Builder setDescription(String description) {
            copyOnWrite();
            Telemetry2.applyDescription((Telemetry2) this.instance, description);
            return this;
        }

        public Builder setLevel(int level) {
            copyOnWrite();
            Telemetry2.applyLevel((Telemetry2) this.instance, level);
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            copyOnWrite();
            Telemetry2.applyTimestamp((Telemetry2) this.instance, timestamp);
            return this;
        }

        public Builder setCode(int code) {
            copyOnWrite();
            Telemetry2.applyCode((Telemetry2) this.instance, code);
            return this;
        }

        public Builder setSize(int size) {
            copyOnWrite();
            Telemetry2.applySize((Telemetry2) this.instance, size);
            return this;
        }

        public Builder setRetries(int retries) {
            copyOnWrite();
            Telemetry2.applyRetries((Telemetry2) this.instance, retries);
            return this;
        }

        public Builder setDuration(long duration) {
            copyOnWrite();
            Telemetry2.applyDuration((Telemetry2) this.instance, duration);
            return this;
        }

        public Builder setRegion(String region) {
            copyOnWrite();
            Telemetry2.applyRegion((Telemetry2) this.instance, region);
            return this;
        }

        public Builder setHost(String host) {
            copyOnWrite();
            Telemetry2.applyHost((Telemetry2) this.instance, host);
            return this;
        }

        public Builder setPath(String path) {
            copyOnWrite();
            Telemetry2.applyPath((Telemetry2) this.instance, path);
            return this;
        }

        /**
         * Used by dynamicMethod with a null argument; it behaves exactly like the no-argument
         * constructor.
         */
        public Builder(MethodSwitchMap3 switchMaps) {
            this();
        }
    }

    public int getSerializedSize() {
        // -1 means the size is not yet computed; each setter resets it. After the first call the cached
        // value is returned without looking at the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Mirrors writeTo field for field. Example: count_ = 1 costs 1 tag byte plus 1 value byte,
        // which is 2. name_ = "ab" costs 1 tag byte, 1 length byte and 2 data bytes, which is 4.
        // The total is 6.
        int size2 = 0;
        int i = this.count_;
        if (i != 0) {
            size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        float f = this.ratio_;
        if (f != 0) {
            size2 += CodedOutputStream.computeFloatSize(2, f);
        }
        if (!this.name_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getName());
        }
        if (!this.description_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getDescription());
        }
        int i2 = this.level_;
        if (i2 != 0) {
            // A negative int32 counts as ten value bytes plus the tag, matching what writeTo
            // emits.
            size2 += CodedOutputStream.computeInt32Size(5, i2);
        }
        long j = this.timestamp_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(6, j);
        }
        int i3 = this.code_;
        if (i3 != 0) {
            size2 += CodedOutputStream.computeInt32Size(7, i3);
        }
        int i4 = this.size_;
        if (i4 != 0) {
            size2 += CodedOutputStream.computeInt32Size(8, i4);
        }
        if (!this.url_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(9, getUrl());
        }
        if (!this.region_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(10, getRegion());
        }
        if (!this.host_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(11, getHost());
        }
        if (!this.path_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(12, getPath());
        }
        int i5 = this.retries_;
        if (i5 != 0) {
            size2 += CodedOutputStream.computeInt32Size(13, i5);
        }
        long j2 = this.duration_;
        if (j2 != 0) {
            size2 += CodedOutputStream.computeInt64Size(14, j2);
        }
        // Cached until the next setter call resets it to -1. If a field is changed by any path
        // that leaves the cache alone, the returned size is stale.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Static bridges that let Builder call the instance setters on its private copy; each passes
     * the value through unchanged, null strings included.
     */
    public static void applyName(Telemetry2 instance, String value) {
        instance.setName(value);
    }

    public static void applyDescription(Telemetry2 instance, String value) {
        instance.setDescription(value);
    }

    public static void applyLevel(Telemetry2 instance, int value) {
        instance.setLevel(value);
    }

    public static void applyTimestamp(Telemetry2 instance, long value) {
        instance.setTimestamp(value);
    }

    public static void applyCode(Telemetry2 instance, int value) {
        instance.setCode(value);
    }

    public static void applySize(Telemetry2 instance, int value) {
        instance.setSize(value);
    }

    public static void applyRetries(Telemetry2 instance, int value) {
        instance.setRetries(value);
    }

    public static void applyDuration(Telemetry2 instance, long value) {
        instance.setDuration(value);
    }

    public static void applyRegion(Telemetry2 instance, String value) {
        instance.setRegion(value);
    }

    public static void applyHost(Telemetry2 instance, String value) {
        instance.setHost(value);
    }

    public static void applyPath(Telemetry2 instance, String value) {
        instance.setPath(value);
    }
}

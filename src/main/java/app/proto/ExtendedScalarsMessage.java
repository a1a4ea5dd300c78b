/*
 * Defines a protobuf-lite message with eight fields: an unsigned 32-bit count, a float ratio, two
 * 64-bit times, three booleans and a UTF-8 label. It also supplies the hooks GeneratedMessageLite
 * calls into. dynamicMethod is the dispatch point, where the case number that MessageSwitchMap
 * holds for the requested MethodToInvoke selects instance or builder creation, visitor merging,
 * parsing or lazy parser creation. getSerializedSize and writeTo leave out every field that holds
 * its default (zero, false or an empty label), so the two must keep identical tests. One frozen
 * DEFAULT_INSTANCE is shared by builders, parser() and several dispatch cases.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ExtendedScalarsMessage extends GeneratedMessageLite<ExtendedScalarsMessage, ExtendedScalarsMessage.Builder> implements ExtendedScalarsMessageOrBuilder {
    /**
     * Created during class initialization and frozen by the static block; dynamicMethod returns it
     * for cases 2, 6 and 7.
     */
    public static final ExtendedScalarsMessage DEFAULT_INSTANCE = new ExtendedScalarsMessage();
    /**
     * Volatile so that the double-checked creation in case 8 hands other threads a fully built
     * parser.
     */
    public static volatile Parser<ExtendedScalarsMessage> PARSER = null;
    public boolean active_;
    public int count_;
    public boolean enabled_;
    public long endTime_;
    public boolean flagged_;
    public String label_ = "";
    public float ratio_;
    public long startTime_;

    public static final class Builder extends GeneratedMessageLite.Builder<ExtendedScalarsMessage, Builder> implements ExtendedScalarsMessageOrBuilder {
        public Builder() {
            super(ExtendedScalarsMessage.DEFAULT_INSTANCE);
        }

        public Builder(MessageSwitchMap switchMap) {
            this();
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ExtendedScalarsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getLabel() {
        return this.label_;
    }

    public static ExtendedScalarsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ExtendedScalarsMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The enum's ordinal indexes MessageSwitchMap's table; an entry that matches none of cases
        // 1 to 8 throws UnsupportedOperationException from the default branch.
        switch (MessageSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new ExtendedScalarsMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder();
            case 5:
                // Each visit call gets, for both messages, whether the field differs from its
                // default and its value, and the result is stored back into this message; booleans
                // pass the value itself as that flag, since false is their default.
                Visitor visitor = (Visitor) arg0;
                ExtendedScalarsMessage other = (ExtendedScalarsMessage) arg1;
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0.0f, this.ratio_, other.ratio_ != 0.0f, other.ratio_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, other.enabled_, other.enabled_);
                this.flagged_ = visitor.visitBoolean(this.flagged_, this.flagged_, other.flagged_, other.flagged_);
                this.active_ = visitor.visitBoolean(this.active_, this.active_, other.active_, other.active_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until readTag returns 0 at end of input or skipField returns false; since
                // every branch assigns, a field seen twice keeps its later value.
                while (!done) {
                    try {
                        // A tag is the field number shifted left by three, or'ed with the wire type.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.count_ = codedInputStream.readUInt32();
                        } else if (readTag == 21) {
                            // Tag 21 is 2 << 3 = 16 or'ed with wire type 5, a fixed 32-bit float;
                            // tag 8 above is field 1 with wire type 0, a varint.
                            this.ratio_ = codedInputStream.readFloat();
                        } else if (readTag == 24) {
                            this.startTime_ = codedInputStream.readInt64();
                        } else if (readTag == 32) {
                            this.endTime_ = codedInputStream.readInt64();
                        } else if (readTag == 40) {
                            this.enabled_ = codedInputStream.readBool();
                        } else if (readTag == 48) {
                            this.flagged_ = codedInputStream.readBool();
                        } else if (readTag == 56) {
                            this.active_ = codedInputStream.readBool();
                        } else if (readTag == 66) {
                            // Tag 66 is 8 << 3 = 64 or'ed with wire type 2, length-delimited;
                            // bytes that are not valid UTF-8 make this read throw.
                            this.label_ = codedInputStream.readStringRequireUtf8();
                        } else if (!codedInputStream.skipField(readTag)) {
                            // Tags not matched above go to skipField and are dropped, not stored;
                            // only a false return from it stops the loop here.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The unchecked wrapper carries the partly filled message, so fields read
                        // before the failure stay reachable from the exception.
                        RuntimeException runtimeException = new RuntimeException(e.setUnfinishedMessage(this));
                        throw runtimeException;
                    } catch (IOException e) {
                        RuntimeException runtimeException2 = new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        throw runtimeException2;
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The unlocked check skips synchronization once PARSER is set; the second check
                // inside the lock stops two racing threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (ExtendedScalarsMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 break to here; after a parse the decoded values are in this object, not in
        // the returned default.
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // -1 means not yet computed; once a size is stored below, later calls return the cached
        // value.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Example: count_ = 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all; a negative
        // count costs 1 + 5 = 6, since uint32 encodes it as unsigned.
        int size = 0 + (this.count_ != 0 ? CodedOutputStream.computeUInt32Size(1, this.count_) + 0 : 0);
        if (this.ratio_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, this.ratio_);
        }
        if (this.startTime_ != 0) {
            // A startTime_ of -1 costs 1 + 10 = 11 bytes, as int64 writes negatives as ten-byte
            // varints.
            size += CodedOutputStream.computeInt64Size(3, this.startTime_);
        }
        if (this.endTime_ != 0) {
            size += CodedOutputStream.computeInt64Size(4, this.endTime_);
        }
        if (this.enabled_) {
            size += CodedOutputStream.computeBoolSize(5, this.enabled_);
        }
        if (this.flagged_) {
            size += CodedOutputStream.computeBoolSize(6, this.flagged_);
        }
        if (this.active_) {
            size += CodedOutputStream.computeBoolSize(7, this.active_);
        }
        if (!this.label_.isEmpty()) {
            // A label "abc" costs 1 tag byte, 1 length byte and 3 bytes of text, 5 in all.
            size += CodedOutputStream.computeStringSize(8, getLabel());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Fields go out in field-number order under the same default tests as getSerializedSize;
     * changing a test in only one of them makes the reported size disagree with the bytes written.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.count_ != 0) {
            codedOutputStream.writeUInt32(1, this.count_);
        }
        if (this.ratio_ != 0.0f) {
            codedOutputStream.writeFloat(2, this.ratio_);
        }
        if (this.startTime_ != 0) {
            codedOutputStream.writeInt64(3, this.startTime_);
        }
        if (this.endTime_ != 0) {
            codedOutputStream.writeInt64(4, this.endTime_);
        }
        if (this.enabled_) {
            codedOutputStream.writeBool(5, this.enabled_);
        }
        if (this.flagged_) {
            codedOutputStream.writeBool(6, this.flagged_);
        }
        if (this.active_) {
            codedOutputStream.writeBool(7, this.active_);
        }
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(8, getLabel());
        }
    }
}

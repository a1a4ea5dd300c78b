/*
 * Holds a two-field protobuf message, an unsigned 64-bit id and a UTF-8 type string, and moves it
 * to and from the wire format with the lite runtime. The MERGE_FROM_STREAM branch of dynamicMethod
 * parses by reading tags until the input ends. writeTo and getSerializedSize emit only fields that
 * differ from zero or the empty string, in field-number order. The frozen DEFAULT_INSTANCE seeds
 * each Builder and backs the single lazily created PARSER.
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

public final class TypedEvent extends GeneratedMessageLite<TypedEvent, TypedEvent.Builder> implements ProfileOrBuilder {
    public static final TypedEvent DEFAULT_INSTANCE = new TypedEvent();
    /**
     * Volatile so that the double-checked locking in GET_PARSER hands other threads a fully built
     * parser.
     */
    public static volatile Parser<TypedEvent> PARSER;
    public long id_;
    /**
     * Starts as an empty string rather than null, so the isEmpty checks in VISIT and writeTo need
     * no null test.
     */
    public String type_ = "";

    public TypedEvent() {
    }

    public String getType() {
        return this.type_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TypedEvent();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                TypedEvent other = (TypedEvent) arg1;
                // The visitor is told whether each side holds a non-default value; an id of 0 or
                // an empty type counts as unset.
                this.id_ = visitor.visitLong(this.id_ != 0, this.id_, other.id_ != 0, other.id_);
                this.type_ = visitor.visitString(!this.type_.isEmpty(), this.type_, !other.type_.isEmpty(), other.type_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited. The loop
                // stops when readTag returns 0 at end of input or when skipField returns false on
                // an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                // The unsigned value is kept as raw bits, so numbers above
                                // Long.MAX_VALUE are stored as negative longs.
                                this.id_ = input.readUInt64();
                            } else if (tag == 18) {
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException, which the catch below handles.
                                this.type_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        throw new RuntimeException(e2.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked check skips the monitor once the parser exists, and the check
                // inside the lock keeps concurrent first calls to a single parser.
                if (PARSER == null) {
                    synchronized (TypedEvent.class) {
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

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        long j = this.id_;
        // Zero is the default and is left out. The reader then sees no field 1 and keeps id_ at 0,
        // so a round trip leaves the value unchanged.
        if (j != 0) {
            output.writeUInt64(1, j);
        }
        if (!this.type_.isEmpty()) {
            output.writeString(2, getType());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means the size has not been computed; the first full computation is cached for later
        // calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        long j = this.id_;
        if (j != 0) {
            // Example: an id_ of 150 needs two varint bytes plus one tag byte, 3 in all, and a
            // type_ of "ok" adds tag, length and two data bytes, 4 more, giving 7. These terms
            // must match what writeTo emits.
            size2 = 0 + CodedOutputStream.computeUInt64Size(1, j);
        }
        if (!this.type_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getType());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Constructed from the shared default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TypedEvent, Builder> implements ProfileOrBuilder {
        public Builder() {
            super(TypedEvent.defaultInstance());
        }
    }

    static {
        // Freezes the shared default once, at class load.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TypedEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TypedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType and so the GET_PARSER branch, sharing one parser across calls.
     */
    public static Parser<TypedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

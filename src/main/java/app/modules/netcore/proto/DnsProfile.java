/*
 * Protobuf-lite message type with no declared fields: parsing keeps every field as an unknown
 * field, and serialization writes those bytes back unchanged. parseFrom and the shared PARSER both
 * start from DEFAULT_INSTANCE. The library asks dynamicMethod for a new mutable instance and fills
 * it through MERGE_FROM_STREAM. getSerializedSize caches its result from unknownFields, which must
 * therefore stay unchanged once the size has been asked for.
 */
package app.modules.netcore.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The long-link client's DNS resolution profile (host, answers, cost) as it reports it: parsed
 * from its bytes and kept whole (its fields ride as unknown fields, written back unchanged), for
 * the profile reporter.
 */
public final class DnsProfile extends GeneratedMessageLite<DnsProfile, DnsProfile.Builder> {
    /**
     * Shared immutable empty instance. Parsing, builders and getDefaultInstance all start from it.
     */
    public static final DnsProfile DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser.
     */
    public static volatile Parser<DnsProfile> PARSER;

    /**
     * Starts from DEFAULT_INSTANCE; with no setters of its own, a builder only carries the base
     * class's merge and build calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DnsProfile, Builder> {
        public Builder() {
            super(DnsProfile.getDefaultInstance());
        }
    }

    static {
        // parseFrom, the parser and builders all start from this object, so it is created when the
        // class loads and frozen so the shared empty instance cannot change.
        DEFAULT_INSTANCE = new DnsProfile();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DnsProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed bytes. An empty array gives a message
     * with no fields, whose serialized size is 0.
     */
    public static DnsProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<DnsProfile> parser() {
        // Every caller shares the one parser that GET_PARSER creates on first request.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DnsProfile();
            // A non-null reply reports the message as initialized; with no required fields there
            // is nothing to check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // The only state is the base class's unknown-field set, so there is nothing more to
            // freeze.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // No fields of its own; visit() merges the unknown fields after this returns.
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 marks the end of the input; parseUnknownField returns false on an
                        // end-group tag, which also ends this message.
                        int tag = input.readTag();
                        // Every tag is stored by parseUnknownField. For example, the bytes 08 96
                        // 01 are kept as field 1 with varint value 150.
                        if (tag == 0 || !parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error,
                        // holding the partly parsed message, leaves wrapped in a RuntimeException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O failure is turned into InvalidProtocolBufferException first,
                        // so callers see one error type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked check keeps later calls cheap; the locked recheck stops two threads
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (DnsProfile.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<DnsProfile>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Only MERGE_FROM_STREAM ends with break and reaches this return.
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        this.unknownFields.writeTo(output);
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means the size has not been computed yet.
        int size = this.memoizedSerializedSize;
        // For example, a message holding just 08 96 01 computes 3 once and returns the cached 3
        // from then on.
        if (size != -1) {
            return size;
        }
        size = this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

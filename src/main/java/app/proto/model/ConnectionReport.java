/*
 * Holds a six-field connection record as a protobuf lite message: a network type, label, score,
 * hostname, address and active flag. dynamicMethod is the single entry the protobuf runtime calls
 * to create instances, builders and the parser, to merge another message or to read fields from a
 * stream. writeTo and getSerializedSize emit and measure the same fields in field-number order.
 * Fields equal to their default are neither written nor counted, and a shared DEFAULT_INSTANCE,
 * frozen in the static block, backs builders and the parser.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ConnectionReport extends GeneratedMessageLite<ConnectionReport, ConnectionReport.Builder> implements RecordOrBuilder {
    public static final ConnectionReport DEFAULT_INSTANCE = new ConnectionReport();
    public static volatile Parser<ConnectionReport> PARSER;
    public boolean active_;
    public String address_ = "";
    public String hostname_ = "";
    public String label_ = "";
    /**
     * Kept as a raw int rather than an enum, so numbers with no matching constant survive a
     * parse-and-write round trip.
     */
    public int networkType_;
    public float score_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ConnectionReport, Builder> implements RecordOrBuilder {
        /**
         * Ignores its argument and behaves like the no-argument constructor.
         */
        public Builder(ProtoSwitchMap switchMap) {
            this();
        }

        public Builder() {
            super(ConnectionReport.DEFAULT_INSTANCE);
        }
    }

    public ConnectionReport() {
    }

    public static ConnectionReport defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getLabel() {
        return this.label_;
    }

    public String getHostname() {
        return this.hostname_;
    }

    public String getAddress() {
        return this.address_;
    }

    public static com.google.protobuf.Parser<ConnectionReport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectionReport();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Merges other into this message field by field; each visit call gets flags saying
            // whether each side's value differs from its default, so the visitor can decide which
            // side wins.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ConnectionReport other = (ConnectionReport) arg1;
                this.networkType_ = visitor.visitInt(this.networkType_ != 0, this.networkType_, other.networkType_ != 0, other.networkType_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.score_ = visitor.visitFloat(this.score_ != 0.0f, this.score_, other.score_ != 0.0f, other.score_);
                this.hostname_ = visitor.visitString(!this.hostname_.isEmpty(), this.hostname_, !other.hostname_.isEmpty(), other.hostname_);
                this.address_ = visitor.visitString(!this.address_.isEmpty(), this.address_, !other.address_.isEmpty(), other.address_);
                boolean z2 = this.active_;
                if (other.active_) {
                    z = true;
                }
                // The active flag doubles as its own presence flag because false is its default.
                this.active_ = visitor.visitBoolean(z2, z2, z, other.active_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs field number and wire type as number*8+type: 8 is field 1
                        // as a varint, 29 is field 3 as a fixed32 float (3*8+5), and 42 is field 5
                        // as length-delimited (5*8+2).
                        int tag = input.readTag();
                        switch (tag) {
                            // A zero tag means the input is exhausted.
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.networkType_ = input.readEnum();
                                break;
                            case 18:
                                this.label_ = input.readStringRequireUtf8();
                                break;
                            case 29:
                                this.score_ = input.readFloat();
                                break;
                            case 34:
                                this.hostname_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.address_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                this.active_ = input.readBool();
                                break;
                            default:
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors escape as unchecked exceptions carrying this partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy creation; PARSER is volatile, so other threads see a fully
                // built parser.
                if (PARSER == null) {
                    synchronized (ConnectionReport.class) {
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

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending number order, skipping each one left at its default, with
        // networkType_ compared against ReportStatus.DEFAULT_21's number rather than a literal
        // zero.
        if (this.networkType_ != ReportStatus.DEFAULT_21.getNumber()) {
            output.writeEnum(1, this.networkType_);
        }
        if (!this.label_.isEmpty()) {
            output.writeString(2, getLabel());
        }
        if (this.score_ != 0.0f) {
            output.writeFloat(3, this.score_);
        }
        if (!this.hostname_.isEmpty()) {
            output.writeString(4, getHostname());
        }
        if (!this.address_.isEmpty()) {
            output.writeString(5, getAddress());
        }
        boolean z = this.active_;
        if (z) {
            output.writeBool(6, z);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first computation; after that the cached size is
        // returned without rechecking fields, so a later change to the fields is not reflected.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.networkType_ != ReportStatus.DEFAULT_21.getNumber()) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.networkType_);
        }
        if (!this.label_.isEmpty()) {
            // For example, a label of "ab" adds 4 bytes: one tag byte, one length byte and two
            // UTF-8 bytes.
            size += CodedOutputStream.computeStringSize(2, getLabel());
        }
        if (this.score_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(3, this.score_);
        }
        if (!this.hostname_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getHostname());
        }
        if (!this.address_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getAddress());
        }
        boolean z = this.active_;
        if (z) {
            // A true flag costs 2 bytes, one for the tag and one for the value.
            size += CodedOutputStream.computeBoolSize(6, z);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static ConnectionReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

/*
 * Holds a contact record of four strings and a subscription flag as a lite protocol buffer
 * message, with its wire handling written out by hand. The library drives the message through
 * dynamicMethod, which creates instances and builders, parses fields from a stream, merges another
 * message through a visitor and lazily builds the shared parser. getSerializedSize and writeTo
 * skip the same empty strings and false flag, so the cached size matches the bytes written. One
 * immutable default instance, built in the static initializer, backs the parser, the builders and
 * getDefaultInstance.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ContactInfo extends GeneratedMessageLite<ContactInfo, ContactInfo.Builder> implements ContactInfoOrBuilder {
    public static final ContactInfo DEFAULT_INSTANCE;
    public static volatile Parser<ContactInfo> PARSER;
    /**
     * Strings start empty, and empty counts as unset: an empty string is neither written nor used
     * to override a value in a merge.
     */
    public String name_ = "";
    public String email_ = "";
    public String phone_ = "";
    public String address_ = "";
    /**
     * False counts as unset in the same way as an empty string.
     */
    public boolean subscribed_;

    public ContactInfo() {
    }

    public String getName() {
        return this.name_;
    }

    public String getEmail() {
        return this.email_;
    }

    public String getPhone() {
        return this.phone_;
    }

    public String getAddress() {
        return this.address_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContactInfo();
            case NEW_BUILDER:
                return new Builder(null);
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A zero tag marks the end of input and ends the loop.
                        if (tag != 0) {
                            // Each tag is the field number shifted left three bits plus the wire
                            // type: 10, 18, 26 and 34 are fields 1 to 4 as length-delimited
                            // strings (for example 2<<3|2 = 18), and 40 is field 5 as a varint.
                            if (tag == 10) {
                                this.name_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.email_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.phone_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.address_ = input.readStringRequireUtf8();
                            } else if (tag == 40) {
                                this.subscribed_ = input.readBool();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, which is wrapped
                        // unchecked because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into the protocol buffer exception,
                        // so callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ContactInfo other = (ContactInfo) arg1;
                // Presence for strings is non-emptiness, so a merge visitor takes the other
                // message's value only when it is non-empty: merging name "A" with name "" keeps
                // "A".
                this.name_ = visitor.visitString(true ^ this.name_.isEmpty(), this.name_, true ^ other.name_.isEmpty(), other.name_);
                this.email_ = visitor.visitString(true ^ this.email_.isEmpty(), this.email_, true ^ other.email_.isEmpty(), other.email_);
                this.phone_ = visitor.visitString(true ^ this.phone_.isEmpty(), this.phone_, true ^ other.phone_.isEmpty(), other.phone_);
                this.address_ = visitor.visitString(true ^ this.address_.isEmpty(), this.address_, true ^ other.address_.isEmpty(), other.address_);
                boolean subscribed = this.subscribed_;
                boolean otherSubscribed = other.subscribed_;
                // The flag's value doubles as its presence bit, so a false in other never clears a
                // true here.
                this.subscribed_ = visitor.visitBoolean(subscribed, subscribed, otherSubscribed, otherSubscribed);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                // The volatile read avoids locking once PARSER is set, and the second check inside
                // the lock stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (ContactInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ContactInfo>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        // Only the stream-merge case breaks out of the switch and reaches this return.
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // A value of -1 means the size is not yet computed; otherwise the cached total is reused.
        int size = super.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (!this.name_.isEmpty()) {
            // For example, name "Al" costs one tag byte, one length byte and two data bytes, 4 in
            // total, and a true flag adds 2 more.
            total = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.email_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(2, getEmail());
        }
        if (!this.phone_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(3, getPhone());
        }
        if (!this.address_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(4, getAddress());
        }
        boolean subscribed = this.subscribed_;
        if (subscribed) {
            total += CodedOutputStream.computeBoolSize(5, subscribed);
        }
        super.memoizedSerializedSize = total;
        return total;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in number order with the same skip rules as getSerializedSize, so the
        // bytes written match the cached size.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.email_.isEmpty()) {
            output.writeString(2, getEmail());
        }
        if (!this.phone_.isEmpty()) {
            output.writeString(3, getPhone());
        }
        if (!this.address_.isEmpty()) {
            output.writeString(4, getAddress());
        }
        boolean subscribed = this.subscribed_;
        if (subscribed) {
            output.writeBool(5, subscribed);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ContactInfo, Builder> implements ContactInfoOrBuilder {
        /**
         * The argument is ignored; this delegates to the no-argument constructor.
         */
        public Builder(MethodSwitchMap2 x0) {
            this();
        }

        public Builder() {
            // Calling getSharedDefault triggers the static initializer of ContactInfo if needed,
            // so every builder starts from the built default instance.
            super(ContactInfo.getSharedDefault());
        }
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ContactInfo contactInfo = new ContactInfo();
        DEFAULT_INSTANCE = contactInfo;
        // Freezing the instance once it is stored lets the parser, the builders and
        // getDefaultInstance share the one object.
        contactInfo.makeImmutable();
    }

    public static ContactInfo getSharedDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ContactInfo> parser() {
        // The parser is created on the first GET_PARSER request and reused afterwards.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

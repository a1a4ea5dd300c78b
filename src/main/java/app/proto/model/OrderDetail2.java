/*
 * Holds one protobuf lite message with five fields: a channel enum number, a payment sub-message,
 * a note, a quantity and a shipping sub-message. Builder edits go through static setters on a
 * copy-on-write instance, and dynamicMethod is the entry the runtime calls to create instances,
 * merge, parse and fetch the parser. getSerializedSize and writeTo emit fields 1 to 5 in order and
 * skip those left at their defaults, so the reported size matches the bytes written.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class OrderDetail2 extends GeneratedMessageLite<OrderDetail2, OrderDetail2.Builder> implements OrderDetailOrBuilder {
    /**
     * Shared empty message that backs the builder, the parser and the sub-message fallbacks.
     */
    public static final OrderDetail2 DEFAULT_INSTANCE = new OrderDetail2();
    /**
     * Created lazily in GET_PARSER; volatile so a thread that sees it non-null also sees a fully
     * built parser.
     */
    public static volatile Parser<OrderDetail2> PARSER;
    /**
     * Stores the raw enum number rather than a NativeEventType, so a number read from the stream
     * is kept even when no constant matches it.
     */
    public int channel_;
    public PaymentInfo payment_;
    public int quantity_;
    public ShippingInfo shipping_;
    /**
     * Empty means unset: an empty note is neither counted in the size nor written.
     */
    public String note_ = "";

    public static void setNote(OrderDetail2 orderDetail2, String value) {
        orderDetail2.setNote(value);
    }

    public String getNote() {
        String str = this.note_;
        return str;
    }

    // A null note is stored as an empty string.
    public final void setNote(String value) {
        if (value == null) {
            value = "";
        }
        this.note_ = value;
    }

    public static void setChannel(OrderDetail2 orderDetail2, NativeEventType value) {
        orderDetail2.setChannel(value);
    }

    public ShippingInfo getShipping() {
        ShippingInfo shippingInfo = this.shipping_;
        // Falls back to the shared default instance, so callers never get null even though a null
        // shipping_ is what marks the field unset for writeTo.
        ShippingInfo defaultInstance = shippingInfo == null ? ShippingInfo.getDefaultInstance() : shippingInfo;
        return defaultInstance;
    }

    public PaymentInfo getPayment() {
        PaymentInfo paymentInfo = this.payment_;
        PaymentInfo defaultInstance = paymentInfo == null ? PaymentInfo.getDefaultInstance() : paymentInfo;
        return defaultInstance;
    }

    public final void setChannel(NativeEventType value) {
        // Stores only the number; a null value throws NullPointerException and leaves channel_ as
        // it was.
        if (value != null) {
            this.channel_ = value.getNumber();
            return;
        }
        NullPointerException nullPointerException = new NullPointerException();
        throw nullPointerException;
    }

    /**
     * Each setter copies the working instance if needed, applies the static setter to it and
     * returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<OrderDetail2, Builder> implements OrderDetailOrBuilder {
        public Builder() {
            super(OrderDetail2.defaultInstance());
        }

        public Builder(ProtoSwitchMap x0) {
            this();
        }

        public Builder setNote(String value) {
            // Makes sure a message already returned by build is copied, not altered in place.
            copyOnWrite();
            OrderDetail2.setNote((OrderDetail2) this.instance, value);
            return this;
        }

        public Builder setChannel(NativeEventType value) {
            copyOnWrite();
            OrderDetail2.setChannel((OrderDetail2) this.instance, value);
            return this;
        }
    }

    /**
     * Single dispatch point for the protobuf lite runtime; any operation not listed throws
     * UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean otherHasQuantity = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                OrderDetail2 orderDetail2 = new OrderDetail2();
                return orderDetail2;
            case NEW_BUILDER:
                Builder builder = new Builder(null);
                return builder;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            // Merges other into this field by field; each int and string passes a has-value flag
            // that is true when non-zero or non-empty, and the visitor decides which side wins.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                OrderDetail2 other = (OrderDetail2) arg1;
                this.channel_ = visitor.visitInt(this.channel_ != 0, this.channel_, other.channel_ != 0, other.channel_);
                this.payment_ = (PaymentInfo) visitor.visitMessage(this.payment_, other.payment_);
                this.note_ = visitor.visitString(!this.note_.isEmpty(), this.note_, !other.note_.isEmpty(), other.note_);
                boolean thisHasQuantity = this.quantity_ != 0;
                int quantity = this.quantity_;
                if (other.quantity_ != 0) {
                    otherHasQuantity = true;
                }
                this.quantity_ = visitor.visitInt(thisHasQuantity, quantity, otherHasQuantity, other.quantity_);
                this.shipping_ = (ShippingInfo) visitor.visitMessage(this.shipping_, other.shipping_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            // Reads tags until the stream ends; each tag is the field number shifted left by three
            // plus the wire type.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.channel_ = input.readEnum();
                        } else if (tag == 18) {
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); when a payment is
                            // already set, the new one is merged into it through a builder, so a
                            // repeated field 2 combines instead of replacing.
                            PaymentInfo.Builder subBuilder = this.payment_ != null ? (PaymentInfo.Builder) this.payment_.toBuilder() : null;
                            this.payment_ = (PaymentInfo) input.readMessage(PaymentInfo.parser(), extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.payment_);
                                this.payment_ = (PaymentInfo) subBuilder.buildPartial();
                            }
                        } else if (tag == 26) {
                            // Tag 26 is field 3, read as text that must be valid UTF-8 or parsing
                            // fails.
                            this.note_ = input.readStringRequireUtf8();
                        } else if (tag == 32) {
                            this.quantity_ = input.readInt32();
                        } else if (tag == 42) {
                            // Tag 42 is field 5 (5 << 3 | 2), merged into any existing shipping
                            // the same way as payment.
                            ShippingInfo.Builder subBuilder2 = this.shipping_ != null ? (ShippingInfo.Builder) this.shipping_.toBuilder() : null;
                            this.shipping_ = (ShippingInfo) input.readMessage(ShippingInfo.parser(), extensionRegistryLite);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.shipping_);
                                this.shipping_ = (ShippingInfo) subBuilder2.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        RuntimeException runtimeException = new RuntimeException(e.setUnfinishedMessage(this));
                        throw runtimeException;
                    } catch (IOException e2) {
                        RuntimeException runtimeException2 = new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        throw runtimeException2;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while PARSER is null, and the
                // second check keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (OrderDetail2.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<OrderDetail2>(DEFAULT_INSTANCE);
                        }
                    }
                }
                Parser<OrderDetail2> parser = PARSER;
                return parser;
            default:
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
                throw unsupportedOperationException;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static OrderDetail2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderDetail2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        Builder builder = (Builder) DEFAULT_INSTANCE.toBuilder();
        return builder;
    }

    public static Parser<OrderDetail2> parser() {
        Parser<OrderDetail2> parserForType = DEFAULT_INSTANCE.getParserForType();
        return parserForType;
    }

    public int getSerializedSize() {
        // -1 means the size has not been computed yet; once computed, the stored value is returned
        // directly.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Field 1 counts only when channel_ differs from NATIVE_DEFAULT_1000's number; each later
        // field adds its tagged size only when set, non-empty or non-zero.
        int computeEnumSize = this.channel_ != NativeEventType.NATIVE_DEFAULT_1000.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.channel_) : 0;
        if (this.payment_ != null) {
            computeEnumSize += CodedOutputStream.computeMessageSize(2, getPayment());
        }
        if (!this.note_.isEmpty()) {
            computeEnumSize += CodedOutputStream.computeStringSize(3, getNote());
        }
        int quantity = this.quantity_;
        if (quantity != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(4, quantity);
        }
        if (this.shipping_ != null) {
            computeEnumSize += CodedOutputStream.computeMessageSize(5, getShipping());
        }
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending field number with the same skip rules getSerializedSize uses,
        // so the written length equals the size it reports.
        if (this.channel_ != NativeEventType.NATIVE_DEFAULT_1000.getNumber()) {
            output.writeEnum(1, this.channel_);
        }
        if (this.payment_ != null) {
            output.writeMessage(2, getPayment());
        }
        if (!this.note_.isEmpty()) {
            output.writeString(3, getNote());
        }
        int quantity = this.quantity_;
        if (quantity != 0) {
            output.writeInt32(4, quantity);
        }
        if (this.shipping_ != null) {
            output.writeMessage(5, getShipping());
        }
    }
}

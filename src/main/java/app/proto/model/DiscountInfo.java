/*
 * Holds a protobuf-lite message with four scalar fields: two floats, an enum number kept as a raw
 * int, and a boolean. It converts that message to and from the protobuf wire format.
 * GeneratedMessageLite drives the type through dynamicMethod, which creates instances and
 * builders, merges another message through a visitor, parses a CodedInputStream tag by tag and
 * hands out one lazily created shared parser. Output goes through getSerializedSize and writeTo,
 * which both skip every field still at its default and so must test identical conditions.
 * DiscountInfoBuilder changes its own instance through copyOnWrite and the static setXxxOf
 * helpers.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DiscountInfo extends GeneratedMessageLite<DiscountInfo, DiscountInfo.DiscountInfoBuilder> implements ShopOrBuilder {
    /**
     * Shared empty message, frozen by the static block below. It is returned for
     * GET_DEFAULT_INSTANCE and after stream merges, and it is where new builders start.
     */
    public static final DiscountInfo DEFAULT_INSTANCE = new DiscountInfo();
    /**
     * Created on the first GET_PARSER request. It is volatile so the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    public static volatile Parser<DiscountInfo> PARSER;

    public float amount_;

    public float rate_;

    /**
     * Stores the enum's number rather than the constant, so numbers read from the wire that
     * NonCashType does not list are kept as they arrive.
     */
    public int cashType_;

    public boolean enabled_;

    static {
        // Freezes the shared default when the class loads, before any caller can obtain it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DiscountInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public DiscountInfo() {
    }

    public final void setRate(float value) {
        this.rate_ = value;
    }

    public final void setCashType(NonCashType value) {
        // Null is refused with NullPointerException. Otherwise only the constant's number is
        // stored, so NON_CASH_TYPE_FIXED stores 2.
        if (value == null) {
            throw new NullPointerException();
        }
        this.cashType_ = value.getNumber();
    }

    public final void setEnabled(boolean value) {
        this.enabled_ = value;
    }

    public final void setAmount(float value) {
        this.amount_ = value;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DiscountInfo();
            }
            case IS_INITIALIZED: {
                // A non-null reply reports the message as initialized; no field is checked, so
                // every instance passes.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // All fields are scalars, so freezing needs no extra work here.
                return null;
            }
            case NEW_BUILDER: {
                return new DiscountInfoBuilder();
            }
            case VISIT: {
                // Each visit call gets a has-flag and value for this message and for other. A
                // field counts as present only when nonzero or true, so with a merging visitor a
                // zero or false in other leaves this message's value in place.
                Visitor visitor = (Visitor) arg0;
                DiscountInfo other = (DiscountInfo) arg1;
                amount_ = visitor.visitFloat(amount_ != 0F, amount_,
                        other.amount_ != 0F, other.amount_);
                rate_ = visitor.visitFloat(rate_ != 0F, rate_,
                        other.rate_ != 0F, other.rate_);
                cashType_ = visitor.visitInt(cashType_ != 0, cashType_,
                        other.cashType_ != 0, other.cashType_);
                enabled_ = visitor.visitBoolean(enabled_, enabled_,
                        other.enabled_, other.enabled_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input. Any other tag packs the field number
                        // and wire type as (field << 3) | type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Field 2 with wire type 5 (fixed 32-bit): (2 << 3) | 5 = 21, which
                            // matches writeFloat(2, ...) below.
                            case 21: {
                                float amount = input.readFloat();
                                amount_ = amount;
                                break;
                            }
                            // Field 3, fixed 32-bit: (3 << 3) | 5 = 29.
                            case 29: {
                                float rate = input.readFloat();
                                rate_ = rate;
                                break;
                            }
                            // Field 4 as a varint: (4 << 3) | 0 = 32. The number is stored without
                            // being checked against NonCashType.
                            case 32: {
                                int rawValue = input.readEnum();
                                cashType_ = rawValue;
                                break;
                            }
                            // Field 5 as a varint: (5 << 3) | 0 = 40. readBool treats any nonzero
                            // varint as true.
                            case 40: {
                                boolean enabled = input.readBool();
                                enabled_ = enabled;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and dropped rather than kept.
                                // skipField returns false on an end-group tag, which also ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the loop as unchecked exceptions whose cause carries
                        // this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first wrapped as InvalidProtocolBufferException,
                        // so both kinds of failure reach the caller in the same form.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: merging returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    // The second null test inside the lock keeps two racing threads from each
                    // building a parser.
                    synchronized (DiscountInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static DiscountInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DiscountInfoBuilder newBuilder() {
        // Starts from the shared default, so a fresh builder begins with every field at zero or
        // false.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Static entry points the builder calls on its own instance; each delegates to the matching
     * instance setter.
     */
    public static void setAmountOf(DiscountInfo builder, float value) {
        builder.setAmount(value);
    }

    public static void setCashTypeOf(DiscountInfo builder, NonCashType value) {
        builder.setCashType(value);
    }

    public static void setEnabledOf(DiscountInfo builder, boolean value) {
        builder.setEnabled(value);
    }

    public static void setRateOf(DiscountInfo builder, float value) {
        builder.setRate(value);
    }

    public final static class DiscountInfoBuilder extends GeneratedMessageLite.Builder<
            DiscountInfo, DiscountInfoBuilder> implements ShopOrBuilder {
        public DiscountInfoBuilder() {
            super(DiscountInfo.defaultInstance());
        }

        public DiscountInfoBuilder setRate(float value) {
            // copyOnWrite runs before every change, so a message already returned by build() is
            // not altered afterwards.
            copyOnWrite();
            DiscountInfo.setRateOf(instance, value);
            return this;
        }

        public DiscountInfoBuilder setCashType(NonCashType value) {
            copyOnWrite();
            DiscountInfo.setCashTypeOf(instance, value);
            return this;
        }

        public DiscountInfoBuilder setEnabled(boolean value) {
            copyOnWrite();
            DiscountInfo.setEnabledOf(instance, value);
            return this;
        }

        public DiscountInfoBuilder setAmount(float value) {
            copyOnWrite();
            DiscountInfo.setAmountOf(instance, value);
            return this;
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the size is first computed; after that the cached
        // total is returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // A set float costs one tag byte plus four value bytes, so amount 1.5 adds 5. -0.0F
        // compares equal to 0F and is skipped like zero.
        if (amount_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(2, amount_);
        }
        if (rate_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(3, rate_);
        }
        // The enum is written only when it differs from DEFAULT_58, whose number is 0. Cash type 2
        // costs tag 32 plus a one-byte varint, 2 bytes in all.
        if (cashType_ != NonCashType.DEFAULT_58.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(4, cashType_);
        }
        // With all four set (amount 1.5, rate 0.2, cash type 2, enabled) the total is 5 + 5 + 2 +
        // 2 = 14 bytes.
        if (enabled_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(5, enabled_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Uses the same conditions and field numbers as getSerializedSize, so the bytes written
        // match the size reported.
        if (amount_ != 0F) {
            output.writeFloat(2, amount_);
        }
        if (rate_ != 0F) {
            output.writeFloat(3, rate_);
        }
        if (cashType_ != NonCashType.DEFAULT_58.getNumber()) {
            output.writeEnum(4, cashType_);
        }
        if (enabled_ != false) {
            output.writeBool(5, enabled_);
        }
    }

    public static Parser<DiscountInfo> parser() {
        // Reaches the same lazily built parser as the GET_PARSER case, through getParserForType.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

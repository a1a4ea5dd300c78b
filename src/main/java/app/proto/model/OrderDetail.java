/*
 * Holds a protobuf-lite order message with thirteen scalar fields: five UTF-8 strings, four enum
 * numbers kept as raw ints, two int32 counts and two floats. It converts that message to and from
 * the protobuf wire format. GeneratedMessageLite calls dynamicMethod to create instances and
 * builders, merge another message through a visitor, parse a CodedInputStream tag by tag and share
 * one lazily built parser. getSerializedSize and writeTo leave out every field still at its
 * default and read the strings through the title()-style accessors. OrderDetailBuilder declares no
 * setters, so values change through the public fields, visitor merges or parsing.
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

public final class OrderDetail extends GeneratedMessageLite<OrderDetail, OrderDetail.OrderDetailBuilder> implements ReplyOrBuilder2 {
    /**
     * Shared empty message, frozen by the static block below. It is returned for
     * GET_DEFAULT_INSTANCE and after stream merges, and every new builder starts from it.
     */
    public static final OrderDetail DEFAULT_INSTANCE = new OrderDetail();
    public static volatile Parser<OrderDetail> PARSER;

    /**
     * String fields start empty rather than null, which the isEmpty presence checks in VISIT,
     * getSerializedSize and writeTo rely on.
     */
    public String title_ = "";

    public String subtitle_ = "";

    public String description_ = "";

    /**
     * Enum fields hold raw numbers; parsing stores whatever number arrives without looking it up
     * in an enum.
     */
    public int orderStatus_;

    public int payType_;

    public int count_;

    public int channel_;

    public int source_;

    public String remark_ = "";

    public String code_ = "";

    public int quantity_;

    public float weight_;

    public float ratio_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static OrderDetail defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public OrderDetail() {
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderDetail();
            }
            case IS_INITIALIZED: {
                // A non-null reply reports the message as initialized; nothing is checked, so
                // every instance passes.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // All fields are scalars or strings, so freezing needs no extra work here.
                return null;
            }
            case NEW_BUILDER: {
                return new OrderDetailBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                OrderDetail other = (OrderDetail) arg1;
                // Strings count as present when non-empty and numbers when nonzero. Under a
                // merging visitor, an empty or zero field in other keeps this message's value, so
                // a merge can never reset a field to its default.
                title_ = visitor.visitString(!title_.isEmpty(), title_,
                        !other.title_.isEmpty(), other.title_);
                subtitle_ = visitor.visitString(!subtitle_.isEmpty(), subtitle_,
                        !other.subtitle_.isEmpty(), other.subtitle_);
                description_ = visitor.visitString(!description_.isEmpty(), description_,
                        !other.description_.isEmpty(), other.description_);
                orderStatus_ = visitor.visitInt(orderStatus_ != 0, orderStatus_,
                        other.orderStatus_ != 0, other.orderStatus_);
                payType_ = visitor.visitInt(payType_ != 0, payType_,
                        other.payType_ != 0, other.payType_);
                count_ = visitor.visitInt(count_ != 0, count_,
                        other.count_ != 0, other.count_);
                channel_ = visitor.visitInt(channel_ != 0, channel_,
                        other.channel_ != 0, other.channel_);
                source_ = visitor.visitInt(source_ != 0, source_,
                        other.source_ != 0, other.source_);
                remark_ = visitor.visitString(!remark_.isEmpty(), remark_,
                        !other.remark_.isEmpty(), other.remark_);
                code_ = visitor.visitString(!code_.isEmpty(), code_,
                        !other.code_.isEmpty(), other.code_);
                quantity_ = visitor.visitInt(quantity_ != 0, quantity_,
                        other.quantity_ != 0, other.quantity_);
                weight_ = visitor.visitFloat(weight_ != 0F, weight_,
                        other.weight_ != 0F, other.weight_);
                ratio_ = visitor.visitFloat(ratio_ != 0F, ratio_,
                        other.ratio_ != 0F, other.ratio_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are (field << 3) | wire type, where type 2 marks length-delimited
                        // strings, 0 varints and 5 fixed 32-bit floats; 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Field 1 as a string: (1 << 3) | 2 = 10. readStringRequireUtf8 fails
                            // with InvalidProtocolBufferException on malformed UTF-8.
                            case 10: {
                                String s = input.readStringRequireUtf8();
                                title_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();
                                subtitle_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();
                                description_ = s;
                                break;
                            }
                            // Field 4 as a varint: (4 << 3) | 0 = 32. This case and the other enum
                            // cases keep the raw number, even one that no enum constant has.
                            case 32: {
                                int rawValue = input.readEnum();
                                orderStatus_ = rawValue;
                                break;
                            }
                            case 40: {
                                int rawValue = input.readEnum();
                                payType_ = rawValue;
                                break;
                            }
                            // Field 6 as a varint: (6 << 3) | 0 = 48. readInt32 accepts negative
                            // values, which arrive as ten-byte varints.
                            case 48: {
                                int value = input.readInt32();
                                count_ = value;
                                break;
                            }
                            case 56: {
                                int rawValue = input.readEnum();
                                channel_ = rawValue;
                                break;
                            }
                            case 64: {
                                int rawValue = input.readEnum();
                                source_ = rawValue;
                                break;
                            }
                            // Field 9 as a string: (9 << 3) | 2 = 74. Tags for fields up to 15 fit
                            // in one byte, so every tag here is a single byte.
                            case 74: {
                                String s = input.readStringRequireUtf8();
                                remark_ = s;
                                break;
                            }
                            case 82: {
                                String s = input.readStringRequireUtf8();
                                code_ = s;
                                break;
                            }
                            case 88: {
                                int value = input.readInt32();
                                quantity_ = value;
                                break;
                            }
                            // Field 12, fixed 32-bit: (12 << 3) | 5 = 101. Field 13 below gives
                            // (13 << 3) | 5 = 109.
                            case 101: {
                                float weight = input.readFloat();
                                weight_ = weight;
                                break;
                            }
                            case 109: {
                                float ratio = input.readFloat();
                                ratio_ = ratio;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not stored. skipField returns
                                // false on an end-group tag, which also ends the loop.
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
                        // Plain I/O failures are wrapped as InvalidProtocolBufferException first,
                        // so callers see one failure type.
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
                    // creating a parser.
                    synchronized (OrderDetail.class) {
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

    public static OrderDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final static class OrderDetailBuilder extends GeneratedMessageLite.Builder<
            OrderDetail, OrderDetail.OrderDetailBuilder> implements ReplyOrBuilder2 {
        public OrderDetailBuilder() {
            // Starts from the shared default. With no setters declared here, changes go through
            // inherited Builder methods such as mergeFrom.
            super(OrderDetail.defaultInstance());
        }
    }

    /**
     * Plain accessors used by getSerializedSize and writeTo. Each returns the field as stored,
     * which is the empty string when unset.
     */
    public String title() {
        return title_;
    }

    public String subtitle() {
        return subtitle_;
    }

    public String description() {
        return description_;
    }

    public String remark() {
        return remark_;
    }

    public String code() {
        return code_;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the size is first computed; after that the cached
        // total is returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each string costs one tag byte, a length varint and its UTF-8 bytes, so title "Tea" adds
        // 1 + 1 + 3 = 5.
        if (!title_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, title());
        }
        if (!subtitle_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, subtitle());
        }
        if (!description_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, description());
        }
        // Each enum field is skipped when it equals the number of its enum's default constant
        // named here, not simply when it is zero.
        if (orderStatus_ != OrderStatus.ORDERSTATUS_CREATING.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(4, orderStatus_);
        }
        if (payType_ != PayType.DEFAULT_22.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, payType_);
        }
        // count 300 adds one tag byte plus a two-byte varint, 3 in total. A negative count takes 1
        // + 10 = 11.
        if (count_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, count_);
        }
        if (channel_ != OrderChannel.DEFAULT_23.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(7, channel_);
        }
        if (source_ != OrderSource.DEFAULT_24.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(8, source_);
        }
        if (!remark_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(9, remark());
        }
        if (!code_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(10, code());
        }
        if (quantity_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, quantity_);
        }
        // Floats cost 5 bytes when present. -0.0F equals 0F in Java and is omitted, while NaN
        // differs from 0F and is written.
        if (weight_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(12, weight_);
        }
        if (ratio_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(13, ratio_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Uses the same conditions and field numbers as getSerializedSize, in ascending field
        // order, so the bytes written match the reported size.
        if (!title_.isEmpty()) {
            output.writeString(1, title());
        }
        if (!subtitle_.isEmpty()) {
            output.writeString(2, subtitle());
        }
        if (!description_.isEmpty()) {
            output.writeString(3, description());
        }
        if (orderStatus_ != OrderStatus.ORDERSTATUS_CREATING.getNumber()) {
            output.writeEnum(4, orderStatus_);
        }
        if (payType_ != PayType.DEFAULT_22.getNumber()) {
            output.writeEnum(5, payType_);
        }
        if (count_ != 0) {
            output.writeInt32(6, count_);
        }
        if (channel_ != OrderChannel.DEFAULT_23.getNumber()) {
            output.writeEnum(7, channel_);
        }
        if (source_ != OrderSource.DEFAULT_24.getNumber()) {
            output.writeEnum(8, source_);
        }
        if (!remark_.isEmpty()) {
            output.writeString(9, remark());
        }
        if (!code_.isEmpty()) {
            output.writeString(10, code());
        }
        if (quantity_ != 0) {
            output.writeInt32(11, quantity_);
        }
        if (weight_ != 0F) {
            output.writeFloat(12, weight_);
        }
        if (ratio_ != 0F) {
            output.writeFloat(13, ratio_);
        }
    }

    public static Parser<OrderDetail> parser() {
        // Reaches the same lazily built parser as the GET_PARSER case, through getParserForType.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

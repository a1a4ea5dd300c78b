/*
 * Holds one product listing as a protobuf lite message with fourteen scalar fields: twelve
 * strings, a double price and a soldOut flag. The protobuf runtime drives it through
 * dynamicMethod, which creates instances and builders, merges another message through a visitor,
 * parses wire input field by field and lazily builds a shared parser. writeTo and
 * getSerializedSize emit and measure the same fields under numbers 1 to 14, skipping any field
 * left at its default. One DEFAULT_INSTANCE, frozen in the static initializer, serves as the
 * prototype for parsing and building.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsInfo extends GeneratedMessageLite<GoodsInfo, GoodsInfo.GoodsInfoBuilder> implements GoodsInfoOrBuilder {
    /**
     * Shared prototype returned by getDefaultInstance and used to create the parser; it is made
     * immutable in the static block at the end of the class, so it must never be written to.
     */
    public static final GoodsInfo DEFAULT_INSTANCE = new GoodsInfo();
    /**
     * Created lazily under the class lock in the GET_PARSER case; volatile so a thread that reads
     * it as non-null also sees a fully built parser.
     */
    public static volatile Parser<GoodsInfo> cachedParser = null;
    public String goodsId = "";
    public String goodsName = "";
    public String goodsDesc = "";
    public String goodsImage = "";
    public String shopName = "";
    public String shopLogo = "";
    public String priceText = "";
    public String originalPriceText = "";
    /**
     * Zero is the default and is neither written nor counted in the size, so a price of exactly
     * 0.0 looks the same on the wire as an unset one; -0.0 compares equal to 0.0 and is skipped
     * too.
     */
    public double price;
    public String link = "";
    public String promotionText = "";
    public boolean soldOut;
    public String tag = "";
    public String extra = "";

    /**
     * Builder with no setters of its own; it starts from the default instance and relies on the
     * inherited GeneratedMessageLite.Builder methods.
     */
    public static final class GoodsInfoBuilder extends GeneratedMessageLite.Builder<GoodsInfo, GoodsInfoBuilder> implements GoodsInfoOrBuilder {
        public GoodsInfoBuilder() {
            super(GoodsInfo.defaultInstance());
        }
    }

    public String getGoodsImage() {
        return this.goodsImage;
    }

    public String getLink() {
        return this.link;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getOriginalPriceText() {
        return this.originalPriceText;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getTag() {
        return this.tag;
    }

    public String getPriceText() {
        return this.priceText;
    }

    public String getPromotionText() {
        return this.promotionText;
    }

    public String getShopLogo() {
        return this.shopLogo;
    }

    public String getShopName() {
        return this.shopName;
    }

    public static GoodsInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GoodsInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single entry point the protobuf lite runtime calls for each generic operation; obj and obj2
     * mean different things in each case, as the casts in each branch show. Any operation not
     * listed throws UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GoodsInfo();
            // A non-null result reports the message as initialized; none of the fields is checked.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new GoodsInfoBuilder();
            // obj is the visitor and obj2 the other message. Each field passes both values with a
            // flag saying whether it differs from its default (a non-empty string or a non-zero
            // double). A merge visitor can then keep this value when the other is unset, so
            // merging an empty goodsName leaves this goodsName unchanged.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                GoodsInfo goodsInfo = (GoodsInfo) obj2;
                this.goodsId = visitor.visitString(!this.goodsId.isEmpty(), this.goodsId, !goodsInfo.goodsId.isEmpty(), goodsInfo.goodsId);
                this.goodsName = visitor.visitString(!this.goodsName.isEmpty(), this.goodsName, !goodsInfo.goodsName.isEmpty(), goodsInfo.goodsName);
                this.goodsDesc = visitor.visitString(!this.goodsDesc.isEmpty(), this.goodsDesc, !goodsInfo.goodsDesc.isEmpty(), goodsInfo.goodsDesc);
                this.goodsImage = visitor.visitString(!this.goodsImage.isEmpty(), this.goodsImage, !goodsInfo.goodsImage.isEmpty(), goodsInfo.goodsImage);
                this.shopName = visitor.visitString(!this.shopName.isEmpty(), this.shopName, !goodsInfo.shopName.isEmpty(), goodsInfo.shopName);
                this.shopLogo = visitor.visitString(!this.shopLogo.isEmpty(), this.shopLogo, !goodsInfo.shopLogo.isEmpty(), goodsInfo.shopLogo);
                this.priceText = visitor.visitString(!this.priceText.isEmpty(), this.priceText, !goodsInfo.priceText.isEmpty(), goodsInfo.priceText);
                this.originalPriceText = visitor.visitString(!this.originalPriceText.isEmpty(), this.originalPriceText, !goodsInfo.originalPriceText.isEmpty(), goodsInfo.originalPriceText);
                double d2 = this.price;
                boolean z6 = d2 != 0.0d;
                double d3 = goodsInfo.price;
                this.price = visitor.visitDouble(z6, d2, d3 != 0.0d, d3);
                this.link = visitor.visitString(!this.link.isEmpty(), this.link, !goodsInfo.link.isEmpty(), goodsInfo.link);
                this.promotionText = visitor.visitString(!this.promotionText.isEmpty(), this.promotionText, !goodsInfo.promotionText.isEmpty(), goodsInfo.promotionText);
                // For the boolean, the value itself serves as its presence flag, since only true
                // differs from the default.
                boolean z7 = this.soldOut;
                boolean z8 = goodsInfo.soldOut;
                this.soldOut = visitor.visitBoolean(z7, z7, z8, z8);
                this.tag = visitor.visitString(!this.tag.isEmpty(), this.tag, !goodsInfo.tag.isEmpty(), goodsInfo.tag);
                this.extra = visitor.visitString(!this.extra.isEmpty(), this.extra, !goodsInfo.extra.isEmpty(), goodsInfo.extra);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            // obj is the input stream and obj2 the extension registry. Fields are read in whatever
            // order they arrive, and a later occurrence of a field overwrites an earlier one.
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z9 = false;
                while (!z9) {
                    try {
                        // Each tag packs the field number and wire type as (number << 3) | type;
                        // readTag returns 0 at the end of input, which ends the loop.
                        int readTag = codedInputStream.readTag();
                        switch (readTag) {
                            case 0:
                                z9 = true;
                                break;
                            // Strings use wire type 2 (length-delimited), so field 1 gives (1 <<
                            // 3) | 2 = 10, field 2 gives 18, and so on up to field 14 at 114.
                            // readStringRequireUtf8 throws on bytes that are not valid UTF-8.
                            case 10:
                                this.goodsId = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.goodsName = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.goodsDesc = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.goodsImage = codedInputStream.readStringRequireUtf8();
                                break;
                            case 42:
                                this.shopName = codedInputStream.readStringRequireUtf8();
                                break;
                            case 50:
                                this.shopLogo = codedInputStream.readStringRequireUtf8();
                                break;
                            case 58:
                                this.priceText = codedInputStream.readStringRequireUtf8();
                                break;
                            case 66:
                                this.originalPriceText = codedInputStream.readStringRequireUtf8();
                                break;
                            // The double uses wire type 1 (fixed 64-bit), so field 9 is (9 << 3) |
                            // 1 = 73.
                            case 73:
                                this.price = codedInputStream.readDouble();
                                break;
                            case 82:
                                this.link = codedInputStream.readStringRequireUtf8();
                                break;
                            case 90:
                                this.promotionText = codedInputStream.readStringRequireUtf8();
                                break;
                            // The bool uses wire type 0 (varint): (12 << 3) | 0 = 96.
                            case 96:
                                this.soldOut = codedInputStream.readBool();
                                break;
                            case 106:
                                this.tag = codedInputStream.readStringRequireUtf8();
                                break;
                            case 114:
                                this.extra = codedInputStream.readStringRequireUtf8();
                                break;
                            // Unknown tags are skipped and dropped, including a known field number
                            // sent with an unexpected wire type. skipField returns false on an
                            // end-group tag, which also stops the loop.
                            default:
                                if (codedInputStream.skipField(readTag)) {
                                    break;
                                } else {
                                    z9 = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        // Parse errors are rethrown inside a RuntimeException, because
                        // dynamicMethod declares no checked exceptions, with this partly filled
                        // message attached.
                        try {
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    } catch (IOException e3) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Nothing to freeze: every field is a String, double or boolean, and none is a mutable
            // collection.
            case MAKE_IMMUTABLE:
                return null;
            // Double-checked locking: the unsynchronized check skips the lock once the parser
            // exists, and the second check inside the lock stops two threads from each creating
            // one.
            case GET_PARSER:
                if (cachedParser == null) {
                    synchronized (GoodsInfo.class) {
                        if (cachedParser == null) {
                            cachedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return cachedParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<GoodsInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.goodsId.isEmpty()) {
            codedOutputStream.writeString(1, getGoodsId());
        }
        if (!this.goodsName.isEmpty()) {
            codedOutputStream.writeString(2, getGoodsName());
        }
        if (!this.goodsDesc.isEmpty()) {
            codedOutputStream.writeString(3, getGoodsDesc());
        }
        if (!this.goodsImage.isEmpty()) {
            codedOutputStream.writeString(4, getGoodsImage());
        }
        if (!this.shopName.isEmpty()) {
            codedOutputStream.writeString(5, getShopName());
        }
        if (!this.shopLogo.isEmpty()) {
            codedOutputStream.writeString(6, getShopLogo());
        }
        if (!this.priceText.isEmpty()) {
            codedOutputStream.writeString(7, getPriceText());
        }
        if (!this.originalPriceText.isEmpty()) {
            codedOutputStream.writeString(8, getOriginalPriceText());
        }
        double d2 = this.price;
        if (d2 != 0.0d) {
            codedOutputStream.writeDouble(9, d2);
        }
        if (!this.link.isEmpty()) {
            codedOutputStream.writeString(10, getLink());
        }
        if (!this.promotionText.isEmpty()) {
            codedOutputStream.writeString(11, getPromotionText());
        }
        boolean z2 = this.soldOut;
        if (z2) {
            codedOutputStream.writeBool(12, z2);
        }
        if (!this.tag.isEmpty()) {
            codedOutputStream.writeString(13, getTag());
        }
        if (!this.extra.isEmpty()) {
            codedOutputStream.writeString(14, getExtra());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call, after which the cached total is
        // returned. Fields must not change once the size has been taken, or writeTo and this value
        // would disagree.
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        if (!this.goodsId.isEmpty()) {
            // Each computeXSize call counts the tag bytes plus the encoded value. For a string
            // that is the tag, a length varint and the UTF-8 bytes, so field 1 holding "abc" costs
            // 1 + 1 + 3 = 5 bytes.
            i3 = 0 + CodedOutputStream.computeStringSize(1, getGoodsId());
        }
        if (!this.goodsName.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(2, getGoodsName());
        }
        if (!this.goodsDesc.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(3, getGoodsDesc());
        }
        if (!this.goodsImage.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(4, getGoodsImage());
        }
        if (!this.shopName.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(5, getShopName());
        }
        if (!this.shopLogo.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(6, getShopLogo());
        }
        if (!this.priceText.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(7, getPriceText());
        }
        if (!this.originalPriceText.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(8, getOriginalPriceText());
        }
        double d2 = this.price;
        if (d2 != 0.0d) {
            // A double costs 1 tag byte plus 8 data bytes, so a set price adds 9.
            i3 += CodedOutputStream.computeDoubleSize(9, d2);
        }
        if (!this.link.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(10, getLink());
        }
        if (!this.promotionText.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(11, getPromotionText());
        }
        boolean z2 = this.soldOut;
        if (z2) {
            // A true flag adds 2 bytes: one for tag 96 and one for the varint 1.
            i3 += CodedOutputStream.computeBoolSize(12, z2);
        }
        if (!this.tag.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(13, getTag());
        }
        if (!this.extra.isEmpty()) {
            i3 += CodedOutputStream.computeStringSize(14, getExtra());
        }
        this.memoizedSerializedSize = i3;
        return i3;
    }

    static {
        // Marks the shared prototype immutable while the class initializes, before any later call
        // can create a parser or builder from it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

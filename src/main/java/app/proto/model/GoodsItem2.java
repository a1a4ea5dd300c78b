/*
 * Holds one goods entry as a protobuf-lite message of eighteen scalar fields and moves it to and
 * from the protobuf wire format. Values are set either directly through the public fields and
 * instance setters, or through the nested Builder, which copies its working instance before each
 * change and then calls the static setters. writeTo and getSerializedSize walk the fields in the
 * same order and skip every field that holds its default. The MERGE_FROM_STREAM branch of
 * dynamicMethod reads the fields back by tag. A shared immutable DEFAULT_INSTANCE is the starting
 * point for newBuilder, parser and the lazily created PARSER.
 */
package app.proto.model;

import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Fields are public and mutable, and the library's dynamicMethod protocol drives creation, merging
 * and parsing. A field that is added or renumbered must be handled the same way in writeTo,
 * getSerializedSize, the VISIT branch and the MERGE_FROM_STREAM branch.
 */
public final class GoodsItem2 extends
    com.google.protobuf.GeneratedMessageLite<
      GoodsItem2,
        GoodsItem2.Builder> implements
    ConfigOrBuilder2 {

    public GoodsItem2() {
    }

    /**
     * Field 1, kept as the raw enum number rather than an ItemSource, so a number read from the
     * stream with no matching constant is kept as it arrives. writeTo skips it when it equals
     * ItemSource.DEFAULT's number.
     */
    public int source;

    /**
     * Rejects null with a NullPointerException instead of storing a default, unlike the string
     * setters, and stores only the constant's number.
     */
    public final void setSource(ItemSource value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.source = value.getNumber();
    }

    /**
     * String fields start as the empty string rather than null, because writeTo, getSerializedSize
     * and VISIT call isEmpty on them without a null check.
     */
    public String title = "";

    public String getTitle() {
        return title;
    }

    /**
     * A null argument is stored as "", which writeTo then omits, so passing null has the same
     * effect as clearing the title.
     */
    public final void setTitle(
        String value) {
        if (value == null) {
            value = "";
        }

        title = value;
    }

    public String url = "";

    public String getUrl() {
        return url;
    }

    /**
     * Field 4: false counts as unset and is never written, so a decoded message cannot tell false
     * apart from absent.
     */
    public boolean isNew;

    public final void setIsNew(boolean value) {

        isNew = value;
    }

    public boolean isHot;

    public final void setIsHot(boolean value) {

        isHot = value;
    }

    public boolean isOnSale;

    public final void setIsOnSale(boolean value) {

        isOnSale = value;
    }

    /**
     * Field 7, a raw enum number that writeTo compares against ChatButtonType.DEFAULT's number. It
     * is filled from tag 56 in MERGE_FROM_STREAM or by direct assignment.
     */
    public int type;

    public String shopName = "";

    public String getShopName() {
        return shopName;
    }

    public final void setShopName(
        String value) {
        if (value == null) {
            value = "";
        }

        shopName = value;
    }

    public String shopUrl = "";

    public String getShopUrl() {
        return shopUrl;
    }

    /**
     * Field 10, written as int32. A negative price takes ten bytes on the wire, because int32
     * negatives are sign-extended to 64-bit varints.
     */
    public int price;

    public String imageUrl = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(
        String value) {
        if (value == null) {
            value = "";
        }

        imageUrl = value;
    }

    public int sales;

    public int stock;

    public String brand = "";

    public String getBrand() {
        return brand;
    }

    public final void setBrand(
        String value) {
        if (value == null) {
            value = "";
        }

        brand = value;
    }

    public String category = "";

    public String getCategory() {
        return category;
    }

    public final void setCategory(
        String value) {
        if (value == null) {
            value = "";
        }

        category = value;
    }

    public String description = "";

    public String getDescription() {
        return description;
    }

    public final void setDescription(
        String value) {
        if (value == null) {
            value = "";
        }

        description = value;
    }

    public int rank;

    public final void setRank(int value) {

        rank = value;
    }

    public String extra = "";

    public String getExtra() {
        return extra;
    }

    // Static setters used by Builder
    public static void setRank(GoodsItem2 message, int value) {
        message.setRank(value);
    }

    public static void setTitle(GoodsItem2 message, String value) {
        message.setTitle(value);
    }

    public static void setSource(GoodsItem2 message, ItemSource value) {
        message.setSource(value);
    }

    public static void setNew(GoodsItem2 message, boolean value) {
        message.setIsNew(value);
    }

    public static void setShopName(GoodsItem2 message, String value) {
        message.setShopName(value);
    }

    public static void setHot(GoodsItem2 message, boolean value) {
        message.setIsHot(value);
    }

    public static void setImageUrl(GoodsItem2 message, String value) {
        message.setImageUrl(value);
    }

    public static void setOnSale(GoodsItem2 message, boolean value) {
        message.setIsOnSale(value);
    }

    public static void setBrand(GoodsItem2 message, String value) {
        message.setBrand(value);
    }

    public static void setCategory(GoodsItem2 message, String value) {
        message.setCategory(value);
    }

    public static void setDescription(GoodsItem2 message, String value) {
        message.setDescription(value);
    }

    /**
     * Emits fields in ascending field-number order, each only when it differs from its default (0,
     * false or ""), matching the sums in getSerializedSize. The two methods must change together,
     * or the size reported before writing will not match the bytes written.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws IOException {
        if (source != ItemSource.DEFAULT.getNumber()) {
            output.writeEnum(1, source);
        }
        if (!title.isEmpty()) {
            output.writeString(2, getTitle());
        }
        if (!url.isEmpty()) {
            output.writeString(3, getUrl());
        }
        // Reads the field into a local before testing and writing it; the same pattern repeats for
        // the other booleans and ints below.
        boolean isNew = this.isNew;
        if (isNew != false) {
            output.writeBool(4, isNew);
        }
        boolean isHot = this.isHot;
        if (isHot != false) {
            output.writeBool(5, isHot);
        }
        boolean isOnSale = this.isOnSale;
        if (isOnSale != false) {
            output.writeBool(6, isOnSale);
        }
        if (type != ChatButtonType.DEFAULT.getNumber()) {
            output.writeEnum(7, type);
        }
        if (!shopName.isEmpty()) {
            output.writeString(8, getShopName());
        }
        if (!shopUrl.isEmpty()) {
            output.writeString(9, getShopUrl());
        }
        // Example: price 300 becomes tag byte 80 followed by the two varint bytes 0xAC 0x02, three
        // bytes in total.
        int price = this.price;
        if (price != 0) {
            output.writeInt32(10, price);
        }
        if (!imageUrl.isEmpty()) {
            output.writeString(11, getImageUrl());
        }
        int sales = this.sales;
        if (sales != 0) {
            output.writeInt32(12, sales);
        }
        int stock = this.stock;
        if (stock != 0) {
            output.writeInt32(13, stock);
        }
        if (!brand.isEmpty()) {
            output.writeString(14, getBrand());
        }
        if (!category.isEmpty()) {
            output.writeString(15, getCategory());
        }
        if (!description.isEmpty()) {
            output.writeString(16, getDescription());
        }
        int rank = this.rank;
        // Field 17 with wire type 0 gives tag 17 << 3 = 136, which is over 127 and so takes two
        // varint bytes, unlike the single-byte tags of fields 1 to 15.
        if (rank != 0) {
            output.writeInt32(17, rank);
        }
        if (!extra.isEmpty()) {
            output.writeString(18, getExtra());
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means it has not been computed
        // yet. Any other value is returned as it is, without looking at the fields again.
        int size = super.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (source != ItemSource.DEFAULT.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(1, source);
        }
        // Example: title "ab" adds 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4.
        if (!title.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(2, getTitle());
        }
        if (!url.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(3, getUrl());
        }
        boolean isNew = this.isNew;
        if (isNew != false) {
            size += com.google.protobuf.CodedOutputStream
                .computeBoolSize(4, isNew);
        }
        boolean isHot = this.isHot;
        if (isHot != false) {
            size += com.google.protobuf.CodedOutputStream
                .computeBoolSize(5, isHot);
        }
        boolean isOnSale = this.isOnSale;
        if (isOnSale != false) {
            size += com.google.protobuf.CodedOutputStream
                .computeBoolSize(6, isOnSale);
        }
        if (type != ChatButtonType.DEFAULT.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(7, type);
        }
        if (!shopName.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(8, getShopName());
        }
        if (!shopUrl.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(9, getShopUrl());
        }
        int price = this.price;
        if (price != 0) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(10, price);
        }
        if (!imageUrl.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(11, getImageUrl());
        }
        int sales = this.sales;
        if (sales != 0) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(12, sales);
        }
        int stock = this.stock;
        if (stock != 0) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(13, stock);
        }
        if (!brand.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(14, getBrand());
        }
        if (!category.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(15, getCategory());
        }
        if (!description.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(16, getDescription());
        }
        int rank = this.rank;
        if (rank != 0) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(17, rank);
        }
        if (!extra.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(18, getExtra());
        }
        // Stores the sum so that later calls return at the check above.
        super.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Both accessors return the same shared immutable instance, whose fields all hold their
     * defaults.
     */
    public static GoodsItem2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GoodsItem2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the immutable default, so a new builder holds no set fields until a setter
     * copies and changes its instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Delegates to the library, which reaches the GET_PARSER branch of dynamicMethod below.
     */
    public static Parser<GoodsItem2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single dispatch point that the protobuf-lite runtime calls for creation, builders, merging,
     * parsing and defaults. arg0 and arg1 mean different things in each case, and any case not
     * listed ends in UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            // Returns a fresh message with every field at its default; parsing starts from such an
            // instance and fills it through MERGE_FROM_STREAM.
            case NEW_MUTABLE_INSTANCE: {
                return new GoodsItem2();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merges or compares field by field with other. Each visit call receives a has-value
            // flag and the value for both sides, where the flag is true when the value differs
            // from 0 or "".
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                    (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                GoodsItem2 other = (GoodsItem2) arg1;
                source = visitor.visitInt(source != 0, source,
                    other.source != 0, other.source);
                title = visitor.visitString(!title.isEmpty(), title,
                    !other.title.isEmpty(), other.title);
                url = visitor.visitString(!url.isEmpty(), url, !other.url
                    .isEmpty(), other.url);
                // For booleans the value itself serves as the flag, so a false on either side
                // counts as not set.
                isNew = visitor.visitBoolean(isNew, isNew, other.isNew,
                    other.isNew);
                isHot = visitor.visitBoolean(isHot, isHot, other.isHot,
                    other.isHot);
                isOnSale = visitor.visitBoolean(isOnSale, isOnSale, other.isOnSale,
                    other.isOnSale);
                type = visitor.visitInt(type != 0, type,
                    other.type != 0, other.type);
                shopName = visitor.visitString(!shopName.isEmpty(), shopName,
                    !other.shopName.isEmpty(), other.shopName);
                shopUrl = visitor.visitString(!shopUrl.isEmpty(), shopUrl,
                    !other.shopUrl.isEmpty(), other.shopUrl);
                price = visitor.visitInt(price != 0, price, other.price != 0, other.price);
                imageUrl = visitor.visitString(!imageUrl.isEmpty(), imageUrl,
                    !other.imageUrl.isEmpty(), other.imageUrl);
                sales = visitor.visitInt(sales != 0, sales,
                    other.sales != 0, other.sales);
                stock = visitor.visitInt(stock != 0, stock,
                    other.stock != 0, other.stock);
                brand = visitor.visitString(!brand.isEmpty(), brand,
                    !other.brand.isEmpty(), other.brand);
                category = visitor.visitString(!category.isEmpty(), category,
                    !other.category.isEmpty(), other.category);
                description = visitor.visitString(!description.isEmpty(), description,
                    !other.description.isEmpty(), other.description);
                rank = visitor.visitInt(rank != 0, rank,
                    other.rank != 0, other.rank);
                extra = visitor.visitString(!extra.isEmpty(), extra,
                    !other.extra.isEmpty(), other.extra);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {

                }
                return this;
            }
            // Reads tag and value pairs from input until the end tag 0 or an end-group tag,
            // overwriting each field found with the last value read for it.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                    (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                    (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag packs field number and wire type as (field << 3) | type. The
                        // cases below are therefore field numbers times eight, plus 0 for varints
                        // or 2 for length-delimited strings.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 is returned at the end of input and ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 as a varint. The number is stored without checking
                            // it against ItemSource, so unknown values survive a decode and
                            // re-encode.
                            case 8: {
                                int rawValue = input.readEnum();

                                source = rawValue;
                                break;
                            }
                            case 18: {
                                // Strings must be valid UTF-8, or reading throws
                                // InvalidProtocolBufferException, which the catch below handles.
                                String s = input.readStringRequireUtf8();

                                title = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                url = s;
                                break;
                            }
                            case 32: {

                                isNew = input.readBool();
                                break;
                            }
                            case 40: {

                                isHot = input.readBool();
                                break;
                            }
                            case 48: {

                                isOnSale = input.readBool();
                                break;
                            }
                            case 56: {
                                int rawValue = input.readEnum();

                                type = rawValue;
                                break;
                            }
                            case 66: {
                                String s = input.readStringRequireUtf8();

                                shopName = s;
                                break;
                            }
                            case 74: {
                                String s = input.readStringRequireUtf8();

                                shopUrl = s;
                                break;
                            }
                            case 80: {

                                price = input.readInt32();
                                break;
                            }
                            case 90: {
                                String s = input.readStringRequireUtf8();

                                imageUrl = s;
                                break;
                            }
                            case 96: {

                                sales = input.readInt32();
                                break;
                            }
                            case 104: {

                                stock = input.readInt32();
                                break;
                            }
                            case 114: {
                                String s = input.readStringRequireUtf8();

                                brand = s;
                                break;
                            }
                            case 122: {
                                String s = input.readStringRequireUtf8();

                                category = s;
                                break;
                            }
                            // Tag 130 is field 16 with wire type 2: 16 << 3 = 128, plus 2.
                            case 130: {
                                String s = input.readStringRequireUtf8();

                                description = s;
                                break;
                            }
                            case 136: {

                                rank = input.readInt32();
                                break;
                            }
                            case 146: {
                                String s = input.readStringRequireUtf8();

                                extra = s;
                                break;
                            }
                            // Unknown tags are skipped and their data discarded. skipField returns
                            // false for an end-group tag, which also ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Parse failures are rethrown unchecked with this partly filled message
                    // attached to the exception, because dynamicMethod declares no checked
                    // exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O failures are first wrapped as InvalidProtocolBufferException with
                    // the same message, so callers see one exception type inside the
                    // RuntimeException.
                    throw new RuntimeException(
                        new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return of its own; after its loop ends it falls through to
            // here and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked lazy creation: the volatile PARSER lets the unlocked first check see
            // a fully built parser, and the second check inside the lock stops two threads from
            // both creating one.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (GoodsItem2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final GoodsItem2 DEFAULT_INSTANCE;

    static {
        // The instance is assigned before makeImmutable runs. newBuilder, parser and
        // getDefaultInstance all hand it out, so its fields must stay at their defaults.
        GoodsItem2 defaultInstance = new GoodsItem2();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static volatile Parser<GoodsItem2> PARSER;

    /**
     * Changes a private copy of the message. Each setter calls copyOnWrite first, so a message
     * already built from this builder is not changed, and then applies the same null handling as
     * the message's own setters.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              GoodsItem2,
                Builder> implements
            ConfigOrBuilder2 {
        /**
         * The builder starts out wrapping the shared default instance, which is why the first
         * setter must copy it before writing.
         */
        public Builder() {
            super(GoodsItem2.getDefaultInstance());
        }

        public Builder setRank(int value) {
            copyOnWrite();
            GoodsItem2.setRank(instance, value);
            return this;
        }

        public Builder setBrand(String value) {
            copyOnWrite();
            GoodsItem2.setBrand(instance, value);
            return this;
        }

        public Builder setSource(ItemSource value) {
            copyOnWrite();
            GoodsItem2.setSource(instance, value);
            return this;
        }

        public Builder setOnSale(boolean value) {
            copyOnWrite();
            GoodsItem2.setOnSale(instance, value);
            return this;
        }

        public Builder setCategory(String value) {
            copyOnWrite();
            GoodsItem2.setCategory(instance, value);
            return this;
        }

        public Builder setHot(boolean value) {
            copyOnWrite();
            GoodsItem2.setHot(instance, value);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            GoodsItem2.setTitle(instance, value);
            return this;
        }

        public Builder setNew(boolean value) {
            copyOnWrite();
            GoodsItem2.setNew(instance, value);
            return this;
        }

        public Builder setShopName(String value) {
            copyOnWrite();
            GoodsItem2.setShopName(instance, value);
            return this;
        }

        public Builder setDescription(String value) {
            copyOnWrite();
            GoodsItem2.setDescription(instance, value);
            return this;
        }

        public Builder setImageUrl(String value) {
            copyOnWrite();
            GoodsItem2.setImageUrl(instance, value);
            return this;
        }
    }

}

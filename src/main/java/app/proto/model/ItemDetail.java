/*
 * Defines a protobuf-lite message with fourteen string fields, numbered 1 to 14 on the wire, and
 * one repeated bytes field numbered 15, together with its Builder. The setters turn null into the
 * empty string, and writeTo and getSerializedSize both skip empty strings, so an empty value never
 * reaches the output. The protobuf runtime drives creation, freezing, merging, parsing and parser
 * lookup through dynamicMethod, which reads and writes the same public fields the accessors use. A
 * Builder starts from the frozen default instance, calls copyOnWrite before every change, and then
 * forwards to the static setters that mutate its own instance.
 */
package app.proto.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Each new instance starts with every string field set to the empty string and the images field
 * set to the shared empty list, which is the state the default instance keeps for good.
 */
public final class ItemDetail extends GeneratedMessageLite<ItemDetail, ItemDetail.Builder> implements ItemDetailOrBuilder {
    /**
     * In this class bitField0_ is touched only by the VISIT case, where a merge ORs in the other
     * message's bits.
     */
    public int bitField0_;
    /**
     * Built and frozen in the static initializer, then handed out by newBuilder, the Builder
     * constructor, getDefaultInstance, parser() and several dynamicMethod cases, so it must never
     * be mutated.
     */
    public static final ItemDetail DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER case; it is volatile so that the double-checked locking
     * there publishes a fully built parser to other threads.
     */
    public static volatile Parser<ItemDetail> PARSER = null;
    /**
     * Field 1. The setters and the parser only ever store non-null strings here, which lets
     * writeTo and getSerializedSize call isEmpty without a null check.
     */
    public String TITLE_FIELD_NUMBER = "";
    public String SUBTITLE_FIELD_NUMBER = "";
    public String BRAND_FIELD_NUMBER = "";
    public String CATEGORY_FIELD_NUMBER = "";
    public String MODEL_FIELD_NUMBER = "";
    public String COLOR_FIELD_NUMBER = "";
    public String SIZE_FIELD_NUMBER = "";
    public String MATERIAL_FIELD_NUMBER = "";
    public String ORIGIN_FIELD_NUMBER = "";
    public String SELLER_FIELD_NUMBER = "";
    public String code_FIELD_NUMBER = "";
    public String BarcodE_FIELD_NUMBER = "";
    public String REMARK_FIELD_NUMBER = "";
    public String NOTE_FIELD_NUMBER = "";
    /**
     * Field 15. It starts as the shared immutable empty list, so ensureImagesMutable has to run
     * before any element is added.
     */
    public Internal.ProtobufList<ByteString> IMAGES_FIELD_NUMBER = emptyProtobufList();

    /**
     * Leaves every field at its initializer value; the static initializer and the
     * NEW_MUTABLE_INSTANCE case both build instances this way.
     */
    public ItemDetail() {
    }

    public String getTitle() {
        return this.TITLE_FIELD_NUMBER;
    }

    /**
     * A null value is stored as the empty string rather than rejected, so setTitle(null) works as
     * a clear: writeTo then leaves field 1 out. The other string setters below follow the same
     * rule.
     */
    public final void setTitle(String value) {
        if (value != null) {
            this.TITLE_FIELD_NUMBER = value;
            return;
        }
        this.TITLE_FIELD_NUMBER = "";
    }

    public String getSubtitle() {
        return this.SUBTITLE_FIELD_NUMBER;
    }

    public final void setSubtitle(String value) {
        if (value != null) {
            this.SUBTITLE_FIELD_NUMBER = value;
            return;
        }
        this.SUBTITLE_FIELD_NUMBER = "";
    }

    /**
     * Field 3 is assigned in this class only by the VISIT and MERGE_FROM_STREAM cases of
     * dynamicMethod.
     */
    public String getBrand() {
        return this.BRAND_FIELD_NUMBER;
    }

    public String getCategory() {
        return this.CATEGORY_FIELD_NUMBER;
    }

    public final void setCategory(String value) {
        if (value != null) {
            this.CATEGORY_FIELD_NUMBER = value;
            return;
        }
        this.CATEGORY_FIELD_NUMBER = "";
    }

    public String getModel() {
        return this.MODEL_FIELD_NUMBER;
    }

    public final void setModel(String value) {
        if (value != null) {
            this.MODEL_FIELD_NUMBER = value;
            return;
        }
        this.MODEL_FIELD_NUMBER = "";
    }

    public String getColor() {
        return this.COLOR_FIELD_NUMBER;
    }

    public final void setColor(String value) {
        if (value != null) {
            this.COLOR_FIELD_NUMBER = value;
            return;
        }
        this.COLOR_FIELD_NUMBER = "";
    }

    public String getSize() {
        return this.SIZE_FIELD_NUMBER;
    }

    public final void setSize(String value) {
        if (value != null) {
            this.SIZE_FIELD_NUMBER = value;
            return;
        }
        this.SIZE_FIELD_NUMBER = "";
    }

    public String getMaterial() {
        return this.MATERIAL_FIELD_NUMBER;
    }

    public final void setMaterial(String value) {
        if (value != null) {
            this.MATERIAL_FIELD_NUMBER = value;
            return;
        }
        this.MATERIAL_FIELD_NUMBER = "";
    }

    public String getOrigin() {
        return this.ORIGIN_FIELD_NUMBER;
    }

    public final void setOrigin(String value) {
        if (value != null) {
            this.ORIGIN_FIELD_NUMBER = value;
            return;
        }
        this.ORIGIN_FIELD_NUMBER = "";
    }

    public String getSeller() {
        return this.SELLER_FIELD_NUMBER;
    }

    public final void setSeller(String value) {
        if (value != null) {
            this.SELLER_FIELD_NUMBER = value;
            return;
        }
        this.SELLER_FIELD_NUMBER = "";
    }

    public String getCode() {
        return this.code_FIELD_NUMBER;
    }

    public final void setCode(String value) {
        if (value != null) {
            this.code_FIELD_NUMBER = value;
            return;
        }
        this.code_FIELD_NUMBER = "";
    }

    public String getBarcode() {
        return this.BarcodE_FIELD_NUMBER;
    }

    public final void setBarcode(String value) {
        if (value != null) {
            this.BarcodE_FIELD_NUMBER = value;
            return;
        }
        this.BarcodE_FIELD_NUMBER = "";
    }

    public String getRemark() {
        return this.REMARK_FIELD_NUMBER;
    }

    public final void setRemark(String value) {
        if (value != null) {
            this.REMARK_FIELD_NUMBER = value;
            return;
        }
        this.REMARK_FIELD_NUMBER = "";
    }

    public String getNote() {
        return this.NOTE_FIELD_NUMBER;
    }

    public final void setNote(String value) {
        if (value != null) {
            this.NOTE_FIELD_NUMBER = value;
            return;
        }
        this.NOTE_FIELD_NUMBER = "";
    }

    /**
     * Returns the live list itself, not a copy. Once MAKE_IMMUTABLE has run the list is frozen, so
     * callers must not add to it.
     */
    public List<ByteString> getImages() {
        return this.IMAGES_FIELD_NUMBER;
    }

    /**
     * Copies the list only when it cannot be modified, which covers the shared empty list and any
     * list frozen by MAKE_IMMUTABLE. A list that is already modifiable is reused, so a run of adds
     * during parsing copies it at most once.
     */
    public final void ensureImagesMutable() {
        Internal.ProtobufList<ByteString> tmp = this.IMAGES_FIELD_NUMBER;
        if (!tmp.isModifiable()) {
            this.IMAGES_FIELD_NUMBER = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Makes the list modifiable first and then appends each element of values in iteration order;
     * AbstractMessageLite.addAll rejects a null iterable or null element with a
     * NullPointerException.
     */
    public final void addAllImages(Iterable<? extends ByteString> values) {
        ensureImagesMutable();
        AbstractMessageLite.addAll(values, this.IMAGES_FIELD_NUMBER);
    }

    /**
     * Swaps in the shared empty list instead of clearing the current one in place. A list already
     * handed out by getImages therefore keeps its elements, and the next add makes a fresh copy.
     */
    public final void clearImages() {
        this.IMAGES_FIELD_NUMBER = emptyProtobufList();
    }

    // Static forwarders used by the Builder to mutate its instance.
    public static void clearImages(ItemDetail message) {
        message.clearImages();
    }

    public static void addAllImages(ItemDetail message, Iterable values) {
        message.addAllImages(values);
    }

    public static void setTitle(ItemDetail message, String value) {
        message.setTitle(value);
    }

    public static void setSubtitle(ItemDetail message, String value) {
        message.setSubtitle(value);
    }

    public static void setCategory(ItemDetail message, String value) {
        message.setCategory(value);
    }

    public static void setModel(ItemDetail message, String value) {
        message.setModel(value);
    }

    public static void setColor(ItemDetail message, String value) {
        message.setColor(value);
    }

    public static void setSize(ItemDetail message, String value) {
        message.setSize(value);
    }

    public static void setMaterial(ItemDetail message, String value) {
        message.setMaterial(value);
    }

    public static void setOrigin(ItemDetail message, String value) {
        message.setOrigin(value);
    }

    public static void setSeller(ItemDetail message, String value) {
        message.setSeller(value);
    }

    public static void setCode(ItemDetail message, String value) {
        message.setCode(value);
    }

    public static void setBarcode(ItemDetail message, String value) {
        message.setBarcode(value);
    }

    public static void setRemark(ItemDetail message, String value) {
        message.setRemark(value);
    }

    public static void setNote(ItemDetail message, String value) {
        message.setNote(value);
    }

    /**
     * Writes the fields in ascending number order and leaves out every empty string.
     * getSerializedSize must count exactly these same fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.TITLE_FIELD_NUMBER.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!this.SUBTITLE_FIELD_NUMBER.isEmpty()) {
            output.writeString(2, getSubtitle());
        }
        if (!this.BRAND_FIELD_NUMBER.isEmpty()) {
            output.writeString(3, getBrand());
        }
        if (!this.CATEGORY_FIELD_NUMBER.isEmpty()) {
            output.writeString(4, getCategory());
        }
        if (!this.MODEL_FIELD_NUMBER.isEmpty()) {
            output.writeString(5, getModel());
        }
        if (!this.COLOR_FIELD_NUMBER.isEmpty()) {
            output.writeString(6, getColor());
        }
        if (!this.SIZE_FIELD_NUMBER.isEmpty()) {
            output.writeString(7, getSize());
        }
        if (!this.MATERIAL_FIELD_NUMBER.isEmpty()) {
            output.writeString(8, getMaterial());
        }
        if (!this.ORIGIN_FIELD_NUMBER.isEmpty()) {
            output.writeString(9, getOrigin());
        }
        if (!this.SELLER_FIELD_NUMBER.isEmpty()) {
            output.writeString(10, getSeller());
        }
        if (!this.code_FIELD_NUMBER.isEmpty()) {
            output.writeString(11, getCode());
        }
        if (!this.BarcodE_FIELD_NUMBER.isEmpty()) {
            output.writeString(12, getBarcode());
        }
        if (!this.REMARK_FIELD_NUMBER.isEmpty()) {
            output.writeString(13, getRemark());
        }
        if (!this.NOTE_FIELD_NUMBER.isEmpty()) {
            output.writeString(14, getNote());
        }
        // Each image is written as its own field 15 entry. An empty list writes nothing, but an
        // empty ByteString element is still written as a zero-length entry.
        for (int i = 0; i < this.IMAGES_FIELD_NUMBER.size(); i++) {
            output.writeBytes(15, (ByteString) this.IMAGES_FIELD_NUMBER.get(i));
        }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means it has not been computed yet.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        int size2 = 0;
        // A cached value is returned as it is, without looking at the current fields again.
        if (size != -1) {
            return size;
        }
        if (!this.TITLE_FIELD_NUMBER.isEmpty()) {
            // The first present field starts the sum from 0. If the title is empty, size2 keeps
            // its initial 0 and the later fields add onto that.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (!this.SUBTITLE_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getSubtitle());
        }
        if (!this.BRAND_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getBrand());
        }
        if (!this.CATEGORY_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getCategory());
        }
        if (!this.MODEL_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, getModel());
        }
        if (!this.COLOR_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getColor());
        }
        if (!this.SIZE_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, getSize());
        }
        if (!this.MATERIAL_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(8, getMaterial());
        }
        if (!this.ORIGIN_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(9, getOrigin());
        }
        if (!this.SELLER_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(10, getSeller());
        }
        if (!this.code_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(11, getCode());
        }
        if (!this.BarcodE_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(12, getBarcode());
        }
        if (!this.REMARK_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(13, getRemark());
        }
        if (!this.NOTE_FIELD_NUMBER.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(14, getNote());
        }
        int dataSize = 0;
        // computeBytesSizeNoTag counts each image's length prefix plus its bytes, but not its tag.
        for (int i = 0; i < this.IMAGES_FIELD_NUMBER.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag((ByteString) this.IMAGES_FIELD_NUMBER.get(i));
        }
        // Each image adds one more byte for its tag, because 122 (field 15 shifted left three
        // bits, plus wire type 2) fits in a one-byte varint. For example, two images of 3 and 5
        // bytes give (1+3)+(1+5)+2 = 12 bytes.
        int size3 = size2 + dataSize + (getImages().size() * 1);
        this.memoizedSerializedSize = size3;
        return size3;
    }

    /**
     * Goes through the default instance's toBuilder, which the runtime answers with the
     * NEW_BUILDER case, so the new builder starts from the frozen default values.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Single entry point through which the protobuf-lite runtime asks this class to create,
     * freeze, merge, parse or describe instances. The meaning of arg0 and arg1 depends on the
     * case.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Returns a fresh mutable message, with empty strings and the shared empty list,
                // for the runtime to fill.
                return new ItemDetail();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the images list needs freezing, because the string fields already hold
                // immutable String objects.
                this.IMAGES_FIELD_NUMBER.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ItemDetail other = (ItemDetail) arg1;
                // With the merge visitor, a non-empty string in other replaces this one and an
                // empty one keeps the current value. For example, merging a title of "" into "A"
                // keeps "A", while merging "B" gives "B".
                this.TITLE_FIELD_NUMBER = visitor.visitString(!this.TITLE_FIELD_NUMBER.isEmpty(), this.TITLE_FIELD_NUMBER, !other.TITLE_FIELD_NUMBER.isEmpty(), other.TITLE_FIELD_NUMBER);
                this.SUBTITLE_FIELD_NUMBER = visitor.visitString(!this.SUBTITLE_FIELD_NUMBER.isEmpty(), this.SUBTITLE_FIELD_NUMBER, !other.SUBTITLE_FIELD_NUMBER.isEmpty(), other.SUBTITLE_FIELD_NUMBER);
                this.BRAND_FIELD_NUMBER = visitor.visitString(!this.BRAND_FIELD_NUMBER.isEmpty(), this.BRAND_FIELD_NUMBER, !other.BRAND_FIELD_NUMBER.isEmpty(), other.BRAND_FIELD_NUMBER);
                this.CATEGORY_FIELD_NUMBER = visitor.visitString(!this.CATEGORY_FIELD_NUMBER.isEmpty(), this.CATEGORY_FIELD_NUMBER, !other.CATEGORY_FIELD_NUMBER.isEmpty(), other.CATEGORY_FIELD_NUMBER);
                this.MODEL_FIELD_NUMBER = visitor.visitString(!this.MODEL_FIELD_NUMBER.isEmpty(), this.MODEL_FIELD_NUMBER, !other.MODEL_FIELD_NUMBER.isEmpty(), other.MODEL_FIELD_NUMBER);
                this.COLOR_FIELD_NUMBER = visitor.visitString(!this.COLOR_FIELD_NUMBER.isEmpty(), this.COLOR_FIELD_NUMBER, !other.COLOR_FIELD_NUMBER.isEmpty(), other.COLOR_FIELD_NUMBER);
                this.SIZE_FIELD_NUMBER = visitor.visitString(!this.SIZE_FIELD_NUMBER.isEmpty(), this.SIZE_FIELD_NUMBER, !other.SIZE_FIELD_NUMBER.isEmpty(), other.SIZE_FIELD_NUMBER);
                this.MATERIAL_FIELD_NUMBER = visitor.visitString(!this.MATERIAL_FIELD_NUMBER.isEmpty(), this.MATERIAL_FIELD_NUMBER, !other.MATERIAL_FIELD_NUMBER.isEmpty(), other.MATERIAL_FIELD_NUMBER);
                this.ORIGIN_FIELD_NUMBER = visitor.visitString(!this.ORIGIN_FIELD_NUMBER.isEmpty(), this.ORIGIN_FIELD_NUMBER, !other.ORIGIN_FIELD_NUMBER.isEmpty(), other.ORIGIN_FIELD_NUMBER);
                this.SELLER_FIELD_NUMBER = visitor.visitString(!this.SELLER_FIELD_NUMBER.isEmpty(), this.SELLER_FIELD_NUMBER, !other.SELLER_FIELD_NUMBER.isEmpty(), other.SELLER_FIELD_NUMBER);
                this.code_FIELD_NUMBER = visitor.visitString(!this.code_FIELD_NUMBER.isEmpty(), this.code_FIELD_NUMBER, !other.code_FIELD_NUMBER.isEmpty(), other.code_FIELD_NUMBER);
                this.BarcodE_FIELD_NUMBER = visitor.visitString(!this.BarcodE_FIELD_NUMBER.isEmpty(), this.BarcodE_FIELD_NUMBER, !other.BarcodE_FIELD_NUMBER.isEmpty(), other.BarcodE_FIELD_NUMBER);
                this.REMARK_FIELD_NUMBER = visitor.visitString(!this.REMARK_FIELD_NUMBER.isEmpty(), this.REMARK_FIELD_NUMBER, !other.REMARK_FIELD_NUMBER.isEmpty(), other.REMARK_FIELD_NUMBER);
                this.NOTE_FIELD_NUMBER = visitor.visitString(!this.NOTE_FIELD_NUMBER.isEmpty(), this.NOTE_FIELD_NUMBER, !other.NOTE_FIELD_NUMBER.isEmpty(), other.NOTE_FIELD_NUMBER);
                // For a merge, other's images are appended after this message's images rather than
                // replacing them.
                this.IMAGES_FIELD_NUMBER = visitor.visitList(this.IMAGES_FIELD_NUMBER, other.IMAGES_FIELD_NUMBER);
                // bitField0_ is combined only for a merge; any other visitor leaves it unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                // arg0 is the input stream. arg1, the extension registry, is not consulted by any
                // case below.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean z = false;
                while (!z) {
                    try {
                        // A tag is the field number shifted left three bits, plus the wire type.
                        // So 10 is field 1 as a length-delimited value, 18 is field 2, and so on
                        // up to 122 for field 15.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of the input.
                            case 0:
                                z = true;
                                break;
                            default:
                                // Unknown field numbers, and known numbers sent with an unexpected
                                // wire type, are skipped and discarded. skipField returns false on
                                // an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    z = true;
                                }
                                break;
                            case 10:
                                // If the same string field occurs more than once, each occurrence
                                // overwrites the last, so the final one wins. Invalid UTF-8 throws
                                // InvalidProtocolBufferException.
                                this.TITLE_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.SUBTITLE_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.BRAND_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.CATEGORY_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.MODEL_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.COLOR_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 58:
                                this.SIZE_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.MATERIAL_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.ORIGIN_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.SELLER_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.code_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.BarcodE_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 106:
                                this.REMARK_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 114:
                                this.NOTE_FIELD_NUMBER = input.readStringRequireUtf8();
                                break;
                            case 122:
                                // Each field 15 entry appends one element, so images accumulate
                                // across the stream instead of replacing each other.
                                ensureImagesMutable();
                                this.IMAGES_FIELD_NUMBER.add(input.readBytes());
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly parsed message to the exception and wraps it in a
                        // RuntimeException for the runtime to unwrap.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException with
                        // the same message before being wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized check avoids taking the lock once the
                // parser exists, and the second check inside the lock stops two threads from each
                // creating one.
                if (PARSER == null) {
                    synchronized (ItemDetail.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any other request from the runtime is rejected.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is frozen right after it is created, so its images list can never
        // gain elements even though every Builder starts from it.
        ItemDetail defaultInstance = new ItemDetail();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static ItemDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable wrapper around an ItemDetail. Each setter calls copyOnWrite first, so the shared
     * default instance is never changed, and returns this so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ItemDetail, Builder> implements ItemDetailOrBuilder {
        public Builder() {
            // Starts from the default instance; the first mutating call copies it before writing.
            super(ItemDetail.DEFAULT_INSTANCE);
        }

        /**
         * Reads straight from the current instance without copying it.
         */
        public String getTitle() {
            return ((ItemDetail) this.instance).getTitle();
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            ItemDetail.setTitle((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setSubtitle(String value) {
            copyOnWrite();
            ItemDetail.setSubtitle((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setCategory(String value) {
            copyOnWrite();
            ItemDetail.setCategory((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setModel(String value) {
            copyOnWrite();
            ItemDetail.setModel((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setColor(String value) {
            copyOnWrite();
            ItemDetail.setColor((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setSize(String value) {
            copyOnWrite();
            ItemDetail.setSize((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setMaterial(String value) {
            copyOnWrite();
            ItemDetail.setMaterial((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setOrigin(String value) {
            copyOnWrite();
            ItemDetail.setOrigin((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setSeller(String value) {
            copyOnWrite();
            ItemDetail.setSeller((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setCode(String value) {
            copyOnWrite();
            ItemDetail.setCode((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setBarcode(String value) {
            copyOnWrite();
            ItemDetail.setBarcode((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setRemark(String value) {
            copyOnWrite();
            ItemDetail.setRemark((ItemDetail) this.instance, value);
            return this;
        }

        public Builder setNote(String value) {
            copyOnWrite();
            ItemDetail.setNote((ItemDetail) this.instance, value);
            return this;
        }

        /**
         * Appends after any images already present rather than replacing them; call clearImages
         * first to replace the list.
         */
        public Builder addAllImages(Iterable<? extends ByteString> values) {
            copyOnWrite();
            ItemDetail.addAllImages((ItemDetail) this.instance, values);
            return this;
        }

        public Builder clearImages() {
            copyOnWrite();
            ItemDetail.clearImages((ItemDetail) this.instance);
            return this;
        }
    }

    /**
     * Returns the lazily created parser from the GET_PARSER case, fetched through the runtime's
     * getParserForType.
     */
    public static Parser<ItemDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

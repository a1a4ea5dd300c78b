/*
 * Defines a protobuf-lite message with two strings, two doubles, a boolean, four nested messages
 * and a repeated list of ItemPair. Parsing, merging, freezing and parser creation all go through
 * dynamicMethod, switched on the requested operation. getSerializedSize and writeTo walk the same
 * fields in the same order and skip any value left at its default, so empty strings, 0.0, false
 * and null messages are never written. A frozen shared default instance backs getDefaultInstance,
 * the lazily built parser and every new Builder.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Scalar fields have no presence of their own: empty string, zero and false all count as unset for
 * merging and serialization alike.
 */
public final class Profile2 extends GeneratedMessageLite<Profile2, Profile2.Builder> implements EventOrBuilder2 {
    /**
     * Shared empty message; the static block freezes it after construction, so it must never be
     * mutated.
     */
    public static final Profile2 DEFAULT_INSTANCE = new Profile2();
    /**
     * Volatile so that the double-checked locking in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    public static volatile Parser<Profile2> PARSER = null;
    /**
     * Only changed in VISIT, where a merge ORs in the other message's bits.
     */
    public int presenceBits;
    public String label_ = "";
    public DeviceInfo3 meta_;
    public Quad details_;
    public Info settings_;
    public String name_ = "";
    public double weight_;
    public Owner owner_;
    /**
     * Starts as the shared empty list, so it must be copied before any add; the parse loop does
     * this on first use.
     */
    public Internal.ProtobufList<ItemPair> items_ = GeneratedMessageLite.emptyProtobufList();
    public boolean enabled_;
    public double height_;

    public Profile2() {
    }

    /**
     * Never returns null: an unset meta yields DeviceInfo3's default instance, so callers cannot
     * tell unset from empty through this getter.
     */
    public DeviceInfo3 getMeta() {
        DeviceInfo3 deviceInfo3;
        if (this.meta_ == null) {
            deviceInfo3 = DeviceInfo3.getDefaultInstance();
        } else {
            deviceInfo3 = this.meta_;
        }
        return deviceInfo3;
    }

    public String getLabel() {
        return this.label_;
    }

    public Info getSettings() {
        Info info;
        if (this.settings_ == null) {
            info = Info.getDefaultInstance();
        } else {
            info = this.settings_;
        }
        return info;
    }

    public Owner getOwner() {
        Owner owner;
        if (this.owner_ == null) {
            owner = Owner.getDefaultInstance();
        } else {
            owner = this.owner_;
        }
        return owner;
    }

    /**
     * Falling out of the switch through break, as MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE do,
     * returns the default instance.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        boolean otherHasWeight = true;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Profile2();
            // Returning a non-null object here signals that the message is initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // The nested messages are not frozen here; only the repeated list gets a call.
            case MAKE_IMMUTABLE:
                this.items_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                // arg2 is the message being visited against, and each visit call gets a has-flag
                // plus a value for both sides.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                Profile2 profile2 = (Profile2) arg2;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !profile2.name_.isEmpty(), profile2.name_);
                this.meta_ = (DeviceInfo3) visitor.visitMessage(this.meta_, profile2.meta_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !profile2.label_.isEmpty(), profile2.label_);
                // Spelled out in steps, this computes the same flags as the height line below,
                // with 0.0 meaning absent.
                boolean hasWeight = this.weight_ != 0.0d;
                double weight = this.weight_;
                if (profile2.weight_ == 0.0d) {
                    otherHasWeight = false;
                }
                this.weight_ = visitor.visitDouble(hasWeight, weight, otherHasWeight, profile2.weight_);
                this.height_ = visitor.visitDouble(this.height_ != 0.0d, this.height_, profile2.height_ != 0.0d, profile2.height_);
                this.owner_ = (Owner) visitor.visitMessage(this.owner_, profile2.owner_);
                // The value doubles as its own has-flag, so only true counts as set; merging false
                // into true keeps true.
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, profile2.enabled_, profile2.enabled_);
                this.details_ = (Quad) visitor.visitMessage(this.details_, profile2.details_);
                this.items_ = visitor.visitList(this.items_, profile2.items_);
                this.settings_ = (Info) visitor.visitMessage(this.settings_, profile2.settings_);
                // Only a real merge carries the other message's presence bits over; any other
                // visitor returns without touching them.
                if (visitor != GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    return this;
                }
                this.presenceBits |= profile2.presenceBits;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                boolean done = false;
                // Loops until tag 0, meaning end of input, or until skipField returns false, which
                // ends the current group.
                while (!done) {
                    try {
                        // Each tag is the field number shifted left by three, ORed with the wire
                        // type, so 10 is field 1 as length-delimited (1·8+2) and 802 is field 100
                        // (100·8+2).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.label_ = input.readStringRequireUtf8();
                                break;
                            // Wire type 1 is a fixed 64-bit value, so 25 is field 3 (3·8+1) and 33
                            // is field 4.
                            case 25:
                                this.weight_ = input.readDouble();
                                break;
                            case 33:
                                this.height_ = input.readDouble();
                                break;
                            case 42:
                                // A second occurrence of field 5 must merge into the first rather
                                // than replace it, so any existing owner is turned into a builder
                                // and the new one is merged on top.
                                Owner.Builder builder = this.owner_ != null ? (Owner.Builder) this.owner_.toBuilder() : null;
                                this.owner_ = (Owner) input.readMessage(Owner.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.owner_);
                                    this.owner_ = (Owner) builder.buildPartial();
                                }
                                break;
                            case 48:
                                this.enabled_ = input.readBool();
                                break;
                            case 82:
                                // Field 10 follows the same rule: a repeated meta occurrence is
                                // merged into the earlier one.
                                DeviceInfo3.DeviceInfoBuilder deviceInfoBuilder = this.meta_ != null ? (DeviceInfo3.DeviceInfoBuilder) this.meta_.toBuilder() : null;
                                this.meta_ = (DeviceInfo3) input.readMessage(DeviceInfo3.parser(), extensionRegistry);
                                if (deviceInfoBuilder != null) {
                                    deviceInfoBuilder.mergeFrom(this.meta_);
                                    this.meta_ = (DeviceInfo3) deviceInfoBuilder.buildPartial();
                                }
                                break;
                            case 802:
                                // Fields 100 and 102 also merge across repeated occurrences
                                // instead of keeping only the last.
                                Quad.Builder builder2 = this.details_ != null ? (Quad.Builder) this.details_.toBuilder() : null;
                                this.details_ = (Quad) input.readMessage(Quad.parser(), extensionRegistry);
                                if (builder2 != null) {
                                    builder2.mergeFrom(this.details_);
                                    this.details_ = (Quad) builder2.buildPartial();
                                }
                                break;
                            case 810:
                                // The list may be the shared empty list or one frozen by
                                // MAKE_IMMUTABLE; it is copied first so that add does not act on
                                // it.
                                if (!this.items_.isModifiable()) {
                                    this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                                }
                                // Each field 101 entry on the wire appends one ItemPair, so the
                                // list keeps both wire order and duplicates.
                                this.items_.add(input.readMessage(ItemPair.parser(), extensionRegistry));
                                break;
                            case 818:
                                Info.Builder builder3 = this.settings_ != null ? (Info.Builder) this.settings_.toBuilder() : null;
                                this.settings_ = (Info) input.readMessage(Info.parser(), extensionRegistry);
                                if (builder3 != null) {
                                    builder3.mergeFrom(this.settings_);
                                    this.settings_ = (Info) builder3.buildPartial();
                                }
                                break;
                            // Unknown field numbers are dropped rather than kept, so
                            // re-serializing loses them.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e3) {
                        throw new RuntimeException(e3.setUnfinishedMessage(this));
                    } catch (IOException e4) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e4.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while the parser is still
                // missing, and the second check stops two threads from both creating it.
                if (PARSER == null) {
                    synchronized (Profile2.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public String getName() {
        return this.name_;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in source order;
        // it freezes the shared empty list.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Like the other message getters, this substitutes the default Quad for null, while
     * serialization checks the raw field.
     */
    public Quad getDetails() {
        Quad quad;
        if (this.details_ == null) {
            quad = Quad.getDefaultInstance();
        } else {
            quad = this.details_;
        }
        return quad;
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; the size is cached after the first call and reused.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.name_.isEmpty()) {
            // Field numbers here must match the tags decoded in MERGE_FROM_STREAM, or parsing the
            // output would put values in the wrong fields.
            size += CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getLabel());
        }
        if (this.weight_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(3, this.weight_);
        }
        if (this.height_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(4, this.height_);
        }
        if (this.owner_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getOwner());
        }
        // Only true is written; false is the default and costs zero bytes.
        boolean enabled = this.enabled_;
        if (enabled) {
            size += CodedOutputStream.computeBoolSize(6, enabled);
        }
        if (this.meta_ != null) {
            size += CodedOutputStream.computeMessageSize(10, getMeta());
        }
        if (this.details_ != null) {
            size += CodedOutputStream.computeMessageSize(100, getDetails());
        }
        // Each element is its own field 101 record with its own tag and length prefix, so an empty
        // list adds nothing.
        for (int index = 0; index < this.items_.size(); index++) {
            size += CodedOutputStream.computeMessageSize(101, this.items_.get(index));
        }
        if (this.settings_ != null) {
            size += CodedOutputStream.computeMessageSize(102, getSettings());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.label_.isEmpty()) {
            output.writeString(2, getLabel());
        }
        if (this.weight_ != 0.0d) {
            output.writeDouble(3, this.weight_);
        }
        if (this.height_ != 0.0d) {
            output.writeDouble(4, this.height_);
        }
        if (this.owner_ != null) {
            output.writeMessage(5, getOwner());
        }
        boolean enabled = this.enabled_;
        if (enabled) {
            output.writeBool(6, enabled);
        }
        if (this.meta_ != null) {
            output.writeMessage(10, getMeta());
        }
        if (this.details_ != null) {
            output.writeMessage(100, getDetails());
        }
        for (int index = 0; index < this.items_.size(); index++) {
            output.writeMessage(101, this.items_.get(index));
        }
        if (this.settings_ != null) {
            output.writeMessage(102, getSettings());
        }
    }

    /**
     * Builds on a copy-on-write of the default instance supplied to the superclass.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Profile2, Builder> implements EventOrBuilder2 {
        public Builder() {
            super(Profile2.defaultInstance());
        }

        /**
         * The argument is ignored; it only lets NEW_BUILDER build one by passing null.
         */
        public Builder(MethodSwitchMap m) {
            this();
        }
    }

    public static Profile2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType, which returns the same parser GET_PARSER creates lazily.
     */
    public static Parser<Profile2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Profile2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

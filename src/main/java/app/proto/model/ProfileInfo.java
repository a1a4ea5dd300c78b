/*
 * Holds a protobuf lite message of five strings and one int, and encodes and decodes it in proto3
 * style, where empty strings and zero count as absent and are never written. getSerializedSize and
 * writeTo walk the fields in number order under identical skip tests, and dynamicMethod is the
 * single entry protobuf lite calls for parsing, merging, builders and the parser. Builder mutates
 * its instance through copyOnWrite and reaches the instance setters via the static apply helpers.
 * DEFAULT_INSTANCE is shared, made immutable in the static block, and backs both the parser and
 * new builders.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ProfileInfo extends
        GeneratedMessageLite<ProfileInfo, ProfileInfo.Builder> implements
        ProfileInfoOrBuilder {
    /**
     * Starts every string at empty rather than null, which the isEmpty checks in sizing, writing
     * and visiting rely on.
     */
    public ProfileInfo() {
        title_ = "";
        subtitle_ = "";
        iconUrl_ = "";
        linkUrl_ = "";
        tag_ = "";
    }

    /**
     * Field 1, encoded with tag 10 (1 shifted left by 3, plus wire type 2 for length-delimited).
     */
    public String title_;

    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    public String getTitle() {
        return title_;
    }
    /**
     * <code>string title = 1;</code>
     * @param value The title to set.
     */
    public final void setTitle(String value) {
        // Null is folded into empty, so setTitle(null) clears the field and it drops out of the
        // encoding.
        value = value != null ? value : "";
        title_ = value;
    }


    public String subtitle_;
    /**
     * <code>string subtitle = 2;</code>
     * @return The subtitle.
     */
    public String getSubtitle() {
        return subtitle_;
    }
    /**
     * <code>string subtitle = 2;</code>
     * @param value The subtitle to set.
     */
    public final void setSubtitle(String value) {
        value = value != null ? value : "";
        subtitle_ = value;
    }

    /**
     * Field 3, a varint with tag 24 (3 << 3 | 0); zero is the absent value and is not written. No
     * getter exists here, so readers use the field directly.
     */
    public int sortOrder_;



    public final void setSortOrder(int value) {
        sortOrder_ = value;
    }



    /**
     * Field 4; no setter is declared here, so its value comes from parsing (tag 34), the visitor,
     * or direct assignment.
     */
    public String iconUrl_;

    /**
     * <code>string icon_url = 4;</code>
     * @return The iconUrl.
     */
    public String getIconUrl() {
        return iconUrl_;
    }

    public String linkUrl_;
    /**
     * <code>string link_url = 5;</code>
     * @param value The linkUrl to set.
     */
    public final void setLinkUrl(String value) {
        value = value != null ? value : "";
        linkUrl_ = value;
    }
    /**
     * <code>string link_url = 5;</code>
     * @return The linkUrl.
     */
    public String getLinkUrl() {
        return linkUrl_;
    }


    /**
     * Field 6 with tag 50; like iconUrl it has no setter in this class.
     */
    public String tag_;
    /**
     * <code>string tag = 6;</code>
     * @return The tag.
     */
    public String getTag() {
        return tag_;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; after that the cached total is
        // returned without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each present string costs tag bytes plus a varint length plus its UTF-8 bytes, e.g.
        // title "ab" gives 1 + 1 + 2 = 4.
        if (!title_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getTitle());
        }
        if (!subtitle_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getSubtitle());
        }
        // Int32 is a plain varint, e.g. 300 takes 1 tag byte plus 2 data bytes = 3, while any
        // negative value takes 10 data bytes.
        if (sortOrder_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, sortOrder_);
        }
        if (!iconUrl_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getIconUrl());
        }
        if (!linkUrl_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getLinkUrl());
        }
        if (!tag_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(6, getTag());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Writes in ascending field order under the same conditions used by getSerializedSize, so
        // the bytes written match the size reported.
        if (!title_.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!subtitle_.isEmpty()) {
            output.writeString(2, getSubtitle());
        }
        if (sortOrder_ != 0) {
            output.writeInt32(3, sortOrder_);
        }
        if (!iconUrl_.isEmpty()) {
            output.writeString(4, getIconUrl());
        }
        if (!linkUrl_.isEmpty()) {
            output.writeString(5, getLinkUrl());
        }
        if (!tag_.isEmpty()) {
            output.writeString(6, getTag());
        }
    }

    public static ProfileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<ProfileInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Dispatcher that protobuf lite calls for each MethodToInvoke request; each case answers one
     * request, and any request not listed throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProfileInfo();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no lists or maps to freeze, so nothing needs to be done.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ProfileInfo other = (ProfileInfo) arg1;
                // Each visit passes presence flags for this and other (non-empty string, non-zero
                // int) alongside both values, letting the visitor choose between them; the result
                // is written back into this instance's field.
                title_ = visitor.visitString(!title_.isEmpty(), title_,
                        !other.title_.isEmpty(), other.title_);
                subtitle_ = visitor.visitString(!subtitle_.isEmpty(), subtitle_,
                        !other.subtitle_.isEmpty(), other.subtitle_);
                sortOrder_ = visitor.visitInt(sortOrder_ != 0, sortOrder_,
                        other.sortOrder_ != 0, other.sortOrder_);
                iconUrl_ = visitor.visitString(!iconUrl_.isEmpty(), iconUrl_,
                        !other.iconUrl_.isEmpty(), other.iconUrl_);
                linkUrl_ = visitor.visitString(!linkUrl_.isEmpty(), linkUrl_,
                        !other.linkUrl_.isEmpty(), other.linkUrl_);
                tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
                        !other.tag_.isEmpty(), other.tag_);
                // Nothing else to merge for the merge visitor.
                GeneratedMessageLite.MergeFromVisitor mergeVisitor =
                        GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag yields (field number << 3) | wire type, e.g. 18 = 2 << 3 | 2 for
                        // subtitle; 0 signals end of input and ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                title_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                subtitle_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                // A field that appears again simply overwrites, so its last
                                // occurrence in the input wins.
                                sortOrder_ = input.readInt32();
                                break;
                            case 34:
                                iconUrl_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                linkUrl_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                tag_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception and rethrows it
                    // unchecked, since dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are first wrapped as InvalidProtocolBufferException so
                    // callers see one exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so at most one parser is created and published even under
                // concurrent first calls.
                com.google.protobuf.Parser<ProfileInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ProfileInfo>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProfileInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Setters call copyOnWrite first so the message the builder started from, initially the shared
     * default, is left unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ProfileInfo, ProfileInfo.Builder> implements
            ProfileInfoOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * @param value The sort order to set.
         */
        public Builder setSortOrder(int value) {
            // Must precede the write; without it the instance the builder was created from would
            // be changed.
            copyOnWrite();
            ProfileInfo.applySortOrder(instance, value);
            return this;
        }

        /**
         * <code>string title = 1;</code>
         * @param value The title to set.
         */
        public Builder setTitle(String value) {
            copyOnWrite();
            ProfileInfo.applyTitle(instance, value);
            return this;
        }

        /**
         * <code>string subtitle = 2;</code>
         * @param value The subtitle to set.
         */
        public Builder setSubtitle(String value) {
            copyOnWrite();
            ProfileInfo.applySubtitle(instance, value);
            return this;
        }

        /**
         * <code>string link_url = 5;</code>
         * @param value The linkUrl to set.
         */
        public Builder setLinkUrl(String value) {
            copyOnWrite();
            ProfileInfo.applyLinkUrl(instance, value);
            return this;
        }

    }

    /**
     * Static bridges from Builder to the instance setters, so null handling for strings stays in
     * one place, the setters.
     */
    public static void applySortOrder(ProfileInfo instance, int value) {
        instance.setSortOrder(value);
    }

    public static void applyTitle(ProfileInfo instance, String value) {
        instance.setTitle(value);
    }

    public static void applySubtitle(ProfileInfo instance, String value) {
        instance.setSubtitle(value);
    }

    public static void applyLinkUrl(ProfileInfo instance, String value) {
        instance.setLinkUrl(value);
    }

    /**
     * Created before the static block runs, because static initializers execute in textual order;
     * the parser, newBuilder and getDefaultInstance all share this one object.
     */
    public static final ProfileInfo DEFAULT_INSTANCE = new ProfileInfo();
    public static volatile Parser<ProfileInfo> PARSER;

    public static Builder newBuilder() {
        return (Builder)((GeneratedMessageLite < ProfileInfo, ProfileInfo.Builder >)DEFAULT_INSTANCE)
                .toBuilder();
    }

    static {
        // Marks the shared default immutable once, after it has been constructed above.
        DEFAULT_INSTANCE.makeImmutable();
    }

}

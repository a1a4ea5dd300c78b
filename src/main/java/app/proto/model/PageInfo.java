/*
 * Protocol-buffer lite message describing a page, with six fields numbered 1 to 6: app name, a
 * source-type enum number, URL, title, referrer and user agent. Writes go through Builder, whose
 * setters call copyOnWrite and then the static apply methods, which forward to the instance
 * setters. The runtime calls dynamicMethod to create, merge and parse instances and to fetch the
 * lazily built PARSER. getSerializedSize and writeTo emit only fields that differ from their
 * defaults, in field-number order, and must agree byte for byte.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PageInfo extends GeneratedMessageLite<PageInfo, PageInfo.Builder> implements PageInfoOrBuilder {
    /**
     * Shared frozen empty message, used by newBuilder, the parser and both getDefault methods.
     */
    public static final PageInfo DEFAULT_INSTANCE = new PageInfo();
    /**
     * Created lazily under a class lock in dynamicMethod; volatile so other threads see a fully
     * built parser.
     */
    public static volatile Parser<PageInfo> PARSER;
    public String appName_ = "";
    /**
     * Raw enum number rather than a TagType, so a number read from the wire is kept even if
     * TagType does not name it.
     */
    public int sourceType_;
    public String pageUrl_ = "";
    public String title_ = "";
    public String referrer_ = "";
    public String userAgent_ = "";

    static {
        // Freezes the shared default at class load, before any builder or parser can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getAppName() {
        return this.appName_;
    }

    /**
     * A null value is stored as an empty string.
     */
    public final void setAppName(String value) {
        if (value == null) {
            value = "";
        }
        this.appName_ = value;
    }

    public final void setSourceType(TagType value) {
        // Unlike the string setters, this one rejects null with NullPointerException instead of
        // storing a default.
        if (value == null) {
            throw new NullPointerException();
        }
        // Only the number is stored; the enum object itself is not kept.
        this.sourceType_ = value.getNumber();
    }

    public String getPageUrl() {
        return this.pageUrl_;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * A null value is stored as an empty string.
     */
    public final void setTitle(String value) {
        if (value == null) {
            value = "";
        }
        this.title_ = value;
    }

    public String getReferrer() {
        return this.referrer_;
    }

    public String getUserAgent() {
        return this.userAgent_;
    }

    /**
     * A null value is stored as an empty string.
     */
    public final void setUserAgent(String value) {
        if (value == null) {
            value = "";
        }
        this.userAgent_ = value;
    }

    /**
     * Static bridges that Builder uses to reach the instance setters. Each one forwards without
     * checks of its own, so the null rules are those of the setter it calls.
     */
    public static void applyAppName(PageInfo payload, String value) {
        payload.setAppName(value);
    }

    public static void applySourceType(PageInfo payload, TagType value) {
        payload.setSourceType(value);
    }

    public static void applyTitle(PageInfo payload, String value) {
        payload.setTitle(value);
    }

    public static void applyUserAgent(PageInfo payload, String value) {
        payload.setUserAgent(value);
    }

    public static PageInfo getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance gives a builder whose fields all start at their
        // defaults; the cast is needed because the base method returns the general builder type.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<PageInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PageInfo, Builder> implements PageInfoOrBuilder {
        public Builder() {
            super(PageInfo.getDefault());
        }

        public Builder(ProtoSwitchMap marker) {
            this();
        }

        public Builder setUserAgent(String value) {
            // copyOnWrite runs first, so a message already built from this builder is not changed
            // by the set.
            copyOnWrite();
            PageInfo.applyUserAgent((PageInfo) this.instance, value);
            return this;
        }

        public Builder setSourceType(TagType value) {
            // A null value throws NullPointerException from the instance setter, after copyOnWrite
            // has already run.
            copyOnWrite();
            PageInfo.applySourceType((PageInfo) this.instance, value);
            return this;
        }

        public Builder setAppName(String value) {
            copyOnWrite();
            PageInfo.applyAppName((PageInfo) this.instance, value);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            PageInfo.applyTitle((PageInfo) this.instance, value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Each case answers one runtime request; ProtoSwitchMap maps the request to its case
        // number.
        switch (ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new PageInfo();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder(null);
            case 5:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                PageInfo other = (PageInfo) arg2;
                // With the merge visitor, a field takes other's value only when other's is
                // non-empty or non-zero. Merging {title "", sourceType 2} into {title "Home",
                // sourceType 0} gives {title "Home", sourceType 2}.
                this.appName_ = visitor.visitString(!this.appName_.isEmpty(), this.appName_, !other.appName_.isEmpty(), other.appName_);
                this.sourceType_ = visitor.visitInt(this.sourceType_ != 0, this.sourceType_, other.sourceType_ != 0, other.sourceType_);
                this.pageUrl_ = visitor.visitString(!this.pageUrl_.isEmpty(), this.pageUrl_, !other.pageUrl_.isEmpty(), other.pageUrl_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.referrer_ = visitor.visitString(!this.referrer_.isEmpty(), this.referrer_, !other.referrer_.isEmpty(), other.referrer_);
                this.userAgent_ = visitor.visitString(!this.userAgent_.isEmpty(), this.userAgent_, !other.userAgent_.isEmpty(), other.userAgent_);
                GeneratedMessageLite.MergeFromVisitor i = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg2;
                boolean done = false;
                // Loops until tag 0 (end of input) or until skipField returns false on an
                // end-group tag; a field seen twice keeps its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags are (field << 3) | wire type: 10, 26, 34, 42 and 50 are fields 1,
                        // 3, 4, 5 and 6 as length-delimited UTF-8 strings, and 16 is field 2 as a
                        // varint.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.appName_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.sourceType_ = input.readEnum();
                        } else if (tag == 26) {
                            this.pageUrl_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.title_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.referrer_ = input.readStringRequireUtf8();
                        } else if (tag != 50) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.userAgent_ = input.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the error before wrapping it,
                        // so a caller can inspect what was read.
                        RuntimeException setUnfinishedMessage = new RuntimeException(e.setUnfinishedMessage(this));
                        throw setUnfinishedMessage;
                    } catch (IOException e2) {
                        // Plain I/O failures become the protobuf parse exception, also carrying
                        // the partial message.
                        RuntimeException setUnfinishedMessage2 = new RuntimeException(
                                new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        throw setUnfinishedMessage2;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Parsed data stays in this; control falls through to the final return of the
                // default instance, as it does for the next case.
                break;
            case 7:
                break;
            case 8:
                Parser<PageInfo> parser = PARSER;
                Parser<PageInfo> ps = parser;
                // Double-checked locking: PARSER is re-read under the class lock, so threads
                // racing here create only one parser.
                if (parser == null) {
                    Class<PageInfo> cls = PageInfo.class;
                    synchronized (cls) {
                        ps = PARSER;
                        if (ps == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<PageInfo> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<PageInfo>(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                            ps = defaultParser;
                        }
                    }
                }
                return ps;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; a stored size is returned without recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: with appName_ "shop" and title_ "Home" and every other field at its default,
        // the size is (1 tag + 1 length + 4) + (1 + 1 + 4) = 12.
        int computeStringSize = !this.appName_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getAppName()) : 0;
        // The enum is compared with TagType.DEFAULT_11's number, the same test writeTo uses, so
        // the size matches the bytes written.
        if (this.sourceType_ != TagType.DEFAULT_11.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(2, this.sourceType_);
        }
        if (!this.pageUrl_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(3, getPageUrl());
        }
        if (!this.title_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(4, getTitle());
        }
        if (!this.referrer_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(5, getReferrer());
        }
        if (!this.userAgent_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(6, getUserAgent());
        }
        this.memoizedSerializedSize = computeStringSize;
        return computeStringSize;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and omitted when they hold their default; this
        // must match getSerializedSize field for field.
        if (!this.appName_.isEmpty()) {
            output.writeString(1, getAppName());
        }
        if (this.sourceType_ != TagType.DEFAULT_11.getNumber()) {
            output.writeEnum(2, this.sourceType_);
        }
        if (!this.pageUrl_.isEmpty()) {
            output.writeString(3, getPageUrl());
        }
        if (!this.title_.isEmpty()) {
            output.writeString(4, getTitle());
        }
        if (!this.referrer_.isEmpty()) {
            output.writeString(5, getReferrer());
        }
        if (!this.userAgent_.isEmpty()) {
            output.writeString(6, getUserAgent());
        }
    }
}

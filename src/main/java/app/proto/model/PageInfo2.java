/*
 * Holds three text fields, a url, a referrer and a title, as a protobuf-lite message. The runtime
 * drives it through dynamicMethod, passing a MethodToInvoke to get new instances, the parser,
 * builders, field merges and stream parsing. Parsing fills the strings from tagged input.
 * getSerializedSize and writeTo emit only non-empty fields, so an empty string and an absent field
 * look the same on the wire. A shared, frozen default instance seeds both the builder and the
 * parser.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PageInfo2 extends GeneratedMessageLite<PageInfo2, PageInfo2.PageInfoBuilder> implements PayloadOrBuilder {
    public static final PageInfo2 defaultInstance = new PageInfo2();
    /**
     * Fields start as empty strings rather than null, which the isEmpty checks in merging, sizing
     * and writing rely on.
     */
    public String url_ = "";
    public String referrer_ = "";
    public String title_ = "";
    /**
     * Created lazily on the first GET_PARSER request; volatile so the double-checked locking there
     * publishes a fully built parser.
     */
    public static volatile Parser<PageInfo2> parser;

    public static Parser<PageInfo2> parser() {
        return defaultInstance.getParserForType();
    }

    public String getUrl() {
        return this.url_;
    }

    public String getReferrer() {
        return this.referrer_;
    }

    public String getTitle() {
        return this.title_;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageInfo2();
            // A non-null result tells the runtime the message is initialized; nothing here checks
            // any field.
            case IS_INITIALIZED:
                return defaultInstance;
            case VISIT:
                Visitor visitor = (Visitor)arg0;
                PageInfo2 other = (PageInfo2)arg1;
                // The visitor receives a presence flag for each side, judged by the string being
                // non-empty, plus both values, and returns the value to keep; a merging visitor
                // keeps other's value when it is non-empty.
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.referrer_ = visitor.visitString(!this.referrer_.isEmpty(), this.referrer_, !other.referrer_.isEmpty(), other.referrer_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case GET_PARSER:
                if(parser == null) {
                    synchronized(PageInfo2.class) {
                        if(parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }

                return parser;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;

                while(!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag packs field number and wire type as (number << 3) | type: 10
                            // is field 1, 18 is field 2 and 26 is field 3, all length-delimited
                            // (type 2). A repeated tag overwrites the earlier value, and the bytes
                            // must be valid UTF-8.
                            case 10:
                                this.url_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.referrer_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also stops parsing.
                                if(!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before wrapping so a caller can
                        // see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are recast as the protobuf exception type, so both
                        // paths raise the same shape of error.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case NEW_BUILDER:
                return new PageInfoBuilder((ProtoSwitchMap)null);
            case MAKE_IMMUTABLE:
                return null;
            default:
                break;
        }

        throw new UnsupportedOperationException();
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after the first call the cached total is returned
        // without walking the fields. Example: a url of "abc" alone costs 1 tag byte + 1 length
        // byte + 3 bytes = 5.
        int size = super.memoizedSerializedSize;
        if(size != -1) {
            return size;
        } else {
            size = 0;
            if(!this.url_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.getUrl());
            }

            if(!this.referrer_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.getReferrer());
            }

            if(!this.title_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.getTitle());
            }

            super.memoizedSerializedSize = size;
            return size;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in field-number order and under the same non-empty tests that getSerializedSize
        // counted, so the bytes written match the reported size.
        if(!this.url_.isEmpty()) {
            output.writeString(1, this.getUrl());
        }

        if(!this.referrer_.isEmpty()) {
            output.writeString(2, this.getReferrer());
        }

        if(!this.title_.isEmpty()) {
            output.writeString(3, this.getTitle());
        }

    }

    public static PageInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    public static PageInfo2 defaultInstance() {
        return defaultInstance;
    }

    static {
        // Runs after defaultInstance is assigned, because static initializers run in textual
        // order, and freezes the shared instance that builders and the parser start from.
        defaultInstance.makeImmutable();
    }

    /**
     * Starts from the shared default instance and declares no setters of its own.
     */
    public static final class PageInfoBuilder extends Builder<PageInfo2, PageInfo2.PageInfoBuilder> implements PayloadOrBuilder {
        public PageInfoBuilder() {
            super(PageInfo2.defaultInstance());
        }

        // the switch-map argument is not used
        public PageInfoBuilder(ProtoSwitchMap switchMap) {
            this();
        }
    }
}

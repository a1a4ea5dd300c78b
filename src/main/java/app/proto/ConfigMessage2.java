/*
 * Holds a protobuf-lite message with thirteen fields (eight singular sub-messages and five
 * repeated lists) and converts it to and from the wire format. Parsing runs through the
 * MERGE_FROM_STREAM branch of dynamicMethod, which the lite runtime reaches through the lazily
 * built parser. Serialization goes through writeTo and getSerializedSize, which visit the fields
 * in the same order, numbers 3001 to 3013. One shared defaultInstance is the template for new
 * builders and the parser, and it is frozen when the class loads. Unset singular fields stay null
 * internally, and the getters hand out each type's default instance instead.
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

public final class ConfigMessage2 extends GeneratedMessageLite<ConfigMessage2, ConfigMessage2.Builder> implements RecordLiteOrBuilder {
    /**
     * Shared template instance: it is frozen in the static block below, returned by
     * getDefaultInstance, and returned by dynamicMethod for every branch that ends with break.
     */
    public static final ConfigMessage2 defaultInstance = new ConfigMessage2();
    /**
     * Volatile so that the double-checked locking in the GET_PARSER branch publishes a fully built
     * parser to other threads.
     */
    public static volatile Parser<ConfigMessage2> parser = null;
    /**
     * Presence bits that are only read and written in the VISIT branch, where a merge ORs the
     * other message's bits into this one.
     */
    public int bitField0_;
    /**
     * A null singular field means "not set". writeTo and getSerializedSize test these raw fields,
     * not the getters, so an unset field is left out of the output entirely.
     */
    public Header2 header_;
    /**
     * Repeated fields start as the shared immutable empty list, so every parse path replaces the
     * list with a mutable copy before the first add.
     */
    public Internal.ProtobufList<StatusReport> items_ = emptyProtobufList();
    public Internal.ProtobufList<ItemRecord> entries_ = emptyProtobufList();
    public DoubleValues options_;
    public CoordinateMessage settings_;
    public Profile profile_;
    public Detail detail_;
    public Extra extra_;
    public Internal.ProtobufList<PageMetric> records_ = emptyProtobufList();
    public RequestInfo summary_;
    public PageMetric footer_;
    public Internal.ProtobufList<FlagTextMessage> rows_ = emptyProtobufList();
    public Internal.ProtobufList<Cell> cells_ = emptyProtobufList();

    public ConfigMessage2() {
    }

    static {
        // Runs after the defaultInstance initializer because of textual order. It freezes the five
        // lists, so no code can append to the shared template through them.
        defaultInstance.makeImmutable();
    }

    /**
     * getParserForType routes back into dynamicMethod with GET_PARSER, so this returns the same
     * lazily created singleton each time.
     */
    public static Parser<ConfigMessage2> parser() {
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigMessage2, Builder> implements RecordLiteOrBuilder {
        /**
         * The argument is ignored. NEW_BUILDER passes null, and both constructors end up wrapping
         * defaultInstance.
         */
        public Builder(ItemSwitchMap x0) {
            this();
        }

        public Builder() {
            super(ConfigMessage2.defaultInstance);
        }
    }

    /**
     * Single dispatch point that the lite runtime calls for creation, freezing, merging, parsing
     * and parser lookup. arg0 and arg1 change meaning per branch: visitor and other message for
     * VISIT, input stream and extension registry for MERGE_FROM_STREAM.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigMessage2();
            // The runtime treats a non-null result as initialized. No field is inspected here, so
            // every instance passes.
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Only the lists need freezing here. The singular fields are plain references, and
                // this branch does not touch them.
                this.items_.makeImmutable();
                this.entries_.makeImmutable();
                this.records_.makeImmutable();
                this.rows_.makeImmutable();
                this.cells_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ConfigMessage2 other = (ConfigMessage2) arg1;
                // The visitor decides how each pair combines. For a merge, the other message's set
                // fields are folded into this one field by field, and lists are combined by the
                // visitor rather than replaced here.
                this.header_ = (Header2) visitor.visitMessage(this.header_, other.header_);
                this.items_ = visitor.visitList(this.items_, other.items_);
                this.entries_ = visitor.visitList(this.entries_, other.entries_);
                this.options_ = (DoubleValues) visitor.visitMessage(this.options_, other.options_);
                this.settings_ = (CoordinateMessage) visitor.visitMessage(this.settings_, other.settings_);
                this.profile_ = (Profile) visitor.visitMessage(this.profile_, other.profile_);
                this.detail_ = (Detail) visitor.visitMessage(this.detail_, other.detail_);
                this.extra_ = (Extra) visitor.visitMessage(this.extra_, other.extra_);
                this.records_ = visitor.visitList(this.records_, other.records_);
                this.summary_ = (RequestInfo) visitor.visitMessage(this.summary_, other.summary_);
                this.footer_ = (PageMetric) visitor.visitMessage(this.footer_, other.footer_);
                this.rows_ = visitor.visitList(this.rows_, other.rows_);
                this.cells_ = visitor.visitList(this.cells_, other.cells_);
                // The presence bits are OR'ed only for the merge visitor. Any other visitor leaves
                // bitField0_ as it was.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // readTag returns 0 at the end of input, which the case 0 branch turns
                        // into loop exit.
                        int tag = input.readTag();
                        // Tags are field numbers 3001-3013, all length-delimited messages.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Each tag is the field number shifted left three bits, OR'ed with
                            // wire type 2 for length-delimited data. For example, 3001 << 3 =
                            // 24008, plus 2 gives 24010. Each following field adds 8, so 3002 is
                            // 24018 and 3013 is 24106.
                            case 24010: {
                                // The builder is taken from the old value before the field is
                                // overwritten. If the header appears twice in the stream, or was
                                // already set, the new data is merged over the old rather than
                                // replacing it.
                                Header2.Builder builder = null;
                                if (this.header_ != null) {
                                    builder = (Header2.Builder) this.header_.toBuilder();
                                }
                                this.header_ = (Header2) input.readMessage(Header2.parser(), extensionRegistry);
                                if (builder != null) {
                                    // mergeFrom lets fields set in the newly read header override
                                    // the earlier ones, while fields it leaves unset keep their
                                    // earlier values. buildPartial then skips any required-field
                                    // check.
                                    builder.mergeFrom(this.header_);
                                    this.header_ = (Header2) builder.buildPartial();
                                }
                                break;
                            }
                            case 24018:
                                // The list may still be the shared immutable empty list or a
                                // frozen one, so it is copied before appending. Each occurrence of
                                // tag 24018 adds exactly one element.
                                if (!this.items_.isModifiable()) {
                                    this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                                }
                                this.items_.add((StatusReport) input.readMessage(StatusReport.parser(), extensionRegistry));
                                break;
                            case 24026:
                                if (!this.entries_.isModifiable()) {
                                    this.entries_ = GeneratedMessageLite.mutableCopy(this.entries_);
                                }
                                this.entries_.add((ItemRecord) input.readMessage(ItemRecord.parser(), extensionRegistry));
                                break;
                            case 24034: {
                                DoubleValues.Builder builder = null;
                                if (this.options_ != null) {
                                    builder = (DoubleValues.Builder) this.options_.toBuilder();
                                }
                                // Same merge-on-repeat pattern as the header: an earlier value, if
                                // any, is captured before readMessage replaces the field.
                                this.options_ = (DoubleValues) input.readMessage(DoubleValues.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.options_);
                                    this.options_ = (DoubleValues) builder.buildPartial();
                                }
                                break;
                            }
                            case 24042: {
                                CoordinateMessage.CoordinateBuilder builder = null;
                                if (this.settings_ != null) {
                                    builder = (CoordinateMessage.CoordinateBuilder) this.settings_.toBuilder();
                                }
                                // This type's builder is named CoordinateBuilder, which the cast
                                // has to match.
                                this.settings_ = (CoordinateMessage) input.readMessage(CoordinateMessage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.settings_);
                                    this.settings_ = (CoordinateMessage) builder.buildPartial();
                                }
                                break;
                            }
                            case 24050: {
                                Profile.Builder builder = null;
                                if (this.profile_ != null) {
                                    builder = (Profile.Builder) this.profile_.toBuilder();
                                }
                                this.profile_ = (Profile) input.readMessage(Profile.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.profile_);
                                    this.profile_ = (Profile) builder.buildPartial();
                                }
                                break;
                            }
                            case 24058: {
                                Detail.Builder builder = null;
                                if (this.detail_ != null) {
                                    builder = (Detail.Builder) this.detail_.toBuilder();
                                }
                                this.detail_ = (Detail) input.readMessage(Detail.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.detail_);
                                    this.detail_ = (Detail) builder.buildPartial();
                                }
                                break;
                            }
                            case 24066: {
                                Extra.Builder builder = null;
                                if (this.extra_ != null) {
                                    builder = (Extra.Builder) this.extra_.toBuilder();
                                }
                                this.extra_ = (Extra) input.readMessage(Extra.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.extra_);
                                    this.extra_ = (Extra) builder.buildPartial();
                                }
                                break;
                            }
                            case 24074:
                                // records_ and footer_ share the PageMetric type but are separate
                                // fields. Tag 24074 appends to this list, while 24090 replaces or
                                // merges into footer_.
                                if (!this.records_.isModifiable()) {
                                    this.records_ = GeneratedMessageLite.mutableCopy(this.records_);
                                }
                                this.records_.add((PageMetric) input.readMessage(PageMetric.parser(), extensionRegistry));
                                break;
                            case 24082: {
                                RequestInfo.Builder builder = null;
                                if (this.summary_ != null) {
                                    builder = (RequestInfo.Builder) this.summary_.toBuilder();
                                }
                                this.summary_ = (RequestInfo) input.readMessage(RequestInfo.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.summary_);
                                    this.summary_ = (RequestInfo) builder.buildPartial();
                                }
                                break;
                            }
                            case 24090: {
                                // PageMetric's builder type is PageMetricBuilder. footer_ follows
                                // the same merge-on-repeat rule as the other singular fields.
                                PageMetric.PageMetricBuilder builder = null;
                                if (this.footer_ != null) {
                                    builder = (PageMetric.PageMetricBuilder) this.footer_.toBuilder();
                                }
                                this.footer_ = (PageMetric) input.readMessage(PageMetric.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.footer_);
                                    this.footer_ = (PageMetric) builder.buildPartial();
                                }
                                break;
                            }
                            case 24098:
                                if (!this.rows_.isModifiable()) {
                                    this.rows_ = GeneratedMessageLite.mutableCopy(this.rows_);
                                }
                                this.rows_.add((FlagTextMessage) input.readMessage(FlagTextMessage.parser(), extensionRegistry));
                                break;
                            case 24106:
                                if (!this.cells_.isModifiable()) {
                                    this.cells_ = GeneratedMessageLite.mutableCopy(this.cells_);
                                }
                                this.cells_.add((Cell) input.readMessage(Cell.parser(), extensionRegistry));
                                break;
                            default:
                                // Unrecognized tags are skipped and not kept anywhere, so they are
                                // lost if the message is written back out. skipField returns false
                                // on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped
                    // unchecked. setUnfinishedMessage attaches this partly filled message to the
                    // error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Any other I/O failure is turned into an InvalidProtocolBufferException
                    // carrying the same message and the partial result, then wrapped the same way.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                // Breaks to the shared return at the end, which yields defaultInstance.
                break;
            case GET_PARSER:
                // The first check avoids locking once the parser exists. The second check inside
                // the lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ConfigMessage2>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                // Any method value not handled above is rejected.
                throw new UnsupportedOperationException();
        }
        // Reached only from MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE. For the stream case, the
        // parsed data lives in this instance, and the return value is just a non-null marker.
        return defaultInstance;
    }

    public static ConfigMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Never returns null: an unset field yields CoordinateMessage's shared default, so callers
     * cannot use this getter to tell unset from empty.
     */
    public CoordinateMessage getSettings() {
        CoordinateMessage coordinateMessage = this.settings_;
        return coordinateMessage == null ? CoordinateMessage.getDefaultInstance() : coordinateMessage;
    }

    public Profile getProfile() {
        Profile profile = this.profile_;
        return profile == null ? Profile.getDefaultInstance() : profile;
    }

    public RequestInfo getSummary() {
        RequestInfo requestInfo = this.summary_;
        return requestInfo == null ? RequestInfo.getDefaultInstance() : requestInfo;
    }

    public Detail getDetail() {
        Detail detail = this.detail_;
        return detail == null ? Detail.getDefaultInstance() : detail;
    }

    public DoubleValues getOptions() {
        DoubleValues doubleValues = this.options_;
        return doubleValues == null ? DoubleValues.getDefaultInstance() : doubleValues;
    }

    public Header2 getHeader() {
        Header2 header2 = this.header_;
        return header2 == null ? Header2.getDefaultInstance() : header2;
    }

    public Extra getExtra() {
        Extra extra = this.extra_;
        return extra == null ? Extra.getDefaultInstance() : extra;
    }

    public PageMetric getFooter() {
        PageMetric pageMetric = this.footer_;
        return pageMetric == null ? PageMetric.getDefaultInstance() : pageMetric;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in ascending field-number order. Null singular fields and empty lists produce no
        // bytes, and repeated fields emit one tagged entry per element.
        if (this.header_ != null) {
            output.writeMessage(3001, getHeader());
        }
        // Declared here, but used only by the cells loop at the end of the method.
        int cellIndex = 0;
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(3002, this.items_.get(i));
        }
        for (int i = 0; i < this.entries_.size(); i++) {
            output.writeMessage(3003, this.entries_.get(i));
        }
        if (this.options_ != null) {
            output.writeMessage(3004, getOptions());
        }
        if (this.settings_ != null) {
            output.writeMessage(3005, getSettings());
        }
        if (this.profile_ != null) {
            output.writeMessage(3006, getProfile());
        }
        if (this.detail_ != null) {
            output.writeMessage(3007, getDetail());
        }
        if (this.extra_ != null) {
            output.writeMessage(3008, getExtra());
        }
        for (int i = 0; i < this.records_.size(); i++) {
            output.writeMessage(3009, this.records_.get(i));
        }
        if (this.summary_ != null) {
            output.writeMessage(3010, getSummary());
        }
        if (this.footer_ != null) {
            output.writeMessage(3011, getFooter());
        }
        int rowIndex = 0;
        // Equivalent to a counted for loop over rows_, writing each element under field 3012.
        while (true) {
            if (rowIndex >= this.rows_.size()) {
                break;
            }
            output.writeMessage(3012, this.rows_.get(rowIndex));
            rowIndex++;
        }
        // Writes each cell under field 3013, starting from the cellIndex set to zero at the top of
        // the method.
        while (true) {
            if (cellIndex >= this.cells_.size()) {
                break;
            }
            output.writeMessage(3013, this.cells_.get(cellIndex));
            cellIndex++;
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks "not computed yet". After the first call, the stored total is returned without
        // walking the fields again.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.header_ != null) {
            // Every field check and field number here must match writeTo, because callers use this
            // total to size buffers and length prefixes. For example, an empty StatusReport in
            // items_ costs 4 bytes: 3 for the varint tag 24018, which is at least 16384, plus 1
            // for length zero.
            size = 0 + CodedOutputStream.computeMessageSize(3001, getHeader());
        }
        for (int i = 0; i < this.items_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3002, this.items_.get(i));
        }
        for (int i = 0; i < this.entries_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3003, this.entries_.get(i));
        }
        if (this.options_ != null) {
            size += CodedOutputStream.computeMessageSize(3004, getOptions());
        }
        if (this.settings_ != null) {
            size += CodedOutputStream.computeMessageSize(3005, getSettings());
        }
        if (this.profile_ != null) {
            size += CodedOutputStream.computeMessageSize(3006, getProfile());
        }
        if (this.detail_ != null) {
            size += CodedOutputStream.computeMessageSize(3007, getDetail());
        }
        if (this.extra_ != null) {
            size += CodedOutputStream.computeMessageSize(3008, getExtra());
        }
        for (int i = 0; i < this.records_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3009, this.records_.get(i));
        }
        if (this.summary_ != null) {
            size += CodedOutputStream.computeMessageSize(3010, getSummary());
        }
        if (this.footer_ != null) {
            size += CodedOutputStream.computeMessageSize(3011, getFooter());
        }
        // Same row walk as in writeTo, using computeMessageSize instead of writeMessage.
        int rowIndex = 0;
        while (true) {
            if (rowIndex >= this.rows_.size()) {
                break;
            }
            size += CodedOutputStream.computeMessageSize(3012, this.rows_.get(rowIndex));
            rowIndex++;
        }
        for (int i = 0; i < this.cells_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3013, this.cells_.get(i));
        }
        // Caches the total for later calls. An instance with no fields set stores 0, which is
        // distinct from the -1 marker.
        this.memoizedSerializedSize = size;
        return size;
    }
}

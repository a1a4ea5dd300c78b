/*
 * Holds a request configuration as a protobuf-lite message made of strings, ints, one boolean and
 * five repeated string lists, and converts it to and from the protobuf wire format by field
 * number. Callers get a Builder from newBuilder(). Each builder setter copies on write, then calls
 * a static setter here, which calls the matching instance setter. Encoding runs through
 * getSerializedSize and then writeTo. Decoding and merging go through dynamicMethod, which the
 * protobuf runtime calls with an operation selector. DEFAULT_INSTANCE is the frozen empty message
 * shared by builders, the parser and getDefaultInstance.
 */
package app.proto.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class RequestConfig extends GeneratedMessageLite<RequestConfig, RequestConfig.Builder>
  implements HeaderOrBuilder {
  /**
   * Built and frozen in the static block at the bottom. Every builder starts from it and the
   * parser is made from it, so it must not be changed after makeImmutable.
   */
  public static final RequestConfig DEFAULT_INSTANCE;
  /**
   * Created lazily by the parser branch of dynamicMethod. Volatile so the double-checked lock
   * there hands the finished parser to other threads.
   */
  public static volatile Parser<RequestConfig> PARSER;

  /**
   * Enum-backed fields like this hold the enum's wire number, not the enum object, so a number
   * read from the stream that matches no constant is kept as it is.
   */
  public int category_;
  public boolean enabled_;
  public String group_;
  /**
   * The repeated lists start as the library's shared empty list, which cannot be modified. Every
   * add path swaps in a mutable copy first.
   */
  public Internal.ProtobufList<String> headers_;
  public String host_;
  public Internal.ProtobufList<String> hosts_;
  public int kind_;
  public String label_;
  public int level_;
  public String message_;
  public int mode_;
  public String name_;
  public Internal.ProtobufList<String> paths_;
  public String path_;
  public int priority_;
  public String region_;
  public int retries_;
  public int scope_;
  public String source_;
  public int status_;
  public Internal.ProtobufList<String> tags_;
  public String target_;
  public int timeout_;
  public String title_;
  public int type_;
  public String uri_;
  public Internal.ProtobufList<String> aliases_;
  public String version_;
  /**
   * Not read anywhere in this class. Only the merge branch of dynamicMethod ORs the other
   * message's bits into it.
   */
  public int bitField0_;
  public String owner_;

  /**
   * String fields start as "" and the shown setters and parser never store null. The isEmpty
   * checks in getSerializedSize and writeTo rely on that.
   */
  public RequestConfig() {
    this.name_ = "";
    this.title_ = "";
    this.tags_ = emptyProtobufList();
    this.label_ = "";
    this.aliases_ = emptyProtobufList();
    this.hosts_ = emptyProtobufList();
    this.paths_ = emptyProtobufList();
    this.headers_ = emptyProtobufList();
    this.uri_ = "";
    this.host_ = "";
    this.path_ = "";
    this.version_ = "";
    this.region_ = "";
    this.message_ = "";
    this.source_ = "";
    this.target_ = "";
    this.group_ = "";
    this.owner_ = "";
  }

  // Static entry points the builder uses to mutate its instance
  public static void setTimeout(RequestConfig message, int value) {
    message.setTimeout(value);
  }

  public static void addAllTags(RequestConfig message, Iterable<String> values) {
    message.addAllTags(values);
  }

  public static void addTags(RequestConfig message, String value) {
    message.addTags(value);
  }

  public static void setKind(RequestConfig message, Kind value) {
    message.setKind(value);
  }

  public static void setPriority(RequestConfig message, GoodsSortType value) {
    message.setPriority(value);
  }

  public static void setCategory(RequestConfig message, PoiSortType value) {
    message.setCategory(value);
  }

  public static void setLevel(RequestConfig message, NoteSortMode value) {
    message.setLevel(value);
  }

  public static void setScope(RequestConfig message, Scope value) {
    message.setScope(value);
  }

  public static void setStatus(RequestConfig message, PageInstance value) {
    message.setStatus(value);
  }

  public static void setType(RequestConfig message, ArrangementType value) {
    message.setType(value);
  }

  public static void addAllHeaders(RequestConfig message, Iterable<String> values) {
    message.addAllHeaders(values);
  }

  public static void setLabel(RequestConfig message, String value) {
    message.setLabel(value);
  }

  public static void addHeaders(RequestConfig message, String value) {
    message.addHeaders(value);
  }

  public static void setHost(RequestConfig message, String value) {
    message.setHost(value);
  }

  public static void setRegion(RequestConfig message, String value) {
    message.setRegion(value);
  }

  public static void setTarget(RequestConfig message, String value) {
    message.setTarget(value);
  }

  public static void setGroup(RequestConfig message, String value) {
    message.setGroup(value);
  }

  public static void setOwner(RequestConfig message, String value) {
    message.setOwner(value);
  }

  public static void setName(RequestConfig message, String value) {
    message.setName(value);
  }

  public static void setTitle(RequestConfig message, String value) {
    message.setTitle(value);
  }

  /**
   * No range check: any int is stored. 0 counts as unset and is left out of the encoding.
   */
  public final void setTimeout(int value) {
    this.timeout_ = value;
  }

  /**
   * Unlike addHeaders, null elements inside values are not turned into "" here. The iterable goes
   * straight to the library's addAll.
   */
  public final void addAllHeaders(Iterable<String> values) {
    ensureHeadersMutable();
    AbstractMessageLite.addAll(values, this.headers_);
  }

  /**
   * Null becomes an empty element rather than an error, so the list gains one entry per call. For
   * example, addHeaders(null) twice leaves two "" entries. Each is later written as a field-13
   * record: tag byte 106 and length 0, so 2 bytes each.
   */
  public final void addHeaders(String value) {
    if (value == null) value = "";
    ensureHeadersMutable();
    this.headers_.add(value);
  }

  /**
   * Enum setters throw NullPointerException on null, unlike the string setters. When the stored
   * number equals the DEFAULT constant's number, the field is left out of the encoding.
   */
  public final void setKind(Kind value) {
    if (value == null) throw new NullPointerException();
    this.kind_ = value.getNumber();
  }

  public final void setPriority(GoodsSortType value) {
    if (value == null) throw new NullPointerException();
    this.priority_ = value.getNumber();
  }

  public final void setCategory(PoiSortType value) {
    if (value == null) throw new NullPointerException();
    this.category_ = value.getNumber();
  }

  public final void setLevel(NoteSortMode value) {
    if (value == null) throw new NullPointerException();
    this.level_ = value.getNumber();
  }

  public final void setScope(Scope value) {
    if (value == null) throw new NullPointerException();
    this.scope_ = value.getNumber();
  }

  public final void setStatus(PageInstance value) {
    if (value == null) throw new NullPointerException();
    this.status_ = value.getNumber();
  }

  public final void setType(ArrangementType value) {
    if (value == null) throw new NullPointerException();
    this.type_ = value.getNumber();
  }

  public final void addAllTags(Iterable<String> values) {
    ensureTagsMutable();
    AbstractMessageLite.addAll(values, this.tags_);
  }

  public final void addTags(String value) {
    if (value == null) value = "";
    ensureTagsMutable();
    this.tags_.add(value);
  }

  /**
   * Null and "" both leave the field out of the encoding, because writeTo writes only non-empty
   * strings.
   */
  public final void setGroup(String value) {
    if (value == null) value = "";
    this.group_ = value;
  }

  public final void setTarget(String value) {
    if (value == null) value = "";
    this.target_ = value;
  }

  public final void setHost(String value) {
    if (value == null) value = "";
    this.host_ = value;
  }

  public final void setOwner(String value) {
    if (value == null) value = "";
    this.owner_ = value;
  }

  public final void setTitle(String value) {
    if (value == null) value = "";
    this.title_ = value;
  }

  public final void setName(String value) {
    if (value == null) value = "";
    this.name_ = value;
  }

  public final void setLabel(String value) {
    if (value == null) value = "";
    this.label_ = value;
  }

  public final void setRegion(String value) {
    if (value == null) value = "";
    this.region_ = value;
  }

  /**
   * Returns the same frozen object as sharedInstance.
   */
  public static RequestConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * toBuilder on the frozen default gives a Builder whose starting state is the empty message.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Goes through getParserForType, which reaches the lazy parser branch of dynamicMethod.
   */
  public static Parser<RequestConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static RequestConfig sharedInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Must run before any change to headers_. A list frozen by makeImmutable, or still the shared
   * empty list, rejects add, so it is replaced by a modifiable copy. Once it is modifiable, later
   * calls keep it unchanged.
   */
  public final void ensureHeadersMutable() {
    if (!this.headers_.isModifiable()) {
      this.headers_ = mutableCopy(this.headers_);
    }
  }

  /**
   * Returns the stored list itself, not a copy. After makeImmutable it rejects changes.
   */
  public List<String> getHeaders() {
    return this.headers_;
  }

  public String getUri() {
    return this.uri_;
  }

  public String getVersion() {
    return this.version_;
  }

  public String getPath() {
    return this.path_;
  }

  /**
   * memoizedSerializedSize holds -1 until the first full computation. After that, the cached total
   * is returned without summing the fields again.
   */
  @Override
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // A singular field counts only when it differs from its default: empty string, 0, false, or
    // the enum's DEFAULT number. computeStringSize includes the tag and the length. For name "abc"
    // that is 1 tag byte + 1 length byte + 3 bytes = 5.
    if (!this.name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, this.getName());
    }

    if (!this.title_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, this.getTitle());
    }

    if (this.kind_ != Kind.DEFAULT_17.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, this.kind_);
    }

    if (this.mode_ != NoteType.DEFAULT_6.getNumber()) {
      size += CodedOutputStream.computeEnumSize(5, this.mode_);
    }

    if (this.level_ != NoteSortMode.DEFAULT_18.getNumber()) {
      size += CodedOutputStream.computeEnumSize(6, this.level_);
    }

    // For repeated strings, dataSize sums each element's length prefix and bytes. Then one byte
    // per element is added for its tag, which fits in one byte because fields 7 to 13 are below
    // 16. Tags ["ab","c"] give (1+2)+(1+1) = 5, plus 2 = 7. Empty elements still count.
    int dataSize = 0;
    for (int i = 0; i < this.tags_.size(); i++) {
      dataSize += CodedOutputStream.computeStringSizeNoTag(this.tags_.get(i));
    }
    size += dataSize;
    size += 1 * this.getTags().size();

    if (this.status_ != PageInstance.DEFAULT_2.getNumber()) {
      size += CodedOutputStream.computeEnumSize(8, this.status_);
    }

    if (!this.label_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(9, this.getLabel());
    }

    dataSize = 0;
    for (int i = 0; i < this.aliases_.size(); i++) {
      dataSize += CodedOutputStream.computeStringSizeNoTag(this.aliases_.get(i));
    }
    size += dataSize;
    size += 1 * this.getAliases().size();

    dataSize = 0;
    for (int i = 0; i < this.hosts_.size(); i++) {
      dataSize += CodedOutputStream.computeStringSizeNoTag(this.hosts_.get(i));
    }
    size += dataSize;
    size += 1 * this.getHosts().size();

    dataSize = 0;
    for (int i = 0; i < this.paths_.size(); i++) {
      dataSize += CodedOutputStream.computeStringSizeNoTag(this.paths_.get(i));
    }
    size += dataSize;
    size += 1 * this.getPaths().size();

    dataSize = 0;
    for (int i = 0; i < this.headers_.size(); i++) {
      dataSize += CodedOutputStream.computeStringSizeNoTag(this.headers_.get(i));
    }
    size += dataSize;
    size += 1 * this.getHeaders().size();

    // From field 16 on, tags take two bytes, and computeEnumSize and computeInt32Size add that
    // themselves. A priority number of 3 costs 2 + 1 = 3 bytes.
    if (this.priority_ != GoodsSortType.DEFAULT_25.getNumber()) {
      size += CodedOutputStream.computeEnumSize(20, this.priority_);
    }

    if (this.type_ != ArrangementType.DEFAULT_26.getNumber()) {
      size += CodedOutputStream.computeEnumSize(21, this.type_);
    }

    // Plain int32 encoding: a negative value becomes a 10-byte varint, so retries of -1 costs 2 +
    // 10 = 12 bytes.
    if (this.retries_ != 0) {
      size += CodedOutputStream.computeInt32Size(30, this.retries_);
    }

    if (this.timeout_ != 0) {
      size += CodedOutputStream.computeInt32Size(31, this.timeout_);
    }

    // Only true is written, costing 2 tag bytes + 1 value byte = 3.
    if (this.enabled_) {
      size += CodedOutputStream.computeBoolSize(32, this.enabled_);
    }

    if (!this.uri_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(33, this.getUri());
    }

    if (!this.host_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(34, this.getHost());
    }

    if (this.category_ != PoiSortType.DEFAULT_57.getNumber()) {
      size += CodedOutputStream.computeEnumSize(35, this.category_);
    }

    if (!this.path_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(36, this.getPath());
    }

    if (!this.version_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(37, this.getVersion());
    }

    if (!this.region_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(39, this.getRegion());
    }

    if (!this.message_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(40, this.getMessage());
    }

    if (this.scope_ != Scope.DEFAULT_65.getNumber()) {
      size += CodedOutputStream.computeEnumSize(41, this.scope_);
    }

    if (!this.source_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(42, this.getSource());
    }

    if (!this.target_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(43, this.getTarget());
    }

    if (!this.group_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(44, this.getGroup());
    }

    if (!this.owner_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(46, this.getOwner());
    }

    // Cached so that writeTo and later size queries skip this work.
    this.memoizedSerializedSize = size;
    return size;
  }

  public String getGroup() {
    return this.group_;
  }

  public String getTarget() {
    return this.target_;
  }

  public List<String> getTags() {
    return this.tags_;
  }

  public String getSource() {
    return this.source_;
  }

  public String getHost() {
    return this.host_;
  }

  public String getOwner() {
    return this.owner_;
  }

  public List<String> getHosts() {
    return this.hosts_;
  }

  public List<String> getPaths() {
    return this.paths_;
  }

  public List<String> getAliases() {
    return this.aliases_;
  }

  public String getName() {
    return this.name_;
  }

  public String getTitle() {
    return this.title_;
  }

  public String getLabel() {
    return this.label_;
  }

  public String getRegion() {
    return this.region_;
  }

  /**
   * Same copy-on-first-change rule as ensureHeadersMutable, applied to tags_.
   */
  public final void ensureTagsMutable() {
    if (!this.tags_.isModifiable()) {
      this.tags_ = mutableCopy(this.tags_);
    }
  }

  /**
   * Writes fields in ascending field-number order. Each condition must match getSerializedSize
   * exactly, because the length written for this message comes from that size. A field written
   * here but not counted there, or the reverse, makes the bytes disagree with that length.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!this.name_.isEmpty()) {
      output.writeString(2, this.getName());
    }

    if (!this.title_.isEmpty()) {
      output.writeString(3, this.getTitle());
    }

    if (this.kind_ != Kind.DEFAULT_17.getNumber()) {
      output.writeEnum(4, this.kind_);
    }

    if (this.mode_ != NoteType.DEFAULT_6.getNumber()) {
      output.writeEnum(5, this.mode_);
    }

    if (this.level_ != NoteSortMode.DEFAULT_18.getNumber()) {
      output.writeEnum(6, this.level_);
    }

    // Each element becomes its own field-7 record, so list order survives on the wire and empty
    // strings are written too.
    for (int i = 0; i < this.tags_.size(); i++) {
      output.writeString(7, this.tags_.get(i));
    }

    if (this.status_ != PageInstance.DEFAULT_2.getNumber()) {
      output.writeEnum(8, this.status_);
    }

    if (!this.label_.isEmpty()) {
      output.writeString(9, this.getLabel());
    }

    for (int i = 0; i < this.aliases_.size(); i++) {
      output.writeString(10, this.aliases_.get(i));
    }

    for (int i = 0; i < this.hosts_.size(); i++) {
      output.writeString(11, this.hosts_.get(i));
    }

    for (int i = 0; i < this.paths_.size(); i++) {
      output.writeString(12, this.paths_.get(i));
    }

    for (int i = 0; i < this.headers_.size(); i++) {
      output.writeString(13, this.headers_.get(i));
    }

    if (this.priority_ != GoodsSortType.DEFAULT_25.getNumber()) {
      output.writeEnum(20, this.priority_);
    }

    if (this.type_ != ArrangementType.DEFAULT_26.getNumber()) {
      output.writeEnum(21, this.type_);
    }

    if (this.retries_ != 0) {
      output.writeInt32(30, this.retries_);
    }

    if (this.timeout_ != 0) {
      output.writeInt32(31, this.timeout_);
    }

    if (this.enabled_) {
      output.writeBool(32, this.enabled_);
    }

    if (!this.uri_.isEmpty()) {
      output.writeString(33, this.getUri());
    }

    if (!this.host_.isEmpty()) {
      output.writeString(34, this.getHost());
    }

    if (this.category_ != PoiSortType.DEFAULT_57.getNumber()) {
      output.writeEnum(35, this.category_);
    }

    if (!this.path_.isEmpty()) {
      output.writeString(36, this.getPath());
    }

    if (!this.version_.isEmpty()) {
      output.writeString(37, this.getVersion());
    }

    if (!this.region_.isEmpty()) {
      output.writeString(39, this.getRegion());
    }

    if (!this.message_.isEmpty()) {
      output.writeString(40, this.getMessage());
    }

    if (this.scope_ != Scope.DEFAULT_65.getNumber()) {
      output.writeEnum(41, this.scope_);
    }

    if (!this.source_.isEmpty()) {
      output.writeString(42, this.getSource());
    }

    if (!this.target_.isEmpty()) {
      output.writeString(43, this.getTarget());
    }

    if (!this.group_.isEmpty()) {
      output.writeString(44, this.getGroup());
    }

    if (!this.owner_.isEmpty()) {
      output.writeString(46, this.getOwner());
    }
  }

  /**
   * ProtoSwitchMap.methodToInvoke maps the selector's ordinal to the case numbers below. A
   * selector mapped to no case throws UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (ProtoSwitchMap.methodToInvoke[method.ordinal()]) {
      case 1:
        // Returns a fresh instance with every field at its default.
        return new RequestConfig();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // Freezes all five lists so the message can be shared. Any later change goes through a
        // copy, made by the ensure methods or the parser.
        this.tags_.makeImmutable();
        this.aliases_.makeImmutable();
        this.hosts_.makeImmutable();
        this.paths_.makeImmutable();
        this.headers_.makeImmutable();
        return null;
      case 4:
        // The argument is ignored by that constructor, so passing null is fine.
        return new Builder(null);
      case 5:
        // Each visit call gets a "has" flag and a value for this message and for other. For these
        // fields, "has" means not the default, so a merge can tell an empty or zero value from a
        // set one. Lists go to visitList instead.
        Visitor visitor = (Visitor) arg0;
        RequestConfig other = (RequestConfig) arg1;
        this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(),other.name_);
        this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
        this.kind_ = visitor.visitInt(this.kind_ != 0, this.kind_, other.kind_ != 0, other.kind_);
        this.mode_ = visitor.visitInt(this.mode_ != 0, this.mode_, other.mode_ != 0, other.mode_);
        this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
        this.tags_ = visitor.visitList(this.tags_, other.tags_);
        this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
        this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
        this.aliases_ = visitor.visitList(this.aliases_, other.aliases_);
        this.hosts_ = visitor.visitList(this.hosts_, other.hosts_);
        this.paths_ = visitor.visitList(this.paths_, other.paths_);
        this.headers_ = visitor.visitList(this.headers_, other.headers_);
        this.priority_ = visitor.visitInt(this.priority_ != 0, this.priority_, other.priority_ != 0, other.priority_);
        this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
        this.retries_ = visitor.visitInt(this.retries_ != 0, this.retries_, other.retries_ != 0, other.retries_);
        this.timeout_ = visitor.visitInt(this.timeout_ != 0, this.timeout_, other.timeout_ != 0, other.timeout_);
        // The boolean doubles as its own flag, so only true counts as set.
        this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, other.enabled_, other.enabled_);
        this.uri_ = visitor.visitString(!this.uri_.isEmpty(), this.uri_, !other.uri_.isEmpty(), other.uri_);
        this.host_ = visitor.visitString(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
        this.category_ = visitor.visitInt(this.category_ != 0, this.category_, other.category_ != 0, other.category_);
        this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
        this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(), other.version_);
        this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
        this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
        this.scope_ = visitor.visitInt(this.scope_ != 0, this.scope_, other.scope_ != 0, other.scope_);
        this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
        this.target_ = visitor.visitString(!this.target_.isEmpty(), this.target_, !other.target_.isEmpty(), other.target_);
        this.group_ = visitor.visitString(!this.group_.isEmpty(), this.group_, !other.group_.isEmpty(), other.group_);
        this.owner_ = visitor.visitString(!this.owner_.isEmpty(), this.owner_, !other.owner_.isEmpty(), other.owner_);
        // bitField0_ is combined only for the merge visitor; other visitors leave it as it is.
        if (visitor == MergeFromVisitor.INSTANCE) {
          this.bitField0_ = this.bitField0_ | other.bitField0_;
        }
        return this;
      case 6:
        // Reads tags until tag 0 or a field skip that fails. Each tag is the field number shifted
        // left 3 bits, ORed with the wire type. For example, 18 = 2<<3|2 for the length-delimited
        // name, and 160 = 20<<3|0 for the varint priority.
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
        while (true) {
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // Setting done, then continue, ends the inner loop so the outer loop breaks.
                case 0: {
                  done = true;
                  continue;
                }
                case 18:
                  // readStringRequireUtf8 rejects invalid UTF-8 with
                  // InvalidProtocolBufferException. If a singular field appears more than once,
                  // the last value read wins.
                  this.name_ = input.readStringRequireUtf8();
                  continue;
                case 26:
                  this.title_ = input.readStringRequireUtf8();
                  continue;
                case 32:
                  this.kind_ = input.readEnum();
                  continue;
                case 40:
                  this.mode_ = input.readEnum();
                  continue;
                case 48:
                  this.level_ = input.readEnum();
                  continue;
                // Each occurrence of a repeated field appends one element. The list is first
                // copied if it is frozen or still the shared empty list.
                case 58: {
                  String s = input.readStringRequireUtf8();
                  if (!this.tags_.isModifiable()) {
                    this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                  }
                  this.tags_.add(s);
                  continue;
                }
                case 64:
                  this.status_ = input.readEnum();
                  continue;
                case 74:
                  this.label_ = input.readStringRequireUtf8();
                  continue;
                case 82: {
                  String s = input.readStringRequireUtf8();
                  if (!this.aliases_.isModifiable()) {
                    this.aliases_ = GeneratedMessageLite.mutableCopy(this.aliases_);
                  }
                  this.aliases_.add(s);
                  continue;
                }
                case 90: {
                  String s = input.readStringRequireUtf8();
                  if (!this.hosts_.isModifiable()) {
                    this.hosts_ = GeneratedMessageLite.mutableCopy(this.hosts_);
                  }
                  this.hosts_.add(s);
                  continue;
                }
                case 98: {
                  String s = input.readStringRequireUtf8();
                  if (!this.paths_.isModifiable()) {
                    this.paths_ = GeneratedMessageLite.mutableCopy(this.paths_);
                  }
                  this.paths_.add(s);
                  continue;
                }
                case 106: {
                  String s = input.readStringRequireUtf8();
                  if (!this.headers_.isModifiable()) {
                    this.headers_ = GeneratedMessageLite.mutableCopy(this.headers_);
                  }
                  this.headers_.add(s);
                  continue;
                }
                case 160:
                  this.priority_ = input.readEnum();
                  continue;
                case 168:
                  this.type_ = input.readEnum();
                  continue;
                case 240:
                  this.retries_ = input.readInt32();
                  continue;
                case 248:
                  this.timeout_ = input.readInt32();
                  continue;
                // 256 = 32<<3|0: a field number this high needs a two-byte tag.
                case 256:
                  this.enabled_ = input.readBool();
                  continue;
                case 266:
                  this.uri_ = input.readStringRequireUtf8();
                  continue;
                case 274:
                  this.host_ = input.readStringRequireUtf8();
                  continue;
                case 280:
                  this.category_ = input.readEnum();
                  continue;
                case 290:
                  this.path_ = input.readStringRequireUtf8();
                  continue;
                case 298:
                  this.version_ = input.readStringRequireUtf8();
                  continue;
                case 314:
                  this.region_ = input.readStringRequireUtf8();
                  continue;
                case 322:
                  this.message_ = input.readStringRequireUtf8();
                  continue;
                case 328:
                  this.scope_ = input.readEnum();
                  continue;
                case 338:
                  this.source_ = input.readStringRequireUtf8();
                  continue;
                case 346:
                  this.target_ = input.readStringRequireUtf8();
                  continue;
                case 354:
                  this.group_ = input.readStringRequireUtf8();
                  continue;
                case 370:
                  // 370 = 46<<3|2, the length-delimited owner field.
                  this.owner_ = input.readStringRequireUtf8();
                  continue;
                // Unknown tags are skipped and not stored, so writing the message out again leaves
                // them out. skipField returning false, as on an end-group tag, stops parsing.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                    continue;
                  }
                  continue;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // After the loop, control falls into case 7 and out of the switch to return
          // DEFAULT_INSTANCE. The parsed fields land in this object, not in the returned value.
          break;
        }
      case 7:
        break;
      case 8:
        // Double-checked locking: the outer test skips the lock once PARSER exists, and the inner
        // test stops two racing threads from each creating one.
        if (PARSER == null) {
          synchronized (RequestConfig.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    // Reached after the stream branch and from case 7.
    return DEFAULT_INSTANCE;
  }

  public String getMessage() {
    return this.message_;
  }

  /**
   * Each setter calls copyOnWrite first, so the builder has an instance of its own before a static
   * setter changes it. The shared default it starts from stays untouched. Setters return the
   * builder so calls can be chained.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<RequestConfig, Builder> implements HeaderOrBuilder {
    public Builder() {
      super(RequestConfig.sharedInstance());
    }

    /**
     * The argument is unused; this form lets the new-builder case of dynamicMethod pass null.
     */
    public Builder(ProtoSwitchMap x0) {
      this();
    }

    public Builder setTimeout(int value) {
      copyOnWrite();
      RequestConfig.setTimeout(super.instance, value);
      return this;
    }

    public Builder addAllHeaders(Iterable<String> value) {
      copyOnWrite();
      RequestConfig.addAllHeaders(super.instance, value);
      return this;
    }

    public Builder addHeaders(String value) {
      copyOnWrite();
      RequestConfig.addHeaders(super.instance, value);
      return this;
    }

    public Builder setKind(Kind value) {
      copyOnWrite();
      RequestConfig.setKind(super.instance, value);
      return this;
    }

    public Builder setPriority(GoodsSortType value) {
      copyOnWrite();
      RequestConfig.setPriority(super.instance, value);
      return this;
    }

    public Builder setCategory(PoiSortType value) {
      copyOnWrite();
      RequestConfig.setCategory(super.instance, value);
      return this;
    }

    public Builder setLevel(NoteSortMode value) {
      copyOnWrite();
      RequestConfig.setLevel(super.instance, value);
      return this;
    }

    public Builder setScope(Scope value) {
      copyOnWrite();
      RequestConfig.setScope(super.instance, value);
      return this;
    }

    public Builder setStatus(PageInstance value) {
      copyOnWrite();
      RequestConfig.setStatus(super.instance, value);
      return this;
    }

    public Builder setType(ArrangementType value) {
      copyOnWrite();
      RequestConfig.setType(super.instance, value);
      return this;
    }

    public Builder addAllTags(Iterable<String> value) {
      copyOnWrite();
      RequestConfig.addAllTags(super.instance, value);
      return this;
    }

    public Builder addTags(String value) {
      copyOnWrite();
      RequestConfig.addTags(super.instance, value);
      return this;
    }

    public Builder setGroup(String value) {
      copyOnWrite();
      RequestConfig.setGroup(super.instance, value);
      return this;
    }

    public Builder setTarget(String value) {
      copyOnWrite();
      RequestConfig.setTarget(super.instance, value);
      return this;
    }

    public Builder setHost(String value) {
      copyOnWrite();
      RequestConfig.setHost(super.instance, value);
      return this;
    }

    public Builder setOwner(String value) {
      copyOnWrite();
      RequestConfig.setOwner(super.instance, value);
      return this;
    }

    public Builder setName(String value) {
      copyOnWrite();
      RequestConfig.setName(super.instance, value);
      return this;
    }

    public Builder setTitle(String value) {
      copyOnWrite();
      RequestConfig.setTitle(super.instance, value);
      return this;
    }

    public Builder setLabel(String value) {
      copyOnWrite();
      RequestConfig.setLabel(super.instance, value);
      return this;
    }

    public Builder setRegion(String value) {
      copyOnWrite();
      RequestConfig.setRegion(super.instance, value);
      return this;
    }
  }

  static {
    // Freezing the empty default, including its lists, lets builders, the parser and callers share
    // one instance.
    DEFAULT_INSTANCE = new RequestConfig();
    DEFAULT_INSTANCE.makeImmutable();
  }
}

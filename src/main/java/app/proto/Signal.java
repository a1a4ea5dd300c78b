/*
 * Holds a protobuf lite message with nine scalar fields, an enum status and a string-to-string
 * label map, and converts it to and from the wire format. Fields are set directly, through the
 * static apply helpers or through the Builder, which forwards to the same setters. dynamicMethod
 * is the single entry point the lite runtime calls to create instances and builders, merge two
 * messages, parse from a stream, freeze the label map and hand out the shared parser.
 * getSerializedSize and writeTo skip the same default-valued fields in the same field order, so
 * the cached size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public final class Signal extends GeneratedMessageLite<Signal, Signal.Builder> implements RecordOrBuilder4 {
  /**
   * Shared empty message returned by getDefaultInstance and used to seed builders and the parser;
   * the static block at the end freezes it.
   */
  public static final Signal DEFAULT_INSTANCE = new Signal();
  /**
   * Created lazily by the GET_PARSER case; volatile so the double-checked locking there publishes
   * a fully built parser to other threads.
   */
  public static volatile Parser<Signal> PARSER = null;

  /**
   * Changed only in the VISIT case, where a merge ORs the other message's bits into it; neither
   * sizing nor writing reads it.
   */
  public int bitField0;
  public String title;
  public String source;
  public String target;
  public String region;
  public String host;
  public long createdAt;
  public long expiresAt;
  public long sizeBytes;
  public String checksum;
  /**
   * Enum number of the status, kept as an int so a number read by readEnum that matches no
   * HookType constant is still written back out.
   */
  public int status;
  /**
   * Label map; starts as the shared empty map field and is replaced by a mutable copy the first
   * time a label entry is parsed.
   */
  public MapFieldLite<String, String> labels;

  /**
   * Every string starts as the empty string rather than null, which the isEmpty checks in VISIT,
   * getSerializedSize and writeTo depend on.
   */
  public Signal() {
    this.title = "";
    this.source = "";
    this.target = "";
    this.region = "";
    this.host = "";
    this.labels = MapFieldLite.emptyMapField();
    this.checksum = "";
  }

  /**
   * These static helpers forward to the instance setters, so their null handling is the same as
   * the setters further down.
   */
  public static void applyCreatedAt(Signal instance, long field) {
    instance.setCreatedAt(field);
  }

  public static void applyTitle(Signal instance, String value) {
    instance.setTitle(value);
  }

  public static void applyStatus(Signal instance, HookType field) {
    instance.setStatus(field);
  }

  public static void applyExpiresAt(Signal instance, long field) {
    instance.setExpiresAt(field);
  }

  public static void applySource(Signal instance, String value) {
    instance.setSource(value);
  }

  public static void applySizeBytes(Signal instance, long field) {
    instance.setSizeBytes(field);
  }

  public static void applyTarget(Signal instance, String value) {
    instance.setTarget(value);
  }

  public static void applyRegion(Signal instance, String value) {
    instance.setRegion(value);
  }

  public static void applyHost(Signal instance, String value) {
    instance.setHost(value);
  }

  public static void applyChecksum(Signal instance, String value) {
    instance.setChecksum(value);
  }

  public static Signal getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each setter calls copyOnWrite first so the builder changes its own copy of the message rather
   * than one already returned by build, then forwards to the message setter and returns this for
   * chaining.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<Signal, Signal.Builder> implements RecordOrBuilder4 {
    public Builder() {
      // Seeds the base builder with the shared default instance of Signal.
      super(Signal.defaultInstance());
    }

    public Builder setCreatedAt(long createdAt) {
      copyOnWrite();
      ((Signal)this.instance).setCreatedAt(createdAt);
      return this;
    }

    public Builder setTitle(String title) {
      copyOnWrite();
      ((Signal)this.instance).setTitle(title);
      return this;
    }

    public Builder setStatus(HookType status) {
      copyOnWrite();
      ((Signal)this.instance).setStatus(status);
      return this;
    }

    public Builder setExpiresAt(long expiresAt) {
      copyOnWrite();
      ((Signal)this.instance).setExpiresAt(expiresAt);
      return this;
    }

    public Builder setSizeBytes(long sizeBytes) {
      copyOnWrite();
      ((Signal)this.instance).setSizeBytes(sizeBytes);
      return this;
    }

    public Builder setSource(String source) {
      copyOnWrite();
      ((Signal)this.instance).setSource(source);
      return this;
    }

    public Builder setTarget(String target) {
      copyOnWrite();
      ((Signal)this.instance).setTarget(target);
      return this;
    }

    public Builder setRegion(String region) {
      copyOnWrite();
      ((Signal)this.instance).setRegion(region);
      return this;
    }

    public Builder setHost(String host) {
      copyOnWrite();
      ((Signal)this.instance).setHost(host);
      return this;
    }

    public Builder setChecksum(String checksum) {
      copyOnWrite();
      ((Signal)this.instance).setChecksum(checksum);
      return this;
    }
  }

  /**
   * Dispatches on the operation the lite runtime asks for; arg0 and arg1 mean different things per
   * case, as the casts in each case show. An operation with no case here throws
   * UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Signal();

      case NEW_BUILDER:
        return new Signal.Builder();

      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;

      // Reached through makeImmutable, including from the static block; only the label map is
      // frozen because the other fields are strings and primitives.
      case MAKE_IMMUTABLE:
        this.labels.makeImmutable();
        return null;

      // Combines this message with the one in arg1, field by field, through the visitor in arg0. A
      // field counts as present when its string is non-empty or its number is non-zero, and
      // isEmpty() ^ true is just a negated isEmpty: a title of "a" gives true, "" gives false.
      case VISIT:
        Visitor visitor = (Visitor) arg0;
        Signal other = (Signal) arg1;
        this.title = visitor
          .visitString(
            this.title.isEmpty() ^ true,
            this.title,
            other.title.isEmpty() ^ true,
            other.title
          );
        this.source = visitor
          .visitString(
            this.source.isEmpty() ^ true,
            this.source,
            other.source.isEmpty() ^ true,
            other.source
          );
        this.target = visitor
          .visitString(
            this.target.isEmpty() ^ true,
            this.target,
            other.target.isEmpty() ^ true,
            other.target
          );
        this.region = visitor
          .visitString(
            this.region.isEmpty() ^ true,
            this.region,
            other.region.isEmpty() ^ true,
            other.region
          );
        this.host = visitor
          .visitString(
            this.host.isEmpty() ^ true,
            this.host,
            other.host.isEmpty() ^ true,
            other.host
          );
        this.createdAt = visitor
          .visitLong(
            this.createdAt != 0,
            this.createdAt,
            other.createdAt != 0,
            other.createdAt
          );
        this.expiresAt = visitor
          .visitLong(
            this.expiresAt != 0,
            this.expiresAt,
            other.expiresAt != 0,
            other.expiresAt
          );
        this.sizeBytes = visitor
          .visitLong(
            this.sizeBytes != 0,
            this.sizeBytes,
            other.sizeBytes != 0,
            other.sizeBytes
          );
        this.checksum = visitor
          .visitString(
            this.checksum.isEmpty() ^ true,
            this.checksum,
            other.checksum.isEmpty() ^ true,
            other.checksum
          );
        this.status = visitor
          .visitInt(
            this.status != 0,
            this.status,
            other.status != 0,
            other.status
          );
        // The label map goes through its own visitor call because a map has no single presence
        // flag.
        this.labels = visitor.visitMap(this.labels, other.getLabels());

        // Presence bits are combined only when the visitor is the merge visitor.
        if (visitor == MergeFromVisitor.INSTANCE) {
          this.bitField0 |= other.bitField0;
        }

        return this;

      // Reads tags until tag 0 at end of input or a tag that skipField reports as ending a group.
      // Each tag is field number times eight plus wire type, so 10 is field 1 length-delimited and
      // 48 is field 6 varint; a scalar field seen twice keeps the last value read.
      case MERGE_FROM_STREAM:
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
        boolean done = false;

        while (!done) {

          try {
            int tag = input.readTag();

            switch (tag) {
              case 0:
                done = true;
                break;

              case 10:
                this.title = input.readStringRequireUtf8();
                break;

              case 18:
                this.source = input.readStringRequireUtf8();
                break;

              case 26:
                this.target = input.readStringRequireUtf8();
                break;

              case 34:
                this.region = input.readStringRequireUtf8();
                break;

              case 42:
                this.host = input.readStringRequireUtf8();
                break;

              case 48:
                // readUInt64 fills a signed long, so a value above Long.MAX_VALUE arrives as a
                // negative number.
                this.createdAt = input.readUInt64();
                break;

              case 56:
                this.expiresAt = input.readUInt64();
                break;

              case 64:
                this.sizeBytes = input.readUInt64();
                break;

              case 74:
                this.checksum = input.readStringRequireUtf8();
                break;

              case 80:
                // Stores the raw number without checking it against HookType.
                this.status = input.readEnum();
                break;

              // Tag 90 is field 11, and each occurrence carries one key-value entry. The map is
              // copied first because the initial empty map, and any map frozen by MAKE_IMMUTABLE,
              // rejects writes.
              case 90:
                if (!this.labels.isMutable()) {
                  this.labels = this.labels.mutableCopy();
                }

                LabelEntryHolder
                  .LABEL_ENTRY
                  .parseInto(this.labels, input, extensions);
                break;

              // Unknown fields are skipped and not kept, so they are dropped when the message is
              // written again.
              default:
                if (input.skipField(tag)) {
                  break;
                }  // else fall through.
                done = true;
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are rethrown unchecked with the partly filled message attached, so a
            // caller can still inspect what was read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are wrapped as InvalidProtocolBufferException with the same
            // message before the same unchecked rethrow.
            throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage())
                .setUnfinishedMessage(this)
            );
          }

        }
        // Falls through to return the default instance.

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER:
        // Double-checked locking on the class object: the unlocked check avoids the lock once the
        // parser exists, and the second check stops two threads that both saw null from each
        // building a parser.
        if (PARSER == null) {
          Class<Signal> clazz = Signal.class;
          synchronized (clazz) {
            if (PARSER == null) {
              PARSER =
                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
    }

    throw new UnsupportedOperationException();
  }

  public static Parser<Signal> parser() {
    // getParserForType reaches the GET_PARSER case, so every call shares the same lazily created
    // parser.
    return Signal.getDefaultInstance().getParserForType();
  }

  public static Signal defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance yields a Signal.Builder, hence the cast.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public String getTitle() {
    return this.title;
  }

  public String getSource() {
    return this.source;
  }

  public String getTarget() {
    return this.target;
  }

  public String getRegion() {
    return this.region;
  }

  public String getHost() {
    return this.host;
  }

  public final void setCreatedAt(long value) {
    this.createdAt = value;
  }

  /**
   * String setters turn null into the empty string, keeping every string field non-null; an empty
   * value then counts as unset and is not serialized.
   */
  public final void setTitle(String value) {
    if (value == null) {
      value = "";
    }

    this.title = value;
  }

  /**
   * Unlike the string setters, a null status throws NullPointerException; otherwise the enum's
   * number is stored.
   */
  public final void setStatus(HookType value) {
    if (value != null) {
      this.status = value.getNumber();
      return;
    }

    throw new NullPointerException();
  }

  public final void setExpiresAt(long value) {
    this.expiresAt = value;
  }

  public final void setRegion(String value) {
    if (value == null) {
      value = "";
    }

    this.region = value;
  }

  public final void setHost(String value) {
    if (value == null) {
      value = "";
    }

    this.host = value;
  }

  public final void setSizeBytes(long value) {
    this.sizeBytes = value;
  }

  public final void setChecksum(String value) {
    if (value == null) {
      value = "";
    }

    this.checksum = value;
  }

  public final void setTarget(String value) {
    if (value == null) {
      value = "";
    }

    this.target = value;
  }

  public final void setSource(String value) {
    if (value == null) {
      value = "";
    }

    this.source = value;
  }

  public String getChecksum() {
    return this.checksum;
  }

  /**
   * Returns the live map field, not a copy; once MAKE_IMMUTABLE has run it rejects changes.
   */
  public final MapFieldLite<String, String> getLabels() {
    return this.labels;
  }

  /**
   * Computes the encoded byte count once and caches it in memoizedSerializedSize, where -1 means
   * not yet computed; later calls return the cached value without recomputing.
   */
  @Override
  public int getSerializedSize() {
    int memoizedSerializedSize = super.memoizedSerializedSize;
    if (memoizedSerializedSize != -1) {
      return memoizedSerializedSize;
    }

    // Each field adds its tag and value only when it is not at its default, matching writeTo; for
    // example a title "ab" adds one tag byte, one length byte and two data bytes, 4 in total.
    int size = 0;
    if (!this.title.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getTitle());
    }
    if (!this.source.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getSource());
    }
    if (!this.target.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getTarget());
    }
    if (!this.region.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getRegion());
    }
    if (!this.host.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getHost());
    }
    if (this.createdAt != 0) {
      size += CodedOutputStream.computeUInt64Size(6, this.createdAt);
    }
    if (this.expiresAt != 0) {
      size += CodedOutputStream.computeUInt64Size(7, this.expiresAt);
    }
    if (this.sizeBytes != 0) {
      size += CodedOutputStream.computeUInt64Size(8, this.sizeBytes);
    }
    if (!this.checksum.isEmpty()) {
      size += CodedOutputStream.computeStringSize(9, getChecksum());
    }
    // Status is left out when it equals the number of HookType.DEFAULT_1002, so that constant acts
    // as the unset value.
    if (this.status != HookType.DEFAULT_1002.getNumber()) {
      size += CodedOutputStream.computeEnumSize(10, this.status);
    }

    // Each label is sized as a nested entry message under field 11, one per map entry, so an empty
    // map adds nothing.
    for (Map.Entry<String, String> entry : getLabels().entrySet()) {
      size += LabelEntryHolder
        .LABEL_ENTRY
        .computeMessageSize(
          11, entry.getKey(),
          entry.getValue()
        );
    }

    super.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Writes fields in ascending field number with the same skip rules as getSerializedSize; a
   * change here must be mirrored there or the cached size will disagree with the bytes written.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!this.title.isEmpty()) {
      output.writeString(1, getTitle());
    }
    if (!this.source.isEmpty()) {
      output.writeString(2, getSource());
    }
    if (!this.target.isEmpty()) {
      output.writeString(3, getTarget());
    }
    if (!this.region.isEmpty()) {
      output.writeString(4, getRegion());
    }
    if (!this.host.isEmpty()) {
      output.writeString(5, getHost());
    }
    if (this.createdAt != 0) {
      output.writeUInt64(6, this.createdAt);
    }
    if (this.expiresAt != 0) {
      output.writeUInt64(7, this.expiresAt);
    }
    if (this.sizeBytes != 0) {
      output.writeUInt64(8, this.sizeBytes);
    }
    if (!this.checksum.isEmpty()) {
      output.writeString(9, getChecksum());
    }
    if (this.status != HookType.DEFAULT_1002.getNumber()) {
      output.writeEnum(10, this.status);
    }

    // Label entries are written in the map's iteration order.
    for (Map.Entry<String, String> entry : getLabels().entrySet()) {
      LabelEntryHolder
        .LABEL_ENTRY
        .serializeTo(
          output, 11,
          entry.getKey(),
          entry.getValue()
        );
    }
  }

  /**
   * Holds the entry prototype that parsing, sizing and writing of the label map all share.
   */
  public static final class LabelEntryHolder {
    /**
     * Key and value are both strings with empty-string defaults, used when an entry lacks its key
     * or value.
     */
    public static final MapEntryLite<String, String> LABEL_ENTRY =
      MapEntryLite
        .newDefaultInstance(
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.STRING,
          ""
        );

  }

  static {
    // Freezing the default instance runs the MAKE_IMMUTABLE case, so its label map can't be
    // changed through getLabels.
    DEFAULT_INSTANCE.makeImmutable();
  }
}

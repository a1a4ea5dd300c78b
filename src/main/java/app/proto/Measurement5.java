/*
 * Holds a protobuf-lite message of nine fields numbered 1 to 9 (one unsigned and four signed
 * 32-bit integers, a float and three strings) and encodes it by hand. Changes go through the
 * Builder: each public setter calls copyOnWrite and then the matching private setter on the
 * builder's instance, and the string setters turn null into the empty string. writeTo and
 * getSerializedSize share the same default-skipping rules, so the cached size matches the bytes
 * written. dynamicMethod is the entry point the lite runtime uses to create, merge and parse
 * messages and to return the parser. All of these are seeded by the immutable DEFAULT_INSTANCE.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class Measurement5 extends
        com.google.protobuf.GeneratedMessageLite<
                Measurement5, Measurement5.Builder> implements
        MeasurementOrBuilder2 {
  private Measurement5() {
  }
  /** Field 1, uint32. */
  private int level_;

  /** Field 2, float. */
  private float weight_;

  /** Field 3, string. */
  private String name_ = "";
  /**
   * @return The value of field 3.
   */
  public String getName() {
    return name_;
  }
  /**
   * Sets field 3; null is stored as the empty string.
   * @param value The value to set.
   */
  private void setName(
      String value) {
    // Keeping name_ non-null lets writeTo, getSerializedSize and VISIT call isEmpty() without a
    // null check, and an empty name is then skipped on output.
    if (value == null) { value = ""; }
    
    name_ = value;
  }


  /** Field 4, int32. */
  private int size_;
  /**
   * Sets field 4.
   * @param value The size to set.
   */
  private void setSize(int value) {
    
    // 0 is the default, so a size set to 0 is left out of the writeTo output and reads back as 0.
    this.size_ = value;
  }


  /** Field 5, string. */
  private String title_ = "";
  /**
   * @return The value of field 5.
   */
  public String getTitle() {
    return title_;
  }


  /** Field 6, int32. */
  private int limit_;
  /**
   * Sets field 5; null is stored as the empty string.
   * @param value The title to set.
   */
  private void setTitle(
      String value) {
    if (value == null) { value = ""; }
    
    title_ = value;
  }

  /** Field 7, string. */
  private String note_ = "";
  /**
   * @return The value of field 7.
   */
  public String getNote() {
    return note_;
  }


  /** Field 8, int32. */
  private int rank_;


  /** Field 9, int32. */
  private int priority_;
  /**
   * Sets field 6.
   * @param value The limit to set.
   */
  private void setLimit(int value) {
    
    this.limit_ = value;
  }

  /**
   * Sets field 7; null is stored as the empty string.
   * @param value The note to set.
   */
  private void setNote(
      String value) {
    if (value == null) { value = ""; }
    
    note_ = value;
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance yields a fresh Builder through NEW_BUILDER; the cast
    // narrows the runtime's generic builder type.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  Measurement5, Builder> implements
          MeasurementOrBuilder2 {
    // Construct using app.proto.Measurement5.newBuilder()
    private Builder() {
      // Seeded from the immutable default instance, so every field starts at its default.
      super(DEFAULT_INSTANCE);
    }


    /**
     * Sets field 4.
     * @param value The size to set.
     * @return This builder for chaining.
     */
    public Builder setSize(int value) {
      // copyOnWrite runs before the change so that a message already returned by build() is not
      // altered by later builder calls.
      copyOnWrite();
      instance.setSize(value);
      return this;
    }

    /**
     * Sets field 5.
     * @param value The title to set.
     * @return This builder for chaining.
     */
    public Builder setTitle(
        String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }
    /**
     * Sets field 6.
     * @param value The limit to set.
     * @return This builder for chaining.
     */
    public Builder setLimit(int value) {
      copyOnWrite();
      instance.setLimit(value);
      return this;
    }
    /**
     * Sets field 7.
     * @param value The note to set.
     * @return This builder for chaining.
     */
    public Builder setNote(
        String value) {
      copyOnWrite();
      instance.setNote(value);
      return this;
    }
    /**
     * Sets field 3.
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Written in field-number order, and each field equal to its default is skipped, so a message
    // whose fields are all 0 or empty produces no bytes at all.
    if (level_ != 0) {
      output.writeUInt32(1, level_);
    }
    if (weight_ != 0.0F) {
      output.writeFloat(2, weight_);
    }
    if (!name_.isEmpty()) {
      output.writeString(3, getName());
    }
    if (size_ != 0) {
      // writeInt32 sign-extends negatives, so size_ = -1 costs the one-byte tag plus ten varint
      // bytes.
      output.writeInt32(4, size_);
    }
    if (!title_.isEmpty()) {
      output.writeString(5, getTitle());
    }
    if (limit_ != 0) {
      output.writeInt32(6, limit_);
    }
    if (!note_.isEmpty()) {
      output.writeString(7, getNote());
    }
    if (rank_ != 0) {
      output.writeInt32(8, rank_);
    }
    if (priority_ != 0) {
      output.writeInt32(9, priority_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; once stored, the total is returned without rereading the fields.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // Each guard mirrors one in writeTo, and if they drift the cached size and the written bytes
    // disagree. Example: with only level_ = 300 set, the result is 1 tag byte plus a 2-byte
    // varint, so 3.
    size = 0;
    if (level_ != 0) {
      size += CodedOutputStream.computeUInt32Size(1, level_);
    }
    if (weight_ != 0.0F) {
      size += CodedOutputStream.computeFloatSize(2, weight_);
    }
    if (!name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getName());
    }
    if (size_ != 0) {
      size += CodedOutputStream.computeInt32Size(4, size_);
    }
    if (!title_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getTitle());
    }
    if (limit_ != 0) {
      size += CodedOutputStream.computeInt32Size(6, limit_);
    }
    if (!note_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(7, getNote());
    }
    if (rank_ != 0) {
      size += CodedOutputStream.computeInt32Size(8, rank_);
    }
    if (priority_ != 0) {
      size += CodedOutputStream.computeInt32Size(9, priority_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new app.proto.Measurement5();
      }
      case IS_INITIALIZED: {
        // The runtime reads a non-null result as initialized; no field is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze, as every field is a primitive or an immutable String.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        app.proto.Measurement5 other = (app.proto.Measurement5) arg1;
        // Each visit gets a has-value flag and a value for this and other. The flag is value !=
        // default, so when merging, a 0 or empty string in other leaves this side unchanged.
        level_ = visitor.visitInt(level_ != 0, level_,
            other.level_ != 0, other.level_);
        weight_ = visitor.visitFloat(weight_ != 0.0F, weight_,
            other.weight_ != 0.0F, other.weight_);
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        size_ = visitor.visitInt(size_ != 0, size_,
            other.size_ != 0, other.size_);
        title_ = visitor.visitString(!title_.isEmpty(), title_,
            !other.title_.isEmpty(), other.title_);
        limit_ = visitor.visitInt(limit_ != 0, limit_,
            other.limit_ != 0, other.limit_);
        note_ = visitor.visitString(!note_.isEmpty(), note_,
            !other.note_.isEmpty(), other.note_);
        rank_ = visitor.visitInt(rank_ != 0, rank_,
            other.rank_ != 0, other.rank_);
        priority_ = visitor.visitInt(priority_ != 0, priority_,
            other.priority_ != 0, other.priority_);
        if (visitor == MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tags are (field << 3) | wire type: 8, 32, 48, 64 and 72 are fields 1, 4, 6, 8 and 9
            // as varints, 21 is field 2 as fixed32, 26, 42 and 58 are the strings 3, 5 and 7, and
            // 0 ends input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                level_ = input.readUInt32();
                break;
              case 21:
                weight_ = input.readFloat();
                break;
              case 26:
                // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8.
                name_ = input.readStringRequireUtf8();
                break;
              case 32:
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                size_ = input.readInt32();
                break;
              case 42:
                title_ = input.readStringRequireUtf8();
                break;
              case 48:
                limit_ = input.readInt32();
                break;
              case 58:
                note_ = input.readStringRequireUtf8();
                break;
              case 64:
                rank_ = input.readInt32();
                break;
              case 72:
                priority_ = input.readInt32();
                break;
              default:
                // Unknown fields are skipped; a group end tag stops parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exception, so both failures are wrapped unchecked
          // and carry the partly parsed message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<app.proto.Measurement5> parser = PARSER;
        // Double-checked locking: the volatile PARSER skips the lock once set, and the re-read
        // inside it keeps two threads from each creating a parser.
        if (parser == null) {
          synchronized (app.proto.Measurement5.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<app.proto.Measurement5>(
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
    // Returned after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, the only cases that break out of
    // the switch.
    return DEFAULT_INSTANCE;
  }


  private static final app.proto.Measurement5 DEFAULT_INSTANCE;
  static {
    Measurement5 defaultInstance = new Measurement5();
    // Made immutable before being stored, so the shared default and each builder seeded from it
    // start from the same values.
    defaultInstance.makeImmutable();
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static app.proto.Measurement5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Measurement5> PARSER;

  public static com.google.protobuf.Parser<Measurement5> parser() {
    // Reaches the GET_PARSER case through getParserForType, so every caller shares the one lazily
    // created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

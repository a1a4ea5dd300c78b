/*
 * Holds a five-field protobuf-lite message (an unsigned 32-bit count, a float ratio, a UTF-8
 * label, and signed 32-bit offset and limit), with setters on both the message and its Builder.
 * Each Builder setter first runs copyOnWrite, then passes its working instance to a static apply
 * helper, which calls the message's own setter. dynamicMethod answers the runtime's requests to
 * parse, merge, and create builders and parsers. getSerializedSize and writeTo encode only fields
 * that differ from zero or empty.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ScalarMessage2 extends GeneratedMessageLite<ScalarMessage2, ScalarMessage2.Builder> implements NoteOrBuilder {

  /**
   * Immutable prototype shared by getDefaultInstance, newBuilder and each Builder constructor.
   */
  public static final ScalarMessage2 defaultInstance;
  /**
   * Created once under the class lock in GET_PARSER; volatile lets the first, unlocked read see a
   * fully built parser.
   */
  public static volatile Parser<ScalarMessage2> PARSER;

  static {
    defaultInstance = new ScalarMessage2();
    defaultInstance.makeImmutable();
  }
  public int count_;
  public float ratio_;
  public String label_ = "";
  public int offset_;
  public int limit_;

  public ScalarMessage2() {
  }

  /**
   * These static bridges let the Builder reach the message's setters on its working copy; they do
   * no checking of their own.
   */
  public static void applyRatio(ScalarMessage2 message, float value) {
    message.setRatio(value);
  }

  public static void applyCount(ScalarMessage2 message, int value) {
    message.setCount(value);
  }

  public static void applyLabel(ScalarMessage2 message, String value) {
    message.setLabel(value);
  }

  public static ScalarMessage2 internalGetDefaultInstance() {
    return defaultInstance;
  }

  public static void applyOffset(ScalarMessage2 message, int value) {
    message.setOffset(value);
  }

  public static void applyLimit(ScalarMessage2 message, int value) {
    message.setLimit(value);
  }

  public static ScalarMessage2 getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * toBuilder on the default instance yields a Builder whose fields all start at zero or empty.
   */
  public static Builder newBuilder() {
    return defaultInstance.toBuilder();
  }

  public static Parser<ScalarMessage2> parser() {
    return defaultInstance.getParserForType();
  }

  public String getLabel() {
    return label_;
  }

  /**
   * The value is stored as given; a zero then counts as unset and is left out when encoding.
   */
  public final void setCount(int value) {
    count_ = value;
  }

  public final void setRatio(float value) {
    ratio_ = value;
  }

  // A null label is stored as the empty string.
  public final void setLabel(
      java.lang.String value) {
    if (value == null) {
      value = "";
    }
    label_ = value;
  }

  /**
   * Negative offsets are stored as is; a negative int32 takes ten bytes as a varint on the wire.
   */
  public final void setOffset(int value) {
    offset_ = value;
  }

  public final void setLimit(int value) {
    limit_ = value;
  }

  @java.lang.Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScalarMessage2();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ScalarMessage2 other = (ScalarMessage2) arg1;
        count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
        ratio_ = visitor.visitFloat(ratio_ != 0F, ratio_, other.ratio_ != 0F, other.ratio_);
        label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
        // With the merge visitor, a nonzero offset or limit in other replaces the current one, and
        // a zero in other leaves it unchanged.
        offset_ = visitor.visitInt(offset_ != 0, offset_, other.offset_ != 0, other.offset_);
        limit_ = visitor.visitInt(limit_ != 0, limit_, other.limit_ != 0, other.limit_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Wire tags are (field number << 3) | wire type.
            int tag = input.readTag();
            switch (tag) {
              // End of input reads as tag 0 and stops the loop.
              case 0:
                done = true;
                break;
              case 8:
                count_ = input.readUInt32();
                break;
              // Tag 21 is field 2 with wire type 5 (2 << 3 | 5), a fixed 4-byte float; tag 26 is
              // field 3 with wire type 2, a length-prefixed string that must be valid UTF-8.
              case 21:
                ratio_ = input.readFloat();
                break;
              case 26:
                label_ = input.readStringRequireUtf8();
                break;
              // Tag 32 is field 4 as a varint (4 << 3 | 0) and tag 40 is field 5 as a varint (5 <<
              // 3 | 0); both are read as signed 32-bit values.
              case 32:
                offset_ = input.readInt32();
                break;
              case 40:
                limit_ = input.readInt32();
                break;
              default:
                // Unrecognized tags are skipped and their data is dropped; an end-group tag makes
                // skipField return false and ends parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Both failure paths attach this partly parsed message and rethrow it unchecked.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        return defaultInstance;
      }
      case GET_DEFAULT_INSTANCE: {
        return defaultInstance;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ScalarMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (ScalarMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new DefaultInstanceBasedParser<ScalarMessage2>(defaultInstance);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A cached size other than -1 is returned as is, without reading the current fields.
    if (size != -1) return size;

    size = 0;
    if (count_ != 0) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, count_);
    }
    // -0.0F equals 0F in Java, so a negative zero is neither counted nor written, while NaN is.
    if (ratio_ != 0F) {
      size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, ratio_);
    }
    if (!label_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getLabel());
    }
    if (offset_ != 0) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, offset_);
    }
    if (limit_ != 0) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, limit_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Field order and skip tests match getSerializedSize, so the written length equals the
    // computed size.
    if (count_ != 0) {
      output.writeUInt32(1, count_);
    }
    if (ratio_ != 0F) {
      output.writeFloat(2, ratio_);
    }
    if (!label_.isEmpty()) {
      output.writeString(3, getLabel());
    }
    if (offset_ != 0) {
      output.writeInt32(4, offset_);
    }
    if (limit_ != 0) {
      output.writeInt32(5, limit_);
    }
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ScalarMessage2, Builder>
      implements NoteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    public Builder setCount(int value) {
      // copyOnWrite runs before each change so that a message already returned by build is not
      // altered by later setter calls.
      copyOnWrite();
      applyCount(instance, value);
      return this;
    }

    public Builder setRatio(float value) {
      copyOnWrite();
      applyRatio(instance, value);
      return this;
    }

    public Builder setLabel(
        java.lang.String value) {
      // A null label reaches ScalarMessage2.setLabel through applyLabel and is stored as empty, so
      // it is then left out of the output.
      copyOnWrite();
      applyLabel(instance, value);
      return this;
    }

    public Builder setOffset(int value) {
      copyOnWrite();
      applyOffset(instance, value);
      return this;
    }

    public Builder setLimit(int value) {
      copyOnWrite();
      applyLimit(instance, value);
      return this;
    }
  }

}

/*
 * Holds a four-field protobuf-lite message (an unsigned 32-bit count, a float ratio, a UTF-8 label
 * and a signed 64-bit total) and routes all runtime requests through dynamicMethod. Parsing fills
 * the fields from tagged input. getSerializedSize and writeTo emit only fields that differ from
 * their zero or empty default, so both must test the same conditions in the same field order. The
 * class declares no setters, and its Builder only wraps the shared immutable default instance.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class LongScalarMessage extends GeneratedMessageLite<LongScalarMessage, LongScalarMessage.Builder> implements LabelOrBuilder {

  /**
   * Shared prototype built in the static block; it is returned for default-instance and parser
   * requests and is the Builder's starting message.
   */
  public static final LongScalarMessage defaultInstance;
  /**
   * Created lazily in GET_PARSER; volatile so the double-checked lock publishes a fully built
   * parser to other threads.
   */
  public static volatile Parser<LongScalarMessage> PARSER;

  static {
    defaultInstance = new LongScalarMessage();
    // Freezes the shared prototype before any caller can reach it.
    defaultInstance.makeImmutable();
  }
  public int count_;
  public float ratio_;
  public String label_ = "";
  public long total_;

  public LongScalarMessage() {
  }

  public static LongScalarMessage internalGetDefaultInstance() {
    return defaultInstance;
  }

  public static LongScalarMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static Parser<LongScalarMessage> parser() {
    return defaultInstance.getParserForType();
  }

  public String getLabel() {
    return label_;
  }

  @java.lang.Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LongScalarMessage();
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
        LongScalarMessage other = (LongScalarMessage) arg1;
        // With the merge visitor, a nonzero field in other overwrites this one and a zero field
        // leaves this one as is; the boolean flags tell the visitor which side counts as set.
        count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
        ratio_ = visitor.visitFloat(ratio_ != 0F, ratio_, other.ratio_ != 0F, other.ratio_);
        label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
        total_ = visitor.visitLong(total_ != 0L, total_, other.total_ != 0L, other.total_);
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
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 as a varint (1 << 3 | 0), 21 is field 2 as fixed32 (2 << 3 | 5),
              // 26 is field 3 length-delimited (3 << 3 | 2), and 32 is field 4 as a varint (4 << 3
              // | 0).
              case 8:
                count_ = input.readUInt32();
                break;
              case 21:
                ratio_ = input.readFloat();
                break;
              case 26:
                label_ = input.readStringRequireUtf8();
                break;
              case 32:
                total_ = input.readInt64();
                break;
              default:
                // Unknown tags are skipped and their data is not kept; skipField returns false on
                // an end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse failures become unchecked exceptions that still carry the partly filled message.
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
        com.google.protobuf.Parser<LongScalarMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LongScalarMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new DefaultInstanceBasedParser<LongScalarMessage>(defaultInstance);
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
    // -1 marks a size not yet computed; after the first call the cached value is returned without
    // looking at the fields again.
    if (size != -1) return size;

    size = 0;
    if (count_ != 0) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, count_);
    }
    // -0.0F compares equal to 0F, so a negative zero is omitted like zero, while NaN is counted
    // and written.
    if (ratio_ != 0F) {
      size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, ratio_);
    }
    if (!label_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getLabel());
    }
    if (total_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, total_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Uses the same skip tests and field order as getSerializedSize, so the bytes written match
    // the computed size.
    if (count_ != 0) {
      output.writeUInt32(1, count_);
    }
    if (ratio_ != 0F) {
      output.writeFloat(2, ratio_);
    }
    if (!label_.isEmpty()) {
      output.writeString(3, getLabel());
    }
    if (total_ != 0L) {
      output.writeInt64(4, total_);
    }
  }

  /**
   * Starts from the shared default instance and declares no field setters of its own.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<LongScalarMessage, Builder>
      implements LabelOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

  }

}

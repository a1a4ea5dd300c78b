/*
 * Holds a protobuf lite message with an unsigned 64-bit count and a float ratio, and implements
 * its wire format directly. GeneratedMessageLite drives the class through dynamicMethod, which
 * creates instances and builders, merges messages, parses from a CodedInputStream and supplies a
 * lazily created parser. getSerializedSize and writeTo encode the fields, and fields left at zero
 * are never written. One immutable DEFAULT_INSTANCE, built at class load, seeds builders and the
 * parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class InfoMessage extends
    GeneratedMessageLite<InfoMessage, InfoMessage.Builder> implements
    EmptyMessageOrBuilder6 {
  /**
   * <code>uint64 count = 1;</code>
   */
  public long count_;
  /**
   * <code>float ratio = 2;</code>
   */
  public float ratio_;

  public static InfoMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        InfoMessage, Builder> implements
      EmptyMessageOrBuilder6 {
    /**
     * Seeds the builder with the shared default instance as its starting message.
     */
    public Builder() {
      super(InfoMessage.defaultInstance());
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new InfoMessage();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        InfoMessage other = (InfoMessage) arg1;
        // Proto3 scalars carry no has-bit, so a non-zero value is what counts as set on each side;
        // the visitor picks the result, and that result replaces the field.
        count_ = visitor.visitLong(count_ != 0L, count_,
            other.count_ != 0L, other.count_);
        ratio_ = visitor.visitFloat(ratio_ != 0F, ratio_,
            other.ratio_ != 0F, other.ratio_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          // only scalar fields, nothing more to merge
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, and 21 is field
            // 2 as a 32-bit fixed value (2 << 3 | 5); tag 0 means the input has ended.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                count_ = input.readUInt64();
                break;
              }
              case 21: {
                ratio_ = input.readFloat();
                break;
              }
              default: {
                // Unknown fields are skipped rather than failing the parse; skipField returns
                // false on an end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse failures surface unchecked with the partly filled message attached; an
          // IOException is first wrapped as an InvalidProtocolBufferException.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage())
                  .setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A finished parse falls into this case, so MERGE_FROM_STREAM also returns the default
        // instance.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so an unlocked read sees a fully built
        // parser, and the lock keeps two threads from each creating one.
        if (PARSER == null) {
          synchronized (InfoMessage.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<InfoMessage>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value of -1 means the size is not yet computed; later calls return the cached total.
    // Example: count 300 costs 1 tag byte plus 2 varint bytes, and a non-zero ratio costs 1 plus
    // 4, for a total of 8.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (count_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(1, count_);
    }
    if (ratio_ != 0F) {
      size += CodedOutputStream.computeFloatSize(2, ratio_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (count_ != 0L) {
      output.writeUInt64(1, count_);
    }
    if (ratio_ != 0F) {
      output.writeFloat(2, ratio_);
    }
  }

  public static final InfoMessage DEFAULT_INSTANCE;
  static {
    InfoMessage defaultInstance = new InfoMessage();
    defaultInstance.makeImmutable();
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static InfoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<InfoMessage> PARSER;

  public static com.google.protobuf.Parser<InfoMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

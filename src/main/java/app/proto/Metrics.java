/*
 * Holds a three-field protobuf lite message, a float ratio and two unsigned 64-bit byte counters,
 * and converts it to and from the protobuf wire format. dynamicMethod answers the protobuf
 * runtime's requests for new instances, builders, visitor-based merges, stream parsing and a
 * lazily built shared parser. getSerializedSize and writeTo visit the fields in field-number order
 * and omit any field equal to zero, so an all-zero message encodes to zero bytes. The immutable
 * DEFAULT_INSTANCE created at class load seeds every Builder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class Metrics extends
        com.google.protobuf.GeneratedMessageLite<
                Metrics, Metrics.Builder> implements
         MetricsOrBuilder {
  // field 1, float
  public float ratio_;

  // field 2, uint64
  public long bytesSent_;

  // field 3, uint64
  public long bytesReceived_;

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  Metrics, Builder> implements
           MetricsOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Metrics();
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
        Visitor visitor = (Visitor) arg0;
        Metrics other = (Metrics) arg1;
        // A field counts as present only when it is nonzero, so the visitor cannot tell an
        // explicit 0 from an unset field.
        ratio_ = visitor.visitFloat(ratio_ != 0F, ratio_, other.ratio_ != 0F, other.ratio_);
        bytesSent_ = visitor.visitLong(bytesSent_ != 0L, bytesSent_, other.bytesSent_ != 0L, other.bytesSent_);
        bytesReceived_ = visitor.visitLong(bytesReceived_ != 0L, bytesReceived_,
                other.bytesReceived_ != 0L, other.bytesReceived_);
        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number*8 plus the wire type. Tag 13 is field 1 as a 32-bit fixed
            // float, and tags 16 and 24 are fields 2 and 3 as varints.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 13:
                ratio_ = input.readFloat();
                break;
              case 16:
                // A uint64 above Long.MAX_VALUE lands in the signed long as a negative number; for
                // example, 18446744073709551615 reads as -1.
                bytesSent_ = input.readUInt64();
                break;
              case 24:
                bytesReceived_ = input.readUInt64();
                break;
              default:
                // Fields with unknown tags are skipped rather than rejected. A false return, which
                // comes from an end-group tag, stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O failures become an InvalidProtocolBufferException that carries the partial
          // message, which is then wrapped as unchecked, as in the case above.
          throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Metrics> parser = PARSER;
        if (parser == null) {
          // The lock and the second read of the volatile field stop concurrent first calls from
          // building two parsers.
          synchronized (Metrics.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<Metrics>(
                              DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (ratio_ != 0F) {
      // A float field always costs 5 bytes: one tag byte plus 4 fixed bytes.
      size += CodedOutputStream.computeFloatSize(1, ratio_);
    }
    if (bytesSent_ != 0L) {
      // Varint size grows with the value. For example, 300 needs 2 bytes plus 1 tag byte, which
      // makes 3.
      size += CodedOutputStream.computeUInt64Size(2, bytesSent_);
    }
    if (bytesReceived_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(3, bytesReceived_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    if (ratio_ != 0F) {
      output.writeFloat(1, ratio_);
    }
    if (bytesSent_ != 0L) {
      output.writeUInt64(2, bytesSent_);
    }
    if (bytesReceived_ != 0L) {
      output.writeUInt64(3, bytesReceived_);
    }
  }

  public static final Metrics DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Metrics();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Metrics defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Metrics getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Metrics> PARSER;

  public static com.google.protobuf.Parser<Metrics> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

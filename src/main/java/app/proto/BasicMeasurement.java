/*
 * Holds a protobuf-lite message with an unsigned 32-bit level, a float weight and a string read
 * through getName, and encodes it by hand. writeTo and getSerializedSize apply the same skip
 * rules, so the cached size matches the bytes written. dynamicMethod is the entry point the lite
 * runtime calls to create, merge and parse messages and to fetch the parser. The immutable
 * DEFAULT_INSTANCE seeds both builders and that parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class BasicMeasurement extends
        com.google.protobuf.GeneratedMessageLite<
                BasicMeasurement, BasicMeasurement.Builder> implements
        BasicMeasurementOrBuilder {
  private BasicMeasurement() {
  }
  /** Field 1, uint32. */
  private int level_;


  /** Field 2, float. */
  private float weight_;

  /** Field 3, string. */
  private String data_ = "";

  /**
   * @return The value of field 3.
   */
  public String getName() {
    return data_;
  }


  /**
   * Builder without setters of its own.
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  BasicMeasurement, Builder> implements
          BasicMeasurementOrBuilder {
    private Builder() {
      // Seeded from the immutable default instance, so a new builder starts with every field at
      // its default.
      super(DEFAULT_INSTANCE);
    }


  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields equal to their default are left out, so a reader gets 0 back. With level_ = 0 and
    // weight_ = 1.5F, only the field-2 tag byte and four float bytes are written.
    if (level_ != 0) {
      output.writeUInt32(1, level_);
    }
    // Uses ==, so -0.0F counts as zero and is dropped, while NaN compares unequal and is written.
    if (weight_ != 0.0F) {
      output.writeFloat(2, weight_);
    }
    if (!data_.isEmpty()) {
      output.writeString(3, getName());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; later calls return the stored total without looking
    // at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (level_ != 0) {
      size += CodedOutputStream.computeUInt32Size(1, level_);
    }
    if (weight_ != 0.0F) {
      size += CodedOutputStream.computeFloatSize(2, weight_);
    }
    if (!data_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getName());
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
        return new app.proto.BasicMeasurement();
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
        app.proto.BasicMeasurement other = (app.proto.BasicMeasurement) arg1;
        // Each visit gets a has-value flag and a value for both sides. The flag is value !=
        // default, so an explicit 0 in other counts as absent and this side keeps its value on
        // merge.
        level_ = visitor.visitInt(level_ != 0, level_,
            other.level_ != 0, other.level_);
        weight_ = visitor.visitFloat(weight_ != 0.0F, weight_,
            other.weight_ != 0.0F, other.weight_);
        data_ = visitor.visitString(!data_.isEmpty(), data_,
            !other.data_.isEmpty(), other.data_);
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
            // Tags are (field << 3) | wire type: 8 is field 1 as a varint, 21 is field 2 as
            // fixed32 (16 | 5), 26 is field 3 length-delimited, and 0 ends input. A repeated field
            // overwrites the earlier value, so the last one wins.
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
                // Invalid UTF-8 throws InvalidProtocolBufferException rather than being replaced.
                data_ = input.readStringRequireUtf8();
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
          // Wrapped unchecked because dynamicMethod declares no checked exception; the partly
          // filled message travels along as the unfinished message.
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
        com.google.protobuf.Parser<app.proto.BasicMeasurement> parser = PARSER;
        // Double-checked locking on the volatile PARSER: once it is set the lock is skipped, and
        // the re-read under the lock stops two threads from each creating a parser.
        if (parser == null) {
          synchronized (app.proto.BasicMeasurement.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<app.proto.BasicMeasurement>(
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
    // Reached by MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, which both break out of the switch.
    return DEFAULT_INSTANCE;
  }


  private static final app.proto.BasicMeasurement DEFAULT_INSTANCE;
  static {
    BasicMeasurement defaultInstance = new BasicMeasurement();
    // Made immutable before it is stored in the shared static field.
    defaultInstance.makeImmutable();
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static app.proto.BasicMeasurement getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BasicMeasurement> PARSER;

  public static com.google.protobuf.Parser<BasicMeasurement> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

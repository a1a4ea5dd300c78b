/*
 * Holds a five-field protobuf lite message and converts it to and from the protobuf wire format.
 * The protobuf runtime drives it through dynamicMethod, which creates instances and builders,
 * merges through a visitor, parses fields from a stream and supplies a lazily built shared parser.
 * getSerializedSize and writeTo walk the fields in the same order and skip any field at its zero
 * or empty default, so a default message encodes to zero bytes. One immutable DEFAULT_INSTANCE,
 * made at class load, backs every Builder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class DeviceInfo2 extends
        com.google.protobuf.GeneratedMessageLite<
                DeviceInfo2, DeviceInfo2.Builder> implements
         DeviceInfo2OrBuilder {
  /**
   * Both strings start empty rather than null, because the encode and visit paths call isEmpty on
   * them.
   */
  public DeviceInfo2() {
    label_ = "";
    note_ = "";
  }
  // field 1, uint32
  public int sequence_;

  // field 2, float
  public float weight_;

  public String label_;
  /**
   * <code>string label = 3;</code>
   */
  public String getLabel() {
    return label_;
  }

  // field 4, int32
  public int count_;

  public String note_;
  /**
   * <code>string note = 5;</code>
   */
  public String getNote() {
    return note_;
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  DeviceInfo2, Builder> implements
           DeviceInfo2OrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceInfo2();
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
        DeviceInfo2 other = (DeviceInfo2) arg1;
        // A field counts as present only when it differs from its default, so a field set to 0 or
        // to an empty string looks absent to the visitor.
        sequence_ = visitor.visitInt(sequence_ != 0, sequence_, other.sequence_ != 0, other.sequence_);
        weight_ = visitor.visitFloat(weight_ != 0F, weight_, other.weight_ != 0F, other.weight_);
        label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
        count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
        note_ = visitor.visitString(!note_.isEmpty(), note_, !other.note_.isEmpty(), other.note_);
        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Each tag packs the field number and wire type as number*8+type: 21 is field 2 with
            // type 5 (32-bit fixed), and 26 is field 3 with type 2 (length-delimited). Tag 0 marks
            // the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                // The value is stored in a signed int, so a uint32 above 2147483647, such as
                // 4294967295, reads back as -1.
                sequence_ = input.readUInt32();
                break;
              case 21:
                weight_ = input.readFloat();
                break;
              case 26:
                // Bytes that are not valid UTF-8 are rejected with an
                // InvalidProtocolBufferException.
                label_ = input.readStringRequireUtf8();
                break;
              case 32:
                count_ = input.readInt32();
                break;
              case 42:
                note_ = input.readStringRequireUtf8();
                break;
              default:
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception before it is wrapped as
          // unchecked.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DeviceInfo2> parser = PARSER;
        if (parser == null) {
          // Double-checked locking: the volatile PARSER is read again under the class lock, so
          // threads that race on the first call build only one parser.
          synchronized (DeviceInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<DeviceInfo2>(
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
    // A memoized value of -1 means the size has not been computed yet. Later calls reuse the
    // cached total.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (sequence_ != 0) {
      size += CodedOutputStream.computeUInt32Size(1, sequence_);
    }
    // -0.0F compares equal to 0F, so a negative-zero weight is left out just like zero.
    if (weight_ != 0F) {
      size += CodedOutputStream.computeFloatSize(2, weight_);
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getLabel());
    }
    if (count_ != 0) {
      size += CodedOutputStream.computeInt32Size(4, count_);
    }
    if (!note_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getNote());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    if (sequence_ != 0) {
      output.writeUInt32(1, sequence_);
    }
    if (weight_ != 0F) {
      output.writeFloat(2, weight_);
    }
    if (!label_.isEmpty()) {
      output.writeString(3, getLabel());
    }
    if (count_ != 0) {
      output.writeInt32(4, count_);
    }
    if (!note_.isEmpty()) {
      output.writeString(5, getNote());
    }
  }

  public static final DeviceInfo2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceInfo2();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DeviceInfo2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DeviceInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<DeviceInfo2> PARSER;

  public static com.google.protobuf.Parser<DeviceInfo2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Defines a three-field protobuf lite message, holding an unsigned sequence number and two floats
 * in public fields. The runtime drives it through dynamicMethod for new instances, builders,
 * merges, stream parsing, the default instance and the parser. getSerializedSize and writeTo
 * encode the fields back, leaving out any field that is zero. The immutable DEFAULT_INSTANCE,
 * built in the static block, seeds builders and the lazily created parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Location2 extends GeneratedMessageLite<Location2, Location2.Builder> implements LocationOrBuilder {

  public Location2() {
    super();
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<Location2, Builder>
          implements LocationOrBuilder {
    public Builder() {
      super(defaultInstance());
    }

  }

  @Override
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Location2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Location2 other = (Location2) arg1;
        // Under the runtime's merge visitor, each field takes other's value when that value is
        // non-zero and keeps its own otherwise, so a zero in other never clears a field here.
        sequence = visitor.visitInt(sequence != 0, sequence, other.sequence != 0, other.sequence);
        latitude = visitor.visitFloat(latitude != 0F, latitude, other.latitude != 0F, other.latitude);
        longitude = visitor.visitFloat(longitude != 0F, longitude, other.longitude != 0F, other.longitude);
        if (visitor == MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            // A tag is the field number times 8 plus the wire type. 8 is field 1 as a varint,
            // while 21 and 29 are fields 2 and 3 as fixed 32-bit values. A field read twice keeps
            // its last value.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                sequence = input.readUInt32();
                break;
              }
              case 21: {
                latitude = input.readFloat();
                break;
              }
              case 29: {
                longitude = input.readFloat();
                break;
              }
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // The parse loop has no return of its own, so a finished MERGE_FROM_STREAM falls through
      // here and returns the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (Location2.class) {
          if (PARSER == null) {
            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          }
        }
        }
        return PARSER;
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final Location2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Location2();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Returns the default instance.
   */
  public static Location2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Location2> PARSER;

  public static Parser<Location2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public int sequence;
  public float latitude;
  public float longitude;

  /**
   * A cached size of -1 means not yet computed. Example: sequence 300, latitude 1.5F and longitude
   * 0 give 1 tag byte plus 2 varint bytes, then 1 tag byte plus 4 float bytes, for 8; longitude
   * adds nothing.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (sequence != 0) {
      size += CodedOutputStream.computeUInt32Size(1, sequence);
    }
    if (latitude != 0F) {
      size += CodedOutputStream.computeFloatSize(2, latitude);
    }
    if (longitude != 0F) {
      size += CodedOutputStream.computeFloatSize(3, longitude);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Uses the same field order and zero tests as getSerializedSize, so the bytes written match the
   * computed size; -0.0F compares equal to 0F and is left out.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    if (sequence != 0) {
      output.writeUInt32(1, sequence);
    }
    if (latitude != 0F) {
      output.writeFloat(2, latitude);
    }
    if (longitude != 0F) {
      output.writeFloat(3, longitude);
    }
  }

  public static Location2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }


}

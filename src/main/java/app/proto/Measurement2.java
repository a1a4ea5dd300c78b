/*
 * Holds three scalar measurements, a count, a ratio and an offset, and encodes them as protobuf
 * fields 1, 2 and 3 through the lite runtime. A value of zero counts as unset: writeTo and
 * getSerializedSize skip such a field, and VISIT treats it as absent, so it costs no bytes.
 * Parsing and parser creation run through dynamicMethod, and the Builder edits a private copy via
 * copyOnWrite.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Measurement2 extends
    GeneratedMessageLite<Measurement2, Measurement2.Builder> implements
    EmptyMessageOrBuilder1 {
  /**
   * Holds a uint32 in a Java int, so values above 2147483647 appear negative here but are written
   * as unsigned. For example, -1 is encoded as 4294967295 in five varint bytes.
   */
  public int count_;
  /**
   * <pre>
   * The count measurement
   * </pre>
   *
   * <code>uint32 count = 1;</code>
   */
  public final void setCount(int value) {

    count_ = value;
  }

  /**
   * No setter is defined in this class; parsing and VISIT assign it.
   */
  public float ratio_;

  public int offset_;
  /**
   * <pre>
   * The offset measurement
   * </pre>
   *
   * <code>int32 offset = 3;</code>
   */
  public final void setOffset(int value) {

    offset_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // The wire types follow the field types: count and offset are written as varints and ratio as
    // four fixed bytes.
    if (count_ != 0) {
      output.writeUInt32(1, count_);
    }
    if (ratio_ != 0F) {
      output.writeFloat(2, ratio_);
    }
    if (offset_ != 0) {
      output.writeInt32(3, offset_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (count_ != 0) {
      size += CodedOutputStream.computeUInt32Size(1, count_);
    }
    if (ratio_ != 0F) {
      size += CodedOutputStream.computeFloatSize(2, ratio_);
    }
    if (offset_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, offset_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Parser<Measurement2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case NEW_MUTABLE_INSTANCE : {
        return new Measurement2();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Measurement2 other = (Measurement2) arg1;
        // The presence flags passed to the visitor are the non-zero tests, which match how writeTo
        // decides whether a field is present.
        count_ = visitor.visitInt(count_ != 0, count_,
            other.count_ != 0, other.count_);
        ratio_ = visitor.visitFloat(ratio_ != 0F, ratio_,
            other.ratio_ != 0F, other.ratio_);
        offset_ = visitor.visitInt(offset_ != 0, offset_,
            other.offset_ != 0, other.offset_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // Each tag is field number × 8 plus wire type: 8 is field 1 as a varint, 21 is field 2
            // as fixed32 (2 × 8 + 5), and 24 is field 3 as a varint. The default label comes first
            // but still runs only when no case matches. A repeated scalar tag overwrites the
            // earlier value.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are dropped; a false return marks an end-group tag and ends the
                // loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                count_ = input.readUInt32();
                break;
              }
              case 21: {
                ratio_ = input.readFloat();
                break;
              }
              case 24: {
                offset_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Wraps the error with this partly read instance attached, in the same way Envelope
          // does.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Builds one parser lazily under double-checked locking on the volatile PARSER.
        Parser<Measurement2> parser = PARSER;
        if (parser == null) {
          synchronized (Measurement2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new DefaultInstanceBasedParser<Measurement2>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final Measurement2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Measurement2();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Measurement2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Measurement2> PARSER;

  /**
   * Setters call copyOnWrite before writing so the shared DEFAULT_INSTANCE stays unchanged; the
   * builder offers setters for count and offset only.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<Measurement2, Builder> implements
      EmptyMessageOrBuilder1 {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * The count measurement
     * </pre>
     *
     * <code>uint32 count = 1;</code>
     */
    public Builder setCount(int value) {
      copyOnWrite();
      ((Measurement2) this.instance).setCount(value);
      return this;
    }

    /**
     * <pre>
     * The offset measurement
     * </pre>
     *
     * <code>int32 offset = 3;</code>
     */
    public Builder setOffset(int value) {
      copyOnWrite();
      ((Measurement2) this.instance).setOffset(value);
      return this;
    }
  }
}

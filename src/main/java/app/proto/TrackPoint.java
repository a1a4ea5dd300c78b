/*
 * Holds one track point as a protobuf lite message and encodes, sizes and parses it. The point has
 * a nested record, two strings, two unsigned 64-bit counters and four doubles. writeTo and
 * getSerializedSize test the same fields in field-number order, so the size matches the bytes
 * written. dynamicMethod is the hook through which the lite runtime creates instances and
 * builders, merges, parses and fetches the shared parser. All of these rest on one immutable
 * DEFAULT_INSTANCE built at class load.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class TrackPoint extends
        GeneratedMessageLite<TrackPoint, TrackPoint.Builder> implements
        ConfigOrBuilder2 {
  /**
   * Starts both strings as empty rather than null, because writeTo, getSerializedSize and the
   * VISIT branch call isEmpty on them directly.
   */
  public TrackPoint() {
    label_ = "";
    text_ = "";
  }
  /**
   * Null means unset. writeTo and getSerializedSize test this field rather than getDetail, so a
   * record that was explicitly set is written even when all of its own fields are default.
   */
  public RecordMessage detail_;
  /**
   * Returns the nested record, or its default instance when unset.
   */
  public RecordMessage getDetail() {
    return detail_ == null ? RecordMessage.getDefaultInstance() : detail_;
  }
  public String label_;
  public String getLabel() {
    return label_;
  }
  /**
   * Both counters are sent as uint64 varints, so a negative long such as -1 takes the full ten
   * bytes on the wire.
   */
  public long firstValue_;
  public long secondValue_;
  public String text_;
  public String getText() {
    return text_;
  }
  /**
   * Only nonzero coordinates are written. Because -0.0 != 0D is false, negative zero is dropped
   * like zero, while NaN is written.
   */
  public double latitude_;
  public double longitude_;
  public double altitude_;
  public double bearing_;

  public static TrackPoint defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TrackPoint, Builder> implements
      ConfigOrBuilder2 {
    /**
     * Builds on the shared default instance, so TrackPoint's static initialiser must have run
     * first.
     */
    public Builder() {
      super(TrackPoint.defaultInstance());
    }

  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields equal to their default (null, empty string or zero) are skipped, so an all-default
    // point encodes to zero bytes.
    if (detail_ != null) {
      output.writeMessage(1, getDetail());
    }
    if (!label_.isEmpty()) {
      output.writeString(2, getLabel());
    }
    if (firstValue_ != 0L) {
      output.writeUInt64(3, firstValue_);
    }
    if (secondValue_ != 0L) {
      output.writeUInt64(4, secondValue_);
    }
    if (!text_.isEmpty()) {
      output.writeString(5, getText());
    }
    if (latitude_ != 0D) {
      output.writeDouble(6, latitude_);
    }
    if (longitude_ != 0D) {
      output.writeDouble(7, longitude_);
    }
    if (altitude_ != 0D) {
      output.writeDouble(8, altitude_);
    }
    if (bearing_ != 0D) {
      output.writeDouble(9, bearing_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Once a size is stored, later calls return it without
    // rereading the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each branch must test the same condition as the matching branch in writeTo, or the reported
    // size would differ from the bytes written.
    if (detail_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getDetail());
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getLabel());
    }
    if (firstValue_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(3, firstValue_);
    }
    if (secondValue_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(4, secondValue_);
    }
    if (!text_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getText());
    }
    if (latitude_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(6, latitude_);
    }
    if (longitude_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(7, longitude_);
    }
    if (altitude_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(8, altitude_);
    }
    if (bearing_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(9, bearing_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TrackPoint();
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
        TrackPoint other = (TrackPoint) arg1;
        // Each visit call gets a has-flag for each side, here the non-default test, and the
        // visitor picks the resulting value from them.
        detail_ = visitor.visitMessage(detail_, other.detail_);
        label_ = visitor.visitString(
            !label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        firstValue_ = visitor.visitLong(
            firstValue_ != 0L, firstValue_,
            other.firstValue_ != 0L, other.firstValue_);
        secondValue_ = visitor.visitLong(
            secondValue_ != 0L, secondValue_,
            other.secondValue_ != 0L, other.secondValue_);
        text_ = visitor.visitString(
            !text_.isEmpty(), text_,
            !other.text_.isEmpty(), other.text_);
        latitude_ = visitor.visitDouble(
            latitude_ != 0D, latitude_,
            other.latitude_ != 0D, other.latitude_);
        longitude_ = visitor.visitDouble(
            longitude_ != 0D, longitude_,
            other.longitude_ != 0D, other.longitude_);
        altitude_ = visitor.visitDouble(
            altitude_ != 0D, altitude_,
            other.altitude_ != 0D, other.altitude_);
        bearing_ = visitor.visitDouble(
            bearing_ != 0D, bearing_,
            other.bearing_ != 0D, other.bearing_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left by three plus the wire type. For example, 10
            // is field 1 length-delimited (1<<3|2), 24 is field 3 varint (3<<3|0), and 49 is field
            // 6 fixed 64-bit (6<<3|1).
            final int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                RecordMessage.Builder subBuilder = null;
                // If a record is already present, the newly read one is merged into it, so
                // repeated occurrences of field 1 combine instead of replacing each other.
                if (detail_ != null) {
                  subBuilder = detail_.toBuilder();
                }
                detail_ = input.readMessage(RecordMessage.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(detail_);
                  detail_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // A string that is not valid UTF-8 makes this throw
                // InvalidProtocolBufferException.
                label_ = input.readStringRequireUtf8();
                break;
              }
              case 24: {

                firstValue_ = input.readUInt64();
                break;
              }
              case 32: {

                secondValue_ = input.readUInt64();
                break;
              }
              case 42: {
                text_ = input.readStringRequireUtf8();
                break;
              }
              case 49: {

                latitude_ = input.readDouble();
                break;
              }
              case 57: {

                longitude_ = input.readDouble();
                break;
              }
              case 65: {

                altitude_ = input.readDouble();
                break;
              }
              case 73: {

                bearing_ = input.readDouble();
                break;
              }
              default: {
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Parse errors are rethrown unchecked, carrying this partly filled message as the
          // unfinished message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O errors are first wrapped in InvalidProtocolBufferException, so callers see
          // one cause type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // falls through: parsing ends by returning the default instance
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds the parser once, and a thread
        // reading it outside the lock sees it fully built.
        if (PARSER == null) {    synchronized (TrackPoint.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method value that no case handles.
    throw new UnsupportedOperationException();
  }


  public static final TrackPoint DEFAULT_INSTANCE;
  static {
    // Created and frozen once at class load, and returned by every default-instance lookup.
    DEFAULT_INSTANCE = new TrackPoint();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TrackPoint getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<TrackPoint> PARSER;

  public static com.google.protobuf.Parser<TrackPoint> parser() {
    // Goes through getParserForType, which the lite runtime answers through the GET_PARSER branch.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Holds one record of eleven fields as a protobuf lite message: five ints, two longs, one float
 * and three strings. The runtime reaches it through dynamicMethod for new instances, builders,
 * merges, stream parsing, the default instance and the parser. Parsing fills the public fields,
 * and getSerializedSize and writeTo encode only the fields that are non-zero or non-empty. Builder
 * setters go through static assign helpers to the instance setters on the builder's working copy.
 * The immutable DEFAULT_INSTANCE from the static block seeds newBuilder, the Builder constructor
 * and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Telemetry extends
        GeneratedMessageLite<Telemetry, Telemetry.Builder> implements
        TelemetryOrBuilder2 {
  /**
   * Strings start empty, not null, because the visit, size and write paths call isEmpty on them
   * and would throw on null.
   */
  public Telemetry() {
    name_ = "";
    title_ = "";
    description_ = "";
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<Telemetry, Builder>
          implements TelemetryOrBuilder2 {
    // Construct using app.proto.Telemetry.newBuilder()
    public Builder() {
      super(defaultInstance());
    }

    /**
     * Each builder setter calls copyOnWrite first, so the write lands on the builder's own copy
     * and not on a message it has already returned from build().
     */
    public Builder setQuality(int value) {
      copyOnWrite();
      Telemetry.assignQuality(instance, value);
      return this;
    }

    public Builder setTimestamp(long value) {
      copyOnWrite();
      Telemetry.assignTimestamp(instance, value);
      return this;
    }

    public Builder setTitle(String value) {
      copyOnWrite();
      Telemetry.assignTitle(instance, value);
      return this;
    }

    public Builder setRank(int value) {
      copyOnWrite();
      Telemetry.assignRank(instance, value);
      return this;
    }

    public Builder setUpdatedAt(long value) {
      copyOnWrite();
      Telemetry.assignUpdatedAt(instance, value);
      return this;
    }

    public Builder setDescription(String value) {
      copyOnWrite();
      Telemetry.assignDescription(instance, value);
      return this;
    }

    public Builder setSignal(int value) {
      copyOnWrite();
      Telemetry.assignSignal(instance, value);
      return this;
    }

    public Builder setSequence(int value) {
      copyOnWrite();
      Telemetry.assignSequence(instance, value);
      return this;
    }

    public Builder setLevel(int value) {
      copyOnWrite();
      Telemetry.assignLevel(instance, value);
      return this;
    }

  }

  @Override
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Telemetry();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Telemetry other = (Telemetry) arg1;
        // Under the merge visitor, a non-zero number or non-empty string from other overwrites the
        // field, and a zero or empty one leaves it, so merging cannot clear a field.
        sequence = visitor.visitInt(sequence != 0, sequence, other.sequence != 0, other.sequence);
        ratio = visitor.visitFloat(ratio != 0F, ratio, other.ratio != 0F, other.ratio);
        signal = visitor.visitInt(signal != 0, signal, other.signal != 0, other.signal);
        quality = visitor.visitInt(quality != 0, quality, other.quality != 0, other.quality);
        rank = visitor.visitInt(rank != 0, rank, other.rank != 0, other.rank);
        timestamp = visitor.visitLong(timestamp != 0L, timestamp, other.timestamp != 0L, other.timestamp);
        level = visitor.visitInt(level != 0, level, other.level != 0, other.level);
        name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
        updatedAt = visitor.visitLong(updatedAt != 0L, updatedAt, other.updatedAt != 0L, other.updatedAt);
        title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
        description_ = visitor.visitString(!description_.isEmpty(), description_, !other.description_.isEmpty(), other.description_);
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
            // A tag is the field number times 8 plus the wire type. Tags 8 through 56 and 72 are
            // varint fields 1, 3 to 7 and 9. Tag 21 is field 2 as fixed 32-bit. Tags 66, 82 and 90
            // are length-delimited fields 8, 10 and 11.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                // readUInt32 returns the raw 32 bits, so values above Integer.MAX_VALUE appear
                // negative in sequence.
                sequence = input.readUInt32();
                break;
              }
              case 21: {
                ratio = input.readFloat();
                break;
              }
              case 24: {
                signal = input.readInt32();
                break;
              }
              case 32: {
                quality = input.readInt32();
                break;
              }
              case 40: {
                rank = input.readInt32();
                break;
              }
              case 48: {
                timestamp = input.readInt64();
                break;
              }
              case 56: {
                level = input.readInt32();
                break;
              }
              // readStringRequireUtf8 rejects malformed UTF-8 with an
              // InvalidProtocolBufferException, which the catch below wraps.
              case 66: {
                name_ = input.readStringRequireUtf8();
                break;
              }
              case 72: {
                updatedAt = input.readInt64();
                break;
              }
              case 82: {
                title_ = input.readStringRequireUtf8();
                break;
              }
              case 90: {
                description_ = input.readStringRequireUtf8();
                break;
              }
              // Unrecognized fields are discarded, not stored. skipField returns false on an
              // end-group tag, which ends the loop just like tag 0.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors are rethrown unchecked because dynamicMethod declares no checked exceptions;
            // the partly filled message travels with the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // The parse loop has no return, so a completed MERGE_FROM_STREAM falls through and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER lets concurrent first callers create at
        // most one parser.
        if (PARSER == null) {    synchronized (Telemetry.class) {
          if (PARSER == null) {
            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          }
        }
        }
        return PARSER;
      }
      case IS_INITIALIZED: {
        // A non-null result tells the runtime the message is initialized, whatever its field
        // values.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final Telemetry DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Telemetry();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Returns the default instance.
   */
  public static Telemetry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Telemetry> PARSER;

  public static Parser<Telemetry> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public int sequence;
  public float ratio;
  public int signal;
  public int quality;
  public int rank;
  public long timestamp;
  public int level;
  public String name_;
  public long updatedAt;
  public String title_;
  public String description_;

  /**
   * Computes the size once and caches it in memoizedSerializedSize, where -1 means not yet
   * computed. Example: sequence 5, level -1 and name "ab" give 1+1, then 1+10 because a negative
   * int32 takes ten varint bytes, then 1+1+2 for the string, for a total of 17.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (sequence != 0) {
      size += CodedOutputStream.computeUInt32Size(1, sequence);
    }
    if (ratio != 0F) {
      size += CodedOutputStream.computeFloatSize(2, ratio);
    }
    if (signal != 0) {
      size += CodedOutputStream.computeInt32Size(3, signal);
    }
    if (quality != 0) {
      size += CodedOutputStream.computeInt32Size(4, quality);
    }
    if (rank != 0) {
      size += CodedOutputStream.computeInt32Size(5, rank);
    }
    if (timestamp != 0L) {
      size += CodedOutputStream.computeInt64Size(6, timestamp);
    }
    if (level != 0) {
      size += CodedOutputStream.computeInt32Size(7, level);
    }
    if (!name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(8, getName());
    }
    if (updatedAt != 0L) {
      size += CodedOutputStream.computeInt64Size(9, updatedAt);
    }
    if (!title_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(10, getTitle());
    }
    if (!description_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(11, getDescription());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Field order and zero tests mirror getSerializedSize, so the written byte count equals the
   * computed size; strings are written through their getters.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    if (sequence != 0) {
      output.writeUInt32(1, sequence);
    }
    if (ratio != 0F) {
      output.writeFloat(2, ratio);
    }
    if (signal != 0) {
      output.writeInt32(3, signal);
    }
    if (quality != 0) {
      output.writeInt32(4, quality);
    }
    if (rank != 0) {
      output.writeInt32(5, rank);
    }
    if (timestamp != 0L) {
      output.writeInt64(6, timestamp);
    }
    if (level != 0) {
      output.writeInt32(7, level);
    }
    if (!name_.isEmpty()) {
      output.writeString(8, getName());
    }
    if (updatedAt != 0L) {
      output.writeInt64(9, updatedAt);
    }
    if (!title_.isEmpty()) {
      output.writeString(10, getTitle());
    }
    if (!description_.isEmpty()) {
      output.writeString(11, getDescription());
    }
  }

  /**
   * toBuilder on the default instance obtains a new Builder through NEW_BUILDER, which is why the
   * cast to this class's Builder holds.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Telemetry defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public String getName() {
    return name_;
  }

  public String getTitle() {
    return title_;
  }

  public String getDescription() {
    return description_;
  }

  /**
   * These helpers let Builder write through the instance setters, which it calls on its working
   * copy after copyOnWrite.
   */
  public static void assignQuality(Telemetry instance, int value) {
    instance.setQuality(value);
  }

  public static void assignTitle(Telemetry instance, String value) {
    instance.setTitle(value);
  }

  public static void assignRank(Telemetry instance, int value) {
    instance.setRank(value);
  }

  public static void assignUpdatedAt(Telemetry instance, long value) {
    instance.setUpdatedAt(value);
  }

  public static void assignTimestamp(Telemetry instance, long value) {
    instance.setTimestamp(value);
  }

  public static void assignDescription(Telemetry instance, String value) {
    instance.setDescription(value);
  }

  public static void assignSignal(Telemetry instance, int value) {
    instance.setSignal(value);
  }

  public static void assignSequence(Telemetry instance, int value) {
    instance.setSequence(value);
  }

  public static void assignLevel(Telemetry instance, int value) {
    instance.setLevel(value);
  }

  /**
   * Number setters store the value as given with no range check; a zero makes the field drop out
   * of size and output.
   */
  public final void setQuality(int value) {
    this.quality = value;
  }

  /**
   * Null becomes the empty string so the isEmpty checks in size, write and visit never meet null;
   * an empty title is then left out of output.
   */
  public final void setTitle(String title) {
    if (title == null) {
      title = "";
    }

    title_ = title;
  }

  public final void setRank(int value) {
    this.rank = value;
  }

  public final void setUpdatedAt(long updatedAt) {
    this.updatedAt = updatedAt;
  }

  public final void setTimestamp(long value) {
    this.timestamp = value;
  }

  /**
   * Follows the same null-to-empty rule as setTitle, for the same reason.
   */
  public final void setDescription(String description) {
    if (description == null) {
      description = "";
    }

    description_ = description;
  }

  public final void setSignal(int value) {
    this.signal = value;
  }

  public final void setSequence(int value) {
    this.sequence = value;
  }

  public final void setLevel(int value) {
    this.level = value;
  }
}

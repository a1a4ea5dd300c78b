/*
 * Holds up to eight optional sub-messages, at field numbers 1 to 3 and 100 to 104, and converts
 * them to and from the protobuf wire format through the lite runtime. A null field means unset.
 * The getters substitute each type's default instance, while writeTo and getSerializedSize test
 * the raw field so that unset ones emit nothing. The runtime routes parsing, merging,
 * default-instance lookup and parser creation through dynamicMethod, which reads tags and merges
 * repeated occurrences of a field. Builder edits go through copyOnWrite to a private instance, and
 * callers share DEFAULT_INSTANCE and the lazily created PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Envelope extends GeneratedMessageLite<Envelope, Envelope.Builder> implements QuadLiteOrBuilder {
  /**
   * Each of field numbers 1 to 3 is shifted left by three and combined with wire type 2, giving
   * the tags 10, 18 and 26 that MERGE_FROM_STREAM matches.
   */
  public static final int PRIMARY_FIELD_NUMBER = 1;
  public static final int SECONDARY_FIELD_NUMBER = 2;
  public static final int TERTIARY_FIELD_NUMBER = 3;
  /**
   * Null until set or parsed; callers that need a value should use getPrimary, which returns the
   * default Header instead of null.
   */
  public Header primary;

  public Header getPrimary() {
    return primary == null ? Header.getDefaultInstance() : primary;
  }

  /**
   * Builds a message from the given builder and stores that result; Builder.setPrimary reaches
   * this after copyOnWrite.
   */
  public final void setPrimary(Header.Builder builder) {
    primary = builder.build();
  }

  public SdkInfo secondary;

  public SdkInfo getSecondary() {
    return secondary == null ? SdkInfo.getDefaultInstance() : secondary;
  }

  public Trace tertiary;

  public Trace getTertiary() {
    return tertiary == null ? Trace.getDefaultInstance() : tertiary;
  }

  /**
   * Returns the shared immutable instance whose fields are all null, so it serializes to zero
   * bytes.
   */
  public static Envelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Field numbers 100 to 104 need two-byte tags: 100 × 8 + 2 = 802, which exceeds 127 and so takes
   * two varint bytes. The same rule gives 810, 818, 826 and 834 for the fields that follow.
   */
  public static final int QUATERNARY_FIELD_NUMBER = 100;
  public static final int QUINARY_FIELD_NUMBER = 101;
  public static final int SENARY_FIELD_NUMBER = 102;
  public static final int SEPTENARY_FIELD_NUMBER = 103;
  public static final int OPTIONS_FIELD_NUMBER = 104;
  public PlaceRecord quaternary;

  public PlaceRecord getQuaternary() {
    return quaternary == null ? PlaceRecord.getDefaultInstance() : quaternary;
  }

  public Record quinary;

  public Record getQuinary() {
    return quinary == null ? Record.getDefaultInstance() : quinary;
  }

  public Alerts senary;

  public Alerts getSenary() {
    return senary == null ? Alerts.getDefaultInstance() : senary;
  }

  public Signal septenary;

  public Signal getSeptenary() {
    return septenary == null ? Signal.getDefaultInstance() : septenary;
  }

  /**
   * Rejects null with a NullPointerException, so this setter cannot clear the field; a non-null
   * signal is stored as the reference passed in.
   */
  public final void setSeptenary(Signal signal) {
    if (signal == null) {
      throw new NullPointerException();
    } else {
      septenary = signal;
    }
  }

  public Event2 options;

  public Event2 getOptions() {
    return options == null ? Event2.getDefaultInstance() : options;
  }

  /**
   * Follows the same rule as setSeptenary: null is rejected, and otherwise the event is stored as
   * given.
   */
  public final void setOptions(Event2 event) {
    if (event == null) {
      throw new NullPointerException();
    } else {
      options = event;
    }
  }

  @Override
  public void writeTo(final CodedOutputStream output) throws IOException {
    if (primary != null) {
      output.writeMessage(
          PRIMARY_FIELD_NUMBER, getPrimary());
    }
    if (secondary != null) {
      output.writeMessage(
          SECONDARY_FIELD_NUMBER, getSecondary());
    }
    if (tertiary != null) {
      output.writeMessage(
          TERTIARY_FIELD_NUMBER, getTertiary());
    }
    if (quaternary != null) {
      output.writeMessage(
          QUATERNARY_FIELD_NUMBER, getQuaternary());
    }
    if (quinary != null) {
      output.writeMessage(
          QUINARY_FIELD_NUMBER, getQuinary());
    }
    if (senary != null) {
      output.writeMessage(
          SENARY_FIELD_NUMBER, getSenary());
    }
    if (septenary != null) {
      output.writeMessage(
          SEPTENARY_FIELD_NUMBER, getSeptenary());
    }
    if (options != null) {
      output.writeMessage(
          OPTIONS_FIELD_NUMBER, getOptions());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (primary != null) {
      size += CodedOutputStream
          .computeMessageSize(PRIMARY_FIELD_NUMBER, getPrimary());
    }
    if (secondary != null) {
      size += CodedOutputStream
          .computeMessageSize(SECONDARY_FIELD_NUMBER, getSecondary());
    }
    if (tertiary != null) {
      size += CodedOutputStream
          .computeMessageSize(TERTIARY_FIELD_NUMBER, getTertiary());
    }
    if (quaternary != null) {
      size += CodedOutputStream
          .computeMessageSize(QUATERNARY_FIELD_NUMBER, getQuaternary());
    }
    if (quinary != null) {
      size += CodedOutputStream
          .computeMessageSize(QUINARY_FIELD_NUMBER, getQuinary());
    }
    if (senary != null) {
      size += CodedOutputStream
          .computeMessageSize(SENARY_FIELD_NUMBER, getSenary());
    }
    if (septenary != null) {
      size += CodedOutputStream
          .computeMessageSize(SEPTENARY_FIELD_NUMBER, getSeptenary());
    }
    if (options != null) {
      size += CodedOutputStream
          .computeMessageSize(OPTIONS_FIELD_NUMBER, getOptions());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Starts from DEFAULT_INSTANCE, so a new builder begins with every field unset.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Parser<Envelope> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(
      final MethodToInvoke method,
      final Object arg0, final Object arg1) {
    switch (method) {
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case NEW_MUTABLE_INSTANCE : {
        return new Envelope();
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
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so the unsynchronized first read is a valid
        // fast path. The second read inside the lock stops two threads from each creating a
        // parser.
        Parser<Envelope> parser = PARSER;
        if (parser == null) {
          synchronized (Envelope.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<Envelope>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case VISIT: {
        // Combines each field with the matching field of other through the visitor, which decides
        // how the two values merge, and stores the result back into this instance.
        Visitor visitor = (Visitor) arg0;
        Envelope other = (Envelope) arg1;
        primary = visitor.visitMessage(primary, other.primary);
        secondary = visitor.visitMessage(secondary, other.secondary);
        tertiary = visitor.visitMessage(tertiary, other.tertiary);
        quaternary = visitor.visitMessage(quaternary, other.quaternary);
        quinary = visitor.visitMessage(quinary, other.quinary);
        senary = visitor.visitMessage(senary, other.senary);
        septenary = visitor.visitMessage(septenary, other.septenary);
        options = visitor.visitMessage(options, other.options);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Reads tags until readTag returns 0 at end of input, or until skipField in the default
          // case reports an end-group tag.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // primary
                Header.Builder subBuilder = null;
                // If the field is already set, a builder made from its current value is kept so
                // the newly read message can be merged into it. A field that occurs twice thus
                // combines both occurrences instead of keeping only the last. buildPartial returns
                // the merge result without an initialization check.
                if (primary != null) {
                  subBuilder = primary.toBuilder();
                }
                primary = input.readMessage(Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(primary);
                  primary = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // secondary
                SdkInfo.Builder subBuilder = null;
                if (secondary != null) {
                  subBuilder = secondary.toBuilder();
                }
                secondary = input.readMessage(SdkInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(secondary);
                  secondary = subBuilder.buildPartial();
                }

                break;
              }
              case 26: {
                // tertiary
                Trace.Builder subBuilder = null;
                if (tertiary != null) {
                  subBuilder = tertiary.toBuilder();
                }
                tertiary = input.readMessage(Trace.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(tertiary);
                  tertiary = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 802 is field 100 with wire type 2; this case and the ones below follow the
              // same read-then-merge steps as primary.
              case 802: {
                // quaternary
                PlaceRecord.RecordBuilder subBuilder = null;
                if (quaternary != null) {
                  subBuilder = quaternary.toBuilder();
                }
                quaternary = input.readMessage(PlaceRecord.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(quaternary);
                  quaternary = subBuilder.buildPartial();
                }

                break;
              }
              case 810: {
                // quinary
                Record.Builder subBuilder = null;
                if (quinary != null) {
                  subBuilder = quinary.toBuilder();
                }
                quinary = input.readMessage(Record.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(quinary);
                  quinary = subBuilder.buildPartial();
                }

                break;
              }
              case 818: {
                // senary
                Alerts.Builder subBuilder = null;
                if (senary != null) {
                  subBuilder = senary.toBuilder();
                }
                senary = input.readMessage(Alerts.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(senary);
                  senary = subBuilder.buildPartial();
                }

                break;
              }
              case 826: {
                // septenary
                Signal.Builder subBuilder = null;
                if (septenary != null) {
                  subBuilder = septenary.toBuilder();
                }
                septenary = input.readMessage(Signal.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(septenary);
                  septenary = subBuilder.buildPartial();
                }

                break;
              }
              case 834: {
                // options
                Event2.Builder subBuilder = null;
                if (options != null) {
                  subBuilder = options.toBuilder();
                }
                options = input.readMessage(Event2.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(options);
                  options = subBuilder.buildPartial();
                }

                break;
              }
              default: {
                // Unknown fields are skipped and not kept; skipField returns false for an
                // end-group tag, which ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches this partly filled instance to the exception, so whoever handles it can see
          // what was read before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O errors become an InvalidProtocolBufferException with the same message, so
          // both failure paths reach the caller in one form.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
        return DEFAULT_INSTANCE;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Each setter first calls copyOnWrite, which gives the builder its own copy of the instance so
   * that DEFAULT_INSTANCE, passed in by the constructor, is left unchanged. The setter then
   * delegates to the instance's setter and returns this for chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<Envelope, Builder> implements
      QuadLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setPrimary(Header.Builder builder) {
      copyOnWrite();
      instance.setPrimary(builder);
      return this;
    }

    public Builder setSeptenary(Signal signal) {

      copyOnWrite();
      instance.setSeptenary(signal);
      return this;
    }

    public Builder setOptions(Event2 event) {

      copyOnWrite();
      instance.setOptions(event);
      return this;
    }
  }

  /**
   * The static block below creates this and makes it immutable; getters, newBuilder, parser and
   * the Builder constructor depend on it being set.
   */
  public static final Envelope DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new Envelope();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Created on the first GET_PARSER request; it is volatile so that a parser published by one
   * thread is seen fully built by others.
   */
  public static volatile Parser<Envelope> PARSER;
}

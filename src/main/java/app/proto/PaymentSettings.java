/*
 * Holds a protobuf lite message of two UTF-8 strings, three doubles and an unsigned 64-bit total,
 * and encodes and decodes it directly on the wire. GeneratedMessageLite calls dynamicMethod to
 * create instances and builders, merge one message into another field by field, parse from a
 * CodedInputStream and obtain a lazily built parser. getSerializedSize and writeTo emit the six
 * fields in field-number order. Empty strings and zero numbers are skipped in both sizing and
 * writing, and the immutable DEFAULT_INSTANCE built at class load seeds builders and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PaymentSettings extends
    GeneratedMessageLite<PaymentSettings, PaymentSettings.Builder> implements
    PaymentSettingsOrBuilder {
  /**
   * <code>string label = 1;</code>
   */
  public String label_ = "";
  /**
   * <code>double first_value = 2;</code>
   */
  public double firstValue_;
  /**
   * <code>double second_value = 3;</code>
   */
  public double secondValue_;
  /**
   * <code>double third_value = 4;</code>
   */
  public double thirdValue_;
  /**
   * <code>uint64 total = 5;</code>
   */
  public long total_;
  /**
   * <code>string note = 6;</code>
   */
  public String note_ = "";

  public static PaymentSettings defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * <code>string label = 1;</code>
   * @return The label.
   */
  public String getLabel() {
    return label_;
  }

  /**
   * <code>string note = 6;</code>
   * @return The note.
   */
  public String getNote() {
    return note_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PaymentSettings, Builder> implements
      PaymentSettingsOrBuilder {
    /**
     * Seeds the builder with the shared default instance as its starting message.
     */
    public Builder() {
      super(PaymentSettings.defaultInstance());
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaymentSettings();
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
        PaymentSettings other = (PaymentSettings) arg1;
        // The strings are initialised to empty rather than null, so the isEmpty tests here and in
        // sizing and writing work on a fresh instance. Empty strings and zero numbers count as
        // unset because proto3 scalars have no has-bit, and the visitor's choice replaces each
        // field.
        label_ = visitor.visitString(!label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        firstValue_ = visitor.visitDouble(firstValue_ != 0D, firstValue_,
            other.firstValue_ != 0D, other.firstValue_);
        secondValue_ = visitor.visitDouble(secondValue_ != 0D, secondValue_,
            other.secondValue_ != 0D, other.secondValue_);
        thirdValue_ = visitor.visitDouble(thirdValue_ != 0D, thirdValue_,
            other.thirdValue_ != 0D, other.thirdValue_);
        total_ = visitor.visitLong(total_ != 0L, total_,
            other.total_ != 0L, other.total_);
        note_ = visitor.visitString(!note_.isEmpty(), note_,
            !other.note_.isEmpty(), other.note_);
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
            // Each tag is (field number << 3) | wire type: 10 and 50 are fields 1 and 6 as
            // length-delimited strings, 17, 25 and 33 are fields 2 to 4 as 64-bit fixed doubles
            // (for example 3 << 3 | 1 = 25), and 40 is field 5 as a varint; tag 0 means the input
            // has ended.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with an
                // InvalidProtocolBufferException, which the catch below wraps.
                label_ = input.readStringRequireUtf8();
                break;
              }
              case 17: {
                firstValue_ = input.readDouble();
                break;
              }
              case 25: {
                secondValue_ = input.readDouble();
                break;
              }
              case 33: {
                thirdValue_ = input.readDouble();
                break;
              }
              case 40: {
                total_ = input.readUInt64();
                break;
              }
              case 50: {
                note_ = input.readStringRequireUtf8();
                break;
              }
              default: {
                // Unknown fields are skipped rather than failing the parse; skipField returns
                // false on an end-group tag, which also ends the loop.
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
          synchronized (PaymentSettings.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<PaymentSettings>(DEFAULT_INSTANCE);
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
    // A value of -1 means the size is not yet computed; after that the total is cached. Example:
    // label "abc" costs 1 tag + 1 length + 3 bytes = 5, each non-zero double costs 1 + 8 = 9, and
    // total 300 costs 1 + 2 = 3.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!label_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getLabel());
    }
    // Because -0.0 compares equal to 0D, it is omitted like zero, while NaN compares unequal and
    // is written.
    if (firstValue_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(2, firstValue_);
    }
    if (secondValue_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(3, secondValue_);
    }
    if (thirdValue_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(4, thirdValue_);
    }
    if (total_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(5, total_);
    }
    if (!note_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getNote());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Each write uses the same test as getSerializedSize, so the bytes written match the memoized
    // size.
    if (!label_.isEmpty()) {
      output.writeString(1, getLabel());
    }
    if (firstValue_ != 0D) {
      output.writeDouble(2, firstValue_);
    }
    if (secondValue_ != 0D) {
      output.writeDouble(3, secondValue_);
    }
    if (thirdValue_ != 0D) {
      output.writeDouble(4, thirdValue_);
    }
    if (total_ != 0L) {
      output.writeUInt64(5, total_);
    }
    if (!note_.isEmpty()) {
      output.writeString(6, getNote());
    }
  }

  public static final PaymentSettings DEFAULT_INSTANCE;
  static {
    // The default is frozen with makeImmutable before it is published through DEFAULT_INSTANCE.
    PaymentSettings defaultInstance = new PaymentSettings();
    defaultInstance.makeImmutable();
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static PaymentSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<PaymentSettings> PARSER;

  public static com.google.protobuf.Parser<PaymentSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Holds a flat lite protobuf record of fifteen scalar fields (strings, two enum numbers and
 * unsigned 64-bit counts) and converts it to and from the wire format. Any field left at its zero
 * or empty value counts as unset: it is skipped on write, left out of the size, and yields to the
 * other side in a merge. MERGE_FROM_STREAM fills fields straight from the stream by tag, with the
 * last occurrence winning. writeTo and getSerializedSize test the same fields in the same order,
 * so the computed size always matches the bytes written. The frozen DEFAULT_INSTANCE, made in the
 * static block, is the template for both Builder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Record extends GeneratedMessageLite<Record, Record.Builder>
  implements ReservedExtraOrBuilder {
  public static final Record DEFAULT_INSTANCE;
  public static volatile Parser<Record> PARSER;
  
  /**
   * String fields start as empty strings rather than null, so the isEmpty checks below never meet
   * a null unless a caller assigns one.
   */
  public String code_ = "";
  public String label_ = "";
  public String kind_ = "";
  public String origin_ = "";
  /**
   * Holds the raw enum number read from the wire; a number outside the known enum values is kept
   * as it is.
   */
  public int priority_;
  /**
   * Read as unsigned 64-bit into a signed long, so values above Long.MAX_VALUE show up as negative
   * numbers.
   */
  public long size_;
  public int status_;
  public String owner_ = "";
  public long createdAt_;
  public long updatedAt_;
  public long expiresAt_;
  public String summary_ = "";
  public String detail_ = "";
  public String remark_ = "";
  public String note_ = "";
  
  public String getCode() {
    return code_;
  }
  
  public String getLabel() {
    return label_;
  }
  
  public String getKind() {
    return kind_;
  }
  
  public String getOrigin() {
    return origin_;
  }
  
  public String getOwner() {
    return owner_;
  }
  
  public String getSummary() {
    return summary_;
  }
  
  public String getDetail() {
    return detail_;
  }
  
  public String getRemark() {
    return remark_;
  }
  
  public String getNote() {
    return note_;
  }
  
  public static Record getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser<Record> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Fresh mutable instance, with every string empty and every number zero, ready for parsing
        // to fill in.
        return new Record();
      }
      // Gives a non-null answer without checking any field.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze: every field is either an immutable String or a primitive.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Each pair of flags tells the visitor which side holds a non-default value; under a merge,
      // a non-empty or non-zero value from other replaces the one held here.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Record other = (Record) arg1;
        code_ = visitor.visitString(
            !code_.isEmpty(), code_,
            !other.code_.isEmpty(), other.code_);
        label_ = visitor.visitString(
            !label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        kind_ = visitor.visitString(
            !kind_.isEmpty(), kind_,
            !other.kind_.isEmpty(), other.kind_);
        origin_ = visitor.visitString(
            !origin_.isEmpty(), origin_,
            !other.origin_.isEmpty(), other.origin_);
        priority_ = visitor.visitInt(
            priority_ != 0, priority_,
            other.priority_ != 0, other.priority_);
        size_ = visitor.visitLong(
            size_ != 0L, size_,
            other.size_ != 0L, other.size_);
        status_ = visitor.visitInt(
            status_ != 0, status_,
            other.status_ != 0, other.status_);
        owner_ = visitor.visitString(
            !owner_.isEmpty(), owner_,
            !other.owner_.isEmpty(), other.owner_);
        createdAt_ = visitor.visitLong(
            createdAt_ != 0L, createdAt_,
            other.createdAt_ != 0L, other.createdAt_);
        updatedAt_ = visitor.visitLong(
            updatedAt_ != 0L, updatedAt_,
            other.updatedAt_ != 0L, other.updatedAt_);
        expiresAt_ = visitor.visitLong(
            expiresAt_ != 0L, expiresAt_,
            other.expiresAt_ != 0L, other.expiresAt_);
        summary_ = visitor.visitString(
            !summary_.isEmpty(), summary_,
            !other.summary_.isEmpty(), other.summary_);
        detail_ = visitor.visitString(
            !detail_.isEmpty(), detail_,
            !other.detail_.isEmpty(), other.detail_);
        remark_ = visitor.visitString(
            !remark_.isEmpty(), remark_,
            !other.remark_.isEmpty(), other.remark_);
        note_ = visitor.visitString(
            !note_.isEmpty(), note_,
            !other.note_.isEmpty(), other.note_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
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
            // Each tag is (field number << 3) | wire type, e.g. 10 = field 1 length-delimited and
            // 40 = field 5 varint.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Throws InvalidProtocolBufferException on bytes that are not valid UTF-8; the
                // catch below wraps it. A repeated tag simply overwrites the value read earlier.
                code_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                label_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                kind_ = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                origin_ = input.readStringRequireUtf8();
                break;
              }
              case 40: {
                // Takes the enum number without checking it against known values.
                priority_ = input.readEnum();
                break;
              }
              case 48: {
                // Field 6 varint (6 << 3 = 48); the raw 64-bit pattern is kept without any range
                // check.
                size_ = input.readUInt64();
                break;
              }
              case 56: {
                status_ = input.readEnum();
                break;
              }
              case 66: {
                owner_ = input.readStringRequireUtf8();
                break;
              }
              case 72: {
                createdAt_ = input.readUInt64();
                break;
              }
              case 80: {
                updatedAt_ = input.readUInt64();
                break;
              }
              case 88: {
                expiresAt_ = input.readUInt64();
                break;
              }
              case 98: {
                summary_ = input.readStringRequireUtf8();
                break;
              }
              case 106: {
                detail_ = input.readStringRequireUtf8();
                break;
              }
              case 114: {
                remark_ = input.readStringRequireUtf8();
                break;
              }
              case 122: {
                note_ = input.readStringRequireUtf8();
                break;
              }
              default: {
                // Unknown fields are skipped and discarded; a false return means an end-group tag,
                // which ends parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Rethrown unchecked with the partly parsed message attached, because dynamicMethod
            // declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // After the parse loop ends, control falls through into this case and returns the default
      // instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so at most one parser is ever published.
        if (PARSER == null) {
          synchronized (Record.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Empty strings are not written, so a record with every field left empty serializes to zero
    // bytes.
    if (!code_.isEmpty()) {
      output.writeString(1, getCode());
    }
    if (!label_.isEmpty()) {
      output.writeString(2, getLabel());
    }
    if (!kind_.isEmpty()) {
      output.writeString(3, getKind());
    }
    if (!origin_.isEmpty()) {
      output.writeString(4, getOrigin());
    }
    // Only enum values other than the DEFAULT number are written.
    if (priority_ != Priority.DEFAULT.getNumber()) {
      output.writeEnum(5, priority_);
    }
    if (size_ != 0L) {
      output.writeUInt64(6, size_);
    }
    if (status_ != Status.DEFAULT.getNumber()) {
      output.writeEnum(7, status_);
    }
    if (!owner_.isEmpty()) {
      output.writeString(8, getOwner());
    }
    if (createdAt_ != 0L) {
      output.writeUInt64(9, createdAt_);
    }
    if (updatedAt_ != 0L) {
      output.writeUInt64(10, updatedAt_);
    }
    if (expiresAt_ != 0L) {
      output.writeUInt64(11, expiresAt_);
    }
    if (!summary_.isEmpty()) {
      output.writeString(12, getSummary());
    }
    if (!detail_.isEmpty()) {
      output.writeString(13, getDetail());
    }
    if (!remark_.isEmpty()) {
      output.writeString(14, getRemark());
    }
    if (!note_.isEmpty()) {
      output.writeString(15, getNote());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 marks no cached size; the cached size holds only while no field changes after
    // the first call.
    int cachedSize = memoizedSerializedSize;
    if (cachedSize != -1) {
      return cachedSize;
    }

    cachedSize = 0;
    if (!code_.isEmpty()) {
      // For code = "ab": 1 tag byte (10) + 1 length byte + 2 data bytes = 4.
      cachedSize += CodedOutputStream
        .computeStringSize(1, getCode());
    }
    if (!label_.isEmpty()) {
      cachedSize += CodedOutputStream
        .computeStringSize(2, getLabel());
    }
    if (!kind_.isEmpty()) {
      cachedSize += CodedOutputStream
        .computeStringSize(3, getKind());
    }
    if (!origin_.isEmpty()) {
      cachedSize += CodedOutputStream
        .computeStringSize(4, getOrigin());
    }
    if (priority_ != Priority.DEFAULT.getNumber()) {
      cachedSize += CodedOutputStream
        .computeEnumSize(5, priority_);
    }
    if (size_ != 0L) {
      // Varint size grows with magnitude: 1 byte for values up to 127, and up to 10 bytes for a
      // negative long, which counts as a very large unsigned value.
      cachedSize += CodedOutputStream
        .computeUInt64Size(6, size_);
    }
    if (status_ != Status.DEFAULT.getNumber()) {
      cachedSize += CodedOutputStream
        .computeEnumSize(7, status_);
    }
    if (!owner_.isEmpty()) {
      cachedSize += CodedOutputStream
        .computeStringSize(8, getOwner());
    }
    if (createdAt_ != 0L) {
      cachedSize += CodedOutputStream
        .computeUInt64Size(9, createdAt_);
    }
    if (updatedAt_ != 0L) {
      cachedSize += CodedOutputStream
        .computeUInt64Size(10, updatedAt_);
    }
    if (expiresAt_ != 0L) {
      cachedSize += CodedOutputStream
        .computeUInt64Size(11, expiresAt_);
    }
    if (!summary_.isEmpty()) {
      cachedSize += CodedOutputStream
        .computeStringSize(12, getSummary());
    }
    if (!detail_.isEmpty()) {
      cachedSize += CodedOutputStream
        .computeStringSize(13, getDetail());
    }
    if (!remark_.isEmpty()) {
      cachedSize += CodedOutputStream
        .computeStringSize(14, getRemark());
    }
    if (!note_.isEmpty()) {
      cachedSize += CodedOutputStream
        .computeStringSize(15, getNote());
    }
    // Stored so later calls, such as a parent sizing this record as a nested field, return at
    // once.
    memoizedSerializedSize = cachedSize;
    return cachedSize;
  }

  /**
   * Returns the same object as getDefaultInstance; Builder reaches the template through this
   * method.
   */
  public static Record defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Record, Builder>
      implements ReservedExtraOrBuilder {
    public Builder() {
      // Starts each builder from the frozen default, so building never changes the shared
      // instance.
      super(Record.defaultInstance());
    }
  }

  static {
    // Runs at class load, before Builder or parser() can read DEFAULT_INSTANCE.
    DEFAULT_INSTANCE = new Record();
    DEFAULT_INSTANCE.makeImmutable();
  }
}

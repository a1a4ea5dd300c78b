/*
 * Holds a three-field message (an unsigned count, a float weight and a UTF-8 title) and connects
 * it to the protobuf lite runtime. dynamicMethod answers the runtime's requests for instances,
 * builders, the parser, visitor-based field copying and parsing from a CodedInputStream.
 * getSerializedSize and writeTo emit only fields that differ from zero or empty, in field-number
 * order 1 to 3.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ProfileSummary extends GeneratedMessageLite<ProfileSummary, ProfileSummary.Builder> implements ProfileSummaryOrBuilder {
  /**
   * Made immutable in the static block. The accessors, the builders and the lazily built parser
   * all start from it.
   */
  public static final ProfileSummary DEFAULT_INSTANCE = new ProfileSummary();
  public static volatile Parser<ProfileSummary> PARSER;
  public int count_;
  public float weight_;
  public String title_ = "";

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ProfileSummary sharedInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProfileSummary getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ProfileSummary> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public String getTitle() {
    return this.title_;
  }

  // Dispatches the operations the lite runtime requests for this message.
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    boolean otherFlag = false;

    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new ProfileSummary();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder((MethodSwitchMap3)null);
      case VISIT:
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
        ProfileSummary other = (ProfileSummary)arg1;
        // Each field goes to the visitor with a presence flag meaning non-default. otherFlag
        // supplies false, so weight counts as present only when it is non-zero.
        boolean thisSet = this.count_ != 0;
        int thisCount = this.count_;
        boolean otherSet = other.count_ != 0;
        this.count_ = visitor.visitInt(thisSet, thisCount, otherSet, other.count_);
        thisSet = this.weight_ != 0.0F;
        float thisWeight = this.weight_;
        otherSet = otherFlag;
        if (other.weight_ != 0.0F) {
          otherSet = true;
        }

        this.weight_ = visitor.visitFloat(thisSet, thisWeight, otherSet, other.weight_);
        // A title is present for the visitor only when non-empty, since isEmpty() ^ true equals
        // !isEmpty().
        this.title_ = visitor.visitString(this.title_.isEmpty() ^ true, this.title_, other.title_.isEmpty() ^ true, other.title_);
        MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
        return this;
      case MERGE_FROM_STREAM:
        CodedInputStream input = (CodedInputStream)arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
        boolean done = false;

        while(!done) {
          try {
            int tag = input.readTag();
            // Tags encode (field number << 3) | wire type: 8 is field 1 as a varint, 21 is field 2
            // as fixed32, and 26 = 3 << 3 | 2 is the length-delimited title. A tag of 0 means end
            // of input.
            if (tag != 0) {
              if (tag == 8) {
                this.count_ = input.readUInt32();
              } else if (tag == 21) {
                this.weight_ = input.readFloat();
              } else if (tag == 26) {
                this.title_ = input.readStringRequireUtf8();
              } else if (!input.skipField(tag)) {
                done = true;
              }
            } else {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors carry the partly filled message and leave as a RuntimeException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // I/O errors are converted to InvalidProtocolBufferException first, so both paths wrap
            // the same exception type.
            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
          }
        }
      // After the loop ends, execution falls through to this case and returns the default
      // instance.
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking on the volatile field, so at most one parser is ever stored.
        if (PARSER == null) {
          synchronized(ProfileSummary.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }

        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public int getSerializedSize() {
    // A cached size other than -1 is returned as is, so the result reflects the fields at the
    // first call.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    } else {
      int total = 0;
      if (this.count_ != 0) {
        total = 0 + CodedOutputStream.computeUInt32Size(1, this.count_);
      }

      size = total;
      if (this.weight_ != 0.0F) {
        size = total + CodedOutputStream.computeFloatSize(2, this.weight_);
      }

      total = size;
      // Uses the same conditions as writeTo, so the computed size equals the bytes written. For
      // example, a title "ab" alone gives 1 tag byte + 1 length byte + 2 bytes = 4.
      if (!this.title_.isEmpty()) {
        total = size + CodedOutputStream.computeStringSize(3, this.getTitle());
      }

      this.memoizedSerializedSize = total;
      return total;
    }
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    if (this.count_ != 0) {
      output.writeUInt32(1, this.count_);
    }

    // A weight of -0.0F equals 0.0F and is left out, like zero.
    if (this.weight_ != 0.0F) {
      output.writeFloat(2, this.weight_);
    }

    if (!this.title_.isEmpty()) {
      output.writeString(3, this.getTitle());
    }

  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ProfileSummary, ProfileSummary.Builder> implements ProfileSummaryOrBuilder {
    public Builder() {
      super(ProfileSummary.sharedInstance());
    }

    /**
     * Ignores its argument and delegates to the no-argument constructor; NEW_BUILDER passes null.
     */
    public Builder(MethodSwitchMap3 switchMap) {
      this();
    }
  }
}

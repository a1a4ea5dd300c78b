/*
 * Holds a flat message of eight scalar fields (an unsigned count, a float ratio, two int64 times,
 * three flags and a UTF-8 label) and connects it to the protobuf lite runtime. The runtime calls
 * dynamicMethod to create instances, builders and the parser, to copy fields through a visitor,
 * and to fill fields from a CodedInputStream. getSerializedSize and writeTo produce the wire form,
 * and both skip any field that holds its default value (zero, false or empty). Both test the same
 * conditions, so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Profile4 extends GeneratedMessageLite<Profile4, Profile4.Builder> implements Profile4OrBuilder {
  /**
   * Shared empty instance, made immutable in the static block below. Both static accessors, the
   * builders and the parser start from it.
   */
  public static final Profile4 DEFAULT_INSTANCE = new Profile4();
  /**
   * Created lazily in the GET_PARSER case. It is volatile so that the unlocked null check there
   * sees a fully built parser.
   */
  public static volatile Parser<Profile4> PARSER;
  public int count_;
  public float ratio_;
  public long startTime_;
  public long endTime_;
  public boolean enabled_;
  public String label_ = "";
  public boolean visible_;
  public boolean locked_;

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Profile4 sharedInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Profile4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Profile4> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public String getLabel() {
    return this.label_;
  }

  // Dispatches the operations the lite runtime requests for this message.
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    // Starts false and is copied into otherSet before each float and long check, so otherSet
    // becomes true only when the other message's field is non-zero. From the enabled_ step on, it
    // holds the other message's flag values instead.
    boolean otherFlag = false;

    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new Profile4();
      case IS_INITIALIZED:
        // No field here is required, so this case returns the same non-null value on every call.
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        // No field holds a mutable collection, so there is nothing to freeze.
        return null;
      case NEW_BUILDER:
        return new Builder((MethodSwitchMap3)null);
      case VISIT:
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
        Profile4 other = (Profile4)arg1;
        // For each field the visitor gets whether this and other hold a non-default value, plus
        // both values, and its result is stored back into this. For example, count_ 0 here and 5
        // in other passes (false, 0, true, 5).
        boolean thisSet = this.count_ != 0;
        int thisCount = this.count_;
        boolean otherSet = other.count_ != 0;
        this.count_ = visitor.visitInt(thisSet, thisCount, otherSet, other.count_);
        thisSet = this.ratio_ != 0.0F;
        float thisRatio = this.ratio_;
        otherSet = otherFlag;
        if (other.ratio_ != 0.0F) {
          otherSet = true;
        }

        this.ratio_ = visitor.visitFloat(thisSet, thisRatio, otherSet, other.ratio_);
        thisSet = this.startTime_ != 0L;
        long thisTime = this.startTime_;
        otherSet = otherFlag;
        if (other.startTime_ != 0L) {
          otherSet = true;
        }

        this.startTime_ = visitor.visitLong(thisSet, thisTime, otherSet, other.startTime_);
        thisSet = this.endTime_ != 0L;
        thisTime = this.endTime_;
        otherSet = otherFlag;
        if (other.endTime_ != 0L) {
          otherSet = true;
        }

        this.endTime_ = visitor.visitLong(thisSet, thisTime, otherSet, other.endTime_);
        // For booleans the value doubles as the presence flag, since true is the only non-default
        // value.
        thisSet = this.enabled_;
        otherFlag = other.enabled_;
        this.enabled_ = visitor.visitBoolean(thisSet, thisSet, otherFlag, otherFlag);
        // isEmpty() ^ true is the same as !isEmpty(), so a label counts as present only when it is
        // non-empty.
        this.label_ = visitor.visitString(this.label_.isEmpty() ^ true, this.label_, other.label_.isEmpty() ^ true, other.label_);
        thisSet = this.visible_;
        otherFlag = other.visible_;
        this.visible_ = visitor.visitBoolean(thisSet, thisSet, otherFlag, otherFlag);
        thisSet = this.locked_;
        otherFlag = other.locked_;
        this.locked_ = visitor.visitBoolean(thisSet, thisSet, otherFlag, otherFlag);
        MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
        return this;
      case MERGE_FROM_STREAM:
        CodedInputStream input = (CodedInputStream)arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
        boolean done = false;

        while(!done) {
          try {
            // readTag returns 0 at the end of input. Any other tag is (field number << 3) | wire
            // type, e.g. 21 = 2 << 3 | 5 for the fixed32 float in field 2, and 50 = 6 << 3 | 2 for
            // the length-delimited label in field 6.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                continue;
              case 8:
                this.count_ = input.readUInt32();
                continue;
              case 21:
                this.ratio_ = input.readFloat();
                continue;
              case 24:
                this.startTime_ = input.readInt64();
                continue;
              case 32:
                this.endTime_ = input.readInt64();
                continue;
              case 40:
                this.enabled_ = input.readBool();
                continue;
              case 50:
                // A label that is not valid UTF-8 makes this throw InvalidProtocolBufferException.
                this.label_ = input.readStringRequireUtf8();
                continue;
              case 56:
                this.visible_ = input.readBool();
                continue;
              case 64:
                this.locked_ = input.readBool();
                continue;
              default:
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // also stops the loop.
                if (input.skipField(tag)) {
                  continue;
                }

                done = true;
                continue;
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception before it is wrapped in an
            // unchecked one.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O errors are turned into InvalidProtocolBufferException, so callers find one
            // exception type inside the RuntimeException.
            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
          }
        }
      // When the read loop ends, control falls through to this case and the default instance is
      // returned.
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking: the second check, made under the lock, keeps two threads from
        // each creating a parser.
        if (PARSER == null) {
          synchronized(Profile4.class) {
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
    // -1 marks a size not yet computed. The cached total is never reset here, so fields changed
    // after the first call are not reflected.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    } else {
      // total and size take turns as the running sum. Each field adds its tagged size only when
      // writeTo would write it, e.g. a count_ of 1 alone gives 1 tag byte + 1 varint byte = 2.
      int total = 0;
      if (this.count_ != 0) {
        total = 0 + CodedOutputStream.computeUInt32Size(1, this.count_);
      }

      size = total;
      // -0.0F compares equal to 0.0F, so negative zero is neither counted nor written, while NaN
      // is both.
      if (this.ratio_ != 0.0F) {
        size = total + CodedOutputStream.computeFloatSize(2, this.ratio_);
      }

      total = size;
      if (this.startTime_ != 0L) {
        total = size + CodedOutputStream.computeInt64Size(3, this.startTime_);
      }

      size = total;
      if (this.endTime_ != 0L) {
        size = total + CodedOutputStream.computeInt64Size(4, this.endTime_);
      }

      total = size;
      if (this.enabled_) {
        total = size + CodedOutputStream.computeBoolSize(5, this.enabled_);
      }

      size = total;
      if (!this.label_.isEmpty()) {
        size = total + CodedOutputStream.computeStringSize(6, this.getLabel());
      }

      total = size;
      if (this.visible_) {
        total = size + CodedOutputStream.computeBoolSize(7, this.visible_);
      }

      size = total;
      if (this.locked_) {
        size = total + CodedOutputStream.computeBoolSize(8, this.locked_);
      }

      this.memoizedSerializedSize = size;
      return size;
    }
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    if (this.count_ != 0) {
      output.writeUInt32(1, this.count_);
    }

    if (this.ratio_ != 0.0F) {
      output.writeFloat(2, this.ratio_);
    }

    if (this.startTime_ != 0L) {
      output.writeInt64(3, this.startTime_);
    }

    if (this.endTime_ != 0L) {
      output.writeInt64(4, this.endTime_);
    }

    if (this.enabled_) {
      output.writeBool(5, this.enabled_);
    }

    if (!this.label_.isEmpty()) {
      output.writeString(6, this.getLabel());
    }

    if (this.visible_) {
      output.writeBool(7, this.visible_);
    }

    if (this.locked_) {
      output.writeBool(8, this.locked_);
    }

  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Profile4, Profile4.Builder> implements Profile4OrBuilder {
    public Builder() {
      // Starts the builder from the immutable default instance.
      super(Profile4.sharedInstance());
    }

    /**
     * The argument is not used. This overload only delegates to the no-argument constructor, and
     * NEW_BUILDER calls it with null.
     */
    public Builder(MethodSwitchMap3 switchMap) {
      this();
    }
  }
}

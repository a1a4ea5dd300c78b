/*
 * Holds four double coordinates as a protobuf-lite message and converts them to and from the wire
 * format as fields 1 to 4. The GeneratedMessageLite base dispatches its operations to
 * dynamicMethod. In that method, MERGE_FROM_STREAM fills the fields from a CodedInputStream and
 * VISIT combines two instances. getSerializedSize and writeTo produce the output, and both skip
 * any coordinate equal to zero. One immutable DEFAULT_INSTANCE, built in the static block, backs
 * the Builder, the lazily created PARSER and the default-instance lookups.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class Quad extends
    GeneratedMessageLite<Quad, Quad.Builder> implements
    QuadOrBuilder {
  public Quad() {
  }
  /**
   * Coordinates map to field numbers 1 to 4 in declaration order (left, top, right, bottom). A
   * value of 0.0, or -0.0, which compares equal to it, counts as unset and is never written.
   */
  public double left_;

  public double top_;

  public double right_;

  public double bottom_;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Quad, Builder> implements
      QuadOrBuilder {
    /**
     * This relies on DEFAULT_INSTANCE being set, which the static block guarantees once Quad is
     * initialized.
     */
    public Builder() {
      super(Quad.getInstance());
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Each case returns the result for one runtime operation. Any operation not listed reaches the
    // UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Quad();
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
        Quad other = (Quad) arg1;
        // Presence for each side is value != 0D. For example, merging other.left_ = 3.0 into left_
        // = 0.0 yields 3.0 under a merging visitor.
        left_ = visitor.visitDouble(left_ != 0D, left_,
            other.left_ != 0D, other.left_);
        top_ = visitor.visitDouble(top_ != 0D, top_,
            other.top_ != 0D, other.top_);
        right_ = visitor.visitDouble(right_ != 0D, right_,
            other.right_ != 0D, other.right_);
        bottom_ = visitor.visitDouble(bottom_ != 0D, bottom_,
            other.bottom_ != 0D, other.bottom_);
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
            // tag = (field number << 3) | wire type (1 = 64-bit)
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped, so input that carries other field numbers still
                // parses. A false result from skipField, seen on an end-group tag, ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 9 = (1 << 3) | 1, which is field 1 as a fixed 64-bit double. Likewise, 17, 25 and
              // 33 are fields 2, 3 and 4.
              case 9: {

                // If field 1 repeats, each read overwrites the last, so the final occurrence wins.
                left_ = input.readDouble();
                break;
              }
              case 17: {

                top_ = input.readDouble();
                break;
              }
              case 25: {

                right_ = input.readDouble();
                break;
              }
              case 33: {

                bottom_ = input.readDouble();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Parse errors are rethrown unchecked, with this partly filled message attached as the
          // unfinished message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM also falls through into this case after its loop, so a finished merge
      // returns DEFAULT_INSTANCE too.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
          // The volatile PARSER is read without a lock, and only callers that see null synchronize
          // and recheck, so exactly one parser is created.
          if (PARSER == null) {    
            synchronized (Quad.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);          
              }
            }
          }
          return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size is not yet computed. After the first call, the cached total is
    // returned without rechecking the fields.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (left_ != 0D) {
      // Each set coordinate costs 1 tag byte plus 8 data bytes. A Quad with all four non-zero
      // therefore measures 36 bytes, and the default instance measures 0.
      size += CodedOutputStream.computeDoubleSize(1, left_);
    }
    if (top_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(2, top_);
    }
    if (right_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(3, right_);
    }
    if (bottom_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(4, bottom_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // This uses the same field order and zero checks as getSerializedSize, so the bytes written
    // match the computed size.
    if (left_ != 0D) {
      output.writeDouble(1, left_);
    }
    if (top_ != 0D) {
      output.writeDouble(2, top_);
    }
    if (right_ != 0D) {
      output.writeDouble(3, right_);
    }
    if (bottom_ != 0D) {
      output.writeDouble(4, bottom_);
    }
  }


  public static final Quad DEFAULT_INSTANCE;
  static {
    // The instance is built and frozen during class initialization, before any Builder or parser
    // can take it as a template.
    DEFAULT_INSTANCE = new Quad();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Quad getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Quad getInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Quad> PARSER;

  public static com.google.protobuf.Parser<Quad> parser() {
    // getParserForType lands in the GET_PARSER case, so PARSER is filled on the first call.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Protobuf-lite message holding a string in field 1 and three booleans in fields 2 to 4. The lite
 * runtime drives it through dynamicMethod, which creates instances and builders, visits for
 * merges, parses a stream tag by tag into the public fields, and returns the parser. Size
 * computation and writing both omit an empty text and any false flag. A frozen DEFAULT_INSTANCE
 * created at class load serves as the builder's starting point and as the prototype for the lazily
 * created PARSER.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf message with a text field and three boolean flags
 */
public final class StringFlags extends
    GeneratedMessageLite<StringFlags, StringFlags.StringFlagsBuilder>
    implements LoginInfoOrBuilder {

  /**
   * text_ starts empty, not null, so the isEmpty checks used throughout never see null; the three
   * flags default to false.
   */
  public StringFlags() {
    text_ = "";
  }

  public static final StringFlags DEFAULT_INSTANCE;

  public static volatile Parser<StringFlags> PARSER;

  static {
    // Created and frozen once at class load, before any builder, parser or default accessor can
    // read it.
    DEFAULT_INSTANCE = new StringFlags();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * <code>string text = 1;</code>
   */
  public String text_;

  /**
   * <code>string text = 1;</code>
   * 
   * @return The text.
   */
  public String getText() {
    return text_;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StringFlags();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new StringFlagsBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        // A flag's presence is its own value, so false in other counts as unset; text uses the
        // non-empty test the same way.
        StringFlags other = (StringFlags) arg1;
        text_ = visitor.visitString(!text_.isEmpty(), text_,
            !other.text_.isEmpty(), other.text_);
        firstFlag_ = visitor.visitBoolean(firstFlag_, firstFlag_, other.firstFlag_, other.firstFlag_);
        secondFlag_ = visitor.visitBoolean(secondFlag_, secondFlag_, other.secondFlag_, other.secondFlag_);
        thirdFlag_ = visitor.visitBoolean(thirdFlag_, thirdFlag_, other.thirdFlag_, other.thirdFlag_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // Tags are (field << 3) | wire type: 10 is field 1 length-delimited, and 16, 24 and 32
            // are fields 2, 3 and 4 as varints; 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                String s = input.readStringRequireUtf8();

                text_ = s;
                break;
              }
              case 16: {

                firstFlag_ = input.readBool();
                break;
              }
              case 24: {

                secondFlag_ = input.readBool();
                break;
              }
              case 32: {

                thirdFlag_ = input.readBool();
                break;
              }
              default: {
                // Unrecognised fields are skipped, not stored; a false return, as on an end-group
                // tag, stops parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Failures propagate as RuntimeException, carrying this message with whatever fields
          // were read before the error.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // Reached by falling through from MERGE_FROM_STREAM, which has no return of its own.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // PARSER is volatile, so the unlocked first check sees either null or a fully built parser.
      case GET_PARSER: {
        // Must lock here to prevent double initialization
        if (PARSER == null) {
          synchronized (StringFlags.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<StringFlags>(
                      DEFAULT_INSTANCE);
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
  public int getSerializedSize() {
    // -1 means the size has not been computed yet; after the first call the cached value is
    // returned without reading the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Example: text "hi" with only firstFlag_ set costs 4 bytes (tag, length, two chars) plus 2
    // bytes (tag, value), for a total of 6.
    if (!text_.isEmpty()) {
      size += CodedOutputStream
          .computeStringSize(1, getText());
    }
    if (firstFlag_) {
      size += CodedOutputStream
          .computeBoolSize(2, firstFlag_);
    }
    if (secondFlag_) {
      size += CodedOutputStream
          .computeBoolSize(3, secondFlag_);
    }
    if (thirdFlag_) {
      size += CodedOutputStream
          .computeBoolSize(4, thirdFlag_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Mirrors getSerializedSize field for field, so the computed size equals the number of bytes
    // written.
    if (!text_.isEmpty()) {
      output.writeString(1, getText());
    }
    if (firstFlag_) {
      output.writeBool(2, firstFlag_);
    }
    if (secondFlag_) {
      output.writeBool(3, secondFlag_);
    }
    if (thirdFlag_) {
      output.writeBool(4, thirdFlag_);
    }
  }

  /**
   * Builder that starts from the shared default instance and adds no setters.
   */
  public static final class StringFlagsBuilder extends
      GeneratedMessageLite.Builder<
          StringFlags, StringFlagsBuilder>
      implements LoginInfoOrBuilder {

    public StringFlagsBuilder() {
      super(defaultInstance());
    }
  }

  public static StringFlags defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StringFlags getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the parser created on first use through the GET_PARSER branch.
   */
  public static Parser<StringFlags> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Flag #1
   *
   * <code>bool first_flag = 2;</code>
   */
  public boolean firstFlag_;

  /**
   * Flag #2
   *
   * <code>bool second_flag = 3;</code>
   */
  public boolean secondFlag_;

  /**
   * Flag #3
   *
   * <code>bool third_flag = 4;</code>
   */
  public boolean thirdFlag_;

}

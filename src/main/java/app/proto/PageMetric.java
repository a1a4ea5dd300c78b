/*
 * Protobuf-lite message with two strings (name, category) and two doubles (fields 3 and 4).
 * writeTo and getSerializedSize visit the fields in the same order and skip empty strings and zero
 * doubles, so the two must change together. dynamicMethod is the runtime's single entry point for
 * new instances, builders, field-by-field visits and stream parsing. The shared state is a frozen
 * DEFAULT_INSTANCE and a lazily built PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageMetric extends
    GeneratedMessageLite<
        PageMetric, PageMetric.PageMetricBuilder> implements
    SettingsOrBuilder {
  /**
   * Strings start empty rather than null because every write, size and visit path calls isEmpty on
   * them.
   */
  public PageMetric() {
    name_ = "";
    category_ = "";
  }
  public String name_;
  /**
   * <code>string name = 1;</code>
   */
  public String getName() {
    return name_;
  }

  public String category_;
  /**
   * <code>string category = 2;</code>
   */
  public String getCategory() {
    return category_;
  }

  /**
   * Double for field 3. The test != 0.0 is false for -0.0, so a negative zero is treated as unset
   * and not written, while NaN is written.
   */
  public double lowerBound_;

  /**
   * Double for field 4, with the same zero and negative-zero rule as lowerBound_.
   */
  public double upperBound_;

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!category_.isEmpty()) {
      output.writeString(2, getCategory());
    }
    if (lowerBound_ != 0.0) {
      output.writeDouble(3, lowerBound_);
    }
    if (upperBound_ != 0.0) {
      output.writeDouble(4, upperBound_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means not yet computed; after the first call, the stored total is returned as
    // is.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (!category_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getCategory());
    }
    // A double always costs 9 bytes: a one-byte tag plus 8 fixed bytes. For example, name "ab"
    // (tag 1, length 1, data 2 = 4) plus lowerBound_ 1.5 (9) gives 13.
    if (lowerBound_ != 0.0) {
      size += CodedOutputStream
        .computeDoubleSize(3, lowerBound_);
    }
    if (upperBound_ != 0.0) {
      size += CodedOutputStream
        .computeDoubleSize(4, upperBound_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class PageMetricBuilder extends
      GeneratedMessageLite.Builder<
        PageMetric, PageMetricBuilder> implements
      SettingsOrBuilder {
    public PageMetricBuilder() {
      // Builders start from the frozen shared default.
      super(PageMetric.defaultInstance());
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PageMetric();
      }
      case IS_INITIALIZED: {
        // Returns DEFAULT_INSTANCE without inspecting any field.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // No repeated or map fields exist, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new PageMetricBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        PageMetric other = (PageMetric) arg1;
        // Presence flags mirror the default tests in writeTo, letting the visitor choose or merge
        // each field between this message and other.
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        category_ = visitor.visitString(!category_.isEmpty(), category_,
            !other.category_.isEmpty(), other.category_);
        lowerBound_ = visitor.visitDouble(lowerBound_ != 0.0, lowerBound_,
            other.lowerBound_ != 0.0, other.lowerBound_);
        upperBound_ = visitor.visitDouble(upperBound_ != 0.0, upperBound_,
            other.upperBound_ != 0.0, other.upperBound_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          // nothing extra to merge for this message
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        // This message has no message-typed fields, so the extension registry in arg1 is not read.
        CodedInputStream input =
            (CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            // A tag is (field << 3) | wire type: 25 is field 3 and 33 is field 4, both with wire
            // type 1 (fixed 64-bit), which is how doubles are encoded.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException.
                name_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                category_ = input.readStringRequireUtf8();
                break;
              }
              case 25: {
                lowerBound_ = input.readDouble();
                break;
              }
              case 33: {
                upperBound_ = input.readDouble();
                break;
              }
              default: {
                // Unknown fields are dropped; skipField returns false on an end-group tag, which
                // stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Rethrown unchecked with this partly filled message attached.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A finished stream merge falls through to here and returns the shared default.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation guarded by the class lock, so at most one parser is stored
        // in PARSER.
        com.google.protobuf.Parser<PageMetric> parser = PARSER;
        if (parser == null) {
          synchronized (PageMetric.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PageMetric>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Reached only for a MethodToInvoke with no case above.
    throw new UnsupportedOperationException();
  }


  public static final PageMetric DEFAULT_INSTANCE;
  static {
    // Created and frozen once when the class loads.
    DEFAULT_INSTANCE = new PageMetric();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PageMetric defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PageMetric getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile so the unlocked read in GET_PARSER sees a fully built parser.
   */
  public static volatile com.google.protobuf.Parser<PageMetric> PARSER;

  public static com.google.protobuf.Parser<PageMetric> parser() {
    // Reaches the GET_PARSER case through getParserForType.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

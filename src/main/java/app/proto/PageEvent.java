/*
 * Protobuf-lite message with these fields: a CoordinateRecord header, two screen strings, two raw
 * int32 codes, four page strings and an Info detail at field 100. writeTo and getSerializedSize
 * walk the same fields in the same order and skip defaults: null messages, empty strings and zero
 * ints. Any field change must therefore be made in both, as well as in VISIT and
 * MERGE_FROM_STREAM. dynamicMethod is the single runtime entry point for creating instances and
 * builders, merging and parsing. A stream merge falls through to return the shared default.
 * Class-wide state is the immutable DEFAULT_INSTANCE and a lazily created PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageEvent extends
    GeneratedMessageLite<
        PageEvent, PageEvent.Builder> implements
    EventOrBuilder {
  /**
   * Strings start empty, not null, because writeTo, getSerializedSize and VISIT call isEmpty on
   * them. header_ and detail_ stay null to mean unset.
   */
  public PageEvent() {
    fromScreen_ = "";
    toScreen_ = "";
    pageId_ = "";
    pageName_ = "";
    pageUrl_ = "";
    pageTitle_ = "";
  }
  public CoordinateRecord header_;
  /**
   * <code>.CoordinateRecord header = 1;</code>
   */
  public CoordinateRecord getHeader() {
    // Never returns null: an unset header reads as CoordinateRecord's default instance. writeTo
    // still tests header_ itself, so that default is not written.
    return header_ == null ? CoordinateRecord.getDefaultInstance() : header_;
  }

  public String fromScreen_;
  /**
   * <code>string from_screen = 2;</code>
   */
  public String getFromScreen() {
    return fromScreen_;
  }

  public String toScreen_;
  /**
   * <code>string to_screen = 3;</code>
   */
  public String getToScreen() {
    return toScreen_;
  }

  /**
   * Raw int32 for field 4; zero counts as unset and is omitted on output.
   */
  public int transitionType_;

  /**
   * Raw int32 for field 5; zero counts as unset and is omitted on output.
   */
  public int transitionStyle_;

  public String pageId_;
  /**
   * <code>string pageId = 6;</code>
   */
  public String getPageId() {
    return pageId_;
  }

  public String pageName_;
  /**
   * <code>string page_name = 7;</code>
   */
  public String getPageName() {
    return pageName_;
  }

  public String pageUrl_;
  /**
   * <code>string page_url = 8;</code>
   */
  public String getPageUrl() {
    return pageUrl_;
  }

  public String pageTitle_;
  /**
   * <code>string page_title = 9;</code>
   */
  public String getPageTitle() {
    return pageTitle_;
  }

  public Info detail_;
  /**
   * <code>.Info detail = 100;</code>
   */
  public Info getDetail() {
    // Same null-to-default rule as getHeader, applied to the field-100 message.
    return detail_ == null ? Info.getDefaultInstance() : detail_;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in number order 1 to 9 and then 100, matching getSerializedSize. Each is
    // written only when it differs from its default.
    if (header_ != null) {
      output.writeMessage(1, getHeader());
    }
    if (!fromScreen_.isEmpty()) {
      output.writeString(2, getFromScreen());
    }
    if (!toScreen_.isEmpty()) {
      output.writeString(3, getToScreen());
    }
    if (transitionType_ != 0) {
      output.writeInt32(4, transitionType_);
    }
    if (transitionStyle_ != 0) {
      output.writeInt32(5, transitionStyle_);
    }
    if (!pageId_.isEmpty()) {
      output.writeString(6, getPageId());
    }
    if (!pageName_.isEmpty()) {
      output.writeString(7, getPageName());
    }
    if (!pageUrl_.isEmpty()) {
      output.writeString(8, getPageUrl());
    }
    if (!pageTitle_.isEmpty()) {
      output.writeString(9, getPageTitle());
    }
    if (detail_ != null) {
      output.writeMessage(100, getDetail());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not computed yet. Once stored, the cached size is returned without rereading any
    // field.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (header_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getHeader());
    }
    if (!fromScreen_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getFromScreen());
    }
    if (!toScreen_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getToScreen());
    }
    if (transitionType_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, transitionType_);
    }
    if (transitionStyle_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(5, transitionStyle_);
    }
    if (!pageId_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(6, getPageId());
    }
    if (!pageName_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(7, getPageName());
    }
    if (!pageUrl_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(8, getPageUrl());
    }
    if (!pageTitle_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(9, getPageTitle());
    }
    if (detail_ != null) {
      // Field 100 needs a two-byte tag: (100 << 3) | 2 = 802, which is above 127 and so takes two
      // varint bytes. computeMessageSize includes those two bytes.
      size += CodedOutputStream
        .computeMessageSize(100, getDetail());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PageEvent, Builder> implements
      EventOrBuilder {
    /**
     * A new builder starts from the shared immutable default and copies it before the first
     * change.
     */
    public Builder() {
      super(PageEvent.defaultInstance());
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PageEvent();
      }
      case IS_INITIALIZED: {
        // Returns DEFAULT_INSTANCE without checking any field.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // The message has no repeated or map fields, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        PageEvent other = (PageEvent) arg1;
        // Each field is passed with presence flags computed the same way writeTo tests for
        // defaults. This lets the visitor pick or merge per field between this message and other.
        header_ = visitor.visitMessage(header_, other.header_);
        fromScreen_ = visitor.visitString(!fromScreen_.isEmpty(), fromScreen_,
            !other.fromScreen_.isEmpty(), other.fromScreen_);
        toScreen_ = visitor.visitString(!toScreen_.isEmpty(), toScreen_,
            !other.toScreen_.isEmpty(), other.toScreen_);
        transitionType_ = visitor.visitInt(transitionType_ != 0, transitionType_,
            other.transitionType_ != 0, other.transitionType_);
        transitionStyle_ = visitor.visitInt(transitionStyle_ != 0, transitionStyle_,
            other.transitionStyle_ != 0, other.transitionStyle_);
        pageId_ = visitor.visitString(!pageId_.isEmpty(), pageId_,
            !other.pageId_.isEmpty(), other.pageId_);
        pageName_ = visitor.visitString(!pageName_.isEmpty(), pageName_,
            !other.pageName_.isEmpty(), other.pageName_);
        pageUrl_ = visitor.visitString(!pageUrl_.isEmpty(), pageUrl_,
            !other.pageUrl_.isEmpty(), other.pageUrl_);
        pageTitle_ = visitor.visitString(!pageTitle_.isEmpty(), pageTitle_,
            !other.pageTitle_.isEmpty(), other.pageTitle_);
        detail_ = visitor.visitMessage(detail_, other.detail_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          // nothing extra to merge for this message
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is (field << 3) | wire type. For example, 10 is field 1 length-delimited, 32
            // is field 4 varint and 802 is field 100 length-delimited.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input is exhausted.
              case 0:
                done = true;
                break;
              case 10: {
                // If a header is already set, the newly read one is merged on top of a builder of
                // the old one. Repeated occurrences therefore combine rather than the last one
                // replacing the rest.
                GeneratedMessageLite.Builder<CoordinateRecord, ?> subBuilder = null;
                if (header_ != null) {
                  subBuilder = header_.toBuilder();
                }
                header_ = input.readMessage(CoordinateRecord.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(header_);
                  header_ = subBuilder.buildPartial();
                }
                break;
              }
              case 18: {
                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException, which is
                // caught below.
                fromScreen_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                toScreen_ = input.readStringRequireUtf8();
                break;
              }
              case 32: {
                // Read as a varint; any int32, including negative values, is stored as is.
                transitionType_ = input.readInt32();
                break;
              }
              case 40: {
                transitionStyle_ = input.readInt32();
                break;
              }
              case 50: {
                pageId_ = input.readStringRequireUtf8();
                break;
              }
              case 58: {
                pageName_ = input.readStringRequireUtf8();
                break;
              }
              case 66: {
                pageUrl_ = input.readStringRequireUtf8();
                break;
              }
              case 74: {
                pageTitle_ = input.readStringRequireUtf8();
                break;
              }
              // 802 = (100 << 3) | 2, so this is the detail message; it uses the same
              // merge-into-existing rule as the header.
              case 802: {
                GeneratedMessageLite.Builder<Info, ?> subBuilder = null;
                if (detail_ != null) {
                  subBuilder = detail_.toBuilder();
                }
                detail_ = input.readMessage(Info.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(detail_);
                  detail_ = subBuilder.buildPartial();
                }
                break;
              }
              default: {
                // Unknown fields are skipped, not kept. skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are rethrown unchecked, carrying this partly filled message as the
          // unfinished result.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Other I/O failures are wrapped as a protobuf parse error so callers see a single
          // exception type.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A completed stream merge falls into this case and also returns DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: the volatile read avoids locking once PARSER is set, and the
        // second read under the lock stops two threads from both creating a parser.
        com.google.protobuf.Parser<PageEvent> parser = PARSER;
        if (parser == null) {
          synchronized (PageEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PageEvent>(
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


  public static final PageEvent DEFAULT_INSTANCE;
  static {
    // Built once when the class loads and frozen, then shared by getDefaultInstance,
    // defaultInstance and each new Builder.
    DEFAULT_INSTANCE = new PageEvent();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PageEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PageEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile so the unlocked first read in GET_PARSER sees a fully built parser.
   */
  public static volatile com.google.protobuf.Parser<PageEvent> PARSER;

  public static com.google.protobuf.Parser<PageEvent> parser() {
    // Goes through getParserForType, which reaches dynamicMethod's GET_PARSER case and so the
    // lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Carries a request description as a protobuf-lite message: a nested PageMetric header, six UTF-8
 * strings and two int32 counters, mapped to field numbers 1 to 9. dynamicMethod serves the lite
 * runtime's operations. In it, MERGE_FROM_STREAM decodes tags into fields and VISIT combines this
 * instance with another, field by field. getSerializedSize and writeTo encode the fields in
 * ascending field-number order, skipping empty strings, zero ints and a null header. One immutable
 * DEFAULT_INSTANCE backs the Builder, the lazily built PARSER and the lookup methods.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class RequestInfo extends
    GeneratedMessageLite<RequestInfo, RequestInfo.Builder> implements 
    RequestInfoOrBuilder {
  /**
   * Strings start empty rather than null because the isEmpty() checks in VISIT, getSerializedSize
   * and writeTo call methods on them.
   */
  public RequestInfo() {
    path_ = "";
    url_ = "";
    host_ = "";
    author_ = "";
    summary_ = "";
    token_ = "";
  }
  /**
   * This is field 1. Null means no header was set or read, and getHeader then returns PageMetric's
   * default instance instead of null.
   */
  public PageMetric header_;
  public PageMetric getHeader() {
    return header_ == null ? PageMetric.getDefaultInstance() : header_;
  }

  /**
   * Path is declared first but is field 6 on the wire. The wire numbers are author 2, summary 3,
   * pageCount 4, revision 5, path 6, url 7, host 8 and token 9.
   */
  public String path_;
  public String getPath() {
    return path_;
  }

  public String url_;
  public String getUrl() {
    return url_;
  }

  public String host_;
  public String getHost() {
    return host_;
  }

  public String author_;
  public String getAuthor() {
    return author_;
  }

  public String summary_;
  public String getSummary() {
    return summary_;
  }

  /**
   * This is field 4, a varint int32. Zero is its unset value and is not serialized; revision_
   * (field 5) follows the same rule.
   */
  public int pageCount_;

  public int revision_;

  public String token_;
  public String getToken() {
    return token_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        RequestInfo, Builder> implements
      RequestInfoOrBuilder {
    public Builder() {
      super(RequestInfo.getInstance());
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RequestInfo();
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
        RequestInfo other = (RequestInfo) arg1;
        // visitMessage combines the nested header. The strings and ints pass presence flags
        // (non-empty or non-zero) for both sides, so the visitor decides each field separately.
        header_ = (PageMetric) visitor.visitMessage(header_, other.header_);
        author_ = visitor.visitString(!author_.isEmpty(), author_, !other.author_.isEmpty(), other.author_);
        summary_ = visitor.visitString(!summary_.isEmpty(), summary_, !other.summary_.isEmpty(), other.summary_);
        pageCount_ = visitor.visitInt(pageCount_ != 0, pageCount_,
            other.pageCount_ != 0, other.pageCount_);
        revision_ = visitor.visitInt(revision_ != 0, revision_,
            other.revision_ != 0, other.revision_);
        path_ = visitor.visitString(!path_.isEmpty(), path_, !other.path_.isEmpty(), other.path_);
        url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
        host_ = visitor.visitString(!host_.isEmpty(), host_, !other.host_.isEmpty(), other.host_);
        token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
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
            // tag = (field number << 3) | wire type (0 = varint, 2 = length-delimited)
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped. A false result from skipField, seen on an end-group
                // tag, ends parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // For example, if two field-1 entries set different PageMetric fields, the result
                // is one header holding both sets, and the second entry wins where both set the
                // same field.
                PageMetric.Builder subBuilder = null;
                if (header_ != null) {
                  subBuilder = ((PageMetric) header_).toBuilder();
                }
                header_ = (PageMetric) input.readMessage(PageMetric.parser(), extensionRegistry);
                // merge into the previously read header, if any
                if (subBuilder != null) {
                  subBuilder.mergeFrom(header_);
                  header_ = (PageMetric) subBuilder.buildPartial();
                }

                break;
              }
              // 18 = (2 << 3) | 2, which is field 2, length-delimited: the author string. 26 is
              // field 3, summary.
              case 18: {
                // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException,
                // which the first catch rethrows wrapped.
                String s = input.readStringRequireUtf8();

                author_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                summary_ = s;
                break;
              }
              // 32 = (4 << 3) | 0, which is field 4 read as a varint. 40 is field 5 the same way.
              case 32: {

                pageCount_ = input.readInt32();
                break;
              }
              case 40: {

                revision_ = input.readInt32();
                break;
              }
              // 50, 58, 66 and 74 are fields 6 to 9, all length-delimited strings: path, url, host
              // and token.
              case 50: {
                String s = input.readStringRequireUtf8();

                path_ = s;
                break;
              }
              case 58: {
                String s = input.readStringRequireUtf8();

                url_ = s;
                break;
              }
              case 66: {
                String s = input.readStringRequireUtf8();

                host_ = s;
                break;
              }
              case 74: {
                String s = input.readStringRequireUtf8();

                token_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Fields read before the error keep their values, and this partial message rides along
          // in the rethrown exception.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM falls through into this case after its loop, so a finished merge also
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // A volatile field with a locked recheck ensures that only one parser exists, even when
        // several threads first ask for it at once.
        if (PARSER == null) {    
          synchronized (RequestInfo.class) {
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
    // A value of -1 marks the size as not yet computed. Later calls return the cached total.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (header_ != null) {
      // The nested size counts a tag, a length prefix and the header's own bytes. The null check
      // keeps an absent header out entirely.
      size += CodedOutputStream.computeMessageSize(1, getHeader());
    }
    if (!author_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getAuthor());
    }
    if (!summary_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getSummary());
    }
    if (pageCount_ != 0) {
      // A negative int32 takes a 10-byte varint. For example, -1 adds 11 bytes including its tag,
      // while 300 adds 3.
      size += CodedOutputStream.computeInt32Size(4, pageCount_);
    }
    if (revision_ != 0) {
      size += CodedOutputStream.computeInt32Size(5, revision_);
    }
    if (!path_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getPath());
    }
    if (!url_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(7, getUrl());
    }
    if (!host_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(8, getHost());
    }
    if (!token_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(9, getToken());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field-number order under the same checks as
    // getSerializedSize, so the written length equals the computed size.
    if (header_ != null) {
      output.writeMessage(1, getHeader());
    }
    if (!author_.isEmpty()) {
      output.writeString(2, getAuthor());
    }
    if (!summary_.isEmpty()) {
      output.writeString(3, getSummary());
    }
    if (pageCount_ != 0) {
      output.writeInt32(4, pageCount_);
    }
    if (revision_ != 0) {
      output.writeInt32(5, revision_);
    }
    if (!path_.isEmpty()) {
      output.writeString(6, getPath());
    }
    if (!url_.isEmpty()) {
      output.writeString(7, getUrl());
    }
    if (!host_.isEmpty()) {
      output.writeString(8, getHost());
    }
    if (!token_.isEmpty()) {
      output.writeString(9, getToken());
    }
  }


  public static final RequestInfo DEFAULT_INSTANCE;
  static {
    // The instance is created and frozen during class initialization, before the Builder or
    // parser() can reach it through getInstance or getDefaultInstance.
    DEFAULT_INSTANCE = new RequestInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RequestInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RequestInfo getInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<RequestInfo> PARSER;

  public static com.google.protobuf.Parser<RequestInfo> parser() {
    // The runtime answers getParserForType through the GET_PARSER case, which creates PARSER on
    // first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Wraps one text field, a URL, as a protobuf-lite message. Builders set it through setUrl, which
 * copies the instance on write and passes through mergeUrl to the message setter, where null
 * becomes an empty string. The runtime reaches creation, merging, the lazily built parser and
 * stream parsing through dynamicMethod. Sizing and writing emit field 1 only when the URL is
 * non-empty.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PageUrl extends GeneratedMessageLite<PageUrl, PageUrl.PageUrlBuilder> implements ReplyOrBuilder {
	public static final PageUrl defaultInstance = new PageUrl();
	/**
	 * Empty rather than null; an empty URL counts as absent in merging and is never written.
	 */
	public String url_ = "";
	public static volatile Parser<PageUrl> parser;

	public static Parser<PageUrl> parser() {
		return defaultInstance.getParserForType();
	}

	public String getUrl() {
		return this.url_;
	}

	/**
	 * A null argument is stored as empty, so setting null clears the field and it then stays off
	 * the wire.
	 */
	public final void setUrl(String v) {
		if (v == null) {
			v = "";
		}

		this.url_ = v;
	}

	public static void mergeUrl(PageUrl instance, String url) {
		instance.setUrl(url);
	}

	public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new PageUrl();
			}
			case IS_INITIALIZED: {
				return defaultInstance;
			}
			case NEW_BUILDER: {
				return new PageUrlBuilder((ProtoSwitchMap)null);
			}
			case VISIT: {
				Visitor visitor = (Visitor)arg0;
				PageUrl other = (PageUrl)arg1;
				// Each side counts as present when its URL is non-empty; the visitor returns the
				// value to keep.
				this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
				MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
				return this;
			}
			case GET_PARSER: {
				// Double-checked locking with the volatile field builds a single parser from the
				// default instance.
				if (parser == null) {
					synchronized (PageUrl.class) {
						if (parser == null) {
							parser = new DefaultInstanceBasedParser(defaultInstance);
						}
					}
				}

				return parser;
			}
			case GET_DEFAULT_INSTANCE: {
				return defaultInstance;
			}
			case MERGE_FROM_STREAM: {
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
							case 0: {
								done = true;
								break;
							}
							// Tag 10 = (1 << 3) | 2, field 1 length-delimited; non-UTF-8 bytes
							// make parsing fail with InvalidProtocolBufferException.
							case 10: {
								this.url_ = input.readStringRequireUtf8();
								break;
							}
							default: {
								// Unknown fields are skipped and dropped; a false result, as on an
								// end-group tag, stops the loop.
								if (!input.skipField(tag)) {
									done = true;
								}
								break;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// The partly parsed message is attached, and I/O errors below are
						// converted to the same exception type.
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (java.io.IOException e) {
						throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
					}
				}
				return defaultInstance;
			}
			case MAKE_IMMUTABLE: {
				return null;
			}
			default: {
				throw new UnsupportedOperationException();
			}
		}
	}

	public int getSerializedSize() {
		// -1 means not yet computed; later calls return the cached value. Example: a 20-character
		// ASCII URL costs 1 tag byte + 1 length byte + 20 = 22 bytes.
		int size = super.memoizedSerializedSize;
		if (size != -1) {
			return size;
		} else {
			size = 0;
			if (!this.url_.isEmpty()) {
				size += CodedOutputStream.computeStringSize(1, this.getUrl());
			}

			super.memoizedSerializedSize = size;
			return size;
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Same non-empty test as getSerializedSize, keeping written and counted bytes equal.
		if (!this.url_.isEmpty()) {
			output.writeString(1, this.getUrl());
		}

	}

	public static PageUrl getDefaultInstance() {
		return defaultInstance;
	}

	public static PageUrl defaultInstance() {
		return defaultInstance;
	}

	public static PageUrl.PageUrlBuilder newBuilder() {
		return (PageUrl.PageUrlBuilder) defaultInstance.toBuilder();
	}

	static {
		// Freezes the shared default after its assignment above.
		defaultInstance.makeImmutable();
	}

	public static final class PageUrlBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<PageUrl, PageUrl.PageUrlBuilder> implements ReplyOrBuilder {
		public PageUrlBuilder() {
			super(PageUrl.defaultInstance());
		}

		// the switch-map argument is not used
		public PageUrlBuilder(ProtoSwitchMap switchMap) {
			this();
		}

		public PageUrl.PageUrlBuilder setUrl(String url) {
			// copyOnWrite detaches the instance from any already-built message before mergeUrl
			// changes it.
			this.copyOnWrite();
			PageUrl.mergeUrl((PageUrl)this.instance, url);
			return this;
		}
	}

}

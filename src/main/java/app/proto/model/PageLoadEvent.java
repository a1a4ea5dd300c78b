/*
 * Carries one enum-valued load type as a protobuf-lite message, stored as its raw int number so
 * that parsed numbers outside NnsType are kept as they are. A builder changes it through its own
 * setLoadType, which copies its instance before writing and goes through the static mergeLoadType
 * helper to the message's setter. dynamicMethod answers the runtime's requests, while sizing and
 * writing leave the field out whenever it holds DEFAULT_61's number.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PageLoadEvent extends GeneratedMessageLite<PageLoadEvent, PageLoadEvent.PageLoadEventBuilder> implements PageLoadEventOrBuilder {
    public static final PageLoadEvent defaultInstance = new PageLoadEvent();
	/**
	 * Raw enum number; 0 until set or parsed.
	 */
	public int loadType_;
	public static volatile Parser<PageLoadEvent> parser;

	public static Parser<PageLoadEvent> parser() {
		return defaultInstance.getParserForType();
	}

	/**
	 * Stores only the number of the given constant; null is rejected with NullPointerException
	 * instead of being mapped to a default.
	 */
	public final void setLoadType(NnsType v) {
		if (v == null) {
			throw new NullPointerException();
		} else {
			this.loadType_ = v.getNumber();
		}
	}

	public static void mergeLoadType(PageLoadEvent instance, NnsType tmp) {
		instance.setLoadType(tmp);
	}

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
		case NEW_MUTABLE_INSTANCE: {
			return new PageLoadEvent();
		}
		case IS_INITIALIZED: {
			return defaultInstance;
		}
		case VISIT: {
			Visitor visitor = (Visitor)arg0;
			PageLoadEvent other = (PageLoadEvent)arg1;
			// Presence for merging is judged by a non-zero number, so a zero in other never
			// replaces this message's value.
			this.loadType_ = visitor.visitInt(this.loadType_ != 0, this.loadType_, other.loadType_ != 0, other.loadType_);
			MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
			return this;
		}
		case GET_PARSER: {
			// Double-checked locking on the class builds a single parser from the default
			// instance.
			if(parser == null) {
				synchronized(PageLoadEvent.class) {
					if(parser == null) {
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
			CodedInputStream input = (CodedInputStream)arg0;
			ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;

			boolean done = false;

			while (!done) {
				try {
					int tag = input.readTag();
					switch (tag) {
						case 0: {
							done = true;
							break;
						}
						// Tag 8 is (1 << 3) | 0, field 1 as a varint; readEnum returns the raw
						// number without checking it against NnsType.
						case 8: {
							this.loadType_ = input.readEnum();
							break;
						}
						default: {
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					}
				} catch (InvalidProtocolBufferException e) {
					// The partial message travels with the exception; other I/O errors are
					// converted below to the same protobuf exception type.
					throw new RuntimeException(e.setUnfinishedMessage(this));
				} catch (java.io.IOException e) {
					throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
				}
			}
			return defaultInstance;
		}case NEW_BUILDER: {
			return new PageLoadEventBuilder((ProtoSwitchMap)null);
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
        // -1 means the size has not been computed yet. The field is skipped when it equals
        // DEFAULT_61's number, so such a message sizes to 0 bytes.
        int size = super.memoizedSerializedSize;
		if (size != -1) {
			return size;
		} else {
			size = 0;
            if (this.loadType_ != NnsType.DEFAULT_61.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.loadType_);
            }

			super.memoizedSerializedSize = size;
			return size;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Same condition as in getSerializedSize, so the written bytes match the counted size.
        if (this.loadType_ != NnsType.DEFAULT_61.getNumber()) {
            output.writeEnum(1, this.loadType_);
        }
    }


	public static PageLoadEvent getDefaultInstance() {
		return defaultInstance;
	}

	public static PageLoadEvent defaultInstance() {
		return defaultInstance;
	}

    /**
     * The builder starts as a copy-on-write view of the frozen default.
     */
    public static PageLoadEvent.PageLoadEventBuilder newBuilder() {
        return (PageLoadEvent.PageLoadEventBuilder)defaultInstance.toBuilder();
    }

    static {
        // Freezes the shared default once it has been assigned above.
        defaultInstance.makeImmutable();
	}

    public static final class PageLoadEventBuilder extends Builder<PageLoadEvent, PageLoadEvent.PageLoadEventBuilder> implements PageLoadEventOrBuilder {
		public PageLoadEventBuilder() {
			super(PageLoadEvent.defaultInstance());
		}

		// the switch-map argument is not used
		public PageLoadEventBuilder(ProtoSwitchMap switchMap) {
			this();
		}

		public PageLoadEvent.PageLoadEventBuilder setLoadType(NnsType loadType) {
			// copyOnWrite detaches the builder's instance from any message already built before
			// the field changes, so earlier build results stay as they were.
			this.copyOnWrite();
			((PageLoadEvent)this.instance).mergeLoadType((PageLoadEvent)this.instance, loadType);
			return this;
		}
	}
}

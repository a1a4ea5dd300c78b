/*
 * Protocol-buffer lite message with two fields: a UTF-8 app name as field 1 and an enum-coded
 * platform number as field 2. The generated-message runtime drives it through dynamicMethod, which
 * creates instances and builders, merges, parses and hands out the shared parser.
 * getSerializedSize and writeTo emit only fields that differ from their defaults. DEFAULT_INSTANCE
 * is frozen at class load and shared, and the lazily built PARSER is derived from it.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class AppInfo extends GeneratedMessageLite<AppInfo, AppInfo.Builder> implements ChatOrBuilder {
    /**
     * Shared, frozen empty message returned by both getDefault methods and used as the seed for
     * the parser and for new builders.
     */
    public static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    /**
     * Built on first request in dynamicMethod; volatile so the double-checked lock there publishes
     * a fully built parser to other threads.
     */
    public static volatile Parser<AppInfo> PARSER;
    public String appName_ = "";
    /**
     * Raw wire number of the platform enum, kept as an int so any number read from the stream is
     * stored unchanged.
     */
    public int platform_;

    static {
        // Freezes the shared default once at class load, before any caller can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static AppInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getAppName() {
        return this.appName_;
    }

    public static AppInfo getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Each case answers one request from the runtime; which request maps to which case number
        // is decided by ProtoSwitchMap.
        switch (ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new AppInfo();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder(null);
            case 5:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                AppInfo other = (AppInfo) arg2;
                // With the merge visitor, each field takes other's value only when other's is
                // non-default (non-empty string, non-zero number); otherwise this keeps its own,
                // so merging {"", 3} into {"web", 0} gives {"web", 3}.
                this.appName_ = visitor.visitString(!this.appName_.isEmpty(), this.appName_, !other.appName_.isEmpty(), other.appName_);
                this.platform_ = visitor.visitInt(this.platform_ != 0, this.platform_, other.platform_ != 0, other.platform_);
                GeneratedMessageLite.MergeFromVisitor i = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg2;
                boolean done = false;
                // Reads tags until the stream ends (tag 0) or skipField reports an end-group tag;
                // field order on the wire does not matter, and a field seen twice keeps its last
                // value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.appName_ = input.readStringRequireUtf8();
                        } else if (tag != 16) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.platform_ = input.readEnum();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the error before wrapping it, so
                        // callers can see what was read before the failure.
                        RuntimeException setUnfinishedMessage = new RuntimeException(e.setUnfinishedMessage(this));
                        throw setUnfinishedMessage;
                    } catch (IOException e2) {
                        // Plain I/O failures are turned into the protobuf parse exception, which
                        // also carries the partial message.
                        RuntimeException setUnfinishedMessage2 = new RuntimeException(
                                new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        throw setUnfinishedMessage2;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // After parsing, as in the next case, control falls through to the final return of
                // the default instance; the parsed data lives in this.
                break;
            case 7:
                break;
            case 8:
                Parser<AppInfo> parser = PARSER;
                Parser<AppInfo> ps = parser;
                // Double-checked locking: the unlocked read is the fast path, and PARSER is read
                // again under the class lock so that two threads racing here create only one
                // parser.
                if (parser == null) {
                    Class<AppInfo> cls = AppInfo.class;
                    synchronized (cls) {
                        ps = PARSER;
                        if (ps == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<AppInfo> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<AppInfo>(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                            ps = defaultParser;
                        }
                    }
                }
                return ps;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once a size is stored, it is returned as is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: an appName_ of "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4; an
        // empty name adds nothing.
        int computeStringSize = !this.appName_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getAppName()) : 0;
        // Must use the same default test as writeTo, or the reported size would not match the
        // bytes written.
        if (this.platform_ != AppPlatform.DEFAULT_71.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(2, this.platform_);
        }
        this.memoizedSerializedSize = computeStringSize;
        return computeStringSize;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and left off the wire when they hold their
        // default, so a message with every field at its default writes zero bytes.
        if (!this.appName_.isEmpty()) {
            output.writeString(1, getAppName());
        }
        if (this.platform_ != AppPlatform.DEFAULT_71.getNumber()) {
            output.writeEnum(2, this.platform_);
        }
    }

    /**
     * Builder seeded from the default instance; it adds no setters of its own, so only the base
     * Builder's methods act on it.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AppInfo, Builder> implements ChatOrBuilder {
        public Builder() {
            super(AppInfo.getDefault());
        }

        /**
         * The argument is ignored; this form lets dynamicMethod create a builder by passing null.
         */
        public Builder(ProtoSwitchMap marker) {
            this();
        }
    }
}

/*
 * Holds a client configuration as a protobuf lite message: four nested messages (fields 1, 2, 3
 * and 5), a string-to-string map (field 4), two strings (fields 6 and 7) and a double (field 100).
 * The lite runtime drives it through dynamicMethod, which builds the parser and builder, merges
 * two instances through a visitor, and fills a mutable instance from a CodedInputStream.
 * getSerializedSize and writeTo walk the fields in the same order under the same presence tests,
 * so the cached size matches the bytes written. An unset nested message is held as null, but its
 * getter returns that type's default instance.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat.FieldType;

import java.io.IOException;
import java.util.Map.Entry;

public final class ClientConfig extends GeneratedMessageLite<ClientConfig, ClientConfig.ClientConfigBuilder> implements ItemOrBuilder4 {
    /**
     * Shared empty instance, frozen by the static block; getDefaultInstance, defaultInstance and
     * parser() all start from it.
     */
    public static final ClientConfig DEFAULT_INSTANCE = new ClientConfig();
    /**
     * Built lazily by GET_PARSER; volatile so the double-checked lock there publishes a fully
     * constructed parser to other threads.
     */
    public static volatile Parser<ClientConfig> PARSER;
    /**
     * Only written by the VISIT merge, which ORs in the other message's bits.
     */
    public int bitField0_;
    /**
     * Null means field 2 is absent; getAuth substitutes the default instance, while the size and
     * write code test the raw field.
     */
    public AuthConfig auth_;
    /**
     * Starts as the shared immutable empty map; MERGE_FROM_STREAM swaps in a mutable copy before
     * its first insert, and MAKE_IMMUTABLE freezes it again.
     */
    public MapFieldLite<String, String> extras_ = MapFieldLite.emptyMapField();
    public PageInfo network_;
    /**
     * Empty means unset: only a non-empty name is sized, written or treated as present when
     * merging.
     */
    public String name_ = "";
    public LogConfig2 logging_;
    /**
     * Zero means unset, so 0.0 is never written to field 100, and neither is -0.0, because it
     * compares equal to 0.0.
     */
    public double ratio_;
    public StorageConfig storage_;
    public String version_ = "";

    public static final class ConfigDefaults {
        /**
         * Prototype for one extras entry, with a string key and a string value that both default
         * to ""; it parses, sizes and writes each map entry as its own field-4 record.
         */
        public static final MapEntryLite<String, String> entryDefault = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");
    }

    public static final class ClientConfigBuilder extends Builder<ClientConfig, ClientConfigBuilder> implements ItemOrBuilder4 {
        /**
         * The argument is ignored; NEW_BUILDER passes null here.
         */
        public ClientConfigBuilder(MethodSwitchMap2 x0) {
            this();
        }

        public ClientConfigBuilder() {
            // Seeds the builder with the frozen default instance as its prototype.
            super(ClientConfig.defaultInstance());
        }
    }

    /**
     * Never returns null: an absent field 1 reads as PageInfo's default instance, so this getter
     * cannot tell an absent field from an empty one.
     */
    public PageInfo getNetwork() {
        PageInfo pageInfo = this.network_;
        return pageInfo == null ? PageInfo.getDefaultInstance() : pageInfo;
    }

    public AuthConfig getAuth() {
        AuthConfig authConfig = this.auth_;
        return authConfig == null ? AuthConfig.getDefaultInstance() : authConfig;
    }

    public StorageConfig getStorage() {
        StorageConfig storageConfig = this.storage_;
        return storageConfig == null ? StorageConfig.getDefaultInstance() : storageConfig;
    }

    /**
     * Returns the live map rather than a copy; after MAKE_IMMUTABLE it rejects changes.
     */
    public final MapFieldLite<String, String> internalGetExtras() {
        return this.extras_;
    }

    public String getName() {
        return this.name_;
    }

    public LogConfig2 getLogging() {
        LogConfig2 logConfig2 = this.logging_;
        return logConfig2 == null ? LogConfig2.getDefaultInstance() : logConfig2;
    }

    public String getVersion() {
        return this.version_;
    }

    static {
        // Freezes the shared default through MAKE_IMMUTABLE, which locks its extras map.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClientConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClientConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single dispatch point the lite runtime calls for each generic operation; the cases that
     * break out of the switch (the stream merge and GET_DEFAULT_INSTANCE) fall through to return
     * the default instance.
     */
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                // The visitor decides the rule for each field: nested messages and the map are
                // combined by visitMessage and visitMap, and the strings and the double are
                // combined using presence flags, where a value counts as present when it is
                // non-empty or non-zero.
                Visitor visitor = (Visitor) obj;
                ClientConfig clientConfig = (ClientConfig) obj2;
                this.network_ = (PageInfo) visitor.visitMessage(this.network_, clientConfig.network_);
                this.auth_ = (AuthConfig) visitor.visitMessage(this.auth_, clientConfig.auth_);
                this.storage_ = (StorageConfig) visitor.visitMessage(this.storage_, clientConfig.storage_);
                this.extras_ = visitor.visitMap(this.extras_, clientConfig.internalGetExtras());
                this.logging_ = (LogConfig2) visitor.visitMessage(this.logging_, clientConfig.logging_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !clientConfig.name_.isEmpty(), clientConfig.name_);
                this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !clientConfig.version_.isEmpty(), clientConfig.version_);
                boolean z = this.ratio_ != 0.0d;
                double d = this.ratio_;
                boolean z2 = clientConfig.ratio_ != 0.0d;
                this.ratio_ = visitor.visitDouble(z, d, z2, clientConfig.ratio_);
                // Presence bits are combined only when the visitor is the merge visitor.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= clientConfig.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                // Each pass reads one tag, until the end of input or an end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // readTag returns 0 at the end of input, which ends the loop.
                        if (readTag != 0) {
                            // A tag is the field number times 8 plus the wire type: 10 is field 1
                            // with wire type 2 (length-delimited), so this record is network_.
                            if (readTag == 10) {
                                com.google.protobuf.GeneratedMessageLite.Builder builder2;
                                // If network_ is already set, for example by an earlier field-1
                                // record, the new record is merged into it instead of replacing
                                // it, following protobuf's merge rule for repeated message fields.
                                if (this.network_ != null) {
                                    builder2 = this.network_.toBuilder();
                                } else {
                                    builder2 = null;
                                }
                                this.network_ = (PageInfo) codedInputStream.readMessage(PageInfo.parser(), extensionRegistryLite);
                                if (builder2 != null) {
                                    builder2.mergeFrom(this.network_);
                                    this.network_ = (PageInfo) builder2.buildPartial();
                                }
                            } else if (readTag == 18) {
                                com.google.protobuf.GeneratedMessageLite.Builder builder3;
                                if (this.auth_ != null) {
                                    builder3 = this.auth_.toBuilder();
                                } else {
                                    builder3 = null;
                                }
                                this.auth_ = (AuthConfig) codedInputStream.readMessage(AuthConfig.parser(), extensionRegistryLite);
                                if (builder3 != null) {
                                    builder3.mergeFrom(this.auth_);
                                    this.auth_ = (AuthConfig) builder3.buildPartial();
                                }
                            } else if (readTag == 26) {
                                com.google.protobuf.GeneratedMessageLite.Builder builder4;
                                if (this.storage_ != null) {
                                    builder4 = this.storage_.toBuilder();
                                } else {
                                    builder4 = null;
                                }
                                this.storage_ = (StorageConfig) codedInputStream.readMessage(StorageConfig.parser(), extensionRegistryLite);
                                if (builder4 != null) {
                                    builder4.mergeFrom(this.storage_);
                                    this.storage_ = (StorageConfig) builder4.buildPartial();
                                }
                            } else if (readTag == 34) {
                                // The initial map is the shared immutable empty instance, so
                                // inserting into it without this copy would fail.
                                if (!this.extras_.isMutable()) {
                                    this.extras_ = this.extras_.mutableCopy();
                                }
                                // Reads one key/value record from the stream and adds it to
                                // extras_.
                                ConfigDefaults.entryDefault.parseInto(this.extras_, codedInputStream, extensionRegistryLite);
                            } else if (readTag == 42) {
                                com.google.protobuf.GeneratedMessageLite.Builder builder5;
                                if (this.logging_ != null) {
                                    builder5 = this.logging_.toBuilder();
                                } else {
                                    builder5 = null;
                                }
                                this.logging_ = (LogConfig2) codedInputStream.readMessage(LogConfig2.parser(), extensionRegistryLite);
                                if (builder5 != null) {
                                    builder5.mergeFrom(this.logging_);
                                    this.logging_ = (LogConfig2) builder5.buildPartial();
                                }
                            } else if (readTag == 50) {
                                // Tag 50 is field 6; a later occurrence overwrites an earlier one.
                                this.name_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 58) {
                                this.version_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag != 801) {
                                // Unknown tags are skipped and not kept; skipField returns false
                                // for an end-group tag, which also stops parsing.
                                if (!codedInputStream.skipField(readTag)) {
                                    done = true;
                                }
                            } else {
                                this.ratio_ = codedInputStream.readDouble();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions that carry the partly filled
                        // message; plain I/O errors are first wrapped as
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case NEW_BUILDER:
                return new ClientConfigBuilder(null);
            case NEW_MUTABLE_INSTANCE:
                return new ClientConfig();
            // The double-checked lock makes concurrent first callers share one parser.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ClientConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                // Only the map needs freezing; the strings and the double are immutable values,
                // and nested messages are left as they are.
                this.extras_.makeImmutable();
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; it is not
     * recomputed afterwards, so later changes to the message are not reflected in it.
     */
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (this.network_ != null) {
            // Each term counts the tag, the length prefix and the payload; for example, a nested
            // message whose own size is 5 adds 1 + 1 + 5 = 7 bytes.
            i = 0 + CodedOutputStream.computeMessageSize(1, getNetwork());
        }
        if (this.auth_ != null) {
            i += CodedOutputStream.computeMessageSize(2, getAuth());
        }
        if (this.storage_ != null) {
            i += CodedOutputStream.computeMessageSize(3, getStorage());
        }
        for (Entry<String, String> entry : internalGetExtras().entrySet()) {
            // Each entry is counted as its own field-4 record, so an empty map adds nothing.
            i += ConfigDefaults.entryDefault.computeMessageSize(4, entry.getKey(), entry.getValue());
        }
        if (this.logging_ != null) {
            i += CodedOutputStream.computeMessageSize(5, getLogging());
        }
        if (!this.name_.isEmpty()) {
            // For example, the name "ab" costs 1 tag byte + 1 length byte + 2 bytes of text = 4
            // bytes.
            i += CodedOutputStream.computeStringSize(6, getName());
        }
        if (!this.version_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(7, getVersion());
        }
        double d = this.ratio_;
        if (d != 0.0d) {
            // Field 100's tag, 801, needs two varint bytes, plus 8 bytes for the double, giving 10
            // bytes.
            i += CodedOutputStream.computeDoubleSize(100, d);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    /**
     * Must emit exactly the fields getSerializedSize counted, in the same order and under the same
     * presence tests; otherwise length prefixes written from the cached size will not match the
     * bytes that follow.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.network_ != null) {
            codedOutputStream.writeMessage(1, getNetwork());
        }
        if (this.auth_ != null) {
            codedOutputStream.writeMessage(2, getAuth());
        }
        if (this.storage_ != null) {
            codedOutputStream.writeMessage(3, getStorage());
        }
        for (Entry<String, String> entry : internalGetExtras().entrySet()) {
            ConfigDefaults.entryDefault.serializeTo(codedOutputStream, 4, entry.getKey(), entry.getValue());
        }
        if (this.logging_ != null) {
            codedOutputStream.writeMessage(5, getLogging());
        }
        if (!this.name_.isEmpty()) {
            codedOutputStream.writeString(6, getName());
        }
        if (!this.version_.isEmpty()) {
            codedOutputStream.writeString(7, getVersion());
        }
        double d = this.ratio_;
        if (d != 0.0d) {
            codedOutputStream.writeDouble(100, d);
        }
    }
}

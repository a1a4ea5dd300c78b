/*
 * Holds a protobuf-lite settings message with a flag, three strings, a level and two repeated
 * string lists, encoded by hand as fields 1 to 7. The Builder copies its instance on write and
 * then calls the static helpers, which forward to the instance setters and list adders; those turn
 * null strings into empty ones and copy a frozen list before appending. dynamicMethod serves the
 * protobuf runtime: GET_PARSER lazily builds the parser, MERGE_FROM_STREAM decodes tags into
 * fields, VISIT merges another message and MAKE_IMMUTABLE freezes both lists. getSerializedSize
 * caches its total, and writeTo emits the same fields in the same order, leaving out default
 * scalars.
 */
package app.proto.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class ChatSettings extends GeneratedMessageLite<ChatSettings, ChatSettings.Builder> implements SourceOrBuilder {
    public static final ChatSettings DEFAULT_INSTANCE = new ChatSettings();
    public static volatile Parser<ChatSettings> PARSER;
    /**
     * Only touched in VISIT, where a merge ORs in the other message's bits.
     */
    public int bitField;
    public boolean enabled;
    public String nickname;
    public String avatarUrl;
    public int level;
    public String remark;
    public Internal.ProtobufList<String> labels;
    public Internal.ProtobufList<String> aliases;

    /**
     * Strings start empty and lists start as empty protobuf lists, so the isEmpty, size and
     * isModifiable calls work on a fresh instance.
     */
    public ChatSettings() {
        remark = "";
        nickname = "";
        avatarUrl = "";
        labels = emptyProtobufList();
        aliases = emptyProtobufList();
    }

    // Static mutators called by the builder on its copied instance.
    public static void setLevel(ChatSettings chatSettings, int i) {
        chatSettings.setLevel(i);
    }

    public static void addAllLabels(ChatSettings chatSettings, Iterable iterable) {
        chatSettings.addAllLabels(iterable);
    }

    public static void setRemark(ChatSettings chatSettings, String s) {
        chatSettings.setRemark(s);
    }

    public static void setEnabled(ChatSettings chatSettings, boolean z) {
        chatSettings.setEnabled(z);
    }

    public static void addAllAliases(ChatSettings chatSettings, Iterable iterable) {
        chatSettings.addAllAliases(iterable);
    }

    public static void addLabels(ChatSettings chatSettings, String s) {
        chatSettings.addLabels(s);
    }

    public static void addAliases(ChatSettings chatSettings, String s) {
        chatSettings.addAliases(s);
    }

    public static ChatSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ChatSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChatSettings.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final void setEnabled(boolean z) {
        enabled = z;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public final void setLevel(int value) {
        level = value;
    }


    public String getRemark() {
        return this.remark;
    }

    public final void setRemark(String value) {
        
        // A null remark is stored as an empty string, which the encoders treat as absent, so
        // setRemark(null) clears the field.
        if (value == null) {
            value = "";
        }
        this.remark = value;
        
    }

    public List<String> getLabelsList() {
        return labels;
    }

    /**
     * A list frozen by MAKE_IMMUTABLE reports isModifiable false; it is replaced by a mutable
     * copy, so the frozen list itself stays unchanged.
     */
    public final void ensureLabelsIsMutable() {
        if (!this.labels.isModifiable()) {
            this.labels =
                    GeneratedMessageLite.mutableCopy(this.labels);
        }
    }

    public final void addAllLabels(Iterable<String> iterable) {
        ensureLabelsIsMutable();
        // Appends the iterable's elements in order after any existing ones.
        AbstractMessageLite.addAll(iterable, this.labels);
    }

    public final void addLabels(String str) {
        
        // Null becomes an empty string that is still added as an element and later encoded, unlike
        // an empty singular string, which is left out.
        if (str == null) {
            str = "";
        }
        ensureLabelsIsMutable();
        this.labels.add(str);
        
    }

    public List<String> getAliasesList() {
        return aliases;
    }

    /**
     * Same copy-before-write rule as ensureLabelsIsMutable, applied to aliases.
     */
    public final void ensureAliasesIsMutable() {
        if (!this.aliases.isModifiable()) {
            this.aliases =
                    GeneratedMessageLite.mutableCopy(this.aliases);
        }
    }

    public final void addAllAliases(Iterable<String> iterable) {
        ensureAliasesIsMutable();
        AbstractMessageLite.addAll(iterable, this.aliases);
    }

    public final void addAliases(String str) {
        // Same rule as addLabels: null is added as an empty element.
        if (str == null) {
            str = "";
        }
        ensureAliasesIsMutable();
        this.aliases.add(str);
    }

 
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatSettings();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes both lists, so any later add must first swap in a mutable copy.
                this.labels.makeImmutable();
                this.aliases.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                ChatSettings chatSettings = (ChatSettings) obj2;
                // For the boolean the value doubles as its presence flag, so only true counts as
                // set; a merge can turn false into true but not true into false.
                this.enabled = visitor.visitBoolean(this.enabled, this.enabled,
                        chatSettings.enabled, chatSettings.enabled);
                this.nickname = visitor.visitString(!this.nickname.isEmpty(), this.nickname,
                        !chatSettings.nickname.isEmpty(), chatSettings.nickname);
                this.avatarUrl = visitor.visitString(!this.avatarUrl.isEmpty(), this.avatarUrl,
                        !chatSettings.avatarUrl.isEmpty(), chatSettings.avatarUrl);
                this.level = visitor.visitInt(this.level != 0, this.level,
                        chatSettings.level != 0, chatSettings.level);
                this.remark = visitor.visitString(!this.remark.isEmpty(), this.remark,
                        !chatSettings.remark.isEmpty(), chatSettings.remark);
                // Lists are combined by the visitor; for a merge, the other message's elements are
                // appended after these.
                this.labels = visitor.visitList(this.labels, chatSettings.labels);
                this.aliases = visitor.visitList(this.aliases, chatSettings.aliases);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= chatSettings.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                while (!z) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tags here: 8 is field 1 varint, 18, 26 and 42 are fields 2, 3 and 5
                        // length-delimited, 32 is field 4 varint, and 50 and 58 are fields 6 and 7
                        // length-delimited. A later value for a singular field overwrites an
                        // earlier one.
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 8) {
                            this.enabled = codedInputStream.readBool();
                        } else if (readTag == 18) {
                            this.nickname = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            this.avatarUrl = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 32) {
                            this.level = codedInputStream.readInt32();
                        } else if (readTag == 42) {
                            this.remark = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 50) {
                            // Each occurrence of field 6 appends one element, copying the list
                            // first if it is frozen, so the order and repeats from the stream are
                            // kept.
                            String readStringRequireUtf8 = codedInputStream.readStringRequireUtf8();
                            if (!this.labels.isModifiable()) {
                                this.labels =
                                        mutableCopy(this.labels);
                            }
                            this.labels.add(readStringRequireUtf8);
                        } else if (readTag == 58) {
                            // Field 7 is handled the same way for aliases.
                            String readStringRequireUtf82 = codedInputStream.readStringRequireUtf8();
                            if (!this.aliases.isModifiable()) {
                                this.aliases =
                                        mutableCopy(this.aliases);
                            }
                            this.aliases.add(readStringRequireUtf82);
                        } else if (!codedInputStream.skipField(readTag)) {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Decoding errors leave the partly filled message attached to an unchecked
                        // wrapper; IOExceptions are converted first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                                e2.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                // Falls out of the switch to the shared return of DEFAULT_INSTANCE.
                break;
            }
            case GET_PARSER:
                // Double-checked locking on the class creates the parser once; the volatile field
                // lets the unlocked check see it fully built.
                if (PARSER == null) {
                    synchronized (ChatSettings.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; after the first call the stored total is reused.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (this.enabled) {
            i2 = 0 + CodedOutputStream.computeBoolSize(1, this.enabled);
        }
        if (!this.nickname.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getNickname());
        }
        if (!this.avatarUrl.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, getAvatarUrl());
        }
        int i3 = this.level;
        if (i3 != 0) {
            i2 += CodedOutputStream.computeInt32Size(4, i3);
        }
        if (!this.remark.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(5, getRemark());
        }
        // Repeated strings are summed without tags, then one tag byte is added per element,
        // because tags 50 and 58 each fit in one varint byte.
        int i4 = 0;
        for (int i5 = 0; i5 < this.labels.size(); i5++) {
            i4 += CodedOutputStream.computeStringSizeNoTag(this.labels.get(i5));
        }
        // Example: labels ["ab", ""] give (1+2) + (1+0) = 4 payload bytes plus 2 tag bytes, adding
        // 6 to the total.
        int size = i2 + i4 + (getLabelsList().size() * 1);
        int i6 = 0;
        for (int i7 = 0; i7 < this.aliases.size(); i7++) {
            i6 += CodedOutputStream.computeStringSizeNoTag(this.aliases.get(i7));
        }
        int size2 = size + i6 + (getAliasesList().size() * 1);
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Field order and the default checks match getSerializedSize, so the bytes written equal
        // the computed size.
        if (this.enabled) {
            codedOutputStream.writeBool(1, this.enabled);
        }
        if (!this.nickname.isEmpty()) {
            codedOutputStream.writeString(2, getNickname());
        }
        if (!this.avatarUrl.isEmpty()) {
            codedOutputStream.writeString(3, getAvatarUrl());
        }
        int i = this.level;
        if (i != 0) {
            codedOutputStream.writeInt32(4, i);
        }
        if (!this.remark.isEmpty()) {
            codedOutputStream.writeString(5, getRemark());
        }
        // Every list element is written, empty strings included, each under its own tag.
        for (int i2 = 0; i2 < this.labels.size(); i2++) {
            codedOutputStream.writeString(6, this.labels.get(i2));
        }
        for (int i3 = 0; i3 < this.aliases.size(); i3++) {
            codedOutputStream.writeString(7, this.aliases.get(i3));
        }
    }

    static {
        // Freezes the default instance's lists, so builders starting from it must copy before
        // adding.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatSettings, ChatSettings.Builder>
            implements SourceOrBuilder {
        public Builder() {
            super(ChatSettings.defaultInstance());
        }

        /* synthetic */ public Builder(ProtoSwitchMap o) {
            this();
        }

        /**
         * Reads from the builder's current instance without copying it.
         */
        public String getNickname() {
            return ((ChatSettings) this.instance).getNickname();
        }

        public Builder setEnabled(boolean z) {
            // copyOnWrite runs before each change so that the instance being changed is the
            // builder's own copy and not the frozen default or an already built message; the
            // static helper then applies the change.
            copyOnWrite();
            ChatSettings.setEnabled((ChatSettings) this.instance, z);
            return this;
        }

        public Builder setLevel(int i) {
            copyOnWrite();
            ChatSettings.setLevel((ChatSettings) this.instance, i);
            return this;
        }

        public Builder addAllLabels(Iterable<String> iterable) {
            copyOnWrite();
            ChatSettings.addAllLabels((ChatSettings) this.instance, iterable);
            return this;
        }

        public Builder addLabels(String str) {
            copyOnWrite();
            ChatSettings.addLabels((ChatSettings) this.instance, str);
            return this;
        }

        public Builder addAllAliases(Iterable<String> iterable) {
            copyOnWrite();
            ChatSettings.addAllAliases((ChatSettings) this.instance, iterable);
            return this;
        }

        public Builder addAliases(String str) {
            copyOnWrite();
            ChatSettings.addAliases((ChatSettings) this.instance, str);
            return this;
        }


        /**
         * Passing null clears the remark through setRemark's null-to-empty rule.
         */
        public Builder setRemark(String str) {
            copyOnWrite();
            ChatSettings.setRemark((ChatSettings) this.instance, str);
            return this;
        }


    }
}

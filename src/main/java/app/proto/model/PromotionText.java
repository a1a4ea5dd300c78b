/*
 * Holds a name and a description as a two-field protobuf lite message, built through
 * PromotionTextBuilder. newBuilder goes through toBuilder on the immutable DEFAULT_INSTANCE, and
 * each builder setter copies the working instance before calling the matching null-to-empty setter
 * on it. dynamicMethod merges through a visitor, parses fields 1 and 2 from a stream and lazily
 * creates a shared parser. writeTo and getSerializedSize emit and measure both fields, skipping
 * empty ones.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PromotionText extends GeneratedMessageLite<PromotionText, PromotionText.PromotionTextBuilder> implements PromotionTextOrBuilder {
    public static final PromotionText DEFAULT_INSTANCE= new PromotionText();
    /**
     * Left null until the first GET_PARSER request fills it under the class lock; volatile so the
     * double-checked read sees a fully built parser.
     */
    public static volatile Parser<PromotionText> cachedParser;
    public String name="";
    public String description="";
    
    /**
     * Each setter calls copyOnWrite first, so the change lands on a private mutable copy rather
     * than the shared default instance or a message already built from this builder. Setters
     * return the builder for chaining, as in newBuilder().setName(a).setDescription(b).
     */
    public static final class PromotionTextBuilder extends  GeneratedMessageLite.Builder<PromotionText, PromotionTextBuilder> implements PromotionTextOrBuilder{
        public PromotionTextBuilder() {
            super(PromotionText.defaultInstance());
        }
    
         public PromotionTextBuilder setName(String value) {
             copyOnWrite();
            instance.setName(value);
            return this;
         }

         public PromotionTextBuilder setDescription(String value) {
             copyOnWrite();
             instance.setDescription(value);
             return this;
           }
    }
    
    /**
     * Maps null to the empty string instead of throwing; the serializers treat the empty string as
     * unset, so a null name is simply not written.
     */
    public final void setName(String str) {
        if (str == null) {
            str = "";
        }
        this.name = str;
    }
    public final void setDescription(String str) {
        if (str == null) {
            str = "";
        }
        this.description = str;
    }
    
    public static PromotionText defaultInstance(){
        return DEFAULT_INSTANCE;
    }
    
    public String getName() {
        return this.name;
    }
    public String getDescription() {
        return this.description;
    }
    
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PromotionText();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new PromotionTextBuilder();
            // Each field is passed with a flag saying whether it is non-empty. A merge visitor
            // keeps this value when the other message's value is empty and takes the other's value
            // otherwise.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                PromotionText promotionText = (PromotionText) obj2;
                String str = this.name;
                String str2 = promotionText.name;
                this.name = visitor.visitString(!str.isEmpty(), this.name, !str2.isEmpty(), str2);
                this.description = visitor.visitString(!this.description.isEmpty(), this.description, !promotionText.description.isEmpty(), promotionText.description);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                while (!z) {
                    try {
                        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited strings
                        // ((n << 3) | 2). Tag 0 marks the end of input, and any other tag is
                        // skipped; skipField returns false on an end-group tag, which stops the
                        // loop.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 10) {
                            this.name = codedInputStream.readStringRequireUtf8();
                        } else if (readTag != 18) {
                            if (!codedInputStream.skipField(readTag)) {
                                z = true;
                            }
                        } else {
                            this.description = codedInputStream.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        // Errors are rethrown inside a RuntimeException, because dynamicMethod
                        // declares no checked exceptions, with this partly parsed message
                        // attached.
                        try {
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    } catch (IOException e3) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (cachedParser == null) {
                    synchronized (PromotionText.class) {
                        if (cachedParser == null) {
                            cachedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return cachedParser;
            default:
                throw new UnsupportedOperationException();
        }
        
    }
    
    /**
     * toBuilder on the default instance reaches the NEW_BUILDER case and seeds the builder from
     * the default, so every builder starts with both fields empty.
     */
    public static PromotionTextBuilder newBuilder(){
        return (PromotionTextBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    
        public static PromotionText getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<PromotionText> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.name.isEmpty()) {
            codedOutputStream.writeString(1, getName());
        }
        if (!this.description.isEmpty()) {
            codedOutputStream.writeString(2, getDescription());
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; the total is cached, so fields must not change after the
        // first call. For example, name "ab" with an empty description gives 1 tag byte + 1 length
        // byte + 2 bytes = 4.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.name.isEmpty()) {
            i2 = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.description.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getDescription());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }
    
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}

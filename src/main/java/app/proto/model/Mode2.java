/*
 * Holds a protobuf-lite message with a single enum field, mode, stored as its number in field 1.
 * dynamicMethod answers the library's requests for new instances, builders, merging, parsing and a
 * lazily built parser, while getSerializedSize and writeTo emit the field only when it differs
 * from ModeType.DEFAULT_27. ModeBuilder sets the mode on a copy of the frozen default instance
 * through setModeOf.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Mode2 extends GeneratedMessageLite<Mode2, Mode2.ModeBuilder> implements ConfigOrBuilder6 {
   public static final Mode2 DEFAULT_INSTANCE;
   /**
    * Raw enum number rather than a ModeType; parsing may store numbers the enum does not define,
    * and they are written back as read.
    */
   public int mode_;
   public static volatile Parser<Mode2> PARSER;

   public static Mode2 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Accessor used by the builder.
   public static void setModeOf(Mode2 message, ModeType value) {
      message.setMode(value);
   }

   public static Mode2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Mode2.ModeBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<Mode2> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * Null is rejected with NullPointerException instead of being mapped to a default, so the field
    * only changes for a real ModeType.
    */
   public final void setMode(ModeType value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.mode_ = value.getNumber();
      }
   }

   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
         return new Mode2();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new Mode2.ModeBuilder((ProtoSwitchMap)null);
      case 5:
         Visitor visitor = (Visitor)arg0;
         Mode2 other = (Mode2)arg1;
         // Zero is treated as unset when telling the visitor which side holds a value; the
         // visitor's result replaces mode_.
         this.mode_ = visitor.visitInt(this.mode_ != 0, this.mode_, other.mode_ != 0, other.mode_);
         GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;

         while(!done) {
            try {
               int tag = input.readTag();
               // Tag 8 is field 1 as a varint ((1 << 3) | 0); tag 0 ends the input, and other tags
               // are skipped, with skipField returning false on an end-group tag.
               if (tag == 0) {
                  done = true;
               } else if (tag == 8) {
                  this.mode_ = input.readEnum();
               } else if (!input.skipField(tag)) {
                  done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               // Failures are rethrown unchecked, with this partly parsed message attached as the
               // unfinished message.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
      // The parse loop falls through into this case, so the method then returns DEFAULT_INSTANCE.
      case 7:
         break;
      case 8:
         // Double-checked creation under the class lock; PARSER is volatile, so the unlocked test
         // never sees a half-built parser.
         if (PARSER == null) {
            synchronized(Mode2.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
      // Cached in memoizedSerializedSize, where -1 means not yet computed.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // If mode_ is, say, 3 and that differs from the default number, the field adds 1 tag byte
         // and 1 varint byte, 2 in all; otherwise the size stays 0.
         if (this.mode_ != ModeType.DEFAULT_27.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.mode_);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Uses the same default test as getSerializedSize, so the reported size matches the bytes
      // written.
      if (this.mode_ != ModeType.DEFAULT_27.getNumber()) {
         output.writeEnum(1, this.mode_);
      }

   }

   static {
      // Frozen before use, so builders start from copies of it instead of changing it.
      Mode2 instance = new Mode2();
      DEFAULT_INSTANCE = instance;
      instance.makeImmutable();
   }

   /**
    * setMode calls copyOnWrite first, so the change lands on a private copy of the message and the
    * builder can be chained.
    */
   public static final class ModeBuilder extends Builder<Mode2, Mode2.ModeBuilder> implements ConfigOrBuilder6 {
      public ModeBuilder() {
         super(Mode2.defaultInstance());
      }

      public ModeBuilder(ProtoSwitchMap ignored) {
         this();
      }

      public Mode2.ModeBuilder setMode(ModeType value) {
         this.copyOnWrite();
         Mode2.setModeOf((Mode2)this.instance, value);
         return this;
      }
   }
}

/*
 * Holds a five-field protobuf-lite message with setters, and converts it to and from the protobuf
 * wire format. The runtime calls dynamicMethod with an operation selector to create instances,
 * builders and the parser, to merge through a visitor, or to decode a CodedInputStream into the
 * fields; getSerializedSize and writeTo encode the same fields with matching numbers and
 * skip-if-default tests. Builder methods copy their held instance and then call the static
 * setters, which write the fields. DEFAULT_INSTANCE is frozen at class load and seeds both
 * newBuilder and the lazily created PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ScalarMessage extends GeneratedMessageLite<ScalarMessage, ScalarMessage.Builder> implements TextOrBuilder3 {
   /**
    * Shared empty message: newBuilder, Builder and the parser all start from it, and the static
    * block freezes it.
    */
   public static final ScalarMessage DEFAULT_INSTANCE = new ScalarMessage();
   public int count;
   public float weight;
   /**
    * Kept non-null (setLabel turns null into the empty string), so the isEmpty tests elsewhere
    * need no null check.
    */
   public String label = "";
   public boolean enabled;
   public long duration;
   /**
    * Created on first request in dynamicMethod; volatile so the double-checked lock there
    * publishes a fully built parser.
    */
   public static volatile Parser<ScalarMessage> PARSER;

   public String getLabel() {
      return this.label;
   }

   /**
    * The Builder calls these static forms on its held instance; each one delegates to the matching
    * instance setter.
    */
   public static void setWeight(ScalarMessage instance, float value) {
      instance.setWeight(value);
   }

   public final void setWeight(float value) {
      this.weight = value;
   }

   public static void setCount(ScalarMessage instance, int value) {
      instance.setCount(value);
   }

   public final void setCount(int value) {
      this.count = value;
   }

   public static void setDuration(ScalarMessage instance, long value) {
      instance.setDuration(value);
   }

   public final void setDuration(long value) {
      this.duration = value;
   }

   public static void setLabel(ScalarMessage instance, String value) {
      instance.setLabel(value);
   }

   public final void setLabel(String value) {
      // A null label is stored as the empty string
      if (value == null) {
         this.label = "";
      } else {
         this.label = value;
      }
   }

   public static void setEnabled(ScalarMessage instance, boolean value) {
      instance.setEnabled(value);
   }

   public final void setEnabled(boolean value) {
      this.enabled = value;
   }

   public static ScalarMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ScalarMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static ScalarMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * toBuilder on the shared default gives a builder holding that instance; its first setter call
    * copies the instance before writing.
    */
   public static ScalarMessage.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // The selector is mapped through MethodSwitchMap to the small integers below, and each case
      // handles one runtime operation.
      switch(MethodSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
         return new ScalarMessage();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new ScalarMessage.Builder();
      case 5:
         GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
         ScalarMessage other = (ScalarMessage)arg1;
         // Each visit call gets, for this and for other, a has flag (the value differs from its
         // default) plus the value, and the visitor returns the result; zero, 0.0 and the empty
         // string count as unset.
         this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
         this.weight = visitor.visitFloat(this.weight != 0.0F, this.weight, other.weight != 0.0F, other.weight);
         this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
         // The boolean is passed as its own has flag, so false is treated as unset.
         boolean thisEnabled = this.enabled;
         boolean otherEnabled = other.enabled;
         this.enabled = visitor.visitBoolean(thisEnabled, thisEnabled, otherEnabled, otherEnabled);
         this.duration = visitor.visitLong(this.duration != 0L, this.duration, other.duration != 0L, other.duration);
         GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;

         try {
            // Each tag is (field number << 3) | wire type
            while(!done) {
               // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), the length-prefixed label; 21 is
               // field 2 with wire type 5, a 32-bit float; 8, 32 and 40 are fields 1, 4 and 5 as
               // varints.
               int tag = input.readTag();
               switch(tag) {
               // A tag of 0 marks the end of the input.
               case 0:
                  done = true;
                  break;
               case 8:
                  this.count = input.readUInt32();
                  break;
               case 21:
                  this.weight = input.readFloat();
                  break;
               case 26:
                  // Bytes that are not valid UTF-8 are rejected with an exception instead of being
                  // stored.
                  this.label = input.readStringRequireUtf8();
                  break;
               case 32:
                  this.enabled = input.readBool();
                  break;
               case 40:
                  this.duration = input.readInt64();
                  break;
               default:
                  // Unrecognised tags are skipped, so input with extra fields still parses;
                  // skipField returns false on an end-group tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Parse errors are rethrown unchecked, carrying this partly filled message so callers
            // can see what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
         } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
         }
      case 7:
         break;
      case 8:
         if (PARSER == null) {
            synchronized(ScalarMessage.class) {
               if (PARSER == null) {
                  // The second null test, inside the lock, stops two threads that both saw null
                  // from each creating a parser.
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
      // -1 means not yet computed; once a total is stored it is returned on later calls without
      // rechecking the fields.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.count != 0) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, this.count);
         }

         if (this.weight != 0.0F) {
            size += CodedOutputStream.computeFloatSize(2, this.weight);
         }

         // For example, label "abc" adds one tag byte, one length byte and three data bytes, 5 in
         // all.
         if (!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.getLabel());
         }

         if (this.enabled) {
            size += CodedOutputStream.computeBoolSize(4, this.enabled);
         }

         if (this.duration != 0L) {
            size += CodedOutputStream.computeInt64Size(5, this.duration);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fields holding their default (0, 0.0, empty, false) are skipped, matching the tests in
      // getSerializedSize so the written length equals the computed size.
      if (this.count != 0) {
         output.writeUInt32(1, this.count);
      }

      if (this.weight != 0.0F) {
         output.writeFloat(2, this.weight);
      }

      if (!this.label.isEmpty()) {
         output.writeString(3, this.getLabel());
      }

      if (this.enabled) {
         output.writeBool(4, this.enabled);
      }

      if (this.duration != 0L) {
         output.writeInt64(5, this.duration);
      }

   }

   static {
      // Freezes the shared default so the prototype used by newBuilder, Builder and the parser
      // cannot be changed.
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Each setter copies the held message if needed, writes one field and returns this, so calls
    * can be chained.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<ScalarMessage, ScalarMessage.Builder> implements TextOrBuilder3 {
      public Builder() {
         super(ScalarMessage.defaultInstance());
      }

      /**
       * The argument is ignored and construction is the same as in the no-argument form.
       */
      public Builder(MethodSwitchMap switchMap) {
         this();
      }

      public ScalarMessage.Builder setWeight(float value) {
         // copyOnWrite gives the builder its own copy before it changes anything, so the shared
         // default or a message already returned by build is not altered.
         this.copyOnWrite();
         ScalarMessage.setWeight((ScalarMessage)this.instance, value);
         return this;
      }

      public ScalarMessage.Builder setCount(int value) {
         this.copyOnWrite();
         ScalarMessage.setCount((ScalarMessage)this.instance, value);
         return this;
      }

      public ScalarMessage.Builder setDuration(long value) {
         this.copyOnWrite();
         ScalarMessage.setDuration((ScalarMessage)this.instance, value);
         return this;
      }

      /**
       * A null value passes through to setLabel, which stores it as the empty string.
       */
      public ScalarMessage.Builder setLabel(String value) {
         this.copyOnWrite();
         ScalarMessage.setLabel((ScalarMessage)this.instance, value);
         return this;
      }

      public ScalarMessage.Builder setEnabled(boolean value) {
         this.copyOnWrite();
         ScalarMessage.setEnabled((ScalarMessage)this.instance, value);
         return this;
      }
   }
}

/*
 * Holds an eight-field protobuf-lite message and converts it to and from the protobuf wire format.
 * The runtime calls dynamicMethod with an operation selector to create instances, builders and the
 * parser, to merge through a visitor, or to decode a CodedInputStream into the public fields.
 * getSerializedSize and writeTo encode the same fields with the same field numbers and the same
 * skip-if-default tests. DEFAULT_INSTANCE is frozen when the class loads and is the starting point
 * for the builder and for the lazily created PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MixedMessage extends GeneratedMessageLite<MixedMessage, MixedMessage.Builder> implements TextOrBuilder4 {
   /**
    * Shared empty message: every Builder starts from it and the parser is built around it, and the
    * static block freezes it so it cannot change.
    */
   public static final MixedMessage DEFAULT_INSTANCE = new MixedMessage();
   public int count;
   public float weight;
   public long offset;
   /**
    * Starts as the empty string rather than null, so the isEmpty tests in merging, sizing and
    * writing need no null check.
    */
   public String name = "";
   public long size;
   public boolean active;
   public boolean visible;
   public boolean locked;
   /**
    * Created on first request inside dynamicMethod; volatile so the double-checked lock there
    * hands other threads a fully built parser.
    */
   public static volatile Parser<MixedMessage> PARSER;

   public String getName() {
      return this.name;
   }

   public static MixedMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<MixedMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static MixedMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // The selector is mapped through MethodSwitchMap to the small integers below, and each case
      // handles one runtime operation.
      switch(MethodSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
         return new MixedMessage();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new MixedMessage.Builder();
      case 5:
         GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
         MixedMessage other = (MixedMessage)arg1;
         // Each visit call gets, for this and for other, a has flag (the value differs from its
         // default) plus the value, and the visitor returns the result; zero, 0.0 and the empty
         // string count as unset.
         this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
         this.weight = visitor.visitFloat(this.weight != 0.0F, this.weight, other.weight != 0.0F, other.weight);
         this.offset = visitor.visitLong(this.offset != 0L, this.offset, other.offset != 0L, other.offset);
         this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
         this.size = visitor.visitLong(this.size != 0L, this.size, other.size != 0L, other.size);
         // For booleans the value itself is passed as the has flag, so false is treated as unset.
         boolean thisValue = this.active;
         boolean otherValue = other.active;
         this.active = visitor.visitBoolean(thisValue, thisValue, otherValue, otherValue);
         thisValue = this.visible;
         otherValue = other.visible;
         this.visible = visitor.visitBoolean(thisValue, thisValue, otherValue, otherValue);
         thisValue = this.locked;
         otherValue = other.locked;
         this.locked = visitor.visitBoolean(thisValue, thisValue, otherValue, otherValue);
         GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;

         try {
            // Each tag is (field number << 3) | wire type
            while(!done) {
               // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), a length-prefixed string; tag 21
               // is field 2 with wire type 5 (2 << 3 | 5), a 32-bit float; the other cases use
               // wire type 0, a varint.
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
               case 24:
                  this.offset = input.readInt64();
                  break;
               case 34:
                  // Bytes that are not valid UTF-8 are rejected with an exception instead of being
                  // stored.
                  this.name = input.readStringRequireUtf8();
                  break;
               case 40:
                  this.size = input.readInt64();
                  break;
               case 48:
                  this.active = input.readBool();
                  break;
               case 56:
                  this.visible = input.readBool();
                  break;
               case 64:
                  this.locked = input.readBool();
                  break;
               default:
                  // Unrecognised tags are skipped, so input carrying extra fields still parses;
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
            synchronized(MixedMessage.class) {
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
      // -1 means not yet computed; once a total is stored it is returned without rechecking the
      // fields.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Each test matches the one in writeTo, so the total equals the bytes written; for
         // example, count 150 costs one tag byte plus a two-byte varint, 3 bytes.
         if (this.count != 0) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, this.count);
         }

         if (this.weight != 0.0F) {
            size += CodedOutputStream.computeFloatSize(2, this.weight);
         }

         if (this.offset != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.offset);
         }

         if (!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.getName());
         }

         if (this.size != 0L) {
            size += CodedOutputStream.computeInt64Size(5, this.size);
         }

         if (this.active) {
            size += CodedOutputStream.computeBoolSize(6, this.active);
         }

         if (this.visible) {
            size += CodedOutputStream.computeBoolSize(7, this.visible);
         }

         if (this.locked) {
            size += CodedOutputStream.computeBoolSize(8, this.locked);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fields holding their default (0, 0.0, empty, false) are not written, and the rest go out
      // in ascending field-number order.
      if (this.count != 0) {
         output.writeUInt32(1, this.count);
      }

      if (this.weight != 0.0F) {
         output.writeFloat(2, this.weight);
      }

      if (this.offset != 0L) {
         output.writeInt64(3, this.offset);
      }

      if (!this.name.isEmpty()) {
         output.writeString(4, this.getName());
      }

      if (this.size != 0L) {
         output.writeInt64(5, this.size);
      }

      if (this.active) {
         output.writeBool(6, this.active);
      }

      if (this.visible) {
         output.writeBool(7, this.visible);
      }

      if (this.locked) {
         output.writeBool(8, this.locked);
      }

   }

   static {
      // Freezes the shared default so the prototype that builders and the parser start from cannot
      // be changed.
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Defines no setters of its own; it only binds the inherited builder to the shared default
    * instance.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<MixedMessage, MixedMessage.Builder> implements TextOrBuilder4 {
      public Builder() {
         super(MixedMessage.defaultInstance());
      }

      /**
       * The argument is ignored and construction is the same as in the no-argument form.
       */
      public Builder(MethodSwitchMap switchMap) {
         this();
      }
   }
}

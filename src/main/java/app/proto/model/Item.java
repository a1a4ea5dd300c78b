/*
 * Holds a protobuf-lite message with three fields: a name string (field 1), an enum stored as its
 * raw number (field 2) and a URL string (field 4). The library drives it through dynamicMethod,
 * which creates instances and builders, merges, parses wire bytes into this object and hands out a
 * shared parser. getSerializedSize and writeTo encode the same three fields, each only when it
 * differs from its default. An immutable default instance is built once in the static block, and
 * ItemBuilder edits a copy of it through the static set...Of accessors.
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

public final class Item extends GeneratedMessageLite<Item, Item.ItemBuilder> implements ItemOrBuilder2 {
   /**
    * Shared empty message, frozen in the static block; newBuilder, parser and the builder
    * constructor all start from it.
    */
   public static final Item DEFAULT_INSTANCE;
   public int kind_;
   public String name_ = "";
   /**
    * Created lazily under the class lock in dynamicMethod; volatile so the unlocked null test sees
    * a fully built parser.
    */
   public static volatile Parser<Item> PARSER;
   public String url_ = "";

   // Accessors used by the builder.
   public static void setNameOf(Item message, String value) {
      message.setName(value);
   }

   public static void setUrlOf(Item message, String value) {
      message.setUrl(value);
   }

   public static Item defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Item getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Item.ItemBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<Item> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public String getName() {
      return this.name_;
   }

   /**
    * A null argument becomes the empty string, so name_ is never null and the isEmpty checks in
    * merging and encoding stay valid.
    */
   public final void setName(String value) {
      if (value == null) {
         value = "";
      }
      this.name_ = value;
   }

   public String getUrl() {
      return this.url_;
   }

   /**
    * Same null-to-empty rule as setName, which keeps url_ non-null.
    */
   public final void setUrl(String value) {
      if (value == null) {
         value = "";
      }
      this.url_ = value;
   }

   /**
    * Dispatches library requests by the ordinal mapped through ProtoSwitchMap; each case returns a
    * fresh message, the default instance, null, a builder or the parser, or mutates this message
    * in place.
    */
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
         return new Item();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new Item.ItemBuilder((ProtoSwitchMap)null);
      case 5:
         Visitor visitor = (Visitor)arg0;
         Item other = (Item)arg1;
         // For each field the visitor gets whether this and other hold a non-default value plus
         // both values, and its result replaces the field; an empty string or zero counts as
         // unset.
         this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
         this.kind_ = visitor.visitInt(this.kind_ != 0, this.kind_, other.kind_ != 0, other.kind_);
         this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
         GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;

         while(!done) {
            try {
               // A tag packs (field << 3) | wire type, so 10 is field 1 length-delimited, 16 is
               // field 2 varint and 34 is field 4 length-delimited; 0 means end of input.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.name_ = input.readStringRequireUtf8();
                  break;
               case 16:
                  // The raw number is stored as an int, so values outside MusicType are kept and
                  // written back unchanged.
                  this.kind_ = input.readEnum();
                  break;
               case 34:
                  this.url_ = input.readStringRequireUtf8();
                  break;
               default:
                  // Unknown fields are skipped and not kept; skipField returns false on an
                  // end-group tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Parse failures leave as unchecked exceptions that carry this partly filled
               // message as the unfinished message.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
      // After the parse loop control falls into this case and breaks, so the method returns
      // DEFAULT_INSTANCE.
      case 7:
         break;
      case 8:
         // Double-checked locking: the outer test skips the lock once PARSER is set, the inner one
         // stops two threads from each creating a parser.
         if (PARSER == null) {
            synchronized(Item.class) {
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
      // -1 marks the size as not yet computed; once stored, later calls return the cached value
      // without reading the fields.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Each field counts only when non-default, matching writeTo; a name of "ab" adds 1 tag
         // byte, 1 length byte and 2 data bytes, 4 in all.
         if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.getName());
         }

         if (this.kind_ != MusicType.DEFAULT_59.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.kind_);
         }

         if (!this.url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.getUrl());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Writes fields in number order 1, 2, 4 under the same default checks getSerializedSize uses,
    * so the bytes written equal the size it reports.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.name_.isEmpty()) {
         output.writeString(1, this.getName());
      }

      if (this.kind_ != MusicType.DEFAULT_59.getNumber()) {
         output.writeEnum(2, this.kind_);
      }

      if (!this.url_.isEmpty()) {
         output.writeString(4, this.getUrl());
      }

   }

   static {
      // Made immutable before any builder starts from it, so edits through ItemBuilder go to
      // copies and never to the shared default.
      Item instance = new Item();
      DEFAULT_INSTANCE = instance;
      instance.makeImmutable();
   }

   /**
    * copyOnWrite runs before each setter, so the default instance or an already built message is
    * copied rather than edited.
    */
   public static final class ItemBuilder extends Builder<Item, Item.ItemBuilder> implements ItemOrBuilder2 {
      public ItemBuilder() {
         super(Item.defaultInstance());
      }

      /**
       * The ignored argument only gives dynamicMethod a constructor to call with null; it
       * delegates to the no-argument one.
       */
      public ItemBuilder(ProtoSwitchMap ignored) {
         this();
      }

      public Item.ItemBuilder setName(String value) {
         this.copyOnWrite();
         Item.setNameOf((Item)this.instance, value);
         return this;
      }

      public Item.ItemBuilder setUrl(String value) {
         this.copyOnWrite();
         Item.setUrlOf((Item)this.instance, value);
         return this;
      }
   }
}

/*
 * Holds a protobuf-lite message of four flags (enabled, visible, locked, pinned) and three strings
 * (title, subtitle, label) on field numbers 1 to 7. dynamicMethod is the single entry the library
 * calls to create instances and builders, merge two messages field by field, parse wire bytes into
 * this instance and supply a lazily made parser. getSerializedSize and writeTo walk the fields in
 * number order and skip false flags and empty strings, so a default message encodes to zero bytes.
 * SettingsBuilder changes a copy of the frozen default through the static set...Of accessors.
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

public final class Settings2 extends GeneratedMessageLite<Settings2, Settings2.SettingsBuilder> implements RangeOrBuilder {
   public static final Settings2 DEFAULT_INSTANCE;
   /**
    * Field numbers follow wire order, not declaration order: enabled 1, visible 2, locked 3, title
    * 4, subtitle 5, pinned 6, label 7.
    */
   public boolean enabled_;
   /**
    * Strings start empty, and their setters map null to empty, so isEmpty can be called on them
    * without a null check.
    */
   public String title_ = "";
   /**
    * Built once on demand in dynamicMethod; volatile so the double-checked null test is sound
    * across threads.
    */
   public static volatile Parser<Settings2> PARSER;
   public String subtitle_ = "";
   public boolean pinned_;
   public String label_ = "";
   public boolean visible_;
   public boolean locked_;

   // Accessors used by the builder.
   public static void setTitleOf(Settings2 message, String value) {
      message.setTitle(value);
   }

   public static void setEnabledOf(Settings2 message, boolean value) {
      message.setEnabled(value);
   }

   public static void setSubtitleOf(Settings2 message, String value) {
      message.setSubtitle(value);
   }

   public static void setVisibleOf(Settings2 message, boolean value) {
      message.setVisible(value);
   }

   public static void setLabelOf(Settings2 message, String value) {
      message.setLabel(value);
   }

   public static void setLockedOf(Settings2 message, boolean value) {
      message.setLocked(value);
   }

   public static Settings2 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setPinnedOf(Settings2 message, boolean value) {
      message.setPinned(value);
   }

   public static Settings2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Settings2.SettingsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<Settings2> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public String getLabel() {
      return this.label_;
   }

   /**
    * Null becomes the empty string, which merging and encoding then treat as unset.
    */
   public final void setLabel(String value) {
      if (value == null) {
         value = "";
      }
      this.label_ = value;
   }

   /**
    * Flag setters just store the value; false is the default and is never written to the wire.
    */
   public final void setLocked(boolean value) {
      this.locked_ = value;
   }

   public String getSubtitle() {
      return this.subtitle_;
   }

   public final void setSubtitle(String value) {
      if (value == null) {
         value = "";
      }
      this.subtitle_ = value;
   }

   public final void setPinned(boolean value) {
      this.pinned_ = value;
   }

   public String getTitle() {
      return this.title_;
   }

   public final void setTitle(String value) {
      if (value == null) {
         value = "";
      }
      this.title_ = value;
   }

   public final void setEnabled(boolean value) {
      this.enabled_ = value;
   }

   public final void setVisible(boolean value) {
      this.visible_ = value;
   }

   /**
    * Dispatches library requests by the ordinal mapped through ProtoSwitchMap; cases either return
    * a new object, the default, null, a builder or the parser, or mutate this message.
    */
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
         return new Settings2();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new Settings2.SettingsBuilder((ProtoSwitchMap)null);
      case 5:
         Visitor visitor = (Visitor)arg0;
         Settings2 other = (Settings2)arg1;
         // For booleans the value itself is the presence flag, since false is the default; the
         // visitor's result replaces each field.
         this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, other.enabled_, other.enabled_);
         this.visible_ = visitor.visitBoolean(this.visible_, this.visible_, other.visible_, other.visible_);
         this.locked_ = visitor.visitBoolean(this.locked_, this.locked_, other.locked_, other.locked_);
         // Strings count as present only when non-empty, so an empty string on either side is
         // treated as unset.
         this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
         this.subtitle_ = visitor.visitString(!this.subtitle_.isEmpty(), this.subtitle_, !other.subtitle_.isEmpty(), other.subtitle_);
         this.pinned_ = visitor.visitBoolean(this.pinned_, this.pinned_, other.pinned_, other.pinned_);
         this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
         GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;

         while(!done) {
            try {
               // Tags decode as (field << 3) | wire type: 8, 16, 24 and 48 are varint booleans for
               // fields 1, 2, 3 and 6; 34, 42 and 58 are length-delimited strings for fields 4, 5
               // and 7, for example 58 = (7 << 3) | 2.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  // A tag seen twice overwrites the earlier value, so the last occurrence wins.
                  this.enabled_ = input.readBool();
                  break;
               case 16:
                  this.visible_ = input.readBool();
                  break;
               case 24:
                  this.locked_ = input.readBool();
                  break;
               case 34:
                  this.title_ = input.readStringRequireUtf8();
                  break;
               case 42:
                  this.subtitle_ = input.readStringRequireUtf8();
                  break;
               case 48:
                  this.pinned_ = input.readBool();
                  break;
               case 58:
                  // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with an
                  // InvalidProtocolBufferException, caught below.
                  this.label_ = input.readStringRequireUtf8();
                  break;
               default:
                  // Unknown fields are skipped and not kept; an end-group tag makes skipField
                  // return false and stops the loop.
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Rethrown unchecked with this partly filled message attached, so a caller can see
               // what was read before the failure.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
      // Parsing falls through into this case and breaks, so the method returns DEFAULT_INSTANCE
      // after the loop.
      case 7:
         break;
      case 8:
         // The outer test avoids the lock once the parser exists; the inner one keeps two threads
         // from both creating it.
         if (PARSER == null) {
            synchronized(Settings2.class) {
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
      // -1 means not yet computed; afterwards the cached value is returned without reading the
      // fields again.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Each true flag adds 2 bytes, one tag and one value byte; enabled and pinned true with
         // title "Hi" gives 2 + 2 + (1 + 1 + 2) = 8.
         if (this.enabled_) {
            size += CodedOutputStream.computeBoolSize(1, this.enabled_);
         }

         if (this.visible_) {
            size += CodedOutputStream.computeBoolSize(2, this.visible_);
         }

         if (this.locked_) {
            size += CodedOutputStream.computeBoolSize(3, this.locked_);
         }

         if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.getTitle());
         }

         if (!this.subtitle_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.getSubtitle());
         }

         if (this.pinned_) {
            size += CodedOutputStream.computeBoolSize(6, this.pinned_);
         }

         if (!this.label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, this.getLabel());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Writes in field-number order under the same conditions getSerializedSize counts, so the
    * output length matches the cached size.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.enabled_) {
         output.writeBool(1, this.enabled_);
      }

      if (this.visible_) {
         output.writeBool(2, this.visible_);
      }

      if (this.locked_) {
         output.writeBool(3, this.locked_);
      }

      if (!this.title_.isEmpty()) {
         output.writeString(4, this.getTitle());
      }

      if (!this.subtitle_.isEmpty()) {
         output.writeString(5, this.getSubtitle());
      }

      if (this.pinned_) {
         output.writeBool(6, this.pinned_);
      }

      if (!this.label_.isEmpty()) {
         output.writeString(7, this.getLabel());
      }

   }

   static {
      // Frozen before any builder starts from it, so builder edits go to copies and the shared
      // default stays empty.
      Settings2 instance = new Settings2();
      DEFAULT_INSTANCE = instance;
      instance.makeImmutable();
   }

   /**
    * Each setter calls copyOnWrite before changing the held message, so the default instance or an
    * already built message is copied rather than edited.
    */
   public static final class SettingsBuilder extends Builder<Settings2, Settings2.SettingsBuilder> implements RangeOrBuilder {
      public SettingsBuilder() {
         super(Settings2.defaultInstance());
      }

      /**
       * The ignored argument only gives dynamicMethod a constructor to call with null; it
       * delegates to the no-argument one.
       */
      public SettingsBuilder(ProtoSwitchMap ignored) {
         this();
      }

      /**
       * Returns the builder so setters can chain; the null-to-empty rule of setLabel still
       * applies.
       */
      public Settings2.SettingsBuilder setLabel(String value) {
         this.copyOnWrite();
         Settings2.setLabelOf((Settings2)this.instance, value);
         return this;
      }

      public Settings2.SettingsBuilder setLocked(boolean value) {
         this.copyOnWrite();
         Settings2.setLockedOf((Settings2)this.instance, value);
         return this;
      }

      public Settings2.SettingsBuilder setSubtitle(String value) {
         this.copyOnWrite();
         Settings2.setSubtitleOf((Settings2)this.instance, value);
         return this;
      }

      public Settings2.SettingsBuilder setPinned(boolean value) {
         this.copyOnWrite();
         Settings2.setPinnedOf((Settings2)this.instance, value);
         return this;
      }

      public Settings2.SettingsBuilder setTitle(String value) {
         this.copyOnWrite();
         Settings2.setTitleOf((Settings2)this.instance, value);
         return this;
      }

      public Settings2.SettingsBuilder setEnabled(boolean value) {
         this.copyOnWrite();
         Settings2.setEnabledOf((Settings2)this.instance, value);
         return this;
      }

      public Settings2.SettingsBuilder setVisible(boolean value) {
         this.copyOnWrite();
         Settings2.setVisibleOf((Settings2)this.instance, value);
         return this;
      }
   }
}

/*
 * Holds one traffic record as a protobuf-lite message and converts it to and from the protobuf
 * wire format. The record has scalar and string fields, two repeated sub-message lists and one
 * optional config sub-message. getSerializedSize and writeTo walk the same fields in the same
 * order under the same "skip default" tests, so the computed size always matches the bytes
 * written. Parsing, merging, freezing and builder creation all go through dynamicMethod, which the
 * GeneratedMessageLite base class calls with a MethodToInvoke selector. A shared immutable
 * DEFAULT_INSTANCE serves as the prototype for parsers and builders.
 */
package app.metrics.stats;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Proto3-style message: scalars equal to zero, strings equal to "" and a null config count as
 * unset, and are neither sized nor written.
 */
public final class TrafficRecord extends GeneratedMessageLite<TrafficRecord, TrafficRecord.MessageBuilder> implements TrafficRecordOrBuilder {
   /**
    * Only the VISIT merge branch touches this field, where it ORs in the other message's bits; no
    * serialization path reads it.
    */
   public int bitField0_;
   public int version_;
   public String name_ = "";
   public String description_ = "";
   public long startTime_;
   public long endTime_;
   public long bytesIn_;
   public long bytesOut_;
   /**
    * Repeated field 6. It starts as the library's shared empty list, which cannot be modified, so
    * parsing copies it into a mutable list before the first add.
    */
   public Internal.ProtobufList<TrafficItem> items_;
   public int code_;
   public long sizeBytes_;
   public int level_;
   public int flags_;
   public long totalBytes_;
   public int weight_;
   public long checksum_;
   public long offset_;
   public String userAgent_;
   public int port_;
   public String host_;
   public int status_;
   public String path_;
   public int rank_;
   public int priority_;
   public long retries_;
   public int limit_;
   public int mode_;
   public int quota_;
   public boolean enabled_;
   /**
    * Repeated field 27. It follows the same copy-before-add rule as items_.
    */
   public Internal.ProtobufList<ContentHost> entries_;
   public TrafficConfig config_;
   /**
    * Created and frozen in the static block; it is returned for default requests and used as the
    * parser prototype.
    */
   public static final TrafficRecord DEFAULT_INSTANCE;
   /**
    * Created lazily under double-checked locking in GET_PARSER; volatile lets other threads see
    * the finished parser once it is published.
    */
   public static volatile Parser<TrafficRecord> PARSER;

   /**
    * Strings start as "" and lists as the empty list, so the isEmpty() and size() checks in sizing
    * and writing never meet null.
    */
   public TrafficRecord() {
      this.userAgent_ = "";
      this.host_ = "";
      this.path_ = "";
      this.items_ = emptyProtobufList();
      this.entries_ = emptyProtobufList();
   }

   public long getTotalBytes() {
      return this.totalBytes_;
   }

   public long getRetries() {
      return this.retries_;
   }

   public long getEndTime() {
      return this.endTime_;
   }

   public int getVersion() {
      return this.version_;
   }

   public long getBytesOut() {
      return this.bytesOut_;
   }

   public String getUserAgent() {
      return this.userAgent_;
   }

   public int getCode() {
      return this.code_;
   }

   public int getPort() {
      return this.port_;
   }

   public int getLevel() {
      return this.level_;
   }

   public String getName() {
      return this.name_;
   }

   public int getRank() {
      return this.rank_;
   }

   public int getPriority() {
      return this.priority_;
   }

   public int getFlags() {
      return this.flags_;
   }

   public int getMode() {
      return this.mode_;
   }

   /**
    * Returns the backing list itself; after MAKE_IMMUTABLE it rejects changes.
    */
   public List<TrafficItem> getItemsList() {
      return this.items_;
   }

   public long getBytesIn() {
      return this.bytesIn_;
   }

   public String getDescription() {
      return this.description_;
   }

   /**
    * Result is cached in memoizedSerializedSize, where -1 means not yet computed. The cache is
    * never cleared here, so any field change after the first call leaves the cached size stale.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Each term is tag size plus value size. For version_ = 5, the tag for field 1 takes 1
         // byte and the varint 5 takes 1 byte, adding 2. A negative int32 is sign-extended to a
         // 10-byte varint, so version_ = -1 adds 11.
         if (this.version_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.version_);
         }

         if (this.startTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.startTime_);
         }

         if (this.endTime_ != 0L) {
            // Unsigned 64-bit varints use the same bytes as int64 for the same bit pattern. The
            // size depends only on the long's bits, never on its sign meaning.
            size += CodedOutputStream.computeUInt64Size(3, this.endTime_);
         }

         if (this.bytesIn_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(4, this.bytesIn_);
         }

         if (this.bytesOut_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(5, this.bytesOut_);
         }

         // Each element adds its own tag, a length prefix and its serialized size. Empty elements
         // still count, because the loop has no emptiness test.
         for(int i = 0; i < this.items_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(6, this.items_.get(i));
         }

         if (this.code_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.code_);
         }

         if (this.sizeBytes_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(8, this.sizeBytes_);
         }

         if (this.level_ != 0) {
            size += CodedOutputStream.computeInt32Size(9, this.level_);
         }

         if (this.flags_ != 0) {
            size += CodedOutputStream.computeUInt32Size(10, this.flags_);
         }

         if (this.totalBytes_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(11, this.totalBytes_);
         }

         if (this.weight_ != 0) {
            size += CodedOutputStream.computeInt32Size(12, this.weight_);
         }

         if (this.checksum_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(13, this.checksum_);
         }

         if (this.offset_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(14, this.offset_);
         }

         // Strings are sized as UTF-8 bytes, not chars. Fields 16 and up need a 2-byte tag: field
         // 16's varint tag is 128, which does not fit in 7 bits.
         if (!this.userAgent_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(15, this.getUserAgent());
         }

         if (this.port_ != 0) {
            size += CodedOutputStream.computeUInt32Size(16, this.port_);
         }

         if (!this.host_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(17, this.getHost());
         }

         if (this.status_ != 0) {
            size += CodedOutputStream.computeInt32Size(18, this.status_);
         }

         if (!this.path_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(19, this.getPath());
         }

         if (this.rank_ != 0) {
            size += CodedOutputStream.computeUInt32Size(20, this.rank_);
         }

         if (this.priority_ != 0) {
            size += CodedOutputStream.computeInt32Size(21, this.priority_);
         }

         if (this.retries_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(22, this.retries_);
         }

         if (this.limit_ != 0) {
            size += CodedOutputStream.computeInt32Size(23, this.limit_);
         }

         if (this.mode_ != 0) {
            size += CodedOutputStream.computeInt32Size(24, this.mode_);
         }

         if (this.quota_ != 0) {
            size += CodedOutputStream.computeUInt32Size(25, this.quota_);
         }

         // A false boolean is the default and is skipped; true adds 2 bytes (one tag, one value
         // byte).
         if (this.enabled_) {
            size += CodedOutputStream.computeBoolSize(26, this.enabled_);
         }

         for(int i = 0; i < this.entries_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(27, this.entries_.get(i));
         }

         // The config is sized only when set. The getter here returns the same non-null instance.
         if (this.config_ != null) {
            size += CodedOutputStream.computeMessageSize(28, this.getConfig());
         }

         // Field 30 with name_ = "ab" adds 5 bytes: a 2-byte tag (242), a 1-byte length and 2 data
         // bytes.
         if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(30, this.getName());
         }

         if (!this.description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(31, this.getDescription());
         }

         // Cached so that writeTo and nested length prefixes do not re-walk every field.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public String getHost() {
      return this.host_;
   }

   public long getSizeBytes() {
      return this.sizeBytes_;
   }

   public int getStatus() {
      return this.status_;
   }

   /**
    * Never returns null: an unset config reads as the default TrafficConfig. Use config_ != null,
    * not this getter, to tell whether the field was set.
    */
   public TrafficConfig getConfig() {
      return this.config_ == null ? TrafficConfig.getDefaultInstance() : this.config_;
   }

   public boolean isEnabled() {
      return this.enabled_;
   }

   /**
    * Gives the nested builder access to the prototype it copies from.
    */
   public static TrafficRecord getDefaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public String getPath() {
      return this.path_;
   }

   /**
    * Parses a complete byte array. Fields with unknown numbers are skipped, and malformed input
    * raises InvalidProtocolBufferException.
    */
   public static TrafficRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TrafficRecord)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static TrafficRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Goes through dynamicMethod(GET_PARSER), so every caller shares the one lazily created parser.
    */
   public static Parser<TrafficRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * Field order and skip conditions must mirror getSerializedSize exactly. Any mismatch leaves
    * the length prefixes a parent message writes out of step with the bytes actually written.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.version_ != 0) {
         output.writeInt32(1, this.version_);
      }

      if (this.startTime_ != 0L) {
         output.writeInt64(2, this.startTime_);
      }

      if (this.endTime_ != 0L) {
         output.writeUInt64(3, this.endTime_);
      }

      if (this.bytesIn_ != 0L) {
         output.writeUInt64(4, this.bytesIn_);
      }

      if (this.bytesOut_ != 0L) {
         output.writeUInt64(5, this.bytesOut_);
      }

      // Writes each element as a separate length-delimited field 6 entry rather than one packed
      // block, as required for repeated messages.
      for(int i = 0; i < this.items_.size(); ++i) {
         output.writeMessage(6, this.items_.get(i));
      }

      if (this.code_ != 0) {
         output.writeInt32(7, this.code_);
      }

      if (this.sizeBytes_ != 0L) {
         output.writeUInt64(8, this.sizeBytes_);
      }

      if (this.level_ != 0) {
         output.writeInt32(9, this.level_);
      }

      if (this.flags_ != 0) {
         output.writeUInt32(10, this.flags_);
      }

      if (this.totalBytes_ != 0L) {
         output.writeUInt64(11, this.totalBytes_);
      }

      if (this.weight_ != 0) {
         output.writeInt32(12, this.weight_);
      }

      if (this.checksum_ != 0L) {
         output.writeUInt64(13, this.checksum_);
      }

      if (this.offset_ != 0L) {
         output.writeUInt64(14, this.offset_);
      }

      if (!this.userAgent_.isEmpty()) {
         output.writeString(15, this.getUserAgent());
      }

      if (this.port_ != 0) {
         output.writeUInt32(16, this.port_);
      }

      if (!this.host_.isEmpty()) {
         output.writeString(17, this.getHost());
      }

      if (this.status_ != 0) {
         output.writeInt32(18, this.status_);
      }

      if (!this.path_.isEmpty()) {
         output.writeString(19, this.getPath());
      }

      if (this.rank_ != 0) {
         output.writeUInt32(20, this.rank_);
      }

      if (this.priority_ != 0) {
         output.writeInt32(21, this.priority_);
      }

      if (this.retries_ != 0L) {
         output.writeUInt64(22, this.retries_);
      }

      if (this.limit_ != 0) {
         output.writeInt32(23, this.limit_);
      }

      if (this.mode_ != 0) {
         output.writeInt32(24, this.mode_);
      }

      if (this.quota_ != 0) {
         output.writeUInt32(25, this.quota_);
      }

      if (this.enabled_) {
         output.writeBool(26, this.enabled_);
      }

      for(int i = 0; i < this.entries_.size(); ++i) {
         output.writeMessage(27, this.entries_.get(i));
      }

      // Writes nothing for an unset config, so a parsed copy also reads back the default through
      // getConfig.
      if (this.config_ != null) {
         output.writeMessage(28, this.getConfig());
      }

      if (!this.name_.isEmpty()) {
         output.writeString(30, this.getName());
      }

      if (!this.description_.isEmpty()) {
         output.writeString(31, this.getDescription());
      }

   }

   static {
      // Must finish before any parse or builder call, since both start from this instance.
      DEFAULT_INSTANCE = new TrafficRecord();
      // Freezes the two lists so the shared prototype cannot be changed by callers.
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Single dispatch point the base class uses for construction, merging, parsing and parser
    * lookup. Branches that have nothing specific to return fall to the final return of
    * DEFAULT_INSTANCE.
    */
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new TrafficRecord();
      // Returning a non-null value signals "initialized": the message has no required fields, so
      // it is always initialized.
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      // Only the lists need freezing; scalars and strings are already immutable values.
      case MAKE_IMMUTABLE:
         this.items_.makeImmutable();
         this.entries_.makeImmutable();
         return null;
      case NEW_BUILDER:
         return new MessageBuilder();
      // Each field's visit call receives a "has value" flag for both sides. Under the library's
      // merge visitor, other's value replaces this one only when other's flag is true. Lists are
      // concatenated and messages merged.
      case VISIT:
         Visitor visitor = (Visitor)arg0;
         TrafficRecord other = (TrafficRecord)arg1;
         this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
         this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
         this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
         this.startTime_ = visitor.visitLong(this.startTime_ != 0L, this.startTime_, other.startTime_ != 0L, other.startTime_);
         this.endTime_ = visitor.visitLong(this.endTime_ != 0L, this.endTime_, other.endTime_ != 0L, other.endTime_);
         this.bytesIn_ = visitor.visitLong(this.bytesIn_ != 0L, this.bytesIn_, other.bytesIn_ != 0L, other.bytesIn_);
         this.bytesOut_ = visitor.visitLong(this.bytesOut_ != 0L, this.bytesOut_, other.bytesOut_ != 0L, other.bytesOut_);
         this.items_ = visitor.visitList(this.items_, other.items_);
         this.code_ = visitor.visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
         this.sizeBytes_ = visitor.visitLong(this.sizeBytes_ != 0L, this.sizeBytes_, other.sizeBytes_ != 0L, other.sizeBytes_);
         this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
         this.flags_ = visitor.visitInt(this.flags_ != 0, this.flags_, other.flags_ != 0, other.flags_);
         this.totalBytes_ = visitor.visitLong(this.totalBytes_ != 0L, this.totalBytes_, other.totalBytes_ != 0L, other.totalBytes_);
         this.weight_ = visitor.visitInt(this.weight_ != 0, this.weight_, other.weight_ != 0, other.weight_);
         this.checksum_ = visitor.visitLong(this.checksum_ != 0L, this.checksum_, other.checksum_ != 0L, other.checksum_);
         this.offset_ = visitor.visitLong(this.offset_ != 0L, this.offset_, other.offset_ != 0L, other.offset_);
         this.userAgent_ = visitor.visitString(!this.userAgent_.isEmpty(), this.userAgent_, !other.userAgent_.isEmpty(), other.userAgent_);
         this.port_ = visitor.visitInt(this.port_ != 0, this.port_, other.port_ != 0, other.port_);
         this.host_ = visitor.visitString(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
         this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
         this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
         this.rank_ = visitor.visitInt(this.rank_ != 0, this.rank_, other.rank_ != 0, other.rank_);
         this.priority_ = visitor.visitInt(this.priority_ != 0, this.priority_, other.priority_ != 0, other.priority_);
         this.retries_ = visitor.visitLong(this.retries_ != 0L, this.retries_, other.retries_ != 0L, other.retries_);
         this.limit_ = visitor.visitInt(this.limit_ != 0, this.limit_, other.limit_ != 0, other.limit_);
         this.mode_ = visitor.visitInt(this.mode_ != 0, this.mode_, other.mode_ != 0, other.mode_);
         this.quota_ = visitor.visitInt(this.quota_ != 0, this.quota_, other.quota_ != 0, other.quota_);
         // For booleans the "has" flag is the value itself, so merging can turn false into true
         // but never true into false.
         this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, other.enabled_, other.enabled_);
         this.entries_ = visitor.visitList(this.entries_, other.entries_);
         // Merges the config sub-message field by field rather than swapping in other's instance.
         this.config_ = (TrafficConfig)visitor.visitMessage(this.config_, other.config_);
         // Presence bits are combined only during a merge, not for other visitors such as equality
         // checks.
         if (visitor == MergeFromVisitor.INSTANCE) {
            this.bitField0_ |= other.bitField0_;
         }

         return this;
      // Reads tag/value pairs into this mutable instance until end of input. Each tag encodes
      // field number times 8 plus wire type.
      case MERGE_FROM_STREAM:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;

         // A field seen twice keeps its last scalar value; repeated fields accumulate and the
         // config merges.
         while(!done) {
            try {
               int tag = input.readTag();
               switch(tag) {
               // Tag 0 marks the end of input, or the end of a length-limited sub-message read.
               case 0:
                  done = true;
                  break;
               // Tag 8 is field 1 with wire type 0 (varint): 1 * 8 + 0.
               case 8:
                  this.version_ = input.readInt32();
                  break;
               case 16:
                  this.startTime_ = input.readInt64();
                  break;
               case 24:
                  this.endTime_ = input.readUInt64();
                  break;
               case 32:
                  this.bytesIn_ = input.readUInt64();
                  break;
               case 40:
                  this.bytesOut_ = input.readUInt64();
                  break;
               // Tag 50 is field 6 with wire type 2 (length-delimited): 6 * 8 + 2.
               case 50:
                  // Copies the shared empty or frozen list into a mutable one before the first
                  // add.
                  if (!this.items_.isModifiable()) {
                     this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                  }

                  this.items_.add((TrafficItem)input.readMessage(TrafficItem.parser(), extensionRegistry));
                  break;
               case 56:
                  this.code_ = input.readInt32();
                  break;
               case 64:
                  this.sizeBytes_ = input.readUInt64();
                  break;
               case 72:
                  this.level_ = input.readInt32();
                  break;
               case 80:
                  this.flags_ = input.readUInt32();
                  break;
               case 88:
                  this.totalBytes_ = input.readUInt64();
                  break;
               case 96:
                  this.weight_ = input.readInt32();
                  break;
               case 104:
                  this.checksum_ = input.readUInt64();
                  break;
               case 112:
                  this.offset_ = input.readUInt64();
                  break;
               // UTF-8 is validated while reading; invalid bytes raise
               // InvalidProtocolBufferException instead of yielding garbled text.
               case 122:
                  this.userAgent_ = input.readStringRequireUtf8();
                  break;
               case 128:
                  this.port_ = input.readUInt32();
                  break;
               case 138:
                  this.host_ = input.readStringRequireUtf8();
                  break;
               case 144:
                  this.status_ = input.readInt32();
                  break;
               case 154:
                  this.path_ = input.readStringRequireUtf8();
                  break;
               case 160:
                  this.rank_ = input.readUInt32();
                  break;
               case 168:
                  this.priority_ = input.readInt32();
                  break;
               case 176:
                  this.retries_ = input.readUInt64();
                  break;
               case 184:
                  this.limit_ = input.readInt32();
                  break;
               case 192:
                  this.mode_ = input.readInt32();
                  break;
               case 200:
                  this.quota_ = input.readUInt32();
                  break;
               case 208:
                  this.enabled_ = input.readBool();
                  break;
               case 218:
                  if (!this.entries_.isModifiable()) {
                     this.entries_ = GeneratedMessageLite.mutableCopy(this.entries_);
                  }

                  this.entries_.add((ContentHost)input.readMessage(ContentHost.parser(), extensionRegistry));
                  break;
               case 226:
                  // Kept so that a second occurrence of field 28 is merged into the earlier config
                  // rather than replacing it.
                  TrafficConfig.Builder subBuilder = null;
                  if (this.config_ != null) {
                     subBuilder = (TrafficConfig.Builder) ((GeneratedMessageLite) this.config_).toBuilder();
                  }

                  // Tag 226 is field 28 (28 * 8 + 2); the newly read sub-message is parsed as a
                  // standalone config first.
                  this.config_ = (TrafficConfig)input.readMessage(TrafficConfig.parser(), extensionRegistry);
                  // The earlier config comes first in the builder and the new one is merged over
                  // it, so its set fields win.
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.config_);
                     this.config_ = (TrafficConfig) subBuilder.buildPartial();
                  }
                  break;
               // Tag 242 is field 30 (30 * 8 + 2); tag 250 below is field 31.
               case 242:
                  this.name_ = input.readStringRequireUtf8();
                  break;
               case 250:
                  this.description_ = input.readStringRequireUtf8();
                  break;
               // Unknown fields are skipped and not kept. skipField returns false on an end-group
               // tag, which also ends the loop.
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Wrapped in an unchecked exception that carries this partly filled message, so
               // callers up the stack can inspect what was read before the failure.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               // Plain I/O failures are turned into an InvalidProtocolBufferException first, so
               // both failure kinds reach callers in the same form.
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
      // The stream branch falls through to here after the loop, then breaks to the shared return
      // of DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE:
         break;
      case GET_PARSER:
         // The first check skips locking once the parser exists; the second check inside the lock
         // stops two threads from each creating one.
         if (PARSER == null) {
            synchronized(TrafficRecord.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      // Reached by GET_DEFAULT_INSTANCE and by the end of stream parsing; the parsed data stays in
      // this instance, not in the returned value.
      return DEFAULT_INSTANCE;
   }

   /**
    * Builder for TrafficRecord; it takes all field access and building from the library's generic
    * lite builder.
    */
   public static final class MessageBuilder extends GeneratedMessageLite.Builder<TrafficRecord, MessageBuilder> implements TrafficRecordOrBuilder {
      public MessageBuilder() {
         // Seeds the builder from the frozen default instance, so a new builder starts with every
         // field unset.
         super(TrafficRecord.getDefaultInstanceForBuilder());
      }
   }
}

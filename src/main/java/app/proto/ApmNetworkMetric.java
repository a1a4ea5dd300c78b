/*
 * Holds one network-request performance record as a protobuf-lite message with 39 numbered fields,
 * and carries its own binary codec. The library calls dynamicMethod to create instances, builders
 * and the parser, to merge one record into another, and to parse wire bytes into the fields.
 * getSerializedSize and writeTo handle the reverse direction: each emits a field only when it
 * differs from its default, in ascending field-number order from 1 to 39. Empty strings, zero
 * numbers, false and a null detail all mean the field is unset. The size is cached after its first
 * computation and never recomputed here, so all fields must be set before a message is first
 * sized.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ApmNetworkMetric extends GeneratedMessageLite<ApmNetworkMetric, ApmNetworkMetric.Builder> implements ApmNetworkMetricOrBuilder {
   /**
    * Shared empty record, frozen by the static block. It is returned by both static accessors and
    * by case 2 of dynamicMethod, serves as the template for new Builders, and backs the parser.
    */
   public static final ApmNetworkMetric DEFAULT_INSTANCE;
   /**
    * Volatile, so that the double-checked lock in case 8 of dynamicMethod publishes a fully
    * constructed parser to other threads.
    */
   public static volatile Parser<ApmNetworkMetric> PARSER = null;
   public String appVersion_;
   public int attempt_;
   public double batteryLevel_;
   public double batteryTemp_;
   public boolean cached_;
   /**
    * Every String field starts as the empty string, either here or in the constructor. This lets
    * the isEmpty tests in merging, sizing and writing run without null checks.
    */
   public String carrier_ = "";
   public String category_ = "";
   public double connectLatency_;
   public double cpuUsage_;
   /**
    * Null means the nested message was never set or read. getDetail hides the null from readers,
    * but sizing and writing test this field directly.
    */
   public MetricDetail detail_;
   public double dnsLatency_;
   public long endTimeMs_;
   public String errorMessage_ = "";
   public double frameRate_;
   public String host_ = "";
   public String method_ = "";
   public double memoryUsage_;
   public String path_ = "";
   public long payloadSize_;
   public long queueDelay_;
   public double receiveLatency_;
   public String region_;
   public int retryCount_;
   public boolean retried_;
   public long requestBytes_;
   public long responseBytes_;
   public double score_;
   public String sdkVersion_;
   public boolean secure_;
   public double sendLatency_;
   public String sessionId_;
   public long sampleCount_;
   public double sslLatency_;
   public long startTimeMs_;
   public boolean success_;
   public double throughput_;
   public long totalDuration_;
   /**
    * Holds the raw enum number exactly as readEnum returns it, so a number with no matching
    * constant is kept and written back unchanged.
    */
   public int transactionType_;
   public double waitLatency_;

   static {
      ApmNetworkMetric instance = new ApmNetworkMetric();
      DEFAULT_INSTANCE = instance;
      // Freezing the instance keeps the shared default from being altered by anyone who receives
      // it.
      instance.makeImmutable();
   }

   /**
    * Sets the four String fields whose declarations have no initializer. Without this, isEmpty in
    * merge, size and write would throw on a fresh instance.
    */
   public ApmNetworkMetric() {
      this.sessionId_ = "";
      this.region_ = "";
      this.sdkVersion_ = "";
      this.appVersion_ = "";
   }

   public static ApmNetworkMetric getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Same object as getDefaultInstance. The Builder constructor uses this name as its template.
    */
   public static ApmNetworkMetric defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ApmNetworkMetric> parser() {
      // Delegates to dynamicMethod case 8, so every caller shares the single lazily created
      // PARSER.
      return DEFAULT_INSTANCE.getParserForType();
   }

   public String getAppVersion() {
      return this.appVersion_;
   }

   public String getCarrier() {
      return this.carrier_;
   }

   public String getCategory() {
      return this.category_;
   }

   public MetricDetail getDetail() {
      MetricDetail detail = this.detail_;
      MetricDetail result = detail;
      // When no detail was set or parsed, returns the shared default MetricDetail, so callers
      // never see null. Use the field directly to tell absent from empty.
      if (detail == null) {
         result = MetricDetail.getDefaultInstance();
      }

      return result;
   }

   public String getErrorMessage() {
      return this.errorMessage_;
   }

   public String getHost() {
      return this.host_;
   }

   public String getMethod() {
      return this.method_;
   }

   public String getPath() {
      return this.path_;
   }

   public String getRegion() {
      return this.region_;
   }

   public String getSdkVersion() {
      return this.sdkVersion_;
   }

   public String getSessionId() {
      return this.sessionId_;
   }

   /**
    * Single entry point the protobuf-lite runtime uses for per-type operations. arg0 and arg1 only
    * matter for the merge case (visitor, other message) and the parse case (input stream,
    * extension registry). Cases 6 and 7 fall through to the final return of DEFAULT_INSTANCE; an
    * unmapped ordinal throws UnsupportedOperationException.
    */
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
      // Case numbers come from the shared switch map over MethodToInvoke
      switch(MethodToInvokeSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[invoke.ordinal()]) {
      case 1:
         return new ApmNetworkMetric();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         // Returning null here means the type carries no cached value for this operation.
         return null;
      case 4:
         // The argument is ignored; this overload only forwards to the no-arg Builder constructor.
         return new Builder(null);
      case 5: {
         GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
         ApmNetworkMetric other = (ApmNetworkMetric)arg1;
         // Each visit call receives a presence flag for both sides (non-empty string, non-zero
         // number), so the visitor can tell which value is really set. Under a merge, a set value
         // in other can replace this one, while an unset value in other leaves this one alone.
         this.category_ = visitor.visitString(this.category_.isEmpty() ^ true, this.category_, other.category_.isEmpty() ^ true, other.category_);
         this.host_ = visitor.visitString(this.host_.isEmpty() ^ true, this.host_, other.host_.isEmpty() ^ true, other.host_);
         this.path_ = visitor.visitString(this.path_.isEmpty() ^ true, this.path_, other.path_.isEmpty() ^ true, other.path_);
         this.carrier_ = visitor.visitString(this.carrier_.isEmpty() ^ true, this.carrier_, other.carrier_.isEmpty() ^ true, other.carrier_);
         this.method_ = visitor.visitString(this.method_.isEmpty() ^ true, this.method_, other.method_.isEmpty() ^ true, other.method_);
         this.requestBytes_ = visitor.visitLong(this.requestBytes_ != 0L, this.requestBytes_, other.requestBytes_ != 0L, other.requestBytes_);
         this.responseBytes_ = visitor.visitLong(this.responseBytes_ != 0L, this.responseBytes_, other.responseBytes_ != 0L, other.responseBytes_);
         this.startTimeMs_ = visitor.visitLong(this.startTimeMs_ != 0L, this.startTimeMs_, other.startTimeMs_ != 0L, other.startTimeMs_);
         this.endTimeMs_ = visitor.visitLong(this.endTimeMs_ != 0L, this.endTimeMs_, other.endTimeMs_ != 0L, other.endTimeMs_);
         // For booleans the value doubles as its own presence flag, since false is the unset
         // state. Under a merge, a false in other therefore cannot clear a true here.
         boolean mine = this.success_;
         boolean theirs = other.success_;
         this.success_ = visitor.visitBoolean(mine, mine, theirs, theirs);
         mine = this.cached_;
         theirs = other.cached_;
         this.cached_ = visitor.visitBoolean(mine, mine, theirs, theirs);
         this.dnsLatency_ = visitor.visitDouble(this.dnsLatency_ != 0.0D, this.dnsLatency_, other.dnsLatency_ != 0.0D, other.dnsLatency_);
         this.connectLatency_ = visitor.visitDouble(this.connectLatency_ != 0.0D, this.connectLatency_, other.connectLatency_ != 0.0D, other.connectLatency_);
         this.sslLatency_ = visitor.visitDouble(this.sslLatency_ != 0.0D, this.sslLatency_, other.sslLatency_ != 0.0D, other.sslLatency_);
         this.sendLatency_ = visitor.visitDouble(this.sendLatency_ != 0.0D, this.sendLatency_, other.sendLatency_ != 0.0D, other.sendLatency_);
         this.waitLatency_ = visitor.visitDouble(this.waitLatency_ != 0.0D, this.waitLatency_, other.waitLatency_ != 0.0D, other.waitLatency_);
         this.receiveLatency_ = visitor.visitDouble(this.receiveLatency_ != 0.0D, this.receiveLatency_, other.receiveLatency_ != 0.0D, other.receiveLatency_);
         this.cpuUsage_ = visitor.visitDouble(this.cpuUsage_ != 0.0D, this.cpuUsage_, other.cpuUsage_ != 0.0D, other.cpuUsage_);
         this.memoryUsage_ = visitor.visitDouble(this.memoryUsage_ != 0.0D, this.memoryUsage_, other.memoryUsage_ != 0.0D, other.memoryUsage_);
         this.batteryLevel_ = visitor.visitDouble(this.batteryLevel_ != 0.0D, this.batteryLevel_, other.batteryLevel_ != 0.0D, other.batteryLevel_);
         this.throughput_ = visitor.visitDouble(this.throughput_ != 0.0D, this.throughput_, other.throughput_ != 0.0D, other.throughput_);
         this.frameRate_ = visitor.visitDouble(this.frameRate_ != 0.0D, this.frameRate_, other.frameRate_ != 0.0D, other.frameRate_);
         this.errorMessage_ = visitor.visitString(this.errorMessage_.isEmpty() ^ true, this.errorMessage_, other.errorMessage_.isEmpty() ^ true, other.errorMessage_);
         mine = this.retried_;
         theirs = other.retried_;
         this.retried_ = visitor.visitBoolean(mine, mine, theirs, theirs);
         mine = this.secure_;
         theirs = other.secure_;
         this.secure_ = visitor.visitBoolean(mine, mine, theirs, theirs);
         this.sampleCount_ = visitor.visitLong(this.sampleCount_ != 0L, this.sampleCount_, other.sampleCount_ != 0L, other.sampleCount_);
         this.sessionId_ = visitor.visitString(this.sessionId_.isEmpty() ^ true, this.sessionId_, other.sessionId_.isEmpty() ^ true, other.sessionId_);
         this.payloadSize_ = visitor.visitLong(this.payloadSize_ != 0L, this.payloadSize_, other.payloadSize_ != 0L, other.payloadSize_);
         this.region_ = visitor.visitString(this.region_.isEmpty() ^ true, this.region_, other.region_.isEmpty() ^ true, other.region_);
         this.batteryTemp_ = visitor.visitDouble(this.batteryTemp_ != 0.0D, this.batteryTemp_, other.batteryTemp_ != 0.0D, other.batteryTemp_);
         this.retryCount_ = visitor.visitInt(this.retryCount_ != 0, this.retryCount_, other.retryCount_ != 0, other.retryCount_);
         this.attempt_ = visitor.visitInt(this.attempt_ != 0, this.attempt_, other.attempt_ != 0, other.attempt_);
         this.queueDelay_ = visitor.visitLong(this.queueDelay_ != 0L, this.queueDelay_, other.queueDelay_ != 0L, other.queueDelay_);
         this.totalDuration_ = visitor.visitLong(this.totalDuration_ != 0L, this.totalDuration_, other.totalDuration_ != 0L, other.totalDuration_);
         this.transactionType_ = visitor.visitInt(this.transactionType_ != 0, this.transactionType_, other.transactionType_ != 0, other.transactionType_);
         this.sdkVersion_ = visitor.visitString(this.sdkVersion_.isEmpty() ^ true, this.sdkVersion_, other.sdkVersion_.isEmpty() ^ true, other.sdkVersion_);
         this.appVersion_ = visitor.visitString(this.appVersion_.isEmpty() ^ true, this.appVersion_, other.appVersion_.isEmpty() ^ true, other.appVersion_);
         this.score_ = visitor.visitDouble(this.score_ != 0.0D, this.score_, other.score_ != 0.0D, other.score_);
         // The nested message is handed to the visitor as a whole, with null meaning absent on
         // either side, rather than through a presence flag.
         this.detail_ = (MetricDetail)visitor.visitMessage(this.detail_, other.detail_);
         GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
         return this;
      }
      case 6: {
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         // Parsing writes straight into this instance's fields. A field seen twice on the wire
         // keeps its last value, except the nested detail, which is merged.
         boolean done = false;

         try {
            while(!done) {
               // Each tag is (field number << 3) | wire type. For example, 10 = 1<<3 | 2 is field
               // 1 as a length-delimited string, and 40 = 5<<3 | 0 is field 5 as a varint.
               int tag = input.readTag();
               switch(tag) {
               // readTag returns 0 at the end of the input, which is the normal way the loop
               // stops.
               case 0:
                  done = true;
                  continue;
               case 10:
                  // readStringRequireUtf8 fails with InvalidProtocolBufferException on malformed
                  // UTF-8, which the catch below wraps.
                  this.category_ = input.readStringRequireUtf8();
                  continue;
               case 18:
                  this.host_ = input.readStringRequireUtf8();
                  continue;
               case 26:
                  this.path_ = input.readStringRequireUtf8();
                  continue;
               case 34:
                  this.method_ = input.readStringRequireUtf8();
                  continue;
               case 40:
                  // An unsigned 64-bit varint is stored in a signed long, so values above
                  // Long.MAX_VALUE show up as negative here and are written back unchanged.
                  this.requestBytes_ = input.readUInt64();
                  continue;
               case 48:
                  this.responseBytes_ = input.readUInt64();
                  continue;
               case 56:
                  this.success_ = input.readBool();
                  continue;
               case 64:
                  this.cached_ = input.readBool();
                  continue;
               // Wire type 1 is a fixed 8-byte value: 73 = 9<<3 | 1, the double for field 9.
               case 73:
                  this.dnsLatency_ = input.readDouble();
                  continue;
               case 81:
                  this.connectLatency_ = input.readDouble();
                  continue;
               case 89:
                  this.sslLatency_ = input.readDouble();
                  continue;
               case 97:
                  this.sendLatency_ = input.readDouble();
                  continue;
               case 105:
                  this.waitLatency_ = input.readDouble();
                  continue;
               case 113:
                  this.receiveLatency_ = input.readDouble();
                  continue;
               case 121:
                  this.cpuUsage_ = input.readDouble();
                  continue;
               // From field 16 onward, field << 3 reaches 128, so the tag needs a two-byte varint:
               // 129 = 16<<3 | 1.
               case 129:
                  this.memoryUsage_ = input.readDouble();
                  continue;
               case 137:
                  this.batteryLevel_ = input.readDouble();
                  continue;
               case 145:
                  this.throughput_ = input.readDouble();
                  continue;
               case 153:
                  this.frameRate_ = input.readDouble();
                  continue;
               case 162:
                  this.errorMessage_ = input.readStringRequireUtf8();
                  continue;
               case 168:
                  this.retried_ = input.readBool();
                  continue;
               case 176:
                  this.secure_ = input.readBool();
                  continue;
               case 184:
                  this.sampleCount_ = input.readUInt64();
                  continue;
               case 194:
                  this.sessionId_ = input.readStringRequireUtf8();
                  continue;
               case 200:
                  this.payloadSize_ = input.readUInt64();
                  continue;
               case 210:
                  this.region_ = input.readStringRequireUtf8();
                  continue;
               case 218:
                  this.carrier_ = input.readStringRequireUtf8();
                  continue;
               case 224:
                  // Signed int64 varints: a negative start time would take the full 10 bytes on
                  // the wire.
                  this.startTimeMs_ = input.readInt64();
                  continue;
               case 232:
                  this.endTimeMs_ = input.readInt64();
                  continue;
               case 241:
                  this.batteryTemp_ = input.readDouble();
                  continue;
               case 248:
                  // A uint32 varint is kept in a signed int, so values above Integer.MAX_VALUE
                  // read as negative.
                  this.retryCount_ = input.readUInt32();
                  continue;
               case 256:
                  this.attempt_ = input.readUInt32();
                  continue;
               case 264:
                  this.queueDelay_ = input.readInt64();
                  continue;
               case 272:
                  this.totalDuration_ = input.readInt64();
                  continue;
               case 280:
                  // Stores the enum's number without checking it against NetworkTransactionType,
                  // matching how the field is held.
                  this.transactionType_ = input.readEnum();
                  continue;
               case 290:
                  this.sdkVersion_ = input.readStringRequireUtf8();
                  continue;
               case 298:
                  this.appVersion_ = input.readStringRequireUtf8();
                  continue;
               case 305:
                  this.score_ = input.readDouble();
                  continue;
               // 314 = 39<<3 | 2, the length-delimited nested message in field 39.
               case 314: {
                  // Merge a repeated occurrence of the nested message into the existing one
                  MetricDetail.Builder detailBuilder = null;
                  if (this.detail_ != null) {
                     // Snapshot the detail already held before the next line replaces the field.
                     detailBuilder = this.detail_.toBuilder();
                  }

                  // Parses one occurrence of the nested message with the same extension registry
                  // as the outer message.
                  this.detail_ = (MetricDetail)input.readMessage(MetricDetail.parser(), extensionRegistry);
                  if (detailBuilder != null) {
                     // Fields set in the newer occurrence override the snapshot, while fields only
                     // the earlier occurrence set survive. For example, if occurrence one sets a
                     // and b and occurrence two sets only b, the result has a from one and b from
                     // two.
                     detailBuilder.mergeFrom(this.detail_);
                     // buildPartial is used so the merged detail is not rejected for being
                     // incomplete while parsing is still under way.
                     this.detail_ = (MetricDetail)detailBuilder.buildPartial();
                  }

                  continue;
               }
               default:
                  // Unknown field numbers are skipped and dropped, not kept. skipField returns
                  // false on an end-group tag, which also ends the loop.
                  boolean skipped = input.skipField(tag);
                  done = !skipped;
                  continue;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, and the exception is wrapped
            // unchecked because dynamicMethod cannot throw checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
         } catch (IOException e) {
            // Plain I/O failures are turned into InvalidProtocolBufferException first, so callers
            // see one exception type with the unfinished message attached.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
         }

         break;
      }
      case 7:
         // No per-field work is needed for this operation on this type. It simply reaches the
         // final return.
         break;
      case 8:
         // Double-checked locking: the unsynchronized check avoids the lock once the parser
         // exists, and the second check inside the lock stops two threads from each creating one.
         if (PARSER == null) {
            synchronized(ApmNetworkMetric.class) {
               if (PARSER == null) {
                  // The parser builds new messages from DEFAULT_INSTANCE, which routes back
                  // through the parsing case above.
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ApmNetworkMetric>(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      // Reached after parsing (case 6) and after case 7; for these, the return value only has to
      // be non-null.
      return DEFAULT_INSTANCE;
   }

   public int getSerializedSize() {
      // -1 marks a size not yet computed. Any other value is returned as is, even if fields
      // changed since, so set every field before the first call.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      }

      size = 0;
      // Each check mirrors the matching check in writeTo exactly. If the two disagree, the size
      // handed out no longer matches the bytes written.
      if (!this.category_.isEmpty()) {
         // A string costs tag + length varint + UTF-8 bytes. For example, field 1 set to "abc"
         // costs 1 + 1 + 3 = 5 bytes.
         size += CodedOutputStream.computeStringSize(1, getCategory());
      }
      if (!this.host_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(2, getHost());
      }
      if (!this.path_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(3, getPath());
      }
      if (!this.method_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(4, getMethod());
      }
      if (this.requestBytes_ != 0L) {
         size += CodedOutputStream.computeUInt64Size(5, this.requestBytes_);
      }
      if (this.responseBytes_ != 0L) {
         size += CodedOutputStream.computeUInt64Size(6, this.responseBytes_);
      }
      if (this.success_) {
         size += CodedOutputStream.computeBoolSize(7, this.success_);
      }
      if (this.cached_) {
         size += CodedOutputStream.computeBoolSize(8, this.cached_);
      }
      if (this.dnsLatency_ != 0.0D) {
         // A double always costs its tag plus 8 bytes: 9 bytes for field 9 here.
         size += CodedOutputStream.computeDoubleSize(9, this.dnsLatency_);
      }
      if (this.connectLatency_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(10, this.connectLatency_);
      }
      if (this.sslLatency_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(11, this.sslLatency_);
      }
      if (this.sendLatency_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(12, this.sendLatency_);
      }
      if (this.waitLatency_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(13, this.waitLatency_);
      }
      if (this.receiveLatency_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(14, this.receiveLatency_);
      }
      if (this.cpuUsage_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(15, this.cpuUsage_);
      }
      if (this.memoryUsage_ != 0.0D) {
         // Field 16 needs a two-byte tag, so from here on each double costs 10 bytes instead of 9.
         size += CodedOutputStream.computeDoubleSize(16, this.memoryUsage_);
      }
      if (this.batteryLevel_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(17, this.batteryLevel_);
      }
      if (this.throughput_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(18, this.throughput_);
      }
      if (this.frameRate_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(19, this.frameRate_);
      }
      if (!this.errorMessage_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(20, getErrorMessage());
      }
      if (this.retried_) {
         size += CodedOutputStream.computeBoolSize(21, this.retried_);
      }
      if (this.secure_) {
         size += CodedOutputStream.computeBoolSize(22, this.secure_);
      }
      if (this.sampleCount_ != 0L) {
         size += CodedOutputStream.computeUInt64Size(23, this.sampleCount_);
      }
      if (!this.sessionId_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(24, getSessionId());
      }
      if (this.payloadSize_ != 0L) {
         size += CodedOutputStream.computeUInt64Size(25, this.payloadSize_);
      }
      if (!this.region_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(26, getRegion());
      }
      if (!this.carrier_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(27, getCarrier());
      }
      if (this.startTimeMs_ != 0L) {
         // int64 sizes depend on magnitude, and any negative value takes 10 bytes plus the tag.
         size += CodedOutputStream.computeInt64Size(28, this.startTimeMs_);
      }
      if (this.endTimeMs_ != 0L) {
         size += CodedOutputStream.computeInt64Size(29, this.endTimeMs_);
      }
      if (this.batteryTemp_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(30, this.batteryTemp_);
      }
      if (this.retryCount_ != 0) {
         size += CodedOutputStream.computeUInt32Size(31, this.retryCount_);
      }
      if (this.attempt_ != 0) {
         size += CodedOutputStream.computeUInt32Size(32, this.attempt_);
      }
      if (this.queueDelay_ != 0L) {
         size += CodedOutputStream.computeInt64Size(33, this.queueDelay_);
      }
      if (this.totalDuration_ != 0L) {
         size += CodedOutputStream.computeInt64Size(34, this.totalDuration_);
      }
      // The enum is skipped when it equals the number of the Unknown constant. This check and the
      // one in writeTo must use the same constant.
      if (this.transactionType_ != NetworkTransactionType.IOSAPMNetworkTransactionTypeUnknown.getNumber()) {
         size += CodedOutputStream.computeEnumSize(35, this.transactionType_);
      }
      if (!this.sdkVersion_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(36, getSdkVersion());
      }
      if (!this.appVersion_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(37, getAppVersion());
      }
      if (this.score_ != 0.0D) {
         size += CodedOutputStream.computeDoubleSize(38, this.score_);
      }
      // Tests the raw field, not getDetail, so a detail that is set but empty still costs 2 bytes
      // (tag 314 needs two bytes, plus a zero length).
      if (this.detail_ != null) {
         // computeMessageSize covers the tag, the length prefix and the nested message's own size.
         size += CodedOutputStream.computeMessageSize(39, getDetail());
      }

      // Caching the result also serves writeMessage calls from an enclosing message, which ask for
      // this size before writing.
      this.memoizedSerializedSize = size;
      return size;
   }

   /**
    * Writes fields in the same order and under the same presence checks as getSerializedSize.
    * Default-valued fields produce no bytes, so an all-default record writes nothing.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.category_.isEmpty()) {
         output.writeString(1, getCategory());
      }
      if (!this.host_.isEmpty()) {
         output.writeString(2, getHost());
      }
      if (!this.path_.isEmpty()) {
         output.writeString(3, getPath());
      }
      if (!this.method_.isEmpty()) {
         output.writeString(4, getMethod());
      }
      if (this.requestBytes_ != 0L) {
         output.writeUInt64(5, this.requestBytes_);
      }
      if (this.responseBytes_ != 0L) {
         output.writeUInt64(6, this.responseBytes_);
      }
      if (this.success_) {
         output.writeBool(7, this.success_);
      }
      if (this.cached_) {
         output.writeBool(8, this.cached_);
      }
      if (this.dnsLatency_ != 0.0D) {
         output.writeDouble(9, this.dnsLatency_);
      }
      if (this.connectLatency_ != 0.0D) {
         output.writeDouble(10, this.connectLatency_);
      }
      if (this.sslLatency_ != 0.0D) {
         output.writeDouble(11, this.sslLatency_);
      }
      if (this.sendLatency_ != 0.0D) {
         output.writeDouble(12, this.sendLatency_);
      }
      if (this.waitLatency_ != 0.0D) {
         output.writeDouble(13, this.waitLatency_);
      }
      if (this.receiveLatency_ != 0.0D) {
         output.writeDouble(14, this.receiveLatency_);
      }
      if (this.cpuUsage_ != 0.0D) {
         output.writeDouble(15, this.cpuUsage_);
      }
      if (this.memoryUsage_ != 0.0D) {
         output.writeDouble(16, this.memoryUsage_);
      }
      if (this.batteryLevel_ != 0.0D) {
         output.writeDouble(17, this.batteryLevel_);
      }
      if (this.throughput_ != 0.0D) {
         output.writeDouble(18, this.throughput_);
      }
      if (this.frameRate_ != 0.0D) {
         output.writeDouble(19, this.frameRate_);
      }
      if (!this.errorMessage_.isEmpty()) {
         output.writeString(20, getErrorMessage());
      }
      if (this.retried_) {
         output.writeBool(21, this.retried_);
      }
      if (this.secure_) {
         output.writeBool(22, this.secure_);
      }
      if (this.sampleCount_ != 0L) {
         output.writeUInt64(23, this.sampleCount_);
      }
      if (!this.sessionId_.isEmpty()) {
         output.writeString(24, getSessionId());
      }
      if (this.payloadSize_ != 0L) {
         output.writeUInt64(25, this.payloadSize_);
      }
      if (!this.region_.isEmpty()) {
         output.writeString(26, getRegion());
      }
      if (!this.carrier_.isEmpty()) {
         output.writeString(27, getCarrier());
      }
      if (this.startTimeMs_ != 0L) {
         output.writeInt64(28, this.startTimeMs_);
      }
      if (this.endTimeMs_ != 0L) {
         output.writeInt64(29, this.endTimeMs_);
      }
      if (this.batteryTemp_ != 0.0D) {
         output.writeDouble(30, this.batteryTemp_);
      }
      if (this.retryCount_ != 0) {
         output.writeUInt32(31, this.retryCount_);
      }
      if (this.attempt_ != 0) {
         output.writeUInt32(32, this.attempt_);
      }
      if (this.queueDelay_ != 0L) {
         output.writeInt64(33, this.queueDelay_);
      }
      if (this.totalDuration_ != 0L) {
         output.writeInt64(34, this.totalDuration_);
      }
      if (this.transactionType_ != NetworkTransactionType.IOSAPMNetworkTransactionTypeUnknown.getNumber()) {
         output.writeEnum(35, this.transactionType_);
      }
      if (!this.sdkVersion_.isEmpty()) {
         output.writeString(36, getSdkVersion());
      }
      if (!this.appVersion_.isEmpty()) {
         output.writeString(37, getAppVersion());
      }
      if (this.score_ != 0.0D) {
         output.writeDouble(38, this.score_);
      }
      // A non-null detail is written even when it is empty, so a reader parsing the bytes gets a
      // non-null detail back.
      if (this.detail_ != null) {
         output.writeMessage(39, getDetail());
      }
   }

   /**
    * Builder for the message. The no-arg and the switch-map constructors both start from the
    * default instance.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<ApmNetworkMetric, Builder> implements ApmNetworkMetricOrBuilder {
      public Builder() {
         // The base builder copies from this template on first change, so the shared default
         // itself is never altered.
         super(ApmNetworkMetric.defaultInstance());
      }

      /**
       * The argument is unused; dynamicMethod passes null here to create a fresh builder.
       */
      public Builder(MethodToInvokeSwitchMap switchMap) {
         this();
      }
   }
}

/*
 * Protobuf lite message holding eighteen fields: strings, floats, booleans, an int32 and ints that
 * carry enum numbers. The GeneratedMessageLite base dispatches parsing, merging, building and
 * parser creation to dynamicMethod. getSerializedSize and writeTo walk the same fields in
 * field-number order and must skip exactly the same default values. A shared frozen
 * DEFAULT_INSTANCE seeds builders and the lazily created parser. Enum fields are stored as raw
 * ints, so numbers the enum types do not know still survive a parse-and-write round trip.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class VideoEditInfo
  extends GeneratedMessageLite<VideoEditInfo, VideoEditInfo.Builder>
  implements TrackingOrBuilder
{
  /**
   * Built once in the static block and then frozen. It is the empty value every builder starts
   * from and the instance the parser is created from.
   */
  public static final VideoEditInfo DEFAULT_INSTANCE;
  /**
   * Volatile so that the double-checked creation in GET_PARSER publishes a fully built parser to
   * other threads.
   */
  public static volatile Parser<VideoEditInfo> PARSER = null;
  /**
   * String fields start as "" and the setters turn null into "". The isEmpty checks elsewhere
   * therefore never meet null unless the public fields are assigned directly.
   */
  public String author_ = "";
  public int category_;
  public String channel_ = "";
  public String coverUrl_ = "";
  public float duration_;
  public boolean enabled_;
  public float endTime_;
  public int level_;
  public String location_ = "";
  public int privacy_;
  public float startTime_;
  public String subtitle_ = "";
  public String tag_ = "";
  public String title_ = "";
  public int type_;
  public int visibility_;
  public String videoUrl_ = "";
  public boolean visible_;
  
  /**
   * Runs before any static method can be used, so newBuilder, parser and getDefaultInstance never
   * see a null DEFAULT_INSTANCE.
   */
  static
  {
    VideoEditInfo localVideoEditInfo = new VideoEditInfo();
    DEFAULT_INSTANCE = localVideoEditInfo;
    localVideoEditInfo.makeImmutable();
  }
  
  public static VideoEditInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * toBuilder on the frozen default yields a Builder whose first setter copies before writing, so
   * the default itself stays empty.
   */
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.toBuilder();
  }
  
  public static Parser<VideoEditInfo> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  /**
   * Null maps to "", which getSerializedSize and writeTo treat as unset. Passing null therefore
   * clears the field instead of failing; the other string setters behave the same way.
   */
  public final void setAuthor(String paramString)
  {
    if (paramString == null) {
      paramString = "";
    }
    author_ = paramString;
  }
  
  /**
   * Unlike the string setters, a null enum throws NullPointerException. Only the constant's number
   * is kept, so getNumber decides what goes on the wire.
   */
  public final void setCategory(SwitchValue paramSwitchValue)
  {
    if (paramSwitchValue == null) {
      throw new NullPointerException();
    }
    category_ = paramSwitchValue.getNumber();
  }
  
  public final void setChannel(String paramString)
  {
    if (paramString == null) {
      paramString = "";
    }
    channel_ = paramString;
  }
  
  public final void setCoverUrl(String paramString)
  {
    if (paramString == null) {
      paramString = "";
    }
    coverUrl_ = paramString;
  }
  
  /**
   * There is no range check and no check against startTime_, so any float is accepted. A value of
   * 0.0F or -0.0F is later treated as unset and not written.
   */
  public final void setEndTime(float paramFloat)
  {
    endTime_ = paramFloat;
  }
  
  public final void setStartTime(float paramFloat)
  {
    startTime_ = paramFloat;
  }
  
  public final void setSubtitle(String paramString)
  {
    if (paramString == null) {
      paramString = "";
    }
    subtitle_ = paramString;
  }
  
  public final void setTag(String paramString)
  {
    if (paramString == null) {
      paramString = "";
    }
    tag_ = paramString;
  }
  
  public final void setTitle(String paramString)
  {
    if (paramString == null) {
      paramString = "";
    }
    title_ = paramString;
  }
  
  public final void setType(StockStatus paramStockStatus)
  {
    if (paramStockStatus == null) {
      throw new NullPointerException();
    }
    type_ = paramStockStatus.getNumber();
  }
  
  public final void setVisibility(GoodsSource paramGoodsSource)
  {
    if (paramGoodsSource == null) {
      throw new NullPointerException();
    }
    visibility_ = paramGoodsSource.getNumber();
  }
  
  public String getAuthor()
  {
    return author_;
  }
  
  public String getChannel()
  {
    return channel_;
  }
  
  public String getCoverUrl()
  {
    return coverUrl_;
  }
  
  public String getLocation()
  {
    return location_;
  }
  
  public String getSubtitle()
  {
    return subtitle_;
  }
  
  public String getTag()
  {
    return tag_;
  }
  
  public String getTitle()
  {
    return title_;
  }
  
  public String getVideoUrl()
  {
    return videoUrl_;
  }
  
  /**
   * The base class calls this with an operation code. The two Object parameters mean different
   * things per case: the visitor and the other message for VISIT, and the input stream and
   * extension registry for MERGE_FROM_STREAM.
   */
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
  {
    switch (paramMethodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new VideoEditInfo();
    case IS_INITIALIZED: 
      return DEFAULT_INSTANCE;
    // Returns null because every field is a String or a primitive, so there is no nested list or
    // message to freeze.
    case MAKE_IMMUTABLE: 
      return null;
    case NEW_BUILDER: 
      return new Builder();
    case VISIT: 
    {
      // For each field the visitor gets two has-flags, true when the value differs from 0, 0.0F or
      // "", and its result is assigned back. A merge therefore copies only the other message's
      // non-default values.
      GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)paramObject1;
      VideoEditInfo other = (VideoEditInfo)paramObject2;
      title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
      subtitle_ = visitor.visitString(!subtitle_.isEmpty(), subtitle_, !other.subtitle_.isEmpty(), other.subtitle_);
      type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
      category_ = visitor.visitInt(category_ != 0, category_, other.category_ != 0, other.category_);
      startTime_ = visitor.visitFloat(startTime_ != 0.0F, startTime_, other.startTime_ != 0.0F, other.startTime_);
      endTime_ = visitor.visitFloat(endTime_ != 0.0F, endTime_, other.endTime_ != 0.0F, other.endTime_);
      // For booleans the value serves as its own flag: false counts as unset, so merging never
      // turns true back to false.
      enabled_ = visitor.visitBoolean(enabled_, enabled_, other.enabled_, other.enabled_);
      level_ = visitor.visitInt(level_ != 0, level_, other.level_ != 0, other.level_);
      coverUrl_ = visitor.visitString(!coverUrl_.isEmpty(), coverUrl_, !other.coverUrl_.isEmpty(), other.coverUrl_);
      duration_ = visitor.visitFloat(duration_ != 0.0F, duration_, other.duration_ != 0.0F, other.duration_);
      videoUrl_ = visitor.visitString(!videoUrl_.isEmpty(), videoUrl_, !other.videoUrl_.isEmpty(), other.videoUrl_);
      visible_ = visitor.visitBoolean(visible_, visible_, other.visible_, other.visible_);
      author_ = visitor.visitString(!author_.isEmpty(), author_, !other.author_.isEmpty(), other.author_);
      channel_ = visitor.visitString(!channel_.isEmpty(), channel_, !other.channel_.isEmpty(), other.channel_);
      tag_ = visitor.visitString(!tag_.isEmpty(), tag_, !other.tag_.isEmpty(), other.tag_);
      privacy_ = visitor.visitInt(privacy_ != 0, privacy_, other.privacy_ != 0, other.privacy_);
      location_ = visitor.visitString(!location_.isEmpty(), location_, !other.location_.isEmpty(), other.location_);
      visibility_ = visitor.visitInt(visibility_ != 0, visibility_, other.visibility_ != 0, other.visibility_);
      return this;
    }
    case MERGE_FROM_STREAM: 
    {
      CodedInputStream input = (CodedInputStream)paramObject1;
      ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)paramObject2;
      // Reads tags until the end of input or an end-group tag. A field seen twice keeps its last
      // value, because each case simply assigns.
      boolean done = false;
      while (!done)
      {
        try
        {
          // tag = (field number << 3) | wire type
          int tag = input.readTag();
          switch (tag)
          {
          case 0: 
            done = true;
            break;
          case 10: 
            title_ = input.readStringRequireUtf8();
            break;
          case 18: 
            subtitle_ = input.readStringRequireUtf8();
            break;
          case 24: 
            type_ = input.readEnum();
            break;
          case 32: 
            category_ = input.readEnum();
            break;
          // Field 11 with wire type 5 (32-bit) gives 11 << 3 | 5 = 93; 101 is field 12 encoded the
          // same way.
          case 93: 
            startTime_ = input.readFloat();
            break;
          case 101: 
            endTime_ = input.readFloat();
            break;
          // Field 21 as a varint gives 21 << 3 = 168. The varint fields 31, 35, 39 and 41 give
          // 248, 280, 312 and 328.
          case 168: 
            enabled_ = input.readBool();
            break;
          case 248: 
            level_ = input.readInt32();
            break;
          // Field 32, length-delimited, gives 32 << 3 | 2 = 258. readStringRequireUtf8 throws on
          // malformed UTF-8, which lands in the catch below.
          case 258: 
            coverUrl_ = input.readStringRequireUtf8();
            break;
          case 269: 
            duration_ = input.readFloat();
            break;
          case 274: 
            videoUrl_ = input.readStringRequireUtf8();
            break;
          case 280: 
            visible_ = input.readBool();
            break;
          case 290: 
            author_ = input.readStringRequireUtf8();
            break;
          case 298: 
            channel_ = input.readStringRequireUtf8();
            break;
          case 306: 
            tag_ = input.readStringRequireUtf8();
            break;
          case 312: 
            privacy_ = input.readEnum();
            break;
          case 322: 
            location_ = input.readStringRequireUtf8();
            break;
          case 328: 
            visibility_ = input.readEnum();
            break;
          // Unknown fields are read past and dropped, not kept. skipField returns false at an
          // end-group tag, which ends the loop.
          default: 
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // Wrapped as unchecked because dynamicMethod declares no checked exceptions.
          // setUnfinishedMessage attaches this partially filled message, so fields parsed before
          // the error stay reachable.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        }
        catch (IOException e)
        {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      break;
    }
    // Falls out of the switch to the final return of DEFAULT_INSTANCE, as MERGE_FROM_STREAM does
    // after parsing.
    case GET_DEFAULT_INSTANCE: 
      break;
    case GET_PARSER: 
      // Double-checked locking: the unlocked test skips synchronization once PARSER is set. The
      // second test keeps two threads that both saw null from each creating a parser.
      if (PARSER == null) {
        synchronized (VideoEditInfo.class)
        {
          if (PARSER == null) {
            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<VideoEditInfo>(DEFAULT_INSTANCE);
          }
        }
      }
      return PARSER;
    default: 
      throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }
  
  /**
   * memoizedSerializedSize is -1 until first computed and is then returned as is. Each non-default
   * field adds its tag, a length prefix where needed and its payload; for example, a title "abc"
   * adds 1 + 1 + 3 = 5 bytes.
   */
  public int getSerializedSize()
  {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!title_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getTitle());
    }
    if (!subtitle_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getSubtitle());
    }
    // Enum fields are compared with the default constant's number from their own enum type, not
    // with a literal 0.
    if (type_ != StockStatus.DEFAULT_8.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, type_);
    }
    if (category_ != SwitchValue.DEFAULT_9.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, category_);
    }
    // NaN is not equal to 0.0F and is counted, while -0.0F equals 0.0F and is skipped, in step
    // with writeTo.
    if (startTime_ != 0.0F) {
      size += CodedOutputStream.computeFloatSize(11, startTime_);
    }
    if (endTime_ != 0.0F) {
      size += CodedOutputStream.computeFloatSize(12, endTime_);
    }
    if (enabled_) {
      size += CodedOutputStream.computeBoolSize(21, enabled_);
    }
    if (level_ != 0) {
      size += CodedOutputStream.computeInt32Size(31, level_);
    }
    if (!coverUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(32, getCoverUrl());
    }
    if (duration_ != 0.0F) {
      size += CodedOutputStream.computeFloatSize(33, duration_);
    }
    if (!videoUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(34, getVideoUrl());
    }
    if (visible_) {
      size += CodedOutputStream.computeBoolSize(35, visible_);
    }
    if (!author_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(36, getAuthor());
    }
    if (!channel_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(37, getChannel());
    }
    if (!tag_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(38, getTag());
    }
    if (privacy_ != RestrictionType.DEFAULT_63.getNumber()) {
      size += CodedOutputStream.computeEnumSize(39, privacy_);
    }
    if (!location_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(40, getLocation());
    }
    if (visibility_ != GoodsSource.DEFAULT_69.getNumber()) {
      size += CodedOutputStream.computeEnumSize(41, visibility_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * Writes the same fields under the same conditions as getSerializedSize, in ascending field
   * number. Callers size the output from that method, so any condition changed here must also
   * change there.
   */
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    if (!title_.isEmpty()) {
      paramCodedOutputStream.writeString(1, getTitle());
    }
    if (!subtitle_.isEmpty()) {
      paramCodedOutputStream.writeString(2, getSubtitle());
    }
    if (type_ != StockStatus.DEFAULT_8.getNumber()) {
      paramCodedOutputStream.writeEnum(3, type_);
    }
    if (category_ != SwitchValue.DEFAULT_9.getNumber()) {
      paramCodedOutputStream.writeEnum(4, category_);
    }
    if (startTime_ != 0.0F) {
      paramCodedOutputStream.writeFloat(11, startTime_);
    }
    if (endTime_ != 0.0F) {
      paramCodedOutputStream.writeFloat(12, endTime_);
    }
    if (enabled_) {
      paramCodedOutputStream.writeBool(21, enabled_);
    }
    if (level_ != 0) {
      paramCodedOutputStream.writeInt32(31, level_);
    }
    if (!coverUrl_.isEmpty()) {
      paramCodedOutputStream.writeString(32, getCoverUrl());
    }
    if (duration_ != 0.0F) {
      paramCodedOutputStream.writeFloat(33, duration_);
    }
    if (!videoUrl_.isEmpty()) {
      paramCodedOutputStream.writeString(34, getVideoUrl());
    }
    if (visible_) {
      paramCodedOutputStream.writeBool(35, visible_);
    }
    if (!author_.isEmpty()) {
      paramCodedOutputStream.writeString(36, getAuthor());
    }
    if (!channel_.isEmpty()) {
      paramCodedOutputStream.writeString(37, getChannel());
    }
    if (!tag_.isEmpty()) {
      paramCodedOutputStream.writeString(38, getTag());
    }
    if (privacy_ != RestrictionType.DEFAULT_63.getNumber()) {
      paramCodedOutputStream.writeEnum(39, privacy_);
    }
    if (!location_.isEmpty()) {
      paramCodedOutputStream.writeString(40, getLocation());
    }
    if (visibility_ != GoodsSource.DEFAULT_69.getNumber()) {
      paramCodedOutputStream.writeEnum(41, visibility_);
    }
  }
  
  /**
   * Builds a message by changing its own copy of the instance. It has setters for only some
   * fields, so fields such as duration_, enabled_ or videoUrl_ cannot be set through it.
   */
  public static final class Builder
    extends GeneratedMessageLite.Builder<VideoEditInfo, Builder>
    implements TrackingOrBuilder
  {
    public Builder()
    {
      super(DEFAULT_INSTANCE);
    }
    
    public Builder setAuthor(String paramString)
    {
      // copyOnWrite replaces the shared instance with a private copy before the first change.
      // Messages already built from this builder, and DEFAULT_INSTANCE, are therefore not altered.
      copyOnWrite();
      ((VideoEditInfo)instance).setAuthor(paramString);
      return this;
    }
    
    public Builder setCategory(SwitchValue paramSwitchValue)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setCategory(paramSwitchValue);
      return this;
    }
    
    public Builder setChannel(String paramString)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setChannel(paramString);
      return this;
    }
    
    public Builder setCoverUrl(String paramString)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setCoverUrl(paramString);
      return this;
    }
    
    public Builder setEndTime(float paramFloat)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setEndTime(paramFloat);
      return this;
    }
    
    public Builder setStartTime(float paramFloat)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setStartTime(paramFloat);
      return this;
    }
    
    public Builder setSubtitle(String paramString)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setSubtitle(paramString);
      return this;
    }
    
    public Builder setTag(String paramString)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setTag(paramString);
      return this;
    }
    
    public Builder setTitle(String paramString)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setTitle(paramString);
      return this;
    }
    
    public Builder setType(StockStatus paramStockStatus)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setType(paramStockStatus);
      return this;
    }
    
    public Builder setVisibility(GoodsSource paramGoodsSource)
    {
      copyOnWrite();
      ((VideoEditInfo)instance).setVisibility(paramGoodsSource);
      return this;
    }
  }
}

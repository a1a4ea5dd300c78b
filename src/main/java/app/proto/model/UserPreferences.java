/*
 * Carries a settings message as a protobuf lite message: three strings, an enum-coded mode number
 * and five flags, encoded as field 1 and fields 3 to 10. Its setters reset memoizedSerializedSize
 * to -1 so that getSerializedSize recomputes after a change. The Builder copies before each write,
 * so the shared frozen default stays untouched. dynamicMethod serves the protobuf runtime by
 * making instances, merging through a Visitor, parsing a CodedInputStream and lazily building a
 * parser. Zero, false and "" count as unset and are left out of the encoded bytes.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UserPreferences extends
        GeneratedMessageLite<UserPreferences,
                UserPreferences.Builder> implements
        UserPreferencesOrBuilder {
  /**
   * Strings start at "" because the merge, size and write code call isEmpty() on them without a
   * null check.
   */
  public UserPreferences() {
    name_ = "";
    displayName_ = "";
    locale_ = "";
  }
  public String name_;
  /**
   * <code>string name = 1;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * Null becomes "", and the cached size is reset so the next getSerializedSize recomputes. For
   * example, changing name from "" to "Bo" adds 4 bytes: 1 tag, 1 length and 2 characters.
   */
  public final void setName(String value) {
    if (value == null) { value = ""; }
    name_ = value;
    memoizedSerializedSize = -1;
  }
  public static void setName(UserPreferences message, String value) {
    message.setName(value);
  }
  public String displayName_;
  /**
   * <code>string display_name = 3;</code>
   */
  public String getDisplayName() {
    return displayName_;
  }
  public final void setDisplayName(String value) {
    if (value == null) { value = ""; }
    displayName_ = value;
    memoizedSerializedSize = -1;
  }
  public static void setDisplayName(UserPreferences message, String value) {
    message.setDisplayName(value);
  }
  /**
   * Raw enum number as read from the wire; it is kept as a plain int, so a number with no named
   * constant is kept as well.
   */
  public int mode_;
  /**
   * The booleans here and below back fields 5 to 9; false is their default and is never written.
   */
  public boolean notifications_;
  public boolean vibrate_;
  /**
   * <code>bool vibrate = 6;</code>
   */
  public boolean isVibrate() {
    return vibrate_;
  }
  /**
   * Clearing the cache matters: a true vibrate adds 2 bytes that a stale cached size would not
   * count.
   */
  public final void setVibrate(boolean value) {
    
    vibrate_ = value;
    memoizedSerializedSize = -1;
  }
  public static void setVibrate(UserPreferences message, boolean value) {
    message.setVibrate(value);
  }
  public boolean darkTheme_;
  public boolean autoSync_;
  /**
   * Same cache reset as the other setters; a true autoSync adds 2 bytes to the size.
   */
  public final void setAutoSync(boolean value) {
    
    autoSync_ = value;
    memoizedSerializedSize = -1;
  }
  public static void setAutoSync(UserPreferences message, boolean value) {
    message.setAutoSync(value);
  }
  public boolean compactView_;
  public final void setCompactView(boolean value) {
    
    compactView_ = value;
    memoizedSerializedSize = -1;
  }
  public static void setCompactView(UserPreferences message, boolean value) {
    message.setCompactView(value);
  }
  public String locale_;
  /**
   * <code>string locale = 10;</code>
   */
  public String getLocale() {
    return locale_;
  }

  public static UserPreferences defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static UserPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  UserPreferences, Builder> implements
          UserPreferencesOrBuilder {

    public Builder() {
      super(UserPreferences.defaultInstance());
    }

    /**
     * copyOnWrite first, so the frozen default or an already built message is never changed.
     */
    public Builder setName(String value) {
      copyOnWrite();
      UserPreferences.setName(instance, value);
      return this;
    }

    @SuppressWarnings("unused")
    public Builder setDisplayName(String value) {
      copyOnWrite();
      UserPreferences.setDisplayName(instance, value);
      return this;
    }

    /**
     * <code>bool vibrate = 6;</code>
     */
    public Builder setVibrate(boolean value) {
      copyOnWrite();
      UserPreferences.setVibrate(instance, value);
      return this;
    }

    /**
     * Reads through to the instance being built, so it reflects earlier setVibrate calls on this
     * builder.
     */
    @SuppressWarnings("unused")
    public boolean isVibrate() {
      return instance.isVibrate();
    }

    /**
     * <code>bool auto_sync = 8;</code>
     */
    public Builder setAutoSync(boolean value) {
      copyOnWrite();
      UserPreferences.setAutoSync(instance, value);
      return this;
    }

    /**
     * <code>bool compact_view = 9;</code>
     */
    public Builder setCompactView(boolean value) {
      copyOnWrite();
      UserPreferences.setCompactView(instance, value);
      return this;
    }
  }

  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserPreferences();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // For a merge, a field that is set in other wins. Strings count as set when non-empty, mode
      // when non-zero and booleans only when true, so merging an other whose vibrate is false
      // never clears a true vibrate here.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        UserPreferences other = (UserPreferences) arg1;
        name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
        displayName_ = visitor.visitString(!displayName_.isEmpty(), displayName_, !other.displayName_.isEmpty(), other.displayName_);
        mode_ = visitor.visitInt(mode_ != 0, mode_, other.mode_ != 0, other.mode_);
        notifications_ = visitor.visitBoolean(notifications_, notifications_, other.notifications_, other.notifications_);
        vibrate_ = visitor.visitBoolean(vibrate_, vibrate_, other.vibrate_, other.vibrate_);
        darkTheme_ = visitor.visitBoolean(darkTheme_, darkTheme_, other.darkTheme_, other.darkTheme_);
        autoSync_ = visitor.visitBoolean(autoSync_, autoSync_, other.autoSync_, other.autoSync_);
        compactView_ = visitor.visitBoolean(compactView_, compactView_, other.compactView_, other.compactView_);
        locale_ = visitor.visitString(!locale_.isEmpty(), locale_, !other.locale_.isEmpty(), other.locale_);
        if (visitor == MergeFromVisitor.INSTANCE) {

        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Loops until readTag returns 0 at end of input, or until skipField reports an end-group
        // tag.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                displayName_ = s;
                break;
              }
              // Tag 32 is field 4 as a varint, (4 << 3) | 0. Tags 40 to 72 are fields 5 to 9, and
              // 82 is the length-delimited field 10, (10 << 3) | 2.
              case 32: {
                // The number is stored as read, with no check against any enum.
                int rawValue = input.readEnum();

                mode_ = rawValue;
                break;
              }
              case 40: {

                notifications_ = input.readBool();
                break;
              }
              case 48: {

                vibrate_ = input.readBool();
                break;
              }
              case 56: {

                darkTheme_ = input.readBool();
                break;
              }
              case 64: {

                autoSync_ = input.readBool();
                break;
              }
              case 72: {

                compactView_ = input.readBool();
                break;
              }
              case 82: {
                String s = input.readStringRequireUtf8();

                locale_ = s;
                break;
              }
              // Unknown fields are skipped and dropped rather than failing the parse.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The exception carries the partly filled message and is wrapped unchecked, because
            // dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O errors are first turned into the protobuf exception type, so callers see
            // one kind of cause.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking on the volatile PARSER, so only one parser is created and other
      // threads see it fully built.
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (UserPreferences.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Cached until a setter clears it, with -1 meaning "not yet computed". The tests and field numbers here
   * must match writeTo exactly, or the declared length disagrees with the bytes written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (!displayName_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getDisplayName());
    }
    if (mode_ != UserFollowReason.DEFAULT_32.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(4, mode_);
    }
    // A true bool costs 2 bytes, 1 for the tag and 1 for the value; vibrate and darkTheme both
    // true add 4.
    if (notifications_) {
      size += CodedOutputStream
        .computeBoolSize(5, notifications_);
    }
    if (vibrate_) {
      size += CodedOutputStream
        .computeBoolSize(6, vibrate_);
    }
    if (darkTheme_) {
      size += CodedOutputStream
        .computeBoolSize(7, darkTheme_);
    }
    if (autoSync_) {
      size += CodedOutputStream
        .computeBoolSize(8, autoSync_);
    }
    if (compactView_) {
      size += CodedOutputStream
        .computeBoolSize(9, compactView_);
    }
    // Field 10's tag, 82, still fits in one byte, so locale "en" costs 1 + 1 + 2 = 4.
    if (!locale_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(10, getLocale());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * The field order and the skip tests mirror getSerializedSize line for line.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!displayName_.isEmpty()) {
      output.writeString(3, getDisplayName());
    }
    if (mode_ != UserFollowReason.DEFAULT_32.getNumber()) {
      output.writeEnum(4, mode_);
    }
    if (notifications_) {
      output.writeBool(5, notifications_);
    }
    if (vibrate_) {
      output.writeBool(6, vibrate_);
    }
    if (darkTheme_) {
      output.writeBool(7, darkTheme_);
    }
    if (autoSync_) {
      output.writeBool(8, autoSync_);
    }
    if (compactView_) {
      output.writeBool(9, compactView_);
    }
    if (!locale_.isEmpty()) {
      output.writeString(10, getLocale());
    }
  }


  public static final UserPreferences DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new UserPreferences();
    // Freezes the shared default, so builders and the parser have to copy it rather than edit it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile com.google.protobuf.Parser<UserPreferences> PARSER;
  /**
   * Goes through the default instance to GET_PARSER, so every caller gets the single shared
   * parser.
   */
  public static Parser<UserPreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

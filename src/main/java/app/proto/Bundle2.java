/*
 * Defines a protobuf-lite message holding fourteen optional sub-message fields. Each field is
 * public, stays null until it is set or parsed, and has a getter that returns the sub-type's
 * default instance in place of null. writeTo and getSerializedSize walk the fields in the same
 * order of field numbers: 1 to 8, then 100, 1000, 2000, 3000, 4000 and 5000. Both skip null
 * fields, and the size is cached after its first computation. Parsing happens in dynamicMethod's
 * MERGE_FROM_STREAM case, which maps each wire tag to a field and merges repeated occurrences into
 * the value already there. BundleBuilder copies its instance before each change and then calls the
 * message's own setters.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Bundle2 extends com.google.protobuf.GeneratedMessageLite<
    Bundle2, Bundle2.BundleBuilder> implements ReportOrBuilder {
  /**
   * Field number 100. Null means unset, and only a non-null value is written or counted toward the
   * size.
   */
  public Setting options_;
  /**
   * Never returns null. An unset field reads as Setting's default instance, so only the raw field
   * tells unset apart from a set field that holds default values.
   */
  public Setting getOptions() {
    Setting result = options_;
    return result == null ? Setting.getDefaultInstance() : result;
  }

  /**
   * Field number 1000, written after options_ and before cache_.
   */
  public Envelope settings_;
  public Envelope getSettings() {
    Envelope result = settings_;
    return result == null ? Envelope.getDefaultInstance() : result;
  }
  /**
   * Throws NullPointerException for null before assigning, so this setter never stores null in
   * settings_.
   */
  public final void setSettings(Envelope value) {
    if (value == null) {
      throw new NullPointerException();
    }
    settings_ = value;
    
    }

  /**
   * Field number 2000.
   */
  public AppSettings cache_;
  public AppSettings getCache() {
    AppSettings result = cache_;
    return result == null ? AppSettings.getDefaultInstance() : result;
  }

  /**
   * Field number 3000.
   */
  public ConfigMessage2 cursor_;
  public ConfigMessage2 getCursor() {
    ConfigMessage2 result = cursor_;
    return result == null ? ConfigMessage2.getDefaultInstance() : result;
  }

  /**
   * Field number 4000.
   */
  public MessageBundle extras_;
  public MessageBundle getExtras() {
    MessageBundle result = extras_;
    return result == null ? MessageBundle.getDefaultInstance() : result;
  }

  /**
   * Field number 5000, the highest number here and the last field written.
   */
  public Envelope2 status_;
  public Envelope2 getStatus() {
    Envelope2 result = status_;
    return result == null ? Envelope2.getDefaultInstance() : result;
  }
  /**
   * Takes a builder rather than a message and stores whatever its build() returns. A null builder
   * fails with NullPointerException at the call.
   */
  public final void setStatus(
      Envelope2.Builder builderForValue) {
    status_ = builderForValue.build();
    
  }

  /**
   * Field number 1, the first field written and read as wire tag 10.
   */
  public app.proto.model.Settings3 account_;
  public app.proto.model.Settings3 getAccount() {
    app.proto.model.Settings3 result = account_;
    return result == null ? app.proto.model.Settings3.getDefaultInstance() : result;
  }
  /**
   * Like setStatus, stores the result of build() on the given builder and does not check for null.
   */
  public final void setAccount(
      app.proto.model.Settings3.SettingsBuilder builderForValue) {
    account_ = builderForValue.build();
    
  }

  /**
   * Field number 2.
   */
  public app.proto.model.DetailedRecord profile_;
  public app.proto.model.DetailedRecord getProfile() {
    app.proto.model.DetailedRecord result = profile_;
    return result == null ? app.proto.model.DetailedRecord.getDefaultInstance() : result;
  }
  public final void setProfile(
      app.proto.model.DetailedRecord.DetailedRecordBuilder builderForValue) {
    profile_ = builderForValue.build();
    
  }

  /**
   * Field number 3.
   */
  public app.proto.model.ItemDetail config_;
  public app.proto.model.ItemDetail getConfig() {
    app.proto.model.ItemDetail result = config_;
    return result == null ? app.proto.model.ItemDetail.getDefaultInstance() : result;
  }
  public final void setConfig(
      app.proto.model.ItemDetail.Builder builderForValue) {
    config_ = builderForValue.build();
    
  }

  /**
   * Field number 5. writeTo emits it after device_ (number 4), not in declaration order.
   */
  public app.proto.model.PackageInfo2 session_;
  public app.proto.model.PackageInfo2 getSession() {
    app.proto.model.PackageInfo2 result = session_;
    return result == null ? app.proto.model.PackageInfo2.getDefaultInstance() : result;
  }
  public final void setSession(
      app.proto.model.PackageInfo2.Builder builderForValue) {
    session_ = builderForValue.build();
    
  }

  /**
   * Field number 4.
   */
  public app.proto.model.RenderConfig device_;
  public app.proto.model.RenderConfig getDevice() {
    app.proto.model.RenderConfig result = device_;
    return result == null ? app.proto.model.RenderConfig.getDefaultInstance() : result;
  }
  public final void setDevice(
      app.proto.model.RenderConfig.RenderConfigBuilder builderForValue) {
    device_ = builderForValue.build();
    
  }

  /**
   * Field number 6. Within this class it is assigned only by the VISIT and MERGE_FROM_STREAM
   * cases.
   */
  public app.proto.model.PageEvent network_;
  public app.proto.model.PageEvent getNetwork() {
    app.proto.model.PageEvent result = network_;
    return result == null ? app.proto.model.PageEvent.getDefaultInstance() : result;
  }

  /**
   * Field number 7.
   */
  public app.proto.model.ItemInfo storage_;
  public app.proto.model.ItemInfo getStorage() {
    app.proto.model.ItemInfo result = storage_;
    return result == null ? app.proto.model.ItemInfo.getDefaultInstance() : result;
  }
  public final void setStorage(
      app.proto.model.ItemInfo.Builder builderForValue) {
    storage_ = builderForValue.build();
    
  }

  /**
   * Field number 8. Like network_, within this class it is assigned only through visiting or
   * stream parsing.
   */
  public app.proto.model.TelemetryInfo telemetry_;
  public app.proto.model.TelemetryInfo getTelemetry() {
    app.proto.model.TelemetryInfo result = telemetry_;
    return result == null ? app.proto.model.TelemetryInfo.getDefaultInstance() : result;
  }

  /**
   * Writes each non-null field as a length-delimited message, in ascending field-number order. It
   * tests the raw fields rather than the getters, so unset fields produce no bytes even though
   * their getters return default instances. The set of fields checked must match getSerializedSize
   * so that the computed size equals the bytes written.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (account_ != null) {
      // Field 1 with wire type 2 (length-delimited) gives the tag (1 << 3) | 2 = 10, the value the
      // parser's case 10 matches.
      output.writeMessage(1, getAccount());
    }
    if (profile_ != null) {
      output.writeMessage(2, getProfile());
    }
    if (config_ != null) {
      output.writeMessage(3, getConfig());
    }
    if (device_ != null) {
      output.writeMessage(4, getDevice());
    }
    if (session_ != null) {
      output.writeMessage(5, getSession());
    }
    if (network_ != null) {
      output.writeMessage(6, getNetwork());
    }
    if (storage_ != null) {
      output.writeMessage(7, getStorage());
    }
    if (telemetry_ != null) {
      output.writeMessage(8, getTelemetry());
    }
    if (options_ != null) {
      // The tag for field 100 is (100 << 3) | 2 = 802, which takes two varint bytes instead of
      // one.
      output.writeMessage(100, getOptions());
    }
    if (settings_ != null) {
      output.writeMessage(1000, getSettings());
    }
    if (cache_ != null) {
      output.writeMessage(2000, getCache());
    }
    if (cursor_ != null) {
      output.writeMessage(3000, getCursor());
    }
    if (extras_ != null) {
      output.writeMessage(4000, getExtras());
    }
    if (status_ != null) {
      output.writeMessage(5000, getStatus());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first full computation. Later calls return the
    // cached total without looking at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (account_ != null) {
      // computeMessageSize counts the tag, the length prefix and the encoded sub-message, matching
      // what writeMessage emits for the same field.
      size += CodedOutputStream.computeMessageSize(1, getAccount());
    }
    if (profile_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getProfile());
    }
    if (config_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getConfig());
    }
    if (device_ != null) {
      size += CodedOutputStream.computeMessageSize(4, getDevice());
    }
    if (session_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getSession());
    }
    if (network_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getNetwork());
    }
    if (storage_ != null) {
      size += CodedOutputStream.computeMessageSize(7, getStorage());
    }
    if (telemetry_ != null) {
      size += CodedOutputStream.computeMessageSize(8, getTelemetry());
    }
    if (options_ != null) {
      size += CodedOutputStream.computeMessageSize(100, getOptions());
    }
    if (settings_ != null) {
      size += CodedOutputStream.computeMessageSize(1000, getSettings());
    }
    if (cache_ != null) {
      size += CodedOutputStream.computeMessageSize(2000, getCache());
    }
    if (cursor_ != null) {
      size += CodedOutputStream.computeMessageSize(3000, getCursor());
    }
    if (extras_ != null) {
      size += CodedOutputStream.computeMessageSize(4000, getExtras());
    }
    if (status_ != null) {
      // The tag for field 5000 is 40002. That is at least 16384 and below 2097152, so it needs
      // three varint bytes, against one byte for fields 1 to 8.
      size += CodedOutputStream.computeMessageSize(5000, getStatus());
    }
    // Caches the total so later calls, such as the length-prefix step when this message is nested,
    // skip the fourteen checks.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Starts from the shared empty DEFAULT_INSTANCE. The cast holds because NEW_BUILDER in
   * dynamicMethod creates a BundleBuilder.
   */
  public static BundleBuilder newBuilder() {
    return (BundleBuilder) DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Mutable front end for Bundle2. Each setter first makes sure the builder has its own copy of
   * the message, then calls the message's setter with the same argument and returns this for
   * chaining.
   */
  public static final class BundleBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Bundle2, BundleBuilder> implements
      ReportOrBuilder {
    public BundleBuilder() {
      // Begins from the immutable default instance, so the first setter call must copy before
      // writing.
      super(DEFAULT_INSTANCE);
    }


    public BundleBuilder setSettings(Envelope value) {
      // copyOnWrite gives the builder a private mutable copy before the first change. Without it,
      // a setter would write into DEFAULT_INSTANCE or into a message already returned from
      // build().
      copyOnWrite();
      // The null check lives in Bundle2.setSettings, so a null value throws here after the copy
      // has been made.
      instance.setSettings(value);
      return this;
    }

    /**
     * This setter and the ones below pass a sub-builder through unchanged. The stored field is
     * whatever that builder's build() returns at the moment of the call.
     */
    public BundleBuilder setStatus(Envelope2.Builder builder) {
      copyOnWrite();
      instance.setStatus(builder);
      return this;
    }

    public BundleBuilder setProfile(app.proto.model.DetailedRecord.DetailedRecordBuilder builder) {
      copyOnWrite();
      instance.setProfile(builder);
      return this;
    }

    public BundleBuilder setDevice(app.proto.model.RenderConfig.RenderConfigBuilder builder) {
      copyOnWrite();
      instance.setDevice(builder);
      return this;
    }

    /**
     * Sets field 1 through Bundle2.setAccount.
     */
    public BundleBuilder setAccount(app.proto.model.Settings3.SettingsBuilder builder) {
      copyOnWrite();
      instance.setAccount(builder);
      return this;
    }

    public BundleBuilder setConfig(app.proto.model.ItemDetail.Builder builder) {
      copyOnWrite();
      instance.setConfig(builder);
      return this;
    }

    public BundleBuilder setSession(app.proto.model.PackageInfo2.Builder builder) {
      copyOnWrite();
      instance.setSession(builder);
      return this;
    }

    /**
     * Sets field 7. network_ and telemetry_ are not among this builder's setters.
     */
    public BundleBuilder setStorage(app.proto.model.ItemInfo.Builder builder) {
      copyOnWrite();
      instance.setStorage(builder);
      return this;
    }

  }
  /**
   * Dispatch point through which the lite runtime asks for a new instance, a builder, a
   * field-by-field visit, stream parsing, the default instance or the parser. Any MethodToInvoke
   * not matched leaves the switch and ends in UnsupportedOperationException.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable instance with all fourteen fields null, ready for parsing or builder
        // copies.
        return new Bundle2();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new BundleBuilder();
      }
      // arg0 is the visitor and arg1 the other message. Each of the fourteen fields is passed with
      // this message's value and the other's, and the visitor's result replaces this message's
      // field.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Bundle2 other = (Bundle2) arg1;
        account_ = visitor.visitMessage(account_, other.account_);
        profile_ = visitor.visitMessage(profile_, other.profile_);
        config_ = visitor.visitMessage(config_, other.config_);
        device_ = visitor.visitMessage(device_, other.device_);
        session_ = visitor.visitMessage(session_, other.session_);
        network_ = visitor.visitMessage(network_, other.network_);
        storage_ = visitor.visitMessage(storage_, other.storage_);
        telemetry_ = visitor.visitMessage(telemetry_, other.telemetry_);
        options_ = visitor.visitMessage(options_, other.options_);
        settings_ = visitor.visitMessage(settings_, other.settings_);
        cache_ = visitor.visitMessage(cache_, other.cache_);
        cursor_ = visitor.visitMessage(cursor_, other.cursor_);
        extras_ = visitor.visitMessage(extras_, other.extras_);
        status_ = visitor.visitMessage(status_, other.status_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
        // Returns this message, now holding the visited values.
        return this;
      }
      // arg0 is the input stream and arg1 the extension registry passed to every nested
      // readMessage call.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Tag 0 ends the input; a field already present is merged with the newly read one.
          while (!done) {
            // readTag returns 0 at the end of the input, which case 0 turns into loop exit.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // If account_ already holds a value, its builder is taken before the new value is
                // read. That builder then absorbs the new value, so a field seen twice keeps
                // sub-fields from the first occurrence that the second does not set. Without an
                // earlier value, the message just read is stored as it is.
                GeneratedMessageLite.Builder subBuilder = null;
                if (account_ != null) {
                  subBuilder = account_.toBuilder();
                }
                account_ = input.readMessage(app.proto.model.Settings3.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(account_);
                  // buildPartial is used, so required-field checks are not applied to the merged
                  // sub-message.
                  account_ = (app.proto.model.Settings3) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 18 is field 2: (2 << 3) | 2.
              case 18: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (profile_ != null) {
                  subBuilder = profile_.toBuilder();
                }
                profile_ = input.readMessage(app.proto.model.DetailedRecord.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(profile_);
                  profile_ = (app.proto.model.DetailedRecord) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 26 is field 3.
              case 26: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (config_ != null) {
                  subBuilder = config_.toBuilder();
                }
                config_ = input.readMessage(app.proto.model.ItemDetail.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(config_);
                  config_ = (app.proto.model.ItemDetail) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 34 is field 4.
              case 34: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (device_ != null) {
                  subBuilder = device_.toBuilder();
                }
                device_ = input.readMessage(app.proto.model.RenderConfig.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(device_);
                  device_ = (app.proto.model.RenderConfig) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 42 is field 5.
              case 42: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (session_ != null) {
                  subBuilder = session_.toBuilder();
                }
                session_ = input.readMessage(app.proto.model.PackageInfo2.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(session_);
                  session_ = (app.proto.model.PackageInfo2) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 50 is field 6.
              case 50: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (network_ != null) {
                  subBuilder = network_.toBuilder();
                }
                network_ = input.readMessage(app.proto.model.PageEvent.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(network_);
                  network_ = (app.proto.model.PageEvent) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 58 is field 7.
              case 58: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (storage_ != null) {
                  subBuilder = storage_.toBuilder();
                }
                storage_ = input.readMessage(app.proto.model.ItemInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(storage_);
                  storage_ = (app.proto.model.ItemInfo) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 66 is field 8, the last of the low-numbered fields.
              case 66: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (telemetry_ != null) {
                  subBuilder = telemetry_.toBuilder();
                }
                telemetry_ = input.readMessage(app.proto.model.TelemetryInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(telemetry_);
                  telemetry_ = (app.proto.model.TelemetryInfo) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 802 is field 100: (100 << 3) | 2.
              case 802: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (options_ != null) {
                  subBuilder = options_.toBuilder();
                }
                options_ = input.readMessage(Setting.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(options_);
                  options_ = (Setting) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8002 is field 1000: (1000 << 3) | 2.
              case 8002: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (settings_ != null) {
                  subBuilder = settings_.toBuilder();
                }
                settings_ = input.readMessage(Envelope.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(settings_);
                  settings_ = (Envelope) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 16002 is field 2000.
              case 16002: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (cache_ != null) {
                  subBuilder = cache_.toBuilder();
                }
                cache_ = input.readMessage(AppSettings.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cache_);
                  cache_ = (AppSettings) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 24002 is field 3000.
              case 24002: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (cursor_ != null) {
                  subBuilder = cursor_.toBuilder();
                }
                cursor_ = input.readMessage(ConfigMessage2.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cursor_);
                  cursor_ = (ConfigMessage2) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 32002 is field 4000.
              case 32002: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (extras_ != null) {
                  subBuilder = extras_.toBuilder();
                }
                extras_ = input.readMessage(MessageBundle.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(extras_);
                  extras_ = (MessageBundle) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 40002 is field 5000.
              case 40002: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (status_ != null) {
                  subBuilder = status_.toBuilder();
                }
                status_ = input.readMessage(Envelope2.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(status_);
                  status_ = (Envelope2) subBuilder.buildPartial();
                }
                break;
              }
              // Any other tag, including a known field number with a different wire type, is
              // skipped and its bytes are not kept, so writeTo will not reproduce it. skipField
              // returns false on an end-group tag, which ends the loop as tag 0 does.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors escape as an unchecked exception wrapping the protobuf error. The error
          // carries this partly filled message, so the fields read before the failure can be
          // recovered.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Other I/O failures are turned into InvalidProtocolBufferException with the same
          // message text and partial message before being wrapped.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Reached both for GET_DEFAULT_INSTANCE and at the end of a stream merge that falls
        // through into this case. The parsed data stays in this instance, not in the returned
        // object.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the first read of the volatile PARSER avoids the lock once it is
        // set, and the second read inside the lock stops two threads from each installing a
        // parser.
        Parser<Bundle2> parser = PARSER;
        if (parser == null) {
          synchronized (Bundle2.class) {
            parser = PARSER;
            if (parser == null) {
              // The parser is built on DEFAULT_INSTANCE and produces Bundle2 messages with all
              // fourteen fields defined above.
              parser =
                  new DefaultInstanceBasedParser<Bundle2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Reached only when the requested method matches none of the cases above.
    throw new UnsupportedOperationException();
  }


  /**
   * The shared empty message behind every getter fallback, newBuilder and the parser. It is made
   * immutable once, when the class initialises.
   */
  public static final Bundle2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Bundle2();
    // Marks the default instance immutable before any code can reach it, which is why builders
    // must copy before writing.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Null until the first GET_PARSER request. volatile makes the parser published inside the lock
   * visible to threads that read it without locking.
   */
  public static volatile Parser<Bundle2> PARSER;
}

/*
 * Holds up to twenty-one optional nested settings messages for protobuf-lite and converts them to
 * and from the wire format. Each message is kept in a public field under a fixed field number from
 * 2001 to 2022, with 2004 unused. Writing starts in getSerializedSize, which caches its total in
 * memoizedSerializedSize, and continues in writeTo, which emits the non-null fields in ascending
 * number order. Parsing runs through the MERGE_FROM_STREAM case of dynamicMethod, which dispatches
 * on each tag and merges a field that occurs more than once. Getters return each nested type's
 * default instance in place of null, and one shared immutable DEFAULT_INSTANCE seeds builders and
 * the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Every field of this message is a singular nested message, with no scalar or repeated fields.
 * Absence is therefore shown only by a null reference, and every getter, size step, write step and
 * parse branch below branches on that null.
 */
public final class AppSettings extends GeneratedMessageLite<AppSettings, AppSettings.Builder> implements ItemOrBuilder {
    /**
     * Each tag is the field number times eight plus two. The highest, 2022 × 8 + 2 = 16178, is
     * still below 16384, so every key here fits in a two-byte varint. That is the figure
     * computeMessageSize charges per present field.
     */
    public static final int ANALYTICS_SETTINGS_FIELD_NUMBER = 2005;
    public static final int AUTH_SETTINGS_FIELD_NUMBER = 2013;
    public static final int BANNER_SETTINGS_FIELD_NUMBER = 2002;
    public static final int CACHE_SETTINGS_FIELD_NUMBER = 2001;
    /**
     * Assigned once in the static block while all fields are still null, then frozen.
     * getDefaultInstance, parser(), the Builder constructor and the GET_DEFAULT_INSTANCE,
     * IS_INITIALIZED and MERGE_FROM_STREAM cases all hand back this same object.
     */
    public static final AppSettings DEFAULT_INSTANCE;
    public static final int DISPLAY_SETTINGS_FIELD_NUMBER = 2007;
    public static final int FEED_SETTINGS_FIELD_NUMBER = 2020;
    public static final int LOGGING_SETTINGS_FIELD_NUMBER = 2010;
    public static final int MEDIA_SETTINGS_FIELD_NUMBER = 2017;
    public static final int NETWORK_SETTINGS_FIELD_NUMBER = 2003;
    public static final int NOTIFICATION_SETTINGS_FIELD_NUMBER = 2021;
    public static final int PAYMENT_SETTINGS_FIELD_NUMBER = 2016;
    /**
     * Declared volatile so that the double-checked creation in the GET_PARSER case publishes a
     * fully built parser to other threads. It stays null until a parser is first requested.
     */
    public static volatile Parser<AppSettings> PARSER;
    public static final int PROFILE_SETTINGS_FIELD_NUMBER = 2015;
    public static final int PUSH_SETTINGS_FIELD_NUMBER = 2012;
    public static final int RANKING_SETTINGS_FIELD_NUMBER = 2019;
    public static final int REPORT_SETTINGS_FIELD_NUMBER = 2022;
    public static final int SEARCH_SETTINGS_FIELD_NUMBER = 2018;
    public static final int SESSION_SETTINGS_FIELD_NUMBER = 2006;
    public static final int STORAGE_SETTINGS_FIELD_NUMBER = 2014;
    public static final int SYNC_SETTINGS_FIELD_NUMBER = 2011;
    public static final int UI_SETTINGS_FIELD_NUMBER = 2008;
    public static final int USER_SETTINGS_FIELD_NUMBER = 2009;
    /**
     * Null means the field is absent. writeTo, getSerializedSize and the parse loop all test for
     * null, not for equality with a default instance. An explicitly assigned default instance is
     * therefore still written, as a three-byte entry: two tag bytes, one length byte of zero and
     * no body.
     */
    public TraceEvent bannerSettings_;
    /**
     * Declaration order here differs from field-number order. Only the numbers reach the wire, so
     * reordering these declarations changes no serialized bytes.
     */
    public NetworkSettings networkSettings_;
    public RecordMessage cacheSettings_;
    public Metrics3 analyticsSettings_;
    public Measurement sessionSettings_;
    public DisplaySettings displaySettings_;
    public SensorReading2 uiSettings_;
    public Telemetry4 userSettings_;
    public EventDetail loggingSettings_;
    public MeasurementRecord2 syncSettings_;
    public TrackPoint pushSettings_;
    public Metrics2 authSettings_;
    public Record2 storageSettings_;
    public ClientConfig profileSettings_;
    public PaymentSettings paymentSettings_;
    public RequestStats mediaSettings_;
    public Event3 searchSettings_;
    public ApmNetworkMetric rankingSettings_;
    public TimingStats feedSettings_;
    public Sample notificationSettings_;
    public ReportSettings reportSettings_;

    /**
     * Leaves all twenty-one fields null. The static block and the NEW_MUTABLE_INSTANCE case use
     * this to make empty messages that parsing or a builder then fills.
     */
    public AppSettings() {
    }

    /**
     * Reads field 2001 and returns RecordMessage's default instance when it is unset. Through this
     * getter an absent field looks the same as an empty one, so test cacheSettings_ against null
     * to learn whether it was present.
     */
    public RecordMessage getCacheSettings() {
        RecordMessage recordMessage = this.cacheSettings_;
        return recordMessage == null ? RecordMessage.getDefaultInstance() : recordMessage;
    }

    /**
     * Field 2002. When the field is unset it falls back to TraceEvent's default instance instead
     * of returning null.
     */
    public TraceEvent getBannerSettings() {
        TraceEvent traceEvent = this.bannerSettings_;
        return traceEvent == null ? TraceEvent.getDefaultInstance() : traceEvent;
    }

    /**
     * Field 2003. It falls back to NetworkSettings' default instance when the field is unset.
     */
    public NetworkSettings getNetworkSettings() {
        NetworkSettings networkSettings = this.networkSettings_;
        return networkSettings == null ? NetworkSettings.getDefaultInstance() : networkSettings;
    }

    /**
     * Field 2005. There is no 2004 in this message, so the number sequence jumps here.
     */
    public Metrics3 getAnalyticsSettings() {
        Metrics3 metrics3 = this.analyticsSettings_;
        return metrics3 == null ? Metrics3.getDefaultInstance() : metrics3;
    }

    /**
     * Field 2006. It falls back to Measurement's default instance when the field is null.
     */
    public Measurement getSessionSettings() {
        Measurement measurement = this.sessionSettings_;
        return measurement == null ? Measurement.getDefaultInstance() : measurement;
    }

    /**
     * Field 2007. It falls back to DisplaySettings' default instance when the field is null.
     */
    public DisplaySettings getDisplaySettings() {
        DisplaySettings displaySettings = this.displaySettings_;
        return displaySettings == null ? DisplaySettings.getDefaultInstance() : displaySettings;
    }

    /**
     * Field 2008. It falls back to SensorReading2's default instance when the field is null.
     */
    public SensorReading2 getUiSettings() {
        SensorReading2 sensorReading2 = this.uiSettings_;
        return sensorReading2 == null ? SensorReading2.getDefaultInstance() : sensorReading2;
    }

    /**
     * Field 2009. It falls back to Telemetry4's default instance when the field is null.
     */
    public Telemetry4 getUserSettings() {
        Telemetry4 telemetry4 = this.userSettings_;
        return telemetry4 == null ? Telemetry4.getDefaultInstance() : telemetry4;
    }

    /**
     * Field 2010. It falls back to EventDetail's default instance when the field is null.
     */
    public EventDetail getLoggingSettings() {
        EventDetail eventDetail = this.loggingSettings_;
        return eventDetail == null ? EventDetail.getDefaultInstance() : eventDetail;
    }

    /**
     * Field 2011. It falls back to MeasurementRecord2's default instance when the field is null.
     */
    public MeasurementRecord2 getSyncSettings() {
        MeasurementRecord2 measurementRecord2 = this.syncSettings_;
        return measurementRecord2 == null ? MeasurementRecord2.getDefaultInstance() : measurementRecord2;
    }

    /**
     * Field 2012. It falls back to TrackPoint's default instance when the field is null.
     */
    public TrackPoint getPushSettings() {
        TrackPoint trackPoint = this.pushSettings_;
        return trackPoint == null ? TrackPoint.getDefaultInstance() : trackPoint;
    }

    /**
     * Field 2013. It falls back to Metrics2's default instance when the field is null.
     */
    public Metrics2 getAuthSettings() {
        Metrics2 metrics2 = this.authSettings_;
        return metrics2 == null ? Metrics2.getDefaultInstance() : metrics2;
    }

    /**
     * Field 2014. It falls back to Record2's default instance when the field is null.
     */
    public Record2 getStorageSettings() {
        Record2 record2 = this.storageSettings_;
        return record2 == null ? Record2.getDefaultInstance() : record2;
    }

    /**
     * Field 2015. It falls back to ClientConfig's default instance when the field is null.
     */
    public ClientConfig getProfileSettings() {
        ClientConfig clientConfig = this.profileSettings_;
        return clientConfig == null ? ClientConfig.getDefaultInstance() : clientConfig;
    }

    /**
     * Field 2016. It falls back to PaymentSettings' default instance when the field is null.
     */
    public PaymentSettings getPaymentSettings() {
        PaymentSettings paymentSettings = this.paymentSettings_;
        return paymentSettings == null ? PaymentSettings.getDefaultInstance() : paymentSettings;
    }

    /**
     * Field 2017. It falls back to RequestStats' default instance when the field is null.
     */
    public RequestStats getMediaSettings() {
        RequestStats requestStats = this.mediaSettings_;
        return requestStats == null ? RequestStats.getDefaultInstance() : requestStats;
    }

    /**
     * Field 2018. It falls back to Event3's default instance when the field is null.
     */
    public Event3 getSearchSettings() {
        Event3 event3 = this.searchSettings_;
        return event3 == null ? Event3.getDefaultInstance() : event3;
    }

    /**
     * Field 2019. It falls back to ApmNetworkMetric's default instance when the field is null.
     */
    public ApmNetworkMetric getRankingSettings() {
        ApmNetworkMetric apmNetworkMetric = this.rankingSettings_;
        return apmNetworkMetric == null ? ApmNetworkMetric.getDefaultInstance() : apmNetworkMetric;
    }

    /**
     * Field 2020. It falls back to TimingStats' default instance when the field is null.
     */
    public TimingStats getFeedSettings() {
        TimingStats timingStats = this.feedSettings_;
        return timingStats == null ? TimingStats.getDefaultInstance() : timingStats;
    }

    /**
     * Field 2021. It falls back to Sample's default instance when the field is null.
     */
    public Sample getNotificationSettings() {
        Sample sample = this.notificationSettings_;
        return sample == null ? Sample.getDefaultInstance() : sample;
    }

    /**
     * Field 2022, the highest number in this message. It falls back to ReportSettings' default
     * instance when the field is null.
     */
    public ReportSettings getReportSettings() {
        ReportSettings reportSettings = this.reportSettings_;
        return reportSettings == null ? ReportSettings.getDefaultInstance() : reportSettings;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each block reads its field once into a local and writes only when that local is
        // non-null, so an absent field produces no bytes. The blocks run from 2001 up to 2022,
        // matching the order getSerializedSize adds them.
        RecordMessage recordMessage = this.cacheSettings_;
        if (recordMessage != null) {
            // writeMessage emits the tag 16010, then the nested message's length as a varint, then
            // its bytes. The length comes from the nested message's own serialized size.
            output.writeMessage(CACHE_SETTINGS_FIELD_NUMBER, getCacheSettings());
        }
        TraceEvent traceEvent = this.bannerSettings_;
        if (traceEvent != null) {
            output.writeMessage(BANNER_SETTINGS_FIELD_NUMBER, getBannerSettings());
        }
        NetworkSettings networkSettings = this.networkSettings_;
        if (networkSettings != null) {
            // The literal 2003 has the same value as NETWORK_SETTINGS_FIELD_NUMBER. It also
            // appears in getSerializedSize, so renumbering this field means editing both literals
            // as well as the constant.
            output.writeMessage(2003, getNetworkSettings());
        }
        // No field 2004 exists, so the next number written after 2003 is 2005.
        Metrics3 metrics3 = this.analyticsSettings_;
        if (metrics3 != null) {
            output.writeMessage(ANALYTICS_SETTINGS_FIELD_NUMBER, getAnalyticsSettings());
        }
        Measurement measurement = this.sessionSettings_;
        if (measurement != null) {
            output.writeMessage(SESSION_SETTINGS_FIELD_NUMBER, getSessionSettings());
        }
        DisplaySettings displaySettings = this.displaySettings_;
        if (displaySettings != null) {
            output.writeMessage(DISPLAY_SETTINGS_FIELD_NUMBER, getDisplaySettings());
        }
        SensorReading2 sensorReading2 = this.uiSettings_;
        if (sensorReading2 != null) {
            output.writeMessage(UI_SETTINGS_FIELD_NUMBER, getUiSettings());
        }
        Telemetry4 telemetry4 = this.userSettings_;
        if (telemetry4 != null) {
            output.writeMessage(USER_SETTINGS_FIELD_NUMBER, getUserSettings());
        }
        // Fields 2010 onward follow the same null test. The order continues ascending so that the
        // output keeps field-number order.
        EventDetail eventDetail = this.loggingSettings_;
        if (eventDetail != null) {
            output.writeMessage(LOGGING_SETTINGS_FIELD_NUMBER, getLoggingSettings());
        }
        MeasurementRecord2 measurementRecord2 = this.syncSettings_;
        if (measurementRecord2 != null) {
            output.writeMessage(SYNC_SETTINGS_FIELD_NUMBER, getSyncSettings());
        }
        TrackPoint trackPoint = this.pushSettings_;
        if (trackPoint != null) {
            output.writeMessage(PUSH_SETTINGS_FIELD_NUMBER, getPushSettings());
        }
        Metrics2 metrics2 = this.authSettings_;
        if (metrics2 != null) {
            output.writeMessage(AUTH_SETTINGS_FIELD_NUMBER, getAuthSettings());
        }
        Record2 record2 = this.storageSettings_;
        if (record2 != null) {
            output.writeMessage(STORAGE_SETTINGS_FIELD_NUMBER, getStorageSettings());
        }
        ClientConfig clientConfig = this.profileSettings_;
        if (clientConfig != null) {
            output.writeMessage(PROFILE_SETTINGS_FIELD_NUMBER, getProfileSettings());
        }
        PaymentSettings paymentSettings = this.paymentSettings_;
        if (paymentSettings != null) {
            output.writeMessage(PAYMENT_SETTINGS_FIELD_NUMBER, getPaymentSettings());
        }
        RequestStats requestStats = this.mediaSettings_;
        if (requestStats != null) {
            output.writeMessage(MEDIA_SETTINGS_FIELD_NUMBER, getMediaSettings());
        }
        Event3 event3 = this.searchSettings_;
        if (event3 != null) {
            output.writeMessage(SEARCH_SETTINGS_FIELD_NUMBER, getSearchSettings());
        }
        ApmNetworkMetric apmNetworkMetric = this.rankingSettings_;
        if (apmNetworkMetric != null) {
            output.writeMessage(RANKING_SETTINGS_FIELD_NUMBER, getRankingSettings());
        }
        TimingStats timingStats = this.feedSettings_;
        if (timingStats != null) {
            output.writeMessage(FEED_SETTINGS_FIELD_NUMBER, getFeedSettings());
        }
        Sample sample = this.notificationSettings_;
        if (sample != null) {
            output.writeMessage(NOTIFICATION_SETTINGS_FIELD_NUMBER, getNotificationSettings());
        }
        ReportSettings reportSettings = this.reportSettings_;
        if (reportSettings != null) {
            // The last block, field 2022. A message with every field null leaves the stream
            // untouched.
            output.writeMessage(REPORT_SETTINGS_FIELD_NUMBER, getReportSettings());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize stays -1 until the first call; after that the cached total is
        // returned without walking the fields. Every field must therefore be assigned before the
        // size is first taken, because later assignments do not refresh it.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        RecordMessage recordMessage = this.cacheSettings_;
        // Starts at zero, so a message with no fields set reports size 0, which matches writeTo
        // writing nothing.
        int i2 = 0;
        if (recordMessage != null) {
            // computeMessageSize counts the two-byte tag, the length varint and the nested body.
            // For an empty nested message that is 2 + 1 + 0 = 3 bytes.
            i2 = 0 + CodedOutputStream.computeMessageSize(CACHE_SETTINGS_FIELD_NUMBER, getCacheSettings());
        }
        TraceEvent traceEvent = this.bannerSettings_;
        if (traceEvent != null) {
            i2 += CodedOutputStream.computeMessageSize(BANNER_SETTINGS_FIELD_NUMBER, getBannerSettings());
        }
        NetworkSettings networkSettings = this.networkSettings_;
        if (networkSettings != null) {
            // Uses the same literal 2003 as writeTo, which keeps the computed size and the written
            // bytes in agreement.
            i2 += CodedOutputStream.computeMessageSize(2003, getNetworkSettings());
        }
        Metrics3 metrics3 = this.analyticsSettings_;
        if (metrics3 != null) {
            i2 += CodedOutputStream.computeMessageSize(ANALYTICS_SETTINGS_FIELD_NUMBER, getAnalyticsSettings());
        }
        Measurement measurement = this.sessionSettings_;
        if (measurement != null) {
            i2 += CodedOutputStream.computeMessageSize(SESSION_SETTINGS_FIELD_NUMBER, getSessionSettings());
        }
        DisplaySettings displaySettings = this.displaySettings_;
        if (displaySettings != null) {
            i2 += CodedOutputStream.computeMessageSize(DISPLAY_SETTINGS_FIELD_NUMBER, getDisplaySettings());
        }
        SensorReading2 sensorReading2 = this.uiSettings_;
        if (sensorReading2 != null) {
            i2 += CodedOutputStream.computeMessageSize(UI_SETTINGS_FIELD_NUMBER, getUiSettings());
        }
        Telemetry4 telemetry4 = this.userSettings_;
        if (telemetry4 != null) {
            i2 += CodedOutputStream.computeMessageSize(USER_SETTINGS_FIELD_NUMBER, getUserSettings());
        }
        EventDetail eventDetail = this.loggingSettings_;
        if (eventDetail != null) {
            i2 += CodedOutputStream.computeMessageSize(LOGGING_SETTINGS_FIELD_NUMBER, getLoggingSettings());
        }
        MeasurementRecord2 measurementRecord2 = this.syncSettings_;
        if (measurementRecord2 != null) {
            i2 += CodedOutputStream.computeMessageSize(SYNC_SETTINGS_FIELD_NUMBER, getSyncSettings());
        }
        TrackPoint trackPoint = this.pushSettings_;
        if (trackPoint != null) {
            i2 += CodedOutputStream.computeMessageSize(PUSH_SETTINGS_FIELD_NUMBER, getPushSettings());
        }
        Metrics2 metrics2 = this.authSettings_;
        if (metrics2 != null) {
            i2 += CodedOutputStream.computeMessageSize(AUTH_SETTINGS_FIELD_NUMBER, getAuthSettings());
        }
        Record2 record2 = this.storageSettings_;
        if (record2 != null) {
            i2 += CodedOutputStream.computeMessageSize(STORAGE_SETTINGS_FIELD_NUMBER, getStorageSettings());
        }
        ClientConfig clientConfig = this.profileSettings_;
        if (clientConfig != null) {
            i2 += CodedOutputStream.computeMessageSize(PROFILE_SETTINGS_FIELD_NUMBER, getProfileSettings());
        }
        PaymentSettings paymentSettings = this.paymentSettings_;
        if (paymentSettings != null) {
            i2 += CodedOutputStream.computeMessageSize(PAYMENT_SETTINGS_FIELD_NUMBER, getPaymentSettings());
        }
        RequestStats requestStats = this.mediaSettings_;
        if (requestStats != null) {
            i2 += CodedOutputStream.computeMessageSize(MEDIA_SETTINGS_FIELD_NUMBER, getMediaSettings());
        }
        Event3 event3 = this.searchSettings_;
        if (event3 != null) {
            i2 += CodedOutputStream.computeMessageSize(SEARCH_SETTINGS_FIELD_NUMBER, getSearchSettings());
        }
        ApmNetworkMetric apmNetworkMetric = this.rankingSettings_;
        if (apmNetworkMetric != null) {
            i2 += CodedOutputStream.computeMessageSize(RANKING_SETTINGS_FIELD_NUMBER, getRankingSettings());
        }
        TimingStats timingStats = this.feedSettings_;
        if (timingStats != null) {
            i2 += CodedOutputStream.computeMessageSize(FEED_SETTINGS_FIELD_NUMBER, getFeedSettings());
        }
        Sample sample = this.notificationSettings_;
        if (sample != null) {
            i2 += CodedOutputStream.computeMessageSize(NOTIFICATION_SETTINGS_FIELD_NUMBER, getNotificationSettings());
        }
        ReportSettings reportSettings = this.reportSettings_;
        if (reportSettings != null) {
            // This branch stores and returns early when field 2022 is present. The fall-through
            // below does the same caching when it is absent, so both exits leave
            // memoizedSerializedSize set.
            int computeMessageSize2 = i2 + CodedOutputStream.computeMessageSize(REPORT_SETTINGS_FIELD_NUMBER, getReportSettings());
            this.memoizedSerializedSize = computeMessageSize2;
            return computeMessageSize2;
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    /**
     * Passes DEFAULT_INSTANCE to the library builder as its prototype. The NEW_BUILDER case of
     * dynamicMethod constructs this.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AppSettings, Builder> implements ItemOrBuilder {
        public Builder() {
            super(AppSettings.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The protobuf-lite base class calls this one switch for instance creation, builders,
        // merging, stream parsing and parser or default lookup. A MethodToInvoke value not listed
        // here leaves the switch and reaches the exception at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Returns a fresh instance with all fields null, which parsing or a builder then
                // fills.
                return new AppSettings();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // This case does no per-field work; the nested messages are left as they are.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // For each of the twenty-one fields, visitMessage receives this object's value and
                // the other's, and its result replaces this object's field. Under a merging
                // visitor, a field set only in other is taken over and a field set in both is
                // merged.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                AppSettings other = (AppSettings) arg1;
                this.bannerSettings_ = (TraceEvent) visitor.visitMessage(this.bannerSettings_, other.bannerSettings_);
                this.networkSettings_ = (NetworkSettings) visitor.visitMessage(this.networkSettings_, other.networkSettings_);
                this.cacheSettings_ = (RecordMessage) visitor.visitMessage(this.cacheSettings_, other.cacheSettings_);
                this.analyticsSettings_ = (Metrics3) visitor.visitMessage(this.analyticsSettings_, other.analyticsSettings_);
                this.sessionSettings_ = (Measurement) visitor.visitMessage(this.sessionSettings_, other.sessionSettings_);
                this.displaySettings_ = (DisplaySettings) visitor.visitMessage(this.displaySettings_, other.displaySettings_);
                this.uiSettings_ = (SensorReading2) visitor.visitMessage(this.uiSettings_, other.uiSettings_);
                this.userSettings_ = (Telemetry4) visitor.visitMessage(this.userSettings_, other.userSettings_);
                this.loggingSettings_ = (EventDetail) visitor.visitMessage(this.loggingSettings_, other.loggingSettings_);
                this.syncSettings_ = (MeasurementRecord2) visitor.visitMessage(this.syncSettings_, other.syncSettings_);
                this.pushSettings_ = (TrackPoint) visitor.visitMessage(this.pushSettings_, other.pushSettings_);
                this.authSettings_ = (Metrics2) visitor.visitMessage(this.authSettings_, other.authSettings_);
                this.storageSettings_ = (Record2) visitor.visitMessage(this.storageSettings_, other.storageSettings_);
                this.profileSettings_ = (ClientConfig) visitor.visitMessage(this.profileSettings_, other.profileSettings_);
                this.paymentSettings_ = (PaymentSettings) visitor.visitMessage(this.paymentSettings_, other.paymentSettings_);
                this.mediaSettings_ = (RequestStats) visitor.visitMessage(this.mediaSettings_, other.mediaSettings_);
                this.searchSettings_ = (Event3) visitor.visitMessage(this.searchSettings_, other.searchSettings_);
                this.rankingSettings_ = (ApmNetworkMetric) visitor.visitMessage(this.rankingSettings_, other.rankingSettings_);
                this.feedSettings_ = (TimingStats) visitor.visitMessage(this.feedSettings_, other.feedSettings_);
                this.notificationSettings_ = (Sample) visitor.visitMessage(this.notificationSettings_, other.notificationSettings_);
                this.reportSettings_ = (ReportSettings) visitor.visitMessage(this.reportSettings_, other.reportSettings_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this, the object whose fields the visitor just updated.
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // The loop consumes tags until end of input or an end-group tag. Each matched tag
                // replaces or merges one field in place on this object.
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is (field number << 3) | 2, i.e. a length-delimited message field.
                        int tag = input.readTag();
                        // readTag returns 0 at end of input, which ends the loop through the else
                        // branch below.
                        if (tag != 0) {
                            // 16010 = 2001 × 8 + 2, the cache field as a length-delimited message.
                            // The same field number arriving with another wire type, such as
                            // 16008, matches no branch and is skipped.
                            if (tag == 16010) {
                                // The existing value's builder is taken before the new message is
                                // read. A field that occurs twice in the input is therefore
                                // merged, not replaced; when the field was null, the read message
                                // is simply assigned.
                                RecordMessage.Builder subBuilder = this.cacheSettings_ != null ? (RecordMessage.Builder) this.cacheSettings_.toBuilder() : null;
                                // readMessage reads the length prefix, then has the nested parser
                                // consume exactly that many bytes.
                                RecordMessage recordMessage = (RecordMessage) input.readMessage(RecordMessage.parser(), extensionRegistry);
                                this.cacheSettings_ = recordMessage;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(recordMessage);
                                    // buildPartial finishes the merged value without checking
                                    // required fields.
                                    this.cacheSettings_ = subBuilder.buildPartial();
                                }
                            } else if (tag == 16018) {
                                // 16018 = 2002 × 8 + 2, the banner field, with the same
                                // merge-on-repeat steps as the cache branch.
                                TraceEvent.Builder subBuilder2 = this.bannerSettings_ != null ? (TraceEvent.Builder) this.bannerSettings_.toBuilder() : null;
                                TraceEvent traceEvent = (TraceEvent) input.readMessage(TraceEvent.parser(), extensionRegistry);
                                this.bannerSettings_ = traceEvent;
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(traceEvent);
                                    this.bannerSettings_ = subBuilder2.buildPartial();
                                }
                            } else if (tag == 16026) {
                                // 16026 = 2003 × 8 + 2, the network field.
                                NetworkSettings.Builder subBuilder3 = this.networkSettings_ != null ? (NetworkSettings.Builder) this.networkSettings_.toBuilder() : null;
                                NetworkSettings networkSettings = (NetworkSettings) input.readMessage(NetworkSettings.parser(), extensionRegistry);
                                this.networkSettings_ = networkSettings;
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom(networkSettings);
                                    this.networkSettings_ = subBuilder3.buildPartial();
                                }
                            } else if (tag == 16042) {
                                // 16042 = 2005 × 8 + 2, the analytics field. The tag for the
                                // unused number 2004, 16034, falls through to skipField.
                                Metrics3.Builder subBuilder4 = this.analyticsSettings_ != null ? (Metrics3.Builder) this.analyticsSettings_.toBuilder() : null;
                                Metrics3 metrics3 = (Metrics3) input.readMessage(Metrics3.parser(), extensionRegistry);
                                this.analyticsSettings_ = metrics3;
                                if (subBuilder4 != null) {
                                    subBuilder4.mergeFrom(metrics3);
                                    this.analyticsSettings_ = subBuilder4.buildPartial();
                                }
                            } else if (tag == 16050) {
                                // 16050 = 2006 × 8 + 2, the session field.
                                Measurement.Builder subBuilder5 = this.sessionSettings_ != null ? (Measurement.Builder) this.sessionSettings_.toBuilder() : null;
                                Measurement measurement = (Measurement) input.readMessage(Measurement.parser(), extensionRegistry);
                                this.sessionSettings_ = measurement;
                                if (subBuilder5 != null) {
                                    subBuilder5.mergeFrom(measurement);
                                    this.sessionSettings_ = subBuilder5.buildPartial();
                                }
                            } else if (tag == 16058) {
                                // 16058 = 2007 × 8 + 2, the display field.
                                DisplaySettings.Builder subBuilder6 = this.displaySettings_ != null ? (DisplaySettings.Builder) this.displaySettings_.toBuilder() : null;
                                DisplaySettings displaySettings = (DisplaySettings) input.readMessage(DisplaySettings.parser(), extensionRegistry);
                                this.displaySettings_ = displaySettings;
                                if (subBuilder6 != null) {
                                    subBuilder6.mergeFrom(displaySettings);
                                    this.displaySettings_ = subBuilder6.buildPartial();
                                }
                            } else if (tag == 16066) {
                                // 16066 = 2008 × 8 + 2, the ui field.
                                SensorReading2.Builder subBuilder7 = this.uiSettings_ != null ? (SensorReading2.Builder) this.uiSettings_.toBuilder() : null;
                                SensorReading2 sensorReading2 = (SensorReading2) input.readMessage(SensorReading2.parser(), extensionRegistry);
                                this.uiSettings_ = sensorReading2;
                                if (subBuilder7 != null) {
                                    subBuilder7.mergeFrom(sensorReading2);
                                    this.uiSettings_ = subBuilder7.buildPartial();
                                }
                            } else if (tag == 16074) {
                                // 16074 = 2009 × 8 + 2, the user field. Its builder type is
                                // Telemetry4.TelemetryBuilder, so a change to that nested type's
                                // builder name must be made here too.
                                Telemetry4.TelemetryBuilder subBuilder8 = this.userSettings_ != null ? (Telemetry4.TelemetryBuilder) this.userSettings_.toBuilder() : null;
                                Telemetry4 telemetry4 = (Telemetry4) input.readMessage(Telemetry4.parser(), extensionRegistry);
                                this.userSettings_ = telemetry4;
                                if (subBuilder8 != null) {
                                    subBuilder8.mergeFrom(telemetry4);
                                    this.userSettings_ = subBuilder8.buildPartial();
                                }
                            } else if (tag == 16082) {
                                // 16082 = 2010 × 8 + 2, the logging field.
                                EventDetail.Builder subBuilder9 = this.loggingSettings_ != null ? (EventDetail.Builder) this.loggingSettings_.toBuilder() : null;
                                EventDetail eventDetail = (EventDetail) input.readMessage(EventDetail.parser(), extensionRegistry);
                                this.loggingSettings_ = eventDetail;
                                if (subBuilder9 != null) {
                                    subBuilder9.mergeFrom(eventDetail);
                                    this.loggingSettings_ = subBuilder9.buildPartial();
                                }
                            } else if (tag == 16090) {
                                // 16090 = 2011 × 8 + 2, the sync field, merged through
                                // MeasurementRecord2.MeasurementRecordBuilder.
                                MeasurementRecord2.MeasurementRecordBuilder subBuilder10 = this.syncSettings_ != null ? (MeasurementRecord2.MeasurementRecordBuilder) this.syncSettings_.toBuilder() : null;
                                MeasurementRecord2 measurementRecord2 = (MeasurementRecord2) input.readMessage(MeasurementRecord2.parser(), extensionRegistry);
                                this.syncSettings_ = measurementRecord2;
                                if (subBuilder10 != null) {
                                    subBuilder10.mergeFrom(measurementRecord2);
                                    this.syncSettings_ = subBuilder10.buildPartial();
                                }
                            } else if (tag == 16098) {
                                // 16098 = 2012 × 8 + 2, the push field.
                                TrackPoint.Builder subBuilder11 = this.pushSettings_ != null ? (TrackPoint.Builder) this.pushSettings_.toBuilder() : null;
                                TrackPoint trackPoint = (TrackPoint) input.readMessage(TrackPoint.parser(), extensionRegistry);
                                this.pushSettings_ = trackPoint;
                                if (subBuilder11 != null) {
                                    subBuilder11.mergeFrom(trackPoint);
                                    this.pushSettings_ = subBuilder11.buildPartial();
                                }
                            } else if (tag == 16106) {
                                // 16106 = 2013 × 8 + 2, the auth field.
                                Metrics2.Builder subBuilder12 = this.authSettings_ != null ? (Metrics2.Builder) this.authSettings_.toBuilder() : null;
                                Metrics2 metrics2 = (Metrics2) input.readMessage(Metrics2.parser(), extensionRegistry);
                                this.authSettings_ = metrics2;
                                if (subBuilder12 != null) {
                                    subBuilder12.mergeFrom(metrics2);
                                    this.authSettings_ = subBuilder12.buildPartial();
                                }
                            } else if (tag == 16114) {
                                // 16114 = 2014 × 8 + 2, the storage field.
                                Record2.Builder subBuilder13 = this.storageSettings_ != null ? (Record2.Builder) this.storageSettings_.toBuilder() : null;
                                Record2 record2 = (Record2) input.readMessage(Record2.parser(), extensionRegistry);
                                this.storageSettings_ = record2;
                                if (subBuilder13 != null) {
                                    subBuilder13.mergeFrom(record2);
                                    this.storageSettings_ = subBuilder13.buildPartial();
                                }
                            } else if (tag == 16122) {
                                // 16122 = 2015 × 8 + 2, the profile field, merged through
                                // ClientConfig.ClientConfigBuilder.
                                ClientConfig.ClientConfigBuilder subBuilder14 = this.profileSettings_ != null ? (ClientConfig.ClientConfigBuilder) this.profileSettings_.toBuilder() : null;
                                ClientConfig clientConfig = (ClientConfig) input.readMessage(ClientConfig.parser(), extensionRegistry);
                                this.profileSettings_ = clientConfig;
                                if (subBuilder14 != null) {
                                    subBuilder14.mergeFrom(clientConfig);
                                    this.profileSettings_ = subBuilder14.buildPartial();
                                }
                            } else if (tag == 16130) {
                                // 16130 = 2016 × 8 + 2, the payment field.
                                PaymentSettings.Builder subBuilder15 = this.paymentSettings_ != null ? (PaymentSettings.Builder) this.paymentSettings_.toBuilder() : null;
                                PaymentSettings paymentSettings = (PaymentSettings) input.readMessage(PaymentSettings.parser(), extensionRegistry);
                                this.paymentSettings_ = paymentSettings;
                                if (subBuilder15 != null) {
                                    subBuilder15.mergeFrom(paymentSettings);
                                    this.paymentSettings_ = subBuilder15.buildPartial();
                                }
                            } else if (tag == 16138) {
                                // 16138 = 2017 × 8 + 2, the media field.
                                RequestStats.Builder subBuilder16 = this.mediaSettings_ != null ? (RequestStats.Builder) this.mediaSettings_.toBuilder() : null;
                                RequestStats requestStats = (RequestStats) input.readMessage(RequestStats.parser(), extensionRegistry);
                                this.mediaSettings_ = requestStats;
                                if (subBuilder16 != null) {
                                    subBuilder16.mergeFrom(requestStats);
                                    this.mediaSettings_ = subBuilder16.buildPartial();
                                }
                            } else if (tag == 16146) {
                                // 16146 = 2018 × 8 + 2, the search field.
                                Event3.Builder subBuilder17 = this.searchSettings_ != null ? (Event3.Builder) this.searchSettings_.toBuilder() : null;
                                Event3 event3 = (Event3) input.readMessage(Event3.parser(), extensionRegistry);
                                this.searchSettings_ = event3;
                                if (subBuilder17 != null) {
                                    subBuilder17.mergeFrom(event3);
                                    this.searchSettings_ = subBuilder17.buildPartial();
                                }
                            } else if (tag == 16154) {
                                // 16154 = 2019 × 8 + 2, the ranking field.
                                ApmNetworkMetric.Builder subBuilder18 = this.rankingSettings_ != null ? (ApmNetworkMetric.Builder) this.rankingSettings_.toBuilder() : null;
                                ApmNetworkMetric apmNetworkMetric = (ApmNetworkMetric) input.readMessage(ApmNetworkMetric.parser(), extensionRegistry);
                                this.rankingSettings_ = apmNetworkMetric;
                                if (subBuilder18 != null) {
                                    subBuilder18.mergeFrom(apmNetworkMetric);
                                    this.rankingSettings_ = subBuilder18.buildPartial();
                                }
                            } else if (tag == 16162) {
                                // 16162 = 2020 × 8 + 2, the feed field.
                                TimingStats.Builder subBuilder19 = this.feedSettings_ != null ? (TimingStats.Builder) this.feedSettings_.toBuilder() : null;
                                TimingStats timingStats = (TimingStats) input.readMessage(TimingStats.parser(), extensionRegistry);
                                this.feedSettings_ = timingStats;
                                if (subBuilder19 != null) {
                                    subBuilder19.mergeFrom(timingStats);
                                    this.feedSettings_ = subBuilder19.buildPartial();
                                }
                            } else if (tag == 16170) {
                                // 16170 = 2021 × 8 + 2, the notification field, merged through
                                // Sample.SampleBuilder.
                                Sample.SampleBuilder subBuilder20 = this.notificationSettings_ != null ? (Sample.SampleBuilder) this.notificationSettings_.toBuilder() : null;
                                Sample sample = (Sample) input.readMessage(Sample.parser(), extensionRegistry);
                                this.notificationSettings_ = sample;
                                if (subBuilder20 != null) {
                                    subBuilder20.mergeFrom(sample);
                                    this.notificationSettings_ = subBuilder20.buildPartial();
                                }
                            } else if (tag == 16178) {
                                // 16178 = 2022 × 8 + 2, the report field and the highest tag
                                // matched.
                                ReportSettings.Builder subBuilder21 = this.reportSettings_ != null ? (ReportSettings.Builder) this.reportSettings_.toBuilder() : null;
                                ReportSettings reportSettings = (ReportSettings) input.readMessage(ReportSettings.parser(), extensionRegistry);
                                this.reportSettings_ = reportSettings;
                                if (subBuilder21 != null) {
                                    subBuilder21.mergeFrom(reportSettings);
                                    this.reportSettings_ = subBuilder21.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // Reached when skipField returns false, which it does for an
                                // end-group tag. Any other unrecognized field has already been
                                // skipped and discarded, because this class keeps no store for
                                // unknown fields, so writing the message again drops them.
                                done = true;
                            }
                        } else {
                            // Tag 0 marks end of input and stops the loop normally.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The RuntimeException carries the exception through a method that
                        // declares no checked exceptions. The partly filled message is attached so
                        // a caller can see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Any other I/O failure is first turned into an
                        // InvalidProtocolBufferException with the same message. Callers therefore
                        // meet one exception type for all parse errors.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed data lives in this object's fields; the value returned is the shared
                // default instance, not the merged object.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The parser is checked once without the lock and again inside it. This builds it
                // at most once while sparing later calls the lock.
                if (PARSER == null) {
                    synchronized (AppSettings.class) {
                        if (PARSER == null) {
                            // The parser is built from DEFAULT_INSTANCE, the prototype from which
                            // it produces instances to parse into.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
        }
        // Reached by any MethodToInvoke value that none of the cases above handles.
        throw new UnsupportedOperationException();
    }

    static {
        // Builds the all-null instance at class initialization, before any static member can hand
        // out DEFAULT_INSTANCE.
        AppSettings defaultInstance = new AppSettings();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the shared instance after assignment, since builders, the parser and
        // getDefaultInstance all share this one object.
        defaultInstance.makeImmutable();
    }

    /**
     * Returns the shared frozen instance whose fields are all null. Every getter on it returns the
     * nested default instances.
     */
    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppSettings> parser() {
        // Asks the default instance for its parser, which reaches the GET_PARSER case and creates
        // the shared parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

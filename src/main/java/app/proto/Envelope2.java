/*
 * Holds up to sixty-two optional sub-messages, each under its own protobuf field number, and
 * converts them to and from the protobuf wire format using the lite runtime. Each field is a
 * public reference, and null means absent. The getters substitute the sub-message's default
 * instance, while getSerializedSize, writeTo and the stream parser in dynamicMethod test the raw
 * field for null. The runtime calls dynamicMethod to create instances, builders and the shared
 * parser, to combine two instances through a visitor, and to parse bytes, merging a repeated
 * occurrence of a field into the value already held. Builder wraps a mutable instance and forwards
 * its setters after copyOnWrite, and DEFAULT_INSTANCE, built once at class load, seeds builders
 * and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Field numbers run from 6 to 85 with gaps: 1 to 5, 13, 17, 18, 23 to 25, 28 to 31, 36, 40, 51, 78
 * and 81 to 84 are not used. The parser skips any such field it meets without storing it, so those
 * fields are lost on a parse and are not written back out.
 */
public final class Envelope2 extends
        GeneratedMessageLite<Envelope2, Envelope2.Builder> implements
        Envelope2OrBuilder {
    /**
     * Shared instance with every field null, assigned and frozen in the static block at the end of
     * the class; newBuilder, parser, GET_DEFAULT_INSTANCE and the Builder constructor all start
     * from it.
     */
    public static final Envelope2 DEFAULT_INSTANCE;
    /**
     * Created lazily by the GET_PARSER case with double-checked locking; volatile makes the fully
     * built parser visible to threads that read it without entering the synchronized block.
     */
    public static volatile Parser<Envelope2> PARSER;
    /**
     * Field 6, tag 50; like every field below, null means absent, and an absent field adds nothing
     * to the encoded size or output.
     */
    public Measurement4     measurement4;
    /**
     * Field 7, tag 58.
     */
    public Metadata         metadata;
    /**
     * Field 8, tag 66.
     */
    public Stats            stats;
    /**
     * Field 9, tag 74.
     */
    public Telemetry3       telemetry3;
    /**
     * Field 10, tag 82; getOptions reads this underscored name.
     */
    public Options          options_;
    /**
     * Field 11, tag 90.
     */
    public Settings         settings;
    /**
     * Field 12, tag 98.
     */
    public ExtendedText     extendedText;
    /**
     * Field 14, tag 114; its builder type is MeasurementRecord.MeasurementBuilder.
     */
    public MeasurementRecord     measurementRecord;
    /**
     * Field 15, tag 122, the last field number that fits a one-byte tag; getFlaggedReading reads
     * this underscored name.
     */
    public FlaggedReading   flaggedReading_;
    /**
     * Field 16, tag 130, the first field whose tag takes two bytes; its type is Location2.
     */
    public Location2        location;
    /**
     * Field 19, tag 154.
     */
    public ItemCount        itemCount;
    /**
     * Field 20, tag 162.
     */
    public ScalarMessage    scalarMessage;
    /**
     * Field 21, tag 170.
     */
    public StatsRecord      statsRecord;
    /**
     * Field 22, tag 178.
     */
    public ListingSummary   listingSummary;
    /**
     * Field 26, tag 210.
     */
    public Summary3         summary3;
    /**
     * Field 27, tag 218.
     */
    public SensorReading    sensorReading;
    /**
     * Field 32, tag 258; typed ScalarsMessage and read through getScalars2.
     */
    public ScalarsMessage   scalars2;
    /**
     * Field 33, tag 266.
     */
    public Sample3          sample3;
    /**
     * Field 34, tag 274.
     */
    public TextEntry        textEntry;
    /**
     * Field 35, tag 282; typed LongScalarMessage.
     */
    public LongScalarMessage        longScalar;
    /**
     * Field 37, tag 298.
     */
    public ScalarMessage2   scalarMessage2;
    /**
     * Field 38, tag 306.
     */
    public TagRecord        tagRecord;
    /**
     * Field 39, tag 314.
     */
    public Extra2           extra2;
    /**
     * Field 41, tag 330.
     */
    public Record4          record4;
    /**
     * Field 42, tag 338.
     */
    public MediaOptions     mediaOptions;
    /**
     * Field 43, tag 346.
     */
    public Profile4         profile4;
    /**
     * Field 44, tag 354; typed ExtendedScalarsMessage.
     */
    public ExtendedScalarsMessage extendedScalars;
    /**
     * Field 45, tag 362.
     */
    public MixedMessage     mixedMessage;
    /**
     * Field 46, tag 370.
     */
    public Item1            item1;
    /**
     * Field 47, tag 378.
     */
    public Article          article;
    /**
     * Field 48, tag 386.
     */
    public Attribute        attribute;
    /**
     * Field 49, tag 394.
     */
    public Measurement2     measurement2;
    /**
     * Field 50, tag 402.
     */
    public Reading          reading;
    /**
     * Field 52, tag 418.
     */
    public FloatSample      floatSample;
    /**
     * Field 53, tag 426.
     */
    public Reading2         reading2;
    /**
     * Field 54, tag 434.
     */
    public Profile3         profile3;
    /**
     * Field 55, tag 442.
     */
    public Listing          listing;
    /**
     * Field 56, tag 450.
     */
    public Record3          record3;
    /**
     * Field 57, tag 458.
     */
    public Sample2          sample2;
    /**
     * Field 58, tag 466.
     */
    public Sample5          sample5;
    /**
     * Field 59, tag 474.
     */
    public NamedRecord      namedRecord;
    /**
     * Field 60, tag 482.
     */
    public ApmSample        apmSample;
    /**
     * Field 61, tag 490.
     */
    public TextRecord       textRecord;
    /**
     * Field 62, tag 498.
     */
    public Telemetry        telemetry;
    /**
     * Field 63, tag 506.
     */
    public Item2            item2;
    /**
     * Field 64, tag 514.
     */
    public ItemDetail       itemDetail;
    /**
     * Field 65, tag 522.
     */
    public Window2          window2;
    /**
     * Field 66, tag 530.
     */
    public Telemetry2       telemetry2;
    /**
     * Field 67, tag 538.
     */
    public Metrics2         metrics2;
    /**
     * Field 68, tag 546.
     */
    public DeviceStatus     deviceStatus;
    /**
     * Field 69, tag 554.
     */
    public Reading4         reading4;
    /**
     * Field 70, tag 562.
     */
    public Interval         interval;
    /**
     * Field 71, tag 570; the parse loop's local variable also named tag hides this field, so that
     * case writes this.tag.
     */
    public Tag              tag;
    /**
     * Field 72, tag 578.
     */
    public Snapshot2        snapshot2;
    /**
     * Field 73, tag 586.
     */
    public Entry3           entry3;
    /**
     * Field 74, tag 594.
     */
    public Entry1           entry1;
    /**
     * Field 75, tag 602.
     */
    public MeasurementRecord3    measurementRecord3;
    /**
     * Field 76, tag 610.
     */
    public Snapshot         snapshot;
    /**
     * Field 77, tag 618.
     */
    public Reading3         reading3;
    /**
     * Field 79, tag 634.
     */
    public ReadingRecord    readingRecord;
    /**
     * Field 80, tag 642.
     */
    public DeviceInfo2      deviceInfo2;
    /**
     * Field 85, tag 682, the highest field number here.
     */
    public CounterRecord    counterRecord;

    /**
     * Leaves every field null, so a fresh instance encodes to zero bytes; NEW_MUTABLE_INSTANCE and
     * the static block both construct through it.
     */
    public Envelope2() {
    }

    /**
     * Returns the frozen shared instance; since all its fields are null, each of its getters falls
     * back to the matching sub-message default.
     */
    public static Envelope2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from DEFAULT_INSTANCE, so a new builder has all sixty-two fields unset until its
     * setters or a merge fill them.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * getParserForType is answered through the GET_PARSER case, so repeated calls return the same
     * lazily created parser.
     */
    public static Parser<Envelope2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builds the builder and stores the result as field 49, replacing any earlier value rather
     * than merging into it; a null builder throws NullPointerException at the build call. Setters
     * exist for eighteen of the sixty-two fields, and the others are filled by parsing, by VISIT
     * or by direct assignment to the public field.
     */
    public final void setMeasurement2(
            Measurement2.Builder builder) {
        measurement2 = builder.build();
    }

    /**
     * Stores the built Metadata as field 7, replacing any earlier value.
     */
    public final void setMetadata(Metadata.Builder builder) {
        metadata = builder.build();
    }

    /**
     * Stores the built Stats as field 8; an earlier value is overwritten, not merged.
     */
    public final void setStats(Stats.Builder builder) {
        stats = builder.build();
    }

    /**
     * Writes the underscored field flaggedReading_, field 15.
     */
    public final void setFlaggedReading(FlaggedReading.Builder builder) {
        flaggedReading_ = builder.build();
    }

    /**
     * Stores the built ScalarMessage as field 20, replacing any earlier value.
     */
    public final void setScalarMessage(ScalarMessage.Builder builder) {
        scalarMessage = builder.build();
    }

    /**
     * Stores the built StatsRecord as field 21.
     */
    public final void setStatsRecord(StatsRecord.Builder builder) {
        statsRecord = builder.build();
    }

    /**
     * Stores the built ScalarMessage2 as field 37.
     */
    public final void setScalarMessage2(ScalarMessage2.Builder builder) {
        scalarMessage2 = builder.build();
    }

    /**
     * Stores the built Item1 as field 46.
     */
    public final void setItem1(Item1.Builder builder) {
        item1 = builder.build();
    }

    /**
     * Stores the built Article as field 47.
     */
    public final void setArticle(Article.Builder builder) {
        article = builder.build();
    }

    /**
     * Stores the built Attribute as field 48.
     */
    public final void setAttribute(Attribute.Builder builder) {
        attribute = builder.build();
    }

    /**
     * Stores the built Reading as field 50.
     */
    public final void setReading(Reading.Builder builder) {
        reading = builder.build();
    }

    /**
     * Takes Reading2.ReadingBuilder, the same builder type the parser uses for field 53.
     */
    public final void setReading2(Reading2.ReadingBuilder builder) {
        reading2 = builder.build();
    }

    /**
     * Stores the built Telemetry as field 62.
     */
    public final void setTelemetry(Telemetry.Builder builder) {
        telemetry = builder.build();
    }

    /**
     * Stores the built Item2 as field 63.
     */
    public final void setItem2(Item2.Builder builder) {
        item2 = builder.build();
    }

    /**
     * Stores the built Telemetry2 as field 66.
     */
    public final void setTelemetry2(Telemetry2.Builder builder) {
        telemetry2 = builder.build();
    }

    /**
     * Stores the built Reading4 as field 69.
     */
    public final void setReading4(Reading4.Builder builder) {
        reading4 = builder.build();
    }

    /**
     * Stores the built Tag as field 71; inside this method tag refers to the field, because no
     * local variable of that name is in scope.
     */
    public final void setTag(Tag.Builder builder) {
        tag = builder.build();
    }

    /**
     * Stores the built Entry1 as field 74.
     */
    public final void setEntry1(Entry1.Builder builder) {
        entry1 = builder.build();
    }

    /**
     * Never returns null: an absent field reads as Measurement4's default instance, so callers
     * must test the public field, not this result, to tell absent from empty. The same fallback
     * rule holds for every getter below.
     */
    public Measurement4 getMeasurement4() {
        return measurement4 == null ? Measurement4.getDefaultInstance() : measurement4;
    }

    /**
     * Falls back to Metadata's default when field 7 is absent.
     */
    public Metadata getMetadata() {
        return metadata == null ? Metadata.getDefaultInstance() : metadata;
    }

    /**
     * Falls back to Stats' default when field 8 is absent.
     */
    public Stats getStats() {
        return stats == null ? Stats.getDefaultInstance() : stats;
    }

    /**
     * Falls back to Telemetry3's default when field 9 is absent.
     */
    public Telemetry3 getTelemetry3() {
        return telemetry3 == null ? Telemetry3.getDefaultInstance() : telemetry3;
    }

    /**
     * Reads options_ and falls back to Options' default.
     */
    public Options getOptions() {
        return options_ == null ? Options.getDefaultInstance() : options_;
    }

    /**
     * Falls back to Settings' default when field 11 is absent.
     */
    public Settings getSettings() {
        return settings == null ? Settings.getDefaultInstance() : settings;
    }

    /**
     * Falls back to ExtendedText's default when field 12 is absent.
     */
    public ExtendedText getExtendedText() {
        return extendedText == null ? ExtendedText.getDefaultInstance() : extendedText;
    }

    /**
     * Falls back to MeasurementRecord's default when field 14 is absent.
     */
    public MeasurementRecord getMeasurementRecord() {
        return measurementRecord == null ? MeasurementRecord.getDefaultInstance() : measurementRecord;
    }

    /**
     * Reads flaggedReading_ and falls back to FlaggedReading's default.
     */
    public FlaggedReading getFlaggedReading() {
        return flaggedReading_ == null ? FlaggedReading.getDefaultInstance() : flaggedReading_;
    }

    /**
     * Named after the field location but typed Location2, whose default it returns when absent.
     */
    public Location2 getLocation() {
        return location == null ? Location2.getDefaultInstance() : location;
    }

    /**
     * Falls back to ItemCount's default when field 19 is absent.
     */
    public ItemCount getItemCount() {
        return itemCount == null ? ItemCount.getDefaultInstance() : itemCount;
    }

    /**
     * Falls back to ScalarMessage's default when field 20 is absent.
     */
    public ScalarMessage getScalarMessage() {
        return scalarMessage == null ? ScalarMessage.getDefaultInstance() : scalarMessage;
    }

    /**
     * Falls back to StatsRecord's default when field 21 is absent.
     */
    public StatsRecord getStatsRecord() {
        return statsRecord == null ? StatsRecord.getDefaultInstance() : statsRecord;
    }

    /**
     * Falls back to ListingSummary's default when field 22 is absent.
     */
    public ListingSummary getListingSummary() {
        return listingSummary == null ? ListingSummary.getDefaultInstance() : listingSummary;
    }

    /**
     * Falls back to Summary3's default when field 26 is absent.
     */
    public Summary3 getSummary3() {
        return summary3 == null ? Summary3.getDefaultInstance() : summary3;
    }

    /**
     * Falls back to SensorReading's default when field 27 is absent.
     */
    public SensorReading getSensorReading() {
        return sensorReading == null ? SensorReading.getDefaultInstance() : sensorReading;
    }

    /**
     * Returns a ScalarsMessage, falling back to its default when field 32 is absent.
     */
    public ScalarsMessage getScalars2() {
        return scalars2 == null ? ScalarsMessage.getDefaultInstance() : scalars2;
    }

    /**
     * Falls back to Sample3's default when field 33 is absent.
     */
    public Sample3 getSample3() {
        return sample3 == null ? Sample3.getDefaultInstance() : sample3;
    }

    /**
     * Falls back to TextEntry's default when field 34 is absent.
     */
    public TextEntry getTextEntry() {
        return textEntry == null ? TextEntry.getDefaultInstance() : textEntry;
    }

    /**
     * Returns a LongScalarMessage, falling back to its default when field 35 is absent.
     */
    public LongScalarMessage getLongScalar() {
        return longScalar == null ? LongScalarMessage.getDefaultInstance() : longScalar;
    }

    /**
     * Falls back to ScalarMessage2's default when field 37 is absent.
     */
    public ScalarMessage2 getScalarMessage2() {
        return scalarMessage2 == null ? ScalarMessage2.getDefaultInstance() : scalarMessage2;
    }

    /**
     * Falls back to TagRecord's default when field 38 is absent.
     */
    public TagRecord getTagRecord() {
        return tagRecord == null ? TagRecord.getDefaultInstance() : tagRecord;
    }

    /**
     * Falls back to Extra2's default when field 39 is absent.
     */
    public Extra2 getExtra2() {
        return extra2 == null ? Extra2.getDefaultInstance() : extra2;
    }

    /**
     * Falls back to Record4's default when field 41 is absent.
     */
    public Record4 getRecord4() {
        return record4 == null ? Record4.getDefaultInstance() : record4;
    }

    /**
     * Falls back to MediaOptions' default when field 42 is absent.
     */
    public MediaOptions getMediaOptions() {
        return mediaOptions == null ? MediaOptions.getDefaultInstance() : mediaOptions;
    }

    /**
     * Falls back to Profile4's default when field 43 is absent.
     */
    public Profile4 getProfile4() {
        return profile4 == null ? Profile4.getDefaultInstance() : profile4;
    }

    /**
     * Returns an ExtendedScalarsMessage, falling back to its default when field 44 is absent.
     */
    public ExtendedScalarsMessage getExtendedScalars() {
        return extendedScalars == null ? ExtendedScalarsMessage.getDefaultInstance() : extendedScalars;
    }

    /**
     * Falls back to MixedMessage's default when field 45 is absent.
     */
    public MixedMessage getMixedMessage() {
        return mixedMessage == null ? MixedMessage.getDefaultInstance() : mixedMessage;
    }

    /**
     * Falls back to Item1's default when field 46 is absent.
     */
    public Item1 getItem1() {
        return item1 == null ? Item1.getDefaultInstance() : item1;
    }

    /**
     * Falls back to Article's default when field 47 is absent.
     */
    public Article getArticle() {
        return article == null ? Article.getDefaultInstance() : article;
    }

    /**
     * Falls back to Attribute's default when field 48 is absent.
     */
    public Attribute getAttribute() {
        return attribute == null ? Attribute.getDefaultInstance() : attribute;
    }

    /**
     * Falls back to Measurement2's default when field 49 is absent.
     */
    public Measurement2 getMeasurement2() {
        return measurement2 == null ? Measurement2.getDefaultInstance() : measurement2;
    }

    /**
     * Falls back to Reading's default when field 50 is absent.
     */
    public Reading getReading() {
        return reading == null ? Reading.getDefaultInstance() : reading;
    }

    /**
     * Falls back to FloatSample's default when field 52 is absent.
     */
    public FloatSample getFloatSample() {
        return floatSample == null ? FloatSample.getDefaultInstance() : floatSample;
    }

    /**
     * Falls back to Reading2's default when field 53 is absent.
     */
    public Reading2 getReading2() {
        return reading2 == null ? Reading2.getDefaultInstance() : reading2;
    }

    /**
     * Falls back to Profile3's default when field 54 is absent.
     */
    public Profile3 getProfile3() {
        return profile3 == null ? Profile3.getDefaultInstance() : profile3;
    }

    /**
     * Falls back to Listing's default when field 55 is absent.
     */
    public Listing getListing() {
        return listing == null ? Listing.getDefaultInstance() : listing;
    }

    /**
     * Falls back to Record3's default when field 56 is absent.
     */
    public Record3 getRecord3() {
        return record3 == null ? Record3.getDefaultInstance() : record3;
    }

    /**
     * Falls back to Sample2's default when field 57 is absent.
     */
    public Sample2 getSample2() {
        return sample2 == null ? Sample2.getDefaultInstance() : sample2;
    }

    /**
     * Falls back to Sample5's default when field 58 is absent.
     */
    public Sample5 getSample5() {
        return sample5 == null ? Sample5.getDefaultInstance() : sample5;
    }

    /**
     * Falls back to NamedRecord's default when field 59 is absent.
     */
    public NamedRecord getNamedRecord() {
        return namedRecord == null ? NamedRecord.getDefaultInstance() : namedRecord;
    }

    /**
     * Falls back to ApmSample's default when field 60 is absent.
     */
    public ApmSample getApmSample() {
        return apmSample == null ? ApmSample.getDefaultInstance() : apmSample;
    }

    /**
     * Falls back to TextRecord's default when field 61 is absent.
     */
    public TextRecord getTextRecord() {
        return textRecord == null ? TextRecord.getDefaultInstance() : textRecord;
    }

    /**
     * Falls back to Telemetry's default when field 62 is absent.
     */
    public Telemetry getTelemetry() {
        return telemetry == null ? Telemetry.getDefaultInstance() : telemetry;
    }

    /**
     * Falls back to Item2's default when field 63 is absent.
     */
    public Item2 getItem2() {
        return item2 == null ? Item2.getDefaultInstance() : item2;
    }

    /**
     * Falls back to ItemDetail's default when field 64 is absent.
     */
    public ItemDetail getItemDetail() {
        return itemDetail == null ? ItemDetail.getDefaultInstance() : itemDetail;
    }

    /**
     * Falls back to Window2's default when field 65 is absent.
     */
    public Window2 getWindow2() {
        return window2 == null ? Window2.getDefaultInstance() : window2;
    }

    /**
     * Falls back to Telemetry2's default when field 66 is absent.
     */
    public Telemetry2 getTelemetry2() {
        return telemetry2 == null ? Telemetry2.getDefaultInstance() : telemetry2;
    }

    /**
     * Falls back to Metrics2's default when field 67 is absent.
     */
    public Metrics2 getMetrics2() {
        return metrics2 == null ? Metrics2.getDefaultInstance() : metrics2;
    }

    /**
     * Falls back to DeviceStatus' default when field 68 is absent.
     */
    public DeviceStatus getDeviceStatus() {
        return deviceStatus == null ? DeviceStatus.getDefaultInstance() : deviceStatus;
    }

    /**
     * Falls back to Reading4's default when field 69 is absent.
     */
    public Reading4 getReading4() {
        return reading4 == null ? Reading4.getDefaultInstance() : reading4;
    }

    /**
     * Falls back to Interval's default when field 70 is absent.
     */
    public Interval getInterval() {
        return interval == null ? Interval.getDefaultInstance() : interval;
    }

    /**
     * Falls back to Tag's default when field 71 is absent.
     */
    public Tag getTag() {
        return tag == null ? Tag.getDefaultInstance() : tag;
    }

    /**
     * Falls back to Snapshot2's default when field 72 is absent.
     */
    public Snapshot2 getSnapshot2() {
        return snapshot2 == null ? Snapshot2.getDefaultInstance() : snapshot2;
    }

    /**
     * Falls back to Entry3's default when field 73 is absent.
     */
    public Entry3 getEntry3() {
        return entry3 == null ? Entry3.getDefaultInstance() : entry3;
    }

    /**
     * Falls back to Entry1's default when field 74 is absent.
     */
    public Entry1 getEntry1() {
        return entry1 == null ? Entry1.getDefaultInstance() : entry1;
    }

    /**
     * Falls back to MeasurementRecord3's default when field 75 is absent.
     */
    public MeasurementRecord3 getMeasurementRecord3() {
        return measurementRecord3 == null ? MeasurementRecord3.getDefaultInstance() : measurementRecord3;
    }

    /**
     * Falls back to Snapshot's default when field 76 is absent.
     */
    public Snapshot getSnapshot() {
        return snapshot == null ? Snapshot.getDefaultInstance() : snapshot;
    }

    /**
     * Falls back to Reading3's default when field 77 is absent.
     */
    public Reading3 getReading3() {
        return reading3 == null ? Reading3.getDefaultInstance() : reading3;
    }

    /**
     * Falls back to ReadingRecord's default when field 79 is absent.
     */
    public ReadingRecord getReadingRecord() {
        return readingRecord == null ? ReadingRecord.getDefaultInstance() : readingRecord;
    }

    /**
     * Falls back to DeviceInfo2's default when field 80 is absent.
     */
    public DeviceInfo2 getDeviceInfo2() {
        return deviceInfo2 == null ? DeviceInfo2.getDefaultInstance() : deviceInfo2;
    }

    /**
     * Falls back to CounterRecord's default when field 85 is absent.
     */
    public CounterRecord getCounterRecord() {
        return counterRecord == null ? CounterRecord.getDefaultInstance() : counterRecord;
    }

    /**
     * Sums the encoded length of every present field in the same order and under the same null
     * tests as writeTo, so the two must change together. If a field is added to one and not the
     * other, the length prefix an enclosing message writes will not match the bytes that follow.
     */
    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is returned at once, so after the
        // first call the cached total is reused.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // With every field null the sum stays 0, so an empty envelope encodes to no bytes at all.
        size = 0;
        // computeMessageSize adds the tag, a varint length and the sub-message's own size. For
        // field 6 holding a 10-byte message that is 1 + 1 + 10 = 12 bytes.
        if (measurement4 != null) {
            size
                    += CodedOutputStream
                    .computeMessageSize(6, getMeasurement4());
        }
        // Field 7 and every field up to 15 take one tag byte, since field << 3 | 2 stays below
        // 128.
        if (metadata != null) {
            size
                    += CodedOutputStream.computeMessageSize(7, getMetadata());
        }
        if (stats != null) {
            size += CodedOutputStream.computeMessageSize(8, getStats());
        }
        if (telemetry3 != null) {
            size += CodedOutputStream.computeMessageSize(9, getTelemetry3());
        }
        // The null test reads options_, the same field getOptions returns.
        if (options_ != null) {
            size += CodedOutputStream.computeMessageSize(10, getOptions());
        }
        if (settings != null) {
            size += CodedOutputStream.computeMessageSize(11, getSettings());
        }
        if (extendedText != null) {
            size
                    += CodedOutputStream
                    .computeMessageSize(12, getExtendedText());
        }
        if (measurementRecord != null) {
            size
                    += CodedOutputStream
                    .computeMessageSize(14, getMeasurementRecord());
        }
        // Field 15 gives tag 122, the last one-byte tag.
        if (flaggedReading_ != null) {
            size
                    +=
                    CodedOutputStream
                            .computeMessageSize(15, getFlaggedReading());
        }
        // Field 16 gives tag 130, which needs two varint bytes, so from here on each present field
        // costs two tag bytes. A 300-byte Location2 adds 2 + 2 + 300 = 304.
        if (location != null) {
            size += CodedOutputStream.computeMessageSize(16, getLocation());
        }
        // Field numbers jump from 16 to 19; 17 and 18 have no field here.
        if (itemCount != null) {
            size += CodedOutputStream.computeMessageSize(19, getItemCount());
        }
        if (scalarMessage != null) {
            size
                    += CodedOutputStream.computeMessageSize(20, getScalarMessage
                    ());
        }
        if (statsRecord != null) {
            size
                    += CodedOutputStream.computeMessageSize(21, getStatsRecord
                    ());
        }
        if (listingSummary != null) {
            size
                    +=
                    CodedOutputStream
                            .computeMessageSize(22, getListingSummary());
        }
        // Numbers 23 to 25 are unused, so summary3 follows at 26.
        if (summary3 != null) {
            size += CodedOutputStream.computeMessageSize(26, getSummary3());
        }
        if (sensorReading != null) {
            size
                    += CodedOutputStream
                    .computeMessageSize(27, getSensorReading());
        }
        // Numbers 28 to 31 are unused; scalars2 is field 32.
        if (scalars2 != null) {
            size += CodedOutputStream.computeMessageSize(32, getScalars2());
        }
        if (sample3 != null) {
            size += CodedOutputStream.computeMessageSize(33, getSample3());
        }
        if (textEntry != null) {
            size += CodedOutputStream.computeMessageSize(34, getTextEntry());
        }
        if (longScalar != null) {
            size += CodedOutputStream.computeMessageSize(35, getLongScalar());
        }
        // Number 36 is skipped, so scalarMessage2 sits at 37.
        if (scalarMessage2 != null) {
            size
                    +=
                    CodedOutputStream
                            .computeMessageSize(37, getScalarMessage2());
        }
        if (tagRecord != null) {
            size += CodedOutputStream.computeMessageSize(38, getTagRecord());
        }
        if (extra2 != null) {
            size += CodedOutputStream.computeMessageSize(39, getExtra2());
        }
        // Number 40 is unused; record4 is field 41.
        if (record4 != null) {
            size += CodedOutputStream.computeMessageSize(41, getRecord4());
        }
        if (mediaOptions != null) {
            size += CodedOutputStream.computeMessageSize(42, getMediaOptions());
        }
        if (profile4 != null) {
            size += CodedOutputStream.computeMessageSize(43, getProfile4());
        }
        if (extendedScalars != null) {
            size
                    +=
                    CodedOutputStream
                            .computeMessageSize(44, getExtendedScalars());
        }
        if (mixedMessage != null) {
            size
                    += CodedOutputStream.computeMessageSize(45, getMixedMessage
                    ());
        }
        if (item1 != null) {
            size += CodedOutputStream.computeMessageSize(46, getItem1());
        }
        if (article != null) {
            size += CodedOutputStream.computeMessageSize(47, getArticle());
        }
        if (attribute != null) {
            size += CodedOutputStream.computeMessageSize(48, getAttribute());
        }
        if (measurement2 != null) {
            size
                    += CodedOutputStream
                    .computeMessageSize(49, getMeasurement2());
        }
        if (reading != null) {
            size += CodedOutputStream.computeMessageSize(50, getReading());
        }
        // Number 51 is unused; floatSample is field 52.
        if (floatSample != null) {
            size += CodedOutputStream.computeMessageSize(52, getFloatSample());
        }
        if (reading2 != null) {
            size += CodedOutputStream.computeMessageSize(53, getReading2());
        }
        if (profile3 != null) {
            size += CodedOutputStream.computeMessageSize(54, getProfile3());
        }
        if (listing != null) {
            size += CodedOutputStream.computeMessageSize(55, getListing());
        }
        if (record3 != null) {
            size += CodedOutputStream.computeMessageSize(56, getRecord3());
        }
        if (sample2 != null) {
            size += CodedOutputStream.computeMessageSize(57, getSample2());
        }
        if (sample5 != null) {
            size += CodedOutputStream.computeMessageSize(58, getSample5());
        }
        if (namedRecord != null) {
            size += CodedOutputStream.computeMessageSize(59, getNamedRecord());
        }
        if (apmSample != null) {
            size += CodedOutputStream.computeMessageSize(60, getApmSample());
        }
        if (textRecord != null) {
            size += CodedOutputStream.computeMessageSize(61, getTextRecord());
        }
        if (telemetry != null) {
            size += CodedOutputStream.computeMessageSize(62, getTelemetry());
        }
        if (item2 != null) {
            size += CodedOutputStream.computeMessageSize(63, getItem2());
        }
        if (itemDetail != null) {
            size += CodedOutputStream.computeMessageSize(64, getItemDetail());
        }
        if (window2 != null) {
            size += CodedOutputStream.computeMessageSize(65, getWindow2());
        }
        if (telemetry2 != null) {
            size += CodedOutputStream.computeMessageSize(66, getTelemetry2());
        }
        if (metrics2 != null) {
            size += CodedOutputStream.computeMessageSize(67, getMetrics2());
        }
        if (deviceStatus != null) {
            size += CodedOutputStream.computeMessageSize(68, getDeviceStatus());
        }
        if (reading4 != null) {
            size += CodedOutputStream.computeMessageSize(69, getReading4());
        }
        if (interval != null) {
            size += CodedOutputStream.computeMessageSize(70, getInterval());
        }
        // This test sees the field tag, because no local named tag is in scope here.
        if (tag != null) {
            size += CodedOutputStream.computeMessageSize(71, getTag());
        }
        if (snapshot2 != null) {
            size += CodedOutputStream.computeMessageSize(72, getSnapshot2());
        }
        if (entry3 != null) {
            size += CodedOutputStream.computeMessageSize(73, getEntry3());
        }
        if (entry1 != null) {
            size += CodedOutputStream.computeMessageSize(74, getEntry1());
        }
        if (measurementRecord3 != null) {
            size
                    +=
                    CodedOutputStream
                            .computeMessageSize(75, getMeasurementRecord3());
        }
        if (snapshot != null) {
            size += CodedOutputStream.computeMessageSize(76, getSnapshot());
        }
        if (reading3 != null) {
            size += CodedOutputStream.computeMessageSize(77, getReading3());
        }
        // Number 78 is unused; readingRecord is field 79.
        if (readingRecord != null) {
            size += CodedOutputStream.computeMessageSize(79, getReadingRecord());
        }
        if (deviceInfo2 != null) {
            size += CodedOutputStream.computeMessageSize(80, getDeviceInfo2());
        }
        // Numbers 81 to 84 are unused; counterRecord at 85 is the last field counted.
        if (counterRecord != null) {
            size += CodedOutputStream.computeMessageSize(85, getCounterRecord());
        }
        // Caches the total so that later calls, and writers asking for the length prefix, skip the
        // recount.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Emits each present field as tag, length and body, in ascending field-number order, mirroring
     * getSerializedSize case by case; absent fields write nothing. A message held in a field is
     * written even if it equals its type's default.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {

        // Field 6 goes first as tag 50, followed by the length and the Measurement4 bytes.
        if (measurement4 != null) {
            output.writeMessage(6, getMeasurement4());
        }
        if (metadata != null) {
            output.writeMessage(7, getMetadata());
        }
        if (stats != null) {
            output.writeMessage(8, getStats());
        }
        if (telemetry3 != null) {
            output.writeMessage(9, getTelemetry3());
        }
        // Tests options_ directly, matching the size computation, so the two agree on whether
        // field 10 appears.
        if (options_ != null) {
            output.writeMessage(10, getOptions());
        }
        if (settings != null) {
            output.writeMessage(11, getSettings());
        }
        if (extendedText != null) {
            output.writeMessage(12, getExtendedText());
        }
        if (measurementRecord != null) {
            output.writeMessage(14, getMeasurementRecord());
        }
        if (flaggedReading_ != null) {
            output.writeMessage(15, getFlaggedReading());
        }
        // Field 16 is the first written with a two-byte tag.
        if (location != null) {
            output.writeMessage(16, getLocation());
        }
        if (itemCount != null) {
            output.writeMessage(19, getItemCount());
        }
        if (scalarMessage != null) {
            output.writeMessage(20, getScalarMessage());
        }
        if (statsRecord != null) {
            output.writeMessage(21, getStatsRecord());
        }
        if (listingSummary != null) {
            output.writeMessage(22, getListingSummary());
        }
        if (summary3 != null) {
            output.writeMessage(26, getSummary3());
        }
        if (sensorReading != null) {
            output.writeMessage(27, getSensorReading());
        }
        if (scalars2 != null) {
            output.writeMessage(32, getScalars2());
        }
        if (sample3 != null) {
            output.writeMessage(33, getSample3());
        }
        if (textEntry != null) {
            output.writeMessage(34, getTextEntry());
        }
        if (longScalar != null) {
            output.writeMessage(35, getLongScalar());
        }
        if (scalarMessage2 != null) {
            output.writeMessage(37, getScalarMessage2());
        }
        if (tagRecord != null) {
            output.writeMessage(38, getTagRecord());
        }
        if (extra2 != null) {
            output.writeMessage(39, getExtra2());
        }
        if (record4 != null) {
            output.writeMessage(41, getRecord4());
        }
        if (mediaOptions != null) {
            output.writeMessage(42, getMediaOptions());
        }
        if (profile4 != null) {
            output.writeMessage(43, getProfile4());
        }
        if (extendedScalars != null) {
            output.writeMessage(44, getExtendedScalars());
        }
        if (mixedMessage != null) {
            output.writeMessage(45, getMixedMessage());
        }
        if (item1 != null) {
            output.writeMessage(46, getItem1());
        }
        if (article != null) {
            output.writeMessage(47, getArticle());
        }
        if (attribute != null) {
            output.writeMessage(48, getAttribute());
        }
        if (measurement2 != null) {
            output.writeMessage(49, getMeasurement2());
        }
        if (reading != null) {
            output.writeMessage(50, getReading());
        }
        if (floatSample != null) {
            output.writeMessage(52, getFloatSample());
        }
        if (reading2 != null) {
            output.writeMessage(53, getReading2());
        }
        if (profile3 != null) {
            output.writeMessage(54, getProfile3());
        }
        if (listing != null) {
            output.writeMessage(55, getListing());
        }
        if (record3 != null) {
            output.writeMessage(56, getRecord3());
        }
        if (sample2 != null) {
            output.writeMessage(57, getSample2());
        }
        if (sample5 != null) {
            output.writeMessage(58, getSample5());
        }
        if (namedRecord != null) {
            output.writeMessage(59, getNamedRecord());
        }
        if (apmSample != null) {
            output.writeMessage(60, getApmSample());
        }
        if (textRecord != null) {
            output.writeMessage(61, getTextRecord());
        }
        if (telemetry != null) {
            output.writeMessage(62, getTelemetry());
        }
        if (item2 != null) {
            output.writeMessage(63, getItem2());
        }
        if (itemDetail != null) {
            output.writeMessage(64, getItemDetail());
        }
        if (window2 != null) {
            output.writeMessage(65, getWindow2());
        }
        if (telemetry2 != null) {
            output.writeMessage(66, getTelemetry2());
        }
        if (metrics2 != null) {
            output.writeMessage(67, getMetrics2());
        }
        if (deviceStatus != null) {
            output.writeMessage(68, getDeviceStatus());
        }
        if (reading4 != null) {
            output.writeMessage(69, getReading4());
        }
        if (interval != null) {
            output.writeMessage(70, getInterval());
        }
        // The null test reads the field tag, as no local of that name exists in this method.
        if (tag != null) {
            output.writeMessage(71, getTag());
        }
        if (snapshot2 != null) {
            output.writeMessage(72, getSnapshot2());
        }
        if (entry3 != null) {
            output.writeMessage(73, getEntry3());
        }
        if (entry1 != null) {
            output.writeMessage(74, getEntry1());
        }
        if (measurementRecord3 != null) {
            output.writeMessage(75, getMeasurementRecord3());
        }
        if (snapshot != null) {
            output.writeMessage(76, getSnapshot());
        }
        if (reading3 != null) {
            output.writeMessage(77, getReading3());
        }
        if (readingRecord != null) {
            output.writeMessage(79, getReadingRecord());
        }
        if (deviceInfo2 != null) {
            output.writeMessage(80, getDeviceInfo2());
        }
        // Field 85, tag 682, is the last thing written.
        if (counterRecord != null) {
            output.writeMessage(85, getCounterRecord());
        }
    }

    /**
     * Single dispatch point through which the lite runtime asks this class for new instances,
     * builders, merges, parsing, the default instance and the parser. arg0 and arg1 mean different
     * things per case: a visitor and the other message for VISIT, and a CodedInputStream and an
     * ExtensionRegistryLite for MERGE_FROM_STREAM.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Returns a blank instance with every field null, used by the runtime when it needs a
            // mutable copy to fill.
            case NEW_MUTABLE_INSTANCE: {
                return new Envelope2();
            }

            // A non-null result reports the message as initialized; with no required fields, there
            // is nothing to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }

            // All fields are singular message references with no repeated or map fields, so there
            // is nothing to freeze and no result is needed.
            case MAKE_IMMUTABLE: {
                return null;
            }

            // Returns a Builder seeded from DEFAULT_INSTANCE.
            case NEW_BUILDER: {
                return new Builder();
            }

            // Pairs each field with the same field of other and stores whatever the visitor
            // returns for that pair, so the visitor decides whether this acts as a merge, a
            // comparison or another combination. Every one of the sixty-two fields must appear
            // here, or that field is ignored by the operation.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                // other must be an Envelope2; a different message type fails this cast with
                // ClassCastException.
                Envelope2 other = (Envelope2) arg1;
                measurement4 = visitor.visitMessage(measurement4,
                        other.measurement4);
                metadata = visitor.visitMessage(metadata,
                        other.metadata);
                stats = visitor.visitMessage(stats,
                        other.stats);
                telemetry3 = visitor.visitMessage(telemetry3,
                        other.telemetry3);
                options_ = visitor.visitMessage(options_,
                        other.options_);
                settings = visitor.visitMessage(settings,
                        other.settings);
                extendedText = visitor.visitMessage(extendedText,
                        other.extendedText);
                measurementRecord = visitor.visitMessage(measurementRecord,
                        other.measurementRecord);
                // Uses the underscored field names on both sides, matching the declarations.
                flaggedReading_ = visitor.visitMessage(flaggedReading_,
                        other.flaggedReading_);
                location = visitor.visitMessage(location,
                        other.location);
                itemCount = visitor.visitMessage(itemCount,
                        other.itemCount);
                scalarMessage = visitor.visitMessage(scalarMessage,
                        other.scalarMessage);
                statsRecord = visitor.visitMessage(statsRecord,
                        other.statsRecord);
                listingSummary = visitor.visitMessage(listingSummary,
                        other.listingSummary);
                summary3 = visitor.visitMessage(summary3,
                        other.summary3);
                sensorReading = visitor.visitMessage(sensorReading,
                        other.sensorReading);
                scalars2 = visitor.visitMessage(scalars2,
                        other.scalars2);
                sample3 = visitor.visitMessage(sample3,
                        other.sample3);
                textEntry = visitor.visitMessage(textEntry,
                        other.textEntry);
                longScalar = visitor.visitMessage(longScalar,
                        other.longScalar);
                scalarMessage2 = visitor.visitMessage(scalarMessage2,
                        other.scalarMessage2);
                tagRecord = visitor.visitMessage(tagRecord,
                        other.tagRecord);
                extra2 = visitor.visitMessage(extra2,
                        other.extra2);
                record4 = visitor.visitMessage(record4,
                        other.record4);
                mediaOptions = visitor.visitMessage(mediaOptions,
                        other.mediaOptions);
                profile4 = visitor.visitMessage(profile4,
                        other.profile4);
                extendedScalars = visitor.visitMessage(extendedScalars,
                        other.extendedScalars);
                mixedMessage = visitor.visitMessage(mixedMessage,
                        other.mixedMessage);
                item1 = visitor.visitMessage(item1,
                        other.item1);
                article = visitor.visitMessage(article,
                        other.article);
                attribute = visitor.visitMessage(attribute,
                        other.attribute);
                measurement2 = visitor.visitMessage(measurement2,
                        other.measurement2);
                reading = visitor.visitMessage(reading,
                        other.reading);
                floatSample = visitor.visitMessage(floatSample,
                        other.floatSample);
                reading2 = visitor.visitMessage(reading2,
                        other.reading2);
                profile3 = visitor.visitMessage(profile3,
                        other.profile3);
                listing = visitor.visitMessage(listing,
                        other.listing);
                record3 = visitor.visitMessage(record3,
                        other.record3);
                sample2 = visitor.visitMessage(sample2,
                        other.sample2);
                sample5 = visitor.visitMessage(sample5,
                        other.sample5);
                namedRecord = visitor.visitMessage(namedRecord,
                        other.namedRecord);
                apmSample = visitor.visitMessage(apmSample,
                        other.apmSample);
                textRecord = visitor.visitMessage(textRecord,
                        other.textRecord);
                telemetry = visitor.visitMessage(telemetry,
                        other.telemetry);
                item2 = visitor.visitMessage(item2,
                        other.item2);
                itemDetail = visitor.visitMessage(itemDetail,
                        other.itemDetail);
                window2 = visitor.visitMessage(window2,
                        other.window2);
                telemetry2 = visitor.visitMessage(telemetry2,
                        other.telemetry2);
                metrics2 = visitor.visitMessage(metrics2,
                        other.metrics2);
                deviceStatus = visitor.visitMessage(deviceStatus,
                        other.deviceStatus);
                reading4 = visitor.visitMessage(reading4,
                        other.reading4);
                interval = visitor.visitMessage(interval,
                        other.interval);
                // Here tag is the field, because the parse loop's local tag belongs to another
                // case block.
                tag = visitor.visitMessage(tag,
                        other.tag);
                snapshot2 = visitor.visitMessage(snapshot2,
                        other.snapshot2);
                entry3 = visitor.visitMessage(entry3,
                        other.entry3);
                entry1 = visitor.visitMessage(entry1,
                        other.entry1);
                measurementRecord3 = visitor.visitMessage(measurementRecord3,
                        other.measurementRecord3);
                snapshot = visitor.visitMessage(snapshot,
                        other.snapshot);
                reading3 = visitor.visitMessage(reading3,
                        other.reading3);
                readingRecord = visitor.visitMessage(readingRecord,
                        other.readingRecord);
                deviceInfo2 = visitor.visitMessage(deviceInfo2,
                        other.deviceInfo2);
                counterRecord = visitor.visitMessage(counterRecord,
                        other.counterRecord);

                MergeFromVisitor mergeVisitor =
                        GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this instance, now holding the combined field values.
                return this;
            }

            // Reads tag after tag until the stream ends, routing each known field to its
            // sub-message parser and skipping anything else.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    // done is set by an end of input (tag 0) or by skipField reporting an
                    // end-group tag; any other tag keeps the loop going.
                    boolean done = false;
                    while (!done) {
                        // This local hides the field of the same name for the rest of the loop,
                        // which is why the field 71 case writes through this.tag.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 when no bytes remain, which ends a message that is
                            // not inside a group.
                            case 0:
                                done = true;
                                break;
                            // Tag 50 = 6 << 3 | 2: field 6 with length-delimited wire type. If
                            // field 6 was already present, its old value is turned into a builder
                            // first, the new occurrence is read, and the new value is merged over
                            // the old with buildPartial. Two occurrences of the same field
                            // therefore combine rather than the last simply replacing the first,
                            // and the same pattern repeats in every case below.
                            case 50: {
                                Measurement4.Builder subBuilder = null;
                                if (measurement4 != null) {
                                    subBuilder = measurement4.toBuilder();
                                }
                                measurement4 =
                                        input.readMessage(Measurement4.parser(),
                                                extensionRegistry);
                                // subBuilder is non-null only when a value existed before this
                                // read; for a first occurrence the freshly read message is kept as
                                // is.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(measurement4);
                                    // buildPartial skips the required-field check, so a merged
                                    // value is kept even if incomplete.
                                    measurement4 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 58 = 7 << 3 | 2, field 7.
                            case 58: {
                                Metadata.Builder subBuilder = null;
                                if (metadata != null) {
                                    subBuilder = metadata.toBuilder();
                                }
                                metadata =
                                        input.readMessage(Metadata.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(metadata);
                                    metadata = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 66 = 8 << 3 | 2, field 8.
                            case 66: {
                                Stats.Builder subBuilder = null;
                                if (stats != null) {
                                    subBuilder = stats.toBuilder();
                                }
                                stats =
                                        input.readMessage(Stats.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(stats);
                                    stats = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 74 = 9 << 3 | 2, field 9.
                            case 74: {
                                Telemetry3.Builder subBuilder = null;
                                if (telemetry3 != null) {
                                    subBuilder = telemetry3.toBuilder();
                                }
                                telemetry3 =
                                        input.readMessage(Telemetry3.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(telemetry3);
                                    telemetry3 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 82 = 10 << 3 | 2, field 10, stored in options_.
                            case 82: {
                                Options.Builder subBuilder = null;
                                if (options_ != null) {
                                    subBuilder = options_.toBuilder();
                                }
                                options_ =
                                        input.readMessage(Options.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(options_);
                                    options_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 90 = 11 << 3 | 2, field 11.
                            case 90: {
                                Settings.Builder subBuilder = null;
                                if (settings != null) {
                                    subBuilder = settings.toBuilder();
                                }
                                settings =
                                        input.readMessage(Settings.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(settings);
                                    settings = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 98 = 12 << 3 | 2, field 12.
                            case 98: {
                                ExtendedText.Builder subBuilder = null;
                                if (extendedText != null) {
                                    subBuilder = extendedText.toBuilder();
                                }
                                extendedText =
                                        input.readMessage(ExtendedText.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(extendedText);
                                    extendedText = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 114 = 14 << 3 | 2, field 14; the builder type here is
                            // MeasurementBuilder.
                            case 114: {
                                MeasurementRecord.MeasurementBuilder subBuilder = null;
                                if (measurementRecord != null) {
                                    subBuilder = measurementRecord.toBuilder();
                                }
                                measurementRecord =
                                        input.readMessage(MeasurementRecord.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(measurementRecord);
                                    measurementRecord = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 122 = 15 << 3 | 2, field 15, stored in flaggedReading_.
                            case 122: {
                                FlaggedReading.Builder subBuilder = null;
                                if (flaggedReading_ != null) {
                                    subBuilder = flaggedReading_.toBuilder();
                                }
                                flaggedReading_ =
                                        input.readMessage(FlaggedReading.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(flaggedReading_);
                                    flaggedReading_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 130 = 16 << 3 | 2, field 16, the first case whose tag was read
                            // from two bytes.
                            case 130: {
                                Location2.Builder subBuilder = null;
                                if (location != null) {
                                    subBuilder = location.toBuilder();
                                }
                                location =
                                        input.readMessage(Location2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(location);
                                    location = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 154 = 19 << 3 | 2, field 19, merged through ItemCountBuilder.
                            case 154: {
                                ItemCount.ItemCountBuilder subBuilder = null;
                                if (itemCount != null) {
                                    subBuilder = itemCount.toBuilder();
                                }
                                itemCount =
                                        input.readMessage(ItemCount.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(itemCount);
                                    itemCount = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 162 = 20 << 3 | 2, field 20.
                            case 162: {
                                ScalarMessage.Builder subBuilder = null;
                                if (scalarMessage != null) {
                                    subBuilder = scalarMessage.toBuilder();
                                }
                                scalarMessage =
                                        input.readMessage(ScalarMessage.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(scalarMessage);
                                    scalarMessage = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 170 = 21 << 3 | 2, field 21.
                            case 170: {
                                StatsRecord.Builder subBuilder = null;
                                if (statsRecord != null) {
                                    subBuilder = statsRecord.toBuilder();
                                }
                                statsRecord =
                                        input
                                                .readMessage(StatsRecord.parser(),
                                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(statsRecord);
                                    statsRecord = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 178 = 22 << 3 | 2, field 22.
                            case 178: {
                                ListingSummary.Builder subBuilder = null;
                                if (listingSummary != null) {
                                    subBuilder = listingSummary.toBuilder();
                                }
                                listingSummary =
                                        input
                                                .readMessage(
                                                        ListingSummary
                                                                .parser(),
                                                        extensionRegistry
                                                );
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(listingSummary);
                                    listingSummary = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 210 = 26 << 3 | 2, field 26.
                            case 210: {
                                Summary3.Builder subBuilder = null;
                                if (summary3 != null) {
                                    subBuilder = summary3.toBuilder();
                                }
                                summary3 =
                                        input.readMessage(Summary3.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(summary3);
                                    summary3 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 218 = 27 << 3 | 2, field 27.
                            case 218: {
                                SensorReading.Builder subBuilder = null;
                                if (sensorReading != null) {
                                    subBuilder = sensorReading.toBuilder();
                                }
                                sensorReading =
                                        input.readMessage(SensorReading.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sensorReading);
                                    sensorReading = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 258 = 32 << 3 | 2, field 32, parsed as ScalarsMessage.
                            case 258: {
                                ScalarsMessage.Builder subBuilder = null;
                                if (scalars2 != null) {
                                    subBuilder = scalars2.toBuilder();
                                }
                                scalars2 =
                                        input.readMessage(ScalarsMessage.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(scalars2);
                                    scalars2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 266 = 33 << 3 | 2, field 33.
                            case 266: {
                                Sample3.Builder subBuilder = null;
                                if (sample3 != null) {
                                    subBuilder = sample3.toBuilder();
                                }
                                sample3 =
                                        input.readMessage(Sample3.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sample3);
                                    sample3 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 274 = 34 << 3 | 2, field 34, merged through TextEntryBuilder.
                            case 274: {
                                TextEntry.TextEntryBuilder subBuilder = null;
                                if (textEntry != null) {
                                    subBuilder = textEntry.toBuilder();
                                }
                                textEntry =
                                        input.readMessage(TextEntry.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(textEntry);
                                    textEntry = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 282 = 35 << 3 | 2, field 35.
                            case 282: {
                                LongScalarMessage.Builder subBuilder = null;
                                if (longScalar != null) {
                                    subBuilder = longScalar.toBuilder();
                                }
                                longScalar =
                                        input.readMessage(LongScalarMessage.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(longScalar);
                                    longScalar = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 298 = 37 << 3 | 2, field 37.
                            case 298: {
                                ScalarMessage2.Builder subBuilder = null;
                                if (scalarMessage2 != null) {
                                    subBuilder = scalarMessage2.toBuilder();
                                }
                                scalarMessage2 =
                                        input
                                                .readMessage(ScalarMessage2.parser(),
                                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(scalarMessage2);
                                    scalarMessage2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 306 = 38 << 3 | 2, field 38.
                            case 306: {
                                TagRecord.Builder subBuilder = null;
                                if (tagRecord != null) {
                                    subBuilder = tagRecord.toBuilder();
                                }
                                tagRecord =
                                        input.readMessage(TagRecord.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(tagRecord);
                                    tagRecord = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 314 = 39 << 3 | 2, field 39.
                            case 314: {
                                Extra2.Builder subBuilder = null;
                                if (extra2 != null) {
                                    subBuilder = extra2.toBuilder();
                                }
                                extra2 =
                                        input.readMessage(Extra2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(extra2);
                                    extra2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 330 = 41 << 3 | 2, field 41.
                            case 330: {
                                Record4.Builder subBuilder = null;
                                if (record4 != null) {
                                    subBuilder = record4.toBuilder();
                                }
                                record4 =
                                        input.readMessage(Record4.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(record4);
                                    record4 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 338 = 42 << 3 | 2, field 42, merged through MediaOptionsBuilder.
                            case 338: {
                                MediaOptions.MediaOptionsBuilder subBuilder = null;
                                if (mediaOptions != null) {
                                    subBuilder = mediaOptions.toBuilder();
                                }
                                mediaOptions =
                                        input.readMessage(MediaOptions.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(mediaOptions);
                                    mediaOptions = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 346 = 43 << 3 | 2, field 43.
                            case 346: {
                                Profile4.Builder subBuilder = null;
                                if (profile4 != null) {
                                    subBuilder = profile4.toBuilder();
                                }
                                profile4 =
                                        input.readMessage(Profile4.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(profile4);
                                    profile4 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 354 = 44 << 3 | 2, field 44.
                            case 354: {
                                ExtendedScalarsMessage.Builder subBuilder = null;
                                if (extendedScalars != null) {
                                    subBuilder = extendedScalars.toBuilder();
                                }
                                extendedScalars =
                                        input.readMessage(ExtendedScalarsMessage.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(extendedScalars);
                                    extendedScalars = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 362 = 45 << 3 | 2, field 45.
                            case 362: {
                                MixedMessage.Builder subBuilder = null;
                                if (mixedMessage != null) {
                                    subBuilder = mixedMessage.toBuilder();
                                }
                                mixedMessage =
                                        input.readMessage(MixedMessage.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(mixedMessage);
                                    mixedMessage = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 370 = 46 << 3 | 2, field 46.
                            case 370: {
                                Item1.Builder subBuilder = null;
                                if (item1 != null) {
                                    subBuilder = item1.toBuilder();
                                }
                                item1 =
                                        input.readMessage(Item1.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(item1);
                                    item1 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 378 = 47 << 3 | 2, field 47.
                            case 378: {
                                Article.Builder subBuilder = null;
                                if (article != null) {
                                    subBuilder = article.toBuilder();
                                }
                                article =
                                        input.readMessage(Article.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(article);
                                    article = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 386 = 48 << 3 | 2, field 48.
                            case 386: {
                                Attribute.Builder subBuilder = null;
                                if (attribute != null) {
                                    subBuilder = attribute.toBuilder();
                                }
                                attribute =
                                        input.readMessage(Attribute.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(attribute);
                                    attribute = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 394 = 49 << 3 | 2, field 49.
                            case 394: {
                                Measurement2.Builder subBuilder = null;
                                if (measurement2 != null) {
                                    subBuilder = measurement2.toBuilder();
                                }
                                measurement2 =
                                        input.readMessage(Measurement2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(measurement2);
                                    measurement2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 402 = 50 << 3 | 2, field 50.
                            case 402: {
                                Reading.Builder subBuilder = null;
                                if (reading != null) {
                                    subBuilder = reading.toBuilder();
                                }
                                reading =
                                        input.readMessage(Reading.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(reading);
                                    reading = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 418 = 52 << 3 | 2, field 52.
                            case 418: {
                                FloatSample.Builder subBuilder = null;
                                if (floatSample != null) {
                                    subBuilder = floatSample.toBuilder();
                                }
                                floatSample =
                                        input.readMessage(FloatSample.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(floatSample);
                                    floatSample = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 426 = 53 << 3 | 2, field 53, merged through
                            // Reading2.ReadingBuilder.
                            case 426: {
                                Reading2.ReadingBuilder subBuilder = null;
                                if (reading2 != null) {
                                    subBuilder = reading2.toBuilder();
                                }
                                reading2 =
                                        input.readMessage(Reading2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(reading2);
                                    reading2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 434 = 54 << 3 | 2, field 54.
                            case 434: {
                                Profile3.Builder subBuilder = null;
                                if (profile3 != null) {
                                    subBuilder = profile3.toBuilder();
                                }
                                profile3 =
                                        input.readMessage(Profile3.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(profile3);
                                    profile3 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 442 = 55 << 3 | 2, field 55.
                            case 442: {
                                Listing.Builder subBuilder = null;
                                if (listing != null) {
                                    subBuilder = listing.toBuilder();
                                }
                                listing =
                                        input.readMessage(Listing.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(listing);
                                    listing = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 450 = 56 << 3 | 2, field 56.
                            case 450: {
                                Record3.Builder subBuilder = null;
                                if (record3 != null) {
                                    subBuilder = record3.toBuilder();
                                }
                                record3 =
                                        input.readMessage(Record3.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(record3);
                                    record3 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 458 = 57 << 3 | 2, field 57.
                            case 458: {
                                Sample2.Builder subBuilder = null;
                                if (sample2 != null) {
                                    subBuilder = sample2.toBuilder();
                                }
                                sample2 =
                                        input.readMessage(Sample2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sample2);
                                    sample2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 466 = 58 << 3 | 2, field 58.
                            case 466: {
                                Sample5.Builder subBuilder = null;
                                if (sample5 != null) {
                                    subBuilder = sample5.toBuilder();
                                }
                                sample5 =
                                        input.readMessage(Sample5.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sample5);
                                    sample5 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 474 = 59 << 3 | 2, field 59, merged through NamedBuilder.
                            case 474: {
                                NamedRecord.NamedBuilder subBuilder = null;
                                if (namedRecord != null) {
                                    subBuilder = namedRecord.toBuilder();
                                }
                                namedRecord =
                                        input.readMessage(NamedRecord.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(namedRecord);
                                    namedRecord = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 482 = 60 << 3 | 2, field 60.
                            case 482: {
                                ApmSample.Builder subBuilder = null;
                                if (apmSample != null) {
                                    subBuilder = apmSample.toBuilder();
                                }
                                apmSample =
                                        input.readMessage(ApmSample.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(apmSample);
                                    apmSample = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 490 = 61 << 3 | 2, field 61, merged through TextRecordBuilder.
                            case 490: {
                                TextRecord.TextRecordBuilder subBuilder = null;
                                if (textRecord != null) {
                                    subBuilder = textRecord.toBuilder();
                                }
                                textRecord =
                                        input.readMessage(TextRecord.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(textRecord);
                                    textRecord = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 498 = 62 << 3 | 2, field 62.
                            case 498: {
                                Telemetry.Builder subBuilder = null;
                                if (telemetry != null) {
                                    subBuilder = telemetry.toBuilder();
                                }
                                telemetry =
                                        input.readMessage(Telemetry.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(telemetry);
                                    telemetry = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 506 = 63 << 3 | 2, field 63.
                            case 506: {
                                Item2.Builder subBuilder = null;
                                if (item2 != null) {
                                    subBuilder = item2.toBuilder();
                                }
                                item2 =
                                        input.readMessage(Item2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(item2);
                                    item2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 514 = 64 << 3 | 2, field 64, merged through ItemDetailBuilder.
                            case 514: {
                                ItemDetail.ItemDetailBuilder subBuilder = null;
                                if (itemDetail != null) {
                                    subBuilder = itemDetail.toBuilder();
                                }
                                itemDetail =
                                        input.readMessage(ItemDetail.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(itemDetail);
                                    itemDetail = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 522 = 65 << 3 | 2, field 65.
                            case 522: {
                                Window2.Builder subBuilder = null;
                                if (window2 != null) {
                                    subBuilder = window2.toBuilder();
                                }
                                window2 =
                                        input.readMessage(Window2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(window2);
                                    window2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 530 = 66 << 3 | 2, field 66.
                            case 530: {
                                Telemetry2.Builder subBuilder = null;
                                if (telemetry2 != null) {
                                    subBuilder = telemetry2.toBuilder();
                                }
                                telemetry2 =
                                        input.readMessage(Telemetry2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(telemetry2);
                                    telemetry2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 538 = 67 << 3 | 2, field 67.
                            case 538: {
                                Metrics2.Builder subBuilder = null;
                                if (metrics2 != null) {
                                    subBuilder = metrics2.toBuilder();
                                }
                                metrics2 =
                                        input.readMessage(Metrics2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(metrics2);
                                    metrics2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 546 = 68 << 3 | 2, field 68.
                            case 546: {
                                DeviceStatus.Builder subBuilder = null;
                                if (deviceStatus != null) {
                                    subBuilder = deviceStatus.toBuilder();
                                }
                                deviceStatus =
                                        input.readMessage(DeviceStatus.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(deviceStatus);
                                    deviceStatus = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 554 = 69 << 3 | 2, field 69.
                            case 554: {
                                Reading4.Builder subBuilder = null;
                                if (reading4 != null) {
                                    subBuilder = reading4.toBuilder();
                                }
                                reading4 =
                                        input.readMessage(Reading4.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(reading4);
                                    reading4 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 562 = 70 << 3 | 2, field 70, merged through IntervalBuilder.
                            case 562: {
                                Interval.IntervalBuilder subBuilder = null;
                                if (interval != null) {
                                    subBuilder = interval.toBuilder();
                                }
                                interval =
                                        input.readMessage(Interval.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(interval);
                                    interval = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 570 = 71 << 3 | 2, field 71. Every access says this.tag because
                            // the bare name would mean the int just read from the stream.
                            case 570: {
                                Tag.Builder subBuilder = null;
                                if (this.tag != null) {
                                    subBuilder = this.tag.toBuilder();
                                }
                                this.tag =
                                        input.readMessage(Tag.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.tag);
                                    this.tag = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 578 = 72 << 3 | 2, field 72.
                            case 578: {
                                Snapshot2.Builder subBuilder = null;
                                if (snapshot2 != null) {
                                    subBuilder = snapshot2.toBuilder();
                                }
                                snapshot2 =
                                        input.readMessage(Snapshot2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(snapshot2);
                                    snapshot2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 586 = 73 << 3 | 2, field 73.
                            case 586: {
                                Entry3.Builder subBuilder = null;
                                if (entry3 != null) {
                                    subBuilder = entry3.toBuilder();
                                }
                                entry3 =
                                        input.readMessage(Entry3.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(entry3);
                                    entry3 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 594 = 74 << 3 | 2, field 74.
                            case 594: {
                                Entry1.Builder subBuilder = null;
                                if (entry1 != null) {
                                    subBuilder = entry1.toBuilder();
                                }
                                entry1 =
                                        input.readMessage(Entry1.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(entry1);
                                    entry1 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 602 = 75 << 3 | 2, field 75.
                            case 602: {
                                MeasurementRecord3.Builder subBuilder = null;
                                if (measurementRecord3 != null) {
                                    subBuilder = measurementRecord3.toBuilder();
                                }
                                measurementRecord3 =
                                        input.readMessage(MeasurementRecord3.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(measurementRecord3);
                                    measurementRecord3 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 610 = 76 << 3 | 2, field 76.
                            case 610: {
                                Snapshot.Builder subBuilder = null;
                                if (snapshot != null) {
                                    subBuilder = snapshot.toBuilder();
                                }
                                snapshot =
                                        input.readMessage(Snapshot.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(snapshot);
                                    snapshot = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 618 = 77 << 3 | 2, field 77, merged through
                            // Reading3.ReadingBuilder.
                            case 618: {
                                Reading3.ReadingBuilder subBuilder = null;
                                if (reading3 != null) {
                                    subBuilder = reading3.toBuilder();
                                }
                                reading3 =
                                        input.readMessage(Reading3.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(reading3);
                                    reading3 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 634 = 79 << 3 | 2, field 79.
                            case 634: {
                                ReadingRecord.Builder subBuilder = null;
                                if (readingRecord != null) {
                                    subBuilder = readingRecord.toBuilder();
                                }
                                readingRecord =
                                        input.readMessage(ReadingRecord.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(readingRecord);
                                    readingRecord = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 642 = 80 << 3 | 2, field 80.
                            case 642: {
                                DeviceInfo2.Builder subBuilder = null;
                                if (deviceInfo2 != null) {
                                    subBuilder = deviceInfo2.toBuilder();
                                }
                                deviceInfo2 =
                                        input.readMessage(DeviceInfo2.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(deviceInfo2);
                                    deviceInfo2 = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 682 = 85 << 3 | 2, field 85, merged through
                            // CounterRecordBuilder.
                            case 682: {
                                CounterRecord.CounterRecordBuilder subBuilder = null;
                                if (counterRecord != null) {
                                    subBuilder = counterRecord.toBuilder();
                                }
                                counterRecord =
                                        input.readMessage(CounterRecord.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(counterRecord);
                                    counterRecord = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Any tag not listed above, including a known field number arriving
                            // with another wire type, is skipped and its bytes discarded.
                            // skipField returns false on an end-group tag, which ends this
                            // message.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled instance to the parse error, then rethrows it
                    // unchecked because dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain I/O failure is first turned into an InvalidProtocolBufferException
                    // that carries its message, so callers see one failure type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                }
                // falls through to return the default instance
            }
            // Returns the shared frozen instance built in the static block.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking: the unsynchronized test skips the lock once PARSER exists,
            // and the second test inside the lock stops two threads that both saw null from each
            // creating a parser.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Envelope2.class) {
                        if (PARSER == null) {
                            // The parser creates new instances from DEFAULT_INSTANCE and fills
                            // them through MERGE_FROM_STREAM.
                            PARSER =
                                    new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }

    /**
     * Mutable front end for building an Envelope2. Each setter calls copyOnWrite before touching
     * instance, so a message already returned by build is not changed by later setter calls.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Envelope2, Builder> implements
            Envelope2OrBuilder {

        /**
         * Hands DEFAULT_INSTANCE to the base builder, so a new Builder starts with every field
         * unset.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Copies instance if needed, then delegates to the message's own setter for field 49 and
         * returns this for chaining, as in newBuilder().setStats(s).setTag(t).build().
         */
        public Builder setMeasurement2(
                Measurement2.Builder builderForValue) {
            copyOnWrite();
            instance.setMeasurement2(builderForValue);
            return this;
        }

        /**
         * Sets field 7 through the message setter after copyOnWrite.
         */
        public Builder setMetadata(Metadata.Builder builderForValue) {
            copyOnWrite();
            instance.setMetadata(builderForValue);
            return this;
        }

        /**
         * Sets field 8 after copyOnWrite; an earlier Stats value is replaced, not merged.
         */
        public Builder setStats(Stats.Builder builderForValue) {
            copyOnWrite();
            instance.setStats(builderForValue);
            return this;
        }

        /**
         * Sets field 15, stored in flaggedReading_.
         */
        public Builder setFlaggedReading(FlaggedReading.Builder builderForValue) {
            copyOnWrite();
            instance.setFlaggedReading(builderForValue);
            return this;
        }

        /**
         * Sets field 20 after copyOnWrite.
         */
        public Builder setScalarMessage(ScalarMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setScalarMessage(builderForValue);
            return this;
        }

        /**
         * Sets field 21 after copyOnWrite.
         */
        public Builder setStatsRecord(StatsRecord.Builder builderForValue) {
            copyOnWrite();
            instance.setStatsRecord(builderForValue);
            return this;
        }

        /**
         * Sets field 37 after copyOnWrite.
         */
        public Builder setScalarMessage2(ScalarMessage2.Builder builderForValue) {
            copyOnWrite();
            instance.setScalarMessage2(builderForValue);
            return this;
        }

        /**
         * Sets field 46 after copyOnWrite.
         */
        public Builder setItem1(Item1.Builder builderForValue) {
            copyOnWrite();
            instance.setItem1(builderForValue);
            return this;
        }

        /**
         * Sets field 47 after copyOnWrite.
         */
        public Builder setArticle(Article.Builder builderForValue) {
            copyOnWrite();
            instance.setArticle(builderForValue);
            return this;
        }

        /**
         * Sets field 48 after copyOnWrite.
         */
        public Builder setAttribute(Attribute.Builder builderForValue) {
            copyOnWrite();
            instance.setAttribute(builderForValue);
            return this;
        }

        /**
         * Sets field 50 after copyOnWrite.
         */
        public Builder setReading(Reading.Builder builderForValue) {
            copyOnWrite();
            instance.setReading(builderForValue);
            return this;
        }

        /**
         * Takes Reading2.ReadingBuilder, matching the message setter for field 53.
         */
        public Builder setReading2(Reading2.ReadingBuilder builderForValue) {
            copyOnWrite();
            instance.setReading2(builderForValue);
            return this;
        }

        /**
         * Sets field 62 after copyOnWrite.
         */
        public Builder setTelemetry(Telemetry.Builder builderForValue) {
            copyOnWrite();
            instance.setTelemetry(builderForValue);
            return this;
        }

        /**
         * Sets field 63 after copyOnWrite.
         */
        public Builder setItem2(Item2.Builder builderForValue) {
            copyOnWrite();
            instance.setItem2(builderForValue);
            return this;
        }

        /**
         * Sets field 66 after copyOnWrite.
         */
        public Builder setTelemetry2(Telemetry2.Builder builderForValue) {
            copyOnWrite();
            instance.setTelemetry2(builderForValue);
            return this;
        }

        /**
         * Sets field 69 after copyOnWrite.
         */
        public Builder setReading4(Reading4.Builder builderForValue) {
            copyOnWrite();
            instance.setReading4(builderForValue);
            return this;
        }

        /**
         * Sets field 71 after copyOnWrite.
         */
        public Builder setTag(Tag.Builder builderForValue) {
            copyOnWrite();
            instance.setTag(builderForValue);
            return this;
        }

        /**
         * Sets field 74 after copyOnWrite; like every setter here, a null builder fails with
         * NullPointerException inside the message setter.
         */
        public Builder setEntry1(Entry1.Builder builderForValue) {
            copyOnWrite();
            instance.setEntry1(builderForValue);
            return this;
        }
    }

    static {
        // Runs once during class initialization, before any static method or Builder can be used
        // from outside, so DEFAULT_INSTANCE is never seen unassigned by them.
        DEFAULT_INSTANCE = new Envelope2();
        // Marks the shared default as immutable so that code starting from it works on copies
        // rather than changing it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

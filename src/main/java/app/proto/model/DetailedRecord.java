/*
 * A protobuf-lite message with fourteen string fields and two int fields, plus a builder for it.
 * The protobuf runtime drives the message through dynamicMethod, which creates instances and
 * builders, runs a visitor over every field, parses wire bytes into the fields and lazily creates
 * one shared parser. getSerializedSize and writeTo walk the same fields in the same order and skip
 * empty strings and zero ints, so default values never reach the wire. The builder calls
 * copyOnWrite, then a static setXOf helper, which calls the instance setter that turns null into
 * an empty string.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Wire layout: fields 1 to 4 and 7 are strings, 5 and 6 are int32, and fields 1000 to 1008 are
 * strings; writeTo shows which member goes to which number.
 */
public final class DetailedRecord extends GeneratedMessageLite<DetailedRecord, DetailedRecord.DetailedRecordBuilder> implements DetailOrBuilder {
    /**
     * Shared empty instance, made immutable in the static block; new builders and the parser start
     * from it.
     */
    public static final DetailedRecord DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked lock there hands other
     * threads a fully built parser.
     */
    public static volatile Parser<DetailedRecord> PARSER;
    /**
     * Written to the wire only when nonzero, so 0 and an unset value look the same after a round
     * trip.
     */
    public int age_;
    /**
     * Strings start as "" rather than null, so the isEmpty checks in sizing, writing and visiting
     * never see null.
     */
    public String city_ = "";
    public String country_ = "";
    public String email_ = "";
    public String firstName_ = "";
    public String fax_ = "";
    public String lastName_ = "";
    public String mobile_ = "";
    public String notes_ = "";
    public String phone_ = "";
    public String photoUrl_ = "";
    public String postalCode_ = "";
    public String region_ = "";
    public int score_;
    public String street_ = "";
    public String website_ = "";

    static {
        DetailedRecord detailedRecord = new DetailedRecord();
        DEFAULT_INSTANCE = detailedRecord;
        // Frozen right after assignment, so a builder that starts from this instance has to copy
        // it before any write.
        detailedRecord.makeImmutable();
    }

    public String getFirstName() {
        return this.firstName_;
    }

    public final void setFirstName(String value) {
        // Null is stored as an empty string, which keeps the non-null invariant every isEmpty
        // check relies on; the value is then left off the wire. The other string setters follow
        // the same rule.
        if (value == null) {
            value = "";
        }
        this.firstName_ = value;
    }

    public String getLastName() {
        return this.lastName_;
    }

    public final void setLastName(String value) {
        if (value == null) {
            value = "";
        }
        this.lastName_ = value;
    }

    public String getEmail() {
        return this.email_;
    }

    public final void setEmail(String value) {
        if (value == null) {
            value = "";
        }
        this.email_ = value;
    }

    public String getPhone() {
        return this.phone_;
    }

    public final void setPhone(String value) {
        if (value == null) {
            value = "";
        }
        this.phone_ = value;
    }

    /**
     * No range check: any int is kept, and 0 means the field is not written.
     */
    public final void setAge(int value) {
        this.age_ = value;
    }

    public final void setScore(int value) {
        this.score_ = value;
    }

    public String getStreet() {
        return this.street_;
    }

    public final void setStreet(String value) {
        if (value == null) {
            value = "";
        }
        this.street_ = value;
    }

    public String getCity() {
        return this.city_;
    }

    public String getRegion() {
        return this.region_;
    }

    public final void setRegion(String value) {
        if (value == null) {
            value = "";
        }
        this.region_ = value;
    }

    public String getCountry() {
        return this.country_;
    }

    public final void setCountry(String value) {
        if (value == null) {
            value = "";
        }
        this.country_ = value;
    }

    public String getPostalCode() {
        return this.postalCode_;
    }

    public final void setPostalCode(String value) {
        if (value == null) {
            value = "";
        }
        this.postalCode_ = value;
    }

    public String getMobile() {
        return this.mobile_;
    }

    public String getFax() {
        return this.fax_;
    }

    public final void setFax(String value) {
        if (value == null) {
            value = "";
        }
        this.fax_ = value;
    }

    public String getWebsite() {
        return this.website_;
    }

    public final void setWebsite(String value) {
        if (value == null) {
            value = "";
        }
        this.website_ = value;
    }

    public final void setNotes(String value) {
        if (value == null) {
            value = "";
        }
        this.notes_ = value;
    }

    public final void setPhotoUrl(String value) {
        if (value == null) {
            value = "";
        }
        this.photoUrl_ = value;
    }

    /**
     * Single entry point the protobuf runtime uses for per-type work; the case number is the
     * method's ordinal looked up in the ProtoSwitchMap table, and each branch either returns its
     * own result or breaks out to return DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                // A fresh mutable instance, not the shared immutable default.
                return new DetailedRecord();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // The builder constructor ignores this argument and starts from the default
                // instance.
                return new DetailedRecordBuilder(null);
            case 5:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DetailedRecord other = (DetailedRecord) arg1;
                // Every field passes whether this and other hold a non-default value (non-empty
                // string, nonzero int) together with both values, and stores what the visitor
                // returns, so the visitor decides how the two messages combine.
                this.firstName_ = visitor.visitString(!this.firstName_.isEmpty(), this.firstName_, true ^ other.firstName_.isEmpty(), other.firstName_);
                this.lastName_ = visitor.visitString(!this.lastName_.isEmpty(), this.lastName_, true ^ other.lastName_.isEmpty(), other.lastName_);
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, true ^ other.email_.isEmpty(), other.email_);
                this.phone_ = visitor.visitString(!this.phone_.isEmpty(), this.phone_, true ^ other.phone_.isEmpty(), other.phone_);
                this.age_ = visitor.visitInt(this.age_ != 0, this.age_, other.age_ != 0, other.age_);
                this.score_ = visitor.visitInt(this.score_ != 0, this.score_, other.score_ != 0, other.score_);
                this.street_ = visitor.visitString(!this.street_.isEmpty(), this.street_, true ^ other.street_.isEmpty(), other.street_);
                this.city_ = visitor.visitString(!this.city_.isEmpty(), this.city_, true ^ other.city_.isEmpty(), other.city_);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, true ^ other.region_.isEmpty(), other.region_);
                this.country_ = visitor.visitString(!this.country_.isEmpty(), this.country_, true ^ other.country_.isEmpty(), other.country_);
                this.postalCode_ = visitor.visitString(!this.postalCode_.isEmpty(), this.postalCode_, true ^ other.postalCode_.isEmpty(), other.postalCode_);
                this.mobile_ = visitor.visitString(!this.mobile_.isEmpty(), this.mobile_, true ^ other.mobile_.isEmpty(), other.mobile_);
                this.fax_ = visitor.visitString(!this.fax_.isEmpty(), this.fax_, true ^ other.fax_.isEmpty(), other.fax_);
                this.website_ = visitor.visitString(!this.website_.isEmpty(), this.website_, true ^ other.website_.isEmpty(), other.website_);
                this.notes_ = visitor.visitString(!this.notes_.isEmpty(), this.notes_, true ^ other.notes_.isEmpty(), other.notes_);
                this.photoUrl_ = visitor.visitString(!this.photoUrl_.isEmpty(), this.photoUrl_, true ^ other.photoUrl_.isEmpty(), other.photoUrl_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this because the visitor's results are written into this instance in
                // place.
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads tag by tag until end of input (tag 0) or until skipField reports an
                // end-group tag; if a field number repeats, its later value overwrites the earlier
                // one.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is fieldNumber * 8 + wireType; 10 is field 1 with wire type 2
                            // (length-delimited), that is 1 * 8 + 2.
                            case 10:
                                this.firstName_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.lastName_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.email_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.phone_ = input.readStringRequireUtf8();
                                break;
                            // 40 is 5 * 8 + 0, field 5 as a varint; 48 is field 6 the same way.
                            case 40:
                                this.age_ = input.readInt32();
                                break;
                            case 48:
                                this.score_ = input.readInt32();
                                break;
                            case 58:
                                this.street_ = input.readStringRequireUtf8();
                                break;
                            // 8002 is 1000 * 8 + 2; each following string field's tag is 8 higher,
                            // up to 8066 for field 1008.
                            case 8002:
                                this.city_ = input.readStringRequireUtf8();
                                break;
                            case 8010:
                                this.region_ = input.readStringRequireUtf8();
                                break;
                            case 8018:
                                this.country_ = input.readStringRequireUtf8();
                                break;
                            case 8026:
                                this.postalCode_ = input.readStringRequireUtf8();
                                break;
                            case 8034:
                                this.mobile_ = input.readStringRequireUtf8();
                                break;
                            case 8042:
                                this.fax_ = input.readStringRequireUtf8();
                                break;
                            case 8050:
                                this.website_ = input.readStringRequireUtf8();
                                break;
                            case 8058:
                                this.notes_ = input.readStringRequireUtf8();
                                break;
                            case 8066:
                                this.photoUrl_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, and that ends the loop.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures surface as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O errors are turned into InvalidProtocolBufferException with the
                        // same message, so callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                // Nothing to do here; the break falls through to return DEFAULT_INSTANCE.
                break;
            case 8:
                // Double-checked locking: the outer check skips the lock once PARSER exists, and
                // the inner check stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (DetailedRecord.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any ordinal that does not map to cases 1 to 8 is rejected.
                throw new UnsupportedOperationException();
        }
        // Reached only when case 6 or case 7 breaks out of the switch.
        return DEFAULT_INSTANCE;
    }

    public static DetailedRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first computation; after that the cached value is
        // returned without recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.firstName_.isEmpty()) {
            // A string costs tag bytes plus a length varint plus its UTF-8 bytes; a first name of
            // "abc" costs 1 + 1 + 3 = 5 bytes.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getFirstName());
        }
        if (!this.lastName_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getLastName());
        }
        if (!this.email_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getEmail());
        }
        if (!this.phone_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getPhone());
        }
        int i = this.age_;
        if (i != 0) {
            // computeInt32Size sign-extends negatives, so age 30 costs 1 + 1 = 2 bytes while age
            // -1 costs 1 + 10 = 11.
            size2 += CodedOutputStream.computeInt32Size(5, i);
        }
        int i2 = this.score_;
        if (i2 != 0) {
            size2 += CodedOutputStream.computeInt32Size(6, i2);
        }
        if (!this.street_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, getStreet());
        }
        if (!this.city_.isEmpty()) {
            // Field numbers from 1000 up need a two-byte tag, so a city of "abcd" costs 2 + 1 + 4
            // = 7 bytes.
            size2 += CodedOutputStream.computeStringSize(1000, getCity());
        }
        if (!this.region_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1001, getRegion());
        }
        if (!this.country_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1002, getCountry());
        }
        if (!this.postalCode_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1003, getPostalCode());
        }
        if (!this.mobile_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1004, getMobile());
        }
        if (!this.fax_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1005, getFax());
        }
        if (!this.website_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1006, getWebsite());
        }
        if (!this.notes_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1007, getNotes());
        }
        if (!this.photoUrl_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1008, getPhotoUrl());
        }
        // Cached so later calls return at once.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public String getNotes() {
        return this.notes_;
    }

    public String getPhotoUrl() {
        return this.photoUrl_;
    }

    /**
     * Writes the fields in ascending field-number order with the same skip rules as
     * getSerializedSize, so the bytes written add up to that method's result.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.firstName_.isEmpty()) {
            output.writeString(1, getFirstName());
        }
        if (!this.lastName_.isEmpty()) {
            output.writeString(2, getLastName());
        }
        if (!this.email_.isEmpty()) {
            output.writeString(3, getEmail());
        }
        if (!this.phone_.isEmpty()) {
            output.writeString(4, getPhone());
        }
        int i = this.age_;
        if (i != 0) {
            output.writeInt32(5, i);
        }
        int i2 = this.score_;
        if (i2 != 0) {
            output.writeInt32(6, i2);
        }
        if (!this.street_.isEmpty()) {
            output.writeString(7, getStreet());
        }
        if (!this.city_.isEmpty()) {
            output.writeString(1000, getCity());
        }
        if (!this.region_.isEmpty()) {
            output.writeString(1001, getRegion());
        }
        if (!this.country_.isEmpty()) {
            output.writeString(1002, getCountry());
        }
        if (!this.postalCode_.isEmpty()) {
            output.writeString(1003, getPostalCode());
        }
        if (!this.mobile_.isEmpty()) {
            output.writeString(1004, getMobile());
        }
        if (!this.fax_.isEmpty()) {
            output.writeString(1005, getFax());
        }
        if (!this.website_.isEmpty()) {
            output.writeString(1006, getWebsite());
        }
        if (!this.notes_.isEmpty()) {
            output.writeString(1007, getNotes());
        }
        if (!this.photoUrl_.isEmpty()) {
            output.writeString(1008, getPhotoUrl());
        }
    }

    public static DetailedRecordBuilder newBuilder() {
        // toBuilder on the default instance gets a new builder from dynamicMethod's builder
        // branch, starting from the empty message.
        return (DetailedRecordBuilder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.toBuilder());
    }

    public static DetailedRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DetailedRecord> parser() {
        // getParserForType reaches the lazily built PARSER in dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Used by the builder to modify its instance.
    public static void setAgeOf(DetailedRecord record, int value) {
        // The instance setter keeps its rules here, so any int is accepted and null strings become
        // empty.
        record.setAge(value);
    }

    public static void setFirstNameOf(DetailedRecord record, String value) {
        record.setFirstName(value);
    }

    public static void setScoreOf(DetailedRecord record, int value) {
        record.setScore(value);
    }

    public static void setLastNameOf(DetailedRecord record, String value) {
        record.setLastName(value);
    }

    public static void setEmailOf(DetailedRecord record, String value) {
        record.setEmail(value);
    }

    public static void setPhoneOf(DetailedRecord record, String value) {
        record.setPhone(value);
    }

    public static void setStreetOf(DetailedRecord record, String value) {
        record.setStreet(value);
    }

    public static void setRegionOf(DetailedRecord record, String value) {
        record.setRegion(value);
    }

    public static void setCountryOf(DetailedRecord record, String value) {
        record.setCountry(value);
    }

    public static void setPostalCodeOf(DetailedRecord record, String value) {
        record.setPostalCode(value);
    }

    public static void setFaxOf(DetailedRecord record, String value) {
        record.setFax(value);
    }

    public static void setWebsiteOf(DetailedRecord record, String value) {
        record.setWebsite(value);
    }

    public static void setNotesOf(DetailedRecord record, String value) {
        record.setNotes(value);
    }

    public static void setPhotoUrlOf(DetailedRecord record, String value) {
        record.setPhotoUrl(value);
    }

    /**
     * Holds a DetailedRecord in instance; every setter returns this, so calls can be chained.
     */
    public static final class DetailedRecordBuilder extends GeneratedMessageLite.Builder<DetailedRecord, DetailedRecordBuilder> implements DetailOrBuilder {
        public DetailedRecordBuilder() {
            // Starts from the shared immutable default; the first setter's copyOnWrite swaps it
            // for a mutable copy.
            super(DetailedRecord.defaultInstance());
        }

        public DetailedRecordBuilder(ProtoSwitchMap switchMap) {
            // The argument is ignored.
            this();
        }

        public DetailedRecordBuilder setScore(int value) {
            // copyOnWrite must run before the write, so the shared default or an already built
            // message is never changed in place.
            copyOnWrite();
            DetailedRecord.setScoreOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setEmail(String value) {
            copyOnWrite();
            DetailedRecord.setEmailOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setAge(int value) {
            copyOnWrite();
            DetailedRecord.setAgeOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setLastName(String value) {
            copyOnWrite();
            DetailedRecord.setLastNameOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setNotes(String value) {
            copyOnWrite();
            DetailedRecord.setNotesOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setCountry(String value) {
            copyOnWrite();
            DetailedRecord.setCountryOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setRegion(String value) {
            copyOnWrite();
            DetailedRecord.setRegionOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setFax(String value) {
            copyOnWrite();
            DetailedRecord.setFaxOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setPostalCode(String value) {
            copyOnWrite();
            DetailedRecord.setPostalCodeOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setStreet(String value) {
            copyOnWrite();
            DetailedRecord.setStreetOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setPhotoUrl(String value) {
            copyOnWrite();
            DetailedRecord.setPhotoUrlOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setWebsite(String value) {
            copyOnWrite();
            DetailedRecord.setWebsiteOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setFirstName(String value) {
            copyOnWrite();
            DetailedRecord.setFirstNameOf((DetailedRecord) super.instance, value);
            return this;
        }

        public DetailedRecordBuilder setPhone(String value) {
            // Same order as the other setters: copy first, then delegate through the static
            // helper, which maps null to an empty string.
            copyOnWrite();
            DetailedRecord.setPhoneOf((DetailedRecord) super.instance, value);
            return this;
        }
    }
}

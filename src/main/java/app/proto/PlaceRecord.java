/*
 * Stores a record of ten UTF-8 strings and three unsigned 64-bit times as a protobuf lite message
 * with fields numbered 1 to 13. The runtime calls dynamicMethod for new instances, the frozen
 * default, a builder, a field-by-field visitor merge, a parse from a CodedInputStream, or the
 * shared lazily built parser. getSerializedSize and writeTo turn the fields into wire bytes in
 * field-number order. Empty strings and zero times count as unset throughout: they are skipped on
 * write, reported as absent to the merge visitor, and left at their defaults by parsing. The
 * getters hand back the fields exactly as stored.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PlaceRecord extends GeneratedMessageLite<PlaceRecord, PlaceRecord.RecordBuilder> implements RecordOrBuilder2
{
    /**
     * Frozen prototype that the builder and the parser are constructed from.
     */
    public static final PlaceRecord DEFAULT_INSTANCE = new PlaceRecord();
    /**
     * Created lazily in dynamicMethod; volatile so the unlocked first check there sees a fully
     * built parser.
     */
    public static volatile Parser<PlaceRecord> PARSER;
    /**
     * Strings start empty rather than null; the isEmpty tests in merge, size and write depend on
     * this and would throw NullPointerException on a null field.
     */
    public String author = "";
    public String title = "";
    public String summary = "";
    public String notes = "";
    public String keyword = "";
    /**
     * Unsigned 64-bit varints held in signed longs, with 0 meaning unset; this class does not fix
     * their unit.
     */
    public long createdTime;
    public long modifiedTime;
    public long expiresTime;
    public String category = "";
    public String region = "";
    public String country = "";
    public String city = "";
    public String street = "";

    static
    {
        // Runs at class load, so the prototype is immutable before any caller can obtain it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PlaceRecord getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static PlaceRecord defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlaceRecord> parser()
    {
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the field as stored; an unset field gives back the empty string it was initialized
     * with.
     */
    public String getCity()
    {
        return city;
    }

    public String getStreet()
    {
        return street;
    }

    public String getKeyword()
    {
        return keyword;
    }

    public String getAuthor()
    {
        return author;
    }

    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1)
    {
        // The ordinal is mapped through a switch map before matching; each case serves one runtime
        // request, and any value the cases do not cover throws UnsupportedOperationException.
        switch (BuilderMarker.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()])
        {
            case 1:
                return new PlaceRecord();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // The marker argument only selects the delegating constructor and is ignored.
                return new RecordBuilder((BuilderMarker) null);
            case 5:
                // Merge visits the fields in field-number order; for each one the visitor gets the
                // presence of both sides (a nonempty string or a nonzero time) and both values,
                // and its result replaces the field here.
                Visitor visitor = (Visitor) arg0;
                PlaceRecord other = (PlaceRecord) arg1;
                boolean hasCreatedTime;
                boolean hasModifiedTime;
                boolean hasExpiresTime;

                this.author = visitor.visitString(!this.author.isEmpty(), this.author, !other.author.isEmpty(), other.author);
                this.title = visitor.visitString(!this.title.isEmpty(), this.title, !other.title.isEmpty(), other.title);
                this.summary = visitor.visitString(!this.summary.isEmpty(), this.summary, !other.summary.isEmpty(), other.summary);
                this.notes = visitor.visitString(!this.notes.isEmpty(), this.notes, !other.notes.isEmpty(), other.notes);

                this.keyword = visitor.visitString(!this.keyword.isEmpty(), this.keyword, !other.keyword.isEmpty(), other.keyword);

                // Same presence rule as the strings, computed into a flag: 0 means unset.
                if (this.createdTime != 0L)
                    hasCreatedTime = true;
                else
                    hasCreatedTime = false;

                this.createdTime = visitor.visitLong(hasCreatedTime, this.createdTime, other.createdTime != 0L, other.createdTime);

                if (this.modifiedTime != 0L)
                    hasModifiedTime = true;
                else
                    hasModifiedTime = false;

                this.modifiedTime = visitor.visitLong(hasModifiedTime, this.modifiedTime, other.modifiedTime != 0L, other.modifiedTime);

                if (this.expiresTime != 0L)
                    hasExpiresTime = true;
                else
                    hasExpiresTime = false;

                this.expiresTime = visitor.visitLong(hasExpiresTime, this.expiresTime, other.expiresTime != 0L, other.expiresTime);

                this.category = visitor.visitString(!this.category.isEmpty(), this.category, !other.category.isEmpty(), other.category);
                this.region = visitor.visitString(!this.region.isEmpty(), this.region, !other.region.isEmpty(), other.region);
                this.country = visitor.visitString(!this.country.isEmpty(), this.country, !other.country.isEmpty(), other.country);
                this.city = visitor.visitString(!this.city.isEmpty(), this.city, !other.city.isEmpty(), other.city);
                this.street = visitor.visitString(!this.street.isEmpty(), this.street, !other.street.isEmpty(), other.street);

                MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;

                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Becomes true on tag 0 or an end-group tag; until then each pass handles exactly
                // one field.
                boolean mustContinue = false;

                while (!mustContinue)
                {
                    boolean done = true;
                    int tag = 0;

                    try
                    {
                        tag = input.readTag();

                        // wire tags: (field number << 3) | wire type
                        switch (tag)
                        {
                            case 0:
                                done = true;
                                mustContinue = done;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited); the string
                            // tags step by 8 per field number, so 74 is field 9 and 106 is field
                            // 13.
                            case 10:
                                // readStringRequireUtf8 rejects malformed UTF-8 with
                                // InvalidProtocolBufferException, which the catch below wraps; a
                                // repeated tag overwrites the earlier value.
                                this.author = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.title = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.summary = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.notes = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.keyword = input.readStringRequireUtf8();
                                break;
                            // Tags 48, 56 and 64 are fields 6, 7 and 8 with wire type 0 and are
                            // read as varints; the same field number arriving with a different
                            // wire type falls to default and is skipped.
                            case 48:
                                this.createdTime = input.readUInt64();
                                break;
                            case 56:
                                this.modifiedTime = input.readUInt64();
                                break;
                            case 64:
                                this.expiresTime = input.readUInt64();
                                break;
                            case 74:
                                this.category = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.region = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.country = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.city = input.readStringRequireUtf8();
                                break;
                            case 106:
                                this.street = input.readStringRequireUtf8();
                                break;
                            // Unknown tags are skipped and not stored, so serializing the message
                            // again leaves them out.
                            default:
                                if (!input.skipField(tag))
                                {
                                    done = true;
                                    mustContinue = done;
                                }
                        }

                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // Format errors are rethrown unchecked with this partly filled record
                        // attached, so fields parsed before the failure remain reachable.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e)
                    {
                        // I/O failures are first turned into InvalidProtocolBufferException, so
                        // both catch paths carry the same cause type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }

                // The parsed fields live on this instance; the shared default is what gets
                // returned.
                return DEFAULT_INSTANCE;

            case 7:
                // Leaves the switch without action, so the method returns the default instance.
                break;
            case 8:
                // Double-checked locking: the outer test avoids the lock once the parser exists,
                // and the inner test prevents two threads from each building one.
                if (PARSER == null)
                    synchronized (PlaceRecord.class)
                    {
                        if (PARSER == null)
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }

    public String getTitle()
    {
        return title;
    }

    public String getNotes()
    {
        return notes;
    }

    public String getCategory()
    {
        return category;
    }

    public String getRegion()
    {
        return region;
    }

    @Override
    public int getSerializedSize()
    {
        // -1 marks an uncomputed size; once cached it is returned without reading the fields
        // again, so the fields must not change after the first call.
        int size = memoizedSerializedSize;

        if (size != -1)
            return size;

        size = 0;

        // Each string costs one tag byte, a varint length and its UTF-8 bytes: an author of "abc"
        // adds 1 + 1 + 3 = 5.
        if (!this.author.isEmpty())
            size += CodedOutputStream.computeStringSize(1, getAuthor());

        if (!this.title.isEmpty())
            size += CodedOutputStream.computeStringSize(2, getTitle());

        if (!this.summary.isEmpty())
            size += CodedOutputStream.computeStringSize(3, getSummary());

        if (!this.notes.isEmpty())
            size += CodedOutputStream.computeStringSize(4, getNotes());

        if (!this.keyword.isEmpty())
            size += CodedOutputStream.computeStringSize(5, getKeyword());

        // Each time costs one tag byte plus a varint: a createdTime of 1000 needs 10 bits, so it
        // adds 1 + 2 = 3 bytes.
        if (this.createdTime != 0L)
            size += CodedOutputStream.computeUInt64Size(6, this.createdTime);

        if (this.modifiedTime != 0L)
            size += CodedOutputStream.computeUInt64Size(7, this.modifiedTime);

        if (this.expiresTime != 0L)
            size += CodedOutputStream.computeUInt64Size(8, this.expiresTime);

        if (!this.category.isEmpty())
            size += CodedOutputStream.computeStringSize(9, getCategory());

        if (!this.region.isEmpty())
            size += CodedOutputStream.computeStringSize(10, getRegion());

        if (!this.country.isEmpty())
            size += CodedOutputStream.computeStringSize(11, getCountry());

        if (!this.city.isEmpty())
            size += CodedOutputStream.computeStringSize(12, getCity());

        if (!this.street.isEmpty())
            size += CodedOutputStream.computeStringSize(13, getStreet());

        // The total is cached only after every field has been counted, so a later call never sees
        // a partial sum.
        memoizedSerializedSize = size;

        return size;
    }

    public String getCountry()
    {
        return country;
    }

    public String getSummary()
    {
        return summary;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        // Writes in field-number order using the same skip rules as getSerializedSize, so the
        // output length equals the computed size.
        if (!this.author.isEmpty())
            output.writeString(1, getAuthor());

        if (!this.title.isEmpty())
            output.writeString(2, getTitle());

        if (!this.summary.isEmpty())
            output.writeString(3, getSummary());

        if (!this.notes.isEmpty())
            output.writeString(4, getNotes());

        if (!this.keyword.isEmpty())
            output.writeString(5, getKeyword());

        if (this.createdTime != 0L)
            output.writeUInt64(6, this.createdTime);

        if (this.modifiedTime != 0L)
            output.writeUInt64(7, this.modifiedTime);

        if (this.expiresTime != 0L)
            output.writeUInt64(8, this.expiresTime);

        if (!this.category.isEmpty())
            output.writeString(9, getCategory());

        if (!this.region.isEmpty())
            output.writeString(10, getRegion());

        if (!this.country.isEmpty())
            output.writeString(11, getCountry());

        if (!this.city.isEmpty())
            output.writeString(12, getCity());

        if (!this.street.isEmpty())
            output.writeString(13, getStreet());
    }

    /**
     * Builder seeded with the frozen default instance; it declares no setters of its own.
     */
    public static final class RecordBuilder extends Builder<PlaceRecord, RecordBuilder> implements RecordOrBuilder2
    {
        public RecordBuilder()
        {
            super(PlaceRecord.defaultInstance());
        }

        public RecordBuilder(BuilderMarker builderMarker)
        {
            this();
        }
    }
}

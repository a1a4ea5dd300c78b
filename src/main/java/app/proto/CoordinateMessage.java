/*
 * Holds a latitude and longitude pair as two doubles and implements the protobuf lite message
 * contract for it. The runtime drives the class through dynamicMethod, asking it for new
 * instances, the frozen default, a builder, a field-by-field merge, a parse from a
 * CodedInputStream, or the shared parser. getSerializedSize and writeTo produce the wire bytes. A
 * field equal to 0.0 counts as unset, so it is reported as absent to the merge, is never written,
 * and reads back as 0.0. The default instance is frozen in the static block, before any builder or
 * parser built on it can be obtained.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CoordinateMessage extends GeneratedMessageLite<CoordinateMessage, CoordinateMessage.CoordinateBuilder> implements ItemOrBuilder5
{
    /**
     * Field numbers used on the wire; combined with wire type 1 (fixed 64-bit) they give the read
     * tags 9 and 17 handled in the parse case.
     */
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    /**
     * Shared empty prototype, frozen below, that builders and the parser are constructed from.
     */
    public static final CoordinateMessage DEFAULT_INSTANCE = new CoordinateMessage();
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked locking there hands other
     * threads a fully constructed parser.
     */
    public static volatile Parser<CoordinateMessage> PARSER;
    public double latitude;
    public double longitude;

    static
    {
        // Runs once at class load, so the prototype is already immutable by the time any caller
        // can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CoordinateMessage defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static CoordinateMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CoordinateMessage> parser()
    {
        // Delegates to the runtime's getParserForType on the default instance; the cast only
        // narrows the raw Parser type.
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1)
    {
        // The enum ordinal is translated through a switch map before matching, and each case
        // answers one kind of runtime request; any value the cases do not cover throws
        // UnsupportedOperationException.
        switch (ItemSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()])
        {
            case 1:
                return new CoordinateMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // The argument only selects the delegating constructor; it is passed as null and
                // ignored.
                return new CoordinateBuilder((ItemSwitchMap) null);
            case 5:
                // Merge: for each field the visitor is told whether this and the other message
                // hold a nonzero value, is given both values, and its result replaces this field.
                Visitor visitor = (Visitor) arg0;
                CoordinateMessage coordinate = (CoordinateMessage) arg1;
                double ownLatitude = this.latitude;
                // Presence is value-based: 0.0 and -0.0 both compare equal to 0.0 and count as
                // unset, while NaN compares unequal and counts as set.
                boolean hasOwnLatitude = this.latitude != 0.0D;
                double otherLatitude = coordinate.latitude;
                boolean hasOtherLatitude = coordinate.latitude != 0.0D;
                this.latitude = visitor.visitDouble(hasOwnLatitude, ownLatitude, hasOtherLatitude, otherLatitude);
                double ownLongitude = this.longitude;
                boolean hasOwnLongitude = this.longitude != 0.0D;
                double otherLongitude = coordinate.longitude;
                boolean hasOtherLongitude = coordinate.longitude != 0.0D;
                this.longitude = visitor.visitDouble(hasOwnLongitude, ownLongitude, hasOtherLongitude, otherLongitude);
                MergeFromVisitor belowTag = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite doneReading = (ExtensionRegistryLite) arg1;
                // Set once a terminating tag is read; each pass of the loop consumes exactly one
                // tag and its value.
                boolean tags = false;

                while (!tags)
                {
                    boolean done = true;
                    int tag = 0;

                    try
                    {
                        tag = codedInputStream.readTag();
                        if (tag != 0)
                        {
                            // Tag 9 is field 1 with wire type 1, so the next eight bytes are the
                            // latitude; a repeated tag simply overwrites the earlier value.
                            if (tag == 9)
                            {
                                this.latitude = codedInputStream.readDouble();
                            }
                            else if (tag != 17)
                            {
                                // Unknown fields are skipped and not retained; skipField returns
                                // false on an end-group tag, which ends the loop the same way tag
                                // 0 does.
                                if (!codedInputStream.skipField(tag))
                                {
                                    done = true;
                                    tags = done;
                                }
                            }
                            else
                            {
                                this.longitude = codedInputStream.readDouble();
                            }
                        }
                        else
                        {
                            // Tag 0 means the input is exhausted.
                            done = true;
                            tags = done;
                        }
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // Parse errors are rethrown unchecked with this partly filled message
                        // attached, so fields read before the failure stay reachable from the
                        // cause.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e)
                    {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException
                        // so the wrapped cause has the same type as a format error.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                // The parsed values live in this instance's fields; what is returned here is the
                // shared default, not the parsed message.
                return DEFAULT_INSTANCE;
            case 7:
                // Does nothing and leaves the switch, so the method returns the default instance.
                break;
            case 8:
                // Double-checked locking: the outer test skips the lock once the parser exists,
                // and the inner test under the lock keeps two racing threads from each creating
                // one.
                if (PARSER == null)
                {
                    synchronized (CoordinateMessage.class)
                    {
                        if (PARSER == null)
                        {
                            Parser parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize()
    {
        // -1 marks a size not yet computed; once stored, the cached value is returned without
        // reading the fields again, so the fields must not change after the first call.
        int size = this.memoizedSerializedSize;

        if (size != -1)
            return size;

        size = 0;

        // Each nonzero double costs one tag byte plus eight fixed bytes: both fields set gives 9 +
        // 9 = 18 bytes, both at 0.0 gives 0.
        if (this.latitude != 0.0D)
            size += CodedOutputStream.computeDoubleSize(LATITUDE_FIELD_NUMBER, this.latitude);

        if (this.longitude != 0.0D)
            size += CodedOutputStream.computeDoubleSize(LONGITUDE_FIELD_NUMBER, this.longitude);

        this.memoizedSerializedSize = size;

        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException
    {
        // Uses the same zero tests as getSerializedSize, so the number of bytes written matches
        // the computed size.
        if (this.latitude != 0.0D)
            output.writeDouble(LATITUDE_FIELD_NUMBER, this.latitude);

        if (this.longitude != 0.0D)
            output.writeDouble(LONGITUDE_FIELD_NUMBER, this.longitude);
    }

    /**
     * Builder seeded with the frozen default instance; it declares no setters of its own.
     */
    public static final class CoordinateBuilder extends Builder<CoordinateMessage, CoordinateBuilder> implements ItemOrBuilder5
    {
        public CoordinateBuilder()
        {
            super(CoordinateMessage.defaultInstance());
        }

        public CoordinateBuilder(ItemSwitchMap item)
        {
            this();
        }
    }
}

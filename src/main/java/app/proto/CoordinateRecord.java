/*
 * Holds a named place with an address and a latitude/longitude pair as a protobuf-lite message,
 * carried on wire fields 1 to 4. getSerializedSize and writeTo walk the fields in the same order
 * and skip any field that holds its default (an empty string or 0.0), so the computed size matches
 * the bytes written. dynamicMethod is the one entry point the protobuf-lite runtime calls to
 * create instances and builders, merge with another record, read from a stream and get the shared
 * parser. The immutable defaultInstance built in the static block backs the parser, the builder
 * and several dynamicMethod results.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CoordinateRecord extends
        GeneratedMessageLite<CoordinateRecord, CoordinateRecord.CoordinateRecordBuilder> implements ExtrasOrBuilder {
    /**
     * Created lazily under the class lock in the GET_PARSER branch. It is volatile so a thread
     * that sees it non-null also sees a fully built parser.
     */
    public static volatile Parser<CoordinateRecord> parserCache;

    public static final CoordinateRecord defaultInstance;
    public String getName() {
        return this.name;
    }

    public String getAddress() {
        return this.address;
    }

    static {
        defaultInstance = new CoordinateRecord();
        // makeImmutable must run before the instance is handed out, because parser() and every
        // builder start from it.
        defaultInstance.makeImmutable();
    }

    public static Parser<CoordinateRecord> parser() {
        // getParserForType reaches the GET_PARSER branch of dynamicMethod, so every caller shares
        // the one parserCache.
        return defaultInstance.getParserForType();
    }

    public static CoordinateRecord getDefaultInstance() {
        return defaultInstance;
    }

    public static CoordinateRecord sharedDefault() {
        return defaultInstance;
    }

    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once a size is stored, later calls return
        // it without rescanning the fields.
        int size = super.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Only non-default fields count, as in writeTo. For example, a record with only latitude
        // set has size 9: one tag byte plus eight bytes for the double.
        if (!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getName());
        }

        if (!this.address.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getAddress());
        }

        // A latitude of -0.0 compares equal to 0.0 here, so it is left out just like zero.
        if (this.latitude != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(3, this.latitude);
        }

        if (this.longitude != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(4, this.longitude);
        }

        super.memoizedSerializedSize = size;
        return size;
    }

    public String address = "";
    public String name = "";

    public double latitude;

    public double longitude;

    /**
     * Fields are written in ascending field number, each behind the same default check as
     * getSerializedSize, so the written length equals the cached size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name.isEmpty()) {
            output.writeString(1, getName());
        }

        if (!this.address.isEmpty()) {
            output.writeString(2, getAddress());
        }

        if (this.latitude != 0.0d) {
            output.writeDouble(3, this.latitude);
        }

        if (this.longitude != 0.0d) {
            output.writeDouble(4, this.longitude);
        }
    }

    /**
     * Handles each runtime request by its MethodToInvoke. Cases that break rather than return end
     * at the final return of defaultInstance.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CoordinateRecord();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new CoordinateRecordBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                CoordinateRecord other = (CoordinateRecord) arg1;
                // Each field goes to the visitor with a presence flag for this record and for the
                // other. The flag is true only for a non-default value, and the visitor's result
                // replaces the field.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.address = visitor.visitString(!this.address.isEmpty(), this.address, !other.address.isEmpty(),
                        other.address);
                this.latitude = visitor.visitDouble(this.latitude != 0.0d, this.latitude, other.latitude != 0.0d,
                        other.latitude);
                this.longitude = visitor.visitDouble(this.longitude != 0.0d, this.longitude, other.longitude != 0.0d,
                        other.longitude);

                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // readTag yields 0 at end of input, which ends the loop. Other tags encode
                        // field number times 8 plus wire type, so 10 is field 1 length-delimited,
                        // 18 is field 2, 25 is field 3 as a 64-bit value and 33 is field 4 as a
                        // 64-bit value.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.name = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.address = input.readStringRequireUtf8();
                            } else if (tag == 25) {
                                this.latitude = input.readDouble();
                            } else if (tag != 33) {
                                // Any tag not listed above is skipped. skipField returns false on
                                // an end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                this.longitude = input.readDouble();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked, with this partly filled record
                        // attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O errors are first wrapped in InvalidProtocolBufferException, so
                        // both kinds of failure carry the unfinished record in the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked read skips the lock once the parser exists. The second check under
                // the lock stops two racing threads from each creating one.
                if (parserCache == null) {
                    synchronized (CoordinateRecord.class) {
                        if (parserCache == null) {
                            parserCache = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parserCache;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static final class CoordinateRecordBuilder
            extends Builder<CoordinateRecord, CoordinateRecordBuilder>
            implements ExtrasOrBuilder {
        public CoordinateRecordBuilder() {
            // Each builder starts from the immutable shared default, so a new builder begins with
            // every field at its default.
            super(CoordinateRecord.sharedDefault());
        }
    }
}

/*
 * Holds two doubles as a protobuf-lite message, in fields 1 and 2. The lite runtime calls
 * dynamicMethod to create instances and builders, to get the shared parser, to merge through a
 * visitor and to read from a CodedInputStream, while getSerializedSize and writeTo produce the
 * output bytes. A zero value counts as unset: it is skipped on write, and in a merge only a
 * nonzero incoming value replaces the current one. DEFAULT_INSTANCE is frozen when the class loads
 * and backs both builders and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DoubleValues extends GeneratedMessageLite<DoubleValues, DoubleValues.Builder> implements DoubleValuesOrBuilder {
    /**
     * Declared before the static block so that the instance exists when the block makes it
     * immutable.
     */
    public static final DoubleValues DEFAULT_INSTANCE = new DoubleValues();
    /**
     * Built lazily in GET_PARSER under the class lock, and volatile so the unlocked first check
     * sees a fully built parser.
     */
    public static volatile Parser<DoubleValues> PARSER = null;
    public double firstDouble;
    public double secondDouble;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DoubleValues defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DoubleValues getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DoubleValues> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DoubleValues();
            case NEW_BUILDER:
                return new Builder();
            // Any non-null result reports the message as initialized, so every instance passes
            // whatever its field values.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking, so only one parser is ever stored even if threads race
                // here.
                if (PARSER == null) {
                    synchronized (DoubleValues.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                return null;
            // Each field goes to the visitor as a has-flag plus a value, with zero as the flag.
            // Under merging, this 2.5 with other 0.0 stays 2.5, while other 4.0 gives 4.0. -0.0
            // compares equal to 0.0, so it also counts as unset.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                DoubleValues other = (DoubleValues) arg1;
                double d = this.firstDouble;
                double d2 = this.firstDouble;
                boolean z = other.firstDouble != 0.0d;
                double d3 = other.firstDouble;
                this.firstDouble = visitor.visitDouble(d != 0.0d, d2, z, d3);
                double d4 = this.secondDouble;
                double d5 = this.secondDouble;
                boolean z2 = other.secondDouble != 0.0d;
                double d6 = other.secondDouble;
                this.secondDouble = visitor.visitDouble(d4 != 0.0d, d5, z2, d6);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 9 is field 1 with wire type 1, a 64-bit fixed value, because (1
                            // << 3) | 1 = 9. Tag 17 below is field 2: (2 << 3) | 1.
                            if (tag == 9) {
                                this.firstDouble = input.readDouble();
                            } else if (tag != 17) {
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, which stops reading just as tag 0 does at end of
                                // input.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                this.secondDouble = input.readDouble();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getSerializedSize() {
        // -1 means the size has not been computed yet; otherwise the cached total is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        double d = this.firstDouble;
        // Each nonzero double costs one tag byte plus eight data bytes, so with both set the size
        // is 9 + 9 = 18. NaN is counted because NaN != 0.0 is true.
        if (d != 0.0d) {
            size2 = 0 + CodedOutputStream.computeDoubleSize(1, d);
        }
        double d2 = this.secondDouble;
        if (d2 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(2, d2);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Uses the same zero checks and field order as getSerializedSize, so the bytes written match
     * the computed size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        double d = this.firstDouble;
        if (d != 0.0d) {
            output.writeDouble(1, d);
        }
        double d2 = this.secondDouble;
        if (d2 != 0.0d) {
            output.writeDouble(2, d2);
        }
    }

    /**
     * Starts from DEFAULT_INSTANCE and adds no setters of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DoubleValues, Builder> implements DoubleValuesOrBuilder {
        public Builder() {
            super(DoubleValues.defaultInstance());
        }
    }
}

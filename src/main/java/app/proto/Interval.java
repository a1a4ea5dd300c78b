/*
 * Holds a message of four numeric fields (an unsigned 32-bit sequence, a float ratio and two
 * 64-bit times) and encodes it in protobuf wire format as field numbers 1 to 4. The protobuf lite
 * runtime calls dynamicMethod as the single entry point to create instances, merge through a
 * visitor, parse from a stream and get the shared parser. getSerializedSize and writeTo produce
 * the encoded form and leave out every field that holds zero. One immutable default instance,
 * built in the static block, is shared by the accessors, the builder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Interval extends GeneratedMessageLite<Interval, Interval.IntervalBuilder> implements PageHeaderOrBuilder {
    /**
     * Built once in the static initializer and made immutable, it is returned by both getInstance
     * and getDefaultInstance and is the template the parser and the builder start from.
     */
    public static final Interval DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    public static volatile Parser<Interval> PARSER;
    /**
     * Read with readUInt32 but stored in a signed int, so wire values above 2147483647 show up
     * here as negative numbers.
     */
    public int sequence;
    public float ratio;
    public long startTime;
    public long endTime;

    public static Interval getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Interval getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Interval> parser() {
        return Interval.DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Dispatches on the ordinal of the requested operation through the switch map. A merge returns
     * this, a parse falls through to return the default instance, and any exception is rethrown
     * unchanged by rethrow.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        try {
            int intValue;
            label50:
            {
                boolean otherHasValue;
                switch (MethodSwitchMap3.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
                    case 1:
                        return new Interval();
                    case 2:
                        return DEFAULT_INSTANCE;
                    case 3:
                        return null;
                    case 4:
                        return new IntervalBuilder();
                    case 5:
                        Visitor visitor = (Visitor) arg0;
                        Interval other = (Interval) arg1;
                        // The visitor gets each field with a flag that is true only when the field
                        // is nonzero, once for this and once for other. The value it returns
                        // replaces the field.
                        boolean hasValue = this.sequence != 0;
                        intValue = this.sequence;
                        otherHasValue = other.sequence != 0;
                        this.sequence = visitor.visitInt(hasValue, intValue, otherHasValue, other.sequence);
                        hasValue = this.ratio != 0.0F;
                        float floatValue = this.ratio;
                        otherHasValue = other.ratio != 0.0F;
                        this.ratio = visitor.visitFloat(hasValue, floatValue, otherHasValue, other.ratio);
                        hasValue = this.startTime != 0L;
                        long startValue = this.startTime;
                        otherHasValue = other.startTime != 0L;
                        this.startTime = visitor.visitLong(hasValue, startValue, otherHasValue, other.startTime);
                        hasValue = this.endTime != 0L;
                        long endValue = this.endTime;
                        otherHasValue = other.endTime != 0L;
                        this.endTime = visitor.visitLong(hasValue, endValue, otherHasValue, other.endTime);
                        break label50;
                    case 6:
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        // Reads tags until the stream ends (tag 0) or skipField reports an
                        // end-group tag. A tag is the field number shifted left by three plus the
                        // wire type: 8 is field 1 varint, 21 is field 2 fixed32, and 24 and 32 are
                        // fields 3 and 4 varint.
                        while (!done) {
                            try {
                                int readTag = input.readTag();
                                if (readTag == 0) {
                                    done = true;
                                } else if (readTag == 8) {
                                    this.sequence = input.readUInt32();
                                } else if (readTag == 21) {
                                    this.ratio = input.readFloat();
                                } else if (readTag == 24) {
                                    this.startTime = input.readInt64();
                                } else if (readTag == 32) {
                                    this.endTime = input.readInt64();
                                } else if (!input.skipField(readTag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors are wrapped in RuntimeException with this partly
                                // filled message attached, so the caller can see what was read
                                // before the failure.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                    // Case 6 falls through here after its loop, so a parse returns
                    // DEFAULT_INSTANCE rather than this.
                    case 7:
                        break;
                    case 8:
                        // Double-checked locking on the class object. The inner check stops two
                        // threads that both saw null from each building a parser.
                        if (PARSER == null) {
                            Class<Interval> cls = Interval.class;
                            synchronized (cls) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }
            return this;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed. After the first call the cached value is returned
        // without reading the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = this.sequence;
        // Zero fields add nothing, matching writeTo so the size equals the bytes written. For
        // example, sequence 5 costs one tag byte plus one varint byte, 2 bytes in all.
        if (i != 0) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        float f = this.ratio;
        // -0.0f compares equal to 0.0f and is left out, while NaN is not equal to zero and is
        // counted.
        if (f != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, f);
        }
        long l = this.startTime;
        if (l != 0L) {
            size += CodedOutputStream.computeInt64Size(3, l);
        }
        l = this.endTime;
        if (l != 0L) {
            size += CodedOutputStream.computeInt64Size(4, l);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes the fields in field-number order and only when nonzero, with the same checks
     * getSerializedSize uses.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int i = this.sequence;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        float f = this.ratio;
        if (f != 0.0f) {
            output.writeFloat(2, f);
        }
        long l = this.startTime;
        if (l != 0L) {
            output.writeInt64(3, l);
        }
        l = this.endTime;
        if (l != 0L) {
            output.writeInt64(4, l);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    static {
        Interval interval = new Interval();
        DEFAULT_INSTANCE = interval;
        // Made immutable before any other code can reach the shared instance.
        interval.makeImmutable();
    }

    /**
     * Starts from the default instance and adds no setters, so only the inherited builder methods
     * are available.
     */
    public static final class IntervalBuilder extends Builder<Interval, IntervalBuilder> implements PageHeaderOrBuilder {
        public IntervalBuilder() {
            super(Interval.getInstance());
        }
    }
}

/*
 * Wraps a single unsigned 64-bit counter value as a protobuf lite message. dynamicMethod answers
 * the runtime's requests for new instances, the frozen default, a builder, a visitor merge, a
 * parse from a CodedInputStream, or the lazily built parser. getSerializedSize and writeTo emit
 * field 1 as a varint. A value of 0 counts as unset: it is never written, the merge treats it as
 * absent, and parsing empty input leaves it at 0.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CounterMessage extends GeneratedMessageLite<CounterMessage, CounterMessage.CounterBuilder> implements SampleOrBuilder4
{
    /**
     * Field 1 with wire type 0 (varint) gives the read tag 8 checked in the parse case.
     */
    public static final int VALUE_FIELD_NUMBER = 1;
    public static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    /**
     * Built lazily under the class lock in dynamicMethod; volatile so that the double-checked read
     * sees a fully constructed parser.
     */
    public static volatile Parser<CounterMessage> PARSER;
    /**
     * An unsigned 64-bit value held in a signed long, so values above Long.MAX_VALUE read back as
     * negative numbers.
     */
    public long value;

    static
    {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CounterMessage defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static CounterMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CounterMessage> parser()
    {
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1)
    {
        // The ordinal goes through a switch map before matching; each case serves one runtime
        // request, and any value the cases do not cover throws UnsupportedOperationException.
        switch (MethodSwitchMap2.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()])
        {
            case 1:
                return new CounterMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // The argument only picks the delegating constructor and is ignored.
                return new CounterBuilder((MethodSwitchMap2) null);
            case 5:
                // Merge: the visitor learns whether each side holds a nonzero value, receives both
                // values, and its result becomes this value.
                Visitor visitor = (Visitor) arg0;
                CounterMessage counter = (CounterMessage) arg1;
                long ownValue = this.value;
                boolean hasOwnValue = this.value != 0L;
                long otherValue = counter.value;
                boolean hasOtherValue = counter.value != 0L;
                this.value = visitor.visitLong(hasOwnValue, ownValue, hasOtherValue, otherValue);
                MergeFromVisitor belowTag = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite doneReading = (ExtensionRegistryLite) arg1;
                // Set on tag 0 or an end-group tag; until then each pass reads one tag and its
                // payload.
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
                            // Anything other than tag 8 is skipped and dropped; skipField returns
                            // false only on an end-group tag, which ends the loop just as tag 0
                            // does.
                            if (tag != 8)
                            {
                                if (!codedInputStream.skipField(tag))
                                {
                                    done = true;
                                    tags = done;
                                }
                            }
                            else
                            {
                                // A later occurrence of field 1 overwrites an earlier one, so the
                                // last value in the input wins.
                                this.value = codedInputStream.readUInt64();
                            }
                        }
                        else
                        {
                            done = true;
                            tags = done;
                        }
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // Format errors are rethrown unchecked with this partly filled message
                        // attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e)
                    {
                        // I/O failures are turned into InvalidProtocolBufferException first, so
                        // both catch paths carry the same cause type.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                // The parsed value is stored on this instance; the shared default is what gets
                // returned.
                return DEFAULT_INSTANCE;
            case 7:
                // Leaves the switch without action, so the method ends by returning the default
                // instance.
                break;
            case 8:
                // Double-checked locking: only the first callers take the lock, and the second
                // test inside it prevents a duplicate parser.
                if (PARSER == null)
                {
                    synchronized (CounterMessage.class)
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
        // -1 marks a size not yet computed; later calls return the cached number, so the value
        // must not change after the first call.
        int size = this.memoizedSerializedSize;

        if (size != -1)
            return size;

        size = 0;

        // A varint carries 7 bits per byte: value 300 needs 2 bytes plus 1 tag byte, giving 3;
        // value 1 gives 2; a negative long needs all 10 bytes, giving 11.
        if (this.value != 0L)
            size += CodedOutputStream.computeUInt64Size(VALUE_FIELD_NUMBER, this.value);

        this.memoizedSerializedSize = size;

        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException
    {
        // Same zero test as getSerializedSize, keeping the written length equal to the computed
        // size.
        if (this.value != 0L)
            output.writeUInt64(VALUE_FIELD_NUMBER, this.value);
    }

    /**
     * Builder seeded with the frozen default instance; it adds no setters of its own.
     */
    public static final class CounterBuilder extends Builder<CounterMessage, CounterBuilder> implements SampleOrBuilder4
    {
        public CounterBuilder()
        {
            super(CounterMessage.defaultInstance());
        }

        public CounterBuilder(MethodSwitchMap2 m)
        {
            this();
        }
    }
}

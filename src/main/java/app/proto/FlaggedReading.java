/*
 * Holds one reading of five scalar fields as an immutable protobuf-lite message whose values
 * change only through the nested Builder, which copies the instance and then calls the private
 * setters. writeTo and getSerializedSize visit the fields in the same order and omit any field
 * that is zero or false. The stream branch of dynamicMethod reads the fields back by tag, in any
 * order, and skips tags it does not know. One default instance, frozen in the static block, backs
 * getDefaultInstance, newBuilder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;

@SuppressWarnings("SpellCheckingInspection")
public final class FlaggedReading extends GeneratedMessageLite<FlaggedReading, FlaggedReading.Builder> implements FlaggedReadingOrBuilder {
	/**
	 * Field numbers are wire identifiers, not declaration order: sequence is 1, weight 2, enabled
	 * 3, offsetX 4 and depth 5. Each number is shifted left three bits and combined with a wire
	 * type to form the tag that parsing matches.
	 */
	@SuppressWarnings("SpellCheckingInspection") public static final int ENABLED_FIELD_NUMBER  = 3;
	@SuppressWarnings("SpellCheckingInspection") public static final int OFFSETX_FIELD_NUMBER  = 4;
	@SuppressWarnings("SpellCheckingInspection") public static final int WEIGHT_FIELD_NUMBER   = 2;
	@SuppressWarnings("SpellCheckingInspection") public static final int SEQUENCE_FIELD_NUMBER = 1;
	@SuppressWarnings("SpellCheckingInspection") public static final int DEPTH_FIELD_NUMBER    = 5;
	private static final FlaggedReading DEFAULT_INSTANCE = new FlaggedReading();
	/**
	 * Created on the first GET_PARSER request. It is volatile so that the double-checked locking
	 * there hands other threads a fully constructed parser.
	 */
	private static volatile Parser<FlaggedReading> PARSER;
	/**
	 * Every field stays at zero or false until it is set. A default value is never written, so
	 * after a round trip it cannot be told apart from a field that was never set.
	 */
	private float   weight;
	private boolean enabled;
	private int     sequence;
	private int     offsetX;
	private int     depth;
	private FlaggedReading() {
	
	}
	
	public static FlaggedReading getDefaultInstance() {
		return FlaggedReading.DEFAULT_INSTANCE;
	}
	
	public static Parser<FlaggedReading> parser() {
		return FlaggedReading.DEFAULT_INSTANCE.getParserForType();
	}
	
	public static Builder newBuilder() {
		return FlaggedReading.DEFAULT_INSTANCE.toBuilder();
	}
	
	@SuppressWarnings("SpellCheckingInspection") private void setOffsetX(int value) {
		this.offsetX = value;
	}
	
	private void setEnabled(boolean value) {
		this.enabled = value;
	}
	
	private void setDepth(int value) {
		this.depth = value;
	}
	
	private void setWeight(float value) {
		this.weight = value;
	}
	
	private void setSequence(int value) {
		this.sequence = value;
	}
	
	@Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch(method) {
			case NEW_MUTABLE_INSTANCE:
				return new FlaggedReading();
			case IS_INITIALIZED:
				return FlaggedReading.DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new Builder();
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
				FlaggedReading other = (FlaggedReading) arg1;
				// With the merge visitor, each side's has-flag is simply whether its value is
				// non-zero. A non-zero value in other replaces this one, and a zero in other
				// leaves this field unchanged.
				this.sequence = visitor.visitInt(this.sequence != 0, this.sequence, other.sequence != 0, other.sequence);
				this.weight   = visitor.visitFloat(this.weight != 0F, this.weight, other.weight != 0F, other.weight);
				this.enabled  = visitor.visitBoolean(this.enabled, this.enabled, other.enabled, other.enabled);
				this.offsetX  = visitor.visitInt(this.offsetX != 0, this.offsetX, other.offsetX != 0, other.offsetX);
				this.depth    = visitor.visitInt(this.depth != 0, this.depth, other.depth != 0, other.depth);
				GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
				return this;
			case MERGE_FROM_STREAM:
				try {
					CodedInputStream         input               = (CodedInputStream) arg0;
					ExtensionRegistryLite    extensionRegistry   = (ExtensionRegistryLite) arg1;
					boolean                  done                = false;
					while(! done) {
						int tag = input.readTag();
						switch(tag) {
							case 0:
								done = true;
								break;
							// Worked tags: weight is 2 << 3 | 5 = 21, a four-byte fixed float.
							// sequence is 1 << 3 | 0 = 8, and the varint fields enabled, offsetX
							// and depth are 24, 32 and 40.
							case FlaggedReading.WEIGHT_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_FIXED32:
								this.weight = input.readFloat();
								break;
							case FlaggedReading.SEQUENCE_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_VARINT:
								// readUInt32 keeps the raw 32 bits, so a wire value above
								// Integer.MAX_VALUE arrives here as a negative int.
								this.sequence = input.readUInt32();
								break;
							case FlaggedReading.ENABLED_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_VARINT:
								this.enabled = input.readBool();
								break;
							case FlaggedReading.OFFSETX_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_VARINT:
								this.offsetX = input.readInt32();
								break;
							case FlaggedReading.DEPTH_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_VARINT:
								this.depth = input.readInt32();
								break;
							default:
								// Unknown numbers, and known numbers arriving with a different
								// wire type, are skipped. skipField returns false on an end-group
								// tag, and that also ends the loop.
								done = ! input.skipField(tag);
						}
					}
				} catch(InvalidProtocolBufferException e) {
					// The unchecked wrapper carries the partly filled message, so a caller can see
					// what was read before the error.
					throw new RuntimeException(e.setUnfinishedMessage(this));
				} catch(IOException e) {
					throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
				}
			case GET_DEFAULT_INSTANCE:
				return FlaggedReading.DEFAULT_INSTANCE;
			case GET_PARSER:
				if(FlaggedReading.PARSER == null) {
					synchronized(FlaggedReading.class) {
						if(FlaggedReading.PARSER == null) {
							FlaggedReading.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<FlaggedReading>(FlaggedReading.DEFAULT_INSTANCE);
						}
					}
				}
				return FlaggedReading.PARSER;
		}
		throw new UnsupportedOperationException();
	}
	
	@Override public final void writeTo(CodedOutputStream output) throws IOException {
		if(this.sequence != 0) {
			output.writeUInt32(FlaggedReading.SEQUENCE_FIELD_NUMBER, this.sequence);
		}
		// -0.0F compares equal to 0F, so negative zero is omitted just like positive zero. NaN
		// never equals zero, so it is always written.
		if(this.weight != 0F) {
			output.writeFloat(FlaggedReading.WEIGHT_FIELD_NUMBER, this.weight);
		}
		if(this.enabled) {
			output.writeBool(FlaggedReading.ENABLED_FIELD_NUMBER, this.enabled);
		}
		if(this.offsetX != 0) {
			output.writeInt32(FlaggedReading.OFFSETX_FIELD_NUMBER, this.offsetX);
		}
		if(this.depth != 0) {
			output.writeInt32(FlaggedReading.DEPTH_FIELD_NUMBER, this.depth);
		}
	}
	
	@Override public final int getSerializedSize() {
		// A cached value of -1 means the size has not been computed yet. The cache stays valid
		// because a built message never changes.
		int size = this.memoizedSerializedSize;
		if(size != - 1) { return size; }
		size = 0;
		if(this.sequence != 0) {
			// Each term counts tag plus value. sequence 300 costs 1 + 2 = 3 bytes and weight
			// always costs 1 + 4 = 5. A negative offsetX or depth costs 1 + 10 = 11.
			size += CodedOutputStream.computeUInt32Size(FlaggedReading.SEQUENCE_FIELD_NUMBER, this.sequence);
		}
		if(this.weight != 0F) {
			size += CodedOutputStream.computeFloatSize(FlaggedReading.WEIGHT_FIELD_NUMBER, this.weight);
		}
		if(this.enabled) {
			size += CodedOutputStream.computeBoolSize(FlaggedReading.ENABLED_FIELD_NUMBER, this.enabled);
		}
		if(this.offsetX != 0) {
			size += CodedOutputStream.computeInt32Size(FlaggedReading.OFFSETX_FIELD_NUMBER, this.offsetX);
		}
		if(this.depth != 0) {
			size += CodedOutputStream.computeInt32Size(FlaggedReading.DEPTH_FIELD_NUMBER, this.depth);
		}
		this.memoizedSerializedSize = size;
		return size;
	}
	
	static {
		FlaggedReading.DEFAULT_INSTANCE.makeImmutable();
	}
	
	public static final class Builder extends GeneratedMessageLite.Builder<FlaggedReading, FlaggedReading.Builder> implements FlaggedReadingOrBuilder {
		private Builder() {
			super(FlaggedReading.DEFAULT_INSTANCE);
		}
		
		
		public final FlaggedReading.Builder setWeight(float value) {
			// copyOnWrite clones the instance before the first change, so a message already
			// returned by build keeps its values.
			this.copyOnWrite();
			((FlaggedReading) this.instance).setWeight(value);
			return this;
		}
		
		public final FlaggedReading.Builder setOffsetX(int value) {
			this.copyOnWrite();
			((FlaggedReading) this.instance).setOffsetX(value);
			return this;
		}
		
		public final FlaggedReading.Builder setEnabled(boolean value) {
			this.copyOnWrite();
			((FlaggedReading) this.instance).setEnabled(value);
			return this;
		}
		
		public final FlaggedReading.Builder setDepth(int value) {
			this.copyOnWrite();
			((FlaggedReading) this.instance).setDepth(value);
			return this;
		}
		
		public final FlaggedReading.Builder setSequence(int value) {
			this.copyOnWrite();
			((FlaggedReading) this.instance).setSequence(value);
			return this;
		}
		
	}
}

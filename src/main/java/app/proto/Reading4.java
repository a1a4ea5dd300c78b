/*
 * Holds a reading of a float weight and four int fields as an immutable protobuf-lite message,
 * created through the nested Builder. writeTo and getSerializedSize skip any field at zero, and
 * the stream branch of dynamicMethod rebuilds fields from tags in any order. The default instance,
 * frozen in the static block, seeds builders and the lazily created parser. The numbering differs
 * from FlaggedReading: here offsetX is 3 and 4 is offsetY, so bytes written by one type land in
 * different fields when read by the other.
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
public final class Reading4 extends GeneratedMessageLite<Reading4, Reading4.Builder> implements ReadingOrBuilder {
	private Reading4() {
	
	}
	
	public static Reading4 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	public static Parser<Reading4> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
	
	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}
	
	/**
	 * Each tag is number << 3 | wire type: sequence 8, weight 2 << 3 | 5 = 21, offsetX 24, offsetY
	 * 32 and depth 40.
	 */
	@SuppressWarnings("SpellCheckingInspection") public static final int SEQUENCE_FIELD_NUMBER = 1;
	@SuppressWarnings("SpellCheckingInspection") public static final int OFFSETX_FIELD_NUMBER  = 3;
	@SuppressWarnings("SpellCheckingInspection") public static final int OFFSETY_FIELD_NUMBER  = 4;
	@SuppressWarnings("SpellCheckingInspection") public static final int WEIGHT_FIELD_NUMBER   = 2;
	@SuppressWarnings("SpellCheckingInspection") public static final int DEPTH_FIELD_NUMBER    = 5;
	
	/**
	 * Writes fields in the same order getSerializedSize counts them, so the cached size matches
	 * the bytes emitted.
	 */
	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		if(this.sequence != 0) {
			output.writeUInt32(Reading4.SEQUENCE_FIELD_NUMBER, this.sequence);
		}
		if(this.weight != 0F) {
			output.writeFloat(Reading4.WEIGHT_FIELD_NUMBER, this.weight);
		}
		if(this.offsetX != 0) {
			output.writeInt32(Reading4.OFFSETX_FIELD_NUMBER, this.offsetX);
		}
		if(this.offsetY != 0) {
			output.writeInt32(Reading4.OFFSETY_FIELD_NUMBER, this.offsetY);
		}
		if(this.depth != 0) {
			output.writeInt32(Reading4.DEPTH_FIELD_NUMBER, this.depth);
		}
	}
	
	@Override
	public final int getSerializedSize() {
		// A value of -1 means not yet computed. The cache is safe to keep because fields never
		// change after build.
		int size = this.memoizedSerializedSize;
		if(size != - 1) { return size; }
		size = 0;
		if(this.sequence != 0) {
			size += CodedOutputStream.computeUInt32Size(Reading4.SEQUENCE_FIELD_NUMBER, this.sequence);
		}
		if(this.weight != 0F) {
			size += CodedOutputStream.computeFloatSize(Reading4.WEIGHT_FIELD_NUMBER, this.weight);
		}
		if(this.offsetX != 0) {
			size += CodedOutputStream.computeInt32Size(Reading4.OFFSETX_FIELD_NUMBER, this.offsetX);
		}
		if(this.offsetY != 0) {
			// An int32 varint takes 1 to 5 bytes when non-negative and 10 when negative. For
			// example, offsetY = -1 adds 1 + 10 = 11 bytes, while offsetY = 100 adds 1 + 1 = 2.
			size += CodedOutputStream.computeInt32Size(Reading4.OFFSETY_FIELD_NUMBER, this.offsetY);
		}
		if(this.depth != 0) {
			size += CodedOutputStream.computeInt32Size(Reading4.DEPTH_FIELD_NUMBER, this.depth);
		}
		this.memoizedSerializedSize = size;
		return size;
	}
	
	/**
	 * The base class routes instance creation, merging, parsing and parser lookup through this
	 * method. Any operation not listed throws UnsupportedOperationException.
	 */
	@Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch(method) {
			case NEW_MUTABLE_INSTANCE:
				return new Reading4();
			case IS_INITIALIZED:
				return Reading4.DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new Builder();
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
				Reading4 other = (Reading4) arg1;
				this.sequence = visitor.visitInt(this.sequence != 0, this.sequence, other.sequence != 0, other.sequence);
				this.weight   = visitor.visitFloat(this.weight != 0F, this.weight, other.weight != 0F, other.weight);
				// Under the merge visitor, a non-zero value in other overwrites this field and a
				// zero leaves it unchanged. An explicit zero therefore cannot be merged over a
				// value that is already set.
				this.offsetX  = visitor.visitInt(this.offsetX != 0, this.offsetX, other.offsetX != 0, other.offsetX);
				this.offsetY  = visitor.visitInt(this.offsetY != 0, this.offsetY, other.offsetY != 0, other.offsetY);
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
							case Reading4.WEIGHT_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_FIXED32:
								this.weight = input.readFloat();
								break;
							case Reading4.SEQUENCE_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_VARINT:
								// readUInt32 returns the raw 32 bits as a Java int, so values past
								// 2147483647 read back as negative.
								this.sequence = input.readUInt32();
								break;
							case Reading4.OFFSETX_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_VARINT:
								this.offsetX = input.readInt32();
								break;
							case Reading4.OFFSETY_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_VARINT:
								this.offsetY = input.readInt32();
								break;
							case Reading4.DEPTH_FIELD_NUMBER << 3 | WireFormat.WIRETYPE_VARINT:
								this.depth = input.readInt32();
								break;
							default:
								// Unrecognised fields and mismatched wire types are skipped and
								// not kept. An end-group tag makes skipField return false, which
								// stops reading.
								done = ! input.skipField(tag);
						}
					}
				} catch(InvalidProtocolBufferException e) {
					throw new RuntimeException(e.setUnfinishedMessage(this));
				} catch(IOException e) {
					throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
				}
			case GET_DEFAULT_INSTANCE:
				return Reading4.DEFAULT_INSTANCE;
			case GET_PARSER:
				// Double-checked locking on the volatile PARSER ensures only one parser is built
				// even when threads race on first use.
				if(Reading4.PARSER == null) {
					synchronized(Reading4.class) {
						if(Reading4.PARSER == null) {
							Reading4.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Reading4>(Reading4.DEFAULT_INSTANCE);
						}
					}
				}
				return Reading4.PARSER;
		}
		throw new UnsupportedOperationException();
	}
	
	public static final class Builder extends GeneratedMessageLite.Builder<Reading4, Reading4.Builder> implements ReadingOrBuilder {
		private Builder() {
			super(Reading4.DEFAULT_INSTANCE);
		}
		
		
		public final Reading4.Builder setSequence(int value) {
			// copyOnWrite copies the shared instance before the first change, so messages already
			// built from this builder stay unchanged.
			this.copyOnWrite();
			((Reading4) this.instance).setSequence(value);
			return this;
		}
		
		public final Reading4.Builder setOffsetX(int value) {
			this.copyOnWrite();
			((Reading4) this.instance).setOffsetX(value);
			return this;
		}
		
		public final Reading4.Builder setOffsetY(int value) {
			this.copyOnWrite();
			((Reading4) this.instance).setOffsetY(value);
			return this;
		}
		
		public final Reading4.Builder setDepth(int value) {
			this.copyOnWrite();
			((Reading4) this.instance).setDepth(value);
			return this;
		}
		
	}
	
	/**
	 * Static initializers run in declaration order, so this instance exists before the static
	 * block below freezes it.
	 */
	private static final Reading4 DEFAULT_INSTANCE = new Reading4();
	private static volatile Parser<Reading4> PARSER;
	/**
	 * Every field defaults to zero. A zero is never serialized, so it reads back the same as a
	 * field that was never set.
	 */
	private float weight;
	private int   sequence;
	private int   offsetX;
	private int   offsetY;
	private int   depth;
	
	static {
		Reading4.DEFAULT_INSTANCE.makeImmutable();
	}
	
	/**
	 * These setters are private so that only Builder can change a message, and only its own copy.
	 */
	private void setOffsetX(int value) {
		this.offsetX = value;
	}
	
	private void setOffsetY(int value) {
		this.offsetY = value;
	}
	
	private void setSequence(int value) {
		this.sequence = value;
	}
	
	private void setDepth(int value) {
		this.depth = value;
	}
}

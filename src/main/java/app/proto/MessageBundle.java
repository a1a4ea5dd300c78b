/*
 * Holds a lite protobuf message made of six optional nested messages and one repeated list,
 * carried as fields 4001 to 4007, and converts it to and from the wire format. Parsing runs
 * through the MERGE_FROM_STREAM branch of dynamicMethod, which reads tags until the input ends.
 * writeTo and getSerializedSize walk the same fields in the same order and skip null ones. The
 * shared DEFAULT_INSTANCE is built and frozen in the static block, and parser() and Builder both
 * start from it; getters fall back to each nested type's default so callers never receive null.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MessageBundle extends GeneratedMessageLite<MessageBundle, MessageBundle.Builder>
  implements ReservedNineOrBuilder {
  /**
   * Shared empty message, frozen at class load, which serves as the template for new builders and
   * for the parser.
   */
  public static final MessageBundle DEFAULT_INSTANCE;
  /**
   * Created lazily by GET_PARSER; volatile so that a thread skipping the lock still sees a fully
   * built parser.
   */
  public static volatile Parser<MessageBundle> PARSER;
  
  /**
   * Merged with OR under the merge visitor, but no other code shown here reads or sets it.
   */
  public int bitField;
  public CoordinateRecord primary_;
  public CoordinateRecord secondary_;
  public PageEvent tertiary_;
  /**
   * Starts as the shared immutable empty list, so parsing must take a mutable copy before adding
   * to it.
   */
  public Internal.ProtobufList<RecordMessage2> items_ = GeneratedMessageLite.emptyProtobufList();
  public Profile2 extra_;
  public Metadata meta_;
  public CoordinateRecord quaternary_;
  
  public CoordinateRecord getPrimary() {
    // A null field means unset; returning the nested default keeps reads null-free, while writeTo
    // still tests the raw field.
    return primary_ == null ? CoordinateRecord.getDefaultInstance() : primary_;
  }
  
  public CoordinateRecord getSecondary() {
    return secondary_ == null ? CoordinateRecord.getDefaultInstance() : secondary_;
  }
  
  public CoordinateRecord getQuaternary() {
    return quaternary_ == null ? CoordinateRecord.getDefaultInstance() : quaternary_;
  }
  
  public PageEvent getTertiary() {
    return tertiary_ == null ? PageEvent.getDefaultInstance() : tertiary_;
  }
  
  public Profile2 getExtra() {
    return extra_ == null ? Profile2.getDefaultInstance() : extra_;
  }
  
  public Metadata getMeta() {
    return meta_ == null ? Metadata.getDefaultInstance() : meta_;
  }
  
  public static MessageBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser<MessageBundle> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Fresh, mutable, all-null instance that parsing and merging fill in.
        return new MessageBundle();
      }
      case IS_INITIALIZED: {
        // Gives a non-null answer without checking any field.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the repeated list only; the nested messages are not touched here.
        items_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Combines this message with another field by field, using the strategy the visitor
      // supplies.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        MessageBundle other = (MessageBundle) arg1;
        primary_ = (CoordinateRecord) visitor.visitMessage(primary_, other.primary_);
        secondary_ = (CoordinateRecord) visitor.visitMessage(secondary_, other.secondary_);
        tertiary_ = (PageEvent) visitor.visitMessage(tertiary_, other.tertiary_);
        quaternary_ = (CoordinateRecord) visitor.visitMessage(quaternary_, other.quaternary_);
        items_ = visitor.visitList(items_, other.items_);
        extra_ = (Profile2) visitor.visitMessage(extra_, other.extra_);
        meta_ = (Metadata) visitor.visitMessage(meta_, other.meta_);
        // Only a real merge takes the other's bits, so a set flag stays set once either side had
        // it.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField |= other.bitField;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Loops one tag at a time; a zero tag (end of input) or a tag that skipField rejects sets
        // done.
        while (!done) {
          try {
            int tag = input.readTag();
            // Tags 32010..32058 are fields 4001..4007 with the length-delimited wire type.
            if (tag != 0) {
              // Field 4001: (4001 << 3) | 2 = 32010.
              if (tag == 32010) {
                CoordinateRecord.CoordinateRecordBuilder subBuilder = null;
                // When the field is already present, its builder takes the newly read value with
                // mergeFrom, so two occurrences of field 4001 combine instead of the later one
                // replacing the earlier.
                if (primary_ != null) {
                  subBuilder = primary_.toBuilder();
                }
                primary_ = (CoordinateRecord) input.readMessage(CoordinateRecord.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(primary_);
                  primary_ = subBuilder.buildPartial();
                }
              } else if (tag == 32018) {
                CoordinateRecord.CoordinateRecordBuilder subBuilder = null;
                if (secondary_ != null) {
                  subBuilder = secondary_.toBuilder();
                }
                secondary_ = (CoordinateRecord) input.readMessage(CoordinateRecord.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(secondary_);
                  secondary_ = subBuilder.buildPartial();
                }
              } else if (tag == 32026) {
                PageEvent.Builder subBuilder = null;
                if (tertiary_ != null) {
                  subBuilder = tertiary_.toBuilder();
                }
                tertiary_ = (PageEvent) input.readMessage(PageEvent.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(tertiary_);
                  tertiary_ = subBuilder.buildPartial();
                }
              } else if (tag == 32034) {
                CoordinateRecord.CoordinateRecordBuilder subBuilder = null;
                if (quaternary_ != null) {
                  subBuilder = quaternary_.toBuilder();
                }
                quaternary_ = (CoordinateRecord) input.readMessage(CoordinateRecord.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(quaternary_);
                  quaternary_ = subBuilder.buildPartial();
                }
              } else if (tag == 32042) {
                // The list may still be the shared empty list or a frozen one, so it is copied
                // before the first add; later adds reuse the copy.
                if (!((Internal.ProtobufList<RecordMessage2>) items_).isModifiable()) {
                  items_ =
                    GeneratedMessageLite.mutableCopy(items_);
                }
                ((Internal.ProtobufList<RecordMessage2>) items_).add(
                    (RecordMessage2) input.readMessage(RecordMessage2.parser(), extensionRegistry));
              } else if (tag == 32050) {
                Profile2.Builder subBuilder = null;
                if (extra_ != null) {
                  subBuilder = extra_.toBuilder();
                }
                extra_ = (Profile2) input.readMessage(Profile2.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(extra_);
                  extra_ = subBuilder.buildPartial();
                }
              } else if (tag == 32058) {
                Metadata.Builder subBuilder = null;
                if (meta_ != null) {
                  subBuilder = meta_.toBuilder();
                }
                meta_ = (Metadata) input.readMessage(Metadata.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(meta_);
                  meta_ = subBuilder.buildPartial();
                }
              } else {
                // Unknown fields are skipped and dropped; skipField returns false on an end-group
                // tag, which stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
              }
            } else {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception and rethrows it unchecked,
            // because dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // After the parse loop ends, control falls through into this case and returns the default
      // instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the unlocked test skips the lock once a parser exists, and the
        // second test stops two threads from each building one.
        if (PARSER == null) {
          synchronized (MessageBundle.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending number order, the same order getSerializedSize adds them up.
    if (primary_ != null) {
      output.writeMessage(4001, getPrimary());
    }
    if (secondary_ != null) {
      output.writeMessage(4002, getSecondary());
    }
    if (tertiary_ != null) {
      output.writeMessage(4003, getTertiary());
    }
    if (quaternary_ != null) {
      output.writeMessage(4004, getQuaternary());
    }
    // Each list element goes out as its own field 4005 entry; an empty list writes nothing.
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(4005, items_.get(i));
    }
    if (extra_ != null) {
      output.writeMessage(4006, getExtra());
    }
    if (meta_ != null) {
      output.writeMessage(4007, getMeta());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 marks the size as not yet computed; the cached size holds only while no field
    // changes after the first call.
    int cachedSize = memoizedSerializedSize;
    if (cachedSize != -1) {
      return cachedSize;
    }
    cachedSize = 0;
    if (primary_ != null) {
      // Tag plus length prefix plus body: an empty nested message at 4001 costs 3 bytes of tag
      // (32010 needs three varint bytes) plus 1 length byte, 4 in all.
      cachedSize += CodedOutputStream
        .computeMessageSize(4001, getPrimary());
    }
    if (secondary_ != null) {
      cachedSize += CodedOutputStream
        .computeMessageSize(4002, getSecondary());
    }
    if (tertiary_ != null) {
      cachedSize += CodedOutputStream
        .computeMessageSize(4003, getTertiary());
    }
    if (quaternary_ != null) {
      cachedSize += CodedOutputStream
        .computeMessageSize(4004, getQuaternary());
    }
    for (int i = 0; i < items_.size(); i++) {
      cachedSize += CodedOutputStream
        .computeMessageSize(4005, items_.get(i));
    }
    if (extra_ != null) {
      cachedSize += CodedOutputStream
        .computeMessageSize(4006, getExtra());
    }
    if (meta_ != null) {
      cachedSize += CodedOutputStream
        .computeMessageSize(4007, getMeta());
    }
    // Caches the total so writing through a length-delimited parent does not walk the fields
    // again.
    memoizedSerializedSize = cachedSize;
    return cachedSize;
  }
  

  public static final class Builder extends
      GeneratedMessageLite.Builder<MessageBundle, Builder>
      implements ReservedNineOrBuilder {
    /**
     * Every builder begins from the shared frozen default, so building never changes
     * DEFAULT_INSTANCE.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    // Runs before any static method can be used, so getDefaultInstance and parser never see null.
    DEFAULT_INSTANCE = new MessageBundle();
    DEFAULT_INSTANCE.makeImmutable();
  }
}

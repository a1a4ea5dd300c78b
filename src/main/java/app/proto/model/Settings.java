/*
 * Protobuf-lite message whose five public fields, numbered 1 to 5, are two strings, two raw enum
 * numbers and a boolean. The lite runtime reaches it through dynamicMethod, which handles creating
 * instances and builders, visiting for merges, parsing from a stream and looking up the parser.
 * getSerializedSize and writeTo both skip any field still at its default, so the two must test
 * fields the same way. A single frozen DEFAULT_INSTANCE is built at class load and backs the
 * builder, the default accessors and the lazily created PARSER.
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
 * Protobuf message with a name, two enum values, a label and a flag
 */
public final class Settings extends
    GeneratedMessageLite<Settings, Settings.SettingsBuilder>
    implements NnsInfoOrBuilder {

  /**
   * Strings start empty rather than null because the isEmpty presence checks in VISIT,
   * getSerializedSize and writeTo depend on it; enabled_ stays false.
   */
  public Settings() {
    name_ = "";
    kind_ = 0;
    mode_ = 0;
    label_ = "";
  }

  public static final Settings DEFAULT_INSTANCE;

  public static volatile Parser<Settings> PARSER;

  static {
    // Built in the static block so it exists before any builder or parser reads it; makeImmutable
    // then freezes this shared prototype.
    DEFAULT_INSTANCE = new Settings();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * <code>string name = 1;</code>
   */
  public String name_;

  /**
   * <code>string name = 1;</code>
   * 
   * @return The name.
   */
  public String getName() {
    return name_;
  }

  /**
   * Dispatches on the runtime's operation code; arg0 and arg1 carry that operation's inputs, such
   * as a visitor and the other message, or a stream and an extension registry.
   */
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Settings();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new SettingsBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Settings other = (Settings) arg1;
        // Each side's presence flag is its non-default test, so an empty string or zero enum in
        // other counts as absent; for enabled_ the value itself is the flag, so false counts as
        // unset.
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        kind_ = visitor.visitInt(kind_ != 0, kind_,
            other.kind_ != 0, other.kind_);
        mode_ = visitor.visitInt(mode_ != 0, mode_,
            other.mode_ != 0, other.mode_);
        label_ = visitor.visitString(!label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        enabled_ = visitor.visitBoolean(enabled_, enabled_, other.enabled_, other.enabled_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // readTag gives (field number << 3) | wire type, or 0 at end of input; for example 34
            // is 4 << 3 | 2, a length-delimited field 4, and 40 is 5 << 3 | 0, a varint field 5.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 16: {
                // The raw number is stored without any check against the enum's constants.
                int rawValue = input.readEnum();

                kind_ = rawValue;
                break;
              }
              case 24: {
                int rawValue = input.readEnum();

                mode_ = rawValue;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                label_ = s;
                break;
              }
              case 40: {

                enabled_ = input.readBool();
                break;
              }
              default: {
                // Unknown tags are skipped rather than kept; skipField returns false on an
                // end-group tag, which also ends this loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are rethrown inside a RuntimeException, with this partly filled message
          // attached as the unfinished message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here, so a completed parse
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Must lock here to prevent double initialization
        if (PARSER == null) {
          synchronized (Settings.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<Settings>(
                      DEFAULT_INSTANCE);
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
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the size is first computed; later calls return the cached
    // value without reading the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Example: with name "ab", enabled true and the rest at default, the string takes 4 bytes
    // (tag, length, two chars) and the bool takes 2, for a total of 6.
    if (!name_.isEmpty()) {
      size += CodedOutputStream
          .computeStringSize(1, getName());
    }
    // Enum fields are left out when they equal the number of the named default constant, the same
    // test that writeTo uses.
    if (kind_ != PackageStatusType.DEFAULT_37.getNumber()) {
      size += CodedOutputStream
          .computeEnumSize(2, kind_);
    }
    if (mode_ != PackageInvoiceStatus.DEFAULT_42.getNumber()) {
      size += CodedOutputStream
          .computeEnumSize(3, mode_);
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream
          .computeStringSize(4, getLabel());
    }
    if (enabled_) {
      size += CodedOutputStream
          .computeBoolSize(5, enabled_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Uses the same field order and default tests as getSerializedSize, so a length computed there
    // matches the bytes written here.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (kind_ != PackageStatusType.DEFAULT_37.getNumber()) {
      output.writeEnum(2, kind_);
    }
    if (mode_ != PackageInvoiceStatus.DEFAULT_42.getNumber()) {
      output.writeEnum(3, mode_);
    }
    if (!label_.isEmpty()) {
      output.writeString(4, getLabel());
    }
    if (enabled_) {
      output.writeBool(5, enabled_);
    }
  }

  /**
   * Builder seeded from the shared default instance; it declares no setters of its own.
   */
  public static final class SettingsBuilder extends
      GeneratedMessageLite.Builder<
          Settings, SettingsBuilder>
      implements NnsInfoOrBuilder {

    public SettingsBuilder() {
      super(defaultInstance());
    }
  }

  /**
   * Enum number of a {@link PackageStatusType}, field 2
   */
  public int kind_;

  public static Settings defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Settings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the parser built on first use by the GET_PARSER branch.
   */
  public static Parser<Settings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Enum number of a {@link PackageInvoiceStatus}, field 3
   */
  public int mode_;

  /**
   * <code>string label = 4;</code>
   */
  public String label_;

  /**
   * <code>string label = 4;</code>
   * 
   * @return The label.
   */
  public String getLabel() {
    return label_;
  }

  /**
   * <code>bool enabled = 5;</code>
   */
  public boolean enabled_;

}

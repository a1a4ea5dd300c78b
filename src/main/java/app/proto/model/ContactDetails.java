/*
 * Holds four text fields as a protobuf lite message, with a Builder that copies the shared default
 * before each change. Setters turn null into "", so every field is non-null and "" means unset.
 * getSerializedSize and writeTo skip empty fields and encode the rest as fields 1 to 4.
 * dynamicMethod is the single hook the protobuf runtime calls to create instances, merge one
 * message into another through a Visitor, parse from a CodedInputStream and hand out a lazily
 * built parser. DEFAULT_INSTANCE is frozen in the static block and shared by builders and the
 * parser.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ContactDetails extends
        com.google.protobuf.GeneratedMessageLite<
                ContactDetails, ContactDetails.Builder> implements
        ContactDetailsOrBuilder {
  /**
   * Starts every field at "" rather than null, because the size, write and merge code call
   * isEmpty() on each field without a null check.
   */
  public ContactDetails() {
    name_ = "";
    phone_ = "";
    email_ = "";
    address_ = "";
  }
  public String name_;
  /**
   * <code>string name = 1;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 1;</code>
   */
  public final void setName(
          String value) {
    // A null argument clears the field instead of failing: setName(null) leaves name_ as "", and
    // the name is then left out of the encoded bytes.
    if (value == null) { value = ""; }
    name_ = value;
  }
  /**
   * Static form used by Builder, which calls it on the instance it is editing after copyOnWrite.
   */
  public static void setName(ContactDetails message, String value) {
    message.setName(value);
  }
  public String phone_;
  /**
   * <code>string phone = 2;</code>
   */
  public String getPhone() {
    return phone_;
  }
  /**
   * <code>string phone = 2;</code>
   */
  public final void setPhone(
          String value) {
    if (value == null) { value = ""; }
    phone_ = value;
  }
  public static void setPhone(ContactDetails message, String value) {
    message.setPhone(value);
  }
  public String email_;
  /**
   * <code>string email = 3;</code>
   */
  public String getEmail() {
    return email_;
  }
  /**
   * <code>string email = 3;</code>
   */
  public final void setEmail(
          String value) {
    if (value == null) { value = ""; }
    email_ = value;
  }
  public static void setEmail(ContactDetails message, String value) {
    message.setEmail(value);
  }
  public String address_;
  /**
   * <code>string address = 4;</code>
   */
  public String getAddress() {
    return address_;
  }
  /**
   * <code>string address = 4;</code>
   */
  public final void setAddress(
          String value) {
    if (value == null) { value = ""; }
    address_ = value;
  }
  public static void setAddress(ContactDetails message, String value) {
    message.setAddress(value);
  }

  public static ContactDetails defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ContactDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Starts from the frozen default, so a new builder begins with all four fields empty.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  ContactDetails, Builder> implements
          ContactDetailsOrBuilder {
    // Construct using app.proto.model.ContactDetails.newBuilder()
    public Builder() {
      // Points the builder at the shared default; the first copyOnWrite in a setter swaps in a
      // private copy before anything is changed.
      super(ContactDetails.defaultInstance());
    }


    /**
     * <code>string name = 1;</code>
     */
    public Builder setName(String value) {
      // Must come before the set call, or the change would land in the shared DEFAULT_INSTANCE or
      // in a message already handed out by build().
      copyOnWrite();
      ContactDetails.setName(instance, value);
      return this;
    }

    /**
     * <code>string phone = 2;</code>
     */
    
    @SuppressWarnings("unused")
    public Builder setPhone(String value) {
      copyOnWrite();
      ContactDetails.setPhone(instance, value);
      return this;
    }

    /**
     * <code>string email = 3;</code>
     */
    
    @SuppressWarnings("unused")
    public Builder setEmail(String value) {
      copyOnWrite();
      ContactDetails.setEmail(instance, value);
      return this;
    }

    /**
     * <code>string address = 4;</code>
     */
    
    @SuppressWarnings("unused")
    public Builder setAddress(
            String value) {
      copyOnWrite();
      ContactDetails.setAddress(instance, value);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
          MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ContactDetails();
      }
      // A non-null result tells the runtime the message is initialized; there are no required
      // fields to check.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Strings are immutable, so there is no nested state to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Each field goes through the visitor with "present" meaning non-empty; for a merge a
      // non-empty field of other wins. For example, name "Ann" merged with other name "" keeps
      // "Ann".
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ContactDetails other = (ContactDetails) arg1;
        name_ = visitor.visitString(
                !name_.isEmpty(), name_,
                !other.name_.isEmpty(), other.name_);
        phone_ = visitor.visitString(
                !phone_.isEmpty(), phone_,
                !other.phone_.isEmpty(), other.phone_);
        email_ = visitor.visitString(
                !email_.isEmpty(), email_,
                !other.email_.isEmpty(), other.email_);
        address_ = visitor.visitString(
                !address_.isEmpty(), address_,
                !other.address_.isEmpty(), other.address_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {

        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag by tag until readTag returns 0 at end of input, or until skipField reports an
        // end-group tag.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A tag is the field number shifted left three bits OR the wire type: (1 << 3) | 2 =
              // 10 for length-delimited field 1. Likewise 18, 26 and 34 are fields 2, 3 and 4.
              case 10: {
                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException, which is
                // caught below.
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                phone_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                email_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                address_ = s;
                break;
              }
              // Unknown fields are skipped and dropped, so fields added by other writers do not
              // stop parsing.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The exception carries this partly filled message and is wrapped unchecked, because
            // dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O errors are first turned into the protobuf exception type, so callers see a
            // single kind of failure as the cause.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking: PARSER is volatile, so a parser published by one thread is seen
      // fully built by others, and the lock lets only one be created.
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (ContactDetails.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Adds tag, length prefix and UTF-8 bytes for each non-empty field. For example, name "Ann"
   * alone costs 1 + 1 + 3 = 5. The result is cached in memoizedSerializedSize, where -1 means not
   * yet computed.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (!phone_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getPhone());
    }
    if (!email_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getEmail());
    }
    if (!address_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getAddress());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Writes in field-number order with the same emptiness tests as getSerializedSize, so the bytes
   * written match the computed size.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!phone_.isEmpty()) {
      output.writeString(2, getPhone());
    }
    if (!email_.isEmpty()) {
      output.writeString(3, getEmail());
    }
    if (!address_.isEmpty()) {
      output.writeString(4, getAddress());
    }
  }


  public static final ContactDetails DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ContactDetails();
    // Freezes the shared default, so it has to be copied before any edit.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile com.google.protobuf.Parser<ContactDetails> PARSER;

  /**
   * Goes through the default instance to GET_PARSER in dynamicMethod, so every caller gets the
   * same parser.
   */
  public static com.google.protobuf.Parser<ContactDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

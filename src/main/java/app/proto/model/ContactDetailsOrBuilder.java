/*
 * Read-only view of ContactDetails; it declares no accessors of its own.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ContactDetailsOrBuilder extends
        MessageLiteOrBuilder {
}

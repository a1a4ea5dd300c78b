/*
 * Read methods shared by StatusInfo and its Builder; unset fields read as empty strings.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusInfoOrBuilder extends MessageLiteOrBuilder {
    String getStatus();

    String getType();
}

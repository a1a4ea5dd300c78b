/*
 * Read-only view type for the login info message; adds nothing beyond MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LoginInfoOrBuilder extends
    MessageLiteOrBuilder {

}

/*
 * Empty interface extending MessageLiteOrBuilder; it adds no members of its own.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder3 extends MessageLiteOrBuilder {
}

/*
 * Empty interface that only extends MessageLiteOrBuilder and declares no methods.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtraInfoOrBuilder extends MessageLiteOrBuilder {
}

/*
 * Empty protobuf-lite read-access interface that only inherits MessageLiteOrBuilder's contract.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtrasOrBuilder extends MessageLiteOrBuilder {
}

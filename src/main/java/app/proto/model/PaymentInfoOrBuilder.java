/*
 * Interface extending MessageLiteOrBuilder that adds no members of its own.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PaymentInfoOrBuilder extends MessageLiteOrBuilder {
}

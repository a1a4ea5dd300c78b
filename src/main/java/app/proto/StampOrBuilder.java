/*
 * Empty subtype of MessageLiteOrBuilder; it declares no methods of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StampOrBuilder extends MessageLiteOrBuilder {
}

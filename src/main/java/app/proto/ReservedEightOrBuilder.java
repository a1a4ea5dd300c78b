/*
 * Empty marker interface extending MessageLiteOrBuilder; it declares nothing further.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReservedEightOrBuilder extends MessageLiteOrBuilder {
}

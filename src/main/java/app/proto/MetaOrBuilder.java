/*
 * Declares an interface that adds no methods to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MetaOrBuilder extends MessageLiteOrBuilder {

}

/*
 * Read-side type that PageEvent and its Builder both implement; it adds nothing.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PageEventOrBuilder extends MessageLiteOrBuilder {
}

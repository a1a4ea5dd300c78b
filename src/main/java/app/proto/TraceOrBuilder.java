/*
 * Declares no members beyond the lite message-or-builder contract it extends.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TraceOrBuilder extends MessageLiteOrBuilder {
}

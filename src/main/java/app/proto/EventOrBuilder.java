/*
 * Empty interface that only inherits MessageLiteOrBuilder's read-only message view.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventOrBuilder extends MessageLiteOrBuilder {
}

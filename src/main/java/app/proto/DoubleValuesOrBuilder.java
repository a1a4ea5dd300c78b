/*
 * Marker interface for DoubleValues and its Builder; it declares no accessors.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DoubleValuesOrBuilder extends MessageLiteOrBuilder {
}

/*
 * Empty interface extending MessageLiteOrBuilder, adding no accessors of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BatteryStatusOrBuilder extends MessageLiteOrBuilder {
}

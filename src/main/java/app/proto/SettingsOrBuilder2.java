/*
 * Empty interface extending MessageLiteOrBuilder; it declares no methods of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsOrBuilder2 extends MessageLiteOrBuilder {
}

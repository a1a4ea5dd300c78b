/*
 * Marker interface over protobuf-lite's read-only message view, declaring no members.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsOrBuilder extends MessageLiteOrBuilder {
}

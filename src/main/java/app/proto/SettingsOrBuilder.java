/*
 * Marker interface extending MessageLiteOrBuilder that adds no members.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsOrBuilder extends MessageLiteOrBuilder {}

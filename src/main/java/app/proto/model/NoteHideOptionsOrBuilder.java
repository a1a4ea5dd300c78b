/*
 * Marker interface over MessageLiteOrBuilder with no accessors of its own; NoteHideOptions and its
 * Builder both implement it.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NoteHideOptionsOrBuilder extends MessageLiteOrBuilder {
}

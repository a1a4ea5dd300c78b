/*
 * Empty MessageLiteOrBuilder extension implemented by both NoteCard and NoteCard.Builder; it adds
 * no members.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NoteCardOrBuilder extends MessageLiteOrBuilder {
}

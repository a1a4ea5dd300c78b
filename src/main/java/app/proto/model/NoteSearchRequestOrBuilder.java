/*
 * Empty MessageLiteOrBuilder extension implemented by NoteSearchRequest and its Builder; it adds
 * no members.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NoteSearchRequestOrBuilder extends MessageLiteOrBuilder {
}

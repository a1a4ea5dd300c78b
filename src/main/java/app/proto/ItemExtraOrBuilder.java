/*
 * Empty marker interface extending the lite message-or-builder type, adding nothing.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemExtraOrBuilder
        extends MessageLiteOrBuilder {

}

/*
 * Declares no members and only inherits the MessageLiteOrBuilder read-access contract.
 */
package app.proto;

public interface StateOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}

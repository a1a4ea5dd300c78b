/*
 * Read-access interface with no members beyond those MessageLiteOrBuilder supplies.
 */
package app.proto;

public interface ReportOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}

/*
 * Declares no members of its own beyond those inherited from MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AlertOrBuilder2 extends
    MessageLiteOrBuilder {

}

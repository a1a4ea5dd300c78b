/*
 * Read access to a page-source protobuf message: its page name.
 */
package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PageSourceOrBuilder extends MessageLiteOrBuilder {
    String getPageName();
}

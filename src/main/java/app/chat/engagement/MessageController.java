/*
 * Lets a caller change the message type and tear down.
 */
package app.chat.engagement;

public interface MessageController {

    void switchType(int type);

    void destroy();
}

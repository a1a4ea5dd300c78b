/*
 * Callback that receives raw chat packet bytes from the long link.
 */
package longlink.client;

/** Receives the chat packets of the long link. */
public interface ChatCallback {
    void onChat(byte[] bytes);
}

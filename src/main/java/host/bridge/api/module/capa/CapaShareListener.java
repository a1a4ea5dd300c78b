/*
 * Single-method callback that receives each CapaShareEvent.
 */
package host.bridge.api.module.capa;

/**
 * Told when the post module has published a note and offers it for sharing.
 */
public interface CapaShareListener {
    void onReceived(CapaShareEvent event);
}

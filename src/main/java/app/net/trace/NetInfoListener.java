/*
 * Callback for network switches, given both the previous and the new ProxyNetInfo snapshot.
 */
package app.net.trace;

/** Told when the network the device uses changes, with the info before and after. */
public interface NetInfoListener {
    void onChanged(ProxyNetInfo old, ProxyNetInfo current);
}

/*
 * The diagnosis calls this implementation for the current NetworkInfo2 and for its config JSON.
 */
package netdiag;

/**
 * What the host app gives the network diagnosis (registered with the ServiceLocator): the
 * current network and the remote config text of the diagnosis.
 */
public interface HostProvider {

    NetworkInfo2 getNetworkInfo();

    /** The diagnosis config as JSON text; null when there is none. */
    String getResultString();
}

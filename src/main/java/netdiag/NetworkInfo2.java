/*
 * Immutable pair of a network type and an operator string, both set once in the constructor.
 */
package netdiag;

/** The network the device uses, as the host app describes it to the network diagnosis. */
public class NetworkInfo2 {

    public final String type;
    public final String operator;

    public NetworkInfo2(String type, String operator) {
        this.type = type;
        this.operator = operator;
    }
}

/*
 * One shared instance forwards each message, with its tag, to the network logger at debug level.
 */
package app.core.ipdirect.util;

import app.image.tracking.NetLogger;

/** The log of the IP-direct code (the network debug log). */
public final class IpDirectLogger {

    public static final IpDirectLogger INSTANCE = new IpDirectLogger();

    private IpDirectLogger() {
    }

    public void log(String tag, String msg) {
        NetLogger.INSTANCE.logDebug(tag, msg);
    }
}

/*
 * Single-method contract: open a URLConnection for a URL, failing with an IOException.
 */
package network.engine.base;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/** A network engine (such as QUIC) that the app installs once at start-up and opens URLs with. */
public interface NetworkEngine {
    URLConnection openConnection(URL url) throws IOException;
}

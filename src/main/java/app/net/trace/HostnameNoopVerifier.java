/*
 * Passes every check straight to OkHttp's OkHostnameVerifier, so the result is exactly OkHttp's
 * default hostname verification for the same name and session.
 */
package app.net.trace;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The edith client's hostname check. Connections made to a direct IP still carry the host name
 * of the URL, so the certificate is checked against that name, as for any other connection.
 */
public final class HostnameNoopVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}

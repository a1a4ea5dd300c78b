/*
 * Single-method hook that supplies the User-Agent string for a given Context.
 */
package app.net.trace;

import android.content.Context;

/** The User-Agent the API client sends, registered with the ServiceLocator by the app. */
public interface UserAgentProvider {
    String getUserAgent(Context context);
}

/*
 * Contract for turning an intent into a URL, checking it, then dispatching it.
 */
package app.index;

import android.content.Intent;

public interface DeepLinkParser {
   boolean canHandle(String url);

   void dispatch(String url);

   String parseUrl(Intent intent);
}

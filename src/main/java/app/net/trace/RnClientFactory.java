/*
 * Single-method factory; the builder is typed as Object, so using it needs a cast.
 */
package app.net.trace;

import android.content.Context;

/** Makes the OkHttp client builder of the React Native module. */
public interface RnClientFactory {
    Object createClientBuilder(Context context);
}

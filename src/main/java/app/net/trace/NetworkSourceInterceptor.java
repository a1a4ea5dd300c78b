package app.net.trace;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the network source header to requests while enabled.
 */
public final class NetworkSourceInterceptor implements Interceptor {

    /** Global enable flag */
    public static boolean enabled;

    /**
     * The companion delegates to the static field, so both access paths share one flag.
     */
    public static final Companion Companion = new Companion(null);

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        
        // The flag is read once per request, so toggling it affects only requests intercepted
        // later. addHeader appends, so a header of the same name already on the request is kept
        // alongside it.
        if (enabled) {
            // Add header to mark traffic source
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("X-Network-Source", "unicom_king")
                    .build();
            
            Response response = chain.proceed(request);
            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
            return response;
        } else {
            // Pass through without modification
            Response response = chain.proceed(chain.request());
            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(chain.request())");
            return response;
        }
    }
    
    /**
     * Companion object for controlling the global state
     */
    public static final class Companion {
        
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Enable/disable the network source header
         */
        public final void setEnabled(boolean value) {
            NetworkSourceInterceptor.setEnabled(value);
        }
        
        /**
         * Check if the network source header is enabled
         */
        public final boolean isEnabled() {
            return NetworkSourceInterceptor.isEnabled();
        }
    }
}

package app.net.interceptor;

import okhttp3.EventListener;

/**
 * An OkHttp event listener that measures the calls of a client; the client builder installs it
 * as the client's event listener.
 */
public abstract class RequestFactory extends EventListener {
}

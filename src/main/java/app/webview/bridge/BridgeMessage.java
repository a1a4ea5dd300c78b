/*
 * Generic base that pairs a typed payload with a callback name; neither value is checked, so both
 * may be null.
 */
package app.webview.bridge;

public class BridgeMessage<T> {
	public final T data;
	public final String callback;

	public String getCallback() {
		return this.callback;
	}

	public T getData() {
		return this.data;
	}

	public BridgeMessage(T data, String callback) {
		this.data = data;
		this.callback = callback;
	}
}

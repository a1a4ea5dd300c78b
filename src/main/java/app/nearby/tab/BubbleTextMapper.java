/*
 * Extracts the raw payload string from a long-link push message; the bubble stream then drops
 * blank payloads and parses the rest as guide JSON.
 */
package app.nearby.tab;

import io.reactivex.functions.Function;

import core.longlink.push.PushMessage;

public final class BubbleTextMapper implements Function<PushMessage, String> {
	public static final BubbleTextMapper INSTANCE;

	@Override
	public final String apply(PushMessage it) {
		return it.getPayload();
	}

	static {
		BubbleTextMapper instance = new BubbleTextMapper();
		INSTANCE = instance;
	}
}

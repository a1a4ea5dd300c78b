package app.nearby.tab;

import io.reactivex.functions.Function;

import com.app.network.longlink.push.PushData;

/**
 * Extracts the raw push text. Blank content is dropped by the filter that follows.
 */
public final class BubbleTextMapper implements Function<PushData, String> {
	public static final BubbleTextMapper INSTANCE;

	@Override
	public final String apply(PushData it) {
		return it.getContent();
	}

	static {
		BubbleTextMapper instance = new BubbleTextMapper();
		INSTANCE = instance;
	}
}

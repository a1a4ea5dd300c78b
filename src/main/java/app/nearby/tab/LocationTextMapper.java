package app.nearby.tab;

import io.reactivex.functions.Function;

import com.app.network.longlink.push.PushData;

/**
 * Extracts the raw push text. Blank content is dropped by the filter that follows.
 */
public final class LocationTextMapper implements Function<PushData, String> {
	public static final LocationTextMapper INSTANCE;

	@Override
	public final String apply(PushData it) {
		return it.getContent();
	}

	static {
		LocationTextMapper instance = new LocationTextMapper();
		INSTANCE = instance;
	}
}

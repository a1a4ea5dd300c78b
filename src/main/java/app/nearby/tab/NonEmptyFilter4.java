/*
 * Rx predicate for the live stream that drops empty or whitespace-only payloads before
 * FollowFeedNotify parsing, per Kotlin isBlank.
 */
package app.nearby.tab;

import io.reactivex.functions.Predicate;

import kotlin.text.StringsKt;

public final class NonEmptyFilter4 implements Predicate<String> {
	public static final NonEmptyFilter4 INSTANCE;

	@Override
	public final boolean test(String it) {
		return !StringsKt.isBlank((CharSequence) it);
	}

	static {
		NonEmptyFilter4 instance = new NonEmptyFilter4();
		INSTANCE = instance;
	}
}

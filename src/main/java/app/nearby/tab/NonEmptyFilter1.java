/*
 * Rx predicate for the bubble stream that passes a payload only if it contains a non-whitespace
 * character, per Kotlin isBlank.
 */
package app.nearby.tab;

import io.reactivex.functions.Predicate;

import kotlin.text.StringsKt;

public final class NonEmptyFilter1 implements Predicate<String> {
	public static final NonEmptyFilter1 INSTANCE;

	@Override
	public final boolean test(String it) {
		return !StringsKt.isBlank((CharSequence) it);
	}

	static {
		NonEmptyFilter1 instance = new NonEmptyFilter1();
		INSTANCE = instance;
	}
}

/*
 * Rx predicate for the location stream that drops empty or whitespace-only payloads before JSON
 * parsing, per Kotlin isBlank.
 */
package app.nearby.tab;

import io.reactivex.functions.Predicate;

import kotlin.text.StringsKt;

public final class NonEmptyFilter2 implements Predicate<String> {
	public static final NonEmptyFilter2 INSTANCE;

	@Override
	public final boolean test(String it) {
		return !StringsKt.isBlank((CharSequence) it);
	}

	static {
		NonEmptyFilter2 instance = new NonEmptyFilter2();
		INSTANCE = instance;
	}
}

/*
 * Kotlin function reference that forwards one Throwable to ErrorLogger.logError and returns Unit;
 * the location push stream uses it as its error handler. getName, getOwner and getSignature only
 * describe the target for reflection.
 */
package app.nearby.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.log.ErrorLogger;

public final class LogErrorRef4 extends FunctionReference implements Function1 {

	public LogErrorRef4(ErrorLogger $receiver) {
		super(1, $receiver);
	}

	@Override
	public final String getName() {
		return "logError";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
	}

	@Override
	public final String getSignature() {
		return "logError(Ljava/lang/Throwable;)V";
	}

	@Override
	public Object invoke(Object value) {
		// The generic invoke casts its argument, so only a Throwable may be passed.
		this.invoke((Throwable) value);
		return Unit.INSTANCE;
	}

	public final void invoke(Throwable p1) {
		ErrorLogger.logError(p1);
	}
}

/*
 * Wraps a Fresco consumer so a subclass can observe each pipeline callback while the wrapped
 * consumer still receives it. Each public callback hands TraceMapper.runWithFallback three
 * functions: the matching abstract hook, reportError to handle a throwable, and a function that
 * forwards the same arguments to delegate. Subclasses implement only the four hooks. The callbacks
 * themselves are final, so a subclass cannot override them and drop the forwarding.
 */
package app.image.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A base consumer wrapping [delegate], capable of safely trying
 * to run the original callback and reporting exceptions while delegating the
 * request afterwards.
 */
public abstract class DelegatingConsumer<T> implements com.facebook.imagepipeline.producers.Consumer<T> {

    /**
     * The consumer that every callback is forwarded to; the constructor requires it to be
     * non-null.
     */
    public final com.facebook.imagepipeline.producers.Consumer<T> delegate;

    public DelegatingConsumer(com.facebook.imagepipeline.producers.Consumer<T> delegate) {
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public abstract void handleCompletion();

    public abstract void handleFailure(Throwable args);

    public abstract void handleNewResult(T args, int status);

    public abstract void handleProgressUpdate(float args);

    /**
     * Cancellation has no hook of its own: it runs the handleCompletion hook, and delegate
     * receives onCancellation.
     */
    @Override
    public final void onCancellation() {
        TraceMapper.INSTANCE.runWithFallback(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        handleCompletion();
                        return Unit.INSTANCE;
                    }
                },
                DelegatingConsumer.this::reportError,
                new Function0() {
                    @Override
                    public final Object invoke() {
                        delegate.onCancellation();
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Override
    public final void onProgressUpdate(final float progress) {
        TraceMapper.INSTANCE.runWithFallback(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        handleProgressUpdate(progress);
                        return Unit.INSTANCE;
                    }
                },
                this::reportError,
                new Function0() {
                    @Override
                    public final Object invoke() {
                        delegate.onProgressUpdate(progress);
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    /**
     * status is passed unchanged to both the hook and delegate, so a subclass can test it with
     * BaseConsumer.isLast.
     */
    @Override
    public final void onNewResult(final T value, final int status) {
        TraceMapper.INSTANCE.runWithFallback(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        handleNewResult(value, status);
                        return Unit.INSTANCE;
                    }
                },
                this::reportError,
                new Function0() {
                    @Override
                    public final Object invoke() {
                        delegate.onNewResult(value, status);
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Override
    public final void onFailure(final Throwable t) {
        // The throwable is checked for null first, so a null failure throws here and reaches
        // neither the hook nor delegate.
        Intrinsics.checkParameterIsNotNull(t, "t");
        TraceMapper.INSTANCE.runWithFallback(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        handleFailure(t);
                        return Unit.INSTANCE;
                    }
                },
                this::reportError,
                new Function0() {
                    @Override
                    public final Object invoke() {
                        delegate.onFailure(t);
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    /**
     * Logs the throwable under this consumer's toString and returns null as whatever type the
     * caller expects. This lets it serve as the error function passed to runWithFallback.
     */
    public final <T> T reportError(Throwable t) {
        NetLogger.INSTANCE.logException(this.toString(), t);
        return null;
    }
}

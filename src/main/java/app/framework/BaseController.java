/*
 * Tracks whether a controller is attached in a BehaviorSubject and offers that to AutoDispose as a
 * scope. The owning router calls dispatchAttach and then dispatchDetach. The subject keeps the
 * latest event, which answers isAttached and peekLifecycle. The presenter and linker are plain
 * fields set from outside.
 */
package app.framework;

import android.content.Intent;
import android.os.Bundle;

import com.uber.autodispose.OutsideScopeException;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The logic of one screen or list item. Its presenter is injected through
 * {@link ControllerBinder}, its linker is the router that owns it. The controller is a scope for
 * AutoDispose: subscriptions made with {@code autoDisposable(this)} while attached end when the
 * router detaches it, and requesting a scope before the first attach or after detach fails with
 * an OutsideScopeException.
 */
public abstract class BaseController<P, C, L> implements LifecycleScopeProvider<BaseController.Event> {

    /**
     * The two lifecycle events of a controller.
     */
    public enum Event {
        ATTACH,
        DETACH
    }

    /**
     * Given the latest event when a subscription binds: ATTACH means the subscription ends at the
     * next DETACH, while binding after a DETACH reaches the throw.
     */
    private static final CorrespondingEventsFunction<Event> CORRESPONDING_EVENTS = new CorrespondingEventsFunction<Event>() {
        @Override
        public Event apply(Event event) throws OutsideScopeException {
            if (event == Event.ATTACH) {
                return Event.DETACH;
            }
            throw new LifecycleEndedException("Controller is detached");
        }
    };

    /**
     * Holds nothing until the first attach, so peekLifecycle returns null and isAttached false.
     * After a detach it holds DETACH until a new attach.
     */
    private final BehaviorSubject<Event> lifecycleSubject = BehaviorSubject.create();
    private P presenter;
    private L linker;

    public P getPresenter() {
        return presenter;
    }

    /**
     * Null until the router that owns this controller is constructed.
     */
    public L getLinker() {
        return linker;
    }

    /**
     * Used by {@link ControllerBinder}; a later call replaces the presenter.
     */
    public final void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * Used by the router that owns this controller.
     */
    @SuppressWarnings("unchecked")
    public final void bindLinker(Object linker) {
        // The cast is unchecked, so a linker of the wrong type is stored anyway and only fails
        // where the result of getLinker is used as L.
        this.linker = (L) linker;
    }

    public final boolean isAttached() {
        return lifecycleSubject.getValue() == Event.ATTACH;
    }

    /**
     * Called by the owning router; the ATTACH event is emitted before onAttach runs, so
     * subscriptions scoped to this controller can be made inside onAttach.
     */
    public final void dispatchAttach(Bundle savedInstanceState) {
        // Emitting first makes isAttached already true inside onAttach.
        lifecycleSubject.onNext(Event.ATTACH);
        onAttach(savedInstanceState);
    }

    /**
     * onDetach runs while the scope is still open; the DETACH event then disposes every scoped
     * subscription.
     */
    public final void dispatchDetach() {
        // isAttached is still true inside onDetach, because the event is emitted afterwards.
        onDetach();
        lifecycleSubject.onNext(Event.DETACH);
    }

    public void onAttach(Bundle savedInstanceState) {
    }

    public void onDetach() {
    }

    /**
     * The hosting activity received a new intent while this controller is attached.
     */
    public void onNewIntent(Intent intent) {
    }

    @Override
    public Observable<Event> lifecycle() {
        // hide stops callers from casting back to the subject and emitting events themselves.
        return lifecycleSubject.hide();
    }

    @Override
    public CorrespondingEventsFunction<Event> correspondingEvents() {
        return CORRESPONDING_EVENTS;
    }

    @Override
    public Event peekLifecycle() {
        return lifecycleSubject.getValue();
    }
}

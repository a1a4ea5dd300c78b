/*
 * Keeps a router tree in step with the hosting screen. Attach, detach and new-intent calls flow
 * from each node down through its children list, and the attached flag turns repeated attach or
 * detach calls into no-ops. Linker binding and injection happen in the constructor, before any
 * subclass code runs.
 */
package app.core.foundation.framework.base;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.framework.BaseComponent;
import app.framework.BaseController;

/**
 * Root of every router ("linker"): it owns one controller and the component that injects it, and
 * keeps the child routers attached below it. Attaching a host attaches its controller first and
 * then calls {@link #onAttach()}, where subclasses build and attach their children; detaching
 * detaches the children (last attached first), then this host, then its controller.
 */
public class ControllerHost<C extends BaseController, L, Comp> {
    private final C controller;
    private final Comp component;
    private final List<ControllerHost<?, ?, ?>> children = new ArrayList<>();
    /**
     * Set before the controller attaches, so a nested dispatchAttach during onAttach returns
     * early. It is cleared only after the controller has detached.
     */
    private boolean attached;

    /**
     * The controller learns its linker here, and a component that is a {@link BaseComponent}
     * injects the controller at once, so a subclass constructor may use injected members.
     */
    @SuppressWarnings("unchecked")
    public ControllerHost(C controller, Comp component) {
        this.controller = controller;
        this.component = component;
        controller.bindLinker(this);
        // A component of any other type is kept but injects nothing.
        if (component instanceof BaseComponent) {
            ((BaseComponent<C>) component).inject(controller);
        }
    }

    public final C getController() {
        return controller;
    }

    public final Comp getComponent() {
        return component;
    }

    public final boolean isAttached() {
        return attached;
    }

    /**
     * A child that is already attached to this host is not attached twice.
     */
    public void attachChild(ControllerHost<?, ?, ?> child) {
        if (child == null || children.contains(child)) {
            return;
        }
        children.add(child);
        // The child attaches at once with no saved state, whether or not this host is itself
        // attached.
        child.dispatchAttach(null);
    }

    /**
     * Only a child of this host is detached; any other router is left alone.
     */
    public void detachChild(ControllerHost<?, ?, ?> child) {
        if (child == null || !children.remove(child)) {
            return;
        }
        child.dispatchDetach();
    }

    /**
     * Called by the screen, dialog or parent that hosts this router. A second call while attached
     * does nothing.
     */
    public final void dispatchAttach(Bundle savedInstanceState) {
        if (attached) {
            return;
        }
        attached = true;
        controller.dispatchAttach(savedInstanceState);
        onAttach();
    }

    public final void dispatchDetach() {
        if (!attached) {
            return;
        }
        // Walking from the end detaches children in reverse attach order, e.g. A, B, C detach as
        // C, B, A, each taking its own subtree down first.
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).dispatchDetach();
        }
        // Clearing means a later re-attach starts with no children, so subclasses must attach them
        // again in onAttach.
        children.clear();
        onDetach();
        controller.dispatchDetach();
        // Cleared last, so a dispatchDetach made during the teardown returns at once.
        attached = false;
    }

    /**
     * A new intent for the hosting activity reaches this controller and then every attached
     * child, in attach order.
     */
    public final void dispatchNewIntent(Intent intent) {
        controller.onNewIntent(intent);
        // Iterating a copy lets a child's handler attach or detach children of this host without a
        // ConcurrentModificationException. This runs whether or not the host is attached.
        for (ControllerHost<?, ?, ?> child : new ArrayList<>(children)) {
            child.dispatchNewIntent(intent);
        }
    }

    /**
     * Runs after the controller's onAttach; subclasses attach their children here.
     */
    public void onAttach() {
    }

    /**
     * Runs after the children are detached and before the controller's onDetach.
     */
    public void onDetach() {
    }
}

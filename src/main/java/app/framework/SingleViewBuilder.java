/*
 * Adds view creation to BaseBuilder: createView takes the inflater from the parent group's context
 * and hands it, with that same parent, to the subclass's inflateView.
 */
package app.framework;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.arch.mvp.base.BaseBuilder;

/**
 * Builder of a router whose part of the screen is one inflated view.
 */
public abstract class SingleViewBuilder<V extends View, R, D> extends BaseBuilder<R, D> {

    public SingleViewBuilder(D dependency) {
        super(dependency);
    }

    /**
     * The parent only lends its layout parameters; implementations inflate without attaching.
     */
    protected abstract V inflateView(LayoutInflater inflater, ViewGroup parentViewGroup);

    /**
     * Inflates with the parent's context, so the view follows the parent's theme and skin.
     */
    public final V createView(ViewGroup parentViewGroup) {
        // The parent must not be null, since its context is read before inflateView runs.
        return inflateView(LayoutInflater.from(parentViewGroup.getContext()), parentViewGroup);
    }
}

package app.core.arch.mvp.base;

/**
 * Presenter of a controller that has no view of its own (for example one that only shows a
 * dialog); presenters with a view or a list-item binder extend it.
 */
public class Presenter {
}

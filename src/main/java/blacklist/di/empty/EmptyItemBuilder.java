/*
 * Builds one empty-state list item. build() creates a fresh binder and controller and wraps them
 * in a scope that can make the presenter. It then assembles a component from that scope and the
 * parent dependency, and returns a linker holding binder, controller and component. Each build()
 * call yields a separate set, so two items never share a binder or presenter.
 */
package blacklist.di.empty;

import com.lorvodex.xhs.v2.blacklist.item.empty.BlackEmptyItemBinder;

import kotlin.jvm.internal.Intrinsics;

import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

public final class EmptyItemBuilder extends BaseModuleBuilder<BlackEmptyItemBinder, EmptyItemLinker, EmptyItemBuilder.EmptyItemDependency> {

    public interface EmptyItemComponent extends BaseComponent<EmptyItemController> {
    }

    public static final class EmptyItemScope extends BaseModuleBuilderModule<BlackEmptyItemBinder, EmptyItemController> {
        public EmptyItemScope(BlackEmptyItemBinder blackEmptyItemBinder, EmptyItemController emptyItemController) {
            super(blackEmptyItemBinder, emptyItemController);
        }

        /**
         * Returns a new presenter around this scope's binder on every call. Reuse within one item
         * comes from the component caching the result, not from this method.
         */
        public final EmptyItemPresenter presenter() {
            return new EmptyItemPresenter(getBinder());
        }
    }

    public interface EmptyItemDependency {
    }

    public EmptyItemBuilder(EmptyItemDependency dependency) {
        // The base class receives the dependency before this null check runs, so a null argument
        // is only rejected after the superclass constructor has finished.
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    public final EmptyItemLinker build() {
        BlackEmptyItemBinder create = createBinder();
        EmptyItemController emptyItemController = new EmptyItemController();
        EmptyItemComponentImpl.EmptyItemComponentBuilder builder = EmptyItemComponentImpl.builder();
        builder.dependency(getDependency());
        // The scope is given the same binder and controller that the linker receives below, so the
        // presenter and the linker work on one binder.
        builder.module(new EmptyItemScope(create, emptyItemController));
        EmptyItemComponent build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "component");
        return new EmptyItemLinker(create, emptyItemController, build);
    }

    @Override
    public BlackEmptyItemBinder createBinder() {
        return new BlackEmptyItemBinder();
    }
}

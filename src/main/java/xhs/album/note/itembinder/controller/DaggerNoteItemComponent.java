/*
 * Wires a NoteItemController from a presenter module and the note item dependency. The Builder
 * collects both, build checks they are set and constructs the component, and the constructor keeps
 * the dependency and memoizes a presenter provider made from the module. Each inject call then
 * binds that single presenter to the controller and copies the activity, repo and select subject
 * from the dependency onto it through NoteItemMembersInjector, failing fast if any of them is
 * null.
 */
package xhs.album.note.itembinder.controller;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.album.collections.notes.CollectionsNoteStore;
import app.framework.ControllerBinder;

import kotlin.Unit;

public final class DaggerNoteItemComponent implements NoteItemBuilder.NoteItemComponent {

    // supplies the activity, repo and select subject injected into the controller
    public final NoteItemBuilder.NoteItemDependency dependency;

    /**
     * Wrapped in DoubleCheck, so module.presenter() runs once on the first get() and every later
     * injection reuses that presenter.
     */
    public Provider<NoteItemPresenter> _dd_NoteItemPresenter_presenter;

    public DaggerNoteItemComponent(NoteItemBuilder.NoteItemPresenterModule module,
                                    NoteItemBuilder.NoteItemDependency noteItemDependency) {
        this.dependency = noteItemDependency;

        initialize(module, noteItemDependency);
    }

    public static DaggerNoteItemComponent.Builder repo() {
        return new DaggerNoteItemComponent.Builder();
    }

    public final void initialize(final NoteItemBuilder.NoteItemPresenterModule module,
                            final NoteItemBuilder.NoteItemDependency noteItemDependency) {
        // The dependency argument is not used here; only the module feeds the presenter provider.
        this._dd_NoteItemPresenter_presenter
            = dagger.internal.DoubleCheck
                .provider(NoteItemPresenterFactory
                    .create(module));
    }

    @Override
    public void inject(final NoteItemController controller) {
        injectController(controller);
    }

    public final NoteItemController injectController(final NoteItemController controller) {
        // The presenter is bound before the dependency fields are copied, and it comes from the
        // memoized provider, so injecting twice binds the same presenter instance.
        ControllerBinder.bind(controller, this._dd_NoteItemPresenter_presenter.get());

        XhsActivity activity = dependency.activity();
        // checkNotNull throws a NullPointerException with this message if the dependency returns
        // null, before the controller's field is written.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        NoteItemMembersInjector.injectActivity(controller, activity);

        CollectionsNoteStore repo = dependency.repo();
        dagger.internal.Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable component method");
        NoteItemMembersInjector.injectRepo(controller, repo);

        io.reactivex.subjects.PublishSubject<Unit> selectSubject = dependency.selectSubject();
        dagger.internal.Preconditions.checkNotNull(selectSubject, "Cannot return null from a non-@Nullable component method");
        NoteItemMembersInjector.injectSelectSubject(controller, selectSubject);

        return controller;
    }

    public static final class Builder {

        public NoteItemBuilder.NoteItemPresenterModule module;

        public NoteItemBuilder.NoteItemDependency dependency;

        public Builder() {
        }

        /**
         * Constructs a new instance of NoteItemComponent
         */
        public final NoteItemBuilder.NoteItemComponent build() {
            // Both setters must have been called first; otherwise checkBuilderRequirement throws
            // IllegalStateException naming the missing type.
            dagger.internal.Preconditions.checkBuilderRequirement(module, NoteItemBuilder.NoteItemPresenterModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(dependency, NoteItemBuilder.NoteItemDependency.class);

            return new DaggerNoteItemComponent(module, dependency);
        }

        /**
         * Rejects null immediately, so a null module fails here rather than later in build.
         */
        public final DaggerNoteItemComponent.Builder module(final NoteItemBuilder.NoteItemPresenterModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public final DaggerNoteItemComponent.Builder dependency(final NoteItemBuilder.NoteItemDependency dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }
}

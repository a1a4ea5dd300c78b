/*
 * Dependency injection component for NoteCardController2. Its builder takes a
 * NoteCardPresenterHolder module and a NoteCardDependency. inject() fills a controller with a
 * presenter from the module, plus the activity, album model and event subject read from the
 * dependency. The presenter provider is set up once at construction, but the dependency methods
 * are called again on every injection.
 */
package app.album.note.controller;

import app.album.note.controller.NoteCardBuilder.NoteCardComponent;
import app.album.note.controller.NoteCardBuilder.NoteCardDependency;
import app.album.note.controller.NoteCardBuilder.NoteCardPresenterHolder;
import album.notes.model.AlbumNotesModel;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import app.framework.ControllerBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class NoteCardComponentImpl implements NoteCardComponent {
    private Provider<NoteCardPresenter> presenterProvider;
    private final NoteCardDependency dependency;

    public static final class NoteCardComponentBuilder {
        private NoteCardPresenterHolder module;
        private NoteCardDependency dependency;

        public NoteCardComponentBuilder setModule(NoteCardPresenterHolder module) {
            this.module = (NoteCardPresenterHolder) Preconditions.checkNotNull(module);
            return this;
        }

        public NoteCardComponentBuilder setDependency(NoteCardDependency dependency) {
            this.dependency = (NoteCardDependency) Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * Both setters must have run first. checkBuilderRequirement throws IllegalStateException
         * naming the missing class if either field is still null.
         */
        public NoteCardComponent build() {
            Preconditions.checkBuilderRequirement(this.module, NoteCardPresenterHolder.class);
            Preconditions.checkBuilderRequirement(this.dependency, NoteCardDependency.class);
            return new NoteCardComponentImpl((NoteCardPresenterHolder) module, (NoteCardDependency) dependency);
        }
    }

    private void initialize(NoteCardPresenterHolder module, NoteCardDependency dependency) {
        // DoubleCheck memoizes the factory, so every inject() on this component gets the same
        // presenter, created on the first get().
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
    }

    private NoteCardController2 injectMembers(NoteCardController2 instance) {
        // The presenter is injected first, so the first injection is also what triggers its
        // creation.
        ControllerBinder.injectPresenter(instance, (NoteCardPresenter) this.presenterProvider.get());
        // Each dependency method must return non-null. A null makes checkNotNull throw
        // NullPointerException with the quoted message, and the presenter has already been
        // injected by then.
        NoteCardControllerInjector.injectActivity(instance, (XhsActivity) Preconditions.checkNotNull(this.dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        NoteCardControllerInjector.injectAlbumRepository(instance, (AlbumNotesModel) Preconditions.checkNotNull(this.dependency.trackerComponent(), "Cannot return null from a non-@Nullable component method"));
        NoteCardControllerInjector.injectSelect(instance, (io.reactivex.subjects.PublishSubject<Unit>) Preconditions.checkNotNull(this.dependency.events(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static NoteCardComponentBuilder builder() {
        return new NoteCardComponentBuilder();
    }

    @Override
    public void inject(NoteCardController2 controller) {
        injectMembers(controller);
    }

    private NoteCardComponentImpl(NoteCardPresenterHolder module, NoteCardDependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }
}

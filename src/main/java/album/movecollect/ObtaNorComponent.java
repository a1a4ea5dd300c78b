/*
 * Injects a MoveCollectController from two sources. The router module supplies the presenter, the
 * board detail and the dialog through three factories. The dependency supplies the activity, the
 * album notes model and the move event subject. The builder requires both sources before build.
 * The constructor stores the dependency, then wraps each module factory in DoubleCheck, so each of
 * those three values is created at most once per component and shared across injections. The
 * dependency's three values are fetched again on every injection.
 */
package album.movecollect;

import app.framework.ControllerBinder;
import album.notes.model.AlbumNotesModel;

import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.v2.base.MatrixDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ObtaNorComponent implements MoveCollectBuilder.MoveCollectComponent {
    /**
     * Set in initialize; each of the three providers memoizes its first result.
     */
    public Provider<MoveCollectPresenter> presenterProvider;
    public Provider<ObtaNorDetail> detailProvider;
    public Provider<MatrixDialog> dialogProvider;
    public final MoveCollectBuilder.MoveCollectDependency dependency;

    @Override
    public void inject(final MoveCollectController controller) {
        this.injectMembers(controller);
    }

    public final MoveCollectController injectMembers(MoveCollectController controller) {
        // The presenter goes in through ControllerBinder, and the remaining five values go in
        // through MoveCollectInjector.
        ControllerBinder.setPresenter(controller, this.presenterProvider.get());
        XhsActivity activity = this.dependency.activity();
        // A null from the dependency throws here, leaving the controller with only the fields set
        // so far.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        MoveCollectInjector.setActivity(controller, activity);
        AlbumNotesModel albumNotesModel = this.dependency.albumNotesModel();
        Preconditions.checkNotNull(albumNotesModel, "Cannot return null from a non-@Nullable component method");
        MoveCollectInjector.setAlbumRepository(controller, albumNotesModel);
        MoveCollectInjector.setObtaNorDetail(controller, (ObtaNorDetail)this.detailProvider.get());
        PublishSubject moveEventSubject = this.dependency.moveEventSubject();
        Preconditions.checkNotNull(moveEventSubject, "Cannot return null from a non-@Nullable component method");
        MoveCollectInjector.setMoveEventSubject(controller, moveEventSubject);
        MoveCollectInjector.setDialog(controller, (MatrixDialog)this.dialogProvider.get());
        return controller;
    }

    public final void initialize(MoveCollectBuilder.MoveCollectRouter module, MoveCollectBuilder.MoveCollectDependency dependency) {
        // DoubleCheck calls the underlying factory on the first get only and returns that same
        // instance afterwards.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
        this.detailProvider = DoubleCheck.provider(ObtaNorDetailFactory.create(module));
        this.dialogProvider = DoubleCheck.provider(DialogFactory.create(module));
    }

    public static ObtaNorComponentBuilder builder() {
        return new ObtaNorComponentBuilder();
    }

    public ObtaNorComponent(MoveCollectBuilder.MoveCollectRouter module, MoveCollectBuilder.MoveCollectDependency dependency) {
        this.dependency = dependency;
        // The dependency is stored first, before initialize builds the module-backed providers.
        this.initialize(module, dependency);
    }

    /**
     * Both setters reject null immediately, and build rejects a builder where either value was
     * never set.
     */
    public static final class ObtaNorComponentBuilder {
        public MoveCollectBuilder.MoveCollectRouter module;
        public MoveCollectBuilder.MoveCollectDependency dependency;

        @NotNull
        public ObtaNorComponentBuilder setModule(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
            Preconditions.checkNotNull(module);
            this.module = (MoveCollectBuilder.MoveCollectRouter)module;
            return this;
        }

        @NotNull
        public ObtaNorComponentBuilder setDependency(@NotNull MoveCollectBuilder.MoveCollectDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = (MoveCollectBuilder.MoveCollectDependency)dependency;
            return this;
        }

        @NotNull
        public MoveCollectBuilder.MoveCollectComponent build() {
            // Throws IllegalStateException naming the missing class if setModule or setDependency
            // was skipped.
            Preconditions.checkBuilderRequirement(this.module, MoveCollectBuilder.MoveCollectRouter.class);
            Preconditions.checkBuilderRequirement(this.dependency, MoveCollectBuilder.MoveCollectDependency.class);
            return (MoveCollectBuilder.MoveCollectComponent)(new ObtaNorComponent(this.module, this.dependency));
        }
    }
}

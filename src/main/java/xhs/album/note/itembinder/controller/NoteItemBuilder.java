package xhs.album.note.itembinder.controller;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.album.note.controller.NoteCardController;
import app.album.collections.notes.CollectionsNoteStore;
import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

import kotlin.Unit;

/**
 * Builds one note item unit: a NoteCardController binder, its NoteItemController, and a router
 * that holds both with the component.
 */
public final class NoteItemBuilder extends BaseModuleBuilder<NoteCardController, NoteItemRouter, NoteItemBuilder.NoteItemDependency> {

    /**
     * Dependencies needed to build the note item component.
     */
    public interface NoteItemDependency {

        /**
         * Store whose toggleNoteSelection results drive the list updates in the controller.
         */
        CollectionsNoteStore repo();

        XhsActivity activity();

        /**
         * Subject the controller signals after each handled card, like or checkbox click.
         */
        io.reactivex.subjects.PublishSubject<Unit> selectSubject();
    }

    /**
     * Injects [NoteItemController]; depends on [NoteItemBuilder.NoteItemDependency].
     */
    public interface NoteItemComponent extends BaseComponent<NoteItemController> {
    }

    /**
     * Module that provides the [NoteItemPresenter] for the [NoteCardController] binder.
     */
    public static final class NoteItemPresenterModule extends BaseModuleBuilderModule<NoteCardController, NoteItemController> {

        /**
         * @param binder        The [NoteCardController] instance.
         * @param controller   The [NoteItemController] instance.
         */
        public NoteItemPresenterModule(NoteCardController binder, NoteItemController controller) {
            super(binder, controller);
        }

        /**
         * Create a [NoteItemPresenter] instance which need [NoteCardController].
         */
        public final NoteItemPresenter presenter() {
            return new NoteItemPresenter(getBinder());
        }
    }

    /**
     * Build an instance of [NoteCardController].
     */
    @Override
    public NoteCardController createBinder() {
        // Only the fifth builder argument is set. A fresh builder is created on every call.
        return new NoteCardController.NoteCardControllerBuilder(null, null, null, null, 15, null).build();
    }

    /**
     * Build an instance of [NoteItemRouter].
     */
    public final NoteItemRouter build() {
        // The binder must exist before the module is made, because the module hands it to the
        // presenter.
        NoteCardController binder = createBinder();
        NoteItemController controller = new NoteItemController();
        // The dependency given to the constructor is cast back to NoteItemDependency. Both it and
        // the module must be set before build.
        NoteItemComponent component = DaggerNoteItemComponent
                .repo()
                .dependency((NoteItemDependency) getDependency())
                .module(new NoteItemPresenterModule(binder, controller))
                .build();
        return new NoteItemRouter(binder, controller, component);
    }

    public NoteItemBuilder(NoteItemDependency noteItemDependency) {
        super(noteItemDependency);
    }
}

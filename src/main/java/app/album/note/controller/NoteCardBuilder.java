/*
 * Assembles one note card unit: a NoteCardController holding the card's item components, a
 * NoteCardController2, and a component built by NoteCardComponentImpl from the dependency and a
 * module that wraps both. build() needs the dependency given at construction, because the
 * component builder rejects a null one. The three pieces are returned together in one wrapper.
 */
package app.album.note.controller;

import album.notes.model.AlbumNotesModel;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

import kotlin.Unit;

public final class NoteCardBuilder extends BaseModuleBuilder<NoteCardController, app.album.note.controller.NoteCardComponent, NoteCardBuilder.NoteCardDependency> {
    @Override
    public NoteCardController createBinder() {
        // Flag 15 is binary 1111, so every component argument is replaced by a fresh default and
        // the nulls passed here are never used.
        return new NoteCardController.NoteCardControllerBuilder(null, null, null, null, 15, null).build();
    }

    public final app.album.note.controller.NoteCardComponent build() {
        NoteCardController binder = createBinder();
        NoteCardController2 controller = new NoteCardController2();
        NoteCardComponentImpl.NoteCardComponentBuilder builder = NoteCardComponentImpl.builder();
        Object dependency = getDependency();
        builder.setDependency((NoteCardDependency) dependency);
        builder.setModule(new NoteCardPresenterHolder(binder, controller));
        // This is the nested NoteCardComponent interface. The returned type is the separate class
        // app.album.note.controller.NoteCardComponent, which wraps the binder, the controller and
        // this component.
        NoteCardComponent component = builder.build();
        return new app.album.note.controller.NoteCardComponent(binder, controller, component);
    }

    public NoteCardBuilder(NoteCardDependency dependency) {
        super(dependency);
    }

    public interface NoteCardDependency {
        XhsActivity activity();

        io.reactivex.subjects.PublishSubject<Unit> events();

        AlbumNotesModel trackerComponent();
    }

    public static final class NoteCardPresenterHolder extends BaseModuleBuilderModule<NoteCardController, NoteCardController2> {
        /**
         * Makes a new presenter around the binder on every call. NoteCardComponentImpl wraps this
         * in DoubleCheck, so one component creates it only once.
         */
        public final NoteCardPresenter presenter() {
            return new NoteCardPresenter(getBinder());
        }

        public NoteCardPresenterHolder(NoteCardController binder, NoteCardController2 controller) {
            super(binder, controller);
        }
    }

    public interface NoteCardComponent extends BaseComponent<NoteCardController2> {
    }
}

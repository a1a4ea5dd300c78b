/*
 * Builds the album board screen. It inflates an AlbumView, creates an AlbumBoardController, and
 * builds a component from the dependency and a module holding view, controller and activity. It
 * then returns a MoveCollectPresenter wrapping all three. The module supplies the activity, an
 * adapter, two item binders, an AlbumNotesModel, an AlbumViewController over the view, and two
 * PublishSubjects, one for board clicks and one for Unit refresh signals. AlbumComponent extends
 * both child builders' dependency interfaces so it can feed MoveCollectBuilder and
 * NoteCardBuilder.
 */
package album.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.framework.SingleViewModule
import obtanor.adapter.BoardItemBinder
import obtanor.adapter.EmptyNoteBinder
import album.movecollect.MoveCollectBuilder
import album.notes.model.AlbumNotesModel
import album.movecollect.ObtaNorAdapter
import app.album.note.controller.NoteCardBuilder
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.album.AlbumView
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

class AlbumBuilder(dependency: AlbumDependency) : SingleViewBuilder<AlbumView, MoveCollectPresenter, AlbumBuilder.AlbumDependency>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AlbumView {
        // False keeps the view detached; the cast fails at runtime unless the layout root is an
        // AlbumView.
        return inflater.inflate(R.layout.v2_album_activity, parentViewGroup, false) as AlbumView
    }

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): MoveCollectPresenter {
        val view = createView(parentViewGroup)
        val controller = AlbumBoardController()
        // A new component and module per call means two built screens share no subjects, binders
        // or model.
        val component = AlbumComponent2.builder()
                .setDependencies(dependency)
                .setModule(AlbumModule(view, controller, activity))
                .build()
        return MoveCollectPresenter(view, controller, component)
    }

    interface AlbumDependency
    interface AlbumComponent : BaseComponent<AlbumBoardController>, MoveCollectBuilder.MoveCollectDependency, NoteCardBuilder.NoteCardDependency {
        fun inject3(controller: AlbumNotesModel)
    }

    @Module
    class AlbumModule constructor(
            view: AlbumView,
            controller: AlbumBoardController,
            private val activity: XhsActivity) :
            SingleViewModule<AlbumView, AlbumBoardController>(view, controller) {

        @Provides
        fun activity(): XhsActivity {
            return activity
        }

        @Provides
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        fun provideBinder(): BoardItemBinder {
            return BoardItemBinder()
        }

        @Provides
        fun provideClickSubject(): PublishSubject<ObtaNorAdapter.BoardClickInfo> {
            // Unscoped, so each request gets a separate PublishSubject; an emitter and a listener
            // see each other's events only if they receive the same instance.
            return PublishSubject.create()
        }

        @Provides
        fun provideStateHolder() = AlbumNotesModel()

        @Provides
        fun provideRepo(): EmptyNoteBinder {
            return EmptyNoteBinder()
        }

        @Provides
        fun provideRefreshSubject(): PublishSubject<Unit> {
            // Like the click subject, each injection of this Unit refresh subject is a distinct
            // instance.
            return PublishSubject.create()
        }

        @Provides
        fun presenter(): AlbumViewController {
            return AlbumViewController(view)
        }
    }
}

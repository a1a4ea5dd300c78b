/*
 * Builds the move-collect dialog. It inflates the board-chooser layout as a MoveCollectDialogView,
 * pairs it with a new MoveCollectController, and builds a Dagger component whose module is the
 * nested MoveCollectRouter. That module provides a presenter over the view, the album data taken
 * from the passed AlbumDetail, and the hosting MatrixDialog. The parent must supply the activity,
 * an AlbumNotesModel and a PublishSubject of BoardClickInfo events. Each build call creates a
 * fresh view, controller and component, so calls share only the dependency.
 */
package album.movecollect

import album.movecollect.MoveCollectBuilder.MoveCollectDependency

import album.movecollect.MoveCollectBuilder.MoveCollectComponent
import album.movecollect.MoveCollectRouter as MoveCollectLinker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.entities.ObtaNorDetail
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.matrix.v2.base.MatrixDialog
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.album.movedialog.MoveCollectDialogView
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.client.foundation.framework.builder.ViewRouter
import l.f0.u1.r0.b.albumdetail.AlbumDetail
import album.notes.model.AlbumNotesModel
import dagger.Component
import dagger.Module
import dagger.Provides

class MoveCollectBuilder(dependency: MoveCollectDependency) :
        SingleViewBuilder<MoveCollectDialogView, MoveCollectLinker, MoveCollectBuilder.MoveCollectDependency>(
                dependency) {

    /**
     * Passing false returns the view unattached, so the caller decides when it joins the parent;
     * the cast throws if the layout root is not a MoveCollectDialogView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MoveCollectDialogView
            = inflater.inflate(R.layout.profile_choose_board_view, parentViewGroup, false) as MoveCollectDialogView

    fun build(dialog: MatrixDialog, container: ViewGroup, albumDetail: AlbumDetail): MoveCollectLinker {
        val view = createView(container)
        val controller = MoveCollectController()
        // The router instance serves as the Dagger module, so the presenter, detail and dialog
        // bindings come from the objects passed into this call.
        val component = MoveCollectRouter(view, controller, dialog, albumDetail).run {
            ObtaNorComponent.builder()
                    .setDependency(dependency)
                    .setModule(this)
                    .build()
        }
        // The returned object wraps the same view and controller given to the module, so it and
        // the component refer to one pair.
        return MoveCollectLinker(view, controller, component)
    }

    @Module
    class MoveCollectRouter constructor(view: MoveCollectDialogView,
                                      controller: MoveCollectController,
                                      private val dialog: MatrixDialog, private val albumDetail: AlbumDetail)
        : ViewRouter<MoveCollectDialogView, MoveCollectController>(view, controller) {

        @Provides
        fun presenter() = MoveCollectPresenter(view)

        /**
         * Only albumData is exposed, so injected code receives an ObtaNorDetail rather than the
         * whole AlbumDetail.
         */
        @Provides
        fun detail(): ObtaNorDetail = albumDetail.albumData

        @Provides
        fun dialogHost() = dialog
    }

    @Component(dependencies = [MoveCollectDependency::class], modules = [MoveCollectRouter::class])
    @AlbumNotesScope
    interface MoveCollectComponent : BaseComponent<MoveCollectController> {
    }

    /**
     * The subject is a PublishSubject, so a subscriber gets only the board clicks emitted after it
     * subscribes.
     */
    interface MoveCollectDependency  {
        fun activity(): XhsActivity
        fun albumNotesModel(): AlbumNotesModel
        fun moveEventSubject(): io.reactivex.subjects.PublishSubject<ObtaNorAdapter.BoardClickInfo>
    }
}

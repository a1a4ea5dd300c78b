/*
 * Builds the album collections screen. It inflates a CollectionsView, creates an
 * AlbumCollectionsController, and builds a component from the dependency and a module holding
 * view, controller and activity. It then returns a CollectionsRouter over them. The module
 * supplies a CollectionsNoteStore, the activity, an adapter, a Unit refresh subject, the target
 * board id taken from the launching intent, and a presenter over the view.
 */
package app.album.collections

import android.view.LayoutInflater
import android.view.ViewGroup
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.framework.SingleViewModule
import xhs.album.note.itembinder.controller.NoteItemBuilder
import app.album.collections.notes.CollectionsNoteStore
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.album.collections.CollectionsView
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

class CollectionsBuilder(dependency: CollectionsDependency) : SingleViewBuilder<CollectionsView, CollectionsRouter, CollectionsBuilder.CollectionsDependency>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CollectionsView {
        // False keeps the view unattached; the cast fails if the layout root is not a
        // CollectionsView.
        return inflater.inflate(R.layout.v2_album_collections_activity, parentViewGroup, false) as CollectionsView
    }

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): CollectionsRouter {
        val view = createView(parentViewGroup)
        val controller = AlbumCollectionsController()
        // The graph is rebuilt per call; with no scopes, each injection site gets its own
        // instance.
        val component = DaggerCollectionsComponent.builder()
                .setDependency(dependency)
                .setModule(CollectionsModule(view, controller, activity))
                .build()
        return CollectionsRouter(view, controller, component)
    }

    /**
     * Inheriting NoteItemBuilder's dependency lets this component be passed as that child
     * builder's dependency.
     */
    interface CollectionsComponent : BaseComponent<AlbumCollectionsController>, NoteItemBuilder.NoteItemDependency

    interface CollectionsDependency

    @Module
    class CollectionsModule constructor(view: CollectionsView, controller: AlbumCollectionsController, private val activity: XhsActivity) : SingleViewModule<CollectionsView, AlbumCollectionsController>(view, controller) {

        @Provides
        fun provideNoteStore(): CollectionsNoteStore {
            return CollectionsNoteStore()
        }

        @Provides
        fun activity(): XhsActivity {
            return activity
        }

        @Provides
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        fun provideRefreshSubject(): PublishSubject<Unit> {
            return PublishSubject.create()
        }

        @Provides
        fun getTargetBoardId(): String {
            // The intent extra is read on every injection; a missing extra falls back to an empty
            // string, keeping this unqualified String binding non-null for every String request in
            // the graph.
            return activity.intent.getStringExtra("targetBoardId") ?: ""
        }

        @Provides
        fun presenter(): CollectionsPresenter {
            return CollectionsPresenter(view)
        }
    }
}

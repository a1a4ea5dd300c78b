/*
 * Builds the note-board editing screen. It inflates edit_note_board as an EditBoardView, creates
 * an EditBoardController, and builds a component from EditBoardModule with the builder's
 * dependency as its parent. The module is also a ViewRouter and provides one presenter and the
 * activity per component. Because the component extends DialogBuilder.DialogDependency, it can be
 * handed to a DialogBuilder as that builder's parent.
 */
package l.f0.u1.r0.editboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.board.EditBoardView
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.client.foundation.framework.builder.ViewRouter
import ui.finish.dialog.DialogBuilder
import dagger.Component
import dagger.Module
import dagger.Provides

class EditBoardBuilder(dependency: EditBoardDependency) : SingleViewBuilder<EditBoardView, EditBoardRouter, EditBoardBuilder.EditBoardDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): EditBoardRouter {
        val view = createView(parentViewGroup)
        val controller = EditBoardController()
        // The module is built from this call's view, controller and activity, so each build call
        // gets its own component.
        val component = EditBoardModule(view, controller, activity).run {
            EditBoardComponentImpl
                    .builder()
                    .setParentComponent(dependency)
                    .setModule(this)
                    .build()
        }
        return EditBoardRouter(view, controller, component)
    }

    /**
     * Extending DialogDependency means this component must satisfy whatever bindings that
     * interface declares.
     */
    @Component(dependencies = [EditBoardDependency::class], modules = [EditBoardModule::class])
    @EditBoardScope
    interface EditBoardComponent : BaseComponent<EditBoardController>, DialogBuilder.DialogDependency

    interface EditBoardDependency

    /**
     * Passing false leaves attaching the view to the caller; the cast throws if the layout root is
     * not an EditBoardView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EditBoardView {
        return inflater.inflate(R.layout.edit_note_board, parentViewGroup, false) as EditBoardView
    }

    @Module
    class EditBoardModule constructor(view: EditBoardView, controller: EditBoardController, private val activity: XhsActivity)
        : ViewRouter<EditBoardView, EditBoardController>(view, controller) {

        /**
         * Scoped, so one presenter is shared across the component.
         */
        @EditBoardScope
        @Provides
        fun presenter() = EditBoardPresenter(view)

        @EditBoardScope
        @Provides
        fun activity() = activity
    }
}

/*
 * Builds the privacy-policy dialog. build inflates the view, creates a PrivacyDialogFragment as
 * its controller, and wires both into a Dagger component through DialogModule, along with the
 * dialog type and the parent dependencies. It returns a router that holds all three. The parent
 * dependencies supply an events subject and the host activity.
 */
package app.privacy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.core.arch.mvp.base.SingleViewScope
import com.lorvodex.xhs.R
import com.lorvodex.xhs.privacypolicy.PrivacyPolicyView
import dagger.Component
import dagger.Module
import dagger.Provides

class PrivacyPolicyBuilder(
    dependency: DialogDependencies,
    @JvmField val dialogType: DialogType
) : SingleViewBuilder<PrivacyPolicyView, PrivacyPolicyRouter, PrivacyPolicyBuilder.DialogDependencies>(dependency) {

    fun build(parentViewGroup: ViewGroup): PrivacyPolicyRouter {
        val view = createView(parentViewGroup)
        val interactor = PrivacyDialogFragment()
        val component = PrivacyDialogComponent.builder()
            .setDependencies(dependency)
            .setModule(DialogModule(view, interactor, dialogType))
            .build()

        return PrivacyPolicyRouter(view, interactor, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PrivacyPolicyView {
        // Passing false leaves attaching to the caller. The cast requires the root of the layout
        // to be a PrivacyPolicyView.
        return inflater.inflate(R.layout.privacy_policy_dialog, parentViewGroup, false) as PrivacyPolicyView
    }

    @Component(
        dependencies = [DialogDependencies::class],
        modules = [DialogModule::class]
    )
    interface DialogComponent : BaseComponent<PrivacyDialogFragment>

    @Module
    class DialogModule(
        view: PrivacyPolicyView,
        controller: PrivacyDialogFragment,
        val dialogType: DialogType
    ) : SingleViewScope<PrivacyPolicyView, PrivacyDialogFragment>(view, controller) {

        @Provides
        fun presenter(): PrivacyPolicyPresenter {
            // The presenter wraps the same view instance that the module was built with.
            return PrivacyPolicyPresenter(view)
        }

        /**
         * Hands the dialog type given to the builder to whatever the component injects.
         */
        @Provides
        fun dialogType(): DialogType = dialogType

    }

    interface DialogDependencies {

        /**
         * Parents must supply this event subject and the hosting activity for the component to be
         * built.
         */
        fun events(): io.reactivex.subjects.PublishSubject<Unit>

        fun activity(): AppCompatActivity

    }

}

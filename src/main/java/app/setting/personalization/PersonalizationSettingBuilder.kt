/*
 * Builds the personalization settings screen. It creates the view and a controller, then wires
 * both, with the activity, into a component built from the injected dependency. The three are
 * returned together as a PersonalizationLinker.
 */
package app.setting.personalization

import android.view.LayoutInflater
import android.view.ViewGroup
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.framework.SingleViewRouter
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.R
import com.lorvodex.xhs.ui.setting.personalization.PersonalizationSettingView

class PersonalizationSettingBuilder(dependency: PersonalizationSettingDependency)
    : SingleViewBuilder<PersonalizationSettingView, PersonalizationLinker, PersonalizationSettingBuilder.PersonalizationSettingDependency>(dependency) {

    /**
     * Each call creates a new view, controller and component, so linkers from separate calls share
     * only the dependency.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): PersonalizationLinker {
        val personalizationSettingView = createView(parentViewGroup)
        val controller = PersonalizationController()
        val component = PersonalizationComponentImpl
                .builder()
                .setDependency(dependency)
                .setModule(PersonalizationSettingScope(personalizationSettingView, controller, activity))
                .build()

        return PersonalizationLinker(
                personalizationSettingView,
                controller,
                component
        )
    }


    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PersonalizationSettingView {
        // attachToRoot is false, so the parent only supplies layout parameters and is not given
        // the view here. The cast fails if the layout's root is not a PersonalizationSettingView.
        return inflater.inflate(R.layout.activity_personalization_setting, parentViewGroup, false) as PersonalizationSettingView
    }

    /**
     * Has no members, so the parent supplies nothing to the component.
     */
    interface PersonalizationSettingDependency {}

    interface PersonalizationSettingComponent : BaseComponent<PersonalizationController>

    /**
     * Module passed to the component. It exposes the activity, and each presenter() call creates a
     * new PersonalizationPresenter over the view.
     */
    class PersonalizationSettingScope(view: PersonalizationSettingView,
                                      controller: PersonalizationController,
                                      private val activity: XhsActivity) : SingleViewRouter<PersonalizationSettingView, PersonalizationController>(view, controller) {

        fun activity() = activity

        fun presenter() = PersonalizationPresenter(view)

    }
}

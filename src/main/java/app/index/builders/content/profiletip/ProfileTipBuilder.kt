/*
 * Builds the profile tip: a view from one of two layouts, a NoteTipPopupController, and a
 * component built from the outer dependency and a module holding the view, all wrapped in a
 * ProfileTipRouter. The nested dependency interface supplies the tab change signal and the
 * activity, and the module supplies a presenter bound to the same view.
 */
package app.index.builders.content.profiletip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.R
import com.lorvodex.xhs.index.v2.content.profiletip.ProfileTipView
import app.index.layouts.ProfileTipViewInflater
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.experiment.FeatureSwitches
import io.reactivex.subjects.BehaviorSubject

class ProfileTipBuilder(dependency: ProfileTipDependency)
    : SingleViewBuilder<ProfileTipView, ProfileTipRouter, ProfileTipBuilder.ProfileTipDependency>(dependency) {

    fun build(parentView: ViewGroup): ProfileTipRouter {
        val view = inflateView(LayoutInflater.from(parentView.context), parentView)
        val controller = NoteTipPopupController()
        val component = DaggerProfileTipComponent.builder()
                .setDependency(dependency)
                .setModule(ProfileTipModule(view))
                .build()
        return ProfileTipRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ProfileTipView {
        return if (FeatureSwitches.isNewIndexEnabled(inflater.context)) {
            ProfileTipViewInflater().inflate(inflater.context, parentViewGroup, false)
        } else {
            inflater.inflate(R.layout.index_content_profile_tip_view, parentViewGroup, false)
        } as ProfileTipView
    }

    interface ProfileTipDependency {
        /**
         * A BehaviorSubject hands its latest tab value to each new subscriber, so a late
         * subscriber still sees the current tab.
         */
        fun tabChangeSignal(): BehaviorSubject<Int>

        fun activity(): XhsActivity
    }

    class ProfileTipModule(val view: ProfileTipView) {

        /**
         * Each call makes a new presenter around the module's view.
         */
        fun presenter(): ProfileTipPresenter = ProfileTipPresenter(view)
    }

    interface ProfileTipComponent : BaseComponent<NoteTipPopupController>
}

/*
 * Once the campaign popup image has loaded, builds a HomeCampaignPopupWindow anchored to the home
 * campaign button, stores it on the fragment, and then shows it. The popup's size, display time
 * and repeat count come from the campaign config. Its show callback logs an impression and its
 * click callback logs a click, while the show and dismiss callbacks switch the fragment's tab tips
 * off and on.
 */
package com.lorvodex.xhs.indexnew

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import app.config.entities.Configs as CampaignData
import campaign.CampaignTracker
import com.lorvodex.matrix.base.widgets.LoopGifView
import com.lorvodex.xhs.R
import com.lorvodex.xhs.widget.HomeCampaignPopupWindow
import app.proto.model.ActionType

// Builds and shows the campaign popup once its drawable has been loaded.
class DrawableLoadedHandler(
    private val campaignConfig: CampaignData.CampaignConfig,
    private val fragment: IndexHomeFragment
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        // If the fragment has no view, the button is missing, or the fragment has no activity, the
        // loaded drawable is dropped and no popup is built.
        val view = fragment.view?.findViewById<LoopGifView>(R.id.homeCampaignBtn)
        if (view != null && fragment.activity != null) {
            // Tab tips stay disabled while the popup shows, and onDismiss enables them again.
            fragment.setCampaignPopup(HomeCampaignPopupWindow.create {
                ctx = fragment.activity!!
                // The cast assumes the host activity is a LifecycleOwner and throws
                // ClassCastException otherwise.
                mLifecycleOwner = fragment.activity as LifecycleOwner
                mAnchor = view
                mPopupDrawable = drawable
                durationSeconds = campaignConfig.getShowTime()
                repeatCount = campaignConfig.getLoop()
                // Width and height from the config are passed as a two-element float array, width
                // first.
                maxSize = floatArrayOf(campaignConfig.getWidth().toFloat(), campaignConfig.getHeight().toFloat())
                onShow = {
                    fragment.tabTipManager?.setEnabled(false)
                    CampaignTracker.INSTANCE.trackClick(
                        ActionType.impression,
                        "entrance_pop",
                        campaignConfig.getPopupImageUrl()
                    )
                }
                onClick = {
                    CampaignTracker.INSTANCE.trackClick(ActionType.click, "entrance_pop", campaignConfig.getPopupImageUrl())
                    fragment.jumpToCampaign(
                        campaignConfig.getFreshImageUrl(),
                        campaignConfig.getClickedImageUrl(),
                        campaignConfig.getLink(),
                        campaignConfig.getImageLoop()
                    )
                }
                onDismiss = { fragment.tabTipManager?.setEnabled(true) }
            })
            fragment.getCampaignPopup()?.show()
        }
    }
}

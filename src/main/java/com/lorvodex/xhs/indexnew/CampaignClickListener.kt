/*
 * Reacts to each emission, ignoring its value: first records a click on the campaign entrance
 * button, then asks the fragment to open the campaign using the config's image URLs, link and
 * image loop setting.
 */
package com.lorvodex.xhs.indexnew

import app.config.entities.Configs as CampaignData
import campaign.CampaignTracker
import io.reactivex.functions.Consumer
import app.proto.model.ActionType

// Tracks a click on the campaign entrance button and opens the campaign.
class CampaignClickListener(
    private val campaignConfig: CampaignData.CampaignConfig,
    private val fragment: IndexHomeFragment
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        CampaignTracker.INSTANCE.trackClick(ActionType.click, "entrance_button", campaignConfig.getFreshImageUrl())
        fragment.jumpToCampaign(
            campaignConfig.getFreshImageUrl(),
            campaignConfig.getClickedImageUrl(),
            campaignConfig.getLink(),
            campaignConfig.getImageLoop()
        )
    }
}

/*
 * Reports a click on a campaign channel tab. trackClick fills a ShareSheetBuilder with the channel
 * tab name and URL, and with an explore_feed page carrying the campaign event id. It also adds an
 * activity-page item whose status is the given action, then calls track().
 */
package campaign;

import app.config.FeatureSwitch;
import app.config.entities.Configs.CampaignConfig;
import app.proto.model.ActionType;
import tracker.data.proto.model.ChannelTab;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.tracker.ShareSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignTracker {
    public static final CampaignTracker INSTANCE;
    /**
     * Read once from FeatureSwitch when the class initializes; every later click uses this same
     * config object for its event id.
     */
    public static final CampaignConfig campaignConfig;

    static {
        INSTANCE = new CampaignTracker();
        campaignConfig = FeatureSwitch.getConfig().mCampaignEvent;
    }

    public final void trackClick(final ActionType action, final String channelTabName, final String url) {
        // A null for any argument throws before any tracking work starts.
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(channelTabName, "channelTabName");
        Intrinsics.checkParameterIsNotNull(url, "url");
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withChannelTabTarget(new Function1<ChannelTab.Builder, Unit>() {
            @Override
            public Unit invoke(ChannelTab.Builder channelTabTarget) {
                channelTabTarget.setChannelTabName(channelTabName);
                channelTabTarget.setUrl(url);
                return Unit.INSTANCE;
            }
        });

        builder.withPage(new Function1<PageEvent.Builder, Unit>() {
            @Override
            public Unit invoke(PageEvent.Builder pageInstanceUiData) {
                pageInstanceUiData.setPageInstance(PageInstance.explore_feed);
                // The page instance id comes from campaignConfig, which ties each click to the
                // configured campaign event.
                pageInstanceUiData.setInstanceId(campaignConfig.getEventId());
                return Unit.INSTANCE;
            }
        });

        builder.withEvent(new Function1<ItemInfo.Builder, Unit>() {
            @Override
            public Unit invoke(ItemInfo.Builder trackerBuilder) {
                trackerBuilder.setCategory(TargetType2.activity_page_target);
                trackerBuilder.setStatus(action);
                return Unit.INSTANCE;
            }
        });
        // Called last, after the tab, page and item parts are all set.
        builder.track();
    }
}

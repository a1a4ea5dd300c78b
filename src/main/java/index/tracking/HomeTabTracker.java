/*
 * Sends tracking events for the home tabs. Each method builds a fresh ShareSheetBuilder, fills a
 * page event and an item event through lambdas that set builder fields and return Unit, then calls
 * track. Nothing is kept between calls.
 */
package index.tracking;

import app.tracker.ShareSheetBuilder;

import kotlin.Unit;

import app.proto.model.ActionType;
import tracker.data.proto.model.ChannelTab;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;

public final class HomeTabTracker {
   public static final HomeTabTracker INSTANCE = new HomeTabTracker();

   /**
    * Same page and target as trackLiveGuideView; only the action differs, a click here versus an
    * impression there.
    */
   public final void trackFollowFeedView() {
      ShareSheetBuilder builder = new ShareSheetBuilder();
      builder.setPrimaryEvent((PageEvent.Builder page) -> {
         page.setPageInstance(PageInstance.follow_feed);
         return Unit.INSTANCE;
      });
      builder.setSecondaryEvent((ItemInfo.Builder event) -> {
         event.setTargetType(TargetType2.live_guide);
         event.setAction(ActionType.click);
         return Unit.INSTANCE;
      });
      builder.track();
   }

   /**
    * The only event that carries a channel tab: the given name goes with the fixed id mall_home,
    * on the menu page with a goto-page action.
    */
   public final void trackTabClick(String tabName) {
      ShareSheetBuilder builder = new ShareSheetBuilder();
      builder.setTabEvent((ChannelTab.Builder tab) -> {
         tab.setChannelTabName(tabName);
         tab.setChannelTabId("mall_home");
         return Unit.INSTANCE;
      });
      builder.setPrimaryEvent((PageEvent.Builder page) -> {
         page.setPageInstance(PageInstance.menu_view);
         return Unit.INSTANCE;
      });
      builder.setSecondaryEvent((ItemInfo.Builder event) -> {
         event.setTargetType(TargetType2.channel_tab_target);
         event.setAction(ActionType.goto_page);
         return Unit.INSTANCE;
      });
      builder.track();
   }

   /**
    * Records that the live guide was shown in the follow feed.
    */
   public final void trackLiveGuideView() {
      ShareSheetBuilder builder = new ShareSheetBuilder();
      builder.setPrimaryEvent((PageEvent.Builder page) -> {
         page.setPageInstance(PageInstance.follow_feed);
         return Unit.INSTANCE;
      });
      builder.setSecondaryEvent((ItemInfo.Builder event) -> {
         event.setTargetType(TargetType2.live_guide);
         event.setAction(ActionType.impression);
         return Unit.INSTANCE;
      });
      builder.track();
   }
}

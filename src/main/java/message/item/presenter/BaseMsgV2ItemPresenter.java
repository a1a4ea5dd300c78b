/*
 * Presenter for the rows of a message list, reacting to row actions such as opening a user, item
 * or link, replying, liking and a long-press menu. Row code wraps a NotifyItem or comment in one
 * of the nested PayloadHolder action classes, and bindPayload sends each action to the matching
 * handler. Handlers that touch a comment or item first check its illegal info, showing its
 * description as a toast and stopping when it is flagged. Like calls are tied to this presenter's
 * lifecycle through AutoDispose; their callbacks flip the shared liked flag on the model and
 * report the new state to view.
 */
package message.item.presenter;

import android.content.Context;

import com.uber.autodispose.AutoDispose;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.BaseUserBean;
import com.lorvodex.xhs.report.bean.ReportType;
import com.lorvodex.xhs.ui.message.inner.v2.reply.ReplyCommentActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.account.login.LoginGuard;
import app.startup.StartupInitTask;
import app.startup.StartupTaskQueue;
import app.core.api.ItemApi;
import app.core.api.SayApi;
import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import lib.core.model.ApiResult;
import app.ui.ObservableExtKt;
import app.comment.CommentActions;
import app.message.service.MailUiExperiment;
import app.chat.engagement.NotificationTracker;
import message.list.refresh.RefreshStateListener;
import app.report.tag.NotifyItem;
import app.widget.dialog.ButtonItem;
import app.widget.dialog.ButtonListDialog;
import app.notification.style.ToastUtils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.uber.autodispose.ObservableSubscribeProxy;

public final class BaseMsgV2ItemPresenter
  extends LifecyclePresenter
{
  /**
   * Used for routing, string resources, the menu dialog, the login check and the reply page
   * launch.
   */
  public final Context context;
  /**
   * Receives the new liked state after a successful like or unlike of a comment or item.
   */
  public final RefreshStateListener view;
  /**
   * Passed unchanged to every tracking event and to the reply page launch.
   */
  public final String pageInstanceId;

  /**
   * Creates one Companion when the class loads; Companion has no members.
   */
  static
  {
    new Companion(null);
  }
  
  public BaseMsgV2ItemPresenter(Context context, RefreshStateListener view, String pageInstanceId)
  {
    this.context = context;
    this.view = view;
    this.pageInstanceId = pageInstanceId;
  }
  
  /**
   * Likes or unlikes a comment, choosing the API from type and the direction from the current
   * liked flag. Only "say_info" and "note_info" send a request; every other type, including null,
   * does nothing. The flag and like count change only in the success callbacks, so the model stays
   * as it was if the request fails.
   */
  public final void toggleCommentLike(String type, final NotifyItem.CommentInfo commentInfo)
  {
    if ((type == null) || (commentInfo == null)) {
      return;
    }
    NotifyItem.IllegalInfo illegalInfo = commentInfo.getIllegal_info();
    if ((illegalInfo != null) && (illegalInfo.isIllegal()))
    {
      NotifyItem.IllegalInfo illegalInfo1 = commentInfo.getIllegal_info();
      String desc = null;
      if (illegalInfo1 != null) {
        desc = illegalInfo1.getDesc();
      }
      ToastUtils.showToast(desc);
      return;
    }
    // Success callback for a like: flips liked and adds one to like_count, so with the flag false
    // and a count of 4 it ends true and 5.
    Consumer<Object> onLiked = new Consumer<Object>()
    {
      @Override
      public final void accept(Object result)
      {
        ToastUtils.showToast(2131822625);
        commentInfo.setLiked(!commentInfo.getLiked());
        commentInfo.setLike_count(commentInfo.getLike_count() + 1);
        view.onRefreshStateChanged(commentInfo.getLiked());
      }
    };
    // Success callback for an unlike: flips liked and takes one from like_count, so true and 5
    // becomes false and 4.
    Consumer<Object> onUnliked = new Consumer<Object>()
    {
      @Override
      public final void accept(Object result)
      {
        ToastUtils.showToast(2131822630);
        commentInfo.setLiked(!commentInfo.getLiked());
        commentInfo.setLike_count(commentInfo.getLike_count() - 1);
        view.onRefreshStateChanged(commentInfo.getLiked());
      }
    };
    // Failures go to LogConsumer, which only writes a debug log, so the user sees nothing when a
    // request fails.
    LogConsumer onError = LogConsumer.INSTANCE;
    switch (type)
    {
    case "say_info": 
      if (commentInfo.getLiked())
      {
        // Binding to this presenter with AutoDispose disposes the subscription when the
        // presenter's lifecycle ends, so a late response does not touch the model.
        Object proxy = SayApi.instance.dislikeSay(commentInfo.getId()).as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy)proxy).subscribe(onUnliked, onError);
        return;
      }
      Object proxy = SayApi.instance.likeSay(commentInfo.getId()).as(AutoDispose.autoDisposable(this));
      ((ObservableSubscribeProxy)proxy).subscribe(onLiked, onError);
      return;
    case "note_info": 
      if (commentInfo.getLiked())
      {
        Object unlikeProxy = CommentActions.instance.dislikeComment(commentInfo.getId()).as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy)unlikeProxy).subscribe(onUnliked, onError);
        return;
      }
      Object likeProxy = CommentActions.instance.likeComment(commentInfo.getId()).as(AutoDispose.autoDisposable(this));
      ((ObservableSubscribeProxy)likeProxy).subscribe(onLiked, onError);
      return;
    // Item types with no comment-like API end here without a request.
    case "hey_info": 
    case "goods_info": 
    case "board_info": 
    default: 
      return;
    }
  }
  
  /**
   * Opens the user's indicator link when it is non-null and not blank; without user info or with a
   * blank link nothing happens. msg must be non-null.
   */
  public final void openUserProfile(NotifyItem msg)
  {
    BaseUserBean userInfo = msg.getUser_info();
    if (userInfo != null)
    {
      String indicatorLink = userInfo.getIndicatorLink();
      if ((indicatorLink != null) && (!StringsKt.isBlank(indicatorLink)))
      {
        BaseUserBean userInfo1 = msg.getUser_info();
        String indicatorLink1 = null;
        if (userInfo1 != null) {
          indicatorLink1 = userInfo1.getIndicatorLink();
        }
        Routers.build(indicatorLink1).open(context);
      }
    }
  }
  
  /**
   * Handles a long press on a row. Items of type "hey_info" open their own link and show no menu.
   * A flagged comment shows its illegal description instead. Otherwise a ButtonListDialog lists
   * like, reply, report and jump in that order, each only when its comment_operate flag is set,
   * and the listener matches taps by the same ids used to build the items. position is the row
   * index in the list.
   */
  public final void showCommentMenu(final NotifyItem msg, final int position)
  {
    NotifyItem.ItemInfo itemInfo = msg.getItem_info();
    String itemType = null;
    if (itemInfo != null) {
      itemType = itemInfo.getType();
    }
    if ("hey_info".equals(itemType))
    {
      NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
      if (itemInfo1 != null)
      {
        String link = itemInfo1.getLink();
        // A hey item with a null or empty link does nothing at all, and no menu follows.
        if ((link != null) && (link.length() > 0))
        {
          NotifyItem.ItemInfo itemInfo2 = msg.getItem_info();
          if (itemInfo2 != null)
          {
            String link1 = itemInfo2.getLink();
            if (link1 != null) {
              Routers.build(link1).open(context);
            }
          }
        }
      }
      return;
    }
    NotifyItem.CommentInfo commentInfo = msg.getComment_info();
    if (commentInfo != null)
    {
      NotifyItem.IllegalInfo illegalInfo = commentInfo.getIllegal_info();
      if ((illegalInfo != null) && (illegalInfo.isIllegal()))
      {
        NotifyItem.CommentInfo commentInfo1 = msg.getComment_info();
        String desc = null;
        if (commentInfo1 != null)
        {
          NotifyItem.IllegalInfo illegalInfo1 = commentInfo1.getIllegal_info();
          if (illegalInfo1 != null) {
            desc = illegalInfo1.getDesc();
          }
        }
        ToastUtils.showToast(desc);
        return;
      }
    }
    // Non-short-circuit: the login check runs even when comment operations are disabled
    if (!msg.enableCommentOperate() | LoginGuard.needLogin(context, true)) {
      return;
    }
    List<ButtonItem> items = new ArrayList<>();
    // Shared factory that turns a label and an id into a styled ButtonItem.
    Function2<String, Integer, ButtonItem> createItem = CommentMenuItemFactory.INSTANCE;
    NotifyItem.CommentOperate commentOperate = msg.getComment_operate();
    if (commentOperate.getEnable_like())
    {
      NotifyItem.CommentInfo commentInfo1 = msg.getComment_info();
      String likeText;
      // The label follows the current liked flag, so the entry offers the opposite of the present
      // state.
      if ((commentInfo1 != null) && (commentInfo1.getLiked())) {
        likeText = context.getResources().getString(2131822629);
      } else {
        likeText = context.getResources().getString(2131822628);
      }
      items.add(createItem.invoke(likeText, 2131297443));
    }
    if (commentOperate.getEnable_reply())
    {
      String replyText = context.getResources().getString(2131822636);
      items.add(createItem.invoke(replyText, 2131297446));
    }
    if (commentOperate.getEnable_report())
    {
      String reportText = context.getResources().getString(2131824453);
      items.add(createItem.invoke(reportText, 2131297447));
    }
    if (commentOperate.getEnable_jump())
    {
      NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
      String jumpType = null;
      if (itemInfo1 != null) {
        jumpType = itemInfo1.getType();
      }
      // Any item type other than note, hey or say gets an empty label, but the jump entry is still
      // added.
      String jumpText;
      if (jumpType != null)
      {
        switch (jumpType)
        {
        case "note_info": 
          jumpText = context.getResources().getString(2131824285);
          break;
        case "hey_info": 
          jumpText = context.getResources().getString(2131823507);
          break;
        case "say_info": 
          jumpText = context.getResources().getString(2131823506);
          break;
        default: 
          jumpText = "";
          break;
        }
      }
      else
      {
        jumpText = "";
      }
      items.add(createItem.invoke(jumpText, 2131297444));
    }
    ButtonListDialog.ButtonClickListener listener = new ButtonListDialog.ButtonClickListener()
    {
      @Override
      public final void onClick(int buttonId)
      {
        switch (buttonId)
        {
        // Like entry: sends the like request, then a tracking event with null fields turned into
        // empty strings.
        case 2131297443: 
        {
          NotifyItem.ItemInfo itemInfo3 = msg.getItem_info();
          String likeType = null;
          if (itemInfo3 != null) {
            likeType = itemInfo3.getType();
          }
          toggleCommentLike(likeType, msg.getComment_info());
          NotifyItem.CommentInfo commentInfo2 = msg.getComment_info();
          if (commentInfo2 != null)
          {
            String id = msg.getId();
            if (id == null) {
              id = "";
            }
            NotifyItem.ItemInfo itemInfo4 = msg.getItem_info();
            String type;
            if ((itemInfo4 == null) || ((type = itemInfo4.getType()) == null)) {
              type = "";
            }
            String trackType = msg.getTrack_type();
            if (trackType == null) {
              trackType = "";
            }
            BaseUserBean userInfo = msg.getUser_info();
            String indicator;
            if ((userInfo == null) || ((indicator = userInfo.getIndicator()) == null)) {
              indicator = "";
            }
            // The flag is read right after the request is issued, while the toggle only happens in
            // the success callback, so unless the response has already been handled this sees the
            // state before the tap. The $default calls take Kotlin default values for the
            // parameters whose bits are set in the mask.
            if (commentInfo2.getLiked()) {
              NotificationTracker.sendMessageTrackEvent$default(id, type, trackType, indicator, getPageInstanceId(), 0, 32, null);
            } else {
              NotificationTracker.sendTabMessageIndicatorEvent$default("folder", id, type, trackType, indicator, getPageInstanceId(), 0, 64, null);
            }
          }
          return;
        }
        // Jump entry opens the item the same way as a row tap on the link.
        case 2131297444: 
          openLinkByType(msg);
          return;
        case 2131297446: 
        {
          // Replies from the menu are tagged with the source "folder"; replies started by row
          // actions use "button".
          showReplyComment(msg, "folder");
          String id = msg.getId();
          if (id == null) {
            id = "";
          }
          NotifyItem.ItemInfo itemInfo3 = msg.getItem_info();
          String type;
          if ((itemInfo3 == null) || ((type = itemInfo3.getType()) == null)) {
            type = "";
          }
          String trackType = msg.getTrack_type();
          if (trackType == null) {
            trackType = "";
          }
          BaseUserBean userInfo = msg.getUser_info();
          String indicator;
          if ((userInfo == null) || ((indicator = userInfo.getIndicator()) == null)) {
            indicator = "";
          }
          NotificationTracker.sendIndicatorEvent$default(id, type, trackType, indicator, getPageInstanceId(), 0, 32, null);
          return;
        }
        // Report entry: opens the report page for the comment id, or for "" when there is none,
        // then tracks the event.
        case 2131297447: 
        {
          NotifyItem.CommentInfo commentInfo2 = msg.getComment_info();
          String commentId;
          if ((commentInfo2 == null) || ((commentId = commentInfo2.getId()) == null)) {
            commentId = "";
          }
          openReportPage(commentId);
          NotifyItem.ItemInfo itemInfo3 = msg.getItem_info();
          NotifyItem.AttachItemInfo attachItemInfo;
          String targetId;
          // The tracked target prefers the attached item's id, then the item's own id, then "".
          if ((itemInfo3 == null) || ((attachItemInfo = itemInfo3.getAttach_item_info()) == null) || ((targetId = attachItemInfo.getId()) == null))
          {
            NotifyItem.ItemInfo itemInfo4 = msg.getItem_info();
            targetId = null;
            if (itemInfo4 != null) {
              targetId = itemInfo4.getId();
            }
          }
          if (targetId == null) {
            targetId = "";
          }
          String id = msg.getId();
          if (id == null) {
            id = "";
          }
          NotifyItem.ItemInfo itemInfo4 = msg.getItem_info();
          String type;
          if ((itemInfo4 == null) || ((type = itemInfo4.getType()) == null)) {
            type = "";
          }
          String trackType = msg.getTrack_type();
          if (trackType == null) {
            trackType = "";
          }
          BaseUserBean userInfo = msg.getUser_info();
          String indicator;
          if ((userInfo == null) || ((indicator = userInfo.getIndicator()) == null)) {
            indicator = "";
          }
          BaseUserBean userInfo1 = msg.getUser_info();
          String userId;
          if ((userInfo1 == null) || ((userId = userInfo1.getId()) == null)) {
            userId = "";
          }
          // position + 1 makes the tracked position one-based, so the first row reports 1.
          NotificationTracker.sendMessageUserEvent(position + 1, targetId, id, type, trackType, indicator, userId, getPageInstanceId());
          return;
        }
        default: 
          return;
        }
      }
    };
    new ButtonListDialog(context, items, listener).show();
  }
  
  /**
   * Opens the reply page for a comment on a note or moment. Nothing happens without comment info,
   * when the comment is flagged (its description is shown as a toast), or when the item type is
   * missing or not "say_info" or "note_info". The launch is queued on the shared StartupTaskQueue
   * rather than done directly.
   */
  public final void showReplyComment(final NotifyItem msg, final String source)
  {
    if (msg.getComment_info() != null)
    {
      NotifyItem.CommentInfo commentInfo = msg.getComment_info();
      if (commentInfo != null)
      {
        NotifyItem.IllegalInfo illegalInfo = commentInfo.getIllegal_info();
        if ((illegalInfo != null) && (illegalInfo.isIllegal()))
        {
          NotifyItem.CommentInfo commentInfo1 = msg.getComment_info();
          String desc = null;
          if (commentInfo1 != null)
          {
            NotifyItem.IllegalInfo illegalInfo1 = commentInfo1.getIllegal_info();
            if (illegalInfo1 != null) {
              desc = illegalInfo1.getDesc();
            }
          }
          ToastUtils.showToast(desc);
          return;
        }
      }
      NotifyItem.ItemInfo itemInfo = msg.getItem_info();
      String type = null;
      if (itemInfo != null) {
        type = itemInfo.getType();
      }
      if (type == null) {
        return;
      }
      // Replies are only opened for notes and moments
      switch (type)
      {
      case "say_info": 
      case "note_info": 
        break;
      default: 
        return;
      }
      // The reply launcher is queued first, then a StartupInitTask built with this context and 3,
      // and only then is the queue started.
      StartupTaskQueue queue = StartupTaskQueue.instance;
      queue.add(new Function0<Unit>()
      {
        @Override
        public Unit invoke()
        {
          openReplyPage();
          return Unit.INSTANCE;
        }
        
        public final void openReplyPage()
        {
          // Login is checked when the task runs, not when it is queued; when login is needed the
          // page is not opened.
          if (LoginGuard.needLogin(getContext(), true)) {
            return;
          }
          // Every launch argument falls back to "" when its source is null, so the launch always
          // gets non-null strings.
          NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
          String itemType;
          if ((itemInfo1 == null) || ((itemType = itemInfo1.getType()) == null)) {
            itemType = "";
          }
          NotifyItem.ItemInfo itemInfo2 = msg.getItem_info();
          String itemId;
          if ((itemInfo2 == null) || ((itemId = itemInfo2.getId()) == null)) {
            itemId = "";
          }
          NotifyItem.CommentInfo commentInfo2 = msg.getComment_info();
          String commentId;
          if ((commentInfo2 == null) || ((commentId = commentInfo2.getId()) == null)) {
            commentId = "";
          }
          BaseUserBean userInfo = msg.getUser_info();
          String nickname;
          if ((userInfo == null) || ((nickname = userInfo.getNickname()) == null)) {
            nickname = "";
          }
          Context launchContext = getContext();
          String msgId = msg.getId();
          if (msgId == null) {
            msgId = "";
          }
          NotifyItem.ItemInfo itemInfo3 = msg.getItem_info();
          String trackItemType;
          if ((itemInfo3 == null) || ((trackItemType = itemInfo3.getType()) == null)) {
            trackItemType = "";
          }
          String trackType = msg.getTrack_type();
          if (trackType == null) {
            trackType = "";
          }
          BaseUserBean userInfo1 = msg.getUser_info();
          String indicator;
          if ((userInfo1 == null) || ((indicator = userInfo1.getIndicator()) == null)) {
            indicator = "";
          }
          ReplyCommentActivity.Companion.launch(itemType, itemId, commentId, nickname, launchContext, msgId, trackItemType, trackType, indicator, getPageInstanceId(), source);
        }
      });
      queue.add(new StartupInitTask(context, 3));
      queue.start();
    }
  }
  
  /**
   * Sends a row action to its handler by its runtime type; each branch returns after handling, and
   * an unknown action is ignored.
   */
  @Override
  public <T> void bindPayload(PayloadHolder<T> action)
  {
    if ((action instanceof OpenUserAction))
    {
      // The user id payload is appended to the user route as is, with no check for null or empty.
      Routers.build("xhsdiscover://user/" + ((OpenUserAction)action).getPayload()).open(context);
      return;
    }
    if ((action instanceof OpenLinkAction))
    {
      openLinkByType(((OpenLinkAction)action).getPayload());
      return;
    }
    if ((action instanceof OpenItemAction))
    {
      openItemOrAttach(((OpenItemAction)action).getPayload());
      return;
    }
    if ((action instanceof OpenIndicatorAction))
    {
      openUserProfile(((OpenIndicatorAction)action).getPayload());
      return;
    }
    if ((action instanceof ShowReplyAction))
    {
      // Row-triggered replies are tagged "button"; ShowReplyAction runs the type and illegal
      // checks, while ReplyAction goes straight to the queued launch.
      showReplyComment(((ShowReplyAction)action).getPayload(), "button");
      return;
    }
    if ((action instanceof ReplyAction))
    {
      replyComment(((ReplyAction)action).getPayload(), "button");
      return;
    }
    if ((action instanceof LikeCommentAction))
    {
      LikeCommentAction likeAction = (LikeCommentAction)action;
      toggleCommentLike(likeAction.getType(), likeAction.getPayload());
      return;
    }
    if ((action instanceof LikeItemAction))
    {
      toggleLike(((LikeItemAction)action).getPayload());
      return;
    }
    if ((action instanceof ShowMenuAction))
    {
      ShowMenuAction menuAction = (ShowMenuAction)action;
      showCommentMenu(menuAction.getPayload(), menuAction.getPosition());
    }
  }
  
  /**
   * Opens the attached item when it exists and has a non-empty link, otherwise falls back to
   * openLinkByType, which checks the main item's illegal flag itself. A flagged attached item
   * shows its description and opens nothing.
   */
  public final void openItemOrAttach(NotifyItem msg)
  {
    NotifyItem.ItemInfo itemInfo = msg.getItem_info();
    if (itemInfo != null)
    {
      NotifyItem.AttachItemInfo attachItemInfo = itemInfo.getAttach_item_info();
      if (attachItemInfo != null)
      {
        NotifyItem.IllegalInfo illegalInfo = attachItemInfo.getIllegal_info();
        if ((illegalInfo != null) && (illegalInfo.isIllegal()))
        {
          NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
          String desc = null;
          if (itemInfo1 != null)
          {
            NotifyItem.AttachItemInfo attachItemInfo1 = itemInfo1.getAttach_item_info();
            if (attachItemInfo1 != null)
            {
              NotifyItem.IllegalInfo illegalInfo1 = attachItemInfo1.getIllegal_info();
              if (illegalInfo1 != null) {
                desc = illegalInfo1.getDesc();
              }
            }
          }
          ToastUtils.showToast(desc);
          return;
        }
      }
    }
    NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
    if (itemInfo1 != null)
    {
      NotifyItem.AttachItemInfo attachItemInfo = itemInfo1.getAttach_item_info();
      if (attachItemInfo != null)
      {
        String link = attachItemInfo.getLink();
        if ((link != null) && (link.length() > 0))
        {
          NotifyItem.ItemInfo itemInfo2 = msg.getItem_info();
          String attachLink = null;
          if (itemInfo2 != null)
          {
            NotifyItem.AttachItemInfo attachItemInfo1 = itemInfo2.getAttach_item_info();
            if (attachItemInfo1 != null) {
              attachLink = attachItemInfo1.getLink();
            }
          }
          Routers.build(attachLink).open(context);
          return;
        }
      }
    }
    openLinkByType(msg);
  }
  
  /**
   * Queues the reply page launch without the illegal check or item type filter that
   * showReplyComment applies, so it launches for any item type. The queue order and the login
   * check at run time are the same as in showReplyComment.
   */
  public final void replyComment(final NotifyItem msg, final String source)
  {
    StartupTaskQueue queue = StartupTaskQueue.instance;
    queue.add(new Function0<Unit>()
    {
      @Override
      public Unit invoke()
      {
        openReplyPage();
        return Unit.INSTANCE;
      }
      
      public final void openReplyPage()
      {
        if (LoginGuard.needLogin(getContext(), true)) {
          return;
        }
        NotifyItem.ItemInfo itemInfo = msg.getItem_info();
        String itemType;
        if ((itemInfo == null) || ((itemType = itemInfo.getType()) == null)) {
          itemType = "";
        }
        NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
        String itemId;
        if ((itemInfo1 == null) || ((itemId = itemInfo1.getId()) == null)) {
          itemId = "";
        }
        NotifyItem.CommentInfo commentInfo = msg.getComment_info();
        String commentId;
        if ((commentInfo == null) || ((commentId = commentInfo.getId()) == null)) {
          commentId = "";
        }
        BaseUserBean userInfo = msg.getUser_info();
        String nickname;
        if ((userInfo == null) || ((nickname = userInfo.getNickname()) == null)) {
          nickname = "";
        }
        Context launchContext = getContext();
        String msgId = msg.getId();
        if (msgId == null) {
          msgId = "";
        }
        NotifyItem.ItemInfo itemInfo2 = msg.getItem_info();
        String trackItemType;
        if ((itemInfo2 == null) || ((trackItemType = itemInfo2.getType()) == null)) {
          trackItemType = "";
        }
        String trackType = msg.getTrack_type();
        if (trackType == null) {
          trackType = "";
        }
        BaseUserBean userInfo1 = msg.getUser_info();
        String indicator;
        if ((userInfo1 == null) || ((indicator = userInfo1.getIndicator()) == null)) {
          indicator = "";
        }
        ReplyCommentActivity.Companion.launch(itemType, itemId, commentId, nickname, launchContext, msgId, trackItemType, trackType, indicator, getPageInstanceId(), source);
      }
    });
    queue.add(new StartupInitTask(context, 3));
    queue.start();
  }
  
  /**
   * Opens the item behind a message. A flagged item shows its description instead. A non-empty
   * item link is opened, with comment anchor parameters added when they apply. Without a link, the
   * route is chosen from the message's own type and id rather than from the item info.
   */
  public final void openLinkByType(NotifyItem msg)
  {
    NotifyItem.ItemInfo itemInfo = msg.getItem_info();
    if (itemInfo != null)
    {
      NotifyItem.IllegalInfo illegalInfo = itemInfo.getIllegal_info();
      if ((illegalInfo != null) && (illegalInfo.isIllegal()))
      {
        NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
        String desc = null;
        if (itemInfo1 != null)
        {
          NotifyItem.IllegalInfo illegalInfo1 = itemInfo1.getIllegal_info();
          if (illegalInfo1 != null) {
            desc = illegalInfo1.getDesc();
          }
        }
        ToastUtils.showToast(desc);
        return;
      }
    }
    NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
    if (itemInfo1 != null)
    {
      String link = itemInfo1.getLink();
      if ((link != null) && (link.length() > 0))
      {
        boolean mailUiEnabled = MailUiExperiment.isMailUiEnabled();
        String filterParam = "";
        String topParam;
        NotifyItem.CommentInfo commentInfo;
        NotifyItem.IllegalInfo commentIllegalInfo;
        // Anchor the opened page on the comment when it is visible
        if ((mailUiEnabled) && (msg.getComment_info() != null) && ((commentInfo = msg.getComment_info()) != null)
            && ((commentIllegalInfo = commentInfo.getIllegal_info()) != null) && (!commentIllegalInfo.isIllegal()))
        {
          StringBuilder builder = new StringBuilder();
          NotifyItem.ItemInfo itemInfo2 = msg.getItem_info();
          String separator = "&";
          String itemLink;
          if ((itemInfo2 == null) || ((itemLink = itemInfo2.getLink()) == null)
              || (!StringsKt.contains(itemLink, "?", false))) {
            separator = "?";
          }
          builder.append(separator);
          builder.append("topCommentId=");
          NotifyItem.CommentInfo commentInfo1 = msg.getComment_info();
          String commentId;
          if ((commentInfo1 == null) || ((commentId = commentInfo1.getId()) == null)) {
            commentId = "";
          }
          builder.append(commentId);
          topParam = builder.toString();
          NotifyItem.CommentInfo commentInfo2 = msg.getComment_info();
          NotifyItem.CommentInfo targetComment = null;
          if (commentInfo2 != null) {
            targetComment = commentInfo2.getTarget_comment();
          }
          if (targetComment != null)
          {
            NotifyItem.CommentInfo commentInfo3 = msg.getComment_info();
            String subCommentId;
            if ((commentInfo3 == null) || ((subCommentId = commentInfo3.getId()) == null)) {
              subCommentId = "";
            }
            filterParam = "&filterSubCommentId=" + subCommentId;
          }
        }
        else
        {
          // Without an anchor both topParam and filterParam stay empty, so the link opens
          // unchanged.
          topParam = "";
        }
        NotifyItem.ItemInfo itemInfo2 = msg.getItem_info();
        String itemLink = null;
        if (itemInfo2 != null) {
          itemLink = itemInfo2.getLink();
        }
        Routers.build(itemLink + topParam + filterParam).open(context);
        return;
      }
    }
    // Fallback by message type: with type "note_info" and id "42" the item route ends in "/42".
    // "goods_info" and unknown types open nothing, and a null type returns early.
    String type = msg.getType();
    if (type == null) {
      return;
    }
    switch (type)
    {
    case "say_info": 
      Routers.build("xhsdiscover://rn/beacon/moment/" + msg.getId()).open(context);
      return;
    case "hey_info": 
      // Hey items pass the id as a route parameter together with a "from" value instead of putting
      // it in the path.
      Routers.build("xhsdiscover://hey/hey_id").withString("from", "message").withString("hey_id", msg.getId()).open(context);
      return;
    case "goods_info": 
      return;
    case "board_info": 
      Routers.build("xhsdiscover://board/" + msg.getId()).open(context);
      return;
    case "note_info": 
      Routers.build("xhsdiscover://item/" + msg.getId()).open(context);
      return;
    default: 
      return;
    }
  }
  
  /**
   * Likes or unlikes the message's item by its item id, choosing the direction from the message's
   * liked flag. A flagged item shows its description, and a missing item or item id sends no
   * request. Unlike comment likes, no count is changed; only the flag is flipped on success and
   * passed to view.
   */
  public final void toggleLike(final NotifyItem msg)
  {
    NotifyItem.ItemInfo itemInfo = msg.getItem_info();
    if (itemInfo != null)
    {
      NotifyItem.IllegalInfo illegalInfo = itemInfo.getIllegal_info();
      if ((illegalInfo != null) && (illegalInfo.isIllegal()))
      {
        NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
        NotifyItem.IllegalInfo illegalInfo1;
        String desc;
        if ((itemInfo1 != null) && ((illegalInfo1 = itemInfo1.getIllegal_info()) != null)) {
          desc = illegalInfo1.getDesc();
        } else {
          desc = null;
        }
        ToastUtils.showToast(desc);
        return;
      }
    }
    NotifyItem.ItemInfo itemInfo1 = msg.getItem_info();
    if (itemInfo1 != null)
    {
      String id = itemInfo1.getId();
      if (id != null)
      {
        if (msg.getLiked())
        {
          Function1<ApiResult, Unit> onUnliked = new Function1<ApiResult, Unit>()
          {
            @Override
            public Unit invoke(ApiResult result)
            {
              ToastUtils.showToast(2131822630);
              msg.setLiked(!msg.getLiked());
              view.onRefreshStateChanged(msg.getLiked());
              return Unit.INSTANCE;
            }
          };
          // subscribeWithProvider ties the request to this presenter; the unlike path logs errors
          // with LogErrorHandler and the like path with LogErrorHandlerItem.
          ObservableExtKt.subscribeWithProvider(ItemApi.INSTANCE.dislikeItem(id), this, onUnliked, LogErrorHandler.INSTANCE);
          return;
        }
        Function1<ApiResult, Unit> onLiked = new Function1<ApiResult, Unit>()
        {
          @Override
          public Unit invoke(ApiResult result)
          {
            ToastUtils.showToast(2131822625);
            msg.setLiked(!msg.getLiked());
            view.onRefreshStateChanged(msg.getLiked());
            return Unit.INSTANCE;
          }
        };
        ObservableExtKt.subscribeWithProvider(ItemApi.INSTANCE.likeItem(id), this, onLiked, LogErrorHandlerItem.INSTANCE);
      }
    }
  }
  
  /**
   * Opens the report page with the comment report type and the given id; callers pass "" when the
   * comment has no id.
   */
  public final void openReportPage(String commentId)
  {
    Routers.build("xhsdiscover://report_page").withString("type", ReportType.INSTANCE.getTYPE_COMMENT()).withString("id", commentId).open(context);
  }
  
  public final Context getContext()
  {
    return context;
  }
  
  public final String getPageInstanceId()
  {
    return pageInstanceId;
  }
  
  public final RefreshStateListener getView()
  {
    return view;
  }
  
  /**
   * Holds no state or methods; the static block creates one instance through the marker
   * constructor.
   */
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
  
  /**
   * Action whose message opens the user's indicator link through openUserProfile.
   */
  public static final class OpenIndicatorAction
    extends PayloadHolder<NotifyItem>
  {
    public OpenIndicatorAction(NotifyItem item)
    {
      super(item);
    }
  }
  
  /**
   * Action whose message opens the attached item first, or else the main item.
   */
  public static final class OpenItemAction
    extends PayloadHolder<NotifyItem>
  {
    public OpenItemAction(NotifyItem item)
    {
      super(item);
    }
  }
  
  /**
   * Action whose message opens the item through openLinkByType.
   */
  public static final class OpenLinkAction
    extends PayloadHolder<NotifyItem>
  {
    public OpenLinkAction(NotifyItem item)
    {
      super(item);
    }
  }
  
  /**
   * Action whose payload is a user id appended to the user route.
   */
  public static final class OpenUserAction
    extends PayloadHolder<String>
  {
    public OpenUserAction(String userId)
    {
      super(userId);
    }
  }
  
  /**
   * Action for a comment like; type is the item type that chooses between the moment and note like
   * APIs.
   */
  public static final class LikeCommentAction
    extends PayloadHolder<NotifyItem.CommentInfo>
  {
    public final String type;
    
    public LikeCommentAction(String type, NotifyItem.CommentInfo commentInfo)
    {
      super(commentInfo);
      this.type = type;
    }
    
    public final String getType()
    {
      return type;
    }
  }
  
  /**
   * Action whose message's item is liked or unliked.
   */
  public static final class LikeItemAction
    extends PayloadHolder<NotifyItem>
  {
    public LikeItemAction(NotifyItem msg)
    {
      super(msg);
    }
  }
  
  /**
   * Action that opens the reply page after the type and illegal checks.
   */
  public static final class ShowReplyAction
    extends PayloadHolder<NotifyItem>
  {
    public ShowReplyAction(NotifyItem msg)
    {
      super(msg);
    }
  }
  
  /**
   * Action that queues the reply page directly, without the type or illegal checks.
   */
  public static final class ReplyAction
    extends PayloadHolder<NotifyItem>
  {
    public ReplyAction(NotifyItem msg)
    {
      super(msg);
    }
  }
  
  /**
   * Action that opens the long-press menu; position is the row index, reported one-based when a
   * comment is reported.
   */
  public static final class ShowMenuAction
    extends PayloadHolder<NotifyItem>
  {
    public final int position;
    
    public ShowMenuAction(NotifyItem msg, int position)
    {
      super(msg);
      this.position = position;
    }
    
    public final int getPosition()
    {
      return position;
    }
  }
}

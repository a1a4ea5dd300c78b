package message.notification;

import app.notification.model.NotificationBean;
import app.proto.model.ActionType;
import app.proto.model.ClickItem;
import app.proto.model.ItemInfo;
import app.proto.model.NoteCard;
import app.proto.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.tracker.ShareSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationTracker {
  public static final NotificationTracker INSTANCE = new NotificationTracker();

  /**
   * Gives "type" 1 for "sysNotification" and 2 for any other value, so a sysNotification bean
   * produces {"type":1,"category":…,"tag":…}. A JSONException is rethrown unchecked.
   */
  public final String buildPayload(String notificationType, NotificationBean bean) {
    JSONObject json = new JSONObject();
    try {
      json.put("type", Intrinsics.areEqual((Object) notificationType, (Object) "sysNotification") ? 1 : 2);
      json.put("category", bean.getCategory());
      json.put("tag", bean.getTag());
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    String result = json.toString();
    // The JSON text is written into the note card's link URL field by every track method.
    Intrinsics.checkExpressionValueIsNotNull(result, "JSONObject().apply {\n   …tag)\n        }.toString()");
    return result;
  }

  /**
   * Any type other than "sysNotification", including an unknown one, is reported on the push page.
   */
  public final PageInstance pageFor(String notificationType) {
    return Intrinsics.areEqual((Object) notificationType, (Object) "sysNotification") ? PageInstance.message_system_page : PageInstance.message_push_page;
  }

  /**
   * Records a click on a link inside a message. The card title is the msgId argument, and the item
   * is reported as message_action / click.
   */
  public final void trackLinkClick(final int position, final String linkDesc, final String msgId, final String notificationType, final NotificationBean bean) {
    Intrinsics.checkParameterIsNotNull(linkDesc, "linkDesc");
    Intrinsics.checkParameterIsNotNull(msgId, "msgId");
    Intrinsics.checkParameterIsNotNull(notificationType, "notificationType");
    Intrinsics.checkParameterIsNotNull(bean, "bean");
    ShareSheetBuilder builder = new ShareSheetBuilder();
    builder.clickItem((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((ClickItem.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(ClickItem.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Positions are reported 1-based, so adapter index 0 is sent as 1.
        $receiver.setPosition(position + 1);
        $receiver.setLinkDesc(linkDesc);
      }
    }));
    builder.noteCard((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((NoteCard.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(NoteCard.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setTitle(msgId);
        $receiver.setLinkUrl(INSTANCE.buildPayload(notificationType, bean));
      }
    }));
    builder.pageEvent((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((PageEvent.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(PageEvent.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setPage(INSTANCE.pageFor(notificationType));
      }
    }));
    // A shared stateless instance is used because this block captures no arguments.
    builder.itemInfo((Function1)NotificationTracker.MessageActionClick.INSTANCE);
    builder.track();
  }

  /**
   * Records an impression of a message. It fills the same fields as a message click, but the item
   * is reported as message_target / impression.
   */
  public final void trackMessageImpression(final int position, final String msgId, final String notificationType, final NotificationBean bean) {
    Intrinsics.checkParameterIsNotNull(msgId, "msgId");
    Intrinsics.checkParameterIsNotNull(notificationType, "notificationType");
    Intrinsics.checkParameterIsNotNull(bean, "bean");
    ShareSheetBuilder builder = new ShareSheetBuilder();
    builder.clickItem((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((ClickItem.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(ClickItem.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setPosition(position + 1);
      }
    }));
    builder.noteCard((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((NoteCard.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(NoteCard.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setTitle(msgId);
        $receiver.setLinkUrl(INSTANCE.buildPayload(notificationType, bean));
      }
    }));
    builder.pageEvent((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((PageEvent.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(PageEvent.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setPage(INSTANCE.pageFor(notificationType));
      }
    }));
    builder.itemInfo((Function1)NotificationTracker.MessageTargetImpression.INSTANCE);
    builder.track();
  }

  /**
   * Records a click on the message itself. The card title is bean.getId(), not a separate msgId.
   */
  public final void trackMessageClick(final int position, final String notificationType, final NotificationBean bean) {
    Intrinsics.checkParameterIsNotNull(notificationType, "notificationType");
    Intrinsics.checkParameterIsNotNull(bean, "bean");
    ShareSheetBuilder builder = new ShareSheetBuilder();
    builder.clickItem((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((ClickItem.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(ClickItem.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setPosition(position + 1);
      }
    }));
    builder.noteCard((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((NoteCard.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(NoteCard.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setTitle(bean.getId());
        $receiver.setLinkUrl(INSTANCE.buildPayload(notificationType, bean));
      }
    }));
    builder.pageEvent((Function1)(new Function1() {
      public Object invoke(Object arg) {
        this.invoke((PageEvent.Builder)arg);
        return Unit.INSTANCE;
      }

      public final void invoke(PageEvent.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setPage(INSTANCE.pageFor(notificationType));
      }
    }));
    builder.itemInfo((Function1)NotificationTracker.MessageTargetClick.INSTANCE);
    builder.track();
  }

  /**
   * Stateless ItemInfo blocks are each held as a single static instance and reused for every
   * event.
   */
  private static final class MessageTargetClick extends Lambda implements Function1 {
    public static final NotificationTracker.MessageTargetClick INSTANCE;

    /**
     * The untyped invoke casts its argument, so passing anything other than an ItemInfo.Builder
     * throws ClassCastException.
     */
    public Object invoke(Object arg) {
      this.invoke((ItemInfo.Builder)arg);
      return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.setCategory(TargetType2.message_target);
      $receiver.setStatus(ActionType.click);
    }

    MessageTargetClick() {
      // 1 is the function's arity: it takes one argument, the builder.
      super(1);
    }

    static {
      NotificationTracker.MessageTargetClick instance = new NotificationTracker.MessageTargetClick();
      INSTANCE = instance;
    }
  }

  private static final class MessageTargetImpression extends Lambda implements Function1 {
    public static final NotificationTracker.MessageTargetImpression INSTANCE;

    public Object invoke(Object arg) {
      this.invoke((ItemInfo.Builder)arg);
      return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.setCategory(TargetType2.message_target);
      $receiver.setStatus(ActionType.impression);
    }

    MessageTargetImpression() {
      super(1);
    }

    static {
      NotificationTracker.MessageTargetImpression instance = new NotificationTracker.MessageTargetImpression();
      INSTANCE = instance;
    }
  }

  private static final class MessageActionClick extends Lambda implements Function1 {
    public static final NotificationTracker.MessageActionClick INSTANCE;

    public Object invoke(Object arg) {
      this.invoke((ItemInfo.Builder)arg);
      return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.setCategory(TargetType2.message_action);
      $receiver.setStatus(ActionType.click);
    }

    MessageActionClick() {
      super(1);
    }

    static {
      NotificationTracker.MessageActionClick instance = new NotificationTracker.MessageActionClick();
      INSTANCE = instance;
    }
  }
}

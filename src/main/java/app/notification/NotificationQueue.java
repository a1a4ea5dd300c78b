/*
 * Keeps one shared queue of notification beans and shows them through PushNotificationTask.
 * addNotification always starts a task to show the given bean, but it appends the bean only when
 * shouldQueue allows it. pollNotification drops the newest bean and shows the next newest again.
 */
package app.notification;

import android.content.Context;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationQueue {
   /**
    * The tail is the newest bean, and pollNotification takes from there, so the queue works as a
    * stack.
    */
   public static final LinkedList<NotificationBean> notifications;

   static {
      new NotificationQueue();
      notifications = new LinkedList();
   }

   public static final void addNotification(Context context, NotificationBean bean) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(bean, "bean");
      // A bean that declines queueing is still shown, but it is never counted and never shown
      // again by pollNotification.
      if (bean.shouldQueue()) {
         notifications.add(bean);
      }

      (new PushNotificationTask(context, bean)).startTask();
   }

   /**
    * Empties the queue only and cancels no notification that is already on screen.
    */
   public static final void clearNotifications() {
      notifications.clear();
   }

   public static final int getNotificationCount() {
      return notifications.size();
   }

   // Removes the newest bean and shows the one below it; with an empty queue, cancels notification 51.
   public static final NotificationBean pollNotification(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      NotificationBean removed;
      if (!notifications.isEmpty()) {
         // With beans [A, B, C], C is removed and returned and B is shown again; with only [A], A
         // is returned and nothing new is shown.
         removed = (NotificationBean)notifications.removeLast();
         if (!notifications.isEmpty()) {
            NotificationBean last = (NotificationBean)notifications.getLast();
            Intrinsics.checkExpressionValueIsNotNull(last, "mNotificationBeanLinkedList.last");
            (new PushNotificationTask(context, last)).startTask();
         }
      } else {
         NotificationHelper.INSTANCE.cancelNotification(context, 51);
         removed = null;
      }

      return removed;
   }
}

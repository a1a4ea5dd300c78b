/*
 * A plain holder with public fields; the strings are null and time is 0 until assigned.
 */
package lib.core.app.notification.page.list.item;

/** One push or system notice in the notification list. */
public class NotificationItemBean {
    public String id;
    public String title;
    public String content;
    public String link;
    public long time;
}

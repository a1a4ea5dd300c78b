/*
 * Two-value enum whose declaration order makes DIR_BOTTOM ordinal 0 and DIR_TOP ordinal 1.
 */
package app.notification.style;

// 表明了通知出现的位置
public enum NotificationDirection {
    DIR_BOTTOM, DIR_TOP
}

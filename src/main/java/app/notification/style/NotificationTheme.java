/*
 * Three theme constants, dark, light and normal, in that ordinal order.
 */
package app.notification.style;

public enum NotificationTheme {
    DARK_MODEL,
    LIGHT_MODEL,
    NORMAL_MODEL,
}

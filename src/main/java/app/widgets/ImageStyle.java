/*
 * Shape choices for an image; ImageParams falls back to DEFAULT.
 */
package app.widgets;

public enum ImageStyle {
    DEFAULT,
    CIRCLE,
    ROUNDED_RECT
}

/*
 * Footer states; EndItemBinder shows end text only for THE_END.
 */
package app.notification.model;

public enum FooterState {
    LOAD_MORE,
    THE_END
}

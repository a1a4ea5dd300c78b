/*
 * Maps the action numbers of tracked events to named constants and back. forNumber is the single
 * switch behind both internalValueMap and direct callers. getNumber returns the stored value, so
 * passing a constant's number to forNumber gives the same constant back, except for UNRECOGNIZED,
 * whose -1 maps to null. Numbers run without gaps from 0 to 44, so adding a constant takes a new
 * number, a constructor argument and a matching case in forNumber together.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Wire number 0 is DEFAULT_4, the proto3 default, which is never written. The other numbers are
 * assigned here in alphabetical order of the names; UNRECOGNIZED (-1) stands for a number that no
 * constant covers.
 */
public enum ActionType implements Internal.EnumLite {
    /**
     * Ordinal and wire number match for every constant up to 44, but UNRECOGNIZED has ordinal 45
     * and number -1, so only getNumber gives the wire value.
     */
    DEFAULT_4(0),
    back_to_previous(1),
    browser_open_in_system_default(2),
    browser_refresh(3),
    click(4),
    comment_api(5),
    comment_attempt(6),
    content_copy(7),
    dark_mode_closed(8),
    dark_mode_open(9),
    feedback_report_success(10),
    follow(11),
    goto_page(12),
    heart_beat(13),
    impression(14),
    like_api(15),
    login_attempt(16),
    modal_hide(17),
    modal_show(18),
    notification_off(19),
    notification_on(20),
    open_app(21),
    os_privilege_push_off(22),
    os_privilege_push_on(23),
    page_end(24),
    pageview(25),
    popup_show(26),
    session_end(27),
    session_start(28),
    share_attempt(29),
    step_into_page(30),
    target_cancel(31),
    target_close(32),
    target_confirm(33),
    target_covered(34),
    target_exit(35),
    target_select_one(36),
    target_submit_attempt(37),
    target_unfold(38),
    target_upload_attempt(39),
    target_upload_success(40),
    unfollow(41),
    unfollow_cancel(42),
    unfollow_confirm(43),
    unlike_api(44),
    UNRECOGNIZED(-1);

    /**
     * The lookup handed to the protobuf runtime; it returns exactly what forNumber returns, so an
     * unknown number such as 45 yields null here too.
     */
    public static final Internal.EnumLiteMap<ActionType> internalValueMap = new Internal.EnumLiteMap<ActionType>() {
        public ActionType findValueByNumber(int number) {
            return ActionType.forNumber(number);
        }
    };
    /**
     * The wire number, fixed by the constructor and final, so it cannot change once the enum is
     * loaded.
     */
    public final int value;

    private ActionType(int value) {
        this.value = value;
    }

    /**
     * Returns -1 for UNRECOGNIZED, as no check is made here.
     */
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static ActionType forNumber(int value) {
        // Example: 13 returns heart_beat, 44 returns unlike_api, and 45 or any negative number
        // falls to the default branch and returns null.
        switch (value) {
            case 0:
                return DEFAULT_4;
            case 1:
                return back_to_previous;
            case 2:
                return browser_open_in_system_default;
            case 3:
                return browser_refresh;
            case 4:
                return click;
            case 5:
                return comment_api;
            case 6:
                return comment_attempt;
            case 7:
                return content_copy;
            case 8:
                return dark_mode_closed;
            case 9:
                return dark_mode_open;
            case 10:
                return feedback_report_success;
            case 11:
                return follow;
            case 12:
                return goto_page;
            case 13:
                return heart_beat;
            case 14:
                return impression;
            case 15:
                return like_api;
            case 16:
                return login_attempt;
            case 17:
                return modal_hide;
            case 18:
                return modal_show;
            case 19:
                return notification_off;
            case 20:
                return notification_on;
            case 21:
                return open_app;
            case 22:
                return os_privilege_push_off;
            case 23:
                return os_privilege_push_on;
            case 24:
                return page_end;
            case 25:
                return pageview;
            case 26:
                return popup_show;
            case 27:
                return session_end;
            case 28:
                return session_start;
            case 29:
                return share_attempt;
            case 30:
                return step_into_page;
            case 31:
                return target_cancel;
            case 32:
                return target_close;
            case 33:
                return target_confirm;
            case 34:
                return target_covered;
            case 35:
                return target_exit;
            case 36:
                return target_select_one;
            case 37:
                return target_submit_attempt;
            case 38:
                return target_unfold;
            case 39:
                return target_upload_attempt;
            case 40:
                return target_upload_success;
            case 41:
                return unfollow;
            case 42:
                return unfollow_cancel;
            case 43:
                return unfollow_confirm;
            case 44:
                return unlike_api;
            default:
                return null;
        }
    }

    /**
     * Hands out the one shared map instance rather than a new lookup on each call.
     */
    public static Internal.EnumLiteMap<ActionType> internalGetValueMap() {
        return internalValueMap;
    }
}

/*
 * Translates the page numbers held in PageEvent's first field into constants and back. getNumber
 * supplies the number a message stores and writes, and forNumber and the value map resolve a
 * stored number. PageEvent.getPageInstance turns a null from forNumber into UNRECOGNIZED.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Wire number 0 is DEFAULT_2, the proto3 default, which is never written. The other numbers are
 * assigned here in alphabetical order of the names; UNRECOGNIZED (-1) stands for a number that no
 * constant covers.
 */
public enum PageInstance implements Internal.EnumLite {
    DEFAULT_2(0),
    /**
     * Numbers run without gaps from 1 to 22, and forNumber's switch repeats the same pairs; a new
     * constant needs a matching case there, or forNumber returns null for it.
     */
    app_loading_page(1),
    board_page(2),
    chat_engagement_notification_page(3),
    explore_feed(4),
    follow_feed(5),
    inapp_push_message_page(6),
    mall_home(7),
    menu_view(8),
    message_home_page(9),
    message_push_page(10),
    message_system_page(11),
    miniweb_entry(12),
    nearby_feed(13),
    new_follower_page(14),
    notification_setting_page(15),
    os_notification_page(16),
    profile_page(17),
    qr_scan_result_page(18),
    report_page(19),
    settings_page(20),
    share_note_command(21),
    trend_feed(22),
    /**
     * forNumber never returns this; PageEvent.getPageInstance returns it for numbers, such as 23,
     * that match no case.
     */
    UNRECOGNIZED(-1);

    /**
     * A stateless lookup handed to the runtime that forwards to forNumber, e.g. 17 gives
     * profile_page and 23 gives null.
     */
    public static final Internal.EnumLiteMap<PageInstance> internalValueMap = new Internal.EnumLiteMap<PageInstance>() {
        public PageInstance findValueByNumber(int number) {
            return PageInstance.forNumber(number);
        }
    };
    /**
     * Fixed per constant; these are the numbers stored in PageEvent.pageInstance_.
     */
    public final int value;

    private PageInstance(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static PageInstance forNumber(int value) {
        // A switch on the number, e.g. 0 gives DEFAULT_2 and 18 gives qr_scan_result_page.
        switch (value) {
            case 0:
                return DEFAULT_2;
            case 1:
                return app_loading_page;
            case 2:
                return board_page;
            case 3:
                return chat_engagement_notification_page;
            case 4:
                return explore_feed;
            case 5:
                return follow_feed;
            case 6:
                return inapp_push_message_page;
            case 7:
                return mall_home;
            case 8:
                return menu_view;
            case 9:
                return message_home_page;
            case 10:
                return message_push_page;
            case 11:
                return message_system_page;
            case 12:
                return miniweb_entry;
            case 13:
                return nearby_feed;
            case 14:
                return new_follower_page;
            case 15:
                return notification_setting_page;
            case 16:
                return os_notification_page;
            case 17:
                return profile_page;
            case 18:
                return qr_scan_result_page;
            case 19:
                return report_page;
            case 20:
                return settings_page;
            case 21:
                return share_note_command;
            case 22:
                return trend_feed;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PageInstance> internalGetValueMap() {
        return internalValueMap;
    }
}

/*
 * Maps the numbers of a click-source field to named constants through forNumber and the value map,
 * and back through getNumber. Numbers are contiguous from 0 to 12, so a new constant needs the
 * next number and a matching case in forNumber, or the lookup returns null for it. UNRECOGNIZED's
 * -1 is not covered by any case.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Wire number 0 is DEFAULT_12, the proto3 default, which is never written. The other numbers are
 * assigned here in alphabetical order of the names; UNRECOGNIZED (-1) stands for a number that no
 * constant covers.
 */
public enum ClickSource implements Internal.EnumLite {
    /**
     * Ordinal equals wire number for 0 to 12; UNRECOGNIZED has ordinal 13 but number -1, so
     * getNumber, not ordinal, gives the wire value.
     */
    DEFAULT_12(0),
    goto_by_click(1),
    login_by_huawei(2),
    login_by_one_tap(3),
    login_by_qq(4),
    login_by_recover(5),
    login_by_tel(6),
    login_by_wechat(7),
    login_by_weibo(8),
    on_the_right_side(9),
    target_exit_by_click_back(10),
    target_exit_by_click_close(11),
    target_exit_by_click_home(12),
    UNRECOGNIZED(-1);

    /**
     * Delegates to forNumber, so the runtime gets the same null for numbers outside 0 to 12.
     */
    public static final Internal.EnumLiteMap<ClickSource> internalValueMap = new Internal.EnumLiteMap<ClickSource>() {
        public ClickSource findValueByNumber(int number) {
            return ClickSource.forNumber(number);
        }
    };
    public final int value;

    private ClickSource(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static ClickSource forNumber(int value) {
        // Example: 1 returns goto_by_click, 12 returns target_exit_by_click_home, and 13 or -1
        // return null.
        switch (value) {
            case 0:
                return DEFAULT_12;
            case 1:
                return goto_by_click;
            case 2:
                return login_by_huawei;
            case 3:
                return login_by_one_tap;
            case 4:
                return login_by_qq;
            case 5:
                return login_by_recover;
            case 6:
                return login_by_tel;
            case 7:
                return login_by_wechat;
            case 8:
                return login_by_weibo;
            case 9:
                return on_the_right_side;
            case 10:
                return target_exit_by_click_back;
            case 11:
                return target_exit_by_click_close;
            case 12:
                return target_exit_by_click_home;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ClickSource> internalGetValueMap() {
        return internalValueMap;
    }
}

/*
 * Platform enum for protocol-buffer lite messages that pairs each constant with a wire number from
 * 0 to 10, plus UNRECOGNIZED at -1. forNumber turns a wire number back into a constant, and both
 * valueOf(int) and internalValueMap route through it.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum Platform2 implements Internal.EnumLite {
    DEFAULT_13(0),
    iOS(1),
    Android(2),
    ReactNative(3),
    MobileBrowser(4),
    WechatBrowser(5),
    WechatMiniProgram(6),
    PC(7),
    iOSBrowser(8),
    AndroidBrowser(9),
    Flutter(10),
    /**
     * forNumber never returns this constant; getNumber on it gives -1.
     */
    UNRECOGNIZED(-1);

    /**
     * The same constant as DEFAULT_13 (number 0), under the name the messages that use this enum give it.
     */
    public static final Platform2 DEFAULT = DEFAULT_13;

    /**
     * Plain int copies of each constant's number, usable where a compile-time constant is needed,
     * such as switch labels.
     */
    public static final int AndroidBrowser_VALUE = 9;
    public static final int Android_VALUE = 2;
    public static final int DEFAULT_13_VALUE = 0;
    public static final int Flutter_VALUE = 10;
    public static final int MobileBrowser_VALUE = 4;
    public static final int PC_VALUE = 7;
    public static final int ReactNative_VALUE = 3;
    public static final int WechatBrowser_VALUE = 5;
    public static final int WechatMiniProgram_VALUE = 6;
    public static final int iOSBrowser_VALUE = 8;
    public static final int iOS_VALUE = 1;
    /**
     * Lookup object the protobuf runtime obtains through internalGetValueMap; it only delegates to
     * forNumber.
     */
    public static final Internal.EnumLiteMap<Platform2> internalValueMap = new Internal.EnumLiteMap<Platform2>() {
        public Platform2 findValueByNumber(int number) {
            return Platform2.forNumber(number);
        }
    };
    public final int value;

    private Platform2(int value) {
        this.value = value;
    }

    @Deprecated
    public static Platform2 valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Example: forNumber(7) gives PC, while 11 or -1 gives null, so callers must handle null
     * rather than expect UNRECOGNIZED.
     */
    public static Platform2 forNumber(int number) {
        if (number == 0) {
            return DEFAULT_13;
        }
        switch (number) {
            case 1:
                return iOS;
            case 2:
                return Android;
            case 3:
                return ReactNative;
            case 4:
                return MobileBrowser;
            case 5:
                return WechatBrowser;
            case 6:
                return WechatMiniProgram;
            case 7:
                return PC;
            case 8:
                return iOSBrowser;
            case 9:
                return AndroidBrowser;
            case 10:
                return Flutter;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Platform2> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the number given at construction, so UNRECOGNIZED yields -1 instead of throwing.
     */
    public final int getNumber() {
        return this.value;
    }
}

/*
 * Log channels by business line, each carrying the channel name passed to XyLog. The static list
 * gathers "xhsLog" followed by every channel name in declaration order.
 */
package app.log;

import java.util.ArrayList;

/**
 * 根据业务线建立日志类型
 *
 */
public enum LogBusinessType {
    //对应 日志类型
    APP_LOG("APP"),
    HEY_LOG("HEY"),
    WEB_LOG("WEB"),
    RN_LOG("RN"),
    MATRIX_LOG("MATRIX"),
    SEARCH_LOG("SEARCH"),
    GROWTH_LOG("GROWTH"),
    COMMON_LOG("COMMON"),
    CAPA_LOG("CAPA"),
    AD_LOG("AD"),
    ALPHA_LOG("ALPHA"),
    LOGCAT("LOGCAT");

    public static ArrayList<String> list = new ArrayList<>();
    public final String businessType;

    static {
        // An enum's static block runs after all constants are built, so values() is complete here;
        // the list ends with 13 entries.
        list.add("xhsLog");
        for (LogBusinessType logBusinessType : LogBusinessType.values()) {
            list.add(logBusinessType.getBusinessType());
        }
    }

    LogBusinessType(String type) {
        this.businessType = type;
    }

    public String getBusinessType() {
        return businessType;
    }
}

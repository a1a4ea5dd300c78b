/*
 * A Gson-mapped wrapper whose inAppPush stays null when the JSON has no in_app_push object.
 */
package com.lorvodex.chatbase.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The message module's configuration from the server, as kept on disk.
 */
public class MsgConfigBean {
    @SerializedName("in_app_push")
    public MsgConfigInAppPush inAppPush;

    public MsgConfigInAppPush getInAppPush() {
        return inAppPush;
    }
}

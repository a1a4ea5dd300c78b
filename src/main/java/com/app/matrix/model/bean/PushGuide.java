/*
 * Adds nothing to TabTipInfo. The no-arg constructor serves deserialization, and the other passes
 * target, message and icon to the parent.
 */
package com.app.matrix.model.bean;

import com.lorvodex.matrix.notice.entities.TabTipInfo;

/**
 * A guide pushed on the "bubble" channel: a tip for a tab of the home feeds. Gson fills the
 * fields target, msg and icon.
 */
public class PushGuide extends TabTipInfo {
    public PushGuide() {
    }

    public PushGuide(String target, String msg, String icon) {
        super(target, msg, icon);
    }
}

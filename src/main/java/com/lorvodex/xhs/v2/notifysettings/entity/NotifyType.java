/*
 * Enumerates the two kinds TITLE and CONTENT; no behaviour is attached to either.
 */
package com.lorvodex.xhs.v2.notifysettings.entity;

public enum NotifyType {
    TITLE,
    CONTENT
}

/*
 * An image bean that adds one message string.
 */
package com.lorvodex.xhs.model.entities;

import com.lorvodex.entities.BaseImageBean;

public class NotificationTip extends BaseImageBean {
    public String msg;

}

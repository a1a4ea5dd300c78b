package com.lorvodex.entities;

/**
 * Base of the list beans that come in several kinds; type names the kind (for notes "normal",
 * "video" or "multi").
 */
public class MultiItemBean {
    public String type = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

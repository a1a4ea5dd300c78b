/*
 * Holds an attachment's id and prints it as text; for example, an id of 7 gives
 * Attachment{id='7'}.
 */
package com.lorvodex.xhs.develop.bugreport.entity;

public class Attachment {
    public String id;

    @Override
    public String toString() {
        final StringBuilder attachment = new StringBuilder();
        attachment.append("Attachment{");
        attachment.append("id='").append(this.id).append('\'');
        attachment.append('}');
        return attachment.toString();
    }
}

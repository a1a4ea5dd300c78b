/*
 * Holds one notification switch as an immutable value for the settings list. from copies a
 * NotifySwitch's id, name and description and sets opened only when its status equals 1, so 0 or
 * any other code gives false. equals and hashCode use all four fields and check strings with nulls
 * allowed, so two beans built from identical switches are equal.
 */
package com.lorvodex.xhs.v2.notifysettings.entity;

/**
 * A switch row of the notification settings, made from a NotifySwitch: its switch id, name,
 * description and whether it is on (status 1).
 */
public final class NotifyBean {
    public final String id;
    public final String name;
    public final String description;
    public final boolean opened;

    public NotifyBean(String id, String name, String description, boolean opened) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.opened = opened;
    }

    public static NotifyBean from(NotifySwitch notifySwitch) {
        return new NotifyBean(notifySwitch.getId(), notifySwitch.getName(), notifySwitch.getDescription(), notifySwitch.getStatus() == 1);
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean getOpened() {
        return opened;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotifyBean)) {
            return false;
        }
        NotifyBean that = (NotifyBean) other;
        return opened == that.opened && equal(id, that.id) && equal(name, that.name) && equal(description, that.description);
    }

    /**
     * Null-aware check: two nulls are equal, but a null and a non-null string are not.
     */
    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // A null string counts as 0. Each step multiplies by 31 before adding the next field, and
        // opened adds 1 or 0 last.
        int result = id != null ? id.hashCode() : 0;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (description != null ? description.hashCode() : 0);
        return result * 31 + (opened ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NotifyBean(id=" + id + ", name=" + name + ", opened=" + opened + ")";
    }
}

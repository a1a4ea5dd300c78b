/*
 * An immutable value the edit board presenter hands to the controller on save. The controller
 * sends name and desc as given, and privacy as 1 or 0.
 */
package l.f0.u1.r0.editboard;

/**
 * What the edit board form holds when it is submitted: the name, the description and whether the
 * board is private.
 */
public final class BoardFormData {
    public final String name;
    public final String desc;
    public final boolean privacy;

    public BoardFormData(String name, String desc, boolean privacy) {
        this.name = name;
        this.desc = desc;
        this.privacy = privacy;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final boolean getPrivacy() {
        return this.privacy;
    }
}

/*
 * Holds the content of one dialog: an icon id, a title, a message and a list of buttons, each set
 * once and compared by value in equals and hashCode. A flag-mask constructor lets callers pass
 * only some arguments and take defaults for the rest. The no-argument constructor uses it to build
 * an instance made entirely of defaults.
 */
package app.dialog.arc;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogInfo {
    public final int icon;
    public final String title;
    public final String message;
    public final List<ButtonInfo> buttons;

    public DialogInfo() {
        // Mask 15 sets all four bits, giving icon -1, an empty title and message, and an empty
        // button list.
        this(0, null, null, null, 15, null);
    }

    public DialogInfo(
            int icon,
            String title,
            String message,
            List<ButtonInfo> buttons) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
    }

    // Each set bit in flags replaces the matching argument with its default value
    public DialogInfo(
            int icon,
            String title,
            String message,
            List buttons,
            int flags,
            DefaultConstructorMarker marker) {
        // Bit 1 is the icon, 2 the title, 4 the message and 8 the buttons; for example, flags 1
        // from Dialogs keeps the given title, message and buttons but forces the icon to -1.
        this((flags & 1) != 0 ? -1 : icon,
                (flags & 2) != 0 ? "" : title,
                (flags & 4) != 0 ? "" : message,
                (flags & 8) != 0 ? CollectionsKt.emptyList() : buttons);
    }

    public final int getIcon() {
        return icon;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    public final List<ButtonInfo> getButtons() {
        return buttons;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DialogInfo)) {
            return false;
        }
        DialogInfo other = (DialogInfo) o;
        // Intrinsics.areEqual accepts nulls, so two instances that both have a null title compare
        // equal.
        return icon == other.icon
                && Intrinsics.areEqual(title, other.title)
                && Intrinsics.areEqual(message, other.message)
                && Intrinsics.areEqual(buttons, other.buttons);
    }

    @Override
    public int hashCode() {
        // Null fields add 0, so instances that equals treats as equal also hash alike.
        int result = icon;
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (message != null ? message.hashCode() : 0);
        result = result * 31 + (buttons != null ? buttons.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DialogInfo(icon=" + icon
                + ", title=" + title
                + ", message=" + message
                + ", buttons=" + buttons
                + ")";
    }

}

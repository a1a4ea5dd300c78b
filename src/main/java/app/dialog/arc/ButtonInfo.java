/*
 * Holds one button's label resource, tap callback and colour as immutable fields with getters,
 * value equality and toString. The five-argument constructor and the static masked
 * singleButtonList fill in defaults from mask bits for Java callers, then call the plain forms.
 */
package app.dialog.arc;

import com.lorvodex.widgets.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One button of a VerticalButtonDialog: its label, what a tap runs (the dialog is dismissed
 * afterwards) and its text colour, where -1 keeps the theme colour.
 */
public final class ButtonInfo {
    public static final Companion Companion = new Companion();

    public final int textResId;
    public final Function0<Unit> listener;
    public final int textColor;

    public ButtonInfo(int textResId, Function0<Unit> listener, int textColor) {
        this.textResId = textResId;
        this.listener = listener;
        this.textColor = textColor;
    }

    /**
     * Leaves the colour at -1, the same as omitting it in the masked form.
     */
    public ButtonInfo(int textResId, Function0<Unit> listener) {
        this(textResId, listener, -1);
    }

    /**
     * Default-argument form: bit 4 of mask gives textColor -1.
     */
    public ButtonInfo(int textResId, Function0<Unit> listener, int textColor, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 4 with textColor 0xFF0000 still gives -1, while mask 0 keeps 0xFF0000.
        this(textResId, listener, (mask & 4) != 0 ? -1 : textColor);
    }

    public final int getTextResId() {
        return textResId;
    }

    public final Function0<Unit> getListener() {
        return listener;
    }

    public final int getTextColor() {
        return textColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonInfo)) {
            return false;
        }
        ButtonInfo that = (ButtonInfo) other;
        // The listener counts too, so two buttons with the same label and colour are equal only
        // when their listeners are equal by equals(). Two null listeners match.
        return textResId == that.textResId && textColor == that.textColor
                && (listener == null ? that.listener == null : listener.equals(that.listener));
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals() so that equal buttons hash alike. E.g. textResId
        // 1, no listener and colour -1 give (1·31+0)·31−1 = 960.
        return (textResId * 31 + (listener != null ? listener.hashCode() : 0)) * 31 + textColor;
    }

    @Override
    public String toString() {
        return "ButtonInfo(textResId=" + textResId + ", listener=" + listener + ", textColor=" + textColor + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A list with one button, labelled OK unless another label is given.
         */
        public final List<ButtonInfo> singleButtonList(Function0<Unit> listener, int textResId) {
            // A mutable ArrayList sized for one, so a caller may still add buttons to it.
            List<ButtonInfo> buttons = new ArrayList<>(1);
            buttons.add(new ButtonInfo(textResId, listener));
            return buttons;
        }

        /**
         * Default-argument form: bit 2 of mask gives the OK label.
         */
        public static List<ButtonInfo> singleButtonList(Companion companion, Function0<Unit> listener, Integer textResId, int mask, Object marker) {
            // E.g. mask 2 with textResId 5 still gives the OK label, and a null textResId does so
            // even without the bit.
            int resId = (mask & 2) != 0 || textResId == null ? R.string.widgets_dialog_btn_ok : textResId;
            return companion.singleButtonList(listener, resId);
        }
    }
}

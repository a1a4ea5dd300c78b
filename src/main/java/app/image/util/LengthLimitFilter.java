/*
 * InputFilter that limits text to maxLength non-space characters, as counted by TextHelper. It
 * accepts or rejects each edit whole and never trims it.
 */
package app.image.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A Filter class limit the length of the text input
 */
public final class LengthLimitFilter implements InputFilter {
    public final int maxLength;

    public LengthLimitFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The resulting count is source plus current text minus the replaced range dstart..dend.
        // For example, with max 5 and dest "ab c" (3), inserting "xyz" gives 6, and the edit is
        // refused by returning an empty string.
        if (TextHelper.INSTANCE.countNonSpaceChars(source) + TextHelper.INSTANCE.countNonSpaceChars(dest)
                - TextHelper.INSTANCE.countNonSpaceChars(dest.subSequence(dstart, dend)) <= maxLength) {
            return null;
        } else {
            return "";
        }
    }
}

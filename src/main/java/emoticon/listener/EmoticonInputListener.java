/*
 * Callback pair: one method for a deletion, one carrying styled text to insert.
 */
package emoticon.listener;

import android.text.SpannableStringBuilder;

public interface EmoticonInputListener {
    void onDelete();

    void onInsert(SpannableStringBuilder value);

}

/*
 * Gives every TextWatcher callback an empty body, so a subclass overrides only the callbacks it
 * needs and the rest stay no-ops.
 */
package app.animation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher to extend when only some of its callbacks matter; the others do nothing.
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}

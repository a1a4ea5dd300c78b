package app.notification2;

import android.view.View;

/**
 * The interface on click listener of view.
 */

public interface ViewClickListener {
    /**
     * showNext passes this to the tips view builder as its click listener.
     */
    void onClick(View view);
}

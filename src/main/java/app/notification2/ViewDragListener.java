package app.notification2;

import android.view.View;

/**
 * The interface on drag listener of view.
 */

public interface ViewDragListener {
    /**
     * showNext hands this to the tips view builder as its dismiss listener.
     */
    void onDrag(View view);
}

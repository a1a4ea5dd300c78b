/*
 * Callback with one method that receives a View.
 */
package app.popup.listener;

import android.view.View;

public interface ViewListener {
    void onView(View view);
}

/*
 * Action for a share link, run through request() or show(activity).
 */
package app.share.linkaction;

import android.app.Activity;

public interface LinkAction<T> {
    void request();

    void show(Activity activity);
}

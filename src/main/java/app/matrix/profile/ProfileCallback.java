package app.matrix.profile;

import android.content.Context;

/**
 * What the profile pages ask of the app.
 */
public interface ProfileCallback {

    /** Shows the tip that asks the user to bind a phone. */
    void sendBindPhoneTipEvent(Context context);
}

/*
 * Callback that receives a fragment together with whether it has become visible or hidden.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityListener {

    void onVisibilityChanged(Fragment fragment, boolean isVisible);
}

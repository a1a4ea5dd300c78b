/*
 * Implemented by the host of the welcome background. It gets bundled defaults first, then cached
 * images.
 */
package login.welcome.background;

import android.app.Activity;

import java.util.List;

import login.core.model.ImageItem;

public interface WelcomeBackgroundView {

    Activity getActivity();

    void showDefaultImages(List<ImageItem> defaultImages);

    void showCachedImages(List<ImageItem> imageItems);

}

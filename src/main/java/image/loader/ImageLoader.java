/*
 * Single-method contract that sets the image for a string on an ImageView; failures may surface as
 * IOException.
 */
package image.loader;

import android.widget.ImageView;

import java.io.IOException;

/**
 * Sets the image an image string names on an ImageView; see {@link ImageScheme} for the forms.
 */
public interface ImageLoader {

    void loadImage(String uri, ImageView imageView) throws IOException;
}

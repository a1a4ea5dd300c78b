/*
 * Writes a 400 by 300 JPEG and drives TileHelper through it. Before decodeDimensions opens an
 * image, the helper reports not ready and decodeRegion yields null. After it, the full size is
 * returned and regions decode. Native graphics mode makes Robolectric really encode and decode the
 * bitmap.
 */
package app.album.preview.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The tiled preview's decoder: it is not ready before an image is opened, gives the full size of
 * the image it opened, and decodes a region at the asked sample size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileHelperTest {

    @Test
    public void opensTheImageAndDecodesSampledRegions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TileHelper helper = new TileHelper();
        assertFalse(helper.isReady());
        assertNull(helper.decodeRegion(new Rect(0, 0, 10, 10), 1));

        Point size = helper.decodeDimensions(context, Uri.fromFile(file));
        assertEquals(new Point(400, 300), size);
        assertTrue(helper.isReady());
        // A 200 by 150 region at sample size 2 decodes to 100 by 75, half of each side.
        Bitmap tile = helper.decodeRegion(new Rect(0, 0, 200, 150), 2);
        assertEquals(100, tile.getWidth());
        assertEquals(75, tile.getHeight());
    }
}

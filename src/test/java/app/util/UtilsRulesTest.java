/*
 * Robolectric tests of the app's utility helpers, each checking concrete inputs against exact
 * outputs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.storage.FileUtils;

/**
 * The file, URL, price and date rules other parts rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void appFilesLiveInNamedFoldersAndZipRoundTrips() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Asking for a file creates its named folder, so the parent is already a directory before
        // anything is written.
        File photo = FileUtils.getFile("photo", "abc.png");
        assertTrue(photo.getParentFile().isDirectory());
        assertEquals("photo", photo.getParentFile().getName());
        File cached = FileUtils.getCacheFile("albumCache", "1.jpg");
        assertEquals(new File(context.getCacheDir(), "albumCache"), cached.getParentFile());

        // A folder with one small file is zipped and unpacked; the single unpacked file must hold
        // the same text.
        File dir = FileUtils.getDirectory("splash");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.txt"))) {
            out.write("splash".getBytes("UTF-8"));
        }
        File zip = new File(context.getCacheDir(), "splash.zip");
        assertTrue(ZipUtils.zipPaths(dir.getPath(), zip.getPath()));
        File unpacked = new File(context.getCacheDir(), "unpacked");
        List<File> files = ZipUtils.unzipPaths(zip.getPath(), unpacked.getPath());
        assertEquals(1, files.size());
        // The imported FileUtils is the storage one, so the text reader of this package needs its
        // full name.
        assertEquals("splash", app.util.FileUtils.readText(files.get(0)));

        // Deleting by path removes the folder together with the file written into it.
        assertTrue(FileUtils2.deleteDirectoryByPath(dir.getPath()));
        assertTrue(!dir.exists());
    }

    @Test
    public void urlsGetTheirQueryParametersEncoded() throws Exception {
        // The space in the appended value becomes %20, and the parameter joins the existing query
        // with &.
        assertEquals("https://www.app.example/page?source=home&q=a%20b",
                UriUtils.appendQueryParam("https://www.app.example/page?source=home", "q", "a b"));
        // An empty URL comes back empty and a null one as null.
        assertEquals("", UriUtils.appendQueryParam("", "q", "x"));
        assertNull(UriUtils.appendQueryParam(null, "q", "x"));
        // Form encoding: a space becomes +, é becomes its two UTF-8 bytes, - _ and . stay as they
        // are, and / and ? are escaped.
        assertEquals("a+b%C3%A9-_.%2F%3F", UrlEncoder.encode("a bé-_./?", "UTF-8"));
    }

    @Test
    public void pricesKeepAtMostTwoDecimalsWithoutTrailingZeros() {
        // Trailing zeros are dropped, 9.994 keeps two decimals, and text that is not a single
        // number, such as 1.2.3 or an empty string, comes back unchanged.
        assertEquals("12.5", PriceFormatter.INSTANCE.formatPrice("12.500"));
        assertEquals("3", PriceFormatter.INSTANCE.formatPrice("3.0"));
        assertEquals("9.99", PriceFormatter.INSTANCE.formatPrice("9.994"));
        assertEquals("100", PriceFormatter.INSTANCE.formatPrice("100"));
        assertEquals("", PriceFormatter.INSTANCE.formatPrice(""));
        assertEquals("1.2.3", PriceFormatter.INSTANCE.formatPrice("1.2.3"));
    }

    @Test
    public void monthsAreNamedFromOneToTwelve() {
        assertEquals("JAN", DateUtil.companion.getMonthAbbr(1));
        assertEquals("DEC", DateUtil.companion.getMonthAbbr(12));
        // A month outside 1 to 12, such as 0, gives an empty name; the current time is hours and
        // minutes, two digits each.
        assertEquals("", DateUtil.companion.getMonthAbbr(0));
        assertTrue(DateUtil.companion.getCurrentTime().matches("\\d\\d:\\d\\d"));
    }
}

/*
 * Writes a JSON string through FileStorage into the app's files directory, reads the raw file to
 * check the plain text is not in it, reads the string back through FileStorage, and checks that a
 * file that does not exist reads as an empty string.
 */
package app.core.main.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileStorageTest {

    @Test
    public void filesDirRoundTripIsStoredEncrypted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String json = "{\"user\":\"red\",\"count\":3}";

        assertEquals(true, FileStorage.writeToFilesDir(context, "config.json", json));

        byte[] stored = Files.readAllBytes(new File(context.getFilesDir(), "config.json").toPath());
        // "red" appears in the plain JSON, so finding it in the stored bytes would mean the text
        // was written as is.
        assertFalse(new String(stored, "UTF-8").contains("red"));
        assertEquals(json, FileStorage.readFromFilesDir(context, "config.json"));
        assertEquals("", FileStorage.readFromFilesDir(context, "missing.json"));
    }
}

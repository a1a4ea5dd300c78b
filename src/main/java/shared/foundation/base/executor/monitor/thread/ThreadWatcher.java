/*
 * A single static reader returns a whole small text file as one string, which is how the
 * per-process files are read.
 */
package shared.foundation.base.executor.monitor.thread;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the kernel's per-process files (/proc/<pid>/...) the thread monitor looks at.
 */
public final class ThreadWatcher {

    private ThreadWatcher() {
    }

    /** The file's text, lines joined by "\n", or null when it cannot be read. */
    public static String getStringFromFile(String path) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The separator goes before every line but the first, so a trailing newline is
                // dropped: "a\nb\n" comes back as "a\nb".
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
            return text.toString();
        } catch (IOException e) {
            // A missing file and a read error both give null, while an empty readable file gives
            // an empty string.
            return null;
        }
    }
}

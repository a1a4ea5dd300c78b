/*
 * scan keeps the matching regions line by line, asks the listener about each size, and hands over
 * the accepted ones in a single list at the end.
 */
package lib.core.base.monitor.thread.vm;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the process's memory map (/proc/self/maps) for thread stacks ("[anon:thread ...]" or
 * "[stack...]" regions) and hands the listener those whose size it accepts. The scan runs on the
 * calling thread; a map that cannot be read gives no call.
 */
public final class ThreadVirtualMemoryScanner {

    public interface Listener {
        boolean onFilter(long size);

        void onFind(List<ThreadVirtualInfo> infos);
    }

    private ThreadVirtualMemoryScanner() {
    }

    public static void scan(Listener listener) {
        List<ThreadVirtualInfo> found = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines with a bracketed name can be stacks; regions with no name or with a
                // file path are skipped here.
                int bracket = line.indexOf('[');
                if (bracket < 0) {
                    continue;
                }
                String name = line.substring(bracket);
                if (!name.startsWith("[stack") && !name.startsWith("[anon:thread")) {
                    continue;
                }
                String[] range = line.substring(0, line.indexOf(' ')).split("-");
                // Each line starts with "start-end" in hex; for example 7f00001000-7f00101000
                // gives 0x100000 = 1048576 bytes.
                long size = Long.parseLong(range[1], 16) - Long.parseLong(range[0], 16);
                if (listener.onFilter(size)) {
                    found.add(new ThreadVirtualInfo(name, size));
                }
            }
        } catch (IOException | RuntimeException e) {
            // A read error or a malformed line ends the scan without calling onFind, so the
            // regions collected so far are dropped.
            return;
        }
        // Called once, with an empty list when no region matched or passed the filter.
        listener.onFind(found);
    }
}

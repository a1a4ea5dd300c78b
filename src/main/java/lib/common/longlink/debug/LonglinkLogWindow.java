/*
 * append adds to a bounded list under a lock and asks the base window to redraw; text joins the
 * list with newlines whenever the window redraws. The base class places the window at the bottom
 * and caps the view at MAX_LINES lines.
 */
package lib.common.longlink.debug;

import android.text.TextUtils;
import android.view.Gravity;

import java.util.LinkedList;

import lib.common.debug.FloatingTextWindow;

/**
 * The long link's floating log: the latest lines of the long-link log, shown at the bottom of
 * whichever screen is in front while the long-link developer screen has it switched on. The
 * window only shows lines; taps go through to the screen below.
 */
public final class LonglinkLogWindow extends FloatingTextWindow {
    public static final LonglinkLogWindow INSTANCE = new LonglinkLogWindow();

    /** Older lines are dropped once this many are kept. */
    private static final int MAX_LINES = 30;

    private final LinkedList<String> lines = new LinkedList<>();

    private LonglinkLogWindow() {
        super(Gravity.BOTTOM, MAX_LINES);
    }

    /** Adds a line of the long-link log; the window, if shown, is refreshed on the main thread. */
    public void append(String line) {
        synchronized (lines) {
            lines.add(line);
            // Trims after each add, so the list never exceeds 30 lines; adding the 31st line drops
            // the oldest.
            while (lines.size() > MAX_LINES) {
                lines.removeFirst();
            }
        }
        refreshOnMain();
    }

    @Override
    protected CharSequence text() {
        // Locked because append may run on any thread while the main thread reads the list here.
        synchronized (lines) {
            return TextUtils.join("\n", lines);
        }
    }
}

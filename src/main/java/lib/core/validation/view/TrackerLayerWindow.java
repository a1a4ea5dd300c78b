/*
 * Floating text window singleton whose text is rebuilt from TrackerAgent's records at each redraw.
 * TrackerAgent calls onRecordsChanged after every add and calls show and hide from its own
 * methods.
 */
package lib.core.validation.view;

import android.view.Gravity;

import java.util.List;

import lib.common.debug.FloatingTextWindow;

/**
 * The tracker validation layer: the latest records of {@link TrackerAgent} ("source: answer"),
 * shown at the top of whichever screen is in front while it is switched on. It only shows text;
 * taps go through to the screen below.
 */
final class TrackerLayerWindow extends FloatingTextWindow {
    static final TrackerLayerWindow INSTANCE = new TrackerLayerWindow();

    /** The layer lists this many of the latest records. */
    private static final int SHOWN_RECORDS = 20;

    private TrackerLayerWindow() {
        super(Gravity.TOP, 0);
    }

    /** Called when a record is added; the layer, if shown, is redrawn on the main thread. */
    void onRecordsChanged() {
        refreshOnMain();
    }

    @Override
    protected CharSequence text() {
        List<String[]> records = TrackerAgent.Companion.getInstance().getRecords();
        StringBuilder text = new StringBuilder();
        // The loop starts at the first of the latest SHOWN_RECORDS. With 25 records, i runs from 5
        // to 24; with 3 records, it runs from 0 to 2.
        for (int i = Math.max(0, records.size() - SHOWN_RECORDS); i < records.size(); i++) {
            // A newline goes between entries, with none before the first.
            if (text.length() > 0) {
                text.append('\n');
            }
            // Index 0 is the source and index 1 is the response, as TrackerAgent stores them.
            text.append(records.get(i)[0]).append(": ").append(records.get(i)[1]);
        }
        return text;
    }
}

package lib.core.validation.view;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracker validation tool (developer setting): it keeps the collector's answers for the
 * events sent, with their source, for the validation view to list. Records are kept only after
 * init, and at most MAX_RECORDS of them (the oldest go first).
 */
public final class TrackerAgent {

    public static final Companion Companion = new Companion();
    public static final int MAX_RECORDS = 200;

    private static final TrackerAgent INSTANCE = new TrackerAgent();

    private Application application;
    private final List<String[]> records = new ArrayList<>();

    private TrackerAgent() {
    }

    public static TrackerAgent get() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        application = app;
    }

    public synchronized void addRecord(String response, String source) {
        if (application == null) {
            return;
        }
        if (records.size() == MAX_RECORDS) {
            records.remove(0);
        }
        records.add(new String[]{source, response});
        TrackerLayerWindow.INSTANCE.onRecordsChanged();
    }

    /** Shows the records as a layer over the screen in front (developer setting). */
    public void showFloatingView() {
        TrackerLayerWindow.INSTANCE.show();
    }

    public void hideFloatingView() {
        TrackerLayerWindow.INSTANCE.hide();
    }

    /** The kept records, oldest first: {source, response}. */
    public synchronized List<String[]> getRecords() {
        return new ArrayList<>(records);
    }

    public static final class Companion {
        public TrackerAgent getInstance() {
            return INSTANCE;
        }
    }
}

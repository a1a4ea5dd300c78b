package app.image.tracking;

/**
 * Pairs a FrescoRequestTracker with an arbitrary untyped value.
 */
public interface TrackerHolder {
    Object getValue();

    void setValue(Object obj);

    FrescoRequestTracker getTracker();
}

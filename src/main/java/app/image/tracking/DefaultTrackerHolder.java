/*
 * Holds one FrescoRequestTracker, created with the holder, plus an untyped value that starts null;
 * the getters return the stored references, not copies.
 */
package app.image.tracking;

public final class DefaultTrackerHolder implements TrackerHolder {
    public FrescoRequestTracker tracker = new FrescoRequestTracker();
    public Object value;


    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public FrescoRequestTracker getTracker() {
        return tracker;
    }
}

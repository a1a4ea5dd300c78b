/*
 * A PayloadHolder that carries two LocationInfo values and an enabled flag. These are set once in
 * the constructor and read through public final fields or getters.
 */
package app.nearby.tab;

import app.lifecycle.PayloadHolder;
import app.lbs.model.LocationInfo;

public final class DualDraftHolder extends PayloadHolder<Object> {
    public final LocationInfo first;
    public final LocationInfo second;
    public final boolean enabled;

    public DualDraftHolder(final LocationInfo locationInfo, final LocationInfo locationInfo2, final boolean enabled) {
        // Neither location is checked, so either may be null and readers must allow for that.
        super("");
        this.first = locationInfo;
        this.second = locationInfo2;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final LocationInfo getFirst() {
        return this.first;
    }

    public final LocationInfo getSecond() {
        return this.second;
    }
}

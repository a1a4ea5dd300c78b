/*
 * An abstract Parcelable page whose subclasses supply the fields; findTarget resolves which of its
 * targets to open.
 */
package com.lorvodex.android.xhscomm.router.page;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A page of the page registry: the link opens the target whose id is the page's target id (see
 * {@link #findTarget()}), with the page's extras. A page also says the lowest app version that
 * serves it.
 */
public abstract class Page implements Parcelable {

    protected Page(String minAppVersion, String targetId, ArrayList<Target> targets, String rawUri, Bundle extra) {
    }

    public abstract Bundle getExtra();

    public abstract String getMinAppVersion();

    public abstract String getRawUri();

    public abstract String getTargetId();

    public abstract ArrayList<Target> getTargets();

    /** The target named by the target id, else the first target, else null. */
    public Target findTarget() {
        ArrayList<Target> targets = getTargets();
        if (targets == null || targets.isEmpty()) {
            return null;
        }
        for (Target target : targets) {
            if (target.getId().equals(getTargetId())) {
                return target;
            }
        }
        // Example: targets a and b with target id b give b; with target id c, or a null target id,
        // they give a.
        return targets.get(0);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }
}

/*
 * Runnable queued by IpQualityManager.scheduleMeasure. It looks up the host's measurer when it
 * runs, not when it is queued, and measures once. With no measurer, it only logs start and end.
 */
package net.mitevel;

import app.core.ipdirect.quality.IpQualityMeasurer;
import app.core.ipdirect.util.IpDirectLogger;

public final class MeasureTask implements Runnable {
    public final String host;

    public MeasureTask(String host) {
        this.host = host;
    }

    @Override
    public final void run() {
        IpDirectLogger.INSTANCE.log("IpQualityManager", "[Measuring Http send] start.");
        IpQualityMeasurer measurer = (IpQualityMeasurer) IpQualityManager.qualityByHostOf(IpQualityManager.INSTANCE).get(this.host);
        if (measurer != null) {
            measurer.measure();
        }
        IpDirectLogger.INSTANCE.log("IpQualityManager", "[Measuring Http send] end.");
    }
}

/*
 * Maps an OkHttp call or request to the carrier that tracks it.
 */
package longlink.metrics;

import okhttp3.Call;
import okhttp3.Request;

public interface MetricsFactory<Carrier extends MetricsRecorder> {
    Carrier carrierForCall(Call call);

    Carrier carrierForRequest(Request request);
}

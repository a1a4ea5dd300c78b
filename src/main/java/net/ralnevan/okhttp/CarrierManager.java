/*
 * Keeps metrics carriers for OkHttp calls and for requests in two concurrent maps keyed by each
 * object's hashCode. This lets listeners and interceptors on different threads find the carrier
 * tied to a call or a request. A carrier is stored with putCallCarrier or putRequestCarrier and
 * read with carrierForCall, getCallCarrier or carrierForRequest. It leaves only through
 * removeCallCarrier or removeRequestCarrier, so each put needs a matching remove or the maps keep
 * growing.
 */
package net.ralnevan.okhttp;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Request;

import longlink.metrics.MetricsReader;

import kotlin.jvm.internal.Intrinsics;

public class CarrierManager implements CarrierRegistry<MetricsCarrier> {
    /**
     * Keyed by hash code rather than by the object, so two objects with equal hash codes share one
     * entry.
     */
    public final ConcurrentHashMap<Integer, MetricsCarrier> callCarriers;
    public final ConcurrentHashMap<Integer, MetricsCarrier> requestCarriers;

    public CarrierManager() {
        ConcurrentHashMap<Integer, MetricsCarrier> requestMap = new ConcurrentHashMap<>();
        this.requestCarriers = requestMap;
        ConcurrentHashMap<Integer, MetricsCarrier> callMap = new ConcurrentHashMap<>();
        this.callCarriers = callMap;
        new ThreadLocal<MetricsCarrier>();
    }

    @Override
    public MetricsCarrier carrierForCall(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // Returns null when nothing was put for this call's hash code; getCallCarrier performs the
        // same lookup.
        return this.callCarriers.get(Integer.valueOf(call.hashCode()));
    }

    @Override
    public MetricsCarrier carrierForRequest(Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.requestCarriers.get(Integer.valueOf(request.hashCode()));
    }

    /**
     * The first put wins: an existing entry for the same hash code is kept and the new carrier is
     * dropped. The call is returned so the method can be chained.
     */
    public Call putCallCarrier(Call call, MetricsCarrier metricsCarrier) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(metricsCarrier, "carrier");
        if (!this.callCarriers.containsKey(Integer.valueOf(call.hashCode()))) {
            this.callCarriers.put(Integer.valueOf(call.hashCode()), metricsCarrier);
        }
        return call;
    }

    public Request putRequestCarrier(Request request, MetricsCarrier metricsCarrier) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(metricsCarrier, "carrier");
        if (!this.requestCarriers.containsKey(Integer.valueOf(request.hashCode()))) {
            this.requestCarriers.put(Integer.valueOf(request.hashCode()), metricsCarrier);
        }
        return request;
    }

    public MetricsCarrier getCallCarrier(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        return this.callCarriers.get(Integer.valueOf(call.hashCode()));
    }

    /**
     * Removing a key that is not present leaves the map unchanged.
     */
    public void removeRequestCarrier(Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        this.requestCarriers.remove(Integer.valueOf(request.hashCode()));
    }

    public void removeCallCarrier(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        this.callCarriers.remove(Integer.valueOf(call.hashCode()));
    }
}

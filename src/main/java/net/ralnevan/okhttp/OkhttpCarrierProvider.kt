package net.ralnevan.okhttp

import longlink.metrics.MetricsTag as MetricsFactory

import longlink.metrics.RequestMetrics
import okhttp3.Call
import okhttp3.Request

open class OkhttpCarrierProvider : CarrierRegistry<MetricsCarrier> {
  @JvmField
  val threadCarrier = ThreadLocal<MetricsCarrier>()

  /**
   * Attach and lookup share this key, so lookups find only what attachCarrier stored.
   */
  val carrierTagKey: Class<MetricsFactory>
    get() = MetricsFactory::class.java

  override fun carrierForCall(call: Call): MetricsCarrier? {
    // Null for a call made without a carrier (the pre-connect HEAD request through the API client,
    // PreConnector); the listeners check for it.
    return call.request().tag(carrierTagKey) as? MetricsCarrier
  }

  override fun carrierForRequest(request: Request): MetricsCarrier {
    return request.tag(carrierTagKey) as MetricsCarrier
  }

  /** The carrier attached to the request, or null. */
  override fun getRequestCarrier(request: Request): RequestMetrics? {
    return request.tag(carrierTagKey) as? MetricsCarrier
  }

  open fun attachCarrier(request: Request, carrier: MetricsCarrier): Request {
    return request.newBuilder().tag(carrierTagKey, carrier).build()
  }

  open fun setThreadCarrier(carrierImplNet: MetricsCarrier) {
    threadCarrier.set(carrierImplNet)
  }

  /**
   * Null on threads that never called setThreadCarrier.
   */
  open fun getThreadCarrier(): MetricsCarrier? {
    return threadCarrier.get()
  }
}

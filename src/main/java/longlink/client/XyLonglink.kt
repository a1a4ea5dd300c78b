/*
 * Wraps LonglinkClient's push stream for one topic and converts each PushData into a PushMessage.
 */
package longlink.client

import core.longlink.push.PushMessage
import io.reactivex.Observable

/**
 * Topic subscriptions of the long link for the screens of the app: each push of the topic is
 * handed on as a PushMessage, on the computation scheduler.
 */
object XyLonglink {

    /**
     * Subscribing again to the same topic replaces the earlier subscription; disposing ends it.
     * A push id that is not a number becomes -1.
     */
    @JvmStatic
    fun subscribePush(topic: String): Observable<PushMessage> =
        LonglinkClient.observePush(topic).map {
            // The id is trimmed before parsing, so " 42 " gives 42; a null id gives -1 and a null
            // payload gives "".
            PushMessage(it.timestamp, it.pushId?.trim()?.toLongOrNull() ?: -1L, it.payload ?: "")
        }
}

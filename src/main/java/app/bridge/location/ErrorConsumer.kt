/*
 * Sends a failed stream back to the bridge caller as an error response with no data, whose message
 * holds the exception class and message, e.g. type:IOException,message=timeout.
 */
package app.bridge.location

import app.horizon.model.ArgModel as BridgeArgs
import app.horizon.model.HorizonResult as BridgeResponse
import app.horizon.model.HorizonStatus.ResultCode
import io.reactivex.functions.Consumer

class ErrorConsumer(private val argModel: BridgeArgs) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        argModel.callback()?.send(
            BridgeResponse(
                ResultCode.ERROR_CODE.code,
                "Unknown Error . type:${t.javaClass.simpleName},message=${t.message}",
                null
            )
        )
    }
}

package app.bridge.location

import app.hybrid.bridge.BridgeArgs
import app.hybrid.bridge.BridgeResponse
import app.hybrid.bridge.BridgeResult.ResultCode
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

package app.bridge.horizon

import app.bridge.BridgeHost
import app.horizon.model.ArgModel
import com.lorvodex.bridgecore.XYHorizonInstance

/**
 * Lets a bridge run its calls on the Horizon plugins.
 */
class HorizonBridgeAdapter(private val instance: XYHorizonInstance) : BridgeHost {
    override fun invoke(request: ArgModel) {
        instance.invoke(request)
    }
}

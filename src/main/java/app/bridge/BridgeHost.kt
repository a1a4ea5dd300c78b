package app.bridge

import app.horizon.model.ArgModel

/**
 * Runs a bridge call and answers it through the call's callback.
 */
interface BridgeHost {
    fun invoke(request: ArgModel)
}

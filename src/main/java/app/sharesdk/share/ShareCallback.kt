/*
 * Callback that ShareLauncher.shareMiniProgram reports to. A share that fails before or while
 * sending gets onShareError, and a sent share gets onShareResult once the answer arrives; both
 * carry the ShareInfo type.
 */
package app.sharesdk.share

/**
 * The outcome of a share that reports back (a mini program shared through WeChat). type is the
 * share type of the ShareInfo; result is WeChat's answer code (0 shared, -2 cancelled, other
 * values failed).
 */
interface ShareCallback {

    fun onShareResult(type: String, result: Int)

    /** The share could not start; error is the message shown to the user. */
    fun onShareError(type: String, result: Int, error: String)
}

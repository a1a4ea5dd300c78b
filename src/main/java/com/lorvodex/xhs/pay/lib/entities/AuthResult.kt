/*
 * Builds an authorization result from a map holding resultStatus, result and memo. It then splits
 * result on & to read result_code, auth_code and alipay_open_id, optionally stripping double
 * quotes from each value. Success requires resultStatus 9000 together with resultCode 200, and
 * that check drives authOk, the numeric code in formattedResult and the message chosen in authTip.
 * All parsing happens once in init, and the derived values are computed lazily on first access.
 */
package com.lorvodex.xhs.pay.lib.entities

import android.content.res.Resources
import com.lorvodex.xhs.pay.lib.R
import org.json.JSONObject

class AuthResult(private val rawResult: Map<String, String?>, private val removeBrackets: Boolean) {
    private val resultStatus: String?
    private val result: String?
    private val memo: String?

    val resultCode: String?
    private val authCode: String?
    private val alipayOpenId: String?

    private fun getValue(key: String, content: String): String {
        // Drops the first key.length characters, so key "auth_code=" on "auth_code=abc" returns
        // "abc". The caller has only matched the prefix without the "=".
        val beginIndex = key.length
        val length = content.length
        return content.substring(beginIndex, length)
    }

    private fun parseRawResult(): Map<String, String?> {
        val rawAliPayAuthResult = LinkedHashMap<String, String?>()
        // Only the three known keys are copied, and any other entries in the map are ignored.
        for (key in rawResult.keys) {
            when (key) {
                "resultStatus" -> rawAliPayAuthResult["resultStatus"] = rawResult[key]
                "result" -> rawAliPayAuthResult["result"] = rawResult[key]
                "memo" -> rawAliPayAuthResult["memo"] = rawResult[key]
            }
        }
        return rawAliPayAuthResult
    }

    private fun parseResult(result: String?): Map<String, String?> {
        val aliPayAuthResult = LinkedHashMap<String, String?>()
        result?.apply {
            val resultParams = split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
            for (resultParam in resultParams) {
                when {
                    resultParam.startsWith("alipay_open_id") -> {
                        aliPayAuthResult["alipayOpenId"] = removeBrackets(getValue("alipay_open_id=", resultParam), removeBrackets)
                    }
                    resultParam.startsWith("auth_code") -> {
                        aliPayAuthResult["authCode"] = removeBrackets(getValue("auth_code=", resultParam), removeBrackets)
                    }
                    resultParam.startsWith("result_code") -> {
                        aliPayAuthResult["resultCode"] = removeBrackets(getValue("result_code=", resultParam), removeBrackets)
                    }
                }
            }
        }

        return aliPayAuthResult
    }

    private fun removeBrackets(content: String?, removeBrackets: Boolean): String? {
        if (!removeBrackets) return content
        if (content.isNullOrEmpty()) return content
        // A leading quote removes every quote in the value. A single trailing quote is trimmed
        // only when there was no leading quote, so a value wrapped in quotes and a value with just
        // a trailing quote both give 200.
        return (if (content.startsWith("\"")) content.replace("\"", "") else content).run {
            if (endsWith("\"")) this.substring(0, content.length - 1) else this
        }
    }

    init {
        val aliPayAuthResult = parseRawResult()
        resultStatus = aliPayAuthResult["resultStatus"]
        result = aliPayAuthResult["result"]
        memo = aliPayAuthResult["memo"]

        val authResult = parseResult(result)
        resultCode = authResult["resultCode"]
        authCode = authResult["authCode"]
        alipayOpenId = authResult["alipayOpenId"]
    }

    // 0 on success, -1 otherwise
    private val webResult: Int by lazy {
        if ("9000" == resultStatus && "200" == resultCode) 0 else -1
    }

    val authOk: Boolean by lazy {
        "9000" == resultStatus && "200" == resultCode
    }

    val formattedResult: String by lazy {
        // memo and result are JSON-quoted, but resultStatus is inserted as-is, or -1 when absent.
        // For status 9000 the response therefore holds "resultStatus":9000 as a number.
        String.format("{ \"result\":%d, \"type\":\"Alipay\", \"response\": { \"memo\":%s, \"result\":%s, \"resultStatus\":%s } }",
                webResult, JSONObject.quote(memo ?: ""), JSONObject.quote(result ?: ""), resultStatus ?: "-1")
    }

    fun authTip(res: Resources): String {
        return if (authOk) {
            res.getString(R.string.rennezo_auth_success)
        } else {
            // Checks run in order, so resultCode 1005 wins over any resultStatus. resultCode 202
            // is reached only when resultStatus is not 6001, 6002 or 4000.
            when {
                "1005" == resultCode -> res.getString(R.string.rennezo_auth_freeze)
                "6001" == resultStatus -> res.getString(R.string.rennezo_auth_cancel)
                "6002" == resultStatus -> res.getString(R.string.rennezo_auth_fail_net)
                "4000" == resultStatus -> res.getString(R.string.rennezo_auth_fail_system)
                "202" == resultCode -> res.getString(R.string.rennezo_auth_system_exception)
                else -> {
                    // Unmatched cases fill the resource's placeholders with resultCode and
                    // resultStatus, using "-" for either one when it is absent.
                    val tip = res.getString(R.string.rennezo_auth_exception_other, resultCode ?: "-", resultStatus
                            ?: "-")
                    String.format(tip)
                }
            }
        }
    }

    override fun toString(): String {
        // Rebuilds the semicolon-separated key={value} layout from the three raw fields.
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}

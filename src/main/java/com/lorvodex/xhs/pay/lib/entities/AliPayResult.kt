/*
 * Parses a raw payment result made of semicolon-separated key={value} segments into resultStatus,
 * result and memo, with an empty string for any missing key. For statuses other than 9000, 8000
 * and 5000, it also tries to read error details from the JSON in result into detailMap, which
 * otherwise stays null.
 */
package com.lorvodex.xhs.pay.lib.entities

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class AliPayResult(rawAliPayResult: String?) {
    val resultStatus: String
    val result: String
    private val memo: String
    var detailMap: Map<String, String>? = null

    private fun buildKey(key: String): String {
        return when {
            // "resultStatus" must be tested before "result" because it also starts with "result".
            // Segments matching none of the prefixes all map to the empty key and overwrite one
            // another there.
            key.startsWith("resultStatus") -> "resultStatus"
            key.startsWith("result") -> "result"
            key.startsWith("memo") -> "memo"
            else -> ""
        }
    }

    private fun getValue(content: String, key: String): String {
        val beginIndex = content.indexOf("$key={")
        // Taking the last closing brace keeps nested braces in the value, so result={"a":{"b":1}}
        // yields {"a":{"b":1}}. For resultStatus={9000}, the value starts at index 14 and yields
        // 9000.
        val endIndex = content.lastIndexOf("}")
        return content.substring(beginIndex + "$key={".length, endIndex)
    }

    private fun parseRawResult(rawAliPayResult: String?): Map<String, String> {
        val content = rawAliPayResult ?: ""
        val resultParams = content.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()

        val map = HashMap<String, String>()
        for (resultParam in resultParams) {
            map[buildKey(resultParam)] = getValue(resultParam, buildKey(resultParam))
        }
        return map
    }

    init {
        val rawResult = parseRawResult(rawAliPayResult)
        resultStatus = rawResult["resultStatus"] ?: ""
        result = rawResult["result"] ?: ""
        memo = rawResult["memo"] ?: ""
        // Details are read only when result is non-blank and the status is outside 9000, 8000 and
        // 5000. The JSON is expected to hold an alipay_trade_app_pay_response object.
        if (!(resultStatus == "9000" || resultStatus == "8000" || resultStatus == "5000" || result.isBlank())) {
            try {
                // Any exception from parsing or field access is swallowed, leaving detailMap null.
                val jsonObject = Gson().fromJson(result, JsonObject::class.java)
                val jsonEl = jsonObject["alipay_trade_app_pay_response"]
                if (jsonEl != null && jsonEl.isJsonObject && !jsonEl.isJsonNull) {
                    val map = HashMap<String, String>()
                    val codeEl = jsonEl.asJsonObject["code"]
                    val msgEl = jsonEl.asJsonObject["msg"]
                    val subCodeEl = jsonEl.asJsonObject["sub_code"]
                    val subMsgEl = jsonEl.asJsonObject["sub_msg"]
                    if (codeEl is JsonPrimitive) {
                        map["code"] = codeEl.asString
                    }
                    if (msgEl is JsonPrimitive) {
                        map["msg"] = msgEl.asString
                    }
                    if (subCodeEl is JsonPrimitive) {
                        map["sub_code"] = subCodeEl.asString
                    }
                    if (subMsgEl is JsonPrimitive) {
                        map["sub_msg"] = subMsgEl.asString
                    }
                    // detailMap is assigned when any of the four fields exists, even if none of
                    // them is a primitive and the map stays empty.
                    if (codeEl != null || msgEl != null || subCodeEl != null || subMsgEl != null) {
                        detailMap = map
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }
}

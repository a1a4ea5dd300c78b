/*
 * Holds a memory and thread snapshot that Gson maps to and from JSON. Each property is bound to
 * the capitalized key in its @SerializedName, so a Kotlin property can be renamed freely, but
 * changing a key string changes the JSON format.
 */
package com.lorvodex.xhs.develop.bugreport

import com.google.gson.annotations.SerializedName

data class MemThreadInfo(@SerializedName("ThreadOutline") val threadOutline:  Map<String, Int>, @SerializedName("FDOutline") val fdOutline: Map<String, String>, @SerializedName("Video") val video: String,
    @SerializedName("Image") val image: String, @SerializedName("VirtualMemory") val vm: Map<String, String>, @SerializedName("SummaryMemory") val sm: Map<String, String>,
    @SerializedName("DalvikMemory") val dm: Map<String, String>, @SerializedName("NativeMemory") val nm: Map<String, Int>, @SerializedName("StackDeep") val stackHeap:  List<Int>,
    @SerializedName("PhoneMemOutline") val memOutline: List<Map<String, String>>)

/*
 * Gson-mapped resource configuration whose JSON keys "resources", "matchRules", "preRequests" and
 * "statics" fill nullable lists; absent keys leave null.
 */
package app.webresource.model

import com.google.gson.annotations.SerializedName

data class WebZipResourceResult (
    @SerializedName("resources")
    var resources: List<ResourceZipItem>? = null,
    @SerializedName("matchRules")
    var matchRules: List<MatchRules>? = null,
    @SerializedName("preRequests")
    var preRequesets: List<PreRequests>? = null,
    @SerializedName("statics")
    var staticResources: List<StaticsResource>? = null
)

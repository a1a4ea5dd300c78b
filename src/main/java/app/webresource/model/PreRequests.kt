/*
 * Groups a list of pre-request items under one match rule.
 */
package app.webresource.model

data class PreRequests(val matchRule: String?, val requests: List<PreRequestsItem>?)

/*
 * Pairs a URL with its match rule; either may be null.
 */
package app.webresource.model

data class MatchRules(val url: String?, val matchRule: String?)

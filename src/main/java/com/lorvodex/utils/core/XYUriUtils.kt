/*
 * Matches URI strings against a host or scheme, and opens a URI with ACTION_VIEW, limited either
 * to this app's activities or to other apps' activities. resolveAndOpen queries the package
 * manager and filters the results by package. It launches directly when one activity matches,
 * shows a chooser for several outside targets, and picks the first match when several internal
 * targets match. Problems go through reportMessage into reportException, which throws when
 * XYUtilsCenter.debug is true and otherwise logs with error reporting. startActivitySafely is the
 * single launch point and turns launch failures into a logged false.
 */
package com.lorvodex.utils.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.LabeledIntent
import android.net.Uri
import com.lorvodex.utils.R
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.async.utils.loge
import app.compat.PackageCompat
import app.util.ListUtils

object XYUriUtils {
    /**
     * Accepts the exact host or any subdomain, ignoring case. For targetHost "example.com",
     * "EXAMPLE.com" and "a.example.com" match, but "badexample.com" does not, because the suffix
     * checked is ".example.com".
     */
    @JvmStatic
    fun isHostMatch(uriString: String?, targetHost: String): Boolean {
        if (uriString.isNullOrBlank()) {
            return false
        }
        if (targetHost.isBlank()) {
            return false
        }
        val uri = Uri.parse(uriString.trim())
        if (uri != null) {
            // With != false, a null host counts as blank and returns false.
            if (uri.host?.isBlank() != false) {
                return false
            }
            // The host is non-null and non-blank here, so these reports fire only for real leading
            // or trailing spaces; each one throws when debug is on.
            if (uri.host?.startsWith(" ") != false) {
                reportMessage("Dangerous source host:(${uri.host}) start with blank")
            }
            if (uri.host?.endsWith(" ") != false) {
                reportMessage("Dangerous source host:(${uri.host}) end with blank")
            }
            if (targetHost.startsWith(" ")) {
                reportMessage("Dangerous target host:($targetHost) start with blank")
            }
            if (targetHost.endsWith(" ")) {
                reportMessage("Dangerous target host:($targetHost) end with blank")
            }
            val host = uri.host ?: return false
            if (host.equals(targetHost, ignoreCase = true)) {
                return true
            }
            // A target that already starts with a dot is used as is, so ".example.com" matches
            // subdomains only, since the equality test above has already failed.
            val suffix = if (targetHost.startsWith(".")) targetHost else ".$targetHost"
            return host.endsWith(suffix, ignoreCase = true)
        }
        return false
    }

    @JvmStatic
    fun isSchemeMatch(uriString: String?, targetScheme: String): Boolean {
        if (uriString.isNullOrBlank()) {
            return false
        }
        if (targetScheme.isBlank()) {
            return false
        }
        return isUriSchemeMatch(Uri.parse(uriString.trim()), targetScheme)
    }

    @JvmStatic
    fun isUriSchemeMatch(uri: Uri?, targetScheme: String): Boolean {
        if (uri != null && !targetScheme.isBlank()) {
            val scheme = uri.scheme
            // A null Uri, a blank target, or a missing or blank scheme returns false without any
            // report.
            if (!scheme.isNullOrBlank()) {
                if (scheme.startsWith(" ")) {
                    reportMessage("Dangerous source scheme:($scheme) start with blank")
                }
                if (scheme.endsWith(" ")) {
                    reportMessage("Dangerous source scheme:($scheme) end with blank")
                }
                if (targetScheme.startsWith(" ")) {
                    reportMessage("Dangerous target scheme:($targetScheme) start with blank")
                }
                if (targetScheme.endsWith(" ")) {
                    reportMessage("Dangerous target scheme:($targetScheme) end with blank")
                }
                // Plain string equality, so "HTTP" does not match "http", and the target is not
                // trimmed.
                return uri.scheme == targetScheme
            }
        }
        return false
    }

    /**
     * toOut chooses outside apps and adds FLAG_ACTIVITY_NEW_TASK; the default false limits the
     * launch to this app's own activities. Returns true once a launch was attempted, because
     * startActivitySafely's own result is not passed back.
     */
    @JvmStatic
    @JvmOverloads
    fun openUri(context: Context, uri: Uri, toOut: Boolean = false): Boolean {
        return resolveAndOpen(context, uri, toOut)
    }

    private fun resolveAndOpen(context: Context, uri: Uri, toOut: Boolean): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        if (toOut) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val packageManager = context.packageManager
        val infoList = PackageCompat.queryIntentActivities(packageManager, intent, 0)
        // When nothing resolves, outside launches log a UriDeepLinkException with error reporting,
        // while internal ones go through reportMessage, which throws when debug is on.
        if (ListUtils.isEmpty(infoList)) {
            val errorMsg = "toOut:${toOut}, Activities were not found (Uri:${uri})"
            if (toOut) {
                val e = UriDeepLinkException(errorMsg)
                loge(XYUriUtils, throwable = e, tag = TAG, alsoErrReport = true)
            } else {
                reportMessage(errorMsg)
            }
            return false
        }

        val resolvedActivities = ArrayList<ActivityInfo>()
        val extraIntents = ArrayList<LabeledIntent>()

        for (info in infoList) {
            // With toOut, only activities from other packages are kept; otherwise only activities
            // in this app's package are kept.
            val isSatisfy = if (toOut) info.activityInfo.packageName != context.packageName
            else info.activityInfo.packageName == context.packageName

            if (info?.activityInfo != null && isSatisfy) {
                resolvedActivities.add(info.activityInfo)
                // Each kept match gets its own explicit-component intent, plus a label and icon,
                // so the chooser can list it.
                val targetedIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                    putExtra(Intent.EXTRA_TEXT, info.activityInfo.name)
                    if (toOut) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                extraIntents.add(
                    LabeledIntent(
                        targetedIntent,
                        info.activityInfo.packageName,
                        info.loadLabel(packageManager),
                        info.icon
                    )
                )
            }
        }

        // Reached when the query returned activities but none passed the package filter.
        if (resolvedActivities.size <= 0) {
            val errorMsg = "toOut:${toOut}, Matched activities were not found (Uri:${uri})"
            if (toOut) {
                val e = UriDeepLinkException(errorMsg)
                loge(XYUriUtils, throwable = e, tag = TAG, alsoErrReport = true)
            } else {
                reportMessage(errorMsg)
            }
            return false
        }

        // A single match is launched by pinning the original intent to that class, and the intent
        // already carries NEW_TASK when toOut is set.
        if (resolvedActivities.size == 1) {
            intent.setClassName(
                resolvedActivities[0].packageName,
                resolvedActivities[0].name
            )
            startActivitySafely(intent, context)
        } else {
            if (toOut) {
                // The first targeted intent becomes the chooser's base and the rest go in
                // EXTRA_INITIAL_INTENTS, so three matches leave two extras. removeAt(0) runs
                // before toTypedArray, so the base is not listed twice.
                var chooserIntent = Intent.createChooser(extraIntents.removeAt(0), context.getString(R.string.xy_utils__choose_one)).apply {
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toTypedArray())
                }
                loge(XYUriUtils, "InfoListSize:${infoList.size}, match:${extraIntents.size}, extra:${extraIntents.size}", tag = TAG)
                startActivitySafely(chooserIntent, context)
            } else {
                val activitiesNames = StringBuilder("")
                for (info in resolvedActivities) {
                    activitiesNames.append('\n').append(info.name)
                }
                val errorMsg = "toOut:${toOut}, More than one matched target activity:\nUri:$uri$activitiesNames"
                // Several internal matches throw when debug is on; otherwise the first match is
                // launched and the conflict is logged after the launch.
                if (XYUtilsCenter.debug) {
                    throw UriDeepLinkException(errorMsg)
                } else {
                    intent.setClassName(
                        resolvedActivities[0].packageName,
                        resolvedActivities[0].name
                    )
                    startActivitySafely(intent, context)
                    loge(XYUriUtils, errorMsg, tag = TAG)
                }
            }
        }
        return true
    }


    /**
     * The shared error path: it rethrows when debug is on, so any caller of reportMessage may
     * throw; otherwise it logs with error reporting and returns.
     */
    private fun reportException(e: Exception) {
        if (!XYUtilsCenter.debug) {
            loge(this, throwable = e, tag = TAG, alsoErrReport = true)
        } else {
            throw e
        }
    }
    private fun reportMessage(errorMsg: String) {
        reportException(UriDeepLinkException("$TAG --> $errorMsg"))
    }

    @JvmStatic
    fun startActivitySafely(intent: Intent, context: Context): Boolean {
        // A non-Activity context needs NEW_TASK to start an activity. The flags are assigned, not
        // added, so any earlier flags on the intent are replaced.
        val reallyContext = if (context is Activity) {
            context
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context
        }
        try {
            reallyContext.startActivity(intent)

            return true
        } catch (e: Exception) {
            val exception = UriDeepLinkException("open activity fail (Uri:${intent.data})", e)
            loge(this, throwable = exception, tag = TAG, alsoErrReport = true)
            return false
        }
    }

    /**
     * Carries the message, and an optional cause, for every failure this object logs or throws.
     */
    class UriDeepLinkException : Exception {
        constructor(detailMessage: String?) : super(detailMessage)

        constructor(detailMessage: String?, exception: Exception) : super(detailMessage, exception)
    }

    /**
     * Log tag, also put in front of every message built by reportMessage.
     */
    private const val TAG = "XYUriUtils"
}

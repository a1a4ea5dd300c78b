/*
 * Holds one nullable message string in a kept data class.
 */
package com.lorvodex.xhs.preview

import androidx.annotation.Keep

@Keep
data class PreviewResult constructor(val msg: String?) {
}

/*
 * Each constant holds the ClickSource that is sent for it, and only goto_by_click shares its name
 * with that source.
 */
package com.lorvodex.tracker.model

import app.proto.model.ClickSource

/**
 * How the user went to another tab: by a click on the tab or by a swipe of the pager. The
 * tracker's ClickSource has no swipe value, so a swipe is sent as the unset source.
 */
enum class GotoType(val clickSource: ClickSource) {
    goto_by_click(ClickSource.goto_by_click),
    goto_by_slide(ClickSource.DEFAULT_12)
}

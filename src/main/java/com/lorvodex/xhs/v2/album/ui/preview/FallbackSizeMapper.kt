package com.lorvodex.xhs.v2.album.ui.preview

import android.util.Size
import com.lorvodex.xhs.v2.album.entities.ImageBean
import io.reactivex.functions.Function

/**
 * Any error maps to the size stored on the bean.
 */
class FallbackSizeMapper(val bean: ImageBean) : Function<Throwable, Size> {

    override fun apply(throwable: Throwable): Size {
        return Size(bean.width, bean.height)

    }


}

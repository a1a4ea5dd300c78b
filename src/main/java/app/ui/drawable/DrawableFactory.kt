/*
 * Builds tinted drawables for tip bubbles: a solid rounded rectangle created in code, and up or
 * down arrow triangles loaded as RotateDrawable resources. The triangles' inner GradientDrawable
 * is recolored to match the bubble.
 */
package app.ui.drawable

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import androidx.core.content.res.ResourcesCompat
import com.lorvodex.widgets.R

/**
 * drawable生成工厂
 */
object DrawableFactory {

    /**
     * 创建圆角背景
     */
    @JvmStatic
    fun createRoundBackground(roundLeftBottom: Float, bgColor: Int): Drawable {
        return GradientDrawable().apply {
            this.setColor(bgColor)
            this.shape = GradientDrawable.RECTANGLE
            // One radius is applied to all four corners, whatever the parameter name suggests.
            this.cornerRadius = roundLeftBottom
        }
    }

    /**
     * 带可动的底部三角形
     *
     */
    @JvmStatic
    fun getTipDownTriangle(context: Context, bgColor: Int, theme: Resources.Theme?): Drawable?{
        // The resource must be a RotateDrawable wrapping a GradientDrawable, or the casts throw; a
        // null lookup returns null.
        val rotateDrawable = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.widgets_element_shape_tip_down_triangle,
            theme
        ) as RotateDrawable?
        return rotateDrawable?.apply {
            (this.drawable as GradientDrawable).apply {
                this.setColor(bgColor)
            }
        }
    }
    /**
     * 带可动的顶部三角形
     *
     */
    @JvmStatic
    fun getTipUpTriangle(context: Context, bgColor: Int, theme: Resources.Theme?): Drawable?{
        // Same contract as getTipDownTriangle, using the up-pointing resource.
        val rotateDrawable = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.widgets_element_shape_tip_up_triangle,
            theme
        ) as RotateDrawable?
        return rotateDrawable?.apply {
            (this.drawable as GradientDrawable).apply {
                this.setColor(bgColor)
            }
        }
    }


}

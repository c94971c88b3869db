package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import ru.pelraro.moosic.model.entities.Photo

/**
 * Stands in for a cover while its image loads or when it has none: the photo's accent colour (or
 * backgroundColor when it is not 0) as a square or a circle, with the icon, if any, in the middle.
 */
class CoverDrawable @JvmOverloads constructor(
    photo: Photo,
    iconRes: Int?,
    backgroundColor: Int = 0,
    private val isRound: Boolean = false,
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = if (backgroundColor != 0) backgroundColor else photo.accentColor
    }
    private val icon: Drawable? = iconRes?.let { AppCompatResources.getDrawable(App2.getApp(), it)?.mutate() }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (isRound) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), minOf(bounds.width(), bounds.height()) / 2f, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }
        icon?.let {
            val left = bounds.centerX() - it.intrinsicWidth / 2
            val top = bounds.centerY() - it.intrinsicHeight / 2
            it.setBounds(left, top, left + it.intrinsicWidth, top + it.intrinsicHeight)
            it.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

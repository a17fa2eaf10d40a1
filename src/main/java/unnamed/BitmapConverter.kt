/*
 * Produces a Bitmap from any Drawable, reusing a BitmapDrawable's own bitmap when its config
 * already matches and either an inexact size is allowed or computeScale reports 1.0 for the
 * requested size. Otherwise it computes a scale from the drawable's pixel or intrinsic size, with
 * 512 standing in for a missing dimension. It then draws the drawable into a new bitmap of the
 * scaled size and restores the drawable's bounds afterwards.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.Density

/*
 * Converts to a [Bitmap].
 */
internal object BitmapConverter {
    fun convert(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: Size2,
        density: Density,
        allowInexactSize: Boolean,
    ): Bitmap {
        // Reuse is only considered for a BitmapDrawable; every other drawable is always drawn into
        // a new bitmap.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A null or HARDWARE config is treated as ARGB_8888, the same config used for a new
            // bitmap below, because a HARDWARE bitmap can't be drawn into through a Canvas.
            if ((if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888) == bitmap.config) {
                // With an inexact size allowed, a matching config is enough and the size is not
                // checked.
                if (allowInexactSize) {
                    return bitmap
                }

                // Check if we need to resize the underlying bitmap because the size doesn't match what was requested.
                val srcWidth = bitmap.width
                val srcHeight = bitmap.height
                // For Size2.DEFAULT the bitmap is compared with its own size; otherwise the
                // requested width and height are resolved against the density.
                if (MiscUtils.computeScale(
                        srcWidth = srcWidth,
                        srcHeight = srcHeight,
                        dstWidth = if (size == Size2.DEFAULT) {
                            bitmap.width
                        } else {
                            ImageUtils.resolve(size.width, density)
                        },
                        dstHeight = if (size == Size2.DEFAULT) {
                            bitmap.height
                        } else {
                            ImageUtils.resolve(size.height, density)
                        },
                        density = density,
                    ) == 1.0
                ) {
                    return bitmap
                }
            }
        }

        // Drawable.mutate keeps later changes to constant state from reaching other drawables that
        // share it.
        val drawable = drawable.mutate()
        // takeIf turns a non-positive size, such as the -1 intrinsic width of a drawable without
        // one, into null, and null then falls back to 512.
        val defaultWidth = if ((drawable as? BitmapDrawable)?.bitmap != null) {
            drawable.bitmap.width
        } else {
            drawable.intrinsicWidth
        }.takeIf { it > 0 }

        val defaultHeight = if ((drawable as? BitmapDrawable)?.bitmap != null) {
            drawable.bitmap.height
        } else {
            drawable.intrinsicHeight
        }.takeIf { it > 0 }

        val scale = MiscUtils.computeScale(
            srcWidth = defaultWidth ?: 512,
            srcHeight = defaultHeight ?: 512,
            dstWidth = if (size == Size2.DEFAULT) {
                defaultWidth ?: 512
            } else {
                ImageUtils.resolve(size.width, density)
            },
            dstHeight = if (size == Size2.DEFAULT) {
                defaultHeight ?: 512
            } else {
                ImageUtils.resolve(size.height, density)
            },
            density = density,
        )

        // Example: no intrinsic width and scale 0.5 gives Math.round(512 * 0.5) = 256 pixels.
        val width = Math.round((defaultWidth ?: 512) * scale)
        val height = Math.round((defaultHeight ?: 512) * scale)
        val convertedBitmap = Bitmap.createBitmap(
            width,
            height,
            if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888,
        )
        // The four edges are copied because getBounds may return the drawable's own Rect, which
        // setBounds would overwrite.
        val oldBounds = drawable.bounds
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom
        // Drawing fills the new bitmap only when the bounds match its size, and restoring them
        // leaves the caller's drawable positioned as before.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(convertedBitmap))
        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        return convertedBitmap
    }
}

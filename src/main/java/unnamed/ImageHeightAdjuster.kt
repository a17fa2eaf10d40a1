/*
 * Once an image's size is known, sets the row height to keep its aspect ratio at the target width,
 * then renders the page at that position into a pooled bitmap.
 */
package unnamed

import android.util.Size

class ImageHeightAdjuster(
    private val holder: ImageHolder,
    private val host: ImageHost,
    private val layout: ImageHost.Layout,
    private val position: Int
) : Function1<Size, Unit> {
    override fun invoke(size: Size) {
        val targetWidth = holder.image.width.takeIf { it > 0 }
            ?: host.context.resources.displayMetrics.widthPixels

        // Example: size 1000x500 and width 1080 give scale 2.0 and height 540.
        val scale = size.width.toFloat() / size.height
        val targetHeight = (targetWidth / scale).toInt()

        layout.updateHeight(holder, targetHeight)

        // maxOf keeps the bitmap at least one pixel high.
        val bitmap = BitmapPool.getBitmap(targetWidth, maxOf(1, targetHeight))
        host.renderer.renderPage(
            position,
            bitmap,
            RenderTask(position, bitmap, holder, layout)
        )
    }
}

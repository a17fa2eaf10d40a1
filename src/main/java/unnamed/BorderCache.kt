package unnamed

import androidx.compose.ui.graphics.Canvas as DrawingCanvas
import androidx.compose.ui.graphics.ImageBitmap as BitmapImage
import androidx.compose.ui.graphics.Path as ShapePath
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope as CanvasScope

/**
 * Every drawing object starts null, and all fields can be replaced later.
 */
data class BorderCache(
    var imageBitmap: BitmapImage? = null,
    var canvas: DrawingCanvas? = null,
    var canvasDrawScope: CanvasScope? = null,
    var borderPath: ShapePath? = null,
)

package unnamed

/**
 * Every drawing object starts null, and all fields can be replaced later.
 */
data class BorderCache(
    var imageBitmap: BitmapImage? = null,
    var canvas: DrawingCanvas? = null,
    var canvasDrawScope: CanvasScope? = null,
    var borderPath: ShapePath? = null,
)

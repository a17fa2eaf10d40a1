/*
 * Draws a border of the given width and brush around a shape's outline through a delegated
 * draw-cache node, whose block builds the draw step from the current size, layout direction and
 * density. The width becomes a whole-pixel inset, and each outline kind gets its own step:
 * rectangles and simple rounded rectangles are stroked, other rounded rectangles draw a path cut
 * from the outer shape, and generic paths are rendered into an off-screen bitmap. Paths, bitmap,
 * canvas and draw scope live in a lazily made BorderCache that is reused across rebuilds.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import kotlin.math.ceil
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.SolidColor

class BorderPainter(
    var strokeWidth: Float,
    var brush: PaintBrush,
    var shape: ShapeProvider
) : DelegatingModifierNode() {
    /**
     * Created only by the generic and non-simple rounded branches; later rebuilds reuse its
     * objects instead of allocating new ones.
     */
    var cache: BorderCache? = null

    /**
     * A negative pixel width or an empty size falls through to NoOpDraw.
     */
    val painter: DrawCacheNode = DrawingNode(ComposeDensity()) {
        if (strokeWidth.times(density) >= 0f && SizeUtils.minDimension(cacheParams.size()) > 0f) {
            // A zero width means a one-pixel hairline; otherwise the width rounds up, e.g. 1.5 at
            // density 2 gives 3.
            val px = if (Dp.areEqual(strokeWidth, 0f)) 1f else ceil((strokeWidth * density).toDouble()).toFloat()
            // The inset is capped at half the smaller side, rounded up; for 100x40 the cap is 20,
            // so 3 stays 3, and an insetPx of 1.5 centres the stroke inside the bounds.
            val inset = minOf(px, ceil((SizeUtils.minDimension(cacheParams.size()) / 2).toDouble()).toFloat())
            val insetPx = inset / 2
            val pxTopLeft = MiscUtils.packFloats(insetPx, insetPx)
            val pxSize = SizeFactory.create(SizeUtils.width(cacheParams.size()) - inset, SizeUtils.height(cacheParams.size()) - inset)
            // True only when two insets exceed the smaller side, e.g. a smaller side of 5 with a
            // width of 3 or more gives inset 3 and 6 > 5; the shape is then filled instead of
            // stroked.
            val canvasCrop = (inset * 2) > SizeUtils.minDimension(cacheParams.size())
            val outline = shape.createOutline(cacheParams.size(), cacheParams.layoutDirection, this)
            when {
                outline is Outline2.Generic -> {
                    val currentBrush = brush
                    if (!canvasCrop) {
                        var bitmapFilter: TintColorFilter? = null
                        var config = 0
                        // Only a solid color gets a tint filter and config 1; other brushes keep a
                        // null filter and config 0.
                        if (currentBrush is SolidColor) {
                            val color = currentBrush.value
                            bitmapFilter = TintColorFilter(
                                color,
                                5,
                                if (Build.VERSION.SDK_INT >= 29) TintFilterApi29.INSTANCE.create(color, 5)
                                else PorterDuffColorFilter(ColorConversions.toArgb(color), BlendModeConversions.toPorterDuffMode(5))
                            )
                            config = 1
                        }
                        val path = outline.path.bounds()
                        if (cache == null) cache = BorderCache()
                        val cacheObj = cache!!
                        var innerPath = cacheObj.borderPath
                        if (innerPath == null) {
                            innerPath = PathFactory.create().also { cacheObj.borderPath = it }
                        }
                        // Reset before reuse so shapes from earlier rebuilds don't pile up; the
                        // bounds rectangle is then combined with the outline by op.
                        innerPath.reset()
                        innerPath.addRect(path, PathWriter.Direction.CounterClockwise)
                        innerPath.op(
                            innerPath,
                            outline.path,
                            0
                        )
                        val state = ValueBox<Any?>()
                        // Packs the rounded-up bounds width into the upper 32 bits and the height
                        // into the lower 32, as the unpacking below shows; bounds of 40.2 x 20
                        // pack 41 and 20.
                        val boxConstant = Dispatcher.pack(ceil(path.width().toDouble()).toInt(), ceil(path.height().toDouble()).toInt())
                        var bitmap = cacheObj.imageBitmap
                        var canvas = cacheObj.canvas
                        // A cached bitmap can be reused if it has the default config or the one needed now
                        val existingConfig = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                        val compatibleConfig = if (existingConfig == null || !BitmapConfig.sameAs(existingConfig.value, 0)) {
                            val currentConfig = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                            currentConfig != null && config == currentConfig.value
                        } else {
                            true
                        }
                        // A new bitmap and canvas are made when none is cached, when the cached
                        // bitmap is smaller than the draw size, or when its config doesn't fit.
                        if (bitmap == null || canvas == null || SizeUtils.width(cacheParams.size()) > bitmap.width ||
                            SizeUtils.height(cacheParams.size()) > bitmap.height || !compatibleConfig
                        ) {
                            bitmap = ChatHelpers2.createBitmap(
                                (boxConstant shr 32).toInt(),
                                (boxConstant and 0xffffffffL).toInt(),
                                config
                            ); cacheObj.imageBitmap = bitmap
                            canvas = ViewFactory.createCanvas(bitmap)
                            cacheObj.canvas = canvas
                        }
                        var offscreenScope = cacheObj.canvasDrawScope
                        if (offscreenScope == null) {
                            offscreenScope = OffscreenDrawScope().also { cacheObj.canvasDrawScope = it }
                        }
                        val dest = Dispatcher.toSize(boxConstant)
                        val dir = cacheParams.layoutDirection
                        // The shared scope's settings are swapped for this node's and for the
                        // bitmap canvas, then put back after drawing so the cached scope is left
                        // as it was found.
                        val drawParams = offscreenScope.drawParams
                        val savedDensity = drawParams.density
                        val savedLayoutDirection = drawParams.layoutDirection
                        val savedCanvas = drawParams.canvas
                        val savedSize = drawParams.size
                        drawParams.density = this
                        drawParams.layoutDirection = dir
                        drawParams.canvas = canvas
                        drawParams.size = dest
                        canvas.save()
                        DrawScope.drawRect(offscreenScope, Color2.Black, dest, 0f, 58)
                        // Moves the bounds origin to the bitmap origin, e.g. bounds starting at
                        // (10, 5) are drawn shifted by (-10, -5).
                        val translateX = -path.left
                        val translateY = -path.top
                        val drawContext = offscreenScope.drawContext
                        drawContext.transform.translate(translateX, translateY)
                        try {
                            // The stroke is twice the inset wide because it is centred on the path
                            // and only half of it falls inside.
                            DrawScope.drawPath(offscreenScope, outline.path, currentBrush, 0f, StrokeStyle(inset * 2, 0f, 0, 0, null, 30), 52
                            )
                            // The inner path is then drawn enlarged by one pixel per axis around
                            // the centre, e.g. a width of 100 gives 1.01.
                            val scaleX = (SizeUtils.width(offscreenScope.size()) + 1) / SizeUtils.width(offscreenScope.size())
                            val scaleY = (SizeUtils.height(offscreenScope.size()) + 1) / SizeUtils.height(offscreenScope.size())
                            val mtx = offscreenScope.center()
                            val previousSize = drawContext.size()
                            drawContext.canvas().save()
                            try {
                                drawContext.transform.scale(scaleX, scaleY, mtx)
                                DrawScope.drawPath(offscreenScope, innerPath, currentBrush, 0f, null, 28)
                            } finally {
                                // The finally blocks undo the scale, size and translation even if
                                // a draw call throws.
                                drawContext.canvas().restore()
                                drawContext.setSize(previousSize)
                            }
                        } finally {
                            drawContext.transform.translate(-translateX, -translateY)
                        }
                        canvas.restore()
                        drawParams.density = savedDensity
                        drawParams.layoutDirection = savedLayoutDirection
                        drawParams.canvas = savedCanvas
                        drawParams.size = savedSize
                        bitmap.prepareToDraw()
                        state.value = bitmap
                        // The draw step gets the bitmap through the ValueBox, together with the
                        // bounds, the packed size and a filter that is null for non-solid brushes.
                        onDrawWithContent(CachedBorderDraw(path, state, boxConstant, bitmapFilter))
                    } else {
                        // If the border fills the shape, the outline is drawn directly and no
                        // bitmap is used.
                        onDrawWithContent(GenericPathBorderDraw(outline, currentBrush))
                    }
                }

                outline is Outline2.Rounded -> {
                    val currentBrush = brush
                    val rrect = outline.roundRect
                    if (RoundRectUtils.isSimple(rrect)) {
                        val radius = rrect.topLeftRadius
                        onDrawWithContent(
                            SimpleRoundRectBorderDraw(
                                canvasCrop, currentBrush, radius, insetPx, inset, pxTopLeft, pxSize,
                                StrokeStyle(inset, 0f, 0, 0, null, 30)
                            )
                        )
                    } else {
                        if (cache == null) cache = BorderCache()
                        val cacheObj = cache!!
                        var innerPath = cacheObj.borderPath
                        if (innerPath == null) {
                            innerPath = PathFactory.create().also { cacheObj.borderPath = it }
                        }
                        innerPath.reset()
                        PathWriter.addRoundRect(innerPath, rrect)
                        // An inner rounded rectangle, inset on every side with radii reduced by
                        // shrinkRadius, is combined with the outer one, e.g. 100x40 with inset 3
                        // gives edges at 3, 3, 97, 37; if the border fills the shape, the whole
                        // rounded rectangle is drawn.
                        if (!canvasCrop) {
                            val insetPath = PathFactory.create()
                            val right = rrect.width() - inset
                            val bottom = rrect.height() - inset
                            val topLeft = BorderUtils.shrinkRadius(rrect.topLeftRadius, inset)
                            val topRight = BorderUtils.shrinkRadius(rrect.topRightRadius, inset)
                            val bottomLeft = BorderUtils.shrinkRadius(rrect.bottomLeftRadius, inset)
                            val bottomRight = BorderUtils.shrinkRadius(rrect.bottomRightRadius, inset)
                            val insetRect = RoundedRect(inset, inset, right, bottom, topLeft, topRight, bottomRight, bottomLeft)
                            PathWriter.addRoundRect(insetPath, insetRect)
                            innerPath.op(
                                innerPath,
                                insetPath,
                                0
                            )
                        }
                        onDrawWithContent(
                            PathBorderDraw(
                                innerPath, currentBrush
                            )
                        )
                    }
                }

                // Strokes at insetPx so the stroke stays inside the bounds, e.g. inset 3 on 100x40
                // strokes a 97x37 rect starting at 1.5; if the border fills the shape, the full
                // size is filled from the origin.
                outline is Outline2.Rectangle -> onDrawWithContent(
                    RectBorderDraw(
                        brush, if (canvasCrop) 0L else pxTopLeft, if (canvasCrop) cacheParams.size() else pxSize,
                        if (canvasCrop) FillStyle.INSTANCE else StrokeStyle(inset, 0f, 0, 0, null, 30)
                    )
                )

                else -> throw IllegalBranchException(0)
            }
        } else {
            onDrawWithContent(NoOpDraw.INSTANCE)
        }
    }.also { delegate(it) }
}

/*
 * Keeps an android.graphics.Outline in step with a shape and size, and draws the matching clip
 * into DrawCommands. update stores the shape, size and clip flag and marks the state dirty.
 * getOutline and draw both call rebuildOutline first, which recomputes the outline, topLeft, size,
 * roundRadius and clipPath only while dirty. A rectangle becomes a rect outline, a simple rounded
 * rectangle a round-rect outline with one radius, and any other shape a path through setPath.
 */
package unnamed

import android.graphics.Outline
import android.os.Build
import androidx.compose.ui.graphics.AndroidPath

class ClipOutline {
    var clipPath: PathWriter? = null
    /**
     * Set by update whenever shape, size or the clip flag changes, and cleared by rebuildOutline.
     */
    var dirty = false
    var cachedRoundRect: InsetValues? = null
    var cachedPath: PathWriter? = null
    var shape: Outline2? = null
    var roundRadius = 0f
    /**
     * True when the platform reports that this outline cannot clip, or when a non-convex path was
     * rejected.
     */
    var cannotClip = false
    /**
     * False only after setPath rejects a non-convex path on API 28 or lower. getOutline then
     * returns null.
     */
    var outlineValid = true

    // Cached path reused for rounded rectangles that are not simple
    var pathCache: AndroidPath? = null

    var clipEnabled = false
    @JvmField
    val outline = Outline().apply { alpha = 1f }
    /**
     * topLeft and size are packed Longs, read through MapUtils2.getX/getY and
     * SizeUtils.width/height.
     */
    var topLeft = 0L
    var size = 0L


    fun setPath(path: PathWriter) {
        // Up to API 28, setConvexPath accepts only convex paths, so the outline is emptied
        // instead. clipPath is still stored, so draw clips by the path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !path.isConvex) {
            outlineValid = false
            outline.setEmpty()
            cannotClip = true
        } else {
            // internalPath is needed to reach the platform Path, so any other PathWriter throws.
            if (path !is AndroidPath) {
                throw UnsupportedOperationException(
                    "Unable to obtain android.graphics.Path"
                )
            }
            outline.setConvexPath(path.internalPath)
            cannotClip = !outline.canClip()
        }
        clipPath = path
    }

    fun draw(drawCommands: DrawCommands) {
        rebuildOutline()
        // A stored path clips first, then a positive radius gives a rounded rectangle, and
        // otherwise a plain rectangle is drawn. For example, topLeft (10, 20) with size 100×50
        // draws from (10, 20) to (110, 70).
        when {
            clipPath != null -> {
                drawCommands.drawPathWithMode(clipPath!!, 1)
            }
            roundRadius > 0f -> {
                // Reuses the cached rounded-rectangle path while its bounds and radius still
                // match.
                val rrect = current(
                    MapUtils2.getX(topLeft),
                    MapUtils2.getY(topLeft),
                    MapUtils2.getX(topLeft) + SizeUtils.width(size),
                    MapUtils2.getY(topLeft) + SizeUtils.height(size),
                    roundRadius
                )
                drawCommands.drawPathWithMode(rrect, 1)
            }
            else -> {
                drawCommands.drawRectColor(
                    MapUtils2.getX(topLeft),
                    MapUtils2.getY(topLeft),
                    MapUtils2.getX(topLeft) + SizeUtils.width(size),
                    MapUtils2.getY(topLeft) + SizeUtils.height(size),
                    1
                )
            }
        }
    }

    /**
     * Update the Outline used for clipping. Return true if the shape changed
     */
    fun update(
        newShape: Outline2?,
        alpha: Float,
        clip: Boolean,
        shadowElevation: Float,
        newSize: Long
    ): Boolean {
        // Alpha is applied on every call, even when nothing else changed.
        outline.alpha = alpha
        var outlineChanged = false
        // Only a shape change makes the method return true. Changes to size or the clip flag only
        // mark the state dirty.
        if (shape != newShape) {
            shape = newShape
            dirty = true
            outlineChanged = true
        }
        if (size != newSize) {
            size = newSize
            dirty = true
        }
        // A non-null shape needs an outline when clipping is requested or a shadow is cast. For
        // example, clip false with elevation 4 gives true, and clip false with elevation 0 gives
        // false.
        val shouldClip = newShape != null && (clip || shadowElevation > 0f)
        if (clipEnabled != shouldClip) {
            clipEnabled = shouldClip
            dirty = true
        }

        return outlineChanged
    }

    fun getOutline(): Outline? {
        rebuildOutline()
        return if (clipEnabled && outlineValid) {
            outline
        } else null
    }

    fun rebuildOutline() {
        if (dirty) {
            // State from the previous shape is reset, so a shape that switches from rounded to
            // path leaves no stale radius or path behind.
            topLeft = 0L
            roundRadius = 0f // Set again in the rounded branch
            clipPath = null
            dirty = false
            cannotClip = false
            val shape = shape
            // Without a shape, with clipping off, or with a zero width or height, the outline is
            // emptied. outlineValid keeps its previous value in that case.
            if (shape != null && clipEnabled && SizeUtils.width(size) > 0f && SizeUtils.height(size) > 0f
            ) {
                outlineValid = true
                when (shape) {
                    is Outline2.Rectangle -> {
                        topLeft = OffsetFactory.Offset(shape.rect.left, shape.rect.top)
                        // size is replaced by the shape's own bounds, so a later update compares
                        // newSize against these bounds.
                        size = SizeFactory.Size(shape.rect.width, shape.rect.height)
                        // Outline takes integer bounds, so each edge is rounded, for example 10.6
                        // becomes 11.
                        outline.setRect(
                            Math.round(shape.rect.left),
                            Math.round(shape.rect.top),
                            Math.round(shape.rect.right),
                            Math.round(shape.rect.bottom)
                        )
                    }

                    is Outline2.Rounded -> {
                        val rrect = shape.roundRect
                        // Only the top-left horizontal radius is read. A simple round rect has the
                        // same radius on every corner.
                        val radius = CornerRadiusUtils.x(rrect.topLeftRadius)
                        topLeft = OffsetFactory.Offset(rrect.left, rrect.top)
                        size = SizeFactory.Size(rrect.width, rrect.height)
                        if (rrect.isSimple) {
                            outline.setRoundRect(
                                Math.round(rrect.left), Math.round(rrect.top),
                                Math.round(rrect.right), Math.round(rrect.bottom),
                                radius
                            )
                            roundRadius = radius
                        } else {
                            // Reuse a cached android.Path instance
                            val path = pathCache ?: PathFactory.create().also {
                                pathCache = it
                            }
                            path.reset()
                            PathWriter.addRoundRect(path, rrect)
                            setPath(path)
                        }
                    }

                    is Outline2.PathBased -> {
                        val androidPath = shape.path
                        val path = androidPath
                        setPath(path)
                    }
                }
            } else {
                outline.setEmpty()
            }
        }
    }

    /**
     * Query for an existing cached rounded rectangle Path, otherwise create a new one
     * to be returned
     */
    private fun current(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radius: Float
    ): PathWriter {
        // The cache holds only the most recent rounded rectangle. It is rebuilt when any edge, the
        // radius or simplicity differs from that rectangle.
        val rr = cachedRoundRect
        val path = cachedPath
        if (path == null || rr == null ||
            !rr.isSimple ||
            rr.left != left ||
            rr.top != top ||
            rr.right != right ||
            rr.bottom != bottom ||
            CornerRadiusUtils.x(rr.topLeftRadius) != radius
        ) {
            // Both corner axes are set to radius, and the same corner value is used for all four
            // corners.
            val cornerRadius = UiUtils.packFloats(
                radius,
                radius
            )
            val corner = UiUtils.packFloats(
                CornerRadiusUtils.x(cornerRadius),
                CornerRadiusUtils.y(cornerRadius)
            )
            val roundedRect = InsetValues(
                left,
                top,
                right,
                bottom,
                corner,
                corner,
                corner,
                corner
            )
            // The old path object is reset and refilled when it exists, so callers that hold it
            // see the new shape.
            val newPath = path?.apply { reset() } ?: PathFactory.create()
            PathWriter.addRoundRect(newPath, roundedRect)
            cachedRoundRect = roundedRect
            cachedPath = newPath
            return newPath
        }
        return path
    }
}

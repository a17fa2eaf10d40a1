/*
 * Draws a render layer into the current draw scope's canvas. It also keeps the layer's
 * parent-tracking bookkeeping up to date. A dirty layer is skipped entirely. Otherwise the code
 * makes sure a display list exists, sets up elevation, the layer transform and the clip, and then
 * draws. On a software canvas it applies the node's transform, alpha and blend itself and replays
 * the layer's draw block through a cached scope. Every save made along the way is restored in
 * reverse order at the end.
 */
package unnamed

/** Draws [layer] into the canvas of [drawScope], recording its display list first if it has none. */
fun drawGraphicsLayer(
    drawScope: LayerDrawScope,
    layer: RenderLayer
) {
    val canvas = drawScope.drawContext.canvas
    val parentLayer = drawScope.drawContext.graphicsLayer
    // Nothing is drawn for a dirty layer.
    if (!layer.isDirty) {
        val node = layer.renderNode
        if (!node.hasDisplayList()) {
            // Any failure while updating the display list is swallowed, and drawing goes on with
            // the node as it is.
            runCatching {
                layer.updateDisplayList()
            }
        }
        // A NaN pivot offset falls back to the center of the layer.
        if ((layer.pivotOffset and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            // Width is held in the upper 32 bits and height in the lower 32. A size of (200, 100)
            // gives a pivot of (100f, 50f).
            val layerSize = layer.size
            node.pivotOffset = offsetOf((layerSize shr 32).toInt() / 2.0f, (layerSize and 0xffffffffL).toInt() / 2.0f)
        }
        layer.record()
        val hasElevation = node.elevation > 0.0f
        // Turned on only for positive elevation, and turned off again after drawing.
        if (hasElevation) {
            canvas.enableElevation()
        }
        val nativeCanvas = canvas.nativeCanvas
        val isSoftwareCanvas = !nativeCanvas.isHardwareAccelerated
        // A software canvas cannot draw the node's properties itself. This block applies them by
        // hand: save or saveLayer, translate to topLeft, then concatenate the node matrix.
        if (isSoftwareCanvas) {
            nativeCanvas.save()
            val topLeft = layer.topLeft
            // topLeft uses the same packing as size. topLeft (10, 20) with size (100, 50) gives
            // bounds 10, 20, 110, 70.
            val left = (topLeft shr 32).toInt().toFloat()
            val top = (topLeft and 0xffffffffL).toInt().toFloat()
            val layerSize = layer.size
            val right = (layerSize shr 32).toInt() + left
            val bottom = top + (layerSize and 0xffffffffL).toInt()
            val alpha = node.alpha
            val blendMode = node.blendMode
            // A plain save is enough for this combination of alpha, blend mode and compositing
            // strategy. Anything else needs an offscreen layer drawn with a paint that carries the
            // alpha and the blend mode.
            if (!(alpha < 1.0f) && blendModeEquals(blendMode, 3) && !compositingStrategyEquals(node.compositingStrategy, 1)) {
                nativeCanvas.save()
            } else {
                var paint = layer.layerPaint
                // The paint is created once, kept on the layer and reused on later draws.
                if (paint == null) {
                    paint = createPaint()
                    layer.layerPaint = paint
                }
                paint.alpha = alpha
                paint.blendMode = blendMode
                paint.colorFilter = null
                nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint)
            }
            nativeCanvas.translate(left, top)
            nativeCanvas.concat(node.matrix)
        }
        // On a software canvas the node's own clip flag also causes clipping here.
        val shouldClip = layer.clip || (isSoftwareCanvas && node.clip)
        if (shouldClip) {
            canvas.save()
            val outline = layer.resolveOutline()
            if (outline is LayerOutline.Rectangle) {
                canvas.clipRect(outline.bounds, 1)
            } else if (outline is LayerOutline.Rounded) {
                // The outline path is cached on the layer and reset before reuse, so earlier round
                // rects do not pile up in it.
                var path = layer.outlinePath
                if (path != null) {
                    path.reset()
                } else {
                    path = createPath()
                    layer.outlinePath = path
                }
                addRoundRect(path, outline.roundRect)
                canvas.clipPath(path, 1)
            } else if (outline is LayerOutline.Generic) {
                canvas.clipPath(outline.path, 1)
            }
        }
        if (parentLayer != null) {
            val tracker = parentLayer.dependencyTracker
            // Throws IllegalArgumentException unless the parent is in the middle of dependency
            // tracking.
            if (!tracker.isTracking) {
                throw IllegalArgumentException("Only add dependencies during a tracking")
            }
            val dependencies = tracker.dependencies
            // Storage grows as needed: one dependency sits in a single field, and a second one
            // moves both into a set and clears that field.
            if (dependencies != null) {
                dependencies.add(layer)
            } else if (tracker.dependency != null) {
                val newDependencies = createLayerSet<RenderLayer>()
                val previousDependency = tracker.dependency
                newDependencies.add(previousDependency!!)
                newDependencies.add(layer)
                tracker.dependencies = newDependencies
                tracker.dependency = null
            } else {
                tracker.dependency = layer
            }
            val oldDependencies = tracker.oldDependencies
            val isNewDependency: Boolean
            // A layer found among the previous pass's dependencies is removed from them and is not
            // counted again. Only a layer the parent did not have before raises parentCount. For
            // example, the first tracked draw takes parentCount to 1, and a repeat draw where
            // oldDependency is this layer just clears it.
            if (oldDependencies != null) {
                isNewDependency = !oldDependencies.remove(layer)
            } else if (tracker.oldDependency !== layer) {
                isNewDependency = true
            } else {
                tracker.oldDependency = null
                isNewDependency = false
            }
            if (isNewDependency) {
                layer.parentCount++
            }
        }
        if (!canvas.nativeCanvas.isHardwareAccelerated) {
            var softwareScope = layer.softwareDrawScope
            // The software draw scope is created once per layer and reused.
            if (softwareScope == null) {
                softwareScope = SoftwareDrawScope()
                layer.softwareDrawScope = softwareScope
            }
            val density = layer.density
            val layoutDirection = layer.layoutDirection
            val drawSize = toSize(layer.size)
            val drawBlock = layer.drawBlock
            val params = softwareScope.drawParams
            // The scope's previous density, direction, canvas and size are kept and put back after
            // the draw block, so a scope that is reused or nested sees its own values again.
            val previousDensity = params.density
            val previousLayoutDirection = params.layoutDirection
            val previousCanvas = params.canvas
            val previousSize = params.size
            params.density = density
            params.layoutDirection = layoutDirection
            params.canvas = canvas
            params.size = drawSize
            canvas.save()
            drawBlock.invoke(softwareScope)
            canvas.restore()
            params.density = previousDensity
            params.layoutDirection = previousLayoutDirection
            params.canvas = previousCanvas
            params.size = previousSize
        } else {
            node.draw(canvas)
        }
        // Restores happen in reverse order of the saves: clip, then elevation, then the native
        // save from the software branch.
        if (shouldClip) {
            canvas.restore()
        }
        if (hasElevation) {
            canvas.disableElevation()
        }
        if (isSoftwareCanvas) {
            nativeCanvas.restore()
        }
    }
}

/*
 * Builds reusable enter and exit transition values from fade, scale and size-change data, all
 * driven by springs of stiffness 400. The size-change builders share one shape: an alignment, a
 * size animation spec, a function from IntSize to IntSize, and a clip flag, passed through
 * createSlide or slideExitTransition. The converter at the top lets a TransformOrigin be animated
 * as a pair of floats.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.animation.core.spring
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.graphics.TransformOrigin

internal object AnimationDefaults {

    /**
     * Pairs OffsetToVector with VectorToOffset so the round trip is lossless:
     * TransformOrigin.Center (0.5, 0.5) becomes FloatSize2D(0.5, 0.5) and back to the same origin.
     */
    val TransformOriginConverter: BidirectionalConverter<TransformOrigin, FloatSize2D> =
        BidirectionalConverter(OffsetToVector, VectorToOffset)

    val DefaultAlphaAndScaleSpring = spring(stiffness = 400.0f)

    /**
     * A threshold of one pixel on each axis lets the spring count as finished once it is within 1
     * px of its target.
     */
    val DefaultOffsetAnimationSpec = spring(stiffness = 400.0f, visibilityThreshold = IntOffset(x = 1, y = 1))

    val DefaultSizeAnimationSpec = spring(stiffness = 400.0f, visibilityThreshold = IntSize(width = 1, height = 1))

    /**
     * Alpha is fixed at 0 here; only the spring can be changed, unlike fadeTransition, which takes
     * the alpha.
     */
    fun alphaTransition(
        v: AnimationSpecHolder = spring(stiffness = 400.0f),
    ): EnterTransition = EnterTransition(TransitionData(fade = Fade(alpha = 0.0f, v)))

    fun floatTransition(
        v: AnimationSpecHolder = spring(stiffness = 400.0f),
        f: Float = 0.0f,
    ): ExitTransition {
        // Scaling pivots about TransformOrigin.Center; with the default f of 0 the scale data
        // targets zero size.
        return ExitTransition(TransitionData(scale = ScaleParams(f, TransformOrigin.Center, v)))
    }

    fun slideExitTransition(
        x: Alignment,
        cn: AnimationSpecProvider,
        function: (IntSize) -> IntSize,
        z: Boolean
    ): ExitTransition =
        ExitTransition(TransitionData(changeSize = ChangeSize(alignment = x, sizeAnimation = cn, targetSize = function, clip = z)))

    /**
     * Defaults to BottomEnd alignment with SlideSizeTransform.instance as the size function and
     * clipping on, so content is cut to the animated bounds.
     */
    fun slideInDefault(jo1: Alignment = Alignment.BottomEnd): EnterTransition {
        val r = spring(stiffness = 400.0f, visibilityThreshold = IntSize(width = 1, height = 1))
        return createSlide(
            jo1,
            r,
            SlideSizeTransform.instance,
            true
        )
    }

    fun createSlide(
        x: Alignment,
        cn: AnimationSpecProvider,
        function: (IntSize) -> IntSize,
        z: Boolean
    ): EnterTransition =
        EnterTransition(TransitionData(changeSize = ChangeSize(x, cn, function, z)))

    fun defaultEnterTransition(): ExitTransition {
        val r = spring(stiffness = 400.0f, visibilityThreshold = IntSize(width = 1, height = 1))
        val b = Alignment.Bottom
        return slideExitTransition(
            // b is the bottom alignment itself, so the second branch always matches
            when {
                b == Alignment.Top -> Alignment.TopCenter
                b == b -> Alignment.BottomCenter
                else -> Alignment.Center
            },
            r,
            SlideSpec(TargetHeightFunction.instance),
            true
        )
    }

    fun defaultExitTransition(): EnterTransition {
        val r = spring(stiffness = 400.0f, visibilityThreshold = IntSize(width = 1, height = 1))
        val b = Alignment.Bottom
        return createSlide(
            when {
                b == Alignment.Top -> Alignment.TopCenter
                b == b -> Alignment.BottomCenter
                else -> Alignment.Center
            },
            r,
            PackedIntTransform(ZeroIntFunction.instance),
            true
        )
    }

    fun exitWithAlignment(
        v: AnimationSpecHolder = spring(stiffness = 400.0f, visibilityThreshold = IntSize(width = 1, height = 1)),
        code: Alignment.Horizontal = Alignment.Start,
    ): EnterTransition {
        val cn = v
        // Passes HorizontalSizeTransform wrapping InitialWidthFunction.instance as the size
        // function, with clipping on.
        return createSlide(
            when {
                code == Alignment.End -> Alignment.CenterStart
                code == Alignment.Start -> Alignment.CenterEnd
                else -> Alignment.Center
            },
            cn,
            HorizontalSizeTransform(InitialWidthFunction.instance),
            true
        )
    }

    fun enterWithAlignment(
        cn: AnimationSpecProvider = spring(stiffness = 400.0f, visibilityThreshold = IntSize(width = 1, height = 1)),
        jo1: Alignment = Alignment.BottomEnd,
    ): ExitTransition = slideExitTransition(jo1, cn, ExitSizeTransform.instance, true)

    fun fadeTransition(
        v: AnimationSpecHolder = spring(stiffness = 400.0f),
        f: Float = 0.0f,
    ): ExitTransition {
        // Unlike alphaTransition, the alpha is a parameter and the result is an ExitTransition.
        return ExitTransition(TransitionData(fade = Fade(alpha = f, v)))
    }

    private object OffsetToVector : (TransformOrigin) -> FloatSize2D {
        override fun invoke(origin: TransformOrigin): FloatSize2D {
            // Pivot fractions are relative to the layer size, so 0 is the left or top edge and 1
            // is the right or bottom edge.
            return FloatSize2D(origin.pivotFractionX, origin.pivotFractionY)
        }
    }

    private object VectorToOffset : (FloatSize2D) -> TransformOrigin {
        override fun invoke(vector: FloatSize2D): TransformOrigin {
            return TransformOrigin(vector.x, vector.y)
        }
    }
}

/*
 * A layout modifier node that animates its laid-out size toward the size of its content. A
 * lookahead pass records the constraints and the target size; the main pass reuses those
 * constraints, compares the target with the running Animatable and launches a new animation when
 * the target moved or an animation stopped short. The reported size is the animation's current
 * value clamped to the constraints, with the child placed inside by the alignment. Reset clears
 * the recorded size; abandon drops the animation state.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

import androidx.compose.animation.I
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.Alignment
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D

class SizeAnimationModifier(
    animationSpec: DefaultAnimationSpec<IntSize>,
    var alignment: Alignment,
    var onSizeChanged: ((IntSize, IntSize) -> Unit)?,
) :
    ModifierNodeBase() {
    var animationSpec: AnimationSpecProvider<IntSize> = animationSpec
    /**
     * Set once a lookahead pass has stored constraints; later main passes measure with those
     * instead of their own.
     */
    var hasTarget = false
    /**
     * Starts at, and resets to, I.Code, which measure treats as no recorded size and falls back to
     * the measured one.
     */
    var lastSize = I.Code
    var constraints: Long = ConstraintsOffset.create(0, 0, 15)

    val animationState: ObservableState = mutableStateOf(null, structuralEqualityPolicy())

    override fun onReset() {
        lastSize = I.Code
        hasTarget = false
    }

    override fun onAbandon() {
        animationState.value = null
    }

    /**
     * Pairs the Animatable with the size its latest animation started from; startSize is changed
     * in place whenever a new animation is launched.
     */
    class AnimData(val anim: Animatable<IntSize, AnimationVector2D>, var startSize: Long) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnimData) return false
            if (anim != other.anim) return false
            if (!IntSize.isSameValue(startSize, other.startSize)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = anim.hashCode()
            result = 31 * result + startSize.hashCode()
            return result
        }

        override fun toString(): String {
            return "AnimData(anim=$anim, startSize=${IntSize.format(startSize)})"
        }
    }

    override fun measure(scope: SurfaceFactory, measurable: Measurable, constraints: Long): MeasureResult {
        val result: BoundsNode
        if (scope.isLookingAhead) {
            this.constraints = constraints
            hasTarget = true
            result = measurable.measure(constraints)
        } else {
            result = measurable.measure(if (hasTarget) this.constraints else constraints)
        }
        val targetSize = SizeMath.pack(result.layoutWidth, result.layoutHeight)
        val animSize: Long
        if (scope.isLookingAhead) {
            lastSize = targetSize
            animSize = targetSize
        } else {
            val resolvedSize = if (!IntSize.isSameValue(lastSize, I.Code)) lastSize else targetSize
            val currentState = animationState.value as AnimData?
            val animData = if (currentState != null) {
                val anim = currentState.anim
                // Interrupted means the animation is idle but its value differs from the target,
                // e.g. resting at 80x80 while the target is 100x100.
                val isInterrupted = !IntSize.isSameValue(resolvedSize, anim.value.packedValue) &&
                    !(anim.isRunningState.value as Boolean)
                // A new animation starts if the target changed or the last one was interrupted,
                // beginning from the current animated value.
                if (!IntSize.isSameValue(resolvedSize, (anim.targetValueState.value as IntSize).packedValue) ||
                    isInterrupted
                ) {
                    currentState.startSize = anim.value.packedValue
                    coroutineScope.launch {
                        runSizeAnimation(currentState, resolvedSize, this@SizeAnimationModifier)
                    }
                }
                currentState
            } else {
                // On first measure the Animatable starts at the target itself, so nothing animates
                // until a later size change; 1x1 is its visibility threshold.
                AnimData(
                    Animatable(IntSize(resolvedSize), VectorConverters.intSizeConverter, IntSize(SizeMath.pack(1, 1))),
                    resolvedSize
                )
            }
            animationState.value = animData
            // The animated value is clamped to the incoming constraints, so the reported size
            // never falls outside them.
            animSize = ConstraintsOffset.constrain(constraints, animData.anim.value.packedValue)
        }

        // The packed size keeps the width in the upper and the height in the lower 32 bits.
        val width = (animSize shr 32).toInt()
        val height = (animSize and 0xffffffffL).toInt()

        return scope.createSurfaceDefault(width, height) {
            // The child is aligned by its own target size inside the animated box, so it keeps its
            // full measured size while the box grows or shrinks.
            result.placeChild(
                alignment.align(targetSize, SizeMath.pack(width, height), scope.layoutDirection)
            )
        }
    }

}

/*
 * A zero-size helper View that holds a RippleDrawable as its background and drives its pressed
 * state. startRipple creates the drawable again when boundedness changes, stores the invalidate
 * callback, applies colour, alpha and bounds, sets the hotspot and presses. endRipple releases the
 * press, but a release within 5 ms of the last state change is posted 50 ms later instead.
 * cancelRipple runs any waiting release and hides the drawable. Invalidation goes only to the
 * callback.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import kotlin.math.roundToInt
import androidx.compose.foundation.interaction.FocusInteraction

class RippleView(context: Context) : View(context) {

    companion object {

        val PRESSED_ENABLED_STATE_SET = intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
        )

        val EMPTY_STATE_SET = intArrayOf()

        /**
         * Body of the deferred release: clears the drawable's state and drops the runnable.
         */
        fun clearPendingRipple(view: RippleView) {
            view.rippleDrawable?.setState(EMPTY_STATE_SET)
            view.pendingRunnable = null
        }
    }


    /**
     * A different value passed to startRipple forces a new drawable.
     */
    var bounded: Boolean? = null
    var rippleDrawable: RippleDrawable? = null
    /**
     * The posted deferred release, non-null only while it waits.
     */
    var pendingRunnable: Runnable? = null
    var invalidateCallback: (() -> Unit)? = null
    /**
     * Null counts as 0, so the first call sees a large elapsed time.
     */
    var lastAnimationTimeMillis: Long? = null

    private fun setRippleState(isNewState: Boolean) {
        val now = AnimationUtils.currentAnimationTimeMillis()
        // A waiting release is cancelled and run now, so it cannot fire after the state set below.
        pendingRunnable?.let {
            removeCallbacks(it)
            it.run()
        }

        val lastAnimationTime = lastAnimationTimeMillis ?: 0L
        val elapsed = now - lastAnimationTime
        // Example: a press at t=100 and a release at t=103 give elapsed 3, below 5, so the clear
        // is posted 50 ms later.
        val isEmptyJankyState = !isNewState && elapsed < 5

        if (isEmptyJankyState) {
            pendingRunnable =
                Runnable { clearPendingRipple(this) }.also {
                    postDelayed(it, 50)
                }
        } else {
            val newState = if (isNewState) PRESSED_ENABLED_STATE_SET else EMPTY_STATE_SET
            rippleDrawable?.setState(newState)
        }

        lastAnimationTimeMillis = now
    }

    override fun invalidateDrawable(drawable: Drawable) =
        invalidateCallback?.invoke() ?: Unit

    /**
     * Empty, so the view's own state changes never overwrite the states set here.
     */
    override fun refreshDrawableState() {}

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    /**
     * Always measures 0x0; the frame is set only by updateAppearance.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(0, 0)

    fun cancelRipple() {
        invalidateCallback = null

        // A waiting release runs at once; otherwise the state is cleared directly.
        pendingRunnable?.let {
            removeCallbacks(it)
            pendingRunnable!!.run()
        } ?: run {
            rippleDrawable?.setState(EMPTY_STATE_SET)
        }

        rippleDrawable?.apply {
            setVisible(false, false)
            unscheduleDrawable(this)
        }
    }

    fun startRipple(
        interaction: FocusInteraction,
        bounded: Boolean,
        size: Long,
        color: Int,
        alpha: Long,
        rippleAlpha: Float,
        invalidateUpdater: () -> Unit
    ) {
        // Boundedness is passed only to the constructor, so a change needs a new drawable.
        if (rippleDrawable == null || bounded != this.bounded) {
            rippleDrawable = RippleDrawable(bounded).also {
                background = it
            }
            this.bounded = bounded
        }

        val drawable = rippleDrawable!!
        invalidateCallback = invalidateUpdater

        // Bounds are set before the hotspot because the unbounded branch reads their centre.
        updateAppearance(rippleAlpha, color, size, alpha)

        if (bounded) {
            drawable.setHotspot(
                interaction.position.x,
                interaction.position.y
            )
        } else {
            // Unbounded ripples start at the centre, so bounds 0,0,100,40 give 50,20.
            drawable.setHotspot(
                drawable.bounds.centerX().toFloat(),
                drawable.bounds.centerY().toFloat()
            )
        }
        setRippleState(true)
    }

    fun updateAppearance(
        rippleAlpha: Float,
        color: Int,
        size: Long,
        colorT: Long
    ) {
        val drawable = rippleDrawable ?: return

        // The Int argument is pushed to the drawable only when it differs from the stored one.
        val alphaOverride = drawable.alphaOverride
        if (alphaOverride == null || alphaOverride != color) {
            drawable.alphaOverride = color
            RippleDrawable.AlphaUpdater.updateAlpha(drawable, color)
        }

        // Below API 28 the alpha is doubled and then capped at 1, so 0.3 gives 0.6 and 0.7 gives
        // 1.0.
        val multiplier = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            2 * rippleAlpha
        } else {
            rippleAlpha
        }
        val newAlpha = multiplier.coerceAtMost(1.0f)
        val newColor = colorT.withAlpha(newAlpha)

        val c = drawable.color
        val sameColor = c != null && c.value.isSame(newColor)
        if (!sameColor) {
            drawable.color = newColor.toColor()
            drawable.setColor(ColorStateList.valueOf(newColor.toArgb()))
        }

        // The size is rounded, so 10.4 x 20.5 gives a 10 x 21 rect; the view's frame and the
        // drawable get the same rect.
        val sizeRect = Rect(
            0,
            0,
            size.getWidth().roundToInt(),
            size.getHeight().roundToInt()
        )
        left = sizeRect.left
        top = sizeRect.top
        right = sizeRect.right
        bottom = sizeRect.bottom
        drawable.bounds = sizeRect
    }

    /**
     * The release may be deferred when it follows the press too quickly.
     */
    fun endRipple() = setRippleState(false)
}

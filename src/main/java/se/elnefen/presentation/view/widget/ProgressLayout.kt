/*
 * Hidden overlay that shows an animated progress drawable and takes touches and focus while
 * visible. With delayShow set, attaching while not visible posts showRunnable. Detaching cancels
 * both pending runnables and resets shownAt.
 */
package se.elnefen.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import se.elnefen.R
import unnamed.DelayedAction
import unnamed.HideAction

class ProgressLayout(context: Context, set: AttributeSet?)
  : FrameLayout(context, set, DEFAULT_STYLE_ATTR)
{
  companion object {
    const val DEFAULT_STYLE_ATTR = 0
  }

  var delayShow: Boolean = false
  /**
   * -1L means no show time is recorded; detach resets it to this.
   */
  var shownAt = -1L
  val showRunnable = DelayedAction(3, this)
  val hideRunnable = HideAction(1, this)

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.progress_layout, this, true)
    ResourcesCompat.getDrawable(view.resources, R.drawable.ic_progress_05, context.theme)
      .apply {
        view.findViewById<ImageView>(R.id.image).setImageDrawable(this)
        // Start the progress animation when the drawable supports it
        if (this is Animatable) {
          (this as Animatable).start()
        }
      }
    // Clickable and focusable, so touches stop here instead of reaching views underneath.
    isClickable = true
    isFocusable = true
    visibility = View.GONE
  }

  final override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (delayShow && visibility != View.VISIBLE) {
      // Zero delay still queues the action to run after the current attach pass.
      postDelayed(showRunnable, 0)
    }
  }

  final override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Drop pending show and hide actions so none run on a detached view.
    removeCallbacks(showRunnable)
    removeCallbacks(hideRunnable)
    // In non-delayed mode, a recorded show time makes detach hide the view at once.
    if (!delayShow && shownAt != -1L) {
      visibility = View.GONE
    }
    shownAt = -1L
  }
}

/*
 * Overlay view that inflates its progress layout, starts the loader drawable if it is animatable,
 * and consumes clicks and focus while visible. It starts hidden. On window attach, the shouldShow
 * flag decides whether a posted runnable shows it and records startedAt. On detach, pending
 * runnables are removed and startedAt returns to -1.
 */
package se.elnefen.carealot.internal.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import se.elnefen.carealot.R

/**
 * A progress indicator that blocks the UI from user interaction while it is shown.
 */
class ProgressCoreLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

  // Milliseconds since the epoch when the overlay was last shown, or -1 while it is not shown.
  var startedAt = -1L

  private val showRunnable = Runnable {
    startedAt = System.currentTimeMillis()
    visibility = View.VISIBLE
  }
  private val hideRunnable: () -> Unit = {
    startedAt = -1L
    visibility = View.GONE
  }

  // Read only when the view is attached, so changing it later does not show the view by itself.
  var shouldShow = false

  init {
    val root = LayoutInflater.from(context).inflate(R.layout.view_progress, this, true)

    val resources = root.resources
    val theme = context.theme
    val drawable = ResourcesCompat.getDrawable(
      resources, R.drawable.ic_animated_progress_loader, theme)

    val progressIndicator = root.findViewById<ImageView>(R.id.view_progress_indicator)
    progressIndicator.setImageDrawable(drawable)
    if (drawable is Animatable) {
      drawable.start()
    }

    // Being clickable and focusable lets the overlay take touches, so views beneath it receive no
    // input while it is visible.
    isClickable = true
    isFocusable = true
    visibility = View.GONE
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (shouldShow && visibility != View.VISIBLE) {
      // Posting with zero delay defers the show to a later pass of the message loop instead of
      // changing visibility during attach.
      postDelayed(showRunnable, 0L)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    removeCallbacks(showRunnable)
    removeCallbacks(hideRunnable)

    if (!shouldShow && startedAt != -1L) {
      visibility = View.GONE
    }
    startedAt = -1
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }
}

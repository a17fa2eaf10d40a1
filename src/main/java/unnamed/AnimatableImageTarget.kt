/*
 * Shows load results in an ImageView and runs any Animatable drawable only while the lifecycle is
 * started. Lifecycle callbacks set running, and load callbacks swap the drawable. Both paths end
 * in updateAnimation, which starts or stops the current drawable to match running.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner

internal class AnimatableImageTarget(
  val imageView: ImageView,
) : LifecycleAware, Target<Drawable>, ViewAware {
  var running = false

  override val view: View
    get() = imageView

  override fun onStop(owner: LifecycleOwner) {
    running = false
    updateAnimation()
  }

  override fun onStart(owner: LifecycleOwner) {
    running = true
    updateAnimation()
  }

  override fun onLoadFailed(error: Drawable?) = setDrawable(error)

  override fun onResourceReady(result: Drawable) = setDrawable(result)

  override fun onLoadCleared(placeholder: Drawable?) = setDrawable(placeholder)

  override fun equals(other: Any?): Boolean {
    if (other is AnimatableImageTarget) {
      return imageView == other.imageView
    }

    return false
  }

  override fun hashCode(): Int = imageView.hashCode()

  fun updateAnimation() {
    val drawable = imageView.drawable as? Animatable ?: return

    if (running) {
      drawable.start()
    } else {
      drawable.stop()
    }
  }

  /**
   * Stops the outgoing drawable before replacing it, so an animation that is no longer shown does
   * not keep running.
   */
  fun setDrawable(drawable: Drawable?) {
    (imageView.drawable as? Animatable)?.stop()
    imageView.setImageDrawable(drawable)
    updateAnimation()
  }
}

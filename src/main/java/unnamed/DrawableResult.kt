package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableResult(drawable: BitmapDrawable, isCached: Boolean) {

  /**
   * The resulting drawable.
   */
  val drawable: Drawable

  /**
   * A flag indicating whether the result was loaded from cache or not.
   */
  val isCached: Boolean

  /**
   * Both fields take part, so the same drawable loaded from cache and loaded fresh give unequal
   * results.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is DrawableResult &&
      drawable == other.drawable &&
      isCached == other.isCached
  }

  override fun hashCode(): Int {
    var result = drawable.hashCode()
    // This combines the same two fields that equals compares.
    result = 31 * result + isCached.hashCode()
    return result
  }

  init {
    this.drawable = drawable
    this.isCached = isCached
  }
}

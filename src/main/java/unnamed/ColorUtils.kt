package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import android.graphics.Color
import java.util.Locale
import kotlin.math.sign
import kotlin.reflect.KClass

@Stable
object ColorUtils : ContentDrawer {

  val lock = Any()
  val identityScale = ScaleFactor(1.0f, 1.0f)

  /**
   * Locale.US keeps a dot decimal separator; alpha 0..255 maps to 0..1, e.g. 128 gives 0.502.
   */
  fun Int.toRgbaString(): String = String.format(Locale.US, "rgba(%d,%d,%d,%.3f)",
      Color.red(this), Color.green(this), Color.blue(this), Color.alpha(this) / 255.0)

  // The low 32 bits hold a flag, the high 32 bits hold the float bits to compare.
  fun Long.compareFloatBits(other: Long): Int {
    // Values with a nonzero low word sort before those without, whatever their floats.
    val hasThisStartFlag = (this and 4294967295L).toInt() != 0
    val hasOtherStartFlag = (other and 4294967295L).toInt() != 0
    if (hasThisStartFlag != hasOtherStartFlag) {
      return if (hasThisStartFlag) -1 else 1
    }

    val thisFloat = Float.fromBits((this shr 32).toInt())
    val otherFloat = Float.fromBits((other shr 32).toInt())

    // sign yields -1, 0 or 1; a NaN difference gives NaN, which toInt turns to 0.
    return sign(thisFloat - otherFloat).toInt()
  }

  /**
   * Finds the index of the range containing the specified [key] using the binary search algorithm.
   * The list must be sorted into ascending order.
   *
   * @return `0` if the [key] is less than the start value of the first range, size - 1 if the
   *   [key] is greater than or equal to the start value of the last range, otherwise the index of
   *   the range which includes the [key].
   */
  fun <T : IndexedRange> ArrayVector<T>.indexOfKey(key: Int): Int {
    // An empty vector returns 0 without reading any element.
    var left = 0
    var right = this.size - 1
    while (left < right) {
      val index = left + (right - left) / 2
      val range = this[index]
      when {
        key == range.key -> return index
        key < range.key -> right = index - 1
        // index is below right, so index + 1 is a valid element.
        key >= this[index + 1].key -> left = index + 1
        else -> return index
      }
    }
    return left
  }

  /**
   * Always throws; never returns normally.
   */
  fun throwSubclassNotFound(baseClass: KClass<*>, value: String?) {
    val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
    val msg = if (value == null)
      "Class discriminator was missing and no default serializers were registered $scope."
    else
      "Serializer for subclass '$value' is not found $scope.\n" +
          "Check if class with serial name '$value' exists and serializer is registered in a corresponding SerializersModule.\n" +
          "To be registered automatically, class '$value' has to be '@Serializable', and the base class '${baseClass.simpleName}'" +
          " has to be sealed and '@Serializable'."
    throw IllegalInputException(msg)
  }

  override fun draw(scope: ContentDrawScope) {
    scope.drawContent()
  }
}

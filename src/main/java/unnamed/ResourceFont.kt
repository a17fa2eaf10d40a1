/*
 * Describes a font by its Android resource id plus weight, style, variation settings and loading
 * strategy, with value equality over all five of these.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation.Settings
import androidx.compose.ui.text.font.FontWeight

/** A font loaded from an Android font resource. */
class ResourceFont(
   val resId: Int,
   override val weight: FontWeight,
   override val style: FontStyle,
   val variationSettings: Settings,
   override val loadingStrategy: FontLoadingStrategy,
) : Font {
   /**
    * Two instances are equal only when every one of the five properties matches; the identity
    * check returns early for the same object.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResourceFont) return false

      if (resId != other.resId) return false
      if (weight != other.weight) return false
      if (style != other.style) return false
      if (variationSettings != other.variationSettings) return false
      if (loadingStrategy != other.loadingStrategy) return false

      return true
   }

   override fun hashCode(): Int {
      // Starts from the resource id and folds in each other property with the usual multiply-by-31
      // step, covering the same fields that equals compares, so equal fonts hash alike.
      var result = resId
      result = 31 * result + weight.hashCode()
      result = 31 * result + style.hashCode()
      result = 31 * result + loadingStrategy.hashCode()
      result = 31 * result + variationSettings.hashCode()
      return result
   }

   override fun toString(): String {
      return "ResourceFont(resId=$resId, weight=$weight, style=$style, loadingStrategy=$loadingStrategy)"
   }
}

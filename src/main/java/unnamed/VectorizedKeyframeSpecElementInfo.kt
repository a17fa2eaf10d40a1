/*
 * Holds one keyframe's vector value, easing and arc mode, with equality and hashing based on
 * exactly those three fields.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.ArcMode
import androidx.compose.animation.core.ExperimentalAnimationSpecApi

@OptIn(ExperimentalAnimationSpecApi::class)
internal class VectorizedKeyframeSpecElementInfo<V : AnimationVector>(val vectorValue: V, val easing: Easing, val arcMode: ArcMode) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VectorizedKeyframeSpecElementInfo<*>) return false
    val hd: VectorizedKeyframeSpecElementInfo<*> = other

    if (this.vectorValue != hd.vectorValue) return false
    if (this.easing != hd.easing) return false
    return this.arcMode == hd.arcMode
  }

  override fun hashCode(): Int {
    val result = this.vectorValue.hashCode()
    // Combines the field hashes with a multiplier of 31 in the same order as equals. For example,
    // hashes 1, 2 and 3 give 31*(31*1+2)+3 = 1026, and equal infos always produce equal hashes.
    val result2 = 31 * result + easing.hashCode()
    val result3 = 31 * result2 + arcMode.hashCode()
    return result3
  }

  override fun toString(): String {
    return "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=${arcMode})"
  }
}

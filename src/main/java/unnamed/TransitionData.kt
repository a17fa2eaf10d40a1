@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.animation.Scale

import java.util.LinkedHashMap

internal data class TransitionData(
    val fade: Fade? = null,
    val changeSize: ChangeSize? = null,
    val scale: Scale? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any?, Any?> = LinkedHashMap()
) {
    // The slide slot is always empty, but it still counts in the hash and in the text form.
    override fun hashCode(): Int {
        // Fade is scaled by 961 (31 × 31) because the empty slide slot adds one extra 31 step.
        // Adding or removing a field means updating both methods.
        var result = (fade?.hashCode() ?: 0) * 961
        result = (result + (changeSize?.hashCode() ?: 0)) * 31
        result = (result + (scale?.hashCode() ?: 0)) * 31
        result = (result + hold.hashCode()) * 31
        return result + effectsMap.hashCode()
    }

    override fun toString(): String {
        return "TransitionData(fade=$fade, slide=null, changeSize=$changeSize, scale=$scale, hold=$hold, effectsMap=$effectsMap)"
    }
}

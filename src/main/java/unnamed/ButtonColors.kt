/*
 * Builds a button's colors as Compose State values from raw Long color fields, one field per
 * visual state. Each method picks one field, turns its bits into a Color with toULong, and wraps
 * it in a State that callers read during composition. Where states compete, disabled wins, then
 * pressed, then hover (only in the methods that track it), then the default. Only borderColor can
 * animate; every other color changes at once. All methods are composable, so they must run inside
 * composition, and the hover-aware ones observe the InteractionSource they are given.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The fields hold packed color bits, not numbers: toULong keeps all 64 bits, so a Long taken from
 * a Color's value gives back the same Color.
 */
internal class ButtonColors(
    val enabledBackground: Long,
    val disabledBackground: Long,
    val disabledOutline: Long,
    val enabledOutline: Long,
    val hoveredBorder: Long,
    val defaultBorder: Long,
    val focusedBorder: Long,
    val disabledBorder: Long,
    val defaultLeading: Long,
    val disabledLeading: Long,
    val pressedLeading: Long,
    val defaultContent: Long,
    val disabledContent: Long,
    val focusedContent: Long,
    val defaultIcon: Long,
    val hoveredIcon: Long,
    val pressedIcon: Long,
    val disabledIcon: Long,
    val hoveredContainer: Long,
    val defaultContainer: Long,
    val disabledContainer: Long,
    val pressedContainer: Long,
    val enabledTrack: Long,
    val disabledTrack: Long
) : ButtonColorsSpec {
    @Composable
    override fun borderColor(
        enabled: Boolean,
        isPressed: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Hover is collected as State, so a hover change recomposes the caller and the target is
        // picked again; the call comes before any branch so the composable call order stays the
        // same on every recomposition.
        val interaction = interactionSource.collectIsHoveredAsState()
        // Example: enabled, pressed and hovered all at once yields focusedBorder, because pressed
        // is checked before hover; disabled yields disabledBorder whatever the other flags are.
        val targetColor = when {
            !enabled -> disabledBorder
            isPressed -> focusedBorder
            interaction.value -> hoveredBorder
            else -> defaultBorder
        }
        // The border is animated only while enabled
        return if (enabled) {
            // Moves toward the new target over 150 milliseconds; a target that changes
            // mid-animation continues from the color currently shown.
            animateColorAsState(
                animationSpec = tween(150),
                targetValue = Color(targetColor.toULong())
            )
        } else {
            // rememberUpdatedState gives a State holding the latest value of each recomposition,
            // so the disabled border shows its color with no transition.
            rememberUpdatedState(Color(targetColor.toULong()))
        }
    }

    @Composable
    override fun containerColor(
        enabled: Boolean,
        isPressed: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val interaction = interactionSource.collectIsHoveredAsState()
        // Same precedence as the border, but the chosen container color is applied immediately.
        return rememberUpdatedState(Color(when {
            !enabled -> disabledContainer
            isPressed -> pressedContainer
            interaction.value -> hoveredContainer
            else -> defaultContainer
        }.toULong()))
    }

    @Composable
    override fun leadingIconColor(
        enabled: Boolean,
        isPressed: Boolean
    ): State<Color> {
        // Hover is not considered here, so a hovered but unpressed icon keeps defaultLeading.
        return rememberUpdatedState(Color(when {
            !enabled -> disabledLeading
            isPressed -> pressedLeading
            else -> defaultLeading
        }.toULong()))
    }

    @Composable
    override fun defaultIconColor(): State<Color> {
        // Ignores enabled, pressed and hover; iconColor is the variant that follows the state.
        return rememberUpdatedState(Color(defaultIcon.toULong()))
    }

    @Composable
    override fun outlineColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(Color((if (enabled) enabledOutline else disabledOutline).toULong()))
    }

    /**
     * Not an override, so it is reachable only through a ButtonColors reference, not through
     * ButtonColorsSpec.
     */
    @Composable
    fun iconColor(
        enabled: Boolean,
        isPressed: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val state = interactionSource.collectIsHoveredAsState()
        return rememberUpdatedState(Color(when {
            !enabled -> disabledIcon
            isPressed -> pressedIcon
            state.value -> hoveredIcon
            else -> defaultIcon
        }.toULong()))
    }

    @Composable
    override fun trackColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(Color((if (enabled) enabledTrack else disabledTrack).toULong()))
    }

    @Composable
    override fun contentColor(
        enabled: Boolean,
        isPressed: Boolean
    ): State<Color> {
        // A press maps to focusedContent, since no pressed content field exists.
        return rememberUpdatedState(Color(when {
            !enabled -> disabledContent
            isPressed -> focusedContent
            else -> defaultContent
        }.toULong()))
    }

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // Only the enabled flag matters; pressed and hover never change the background.
        return rememberUpdatedState(Color((if (enabled) enabledBackground else disabledBackground).toULong()))
    }

    // Every color takes part in equals and hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the runtime class means an object of any other class is never equal, even one
        // that implements ButtonColorsSpec with the same colors.
        if (other == null || other::class.java != this::class.java) return false
        other as ButtonColors
        if (enabledBackground != other.enabledBackground) return false
        if (disabledBackground != other.disabledBackground) return false
        if (disabledOutline != other.disabledOutline) return false
        if (enabledOutline != other.enabledOutline) return false
        if (hoveredBorder != other.hoveredBorder) return false
        if (defaultBorder != other.defaultBorder) return false
        if (focusedBorder != other.focusedBorder) return false
        if (disabledBorder != other.disabledBorder) return false
        if (defaultLeading != other.defaultLeading) return false
        if (disabledLeading != other.disabledLeading) return false
        if (pressedLeading != other.pressedLeading) return false
        if (defaultContent != other.defaultContent) return false
        if (disabledContent != other.disabledContent) return false
        if (focusedContent != other.focusedContent) return false
        if (defaultIcon != other.defaultIcon) return false
        if (hoveredIcon != other.hoveredIcon) return false
        if (pressedIcon != other.pressedIcon) return false
        if (disabledIcon != other.disabledIcon) return false
        if (hoveredContainer != other.hoveredContainer) return false
        if (defaultContainer != other.defaultContainer) return false
        if (disabledContainer != other.disabledContainer) return false
        if (pressedContainer != other.pressedContainer) return false
        if (enabledTrack != other.enabledTrack) return false
        if (disabledTrack != other.disabledTrack) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the multiplier 31, so swapping two colors
        // usually changes the result; each Long hash folds its high and low 32 bits together.
        var result = enabledBackground.hashCode()
        result = 31 * result + disabledBackground.hashCode()
        result = 31 * result + disabledOutline.hashCode()
        result = 31 * result + enabledOutline.hashCode()
        result = 31 * result + hoveredBorder.hashCode()
        result = 31 * result + defaultBorder.hashCode()
        result = 31 * result + focusedBorder.hashCode()
        result = 31 * result + disabledBorder.hashCode()
        result = 31 * result + defaultLeading.hashCode()
        result = 31 * result + disabledLeading.hashCode()
        result = 31 * result + pressedLeading.hashCode()
        result = 31 * result + defaultContent.hashCode()
        result = 31 * result + disabledContent.hashCode()
        result = 31 * result + focusedContent.hashCode()
        result = 31 * result + defaultIcon.hashCode()
        result = 31 * result + hoveredIcon.hashCode()
        result = 31 * result + pressedIcon.hashCode()
        result = 31 * result + disabledIcon.hashCode()
        result = 31 * result + hoveredContainer.hashCode()
        result = 31 * result + defaultContainer.hashCode()
        result = 31 * result + disabledContainer.hashCode()
        result = 31 * result + pressedContainer.hashCode()
        result = 31 * result + enabledTrack.hashCode()
        result = 31 * result + disabledTrack.hashCode()
        return result
    }
}

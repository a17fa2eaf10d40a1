/*
 * Holds switch colours and picks one colour from the enabled flag, the checked flag and the toggle
 * state. When enabled, the target comes from checked first, then from state, and is animated. When
 * disabled, an unanimated colour is chosen from state alone.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

class SwitchColors(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val checkedBorderColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val disabledThumbColor: Color,
    val disabledTrackColor: Color
) : ToggleColors {

    @Composable
    override fun animatedColor(enabled: Boolean, checked: Boolean, state: ToggleableState): State<Color> {
        return if (enabled) {
            // Checked takes precedence: an enabled checked switch targets disabledTrackColor
            // whatever the state is.
            val target = if (checked) {
                disabledTrackColor
            } else {
                when (state) {
                    ToggleableState.On, ToggleableState.Indeterminate -> checkedBorderColor
                    ToggleableState.Off -> uncheckedThumbColor
                }
            }
            // Animating towards Off takes 100 ms; towards On or Indeterminate takes 50 ms.
            animateColorAsState(target, tween(durationMillis = if (state == ToggleableState.Off) 100 else 50))
        } else {
            // The disabled colour switches at once without a transition, and checked plays no
            // part.
            rememberUpdatedState(
                when (state) {
                    ToggleableState.On, ToggleableState.Off -> uncheckedTrackColor
                    ToggleableState.Indeterminate -> disabledThumbColor
                }
            )
        }
    }
}

/*
 * Draws three FloatInputComposable items in a padded, vertically centred row, separated by 4 dp
 * spacers, each given the current value of its own alpha state.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ThreeDotsContent(

    val dot1Alpha: State<Float>,
    val dot2Alpha: State<Float>,
    val dot3Alpha: State<Float>

) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reading each State's value here subscribes this composable, so it recomposes
            // whenever any of the three alphas changes.
            FloatInputComposable(dot1Alpha.value)
            Spacer(modifier = Modifier.width(4.dp))
            FloatInputComposable(dot2Alpha.value)
            Spacer(modifier = Modifier.width(4.dp))
            FloatInputComposable(dot3Alpha.value)
        }
    }
}

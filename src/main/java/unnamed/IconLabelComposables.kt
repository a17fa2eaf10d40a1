package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material.Scaffold as ScaffoldCore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/**
 * The icon has a null contentDescription, so accessibility services announce only the text.
 */
@Composable
fun IconLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.register_user),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalPatientColors.current.primary),
            modifier = Modifier
                .padding(end = LocalPatientDimensions.current.horizontalGap)
        )
        Text(
            text = text,
            style = LocalPatientTextStyles.current.label
        )
    }
}

/**
 * topBar fills the scaffold's top bar slot. first and second are emitted in that order inside the
 * content slot.
 */
@Composable
fun ExpandableSection(
    topBar: Function0<Unit>,
    first: Function0<Unit>,
    second: Function0<Unit>
) {

    ScaffoldCore(
        topBar = { topBar() },
        content = {
            first()
            second()
        }
    )
}

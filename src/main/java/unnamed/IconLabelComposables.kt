/*
 * IconLabel draws a theme-tinted icon beside a text label in a vertically centred row.
 * ExpandableSection lays out a scaffold with one text button in its top bar and two in a column
 * below it, each button calling its own callback when clicked.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun IconLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes screen readers skip the icon, so only the Text is
        // announced. The end padding sets the gap between icon and label.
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
 * The IKBT program screen: topBar goes back, first opens the program, second reads more; each runs on its button's click.
 */
@Composable
fun ExpandableSection(
    topBar: Function0<Unit>,
    first: Function0<Unit>,
    second: Function0<Unit>
) {

    // The content lambda receives the scaffold's inner padding. Applying it to the Column keeps
    // the two buttons clear of the top bar.
    Scaffold(
        topBar = { TextButton(onClick = topBar) { Text(stringResource(R.string.go_back)) } },
        content = {
            Column(modifier = Modifier.padding(it)) {
                TextButton(onClick = first) { Text(stringResource(R.string.ikbt_open_program)) }
                TextButton(onClick = second) { Text(stringResource(R.string.listing_action_read_more)) }
            }
        }
    )
}

/*
 * Lays out one centred page: a title, a body text and a full-width button that hands control back
 * through onDismiss.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The finished assessment dialog's page: its title and text, and the button that closes it.
 */
@Composable
fun PremiumAssessmentBody(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterVertically keeps 16 dp between the three children and centres the group
    // vertically inside the padded full-size area.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the title gets the theme's title style; both texts are centred so wrapped lines
        // stay aligned.
        Text(
            text = stringResource(R.string.premium_assessment_finished_title),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.premium_assessment_finished_text),
            textAlign = TextAlign.Center,
        )
        // The button stretches to the column's width and calls onDismiss unchanged, so the caller
        // decides what closing means.
        PrimaryButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.premium_assessment_finished_button))
        }
    }
}

/*
 * Draws one clinic as a clickable card, with a location pin beside the clinic's name above its
 * suburb and postcode. Tapping anywhere on the card calls onItemClicked with the clinic that was
 * passed in.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ClinicLocationCard(
    clinic: Clinic,
    onItemClicked: (Clinic) -> Unit,
    modifier: Modifier = Modifier
) {
    // The click goes on the caller's modifier, so the pin and text inside also report the clinic.
    Card(
        modifier = modifier.clickable { onItemClicked(clinic) }
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.dimens.normal),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The pin is decoration, so screen readers skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_baseline_location_on_24),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.iconSize)
                    .padding(start = AppTheme.dimens.small, end = AppTheme.dimens.medium)
            )

            // weight(1f) gives the text all the width the pin leaves, so long names wrap inside
            // the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(clinic.name, style = AppTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(4.dp))
                Text("${clinic.suburb}, ${clinic.location.postcode}", style = AppTheme.typography.bodySmall)
            }
        }
    }
}

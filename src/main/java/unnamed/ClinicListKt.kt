/*
 * Lists clinics inside a fading-edge column, with one clickable, full-width item per clinic that
 * reports the tapped clinic to onItemClicked, followed by a large bottom spacer.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@ExperimentalMaterial3Api
@Composable
fun ClinicListContent(
    clinics: List<Clinic>,
    onItemClicked: (Clinic) -> Unit,
    modifier: Modifier = Modifier,
) {
    FadingEdgeColumn(
        targetMm = AppTheme.colors.background,
        modifier = modifier
    ) {
        // Each click lambda is remembered against both the callback and the clinic, so it is
        // rebuilt only when either changes rather than on every recomposition.
        clinics.forEach { clinic ->
            val clickSurface = remember(onItemClicked, clinic) {
                {
                    onItemClicked(clinic)
                }
            }
            ClinicItem(
                clinicId = clinic.id,
                clinicName = clinic.name,
                modifier = Modifier
                    .clickable(onClick = clickSurface)
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimensions.spacingSmall)
            )
        }

        // An empty list still produces this spacer.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingLarge))
    }
}

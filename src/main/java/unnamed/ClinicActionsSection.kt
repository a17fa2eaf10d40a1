package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun ClinicActionsSection(
    clinicName: String,
    onBookUrgentCarePressed: () -> Unit,
    onBookNightlyUrgentCarePressed: () -> Unit,
    onBookSkinCarePressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(R.string.general_access)
    // The same bottom token sets both the section spacing and the gap between rows.
    val spacing = CardTheme.bottom
    CardSectionKt(
        title = title,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = CardTheme.vertical),
                verticalArrangement = Arrangement.spacedBy(CardTheme.bottom)
            ) {
                // Each row passes the same string as title and accessibility label, so screen
                // readers announce exactly the visible text.
                ActionRow(
                    icon = IconComposables.urgentCare,
                    title = stringResource(R.string.urgent_care_description),
                    onTap = onBookUrgentCarePressed,
                    accessibilityLabel = stringResource(R.string.urgent_care_description)
                )
                // Dividers sit only between rows, never after the last one.
                Divider()
                
                // The clinic name feeds both the icon and the formatted string, so the picture,
                // visible text and spoken label stay consistent.
                ActionRow(
                    icon = { ClinicIcon(clinicName) },
                    title = stringResource(R.string.book_nightly_urgent_care_for, clinicName),
                    onTap = onBookNightlyUrgentCarePressed,
                    accessibilityLabel = stringResource(R.string.book_nightly_urgent_care_for, clinicName)
                )
                Divider()
                
                ActionRow(
                    icon = IconComposables.skinCare,
                    title = stringResource(R.string.book_skin_care_description),
                    onTap = onBookSkinCarePressed,
                    accessibilityLabel = stringResource(R.string.book_skin_care_description)
                )
            }
        },
        modifier = modifier,
        spacing = spacing
    )
}

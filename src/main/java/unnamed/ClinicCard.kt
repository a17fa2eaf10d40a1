/*
 * Renders a clickable surface card with a tinted hospital icon beside the clinic's name and
 * address, and the whole card calls onClinicDetailClick when tapped.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/**
 * Clinic card
 */
@Composable
fun ClinicCard(
    onClinicDetailClick: () -> Unit,
    clinicName: String,
    clinicAddress: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to the outer card, and the inner layout starts from fresh
    // modifiers, so outside padding or size does not reach the row.
    ClickableCard(
        onClick = onClinicDetailClick,
        modifier = modifier,
        colors = AppColors.current.surface
    ) {
        Row(
            modifier = Modifier
                .padding(AppTheme.spacing.medium)
                .fillMaxWidth()
        ) {
            // The icon has no content description, so accessibility services treat it as
            // decorative; it is centered vertically against the text and tinted with the theme's
            // primary color.
            Image(
                painter = painterResource(id = R.drawable.ic_hospital),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(AppTheme.colors.primary)
            )
            Column(
                modifier = Modifier.padding(start = AppTheme.spacing.medium)
            ) {
                Text(
                    text = clinicName,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.titleMedium
                )
                // The address sits a small spacing below the name and uses smaller body
                // typography.
                Text(
                    text = clinicAddress,
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySmall
                )
            }
        }
    }
}

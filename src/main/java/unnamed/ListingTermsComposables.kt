package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The listing terms screen's pieces: its header, the clinic row, the bullets and the screen's
// bottom inset.

/** The screen's insets that scrolling content keeps clear of; none unless a host provides them. */
data class ScreenInsets(val bottom: Dp = 0.dp)

val LocalScreenInsets = staticCompositionLocalOf { ScreenInsets() }

@Composable
fun ListingTermsHeader(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.label_listing_terms_title),
        modifier = modifier.padding(AppTheme.spacing.screenHorizontal),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
}

/**
 * The clinic by name; tapping the row opens its details.
 */
@Composable
fun ClinicDetailRow(clinicName: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = clinicName,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
    }
}

@Composable
fun BulletPoint(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(top = 8.dp)
            .size(6.dp)
            .background(AppTheme.colors.textPrimary, CircleShape),
    )
}

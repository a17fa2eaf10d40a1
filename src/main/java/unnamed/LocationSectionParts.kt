package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList

/**
 * The clinic's opening hours on its location section: today's hours (or closed today) and the
 * special note under them; expanded, the clinic's hours in full. Tapping the title expands or
 * collapses, as the caller decides.
 */
@Composable
fun OpeningHoursSection(
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    openingHours: String,
    isExpanded: Boolean,
    todayOpeningHours: String,
    specialOpeningHours: String?,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
        if (showDivider) SectionDivider()
        Text(
            text = stringResource(R.string.opening_hours_title),
            modifier = Modifier.fillMaxWidth().clickable { if (isExpanded) onCollapse() else onExpand() },
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.headlineSmall
        )
        Text(
            text = if (todayOpeningHours.isBlank()) stringResource(R.string.careUnitClosedToday)
            else stringResource(R.string.careUnitOpenAndClose, todayOpeningHours),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.bodyLarge
        )
        if (isExpanded) {
            Text(text = openingHours, color = AppTheme.colors.primaryText, style = AppTheme.typography.bodyLarge)
        }
        specialOpeningHours?.let {
            Text(text = it, color = AppTheme.colors.primaryText, style = AppTheme.typography.bodyLarge)
        }
    }
}

/**
 * The clinic's contact persons' links, one primary button each; a tap opens the link.
 */
@Composable
fun PrimaryButtonHolder(links: ImmutableList<String>, modifier: Modifier = Modifier) {
    if (links.isEmpty()) return
    val uriHandler = LocalUriHandler.current
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
        links.forEach { link ->
            PrimaryButton(onClick = { uriHandler.openUri(link) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = link)
            }
        }
    }
}

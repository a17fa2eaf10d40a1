/*
 * Lays out a vertically scrolling column with HealthDisclaimer, HealthInfoSection and
 * HealthSummary, each filling the width and sharing the one onAction callback. Item spacing,
 * horizontal padding and the bottom gap come from LocalCardTheme, and the caller's padding values
 * are applied outermost.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

internal class PaddedColumnContent(
    private val onAction: (RecordTab) -> Unit,
) {
    /**
     * The invoke operator lets an instance be called like a function with the padding values.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val theme = LocalCardTheme.current
        // Both paddings come before verticalScroll, so they inset the scroll viewport rather than
        // scrolling away with the content.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = theme.horizontalPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(theme.itemSpacing),
        ) {
            // Empty first item so the arrangement spacing also applies above the first section
            Spacer(Modifier)
            HealthDisclaimer(
                modifier = Modifier.fillMaxWidth(),
                onAction = onAction,
            )
            HealthInfoSection(
                modifier = Modifier.fillMaxWidth(),
                onAction = onAction,
            )
            HealthSummary(
                modifier = Modifier.fillMaxWidth(),
                onAction = onAction,
            )
            // Together with the arrangement gap, the space below the summary is itemSpacing plus
            // theme.spacing.
            Spacer(Modifier.height(theme.spacing))
        }
    }
}

/*
 * Builds a scrollable column of actions as a composable lambda that takes the host's padding. Two
 * equal-width buttons sit side by side with a spacer between them. Below a vertical spacer come
 * two icon-and-label rows and a footer. The callbacks are passed through unchanged: secondary to
 * the left button, tertiary to the right and primary to the first row, while the second row
 * handles its own navigation.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The host padding and horizontal inset are applied outside the scroll, so they stay fixed. The
 * top spacing is applied inside it, so it scrolls away with the content.
 */
internal fun BottomActionsContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(
                horizontal = LocalSpacing.current.horizontal
            )
            .verticalScroll(rememberScrollState())
            .padding(
                top = LocalSpacing.current.top
            )
            .fillMaxSize(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both buttons have weight 1, so they split the width left after the spacer evenly;
            // for example, 360 with a 16 gap leaves 172 each.
            ActionButton(
                iconRes = 2131231215,
                modifier = Modifier.weight(1.0f),
                text = stringResource(
                    id = 2131952482,
                ),
                onClick = onSecondaryClick,
            )
            // The gap reuses the horizontal spacing, so it matches the side insets.
            Box(
                modifier = Modifier.width(
                    LocalSpacing.current.horizontal
                )
            )
            ActionButton(
                iconRes = 2131231199,
                modifier = Modifier.weight(1.0f),
                text = stringResource(
                    id = 2131952487,
                ),
                onClick = onTertiaryClick,
            )
        }
        Box(
            modifier = Modifier.height(
                LocalSpacing.current.vertical
            )
        )
        IconLabelRow(
            iconRes = 2131231240,
            text = stringResource(
                id = 2131952485,
            ),
            onClick = onPrimaryClick,
        )
        // The settings' language entry opens the language selector from the settings.
        val navigator: AppNavigator2 = rememberNavigator()
        IconLabelRow(stringResource(R.string.settings_language), R.drawable.ic_language, onClick = { navigator.openLanguageSelector(LanguageOrigin.SETTINGS) })
        // The footer comes last inside the scroll, so it shows only after both rows.
        ColumnFooter()
    }
}

/*
 * Builds a Compose screen that lists languages as rows with radio buttons, shows an optional error
 * block and offers a save button. LanguageScreen wraps LanguageContent in a themed Surface, and
 * LanguageContent draws a title, a subtitle, one LanguageItem per entry, the error block and the
 * button. No state is held here: each radio button reads its entry's isSelected flag, and taps go
 * back out through onLanguageClick with the entry's label. The caller must therefore supply an
 * updated list for the selection to change on screen. The visible flag alone decides whether
 * ErrorPlaceholder appears.
 */
package unnamed

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.RadioButton
import kotlinx.collections.immutable.ImmutableList
import unnamed.LanguageSelectionViewModel.LanguageData
import unnamed.LanguageSelectionViewModel.LanguageResource
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier applies only to the Surface, while every other argument is passed
 * unchanged to LanguageContent.
 */
@Composable
fun LanguageScreen(
    languageData: ImmutableList<LanguageData>,
    visible: Boolean,
    languageResources: LanguageResource,
    onLanguageClick: (selectedLanguage: String) -> Unit,
    onSaveLanguageClick: () -> Unit,
    modifier: Modifier = Modifier,
) =
    Surface(
        modifier = modifier,
        shape = LocalButtonTheme.current.shape,
        color = LocalColors.current.background,
        contentColor = LocalColors.current.background,
    ) {
        LanguageContent(
            languageData = languageData,
            visible = visible,
            onLanguageClick = onLanguageClick,
            onSaveLanguageClick = onSaveLanguageClick,
            languageResources = languageResources
        )
    }

@Composable
fun LanguageContent(
    languageData: ImmutableList<LanguageData>,
    visible: Boolean,
    onLanguageClick: (selectedLanguage: String) -> Unit,
    onSaveLanguageClick: () -> Unit,
    languageResources: LanguageResource
) = Column(
    modifier = Modifier
        .background(AppTheme.colors.background)
        .padding(
            start = AppTheme.spacing.screenHorizontal,
            top = AppTheme.spacing.medium,
            end = AppTheme.spacing.screenHorizontal,
        )
        .fillMaxWidth()
) {
    Text(
        text = stringResource(id = languageResources.titleResId),
        style = AppTheme.typography.heading2,
        color = AppTheme.colors.textPrimary,
    )

    Spacer(
        modifier = Modifier.height(AppTheme.spacing.small),
    )

    Text(
        text = stringResource(id = languageResources.subtitleResId),
        style = AppTheme.typography.bodyS,
        color = AppTheme.colors.textPrimary,
    )

    Spacer(
        modifier = Modifier.height(AppTheme.spacing.small)
    )

    // Rows follow list order. An empty list draws no rows, but the headings and the save button
    // still render.
    languageData.forEach { languagePair ->
        LanguageItem(
            languageData = languagePair,
            onLanguageClick = onLanguageClick
        )
    }
    Spacer(
        modifier = Modifier.height(LocalSpacing.current.medium)
    )
    // When visible flips, the error block animates in or out within the Column, moving the save
    // button down or up rather than overlaying it.
    AnimatedVisibility(visible = visible) {
        ErrorPlaceholder()
    }
    // The save callback receives no label, so the caller must track the current choice from
    // earlier onLanguageClick calls.
    OutlinedButton(
        onClick = onSaveLanguageClick,
    ) { Text(text = stringResource(id = languageResources.saveResId)) }
    Spacer(
        modifier = Modifier.height(LocalSpacing.current.large)
    )

}

@Composable
fun LanguageItem(
    languageData: LanguageData,
    onLanguageClick: (selectedLanguage: String) -> Unit,
) {
    val languageResources = languageData.languageResource
    // The whole row and the radio button report the same label, so a tap anywhere on the row has
    // the same effect as a tap on the button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onLanguageClick(languageResources.label) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = languageResources.displayName.asString(LocalContext.current),
            style = LocalTypography.current.bodyL,
            color = LocalColors.current.textPrimary,
        )
        // Inside the Row, a weight of 1f takes all remaining width, which pushes the radio button
        // to the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        RadioButton(
            selected = languageData.isSelected,
            onClick = { onLanguageClick(languageResources.label) },
            modifier = Modifier.semantics {
                // Built from the label so that each radio button gets a distinct accessibility
                // name; for example, a label of "en" gives "select_en".
                contentDescription = "select_${languageResources.label}"
            }
        )
    }
}

/**
 * Shows fixed resource texts and takes no parameters, so the message cannot vary per error.
 * animateContentSize with tween(500) animates any change in its size over 500 ms.
 */
@Composable
fun ErrorPlaceholder() = Column(
    modifier = Modifier
        .animateContentSize(animationSpec = tween(500))
        .fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The null contentDescription leaves the icon out of accessibility services, because the
        // text beside it carries the message.
        Image(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(AppTheme.spacing.extraSmall))
        Text(
            text = stringResource(id = R.string.something_went_wrong),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.heading3,
            color = AppTheme.colors.textPrimary,
        )
    }
    Spacer(modifier = Modifier.height(AppTheme.spacing.extraSmall))
    Text(
        text = stringResource(id = R.string.error_placeholder_language_message),
        style = AppTheme.typography.bodyXs,
        color = AppTheme.colors.textPrimary,
    )
    Spacer(modifier = Modifier.height(AppTheme.spacing.small))
}

/*
 * Draws the scrollable consent screen from a PremiumHealthViewModel.UiState: two state dialogs, a
 * logo and intro texts, an optional banner button, the category and header items, a privacy line
 * and reject and accept buttons. The only state kept here is the scroll position; every user
 * action goes up through the callbacks, and onPointClick receives the Action carried by the tapped
 * banner or category.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import coil.ImageLoader

/**
 * with(state) brings errorDialogState, closedHoursDialogState, healthStatus and items into scope;
 * urlClickIntentCreator is an ImageLoader and is only handed on to SectionHeader.
 */
@Composable
fun ConsentScreenContent(
    state: PremiumHealthViewModel.UiState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    onReloadList: () -> Unit,
    onStartDataSourceClick: () -> Unit,
    onSupportedDataSourceClick: () -> Unit,
    onPointClick: (PremiumHealthViewModel.Action) -> Unit,
    urlClickIntentCreator: ImageLoader,
) = with(state) {
    // Dismissing the error dialog and its positive button both call onConfirm.
    StateDialog(
        dialogState = errorDialogState,
        onDismissRequest = onConfirm,
        onConfirmed = onConfirm,
    )

    // For the closed-hours dialog the callbacks are split: dismissing it calls onCancel, while
    // confirming it calls onDismiss.
    StateDialog(
        dialogState = closedHoursDialogState,
        onDismissRequest = onCancel,
        onConfirmed = onDismiss,
    )

    // rememberScrollState keeps the scroll offset across recompositions.
    val scrollState = rememberScrollState()

    // verticalScroll comes before both paddings, so the content padding and screen padding sit
    // inside the scrolled area and move with the content.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(contentPadding)
            .padding(horizontal = AppTheme.dimens.screenPadding),
    ) {
        Image(
            painter = painterResource(id = R.drawable.logo_led_start_screen),
            contentDescription = null,
            modifier = Modifier.padding(bottom = AppTheme.dimens.sectionSpacing),
        )

        Text(
            text = stringResource(R.string.consent_title),
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )

        Text(
            text = stringResource(R.string.consent_description),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.padding(bottom = AppTheme.dimens.sectionSpacing),
        )

        // buildLinkText gets the full string resource, the textPrimary colour and the link string;
        // the ClickableText below depends on its result carrying string annotations.
        val text = buildLinkText(
            R.string.consent_start_data_sharing,
            AppTheme.colors.textPrimary,
            stringResource(R.string.consent_start_data_sharing_link),
        )

        ClickableText(
            text = text,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
            onClick = { offset ->
                // Only taps on the annotated link part react
                text.getStringAnnotations(offset, offset).firstOrNull()?.let {
                    // Any annotation at the tap position triggers onReloadList; the annotation's
                    // tag and value are never read.
                    onReloadList()
                }
            },
        )

        // The banner button appears only when healthStatus is non-null, and its icon slot is left
        // empty.
        healthStatus?.let { visibleBanner ->
            AppButton(
                onClick = { onPointClick(visibleBanner.action) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.screenPadding),
                colors = AppButtonDefaults.colors(AppTheme.colors.buttonContainer, AppTheme.colors.buttonContent),
                icon = {},
            ) {
                Text(text = visibleBanner.title.asString(LocalContext.current))
            }
        }

        // Items are composed in list order inside the same scrolling Column, not lazily; item
        // types other than CategoryItem and HeaderItem draw nothing.
        items.forEach { listItem ->
            when (listItem) {
                is PremiumHealthViewModel.ListItem.CategoryItem -> {
                    // Each category gets its own header with a divider under it, and tapping the
                    // header sends that category's action.
                    Column {
                        SectionHeader(
                            item = listItem,
                            imageLoader = urlClickIntentCreator,
                            onClick = { onPointClick(listItem.action) },
                        )
                        Divider(color = AppTheme.colors.divider)
                    }
                }

                is PremiumHealthViewModel.ListItem.HeaderItem -> {
                    Text(
                        text = listItem.title.asString(
                            context = LocalContext.current,
                        ),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.textPrimary,
                        modifier = Modifier.padding(
                            top = AppTheme.dimens.sectionSpacing,
                            bottom = AppTheme.dimens.itemSpacing,
                        ),
                    )
                }

                else -> {}
            }
        }

        val privacyText = buildLinkText(
            R.string.consent_privacy_policy,
            AppTheme.colors.textPrimary,
            stringResource(R.string.consent_privacy_policy_link),
        )

        // Unlike the ClickableText above, this whole line is clickable and calls onReloadList
        // wherever it is tapped, without checking privacyText's annotations.
        Text(
            text = privacyText,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textTertiary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.screenPadding)
                .clickable(onClick = onReloadList),
            textAlign = TextAlign.Center,
        )

        // The terms button calls onStartDataSourceClick and the privacy policy button below calls
        // onSupportedDataSourceClick.
        AppButton(
            text = stringResource(R.string.consent_reject),
            onClick = onStartDataSourceClick,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(AppTheme.dimens.itemSpacing))

        // The accept button calls onSupportedDataSourceClick, while the reject button above calls
        // onStartDataSourceClick.
        AppButton(
            text = stringResource(R.string.consent_accept),
            onClick = onSupportedDataSourceClick,
            modifier = Modifier.fillMaxWidth(),
        )

        // The bottom spacer keeps the last button off the edge when scrolled to the end.
        Spacer(Modifier.height(AppTheme.dimens.screenPadding))
    }
}

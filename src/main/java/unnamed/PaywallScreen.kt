/*
 * Lays out a paywall as a Scaffold, with a bottom bar of action buttons and a gradient body that
 * passes the header, selling points and callbacks to ListingScreenContent. Nullable callbacks
 * decide which buttons are enabled or shown.
 */
package unnamed

import androidx.compose.material.OutlinedButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.collections.immutable.ImmutableList

/**
 * The Scaffold expression is returned directly, and modifier applies only to the Scaffold, since
 * each inner piece builds its own Modifier.
 */
@Composable
internal fun PaywallScreen(
    header: String,
    clinicName: String,
    onBackPressed: () -> Unit,
    sellingPointsHeader: String,
    sellingPoints: ImmutableList<String>,
    content: @Composable () -> Unit,
    primaryButtonText: String,
    iconRes: Int,
    onPrimaryClick: (() -> Unit)?,
    secondaryButtonText: String?,
    onReadMoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryClick: (() -> Unit)? = null,
    onPhoneClick: (() -> Unit)? = null
) = Scaffold(
    modifier = modifier,
    bottomBar = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppTheme.colors.background,
                    RectangleShape,
                )
        ) {
            // A null onPrimaryClick still shows the button, but disabled, and an empty lambda
            // fills onClick so it gets a non-null value.
            TextPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalPadding,
                        vertical = AppTheme.dimens.verticalPadding
                    ),
                text = primaryButtonText,
                enabled = onPrimaryClick != null,
                onClick = onPrimaryClick ?: {}
            )
            // Only secondaryClick adds this button, so passing secondaryButtonText alone shows
            // nothing.
            if (secondaryClick != null) {
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimens.horizontalPadding,
                            vertical = AppTheme.dimens.verticalPadding
                        ),
                    onClick = secondaryClick
                ) {
                    SecondaryButtonLabel(text = secondaryButtonText)
                }
            }
            // bottomSpacing sits below the last button, whether or not the secondary one is
            // present.
            Spacer(modifier = Modifier.height(AppTheme.dimens.bottomSpacing))
        }
    }
) { innerPadding ->
    GradientBox(
        modifier = Modifier.fillMaxSize().padding(innerPadding)
    ) {
        // Parameters are renamed here: sellingPointsHeader becomes message, sellingPoints becomes
        // phoneNumbers, clinicName becomes actionLabel, and onReadMoreClicked drives the content's
        // onPrimaryClick, not the bottom-bar button. A null onPhoneClick becomes a no-op, and
        // innerPadding keeps the content clear of the bottom bar.
        ListingScreenContent(
            message = sellingPointsHeader,
            title = header,
            phoneNumbers = sellingPoints,
            actionLabel = clinicName,
            onBackClick = onBackPressed,
            onPrimaryClick = onReadMoreClicked,
            iconRes = iconRes,
            onPhoneClick = onPhoneClick ?: {},
            extraContent = content
        )
    }
}

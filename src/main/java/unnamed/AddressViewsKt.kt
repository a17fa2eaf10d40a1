/*
 * Renders an address in one of three mutually exclusive forms and formats its text for display.
 * AddressContent picks the form from whether an address exists and is confirmed: an add button, an
 * address block with edit and delete buttons, or a confirmed card wrapped in undo/upload controls.
 * Both address forms call formatAddress, which turns the address into lines of text and resolves
 * the region code to a localized name through the current Context.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import se.elnefen.carealot.internal.util.Region

/**
 * Builds up to four lines: street with optional care-of, zip, city and region name. For example
 * street "Street 1", careOf "X", zip "123 45", city "Town" and a code matching no Region gives
 * "Street 1 X\n123 45\nTown".
 */
internal fun formatAddress(address: UiAddress, context: Context): String {
    // Null and empty care-of both add nothing, so no stray space follows the street; otherwise a
    // single space separates the two.
    val careOf = if (address.careOf.isNullOrEmpty()) "" else " ${address.careOf}"

    // Searches every Region entry by code; the first match wins, and a code that matches no entry
    // yields null.
    val region = Region.values().firstOrNull { it.code == address.regionCode }

    // Display name of the matching region, or null when the code is unknown
    val text = when (region) {
        Region.REGION_1 -> UiText.ResourceText(R.string.region_1_name)
        Region.REGION_2 -> UiText.ResourceText(R.string.region_2_name)
        Region.REGION_3 -> UiText.ResourceText(R.string.region_3_name)
        Region.REGION_4 -> UiText.ResourceText(R.string.region_4_name)
        Region.REGION_5 -> UiText.ResourceText(R.string.region_5_name)
        Region.REGION_6 -> UiText.ResourceText(R.string.region_6_name)
        Region.REGION_7 -> UiText.ResourceText(R.string.region_7_name)
        Region.REGION_8 -> UiText.ResourceText(R.string.region_8_name)
        null -> null
    }

    // An unknown region becomes an empty string, so the text never shows "null".
    val regionName = text?.resolve(context) ?: ""

    // trimIndent strips the shared indentation and the blank first and last lines; trimEnd then
    // drops what an empty region name leaves behind, so no trailing blank line remains.
    return """
        ${address.address}$careOf
        ${address.zip}
        ${address.city}
        $regionName
    """.trimIndent().trimEnd()
}

@Composable
fun AddAddressButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The full-width box lets the button align to the top-end corner instead of sitting at the
    // start.
    Box(modifier = modifier.fillMaxWidth()) {
        TextButton(
            onClick = { onClick() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = AppTheme.dimens.spacingSmall, bottom = AppTheme.dimens.spacingSmall),
            colors = ButtonDefaults.textButtonColors(AppTheme.colors.primary),
        ) {
            Text(text = stringResource(id = R.string.add_address_button))
        }
    }
}

@Composable
fun AddressCard(
    address: UiAddress,
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Indented from the start by size_med, with content aligned to the top end, so the confirmed
    // card sits toward the trailing side.
    Box(
        modifier = modifier.fillMaxWidth().padding(start = dimensionResource(id = R.dimen.size_med)),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The card's click is passed on as the undo callback and its long-click as the
        // upload-again callback; isEnabled decides whether undo is shown and isSelected whether it
        // is highlighted.
        UndoUploadButtons(
            showUndo = isEnabled,
            undoHighlighted = isSelected,
            showUploadAgain = false,
            undoClicked = onClick,
            uploadAgainClicked = onLongClick,
        ) {
            // The first vertical padding lies outside the clipped bubble, while the padding after
            // background lies inside it. This card uses paddingFor(true) and surfaceVariant
            // colors, unlike the surface-colored bubble in AddressActions.
            Text(
                text = formatAddress(address, LocalContext.current),
                modifier = Modifier
                    .padding(vertical = AppTheme.dimens.spacingSmall)
                    .clip(BubblePosition.NOT_IN_GROUP.paddingFor(true))
                    .background(AppTheme.colors.surfaceVariant)
                    .padding(horizontal = AppTheme.dimens.spacing, vertical = AppTheme.dimens.spacingSmall),
                color = AppTheme.colors.onSurfaceVariant,
                style = AppTheme.typography.body,
            )
        }
    }
}

@Composable
fun AddressActions(
    address: UiAddress,
    modifier: Modifier = Modifier,
    onDeleteClicked: () -> Unit,
    onEditClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The same formatted text as the card, shown in a surface-colored bubble clipped with
        // paddingFor(false).
        Text(
            text = formatAddress(address, LocalContext.current),
            modifier = Modifier
                .padding(vertical = AppTheme.dimens.spacing)
                .clip(BubblePosition.NOT_IN_GROUP.paddingFor(false))
                .background(AppTheme.colors.surface)
                .padding(AppTheme.dimens.spacing),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.body,
        )

        // End arrangement pushes both buttons to the trailing edge: edit first, then a gap one
        // spacing wide, then delete.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(
                onClick = { onEditClicked() },
                modifier = Modifier.padding(top = AppTheme.dimens.spacingSmall, bottom = AppTheme.dimens.spacingSmall),
                colors = ButtonDefaults.textButtonColors(AppTheme.colors.primary),
            ) {
                Text(text = stringResource(id = R.string.edit_address_button))
            }

            Spacer(modifier = Modifier.width(AppTheme.dimens.spacing))

            TextButton(
                onClick = { onDeleteClicked() },
                modifier = Modifier.padding(top = AppTheme.dimens.spacingSmall, bottom = AppTheme.dimens.spacingSmall),
                colors = ButtonDefaults.textButtonColors(AppTheme.colors.primary),
            ) {
                Text(text = stringResource(id = R.string.delete_address_button))
            }
        }
    }
}

@Composable
fun AddressContent(
    isConfirmed: Boolean,
    address: UiAddress?,
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onAddAddressClicked: () -> Unit,
    onConfirmAddressClicked: () -> Unit,
    onEditAddressClicked: () -> Unit,
    onUndoClicked: () -> Unit,
    onUploadAgainClicked: () -> Unit,
) {
    // Branches are checked in order. A null address always shows the add button whatever
    // isConfirmed is; for example, isConfirmed=true with a null address falls through to else.
    when {
        !isConfirmed && address != null -> {
            AddressActions(
                address = address,
                modifier = modifier,
                onDeleteClicked = onConfirmAddressClicked,
                onEditClicked = onEditAddressClicked
            )
        }
        isConfirmed && address != null -> {
            AddressCard(
                address = address,
                isSelected = isSelected,
                isEnabled = isEnabled,
                modifier = modifier,
                onClick = onUndoClicked,
                onLongClick = onUploadAgainClicked
            )
        }
        else -> {
            AddAddressButton(
                modifier = modifier,
                onClick = onAddAddressClicked
            )
        }
    }
}

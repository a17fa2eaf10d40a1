/*
 * Draws the body of a booking dialog for each kind of BookingViewModel.DialogState. DialogRouter
 * picks one content composable by the state's subtype. Each content composable wraps its body in
 * DialogContainer, shows slot dates and times through LabeledText, and sends the slot, or a
 * clicked link, back through the caller's callback. Nothing is stored here: every value comes from
 * the state passed in and from AppTheme, so a new state recomposes a different branch. LinkText
 * builds an annotated string whose link ranges carry their address, and a click looks up the
 * annotation under the tapped offset.
 */
package unnamed

import android.util.Patterns
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import unnamed.ChatHelpers.Companion.modifyIf

@Composable
fun DialogRouter(
    dialogState: BookingViewModel.DialogState,
    onConfirmClicked: (UiSlot) -> Unit,
    onEditClicked: (UiSlot) -> Unit,
    onCancelClicked: (UiSlot) -> Unit,
    onLinkClicked: (link: String) -> Unit,
) {
    // Any DialogState subtype not listed here falls into else and draws nothing, so a new subtype
    // stays invisible until it gets its own branch.
    when (dialogState) {
        is BookingViewModel.DialogState.Plain -> PlainContent(dialogState, onCancelClicked)
        is BookingViewModel.DialogState.Confirmation -> ConfirmationContent(dialogState, onConfirmClicked)
        is BookingViewModel.DialogState.Edit -> EditContent(dialogState, onEditClicked)
        is BookingViewModel.DialogState.Link -> LinkContent(dialogState, onLinkClicked)
        else -> {}
    }
}

@Composable
private fun DialogContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is applied first. The background comes before the padding, so it also
    // fills the padded area. Every dialog variant carries this same test tag.
    Column(
        modifier = modifier
            .background(AppTheme.colors.background, RectangleShape)
            .padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.medium)
            .fillMaxWidth()
            .testTag("CONFIRMATION_DIALOG")
    ) {
        content()
    }
}

@Composable
private fun PlainContent(
    state: BookingViewModel.DialogState.Plain,
    onCancelClicked: (UiSlot) -> Unit,
) {
    DialogContainer {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            val slot : UiSlot = state.slot
            // In the cancel dialog the booked slot is shown faded (selected = true). The date line
            // is formatted from slot.start, while the time line is slot.time used as given.
            LabeledText(
                text = DateFormatUtils.formatShortWeekdayDate(slot.start),
                label = slot.time,
                selected = true
            )
        }

        // The cancel button is outlined with a transparent background, and it passes back the same
        // slot that is shown above it.
        OutlinedButton(
            onClick = { onCancelClicked(state.slot) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.medium, horizontal = AppTheme.spacing.medium),
            shape = AppTheme.shapes.medium,
            border = BorderStroke(1.dp, AppTheme.colors.outline),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            contentPadding = PaddingValues(AppTheme.spacing.small),
            content = {
                ButtonLabelContent(BookingViewModel.AuthAction.Labeled(UiText.ResourceText(R.string.booking_policy_cancel)))
                    .invoke(this, currentComposer, 0)
            }
        )
    }
}

@Composable
private fun LabeledText(
    text: String,
    label: String,
    selected: Boolean = false,
) {
    // Selected entries are drawn at half opacity.
    val textStyle = if (selected) {
        // Only the alpha of body1's colour changes; every other property of the theme style is
        // kept by copy.
        AppTheme.typography.body1.copy(color = AppTheme.typography.body1.color.copy(alpha = 0.5f))
    } else {
        AppTheme.typography.body1
    }
    // The remember keyed on selected keeps the same lambda across recompositions and makes a new
    // one only when selected flips.
    val dateStyle = textStyle.modifyIf(remember(selected) { { selected } })

    val labelStyle = if (selected) {
        AppTheme.typography.body2.copy(color = AppTheme.typography.body2.color.copy(alpha = 0.5f))
    } else {
        AppTheme.typography.body2
    }
    // The time line gets the same treatment with body2, so both lines fade together.
    val timeStyle = labelStyle.modifyIf(remember(selected) { { selected } })

    // The date line sits above the time line, and both are inside medium padding.
    Column(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        content = {
            Text(text = text, style = dateStyle)
            Text(text = label, style = timeStyle)
        }
    )
}

@Composable
private fun ConfirmationContent(
    state: BookingViewModel.DialogState.Confirmation,
    onConfirmClicked: (UiSlot) -> Unit,
) {
    DialogContainer {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            val slot : UiSlot = state.slot
            // Here selected keeps its default of false, so the slot about to be booked is drawn at
            // full opacity.
            LabeledText(
                text = DateFormatUtils.formatShortWeekdayDate(slot.start),
                label = slot.time
            )
        }
        // Confirmation and edit both use the filled primary button with the same booking title
        // string; only the callback they invoke differs.
        Button(
            onClick = { onConfirmClicked(state.slot) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.medium, horizontal = AppTheme.spacing.medium),
            shape = AppTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
            contentPadding = PaddingValues(AppTheme.spacing.small),
            content = {
                ButtonLabelContent(BookingViewModel.AuthAction.Labeled(UiText.ResourceText(R.string.booking_button_title)))
                    .invoke(this, currentComposer, 0)
            }
        )
    }
}

@Composable
private fun EditContent(state: BookingViewModel.DialogState.Edit, onEditClicked: (UiSlot) -> Unit) {
    DialogContainer {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The slot being replaced is drawn faded on the left, and the new slot is drawn at
            // full opacity to its right, separated by a large spacer.
            val previousSlot : UiSlot = state.previousSlot
            LabeledText(
                text = DateFormatUtils.formatShortWeekdayDate(previousSlot.start),
                label = previousSlot.time,
                selected = true
            )

            Spacer(
                modifier = Modifier.width(AppTheme.spacing.large)
            )

            val slot : UiSlot = state.slot
            LabeledText(
                text = DateFormatUtils.formatShortWeekdayDate(slot.start),
                label = slot.time
            )
        }

        // The button hands on state.slot, the newly chosen slot, not previousSlot.
        Button(
            onClick = { onEditClicked(state.slot) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.medium, horizontal = AppTheme.spacing.medium),
            shape = AppTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
            contentPadding = PaddingValues(AppTheme.spacing.small),
            content = {
                ButtonLabelContent(BookingViewModel.AuthAction.Labeled(UiText.ResourceText(R.string.booking_button_title)))
                    .invoke(this, currentComposer, 0)
            }
        )
    }
}

@Composable
private fun LinkContent(
    state: BookingViewModel.DialogState.Link,
    onLinkClicked: (link: String) -> Unit,
) {
    DialogContainer {
        Column(
            modifier = Modifier
                .padding(AppTheme.spacing.medium)
                .fillMaxWidth()
        ) {
            // asString takes a Context, so the UiText is turned into a String during composition
            // with LocalContext.current; the same is done for linkText below.
            val text: String = state.buttonText.asString(LocalContext.current)
            Text(
                text = text,
                modifier = Modifier.padding(AppTheme.spacing.medium),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.body1
            )

            val linkText: String = state.linkText.asString(LocalContext.current)
            // The remember keyed on onLinkClicked keeps one wrapper lambda until the callback
            // itself changes, so LinkText sees a stable onLinkClick across recompositions.
            LinkText(
                text = linkText,
                modifier = Modifier.padding(
                    start = AppTheme.spacing.medium,
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.medium
                ),
                style = AppTheme.typography.caption,
                linkStyle = SpanStyle(
                    color = AppTheme.colors.primary,
                    textDecoration = TextDecoration.Underline
                ),
                onLinkClick = remember(onLinkClicked) { { link: String -> onLinkClicked(link) } }
            )
        }
    }
}

/** The text with each web or file address in it drawn in linkStyle; a click on one hands its address on. */
@Composable
internal fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    linkStyle: SpanStyle,
    onLinkClick: (String) -> Unit,
) {
    // The annotated string is rebuilt only when text or linkStyle changes; a change to style or
    // onLinkClick reuses the cached one.
    val annotated = remember(text, linkStyle) {
        buildAnnotatedString {
            append(text)
            // The app's own texts (the terms) are file addresses; a file address is read whole
            // (its first annotation wins a click) though its path may look like a web address.
            for (match in Regex("file:\\S+").findAll(text)) {
                // IntRange.last is inclusive, while addStyle and addStringAnnotation take an
                // exclusive end, hence the +1. For "see file:a.pdf" the match range is 4..13 and
                // the span covers 4 until 14.
                addStyle(linkStyle, match.range.first, match.range.last + 1)
                addStringAnnotation("link", match.value, match.range.first, match.range.last + 1)
            }
            // Matcher start() and end() are already start-inclusive and end-exclusive, so no
            // adjustment is needed. This pass runs over the whole text, so its spans can overlap
            // the file spans added above.
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                addStyle(linkStyle, matcher.start(), matcher.end())
                addStringAnnotation("link", matcher.group(), matcher.start(), matcher.end())
            }
        }
    }
    // A tap at an offset with no "link" annotation yields an empty list and calls nothing. Where
    // annotations overlap, only the first one returned is handed to onLinkClick.
    ClickableText(text = annotated, modifier = modifier, style = style) { offset ->
        annotated.getStringAnnotations("link", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
    }
}

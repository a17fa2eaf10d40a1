/*
 * Draws two screens that read flags from LogoutViewModel's UiState and report user actions only
 * through callbacks, so nothing changes until the caller updates that state. GoodbyeDialog is a
 * modal window shown only while state.goodbyeDialog is true. EditableDialog fills its parent with
 * one scrolling column that collects free text and passes it to onRemoveClicked. Both resolve
 * their UiText arguments against the current Context. EditableDialog's optional footer goes
 * through HtmlText, which parses a string resource as HTML and maps its spans to Compose styles.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.text.HtmlCompat
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import unnamed.LogoutViewModel.UiState

@Composable
internal fun GoodbyeDialog(
    state: UiState,
    title: UiText,
    description: UiText,
    onDismiss: () -> Unit,
) {
    // Visibility comes only from this flag. Dismissing calls onDismiss and does nothing else, so
    // the dialog stays on screen until the caller sets goodbyeDialog to false.
    if (state.goodbyeDialog) {
        // A back press or a tap outside the window lands here and takes the same path as the
        // button below.
        Dialog(
            onDismissRequest = { onDismiss() },
        ) {
            // Used to turn the title and description UiText values into strings.
            val context = LocalContext.current
            // clip comes before background so that the rectangular fill, and the full-width button
            // at the bottom, are cut to the dialog shape. In the other order the surface would
            // paint square corners over it.
            Column(
                modifier = Modifier
                    .clip(AppTheme.shapes.dialog)
                    .background(AppTheme.colors.surface, RectangleShape)
                    .fillMaxWidth(),
            ) {
                // The bottom padding is larger than the other sides, which leaves a gap between
                // the text block and the button strip.
                Column(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.spacing.medium,
                            top = AppTheme.spacing.medium,
                            end = AppTheme.spacing.medium,
                            bottom = AppTheme.spacing.large,
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "👋",
                        style = TextStyle(fontSize = 34.sp),
                    )
                    Text(
                        text = title.asString(context),
                        modifier = Modifier
                            .padding(
                                top = AppTheme.spacing.xSmall,
                            ),
                        textAlign = TextAlign.Center,
                        style = AppTheme.textStyles.heading3,
                    )
                    Text(
                        text = description.asString(context),
                        modifier = Modifier
                            .padding(
                                top = AppTheme.spacing.xSmall,
                            ),
                        textAlign = TextAlign.Center,
                        style = AppTheme.textStyles.bodyM,
                    )
                }
                // This is the second path to onDismiss. The explicit background repeats the
                // primary color so the whole full-width strip is filled, not only the button's own
                // shape.
                TextButton(
                    onClick = { onDismiss() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.primary, RectangleShape),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = AppTheme.colors.primary,
                        contentColor = AppTheme.colors.onPrimary,
                    ),
                ) {
                    Text(
                        text = "",
                        style = AppTheme.textStyles.bodyM,
                    )
                }
            }
        }
    }
}

/**
 * Opens no Dialog window of its own. It fills its parent as one scrolling column. The typed text
 * stays inside this composable, and callers see it only when remove is pressed.
 */
@Composable
internal fun EditableDialog(
    state: UiState,
    title: UiText,
    hideHeader: Boolean = false,
    hideFooter: Boolean = false,
    editTextTitle: UiText,
    editTextPlaceholder: UiText,
    removeButtonText: UiText,
    closeButtonText: UiText,
    onRemoveClicked: (String) -> Unit,
    onCloseClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Held with remember, so it survives recomposition but starts empty again whenever this
    // composable leaves and re-enters the composition.
    var text by remember { mutableStateOf(TextFieldValue()) }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background, RectangleShape)
            .padding(AppTheme.spacing.medium)
            .fillMaxSize(),
    ) {
        // Uses the same callback as the close text button at the bottom, so both exits behave the
        // same way.
        IconButton(
            onClick = { onCloseClicked() },
            modifier = Modifier.size(AppTheme.spacing.medium),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
        Text(
            text = title.asString(context),
            modifier = Modifier
                .padding(
                    top = AppTheme.spacing.medium,
                ),
            color = AppTheme.colors.primary,
            style = AppTheme.textStyles.heading2,
        )
        // hideHeader and hideFooter default to false, so both texts show unless the caller turns
        // them off.
        if (!hideHeader) {
            Text(
                text = stringResource(id = R.string.text_label),
                modifier = Modifier
                    .padding(
                        top = AppTheme.spacing.small,
                    ),
                style = AppTheme.textStyles.bodyM,
            )
        }
        if (!hideFooter) {
            // Only the character attributes of heading3 carry over through toSpanStyle. Its
            // paragraph settings, such as alignment or line height, do not reach the bold ranges.
            val boldStyle = AppTheme.textStyles.heading3
            HtmlText(
                text = stringResource(id = R.string.text_label_styled),
                modifier = Modifier
                    .padding(
                        top = AppTheme.spacing.medium,
                    ),
                style = AppTheme.textStyles.bodyM,
                // Bold spans take the heading style, all others keep the default.
                spanStyle = { span: Any ->
                    if (span is StyleSpan && span.style == Typeface.BOLD) boldStyle.toSpanStyle() else null
                },
            )
        }
        Text(
            text = editTextTitle.asString(context),
            modifier = Modifier
                .padding(
                    top = AppTheme.spacing.medium,
                ),
            style = AppTheme.textStyles.bodyM,
        )
        // Each edit replaces the whole TextFieldValue, which keeps the selection and cursor
        // together with the text.
        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth()
                .padding(
                    top = AppTheme.spacing.medium,
                ),
            textStyle = AppTheme.textStyles.bodyL,
            placeholder = {
                Text(
                    text = editTextPlaceholder.asString(context),
                    color = BaseTheme.colors.content.copy(alpha = 0.5f),
                    style = BaseTheme.typography.body,
                )
            },
            shape = AppTheme.shapes.textField,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppTheme.colors.textPrimary,
                backgroundColor = AppTheme.colors.inputBackground,
                cursorColor = AppTheme.colors.textPrimary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        // Enabled only by the view model's removeButtonEnabled. An empty field does not disable
        // it, so onRemoveClicked can receive an empty string.
        AppButton(
            modifier = Modifier
                .padding(
                    top = AppTheme.spacing.large,
                )
                .widthIn(min = AppTheme.spacing.buttonMinWidth)
                .align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.destructive,
            ),
            enabled = state.removeButtonEnabled,
            text = removeButtonText.asString(context),
            onClick = { onRemoveClicked(text.text) },
        )
        // Calls the same close callback as the icon at the top.
        TextButton(
            onClick = { onCloseClicked() },
            modifier = Modifier
                .padding(
                    top = AppTheme.spacing.small,
                )
                .fillMaxWidth(),
        ) {
            Text(
                text = closeButtonText.asString(context),
                modifier = Modifier.padding(BaseTheme.spacing.small),
                color = BaseTheme.colors.accent,
                style = BaseTheme.typography.button,
            )
        }
    }
}

/**
 * Text given as HTML: each span of the parsed text gets the style spanStyle gives it, or keeps the
 * text style when it gives none.
 */
@Composable
private fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    spanStyle: (Any) -> SpanStyle?,
) {
    // Parsing runs again only when text changes. COMPACT mode separates block elements with single
    // line breaks instead of blank lines.
    val spanned = remember(text) { HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    // Rebuilt on every recomposition. The plain text is copied first, then each span is offered to
    // spanStyle, and only non-null results are added at that span's start and end. For example,
    // parsing <b>Hi</b> there gives the text "Hi there" with a bold StyleSpan over 0 to 2, so only
    // that range gets the returned style.
    val annotated = buildAnnotatedString {
        append(spanned.toString())
        // Any::class.java returns every span type over the full length. Spans that spanStyle maps
        // to null are dropped, so links or colors in the HTML show no styling unless the mapper
        // handles them.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            spanStyle(span)?.let { addStyle(it, spanned.getSpanStart(span), spanned.getSpanEnd(span)) }
        }
    }
    Text(text = annotated, modifier = modifier, style = style)
}

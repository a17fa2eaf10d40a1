/*
 * Draws a labelled outlined text field from theme values. LabeledTextField stacks an optional
 * label over a full-width OutlinedTextField. It maps the four colours of LabeledTextFieldColors
 * onto the Material field's focused, unfocused and disabled slots, so text, container and border
 * look the same in every state. LabeledTextFieldDefaults supplies the theme text style and colours
 * that serve as the parameter defaults.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The design system's text field: [label] above an outlined field of [value], with the
 * [placeholder] while it is empty and the [supportingText] below it.
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LabeledTextFieldDefaults.textStyle(),
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: LabeledTextFieldColors = LabeledTextFieldDefaults.colors(),
) {
    // The caller's modifier sizes and places the column; the field inside always takes the
    // column's full width.
    Column(modifier = modifier) {
        // A null label draws nothing, so no label padding is left above the field.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(bottom = AppTheme.spacing.small),
                style = AppTheme.typography.labelS,
                color = colors.labelColor,
            )
        }
        // The field only shows value; typing reports through onValueChange, and the text changes
        // only when the caller passes the new value back. A null placeholder or supportingText
        // leaves that slot null, so Material draws nothing there.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            placeholder = placeholder?.let { { Text(text = it) } },
            trailingIcon = trailingIcon,
            supportingText = supportingText?.let { { Text(text = it) } },
            interactionSource = interactionSource,
            shape = AppTheme.shapes.field,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colors.textColor,
                unfocusedTextColor = colors.textColor,
                disabledTextColor = colors.textColor,
                focusedContainerColor = colors.containerColor,
                unfocusedContainerColor = colors.containerColor,
                disabledContainerColor = colors.containerColor,
                focusedBorderColor = colors.borderColor,
                unfocusedBorderColor = colors.borderColor,
                disabledBorderColor = colors.borderColor,
                disabledTrailingIconColor = colors.textColor,
            ),
        )
    }
}

/** The colours of a [LabeledTextField]: its container, text, border and label. */
@Immutable
class LabeledTextFieldColors(
    val containerColor: Color,
    val textColor: Color,
    val borderColor: Color,
    val labelColor: Color,
)

/**
 * These defaults read AppTheme, so they are composable and can only be called during composition.
 */
object LabeledTextFieldDefaults {
    /** The field text in the body style. */
    @Composable
    fun textStyle(): TextStyle = AppTheme.typography.bodyM

    /**
     * Each colour defaults on its own. For example, colors(borderColor = x) keeps the theme's
     * container, text and label colours.
     */
    @Composable
    fun colors(
        containerColor: Color = AppTheme.colors.surface,
        textColor: Color = AppTheme.colors.primaryText,
        borderColor: Color = AppTheme.colors.outline,
        labelColor: Color = AppTheme.colors.secondaryText,
    ): LabeledTextFieldColors = LabeledTextFieldColors(containerColor, textColor, borderColor, labelColor)
}

/** How a dropdown field shows its items: a plain popup menu, or a menu anchored to the field. */
enum class DropdownMenuType {
    /**
     * Declaration order sets the ordinals: DROPDOWN_MENU is 0 and EXPOSED_DROPDOWN is 1.
     */
    DROPDOWN_MENU,
    EXPOSED_DROPDOWN,
}

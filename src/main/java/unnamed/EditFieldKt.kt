/*
 * Wraps a TextField in a composable that forwards every argument to it, so its only logic of its
 * own lies in the defaults. Styles and colors come from EditFieldDefaults. The default trailing
 * icon is a close button that animates in while isError is true and calls onCancelClicked when
 * tapped. isError reaches the field only through that default icon, because it is not forwarded to
 * TextField.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The textStyle default is computed from enabled, so passing enabled = false alone yields the
 * disabled style; an explicit textStyle is used as given whatever enabled is. The interaction
 * source is remembered at this call site, so it survives recompositions unless the caller supplies
 * one.
 */
@Composable
public fun EditField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    textStyle: TextStyle = if (enabled) EditFieldDefaults.textStyle() else EditFieldDefaults.disabledTextStyle(),
    label: String? = null,
    placeholder: String? = null,
    prefix: String? = null,
    suffix: String? = null,
    leadingIcon: @Composable () -> Unit = {},
    trailingIcon: @Composable () -> Unit = {
        // Animated cancel button, only visible while isError is set
        AnimatedVisibility(
            visible = isError,
            enter = fadeIn(animationSpec = tween(100)) +
                expandIn(
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
                    expandFrom = Alignment.Center
                ),
            exit = shrinkOut(shrinkTowards = Alignment.Center)
        ) {
            // The fade-in lasts 100 ms alongside a spring whose damping ratio of 0.5, below 1,
            // overshoots before settling. The exit shrinks toward the centre with no fade, and
            // while hidden the button cannot be clicked.
            IconButton(onClick = onCancelClicked) {
                // A null contentDescription leaves the icon without a spoken label for
                // accessibility services.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: EditFieldColors = EditFieldDefaults.colors()
) {
    // Arguments are passed by name, so reordering the parameters above cannot mix up values of the
    // same type.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        prefix = prefix,
        suffix = suffix,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors
    )
}

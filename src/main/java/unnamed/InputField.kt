/*
 * Bottom bar with a multi-line text field and a send button. It keeps its own field state and
 * resyncs it whenever the caller's textInput changes. Text goes upward through onValueChange only
 * when send is pressed, not on each keystroke. While disabled, it shows textInput and hides the
 * keyboard, and focus is requested each time enabled changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

@Composable
fun InputField(
    enabled: Boolean,
    textInput: String,
    placeholderText: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {}
) {
    BottomAppBar(
        modifier = modifier,
        containerColor = AppColors.current.background
    ) {
        // Records the last textInput seen; neverEqualPolicy makes every write count as a change
        // even when the new value equals the old one.
        var textState by remember {
            mutableStateOf(
                TextFieldValue(text = textInput, selection = TextRange(0)),
                neverEqualPolicy()
            )
        }
        // Holds what the field shows and receives typing, kept apart from textState so edits don't
        // trip the resync check below.
        var stateValue by remember { mutableStateOf(textState, neverEqualPolicy()) }
        val focusRequester = remember {
            FocusRequester()
        }

        // Runs when the parent changes textInput, for example clearing it to "" after a send; the
        // cursor goes to the end, so "hello" gets selection 5.
        if (textState.text != textInput) {
            textState = TextFieldValue(
                text = textInput,
                selection = TextRange(textInput.length)
            )
            stateValue = textState
        }
        val keyboardController = LocalSoftwareKeyboardController.current
        if (!enabled) {
            // On every recomposition while disabled, any edits are overwritten with textInput and
            // a default selection.
            stateValue = TextFieldValue(text = textInput)
            keyboardController?.hide()
        }
        // Fires on first composition and on each flip of enabled, in either direction.
        LaunchedEffect(key1 = enabled) {
            focusRequester.requestFocus()
        }
        InputTextField(
            value = stateValue,
            onValueChange = {
                stateValue = it
            },
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.horizontalSpacing,
                    vertical = AppTheme.dimensions.verticalSpacing
                )
                .weight(1f, fill = true)
                .focusRequester(focusRequester),
            enabled = enabled,
            placeholder = if (enabled) placeholderText else null,
            singleLine = false,
            maxLines = 6
        )
        val hasText = stateValue.text.isNotBlank()
        // The button is active only when the bar is enabled and the text holds a non-whitespace
        // character.
        val sendEnabled = enabled && hasText
        IconButton(
            onClick = remember(hasText, onValueChange) {
                {
                    // hasText is captured when the lambda is built, and remember is keyed on it so
                    // the lambda is rebuilt as blankness changes; stateValue.text is read at click
                    // time, so the latest text is sent.
                    if (hasText) {
                        onValueChange(stateValue.text)
                        focusRequester.requestFocus()
                    }
                }
            },
            modifier = Modifier
                .padding(end = AppTheme.dimensions.verticalSpacing)
                .size(48.dp)
                .background(
                    if (sendEnabled) AppTheme.colors.enabledBackground else AppTheme.colors.disabledBackground,
                    CircleShape
                ),
            enabled = sendEnabled
        ) {
            Icon(imageVector = Icons.Filled.Send, contentDescription = null)
        }
    }
}

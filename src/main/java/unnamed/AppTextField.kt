/*
 * Lays out the app's text input as a Column: a material TextField with its label, and the error
 * caption beneath it. There are two overloads: one holds a plain String and the other a
 * TextFieldValue. Apart from the value type, they pass the same parameters through unchanged. In
 * both, errorMessage drives two things: a non-null value sets isError and also supplies the
 * caption text, so the red state and the message always appear together. AppTextFieldDefaults
 * gives colours in which only the background differs from the material defaults.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's text field: a material TextField under its label, with the error message, when there
 * is one, shown beneath it and the field marked as in error.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    errorMessage: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) = Column {
    // The caller's modifier goes to the TextField, not the Column, so sizing or padding shapes the
    // field alone and the caption sits outside it.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = errorMessage != null,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        colors = colors,
    )
    // Placed after the field inside the Column so the caption lays out below it; with no message
    // nothing is emitted here.
    AppTextFieldError(errorMessage)
}

/** AppTextField for a value that carries its selection. */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    errorMessage: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) = Column {
    // Same wiring as the String overload, but the value keeps its selection and composition, so
    // the caller can place the cursor.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = errorMessage != null,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        colors = colors,
    )
    AppTextFieldError(errorMessage)
}

/**
 * Shared by both overloads so the caption looks the same whichever value type is used.
 */
@Composable
private fun AppTextFieldError(errorMessage: String?) {
    // Null is the only value that hides the caption; it also matches isError being false in the
    // field above.
    if (errorMessage != null) {
        // Uses the theme's error colour and caption style, so the message follows MaterialTheme
        // rather than the field's colors argument.
        Text(text = errorMessage, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
    }
}

/**
 * colors(backgroundColor) overrides only the background; every other colour keeps
 * TextFieldDefaults.textFieldColors' default.
 */
object AppTextFieldDefaults {
    /** The field's colours on the given background. */
    @Composable
    fun colors(backgroundColor: Color): TextFieldColors = TextFieldDefaults.textFieldColors(backgroundColor = backgroundColor)
}

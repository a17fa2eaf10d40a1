/*
 * Small elevated button labeled with the language key and colored from the current app theme,
 * which calls back when clicked.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun LanguagePicker(
    languageKey: String,
    onLanguagePickerClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    val colors = AppTheme.current
    val buttonColors = ButtonDefaults.colors(colors.buttonBackground)
    // The click lambda is remembered per callback, so the same instance is reused until
    // onLanguagePickerClick changes.
    ElevatedButton(
        onClick = remember(onLanguagePickerClick) { { onLanguagePickerClick() } },
        modifier = modifier,
        icon = null,
        colors = buttonColors,
        size = ButtonSize.Small,
        text = { PrimaryButtonContent(languageKey) },
    )
}

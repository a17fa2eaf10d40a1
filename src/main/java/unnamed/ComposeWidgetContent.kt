package unnamed

import androidx.compose.runtime.Composable

/**
 * A screen's content inside the app theme, [PatientTheme] with its defaults.
 */
@Composable
fun ComposeWidget(widget: @Composable () -> Unit) {
    PatientTheme(content = widget)
}

package unnamed

import androidx.compose.ui.text.TextStyle as TextColor

/**
 * Every style defaults to TextColor.Default, so callers set or copy() only the entries they
 * change.
 */
data class PatientTextStyles(
    val heading1: TextColor = TextColor.Default,
    val heading2: TextColor = TextColor.Default,
    val heading3: TextColor = TextColor.Default,
    val heading4: TextColor = TextColor.Default,
    val bodyL: TextColor = TextColor.Default,
    val bodyM: TextColor = TextColor.Default,
    val bodyS: TextColor = TextColor.Default,
    val bodyXs: TextColor = TextColor.Default,
    val labelL: TextColor = TextColor.Default,
    val labelM: TextColor = TextColor.Default,
    val labelS: TextColor = TextColor.Default,
    val labelXs: TextColor = TextColor.Default,
    val navBarTitle: TextColor = TextColor.Default,
    val tabBarTitle: TextColor = TextColor.Default,
)

@file:JvmName("ButtonKt4")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's primary button with a text label: primary background, onPrimary label in the labelL
 * style, shape from the button theme. A button that is loading takes no clicks.
 */
@Composable
fun TextPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        shape = LocalButtonTheme.current.shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.primary,
            contentColor = colors.onPrimary,
        ),
    ) {
        Text(text = text, style = LocalPatientTextStyles.current.labelL)
    }
}

/**
 * The primary button with its own content in place of a text label: the same colours and shape.
 */
@Composable
fun TextPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = LocalButtonTheme.current.shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.primary,
            contentColor = colors.onPrimary,
        ),
        content = content,
    )
}

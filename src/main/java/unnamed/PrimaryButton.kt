/*
 * Wraps the material3 Button so app code can pass an optional leading icon, which is placed before
 * the button's content with the standard icon gap.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The app's filled button: the leading icon, when given, comes before the content.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    leadingIcon: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // Every styling parameter passes straight through, and the defaults are material3's own, so
    // the button looks like a plain Button unless the caller overrides them.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // The spacer is added only with an icon, so a button without one has no leading gap.
        if (leadingIcon != null) {
            leadingIcon()
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        }
        // The content runs in the Button's RowScope, so callers can use weight and other row
        // modifiers.
        content()
    }
}
